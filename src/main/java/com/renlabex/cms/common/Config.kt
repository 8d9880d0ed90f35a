/*
 * Collects device, network and app details on a background thread started with Anko's doAsync,
 * writes each one into SettingPreference, then logs the stored values. A uid is written only when
 * none is stored yet, so it stays the same across repeated init calls, while every other value is
 * overwritten on each call. Because the work is asynchronous, init returns before anything is
 * written, so code that reads SettingPreference right after calling init may still see earlier or
 * empty values.
 */
package com.renlabex.cms.common

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.renlabex.cms.utils.LogUtils
import com.renlabex.cms.utils.PhoneUtils
import com.renlabex.cms.utils.SettingPreference
import com.renlabex.cms.utils.Utils
import org.jetbrains.anko.doAsync

// 存放配置信息
 class Config {
    companion object {
        /**
         * The context is captured by the background lambda and stays referenced until the task
         * finishes, since every PhoneUtils lookup that needs it runs there.
         */
        fun init(context: Context) {
            doAsync {

                // TextUtils.isEmpty is true for both null and an empty string, so either case gets
                // a new id from getUUid.
                if (TextUtils.isEmpty(SettingPreference.getUid()))
                    SettingPreference.setUid(SettingPreference.getUUid())
                // Each value is stored as a String; numbers such as width, height and version code
                // are converted with toString first.
                SettingPreference.setModel(PhoneUtils.getModel())     //设备型号
                SettingPreference.setAndroidId(PhoneUtils.getAndroidID(context))
                SettingPreference.setCarrier(PhoneUtils.getOperator(context))     //运营商类型
                SettingPreference.setW(PhoneUtils.getScreenWidth(context).toString())     //屏幕宽度
                SettingPreference.setH(PhoneUtils.getScreenHeight(context).toString())    //屏幕高度
                SettingPreference.setDevice(PhoneUtils.getDeviceId(context))
                SettingPreference.setImei(PhoneUtils.getImei(context))
                SettingPreference.setSsid(PhoneUtils.getBSSID(context))
                SettingPreference.setImsi(PhoneUtils.getIMSI(context))
                SettingPreference.setMac(PhoneUtils.getMac(context))
                SettingPreference.setVC(PhoneUtils.getAppVersionCode(context).toString()) //应用版本号
                SettingPreference.setVN(PhoneUtils.getAppVersionName(context))    //应用版本名称
                SettingPreference.setNTT(PhoneUtils.getNetworkType(context))   //设备网络类型
                SettingPreference.setMac(PhoneUtils.getMac(context))
                SettingPreference.setIp(PhoneUtils.getIPAddress(false))
                SettingPreference.setSource(Utils.getChannel(context))  //渠道
                // The Int SDK level becomes its decimal text through string concatenation, e.g. 30
                // is stored as "30".
                SettingPreference.setSVN("" + Build.VERSION.SDK_INT)
                // These two lines read Constant.Param rather than SettingPreference, so they log
                // those fields and not a value stored above.
                LogUtils.d("Param", "Param.svn:  " + Constant.Param.svn)
                LogUtils.d("Param", "Param.vendor:  " + Constant.Param.vendor)
                LogUtils.d("Param", "Param.uid:  " + SettingPreference.getUid())
                LogUtils.d("Param", "Param.androidId:  " + SettingPreference.getAndroidId())
                // Log.d writes straight to the platform log rather than going through LogUtils.
                Log.d("Param", "getAndroidId:" + SettingPreference.getAndroidId())
                LogUtils.d("Param", "Param.carrier:  " + SettingPreference.getCarrier())
                LogUtils.d("Param", "Param.w:  " + SettingPreference.getW())
                LogUtils.d("Param", "Param.h:  " + SettingPreference.getH())
                LogUtils.d("Param", "Param.model:  " + SettingPreference.getModel())
                LogUtils.d("Param", "Param.vc:  " + SettingPreference.getVC())
                Log.d("Param", "Param.device:  " + SettingPreference.getDevice())
                LogUtils.d("Param", "Param.imei:  " + SettingPreference.getImei())
                LogUtils.d("Param", "Param.mac:  " + SettingPreference.getMac())
                LogUtils.d("Param", "Param.ntt:  " + SettingPreference.getNTT())
                LogUtils.d("Param", "Param.imsi:  " + SettingPreference.getImsi())
            }

        }

    }
}
