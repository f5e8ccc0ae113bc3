/*
 * Holds one merchant's profile: contact and company details, a payment account, an identity card
 * number and six picture paths. Every field is a String with a plain getter and setter. No setter
 * trims, checks format or rejects null, so callers must validate input before storing it. The
 * class is Serializable, so a whole profile can travel in an Intent extra or a Bundle. Any
 * serialized copy therefore also carries the identity card number and payment account along with
 * the other fields.
 */
package com.ch.ddczjgxc.model.dealer.bean;

import java.io.Serializable;

/**
 * 供应商 / 经销商
 */
public class MerchantBean implements Serializable {
    /**
     * A fixed version id lets serialized copies be read back after the class changes, as long as
     * the field types stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All eighteen fields default to null until set, and empty strings are stored exactly as
     * given.
     */
    private String contact; // 联系人
    private String mobile; // 手机
    private String brand; // 品牌
    private String unit; // 公司名称
    private String area; // 地区
    private String email; // 邮箱
    private String phone; // 固定电话
    private String remark; // 备注
    private String addr; // 详细地址
    private String alipayname; // 支付宝姓名
    private String alipay; // 支付宝账号
    private String idcard; // 身份证号
    /**
     * The six picture fields hold paths as plain strings; nothing here loads the images or checks
     * that a path exists.
     */
    private String pic1; // 营业执照
    private String pic2; // 品牌商标
    private String pic3; // 身份证正面
    private String pic4; // 身份证反面
    private String pic5; // 公司照片1
    private String pic6; // 公司照片2

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAlipayname() {
        return alipayname;
    }

    public void setAlipayname(String alipayname) {
        this.alipayname = alipayname;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public String getPic6() {
        return pic6;
    }

    public void setPic6(String pic6) {
        this.pic6 = pic6;
    }
}
