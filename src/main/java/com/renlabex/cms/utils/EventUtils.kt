/*
 * Sends Umeng analytics events through MobclickAgent using the application context, with or
 * without a label; AppliContext.init must have run first.
 */
package com.renlabex.cms.utils

import com.renlabex.cms.common.AppliContext
import com.umeng.analytics.MobclickAgent

/**
 * 友盟统计事件
 */
object EventUtils {

    fun onEvent(id: String) {
        MobclickAgent.onEvent(AppliContext.get(), id)
    }

    fun onEvent(id: String, label: String) {
        MobclickAgent.onEvent(AppliContext.get(), id, label)
    }
}
