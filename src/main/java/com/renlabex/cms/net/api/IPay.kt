package com.renlabex.cms.net.api

import com.renlabex.cms.net.model.Response
import com.renlabex.cms.net.model.WithDrawDataEntity
import com.renlabex.cms.net.model.WithdrawNewResultEntity
import com.renlabex.cms.net.model.data.AliPayEntity
import com.renlabex.cms.net.model.data.MemberCenterCardEntity
import com.renlabex.cms.net.model.data.NovelReqEntity
import com.renlabex.cms.net.model.data.PayVerifyEntity
import com.renlabex.cms.net.model.data.WeChatPayEntity

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description: 支付
 */

interface IPay {
    /**
     * 阿里支付
     */
    @POST("app/v1/location/user/pay")
    fun aliPay(@Query("goodsId") goodsId: String,
               @Query("payType") payType: String, @Query("voucherId") voucherId: String): Observable<Response<AliPayEntity>>

    /**
     * 微信支付
     */
    @POST("app/v1/location/user/pay")
    fun wechatPay(@Query("goodsId") goodsId: String,
                  @Query("payType") payType: String,
                  @Query("voucherId") voucherId: String,
                  @Query("appId") appId: String): Observable<Response<WeChatPayEntity>>

    /**
     * 查询支付结果
     */
    @GET("app/v1/location/user/pay-order")
    fun verifyPay(@Query("outTradeNo") outTradeNo: String,
                  @Query("tradeNo") tradeNo: String,
                  @Query("payType") payType: Int?): Observable<Response<PayVerifyEntity>>

    /**
     * 兑换VIP
     */
    @POST("app/v2/novel/coins/convert")
    fun coinsConvert(@Query("coins") coins: String,
                     @Query("level") level: String,
                     @Query("bookId") bookId: String): Observable<Response<Any>>

    /**
     * 兑换VIP
     */
    @POST("http://billing.example/unifiedpay/gateway/createCoinOrder")
    fun coinsConvertMember(@Query("pkg") pkg: String,
                           @Query("orderType") orderType: String,
                           @Query("totalFee") totalFee: String,
                           @Query("payType") payType: Int?): Observable<Response<Any>>

    /**
     * 兑换VIP
     */
    @POST("http://billing.example/unifiedpay/gateway/createCoinOrder")
    fun coinsConvertMember(@Body entity: NovelReqEntity): Observable<Response<Any>>

    /**
     * 获取会员卡配置
     */
    @GET("http://backend.example/app/v2/novel/membConfig")
    fun getMemberCenterCard(): Observable<Response<ArrayList<MemberCenterCardEntity>>>

    /**
     * 提现
     */
    @POST("app/v1/activity/seven-day/withdraw")
    fun withDraw(@Query("aliAccount") aliAccount: String, @Query("realName") name: String): Observable<Response<WithdrawNewResultEntity>>

    /**
     *
     * 获取提现数据
     */
    @GET("app/v1/activity/seven-day/withdraw-data")
    fun withDrawData(): Observable<Response<WithDrawDataEntity>>


}
