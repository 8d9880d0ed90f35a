package com.ym.qqskjj.login

import com.renlabex.cms.net.ApiClient

/**
 * 登录 服务器请求: the app's server, through ApiClient's client (common parameters included).
 */
object LoginApiClient {

    val loginApi: ILoginApi by lazy { ApiClient.retrofit.create(ILoginApi::class.java) }
}
