/*
 * Exposes methods to JavaScript running in a WebView, each marked @JavascriptInterface, so the
 * page can read stored user and settings values, record events, open other apps, settings screens
 * and the browser, check and install downloaded APK files, and make HTTP calls. The Activity and
 * WebView passed to the constructor are shared by all methods: the Activity starts screens and
 * dialogs, and the WebView receives results. The network methods send requests through ApiClient,
 * move delivery to the main thread with RxSchedulers, and answer by running onApiSuc or onApiFail
 * in the page, with the body Base64-encoded and the caller's tag quoted by jsString. APK handling
 * runs from InstallAPP through a storage-permission check to checkDownloadStatus, and then to
 * installAPK.
 */
package com.ym.qqskjj.h5

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider

import com.ym.qqskjj.CenterDialog
import com.ym.qqskjj.pay.PayActivity
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.net.ApiClient
import com.renlabex.cms.net.RxBus
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.utils.EventUtils
import com.renlabex.cms.utils.MainLooper
import com.renlabex.cms.utils.PhoneUtils
import com.renlabex.cms.utils.SettingPreference
import com.renlabex.cms.utils.Utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.jetbrains.anko.runOnUiThread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Methods called from JavaScript run on a WebView background thread, not the main thread, which is
 * why some of them post their work to a Looper, to the WebView or to runOnUiThread before touching
 * views.
 */
abstract class JavaInterface {
    /**
     * Most methods use act?. and do nothing once this is null. gotoPayDialog uses act!! and throws
     * instead.
     */
    var act : Activity ? = null
    /**
     * Set once in the constructor. Every javascript: callback to the page is loaded into this
     * view.
     */
    val mWebView: WebView


    constructor(act : Activity,web:WebView) {
        this.act = act
        this.mWebView = web
    }

    /**
     * Content type for the body sent by apiClientPost2. The !! only asserts that this fixed
     * literal parses.
     */
    val FORM_CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")!!

    @JavascriptInterface
     fun closeView() {
        act?.finish()
    }

    @JavascriptInterface
     fun onEvent(action: String) {
        // EventUtils is called on the main looper. If MainLooper.get() returns null, the event is
        // dropped with no error.
        MainLooper.get()?.post { EventUtils.onEvent(action) }
    }

    @JavascriptInterface
     fun getIsMember():Boolean{

        // Returns false both when no user info is stored and when its isMember is null.
        return SettingPreference.getUserInfoData()?.isMember ?: false
     }

    @JavascriptInterface
     fun getLat():String{

        return SettingPreference.getLat()
     }
    @JavascriptInterface
     fun getLon():String{
        return SettingPreference.getLon()
     }


    @JavascriptInterface
     fun onEvent(action: String, value: String) {
        // Same as the one-argument overload, but it also passes a value. It is likewise posted to
        // the main looper.
        MainLooper.get()?.post { EventUtils.onEvent(action, value) }
    }

    @JavascriptInterface
     fun gotoPayDialog() {
        Log.e("JsBridge", "gotoPayDialog")

        // The dialog's click opens PayActivity with the extra "type" set to "me". act!! throws if
        // the Activity reference has been cleared.
        CenterDialog.showGotoPay(act!!,
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(act, PayActivity::class.java)
                    intent.putExtra("type", "me")
                    act?.startActivity(intent)
                }
            })
    }

    @JavascriptInterface
     fun getStatusBarHeight(): Int {
        // Converts the status bar height from pixels to dp before returning it, so the page gets
        // density-independent units.
        return Utils.px2dip(Utils.getStatusBarHeightFloat())
    }

    @JavascriptInterface
     fun getToken(): String {
        return SettingPreference.getToken()
    }





    @JavascriptInterface
     fun availCoins(): Int {
        var userData = SettingPreference.getUserInfoData();
        println("availCoins()-------------" + userData + "-----")
        // Returns 0 when no user info is stored and also when availCoins is null.
        return if (null != userData) {
            userData.availCoins ?: 0
        } else {
            0
        }
    }

    @JavascriptInterface
     fun getVersionName(): String {
        return PhoneUtils.getAppVersionName(AppliContext.get())
    }


    @JavascriptInterface
     fun saveVideoData(data: String) {
        println("saveVideoData()-------------" + data + "-----")
        SettingPreference.saveVideoData(data);
    }

    @JavascriptInterface
     fun getVideoData(): String {
        println("getVideoData()----------------：" + SettingPreference.getVideoData())
        return SettingPreference.getVideoData()
    }
    @JavascriptInterface
     fun InstallAPP(url: String) {
        // The file name is the last path segment. "a/b/app-release.apk" gives "app-release.apk".
        // "a/download?id=12345678901234" has no ".apk", so its last 10 characters are kept and the
        // extension is added, giving "5678901234.apk".
        var apkName =  url.substring(url.lastIndexOf("/") + 1);
       // The test uses contains, not endsWith, so a segment such as "x.apk?v=2" is kept unchanged.
       if (!apkName.contains(".apk")){
           if (apkName.length > 10){

               apkName = apkName.substring(apkName.length - 10);
           }

           apkName= apkName+".apk";
       }
        // Without write-storage permission, the only result is a dialog leading to app settings.
        // The download check is not retried after the permission is granted.
        if (ActivityCompat.checkSelfPermission(AppliContext.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            openAppDetails();
        }else{
            checkDownloadStatus(url,apkName);
        }
    }

    private fun checkDownloadStatus(url:String,apkName:String) {
        // A Query with no filters matches every download that DownloadManager knows about. The
        // loop below does its own matching.
        var downloadManageQuery = DownloadManager.Query()

        val downloadManager = AppliContext.get().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        var cursor = downloadManager.query(downloadManageQuery)
        while (cursor.moveToNext()) {

            //获取文件下载路径
            var path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
            // Matches on COLUMN_URI, the requested remote URI, using exact string equality. The
            // first matching row ends the loop through the break.
            if (url==path) {
                //获取下载任务的状态码，判断是否下载完成
                var status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Paused, pending and running downloads show a toast. A failed download is only
                // logged. A successful one leads to an install attempt. No case here starts a new
                // download.
                when (status) {
                    DownloadManager.STATUS_PAUSED ,
                    DownloadManager.STATUS_PENDING,
                    DownloadManager.STATUS_RUNNING->Toast.makeText(AppliContext.get(), "正在下载", Toast.LENGTH_SHORT).show()


                    DownloadManager.STATUS_FAILED -> Log.i("DownLoadService", ">>>下载失败")
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        Log.i("DownLoadService", ">>>下载完成")
                        Log.i("DownLoadService", cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)))
                        // The path is rebuilt from the public Downloads folder and apkName, not
                        // from DownloadManager's local URI. So the file is found only if it was
                        // saved under that same derived name.
                        var apkFile = File(Environment.getExternalStorageDirectory().absolutePath.plus("/").plus(Environment.DIRECTORY_DOWNLOADS), apkName)
                        if (apkFile.exists()){
                            installAPK(apkFile,apkName)
                        }

                    }
                }
                break
            }
        }
        cursor.close()
    }

    private fun openAppDetails() {
       var builder = AlertDialog.Builder(act)
        builder.setMessage("你还未获取存储权限哦，现在去获取？");
        builder.setPositiveButton("确定", object:DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                var intent =  Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData( Uri.parse("package:" + AppliContext.get()?.getPackageName()))
                // NEW_TASK is required because the settings screen is started from the application
                // context. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of the back
                // stack and the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

                AppliContext.get().startActivity(intent)
            }
        });
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    @JavascriptInterface
     fun OpenAPP(packageName: String)  {
        doStartApplicationWithPackageName(packageName)
    }


    @JavascriptInterface
     fun openWechat() {
        try {
            val intent = Intent()
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = cmp
            AppliContext.get().startActivity(intent)
        } catch (ex: Exception) {
        }

    }

    /**
     * getPackageInfo checks that the package is installed. If NameNotFoundException is thrown,
     * packageinfo stays null and the method returns quietly. Otherwise the package's launcher
     * activities are queried and the first one is started through act. If the package has no
     * launcher activity, nothing happens.
     */
    private fun doStartApplicationWithPackageName(packagename: String) {

        // 通过包名获取此APP信息
        var packageinfo: PackageInfo? = null
        try {
            packageinfo = AppliContext.get().getPackageManager().getPackageInfo(packagename, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (packageinfo == null) {
            return
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.setPackage(packageinfo.packageName)

        // 通过getPackageManager()的queryIntentActivities方法遍历
        val resolveinfoList = AppliContext.get().getPackageManager()
            .queryIntentActivities(resolveIntent, 0)

        val iterator = resolveinfoList.iterator()
        var resolveinfo: ResolveInfo? = null
        // The loop takes only the first element and breaks. For an empty list, resolveinfo stays
        // null.
        while (iterator.hasNext()) {
            resolveinfo = iterator.next()
            break
        }
        if (resolveinfo != null) {

            var packageName = resolveinfo!!.activityInfo.packageName
            val className = resolveinfo!!.activityInfo.name
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            val cn = ComponentName(packageName, className)

            intent.component = cn
            // Starting from the Activity rather than the application context means no NEW_TASK
            // flag is needed.
            act?.startActivity(intent)
        }
    }
    @JavascriptInterface
     fun openBrowser(url: String) {
        Log.i( "open:", "$url...")
        val intent = Intent()
        with(intent)
        {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        act?.startActivity(intent)
    }

    @JavascriptInterface
     fun Browser(url: String) {
        val intent = Intent()
        with(intent)
        {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        // Resolving first means a URI with no handler shows a toast instead of throwing. Otherwise
        // a chooser lets the user pick the app.
        if (null != intent.resolveActivity(AppliContext.get().packageManager)) {
            intent.resolveActivity(AppliContext.get().packageManager)
            AppliContext.get().startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else Toast.makeText(AppliContext.get(), "没有匹配的程序", Toast.LENGTH_SHORT).show()
    }
    @JavascriptInterface
     fun AwallDownLoad(url: String){
        Log.i("open:", "$url...")
        val intent = Intent()
        with(intent)
        {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        act?.startActivity(intent)


    }
    @JavascriptInterface
     fun AwallOpen(packageName: String) {
        Log.i ("open:", "$packageName...")
       doStartApplicationWithPackageName(packageName)
    }


    private fun installAPK(context: Context, file: File?) {
        if (file != null && file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider.getUriForFile throws IllegalArgumentException if the file lies
                // outside the paths configured for that authority.
                uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            } else {
                uri = Uri.parse("file://" + file.toString())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }
    }


    /**
     * This overload is the one checkDownloadStatus calls. It uses the same URI rules as the other
     * overload but starts the installer through act.
     */
    private fun installAPK(file: File, apkName:String) {
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri =  FileProvider.getUriForFile(AppliContext.get(),AppliContext.get().packageName + ".fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            uri = Uri.parse("file://" + file.toString())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        act?.startActivity(intent)


    }

    /**
     * Turns each key into a one-entry object. {"a":1,"b":2} becomes [{"a":1},{"b":2}], in the
     * order keys() iterates.
     */
    @Throws(JSONException::class)
    fun obj2Array(obj: JSONObject): String {
        val array = JSONArray()
        val iterator = obj.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val entry = JSONObject()
            entry.put(key, obj[key])
            array.put(entry)
        }
        return array.toString()
    }


    @JavascriptInterface
    @Throws(JSONException::class)
    fun apiClientPost2(url: String, name: String, content: String, tag: String) {
        Log.d("JsBridge", "url =" + url + " name= " + name + "  content=" + content)
        val jsonObject = JSONObject()
        jsonObject.put("realName", name)
        jsonObject.put("content", content)
        val body = RequestBody.create(FORM_CONTENT_TYPE, jsonObject.toString())
        ApiClient.userApi.webApiPost(url, body)
            .compose(RxSchedulers.observableIO2Main<Response<ResponseBody>>())
            .subscribe(object : Observer<Response<ResponseBody>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBodyResponse: Response<ResponseBody>) {
                    try {
                        if (responseBodyResponse.body() != null) {
                            // ResponseBody.string() consumes the body, so it can be read only once
                            // per response. An IOException from this read falls into the catch
                            // below.
                            val str = responseBodyResponse.body()!!.string()
                            println("onNext str :$str")
                            // The body is Base64-encoded so that quotes or newlines in it cannot
                            // end the single-quoted JS literal. The page must decode the URL-safe
                            // alphabet, which uses - and _.
                            mWebView.loadUrl("javascript:onApiSuc('" + Base64.encodeToString(str?.toByteArray(), Base64.URL_SAFE) + "'," + jsString(tag) + ")")
                        } else {
                            mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                        }
                    } catch (e: IOException) {
                        mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                        e.printStackTrace()
                    }

                }

                override fun onError(e: Throwable) {
                    // Transport errors arrive here. Because the stream carries Response objects,
                    // HTTP error statuses reach onNext instead, with a null body, and take the
                    // onApiFail branch there.
                    mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                }

                override fun onComplete() {

                }
            })
    }

    @JavascriptInterface
    fun apiClientPost(url: String, tag: String) {
        ApiClient.userApi.webApiPost(url)
            .compose(RxSchedulers.observableIO2Main<Response<ResponseBody>>())
            .subscribe(object : Observer<Response<ResponseBody>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBodyResponse: Response<ResponseBody>) {
                    try {
                        if (responseBodyResponse.body() != null) {
                            val str =responseBodyResponse.body()!!.string()
                            println("onNext str :$str")
                            mWebView.loadUrl("javascript:onApiSuc('" + Base64.encodeToString(str?.toByteArray(), Base64.URL_SAFE) + "'," + jsString(tag) + ")")
                        } else {
                            mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                        }
                    } catch (e: IOException) {
                        mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                        e.printStackTrace()
                    }

                }

                override fun onError(e: Throwable) {
                    mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                }

                override fun onComplete() {

                }
            })
    }

    @JavascriptInterface
    fun apiClientGet(url: String, tag: String) {
        println("url:$url-------------tag:" + tag)
        ApiClient.userApi.webApiGet(url)
            .compose(RxSchedulers.observableIO2Main<Response<ResponseBody>>())
            .subscribe(object : Observer<Response<ResponseBody>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBodyResponse: Response<ResponseBody>) {
                    try {
                        // read the body and call back into the page on the WebView's thread
                        mWebView?.post(Runnable {
                            if (responseBodyResponse.body() != null) {
                                val str = responseBodyResponse.body()?.string()
                                mWebView.loadUrl("javascript:onApiSuc('" + Base64.encodeToString(str?.toByteArray(), Base64.URL_SAFE) + "'," + jsString(tag) + ")")
                            } else {
                                mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                            }
                        })
                    } catch (e: IOException) {
                        mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {

                    mWebView.loadUrl("javascript:onApiFail(" + jsString(tag) + ")")
                }

                override fun onComplete() {

                }
            })
    }

    private fun jsString(value: String): String {
        return JSONObject.quote(value)
            .replace("%", "\\u0025")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    @JavascriptInterface
     fun getPkg(): String {
        return AppliContext.get().packageName
    }

    @JavascriptInterface
     fun videoPlay() {
        // Posted to the WebView because loadUrl must run on the UI thread, not the bridge thread.
        mWebView?.post {
            mWebView.loadUrl("javascript:videoPlay()")
        }
    }

    @JavascriptInterface
     fun signIn() {
        Log.d("qbs", "signIn---------------------------------------------------------------")
        // Posts the tag "sign" with the value 0 on RxBus to whatever subscribes to that tag.
        // Nothing is returned to the page.
        RxBus.get().post("sign", 0)
    }
    @JavascriptInterface
     fun getSignSessionId(): String {
        return SettingPreference.getSignSessionId()
    }

    @JavascriptInterface
     fun getStepSettingType(): String {
        return SettingPreference.getStepSettingType()
    }


    @JavascriptInterface
     fun ignoreBatteryOptimization() {
        try {
            val powerManager = AppliContext.get().getSystemService(Context.POWER_SERVICE) as PowerManager
            var hasIgnored: Boolean = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasIgnored = powerManager.isIgnoringBatteryOptimizations(AppliContext.get().packageName)
                //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
                if (!hasIgnored) {
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.data = Uri.parse("package:" + AppliContext.get().packageName)
                    act?.startActivity(intent)

                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 转到相应 rom 的自启动管理界面
     */
    @JavascriptInterface
     fun jumpStartInterface() {
        // Any exception falls back to the general Settings screen. That includes a vendor
        // component that is absent on this device, and the cast failing when act is null. In the
        // null case, act?. then does nothing.
        try {
            val intent = getAutostartSettingIntent(act as Context)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            act?.startActivity(intent)
        } catch (e: java.lang.Exception) {
            val intent = Intent(Settings.ACTION_SETTINGS);
            act?.startActivity(intent)
        }
    }

    /**
     * 依据厂商构造自启动 Intent
     */
    private fun getAutostartSettingIntent(context: Context): Intent {
        // The lowercased manufacturer string picks either an explicit vendor component or a vendor
        // action. Unlisted manufacturers get this app's details settings.
        val manufacturer = Build.MANUFACTURER
        val intent = Intent()
        var componentName: ComponentName? = null
        when (manufacturer.toLowerCase()) {
            "samsung" -> componentName = ComponentName(
                "com.samsung.android.sm",
                "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"
            )

            "huawei" ->
                intent.action = "huawei.intent.action.HSM_BOOTAPP_MANAGER"

            "xiaomi" -> componentName = ComponentName(
                "com.miui.securitycenter",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )

            "oppo" -> componentName = ComponentName(
                "com.coloros.oppoguardelf",
                "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"
            )

            "vivo" -> componentName = ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
            )

            "meizu" -> componentName = ComponentName(
                "com.meizu.safe",
                "com.meizu.safe.permission.SmartBGActivity"
            )

            "oneplus" -> componentName = ComponentName(
                "com.oneplus.security",
                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
            )

            "360", "yulong" -> componentName = ComponentName(
                "com.yulong.android.coolsafe",
                "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"
            )

            "letv" -> {
                intent.action = "com.letv.android.permissionautoboot"
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
            }

            else -> {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
            }
        }

        // The component is applied after the when. Branches that set only an action leave it null,
        // so those intents resolve by action.
        componentName?.let {
            intent.component = it
        }

        return intent
    }
    @JavascriptInterface
     fun openPushSetteing() {
        // Delegates to Utils.requestNotify only while an Activity is attached.
        act?.let { Utils.requestNotify(it) }
    }

    @JavascriptInterface
     fun isPushOpen(): Boolean {
        // Reports whether notifications are enabled for this app as a whole, not for any single
        // channel.
        val notification = NotificationManagerCompat.from(AppliContext.get())
        return notification.areNotificationsEnabled()

    }


    @JavascriptInterface
     fun eventUtils(action: String) {
        // Calls EventUtils directly on the bridge thread, unlike onEvent, which posts to the main
        // looper.
        EventUtils.onEvent(action);
    }


    @JavascriptInterface
     fun goBack() {
        // WebView navigation must run on the UI thread, so it goes through runOnUiThread on the
        // view's context. The canGoBack check makes the call do nothing at the start of history.
        val context = mWebView.context

        context.runOnUiThread {
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            }
        }
    }
    @JavascriptInterface
     fun jumpShop() {
    }

}
