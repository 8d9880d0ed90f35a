/*
 * Declares two Retrofit POST endpoints for phone login: one sends a verification code, the other
 * trades a phone number and code for user data, both passing values as query parameters.
 */
package com.ym.qqskjj.login

import com.renlabex.cms.net.model.Response
import com.renlabex.cms.net.model.data.UserInfoEntity

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Query

interface ILoginApi {

    @POST("app/v1/auth/sendCode")
    fun requestCode(@Query("phoneNo") phone: String): Observable<Response<Any?>>

    @POST("app/v1/auth/phoneCodeLogin")
    fun requestCodeLogin(@Query("phoneNo") phone: String, @Query("code") code: String):
            Observable<Response<UserInfoEntity>>

}
