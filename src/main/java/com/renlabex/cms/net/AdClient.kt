/*
 * Builds the Retrofit proxy for IAdApi against APP_SERVER_URL, using Gson conversion and RxJava2
 * call adapters. The OkHttp client is set up in init with a 1000 ms connect timeout and request
 * logging tied to the LogUtils switch. Property initializers and init run in declaration order, so
 * init must stay above retrofit, whose initializer reads httpClient.
 */
package com.renlabex.cms.net

import com.renlabex.cms.contract.NetConfig
import com.renlabex.cms.net.api.IAdApi
import com.renlabex.cms.utils.LogUtils
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 广告api服务器请求
 */

object AdClient {

    private val logInterceptor = HttpLoggingInterceptor()
    /**
     * Lazy, so the proxy is only created on first access, by which point retrofit is assigned.
     */
    val apiAdInfoApi: IAdApi by lazy {
        retrofit.create(IAdApi::class.java)
    }

    private val httpClient: OkHttpClient

    init {

        // Bodies are logged only while the LogUtils switch is on; otherwise nothing is logged.
        logInterceptor.level = if (LogUtils.getConfig().logSwitch)
            HttpLoggingInterceptor.Level.BODY
        else
            HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient.Builder()
                .connectTimeout(1000, TimeUnit.MILLISECONDS)
        httpClient = builder.addInterceptor(logInterceptor)
                .addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
                .addInterceptor(Interceptor { chain -> chain.proceed(chain.request().newBuilder().build()) })
                .hostnameVerifier(HostnameVerifier { hostname, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                })
                .build()
    }


    private val retrofit: Retrofit = Retrofit.Builder()
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(NetConfig.APP_SERVER_URL)
            .build()
}
