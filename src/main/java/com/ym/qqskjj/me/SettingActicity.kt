/*
 * The settings screen has a back button that closes it and two rows that open the user agreement
 * and privacy policy pages through JumpUtils.h5Jump. Each row passes a title and a URL taken from
 * Constant.Param.
 */
package com.ym.qqskjj.me

import android.widget.ImageView
import android.widget.RelativeLayout
import com.ym.qqskjj.R
import com.ym.qqskjj.utils.JumpUtils
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.common.Constant

class SettingActicity : BaseActivity() {


    override fun layoutID() = R.layout.activity_setting

    override fun init() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.rl_user).setOnClickListener {
            JumpUtils.h5Jump("用户协议", Constant.Param.userAgreementUrl)
        }

        findViewById<RelativeLayout>(R.id.rl_pricay).setOnClickListener {
            JumpUtils.h5Jump("隐私政策", Constant.Param.privacyAgreementUrl)
        }
    }
}
