/*
 * Declares one call that applies an operation code to a product id.
 */
package com.ch.ddczjgxc.model.commodity.presenter;

/**
 * 功能：ICommodityDetailPresenter
 */
public interface ICommodityDetailPresenter {
    void operatePro(int proid, int state);
}
