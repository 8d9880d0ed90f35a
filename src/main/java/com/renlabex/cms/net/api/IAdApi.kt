package com.renlabex.cms.net.api

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * @Description: 广告url服务
 */
interface IAdApi {

    /**
     * 广告
     * [url] 地址
     */
    @GET
    fun showAd(@Url url: String): Observable<ResponseBody>
}
