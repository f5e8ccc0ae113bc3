/*
 * Holds one order as read from the server: id, state, stock flag, quantity, delivery type, prices,
 * receiver, address, product picture and name, colour and remark, each with a plain getter and
 * setter. The shared STATE table turns a state number into its display name. The class is
 * Serializable, so an order can be passed whole in an Intent extra or a Bundle.
 */
package com.ch.ddczjgxc.model.order.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单
 */
public class OrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 订单状态 3..8 的名称
     */
    public static final Map<Integer, String> STATE = new HashMap<>();

    static {
        STATE.put(3, "待出库");
        STATE.put(4, "待发货");
        STATE.put(5, "待收货");
        STATE.put(6, "已完成");
        STATE.put(7, "换货中");
        STATE.put(8, "换货完成");
    }

    /**
     * A long, so order numbers beyond the int range still fit.
     */
    private long oid; // 订单编号
    /**
     * Only values 3 to 8 have a name in STATE; any other value shows no name unless the caller
     * handles the null.
     */
    private int state; // 订单状态 3..8
    private int instock; // 能否入库
    private int num; // 数量
    private int sendtype; // 配送方式 1 快递, 2 自提, 其他 物流到付
    private double price; // 单价
    /**
     * Stored as its own field and never computed from price and num here, so for example price
     * 50.00 with num 2 is only 100.00 if the server sends it so.
     */
    private double totalprice; // 总价
    private String receiver; // 收货人
    private String receivermobile; // 收货人电话
    private String addr; // 收货地址
    private String pic; // 商品图片(相对路径)
    private String proname; // 商品名称
    private String sku; // 颜色
    private String remark; // 备注

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getInstock() {
        return instock;
    }

    public void setInstock(int instock) {
        this.instock = instock;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSendtype() {
        return sendtype;
    }

    public void setSendtype(int sendtype) {
        this.sendtype = sendtype;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceivermobile() {
        return receivermobile;
    }

    public void setReceivermobile(String receivermobile) {
        this.receivermobile = receivermobile;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
