package com.ym.qqskjj.splash

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.renlabex.cms.common.Constant
import com.renlabex.cms.contract.NetConfig
import com.renlabex.cms.net.ApiClient
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.net.callback.BaseObserver
import com.renlabex.cms.net.model.data.NovelInitEntity
import com.renlabex.cms.utils.SettingPreference
import com.renlabex.detector.news.SplashContract

/**
 * Splash flow: permissions → app config → guide (first run) or the next screen.
 */
class SplashPresenter(private val mView: SplashContract.View, private val mActivity: Activity) :
        SplashContract.Presenter {

    override fun getAds(slotName: String) {
    }

    /**
     * Any permission not yet granted sends the view to the permissions page; with all granted the
     * config is loaded at once.
     */
    override fun checkPermissions() {
        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (!mView.destroyed) {
                    mView.jumpPermissionsPage()
                }
                return
            }
        }
        getAppConfig()
    }

    /**
     * Reads the app config from the server and keeps it; the splash goes on whether or not the
     * request succeeds.
     */
    override fun getAppConfig() {
        ApiClient.homeDataApi.initNovel(NetConfig.APP_SERVER_URL + "app/v1/novel/info", SettingPreference.getMd5(), "1")
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<NovelInitEntity>() {
                override fun onSuccess(result: NovelInitEntity?) {
                    if (result != null) {
                        SettingPreference.saveInitInfo(result)
                        SettingPreference.saveMd5(result.md5)
                        setConfig(result)
                    }
                    next()
                }

                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    next()
                }
            })
    }

    /**
     * Agreement and feedback pages keep their defaults when the config leaves them empty.
     */
    private fun setConfig(info: NovelInitEntity) {
        info.h5_url?.let {
            val user = it.user
            val privacy = it.privacy
            val feedBack = it.FeedBackUrl
            if (!user.isNullOrEmpty()) Constant.Param.userAgreementUrl = user
            if (!privacy.isNullOrEmpty()) Constant.Param.privacyAgreementUrl = privacy
            if (!feedBack.isNullOrEmpty()) Constant.Param.FeedBackUrl = feedBack
        }
        // 我的页面活动 banner
        info.activity?.let {
            Constant.activity_url = it.activityurl
            Constant.activity_img = it.banner_img
            Constant.activity_title = it.title
        }
    }

    private fun next() {
        if (mView.destroyed) {
            return
        }
        // The guide shows until its last page clears the flag.
        if (SettingPreference.getIsShowGuide()) {
            mView.setGuideView()
        } else {
            mView.jumpPage()
        }
    }

    companion object {
        val PERMISSIONS = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        )
    }
}
