/*
 * Declares the Retrofit endpoints for payment: a POST places an order for one goods item and a GET
 * fetches the pay configuration, each returned as an RxJava Observable.
 */
package com.ym.qqskjj.pay

import com.renlabex.cms.net.model.Response
import com.renlabex.cms.net.model.data.WeChatPayEntity

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IPayApi {
    @POST("app/v1/location/user/pay")
    fun pay(@Query("goodsId") goodsId: String, @Query("payType") payType: String, @Query("appId") appId: String): Observable<Response<WeChatPayEntity>>

    @GET("app/v1/location/user/pay-config")
    fun getPayInfo(): Observable<Response<PayEntity>>
}
