/*
 * Holds one product as read from the server: id, name, lowest price and a list of image paths.
 * Each getter and setter stores and returns the value as is. piclist stays null until set, and
 * getPiclist returns the stored list itself rather than a copy.
 */
package com.ch.ddczjgxc.model.commodity.bean;

import java.util.List;

/**
 * 商品
 */
public class CommodityBean {
    private int pid; // 商品id
    private String name; // 商品名称
    private double minprice; // 最低价
    private List<String> piclist; // 图片(相对路径)

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMinprice() {
        return minprice;
    }

    public void setMinprice(double minprice) {
        this.minprice = minprice;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }
}
