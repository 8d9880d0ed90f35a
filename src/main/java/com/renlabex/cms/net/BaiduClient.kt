/*
 * Builds one Retrofit client for the Baidu AI host with a 10 s connect and 30 s read timeout, Gson
 * conversion and RxJava 2 return types, and hands out a single BaiduApi proxy made from it.
 */
package com.renlabex.cms.net

import com.renlabex.cms.contract.NetConfig
import com.renlabex.cms.net.api.BaiduApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 百度AI 服务器请求。没有公共参数：百度接口只认 access_token 和表单字段
 */
object BaiduClient {

    // No body logging: every recognition request carries the whole image as base64.
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .build()

    private val retrofit: Retrofit = Retrofit.Builder()
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(NetConfig.BASE_BAIDU_URL)
            .build()

    /**
     * Created on first use; Kotlin's lazy is synchronized by default, so concurrent first calls
     * still share one proxy.
     */
    private val api: BaiduApi by lazy { retrofit.create(BaiduApi::class.java) }

    fun getBaiduApi(): BaiduApi = api
}
