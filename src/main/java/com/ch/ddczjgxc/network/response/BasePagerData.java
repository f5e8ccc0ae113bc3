/*
 * Holds one page of a paged server list: the current page number, the page count, the total record
 * count and this page's items. Every field is a plain value with a getter and setter, and nothing
 * here checks or derives one field from another.
 */
package com.ch.ddczjgxc.network.response;

import java.util.List;

/**
 * 分页数据
 *
 * @param <T> 列表项的类型
 */
public class BasePagerData<T> {
    private int pageno;      // 当前页
    private int pagetotal;   // 总页数
    private int recordTotal; // 总条数
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<T> list;

    public int getPageno() {
        return pageno;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public int getPagetotal() {
        return pagetotal;
    }

    public void setPagetotal(int pagetotal) {
        this.pagetotal = pagetotal;
    }

    public int getRecordTotal() {
        return recordTotal;
    }

    public void setRecordTotal(int recordTotal) {
        this.recordTotal = recordTotal;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
