package com.ym.qqskjj

import android.text.TextUtils

import com.renlabex.cms.net.ApiClient
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.net.callback.BaseObserver
import com.renlabex.cms.net.model.data.UserInfoEntity
import com.renlabex.cms.utils.SettingPreference

/**
 * WeChat login: exchanges the sign-in access token and openid for the app's token, then loads the
 * user, the same way LoginPresenter finishes a phone login.
 */
class WxLoginPresenter(private val mView: WxLoginContract.View) {

    fun wxLogin(accessToken: String, openId: String) {
        ApiClient.userApi.wxLogin(accessToken, openId)
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<UserInfoEntity>() {
                override fun onSuccess(result: UserInfoEntity?) {
                    val token = result?.token
                    // A null or empty token fails the login.
                    if (TextUtils.isEmpty(token)) {
                        mView.wxLoginResult(false, null)
                    } else {
                        // setToken writes the "token" key that getToken reads after a restart;
                        // saveToken is kept as LoginPresenter does it.
                        SettingPreference.setToken(token!!)
                        SettingPreference.saveToken(token)
                        getUserInfo()
                    }
                }

                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    mView.wxLoginResult(false, null)
                }

            })
    }

    private fun getUserInfo() {
        ApiClient.userApi.getUserInfo()
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<UserInfoEntity>() {
                override fun onSuccess(result: UserInfoEntity?) {
                    // An empty uid counts as failure, as in LoginPresenter; nothing is saved then.
                    if (result == null || TextUtils.isEmpty(result.uid)) {
                        mView.wxLoginResult(false, null)
                    } else {
                        SettingPreference.saveUserInfo(result)
                        SettingPreference.setTrackId(result.gaodeTrackId ?: 0L)
                        SettingPreference.setTerminalId(result.gaodeTerminalId ?: 0L)
                        mView.wxLoginResult(true, result)
                    }
                }

                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    mView.wxLoginResult(false, null)
                }

            })
    }
}
