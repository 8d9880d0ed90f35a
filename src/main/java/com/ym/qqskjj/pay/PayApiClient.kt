package com.ym.qqskjj.pay

import com.renlabex.cms.contract.NetConfig
import com.renlabex.cms.utils.PhoneUtils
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
 * 支付 服务器请求: the app's server (NetConfig.APP_SERVER_URL), built like ApiClient.
 */
object PayApiClient {

    private val logInterceptor = HttpLoggingInterceptor()

    // 为每个请求追加公共参数
    private val paramsInterceptor = Interceptor { chain ->
        val request = chain.request()
        val builder = request.url().newBuilder()
        val params = PhoneUtils.addCommonParam()

        for (key in params.keys) {
            builder.addQueryParameter(key, params[key])
        }

        chain.proceed(request.newBuilder().url(builder.build()).build())
    }

    val iPayApi: IPayApi by lazy { retrofit.create(IPayApi::class.java) }

    private val retrofit: Retrofit
    private val httpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)

        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        httpClient = builder.addInterceptor(logInterceptor)
                .hostnameVerifier(HostnameVerifier { hostname, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                })
                .addInterceptor(paramsInterceptor)
                .build()

        retrofit = Retrofit.Builder()
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(NetConfig.APP_SERVER_URL)
                .build()
    }
}
