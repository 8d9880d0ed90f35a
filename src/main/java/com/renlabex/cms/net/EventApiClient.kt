/*
 * Builds a client that exposes only ICfgInfoApi against APP_SERVER_URL, with common PhoneUtils
 * query parameters on every request, full body logging and 10-second connect and read timeouts.
 * httpClient is assigned in init, and retrofit's initializer below reads it, so init must stay
 * above the retrofit declaration. cfgApi is lazy, so it is created only after both of them exist.
 */
package com.renlabex.cms.net

import com.renlabex.cms.contract.NetConfig
import com.renlabex.cms.net.api.ICfgInfoApi
import com.renlabex.cms.utils.PhoneUtils
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Event api服务器请求
 */

object EventApiClient {

    private val logInterceptor = HttpLoggingInterceptor()

    private val httpClient: OkHttpClient

    /**
     * Written as an object expression rather than a lambda, but it does the same thing: each key
     * from addCommonParam is appended, and existing parameters with that name are kept.
     */
    private val paramsInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.url().newBuilder()
            val commMap = PhoneUtils.addCommonParam()

            for (key in commMap.keys) {
                builder.addQueryParameter(key, commMap[key])
            }

            return chain.proceed(request.newBuilder().url(builder.build()).build())
        }
    }
    /**
     * Forwards a rebuilt copy of the request without changing any header.
     */
    private val headInterceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().build())
    }

    val cfgApi: ICfgInfoApi by lazy {
        retrofit.create(ICfgInfoApi::class.java)
    }


    init {
        val builder = OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)

        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Logging is added first, so the logged request does not yet include the common parameters
        // appended by paramsInterceptor.
        httpClient = builder.addInterceptor(logInterceptor)
                .hostnameVerifier(HostnameVerifier { hostname, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                })
                .addInterceptor(paramsInterceptor)
                .addInterceptor(headInterceptor)
                .build()
    }


    private val retrofit: Retrofit = Retrofit.Builder()
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(NetConfig.APP_SERVER_URL)
            .build()
}
