/*
 * Sets up the main server client: one OkHttp client with 10-second connect and read timeouts, full
 * body logging, hostname checks delegated to the platform default, and an interceptor that adds
 * PhoneUtils' common parameters to the query string of every request. Each API interface is a lazy
 * property created from the single retrofit instance on its first use. httpClient and retrofit are
 * assigned in init, which reads the interceptor properties declared above it, so those
 * declarations must stay before init.
 */
package com.renlabex.cms.net

import com.renlabex.cms.contract.NetConfig
import com.renlabex.cms.net.api.IAdApi
import com.renlabex.cms.net.api.ICfgInfoApi
import com.renlabex.cms.net.api.IHomeDataApi
import com.renlabex.cms.net.api.INovelWebView
import com.renlabex.cms.net.api.IPay
import com.renlabex.cms.net.api.IUserApi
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
 * 主 服务器请求
 */

object ApiClient {

    private val logInterceptor = HttpLoggingInterceptor()

    // 为每个请求追加公共参数
    private val paramsInterceptor = Interceptor { chain ->
        val request = chain.request()
        // addQueryParameter appends rather than replaces, so a key already present is sent twice;
        // e.g. a URL with ?uid=1 and a common uid of 2 becomes ?uid=1&uid=2.
        val builder = request.url().newBuilder()
        // This is called again for every request rather than being computed once and reused.
        val params = PhoneUtils.addCommonParam()

        for (key in params.keys) {
            builder.addQueryParameter(key, params[key])
        }

        chain.proceed(request.newBuilder().url(builder.build()).build())
    }
    private val headInterceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().build())
    }

    val homeDataApi: IHomeDataApi by lazy { retrofit.create(IHomeDataApi::class.java) }

    val novelDataApi: INovelWebView by lazy { retrofit.create(INovelWebView::class.java) }
    val userApi: IUserApi by lazy { retrofit.create(IUserApi::class.java) }
    val cfgApi: ICfgInfoApi by lazy { retrofit.create(ICfgInfoApi::class.java) }
    val pay: IPay by lazy { retrofit.create(IPay::class.java) }
    /**
     * Unlike AdClient.apiAdInfoApi, this proxy goes through this client, so its calls get the
     * common parameters and the 10-second timeouts.
     */
    val adApi: IAdApi by lazy { retrofit.create(IAdApi::class.java) }

    val retrofit: Retrofit
    private val httpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)

        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Application interceptors run in the order they are added, so logInterceptor sees and
        // logs each request before paramsInterceptor adds the common query parameters.
        httpClient = builder.addInterceptor(logInterceptor)
                .hostnameVerifier(HostnameVerifier { hostname, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                })
                .addInterceptor(paramsInterceptor)
                .addInterceptor(headInterceptor)
                .build()

        retrofit = Retrofit.Builder()
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(NetConfig.APP_SERVER_URL)
                .build()
    }
}
