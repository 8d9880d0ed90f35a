/*
 * Runs a two-step phone login: requestCodeLogin trades the phone number and code for a token and
 * stores it, then calls getUserInfo, whose success finally reports loginSuc to the view. Every
 * request goes through RxSchedulers.observableIO2Main, and every outcome comes back to the view as
 * one of its success or failure callbacks. A failure with code "105" passes the server's message
 * through; other failures use fixed texts.
 */
package com.ym.qqskjj.login

import android.text.TextUtils

import com.renlabex.cms.common.Constant
import com.renlabex.cms.net.ApiClient
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.net.callback.BaseObserver
import com.renlabex.cms.net.model.data.UserInfoEntity
import com.renlabex.cms.utils.SettingPreference

class LoginPresenter(private val mView: LoginConstact.View) : LoginConstact.Presenter {
    override fun getUserInfo() {
        ApiClient.userApi.getUserInfo()
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<UserInfoEntity>() {
                override fun onSuccess(result: UserInfoEntity) {
                    // A response without a uid counts as a failure even though the call itself
                    // succeeded, so nothing is saved.
                    if (TextUtils.isEmpty(result.uid)) {
                        mView.loginFaild("登陆失败,请重新登陆")
                    } else {
                        SettingPreference.saveUserInfo(result)
                        // Missing track and terminal ids are stored as 0.
                        SettingPreference.setTrackId(result.gaodeTrackId ?: 0L)
                        SettingPreference.setTerminalId(
                            result.gaodeTerminalId ?: 0L
                        )
                        mView.loginSuc()
                    }
                }

                override fun onFailure(e: Throwable, code: String, errorMsg: String) {
                    mView.loginFaild("登陆失败")
                }

            })


    }

    override fun requestCode(phone: String) {

        LoginApiClient.loginApi.requestCode(phone)
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(result: Any?) {
                    mView.requestCodeSuc()
                }

                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    var msg: String? = "发送失败"
                    // Only error code 105 shows the server's message; any other code keeps the
                    // generic text, so code "500" gives the fixed failure string.
                    if (TextUtils.equals("105", code)) {
                        msg = errorMsg
                    }
                    mView.requestCodeFaild(msg)

                }

            })
    }

    override fun requestCodeLogin(phone: String, code: String) {
        LoginApiClient.loginApi.requestCodeLogin(phone, code)
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<UserInfoEntity>() {
                override fun onSuccess(result: UserInfoEntity) {
                    val token = result.token
                    if (TextUtils.isEmpty(token)) {
                        mView.loginFaild("登陆失败,请重新登陆")
                    } else {
                        // These values must be set before getUserInfo runs, because the view reads
                        // successMsg later in loginSuc.
                        Constant.successMsg = result.successMsg
                        Constant.newAwardFlag = result.newAwardFlag
                        // The isEmpty check above rules out null, so the !! cannot throw; the
                        // token is stored through both setToken and saveToken.
                        SettingPreference.setToken(token!!)
                        SettingPreference.saveToken(token)
                        getUserInfo()
                    }
                }

                override fun onFailure(e: Throwable, code: String, errorMsg: String) {
                    var msg = "登录失败,请重新登陆"
                    if (TextUtils.equals("105", code)) {
                        msg = errorMsg
                    }
                    mView.loginFaild(msg)

                }

            })

    }

}
