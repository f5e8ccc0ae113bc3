/*
 * Immutable EventBus message carrying one tab index; nothing here checks that the index is in
 * range.
 */
package com.ch.ddczjgxc.model.home.bean;

/**
 * 打开订单页的事件 (EventBus)，index 为订单子页签的位置
 */
public class OrderEvent {
    private int index;

    public OrderEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
