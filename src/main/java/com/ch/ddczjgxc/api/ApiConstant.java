/*
 * Builds the server addresses from BuildConfig. The two page URLs are positional format templates:
 * product detail takes pid and token as text plus an integer uid, and home takes token plus an
 * integer uid.
 */
package com.ch.ddczjgxc.api;

import com.ch.ddczjgxc.BuildConfig;

/**
 * 前缀
 */
public interface ApiConstant {

    /**
     * 线上地址
     */
    public static final String FileServer = BuildConfig.FILE_BASE;
    /**
     * 访问service地址
     */
    public static final String Server = BuildConfig.API_BASE;

    public static final String ProductDetails = FileServer + "/weixin/app/mall/gxc/product/product-detail.html?pid=%1$s&token=%2$s&uid=%3$d";
    public static final String home = FileServer + "/weixin/app/mall/gxc/home/home.html?token=%1$s&uid=%2$d";

}
