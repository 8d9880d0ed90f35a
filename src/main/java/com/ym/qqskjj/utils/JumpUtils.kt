/*
 * Opens a WebviewActivity from any caller, passing the url and title as intent extras.
 */
package com.ym.qqskjj.utils

import android.content.Intent
import android.text.TextUtils
import com.ym.qqskjj.h5.WebviewActivity
import com.renlabex.cms.common.AppliContext

object JumpUtils {
    fun h5Jump(title: String?, url: String?) {
        // A null or empty url returns early, so no screen opens.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(AppliContext.get(), WebviewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        // The application context is not an Activity, so the activity must be started in a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppliContext.get().startActivity(intent)
    }
}
