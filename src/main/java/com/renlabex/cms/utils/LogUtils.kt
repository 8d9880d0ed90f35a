/*
 * Wraps android.util.Log so debug and error lines are written only while the single shared Config
 * has logSwitch on; getConfig returns that Config so the switch can be changed at runtime.
 */
package com.renlabex.cms.utils

import android.util.Log

/**
 * 日志，受 logSwitch 控制
 */
object LogUtils {

    private val config = Config()

    fun getConfig(): Config = config

    fun d(tag: String, msg: String) {
        if (config.logSwitch) {
            Log.d(tag, msg)
        }
    }

    fun e(tag: String, msg: String) {
        if (config.logSwitch) {
            Log.e(tag, msg)
        }
    }

    class Config {
        // 日志总开关，也决定 AdClient 是否打印请求
        var logSwitch: Boolean = true
    }
}
