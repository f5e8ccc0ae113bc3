package com.ch.ddczjgxc.api;

import com.ch.ddczjgxc.model.account.request.AccountRequest;
import com.ch.ddczjgxc.model.commodity.bean.CommodityBean;
import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.network.response.BasePagerData;
import com.ch.ddczjgxc.network.response.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 网络接口定义
 */

public interface ApiService {

    /**
     * 登录
     */
    @POST("user/v1/login")
    Flowable<BaseResponse<UserInfo>> login(@Body AccountRequest loginRequest);

    /**
     * 获取用户信息
     */
    @POST("user/v1/userinfo")
    Flowable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * 退出登录
     */
    @POST("user/v1/logout")
    Flowable<BaseResponse<String>> logout();

    /**
     *
     * @param pageno 页码
     * @param count 条目
     * @param state 上线状态
     */
    @FormUrlEncoded
    @POST("pro/v1/list")
    Flowable<BaseResponse<BasePagerData<CommodityBean>>>
    getProductList(@Field("pageno") int pageno, @Field("count") int count, @Field("onlinestate") int state);

    /**
     * 发布商品 or 设置平台推广商品
     * @param pid 商品id
     * @param oper 操作
     */
    @FormUrlEncoded
    @POST("pro/v1/pro/oper")
    Flowable<BaseResponse<BasePagerData<String>>>
    operatePro(@Field("pid")int pid, @Field("oper")int oper);

    /**
     *
     * @param pageno 页码
     */
    @FormUrlEncoded
    @POST("order/v1/list")
    Flowable<BaseResponse<BasePagerData<OrderBean>>>
    getOrderList(@Field("pageno")int pageno);

    /**
     *
     * @param pageno 页码
     * @param count 条目
     * @param state 订单状态
     */
    @FormUrlEncoded
    @POST("order/v1/list")
    Flowable<BaseResponse<BasePagerData<OrderBean>>>
    getOrderList(@Field("pageno")int pageno, @Field("count")int count, @Field("state")int state);

    /**
     * 出库
     * @param oid 订单id
     * @param instock 能否入库
     * @param remark 订单备注
     */
    @FormUrlEncoded
    @POST("order/v1/out")
    Flowable<BaseResponse<BasePagerData<OrderBean>>>
    orderOut(@Field("oid")long oid, @Field("instock")int instock, @Field("remark")String remark);

    /**
     * 发货
     * @param oid 订单id
     * @param logistics 备注
     */
    @FormUrlEncoded
    @POST("order/v1/send")
    Flowable<BaseResponse<BasePagerData<OrderBean>>>
    sendOrder(@Field("oid")long oid, @Field("remark")String logistics);

    /**
     * 退货
     * @param oid 订单id
     * @param logistics 备注
     */
    @FormUrlEncoded
    @POST("order/v1/change")
    Flowable<BaseResponse<BasePagerData<OrderBean>>>
    getChangeOrder(@Field("oid")long oid, @Field("remark")String logistics);


    /**
     *
     * @param pageno 页码
     * @param count 条目
     * @param type 入驻类型
     */
    @FormUrlEncoded
    @POST("newsettled/v1/settled/list")
    Flowable<BaseResponse<BasePagerData<MerchantBean>>>
    getSettled(@Field("pageno") int pageno, @Field("count") int count, @Field("type") int type);
}
