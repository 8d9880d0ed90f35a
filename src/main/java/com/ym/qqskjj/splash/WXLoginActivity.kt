/*
 * WeChat login screen. The button handler shows a loading dialog and asks UMShareAPI for WeChat
 * platform info. On completion, the access token and openid go to WxLoginPresenter, which answers
 * through wxLoginResult. Success opens the main screen and finishes this one, while failure only
 * shows a toast. Error and cancel dismiss the dialog and toast without reaching the presenter.
 */
package com.ym.qqskjj.splash

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.ym.qqskjj.R
import com.ym.qqskjj.WxLoginContract
import com.ym.qqskjj.WxLoginPresenter
import com.ym.qqskjj.home.MainActivity
import com.ym.qqskjj.widget.LoadingDialog
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.net.model.data.UserInfoEntity
import com.renlabex.cms.utils.EventUtils

class WXLoginActivity : BaseActivity(),WxLoginContract.View {

    private var mPresenter: WxLoginPresenter? = null
    private var mLoading:LoadingDialog? = null
    override fun layoutID(): Int = R.layout.activity_wxlogin

    override fun init() {
        mPresenter = WxLoginPresenter(this)
        // The dialog is built once and hidden right away, so wxLogin only needs to relabel and
        // show it.
        mLoading = LoadingDialog.getLoadingDialog(this,"请稍后",true,true)
        mLoading?.dismiss()
    }


    /**
     * The View argument is not read, and the same dialog is reused for each attempt.
     */
    fun wxLogin(view: View) {

        EventUtils.onEvent("click_wechat_login","点击微信登录")

        mLoading?.setLoading("正在登录中")
        mLoading?.show()
        authorization(SHARE_MEDIA.WEIXIN)
    }


    fun authorization(share_media: SHARE_MEDIA){
        val umShareAPI = UMShareAPI.get(this)
        umShareAPI.getPlatformInfo(this, share_media, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {

            }

            override fun onComplete(share_media: SHARE_MEDIA, action: Int, map: Map<String, String>) {
                // If a key is missing, toString() below turns the null into the text "null", and
                // that text is what the presenter receives.
                val accessToken = map["access_token"]
                val openId = map["openid"]

                EventUtils.onEvent("wechat_login_success","微信登录成功")

                // The dialog closes before the presenter call, so no spinner is shown while the
                // server login runs.
                if(mLoading != null) {
                    mLoading?.dismiss()
                }
                mPresenter?.wxLogin(accessToken.toString(),openId.toString())
            }

            override fun onError(share_media: SHARE_MEDIA, action: Int, throwable: Throwable) {
                if(mLoading != null) {
                    mLoading?.dismiss()
                }
                Toast.makeText(this@WXLoginActivity,"登录出错，请稍后重试",Toast.LENGTH_SHORT).show()
            }

            override fun onCancel(share_media: SHARE_MEDIA, action: Int) {
                if(mLoading != null) {
                    mLoading?.dismiss()
                }
                Toast.makeText(this@WXLoginActivity,"登录已取消",Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * userInfoEntity is not read here. Only the success flag picks the outcome, and a failure
     * keeps the user on this screen to retry.
     */
    override fun wxLoginResult(success: Boolean,userInfoEntity: UserInfoEntity?) {
        if(success) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            Toast.makeText(this,"登录失败",Toast.LENGTH_SHORT).show()
        }

    }
}
