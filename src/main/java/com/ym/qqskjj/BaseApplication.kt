package com.ym.qqskjj

import android.app.Application
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.common.Config
import com.renlabex.cms.utils.SettingPreference
import com.ym.qqskjj.utils.MiitHelper

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // AppliContext first: SettingPreference and everything after it read the app context.
        AppliContext.init(this)
        // 设备和应用信息，后台线程写入
        Config.init(this)
        // OAID: an unsupported device clears isSupportOaid; a delivered OAID is stored.
        MiitHelper(MiitHelper.AppIdsUpdater { ids -> SettingPreference.setOaid(ids) }).getDeviceIds(this)
    }

    companion object {
        /**
         * True until MiitHelper reports that the device cannot give an OAID.
         */
        var isSupportOaid: Boolean = true
            private set

        // MiitHelper (Java) calls this as BaseApplication.Companion.setIsSupportOaid(..).
        fun setIsSupportOaid(supported: Boolean) {
            isSupportOaid = supported
        }
    }
}
