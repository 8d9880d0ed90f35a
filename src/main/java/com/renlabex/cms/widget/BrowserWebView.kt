/*
 * Extends WebView with a thin horizontal progress bar, a fixed set of web settings, and chrome and
 * page clients that pass loading events to one OnWebPageListener. Each constructor runs
 * initProgressBar and then initView. The bar is a child view, and it is moved on every scroll so
 * it stays at the visible top. Touch moves are offered to a nested-scrolling parent before and
 * after this view scrolls. Script calls also let the page report its content height, which
 * fetchHeight turns into a RelativeLayout height; onLayout starts a measurement unless isNext is
 * set.
 */
package com.renlabex.cms.widget

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

import com.renlabex.cms.R
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.utils.FileUtils
import com.renlabex.cms.utils.PhoneUtils
import com.renlabex.cms.utils.Utils

class BrowserWebView : WebView {

    /**
     * 是否清除访问历史
     */
    private var isClearHistory: Boolean = false

    /**
     * Arms a one-shot flag. The next doUpdateVisitedHistory callback clears the back-forward list
     * and resets the flag, so only the navigation that follows this call wipes history.
     */
    fun setClearHistory(clearHistory: Boolean) {
        isClearHistory = clearHistory
    }

    /**
     * Set by initProgressBar in every constructor. onProgressChanged and onScrollChanged use it
     * after that.
     */
    private var mProgressBar: ProgressBar? = null
    private var mOnScrollChangedCallback: OnScrollChangedCallback? = null
    /**
     * 是否显示进度条
     */
    private var isShowProgress = true

    /**
     * 设置隐藏进度条
     */
    fun hideProgressBarVisibility() {
        // Only onProgressChanged reads this flag. Once it is false, the bar keeps whatever
        // visibility it last had, and this class has no method that turns it back on.
        isShowProgress = false
    }

    private fun initProgressBar() {
        // The horizontal style gives a determinate bar that onProgressChanged fills. The height of
        // 8 in the params below is in raw pixels, not dp.
        mProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        val params = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 8)
        mProgressBar?.layoutParams = params
        // Replaces the default progress drawable with the app's own drawable.
        val draw = context.resources.getDrawable(R.drawable.progress_web_color)
        mProgressBar?.progressDrawable = draw
        // addView converts the LinearLayout params into the AbsoluteLayout params that WebView
        // uses. onScrollChanged depends on that when it casts them.
        addView(mProgressBar)
    }

    /**
     * All three constructors do the same two steps. The bar must exist before any progress or
     * scroll callback arrives.
     */
    constructor(context: Context?) : super(context) {
        initProgressBar()
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initProgressBar()
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initProgressBar()
        initView()

    }

    /**
     * Applies the settings and then installs the two clients. The clients read mOnWebPageListener
     * each time a callback fires, so the listener may be set after construction.
     */
    private fun initView() {
        val webSettings = settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.mediaPlaybackRequiresUserGesture = true
        }
        //允许JS自动打开窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //允许缩放
        webSettings.setSupportZoom(true)
        //不需要初始焦点
        webSettings.setNeedInitialFocus(false)
        //允许文件
        webSettings.allowFileAccess = true
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        //启用内置缩放
        webSettings.setBuiltInZoomControls(true)
        //隐藏原生缩放控件
        webSettings.displayZoomControls = false
        //懒加载图片,大于等于4.4调用这个方法
        webSettings.loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        //支持自动按照比例适合手机
        webSettings.useWideViewPort = true
        //支持自动按照比例适合手机
        webSettings.loadWithOverviewMode = true
        //允许访问文件
        webSettings.allowFileAccess = true
        //允许自动保存表单
        webSettings.saveFormData = true
        //不使用缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //启用滚动条动画，新式平滑贴图引擎，提供可流畅滚动和缩放的最好的用户体验
        webSettings.setEnableSmoothTransition(true)
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false)
        //解决图片不显示(Mixed Content)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure subresources, such as images, load inside a
            // secure page.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //自动播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // This overrides the true set at the top of initView, so media may start without a
            // user tap.
            webSettings.mediaPlaybackRequiresUserGesture = false
        }
        //debug
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is on only when FLAG_DEBUGGABLE is set in the
            // application flags.
            WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }

        //缓存dom开启
        try {
            // Each group of settings sits in its own try block, so a throw in one group does not
            // skip the others. Caught exceptions are dropped without logging.
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true //开启数据库
            webSettings.databasePath = FileUtils.getWebViewCacheDiectory()
        } catch (e: Exception) {

        }

        //允许缓存
        try {
            // 5 * 1024 * 1024 sets a 5 MiB ceiling for the application cache. The cache shares the
            // directory used for the database.
            webSettings.setAppCacheEnabled(true)
            webSettings.setAppCachePath(FileUtils.getWebViewCacheDiectory())
            webSettings.setAppCacheMaxSize(5 * 1024 * 1024)
        } catch (e: Exception) {

        }

        //定位设置
        try {
            // Geolocation data is stored in that same cache directory.
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(FileUtils.getWebViewCacheDiectory())
        } catch (e: Exception) {

        }

        this.isHorizontalScrollBarEnabled = false//水平不显示
        this.overScrollMode = View.OVER_SCROLL_NEVER//垂直不显示

        // Inside-overlay draws scroll bars over the content, so they take no layout space.
        this.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY//滚动条风格，为0就是不给滚动条空间

        // js开启
        settings.javaScriptEnabled = true


        // customViewCallback keeps the callback from the latest onShowCustomView. onHideCustomView
        // hands it back to the listener, so a hide before any show reaches nobody.
        this.webChromeClient = object : WebChromeClient() {

            var customViewCallback: WebChromeClient.CustomViewCallback? = null

            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                customViewCallback = callback
                if (mOnWebPageListener != null) {
                    mOnWebPageListener!!.onShowCustomView(view, callback)
                }
            }

            override fun onHideCustomView() {
                if (customViewCallback != null) {
                    if (mOnWebPageListener != null)
                        mOnWebPageListener!!.onHideCustomView(customViewCallback!!)
                }
            }

            // Hands the requesting WebView back through the transport, so a page's new window
            // opens in this same view. Returning true tells WebView that a window was supplied.
            override fun onCreateWindow(webView: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = webView
                resultMsg.sendToTarget()
                return true
            }

            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)
            }

            // At 100 the bar hides. Any lower value reshows it if it is gone and sets the fill, so
            // 40 fills 40 of the default maximum of 100. The listener gets every value, whether or
            // not the bar is shown.
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                if (isShowProgress) {
                    if (newProgress == 100) {
                        mProgressBar?.visibility = View.GONE
                    } else {
                        if (mProgressBar?.visibility == View.GONE)
                            mProgressBar?.visibility = View.VISIBLE
                        mProgressBar?.progress = newProgress
                    }
                }

                super.onProgressChanged(webView, newProgress)
                mOnWebPageListener?.onProgressChanged(newProgress)
            }

            //网页标题
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title is passed on as an empty string.
                mOnWebPageListener?.setWebTitle(title ?: "")
            }


            //在JS中调用window.alert函数，执行此函数。
            override fun onJsAlert(view: WebView, url: String, message: String, result: android.webkit.JsResult): Boolean {
                // Shows a native dialog that can't be dismissed, and returns true so WebView shows
                // none of its own. The page's script waits until OK calls confirm.
                val builder = android.app.AlertDialog.Builder(context)
                builder.setTitle("Alert")
                builder.setMessage(message)
                builder.setPositiveButton(android.R.string.ok
                ) { dialog, which -> result.confirm() }
                builder.setCancelable(false)
                builder.create().show()
                return true
            }

            //在JS中调用window.confirm函数，执行此函数。
            override fun onJsConfirm(view: WebView, url: String, message: String, result: android.webkit.JsResult): Boolean {
                // OK maps to confirm, which window.confirm sees as true, and Cancel maps to
                // cancel, which it sees as false.
                val builder = android.app.AlertDialog.Builder(context)
                builder.setTitle("Confirm")
                builder.setMessage(message)
                builder.setPositiveButton(android.R.string.ok
                ) { dialog, which -> result.confirm() }
                builder.setNegativeButton(android.R.string.cancel
                ) { dialog, which -> result.cancel() }
                builder.create().show()
                return true
            }

        }


        this.webViewClient = object : WebViewClient() {


            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

                // super hands an error of the page itself on to the override below, which reports it
                super.onReceivedError(view, request, error)
            }


            // This legacy callback reports the failing URL to the listener, or an empty string
            // when the URL is null.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

                super.onReceivedError(view, errorCode, description, failingUrl)
                mOnWebPageListener?.onPageError(failingUrl ?: "")
            }

            //证书错误时不继续加载
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            }


            //作用，页面内跳转不调用系统内网页，拦截其他方式唤醒第三方app等
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {

                // When the URL is handed to another app, the method returns here, so the listener
                // hears nothing of that navigation.
                if (shouldOverrideUrlLoadingByApp(url ?: "")) {
                    return true
                }
                mOnWebPageListener?.setWebUrl(url ?: "")
                mOnWebPageListener?.shouldOverrideUrlLoading(url ?: "")
                // Returning super's result leaves the load to WebView itself.
                return super.shouldOverrideUrlLoading(webView, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                mOnWebPageListener?.onPageFinished(url ?: "")

            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // Clearing happens after super records the new entry.
                if (isClearHistory) { //每次访问进行清除访问记录，即回退后也不显示
                    clearHistory()
                    isClearHistory = false
                }
            }

            // The URL is published before super runs, so the listener sees it as soon as loading
            // begins.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mOnWebPageListener?.setWebUrl(url ?: "")

                super.onPageStarted(view, url, favicon)
            }

        }

    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

        // Keeps the bar at the top-left of the visible area. For example, after scrolling to t =
        // 300 the bar's y becomes 300, which cancels out the content's scroll.
        val params = mProgressBar?.layoutParams as AbsoluteLayout.LayoutParams
        params.x = l
        params.y = t
        mProgressBar?.layoutParams = params

        super.onScrollChanged(l, t, oldl, oldt)
        if (mOnScrollChangedCallback != null) {
            if (mOnScrollChangedCallback == null) return
            mOnScrollChangedCallback!!.onScroll(l, t, oldl, oldt)
        }
    }

    /**
     * Also set through setOnWebPageListener. While it is null, page events are dropped.
     */
    var mOnWebPageListener: OnWebPageListener? = null

    fun setOnWebPageListener(listener: OnWebPageListener) {
        mOnWebPageListener = listener
    }

    fun setIsWakeUp(isWakeUp: Boolean) {
    }

    /**
     * 根据url唤醒app
     *
     * @param url 链接
     */
    private fun shouldOverrideUrlLoadingByApp(url: String): Boolean {
        // A URL whose scheme does not start with http or ftp is treated as another app's link.
        // With isWakeUp set and Utils.isInstall accepting the intent, the activity starts, and
        // returning true stops WebView from loading the URL.
        try {
            if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) { //其他应用
                if (isWakeUp) {//是否唤醒app
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (Utils.isInstall(intent)) {
                        context.startActivity(intent)
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a bad URI or a failed activity start, hands the URL back to
            // WebView.
            return false
        }

        return false//交予WebView处理
    }

    /**
     * Gates the app hand-off in shouldOverrideUrlLoadingByApp. It starts as false.
     */
    private var isWakeUp: Boolean = false//唤醒app


    /**
     * Interface definition for a callback to be invoked when using a WebView's scrolling position.
     */
    interface OnScrollChangedCallback {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * Interface definition for a callback to be invoked when web page loading
     */
    interface OnWebPageListener {
        fun setWebTitle(title: String)
        fun setWebUrl(url: String)
        fun onProgressChanged(progress: Int)
        fun onPageFinished(url: String)
        fun onPageError(url: String)
        fun onHideCustomView(customViewCallback: WebChromeClient.CustomViewCallback)
        fun onShowCustomView(view: View, customViewCallback: WebChromeClient.CustomViewCallback)
        /**
         * The page client passes the URL being opened, despite the parameter name.
         */
        fun shouldOverrideUrlLoading(title: String)
    }


    /**
     * Buffers reused on every move. Index 1 of mScrollConsumed holds the y the parent consumed in
     * pre-scroll. Index 1 of mScrollOffset holds how far the parent moved this view in the window.
     */
    private val mScrollOffset = IntArray(2)
    private val mScrollConsumed = IntArray(2)
    /**
     * Holds the nested-scroll state for this child. Every nested-scroll override below delegates
     * to it.
     */
    private val mChildHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    // 嵌套滑动
    private var mLastMotionY: Int = 0
    /**
     * Sum of the window offsets the parent applied during the current gesture. It is reset on each
     * ACTION_DOWN.
     */
    private var mNestedYOffset: Int = 0


    override fun onTouchEvent(ev: MotionEvent): Boolean {

        // A copy that is shifted by each parent offset during a move. WebView sees this copy on
        // moves and sees ev for the other actions.
        val vtev = MotionEvent.obtain(ev)

        val actionMasked = MotionEventCompat.getActionMasked(ev)
        var returnValue: Boolean = false

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            mNestedYOffset = 0
        }
        val y = ev.y.toInt()
        // y is read before the shift, so deltas use raw positions. The shifted ev keeps the down
        // and up coordinates consistent after the parent has moved the view.
        ev.offsetLocation(0f, mNestedYOffset.toFloat())
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLastMotionY = y
                // Begin a nested scroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL or ViewCompat.SCROLL_AXIS_VERTICAL)
                returnValue = super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up. A last y of 500 and a new y of 470 gives 30,
                // a request to scroll the content down 30.
                var deltaY = mLastMotionY - y
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    // The parent used part of the delta first, and this view keeps the rest. For
                    // example, 30 with 12 consumed leaves 18.
                    deltaY -= mScrollConsumed[1]
                    vtev.offsetLocation(0f, mScrollOffset[1].toFloat())
                    mNestedYOffset += mScrollOffset[1]
                }

                val oldY = scrollY

                // The next delta is measured from the finger's position relative to the view after
                // the parent moved it.
                mLastMotionY = y - mScrollOffset[1]

                // Only the top edge is clamped. With scrollY 10 and deltaY -25, newScrollY is 0,
                // dyConsumed is -10, and dyUnconsumed is -15, which is then offered to the parent.
                val newScrollY = Math.max(0, oldY + deltaY)
                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed
                // NestedScroll
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed,
                                mScrollOffset)) {
                    mLastMotionY -= mScrollOffset[1]
                    vtev.offsetLocation(0f, mScrollOffset[1].toFloat())
                    mNestedYOffset += mScrollOffset[1]
                }

                // WebView scrolls itself only when the parent consumed nothing and moved nothing
                // in this event. Otherwise the parent is driving the gesture.
                if (mScrollConsumed[1] == 0 && mScrollOffset[1] == 0) {
                    returnValue = super.onTouchEvent(vtev)
                }

            }

            // A second finger, a cancel or a lift ends the nested scroll before WebView handles
            // the event.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                stopNestedScroll()
                returnValue = super.onTouchEvent(ev)

            }
        }
        // The copy is recycled on every path through the when block.
        vtev.recycle()
        return returnValue
    }

    /**
     * These overrides route the View nested-scroll API to mChildHelper, so its enabled flag and
     * parent lookup govern every dispatch.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return mChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        mChildHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return mChildHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        if (mChildHelper != null) {
            return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        }
        return false
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        if (mChildHelper != null) {
            return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
        }
        return false
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if (mChildHelper != null) {
            return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
        }
        return false
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        if (mChildHelper != null) {
            return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
        }
        return false
    }


    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangedCallback?) {
        mOnScrollChangedCallback = onScrollChangedCallback

    }


    val TAG = "Webview"
    private var runnable: Runnable? = null
    internal var height = 0.0f
    /**
     * Bound to the looper of the thread that builds the view, so runnables posted from fetchHeight
     * run on that thread.
     */
    private val mhandler: Handler = Handler()

    fun computeHeight() {
        // Runs a script that calls novel.fetchHeight with the body's bounding-box height in CSS
        // pixels.
        loadUrl("javascript:novel.fetchHeight(document.body.getBoundingClientRect().height)")
    }

    fun computeHeightD() {
        // Two separate script loads. The body's scrollHeight goes to novel.computeHeightD, and the
        // screen height goes to novel.computeHeightE.
        loadUrl("javascript:novel.computeHeightD(document.body.scrollHeight)")
        loadUrl("javascript:novel.computeHeightE(window.screen.height)")
    }


    /**
     * Only computeHeightD reports to this listener.
     */
    fun setOnContentHeightListener(mWebContentHeightOnListener: WebContentHeightOnListener) {
        this.mWebContentHeightOnListener = mWebContentHeightOnListener
    }

    fun getWebContentHeight(): Float {
        return height
    }


    interface WebContentHeightOnListener {
        fun getWebContentHeight(height: Float)
    }

    internal var mWebContentHeightOnListener: WebContentHeightOnListener? = null


    fun setHeight(height: Float) {
        // Calls novel.fetchHeight in the page with a value chosen by the caller instead of a
        // measured one.
        loadUrl("javascript:novel.fetchHeight($height)")
    }

    /**
     * Page script calls this on a bridge thread, not the UI thread, so the listener also runs
     * there. The height arrives in CSS pixels, not converted.
     */
    @JavascriptInterface
    fun computeHeightD(height: Float) {
        if (mWebContentHeightOnListener != null) {
            mWebContentHeightOnListener?.getWebContentHeight(height)
        }
    }

    @JavascriptInterface
    fun computeHeightE(height: Float) {
        Log.d("fetchHeight", "computeHeightE:$height")
        Log.d("fetchHeight", "computeHeightE-------:" + height * resources.displayMetrics.density)
        Log.d("fetchHeight", "getScreenHeight:" + PhoneUtils.getScreenHeight(AppliContext.get()))
    }

    @JavascriptInterface
    fun fetchHeight(height: Float) {
        Log.d("fetchHeightuuuu", "fetchHeight:$height")
        // CSS pixels times the display density give device pixels. For example, 600 at density
        // 2.75 gives 1650, and toInt truncates any fraction.
        val newHeight = (height * resources.displayMetrics.density).toInt()//密度比例，当前webview高度

        // The resize is posted to mhandler because this method runs on a bridge thread, and views
        // must be changed on the thread that owns them.
        runnable = object : Runnable {
            override fun run() {
                // Only a RelativeLayout parent's params are resized; under other parents the
                // height stays as it is. Reassigning layoutParams requests a new layout pass.
                if (layoutParams is RelativeLayout.LayoutParams) {
                    val relativeParams = layoutParams as RelativeLayout.LayoutParams
                    relativeParams.height = newHeight
                    layoutParams = relativeParams
                }
            }
        }

        if (mhandler != null) {
            mhandler.postDelayed(runnable, 0)
        }
    }


    /**
     * 第一次直接加载后不需要计算高度
     */
    private var isNext: Boolean? = false//特定计算标记

    /**
     * setNext and isNext(Boolean) both write the flag that onLayout checks.
     */
    fun setNext(isNext: Boolean?) {
        this.isNext = isNext
    }

    fun isNext(): Boolean? {
        return isNext
    }

    fun isNext(isNext: Boolean?) {
        this.isNext = isNext
    }


    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {

        super.onSizeChanged(w, h, ow, oh)
        Log.d("isNext---------", "isNext():" + isNext!!)
        if (isNext!!) {
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Unless isNext is true, every layout pass runs the two script loads in computeHeightD. So
        // the page reports its heights again after each relayout.
        super.onLayout(changed, l, t, r, b)

        Log.i("onLayout", "22222222222" + contentHeight)
        if (isNext!!) { //第二次返回方法进行高度调整，第一次直接不需要调整
            return
        }
        Log.i("fetchHeight", "contentChange height=$contentHeight")
        computeHeightD() //第一次计算直接加载一次高度，包括web加载逻辑，否则js钩子无法实现
    }


}
