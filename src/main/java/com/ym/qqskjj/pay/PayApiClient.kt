package com.ym.qqskjj.pay

import com.renlabex.cms.net.ApiClient

/**
 * 支付 服务器请求: the app's server, through ApiClient's client (common parameters included).
 */
object PayApiClient {

    val iPayApi: IPayApi by lazy { ApiClient.retrofit.create(IPayApi::class.java) }
}
