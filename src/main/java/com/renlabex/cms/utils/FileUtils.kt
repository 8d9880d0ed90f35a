/*
 * Supplies the WebView storage directory inside the app cache dir; it needs AppliContext.init to
 * have run, since it reads the context from there.
 */
package com.renlabex.cms.utils

import com.renlabex.cms.common.AppliContext
import java.io.File

/**
 * 文件目录
 */
object FileUtils {

    /**
     * WebView 的数据库、缓存和定位数据目录，位于应用缓存目录下，不存在时创建
     */
    fun getWebViewCacheDiectory(): String {
        val dir = File(AppliContext.get().cacheDir, "webview")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }
}
