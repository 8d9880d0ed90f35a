package com.ym.qqskjj.h5

import android.view.View
import android.widget.TextView

import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.widget.BrowserWebView
import com.ym.qqskjj.R

/**
 * H5 page: extras "title" and "url". The page reaches the app through JavaInterface, registered
 * as window.android.
 */
class WebviewActivity : BaseActivity() {

    private var webView: BrowserWebView? = null

    override fun layoutID(): Int = R.layout.activity_web

    override fun init() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")

        findViewById<TextView>(R.id.web_tv_title).text = title ?: ""
        findViewById<View>(R.id.web_iv_back).setOnClickListener {
            onBackPressed()
        }

        val web = findViewById<BrowserWebView>(R.id.web_view)
        webView = web
        // JavaInterface is abstract with nothing left to implement.
        web.addJavascriptInterface(object : JavaInterface(this, web) {}, "android")
        web.loadUrl(url ?: "")
    }

    override fun onBackPressed() {
        // Back walks the page history first, then closes the screen.
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
