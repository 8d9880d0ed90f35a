/*
 * Keeps one process-wide AMap location client in high-accuracy mode with a 2000 ms interval and
 * reacts to each fix it reports. On a fix with error code 0 it stores coordinates, city, district,
 * street and source type through SettingPreference. If the user is logged in, it then passes the
 * fix to the private upload overload. After that it hands a new UploadLocationEntity to every
 * registered LocationCallback and calls queryExit. The upload overload gates the location upload,
 * the home-list callback and the new-message query each on its own 25-second timestamp.
 */
package com.renlabex.cms.utils

import android.app.Activity
import android.content.Context
import android.util.Log

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.renlabex.cms.common.Constant
import com.renlabex.cms.net.ApiClient
import com.renlabex.cms.net.RxBus
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.net.callback.BaseObserver
import com.renlabex.cms.net.model.ExitEntity
import com.renlabex.cms.net.model.UploadLocationEntity
import com.renlabex.cms.net.model.mylove.HasMessageEntity

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 高德定位功能工具类
 */
class LocationProvider private constructor(context: Context) : AMapLocationListener {

    companion object {
        /**
         * Volatile publishes the finished instance to other threads, so the unlocked first check
         * never sees a half-built object.
         */
        @Volatile
        private var instance: LocationProvider? = null

        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * constructing a client.
         */
        fun getInstance(context: Context): LocationProvider {
            if (instance == null) {
                synchronized(LocationProvider::class) {
                    if (instance == null) {
                        instance = LocationProvider(context)
                    }
                }
            }
            // Here instance is already set, so the throw only satisfies the nullable type.
            return instance ?: throw NullPointerException()
        }
    }

    /**
     * getInstance must first be called with an Activity, or this cast throws; later calls ignore
     * their context, and queryExit closes this stored Activity while it is still held. It is held
     * weakly, so this process-wide instance does not keep a finished Activity in memory.
     */
    private val mActivity = WeakReference(context as Activity)

    //声明AMapLocationClient类对象
    var mlocationClient = AMapLocationClient(context.applicationContext)

    //声明mLocationOption对象
    var mLocationOption = AMapLocationClientOption()

    /**
     * Starts at 0, so the first upload check passes for any real clock time.
     */
    private var lastTime: Long = 0 //上次上传位置成功的时间
    /**
     * Public and never written in this class, so while it stays 0 the home-list callback fires on
     * every logged-in fix.
     */
    public var mHomeListlastTime: Long = 0 //上次刷新首页列表的时间
    public var mMessagelastTime: Long = 0 //上次查询新消息的时间

    /**
     * Runs once per process, because the constructor is reached only through getInstance.
     */
    init {
        mlocationClient.setLocationListener(this)
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位间隔,单位毫秒
        mLocationOption.interval = 2000
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption)
    }

    //启动定位
    fun startLocation() {
        mlocationClient?.startLocation()
    }


    /**
     * Callbacks are held strongly and may be added twice, in which case each copy is invoked;
     * removeCallback drops only the first match.
     */
    var listCallback = arrayListOf<LocationCallback>()
    /**
     * Returns its argument so the caller can keep the reference needed for removeCallback.
     */
    fun setCallback(callback: LocationCallback): LocationCallback {
        listCallback?.add(callback)
        return callback
    }

    fun removeCallback(callback: LocationCallback) {
        listCallback?.remove(callback)
    }


    /**
     * A null location is ignored. A nonzero error code is only logged, so nothing is stored, no
     * callback runs and queryExit is skipped.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                // These values are stored on every successful fix, whether or not the user is
                // logged in.
                SettingPreference.setLat(amapLocation.latitude.toString())
                SettingPreference.setLon(amapLocation.longitude.toString())
                SettingPreference.setCity(amapLocation.city)
                SettingPreference.setLocationType(amapLocation.locationType.toString()) //定位结果来源
                SettingPreference.setDistrict(amapLocation.district.toString())  //区县
                SettingPreference.setStreet(amapLocation.street.toString())//街道
                //定位成功回调信息，设置相关消息
                if (Utils.isLogin()) {
                    // The UploadLocationEntity argument selects the private overload, so this is
                    // not a recursive call.
                    onLocationChanged(UploadLocationEntity(
                            amapLocation.latitude.toString(),///纬度
                            amapLocation.longitude.toString(),//经度
                            amapLocation.city,//城市名
                            amapLocation.cityCode,//城市code值
                            amapLocation.address,//地址
                            amapLocation.locationType.toString()//定位结果来源
                    ))
                }
                // Runs on every successful fix (about every 2 s) with no gating, and each callback
                // receives its own new entity.
                listCallback?.forEach {
                    it.onLocation(UploadLocationEntity(
                            amapLocation.latitude.toString(),///纬度
                            amapLocation.longitude.toString(),//经度
                            amapLocation.city,//城市名
                            amapLocation.cityCode,//城市code值
                            amapLocation.address,//地址
                            amapLocation.locationType.toString()//定位结果来源
                    ))
                }

                // Called on every fix, but only the first call sends a request; the city it sends
                // is the one stored above.
                queryExit() // 获取开关状态

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.errorCode + ", errInfo:"
                        + amapLocation.errorInfo)
            }
        }
    }

    /**
     * 上传定位坐标，距上次上传成功至少间隔25秒；同时按需刷新首页列表并查询新消息
     */
    private fun onLocationChanged(data: UploadLocationEntity) {
        val currentTime = System.currentTimeMillis()
        // Example: with lastTime 100000, a fix at 120000 gives 20000 and is skipped, while a fix
        // at 126000 gives 26000 and uploads.
        if (currentTime - lastTime >= 25000) {
            // lastTime moves only on success, so a failed or still-pending upload does not stop
            // the next fix from sending another.
            ApiClient.userApi
                    .updateLocation(data)
                    .throttleFirst(5000, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(object : BaseObserver<Any>() {

                        override fun onSuccess(result: Any?) {
                            lastTime = System.currentTimeMillis()
                            Log.d("AmapError", "onSuccess")

                        }

                        // Failures are dropped and leave lastTime unchanged.
                        override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                        }
                    })
        }
        if (currentTime - mHomeListlastTime >= 25000) {
            mHomeListCallback?.onRequest()
        }
        // Called on each logged-in fix; the message query applies its own 25-second gate.
        getMessageRedSportType()

    }

    /**
     * A single slot: setting a new callback replaces the old one, and it is held strongly.
     */
    var mHomeListCallback: HomeListCallback? = null
    public fun setFriendListCallback(mHomeListCallback: HomeListCallback) {
        this.mHomeListCallback = mHomeListCallback
    }

    /**
     * The gate advances only on success, so a failed query is retried on the next call.
     */
    fun getMessageRedSportType() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - mMessagelastTime >= 25000) {
            ApiClient.userApi
                    .hasNewMessage()
                    .throttleFirst(5000, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(object : BaseObserver<HasMessageEntity>() {
                        override fun onSuccess(result: HasMessageEntity?) {
                            // A null result or a null has field stores null here, and nothing is
                            // posted.
                            Constant.isHasMessage = result?.has
                            mMessagelastTime = System.currentTimeMillis()
                            // 有新消息时发出通知
                            if (Constant.isHasMessage == true) {
                                // Posted only when the value is true, so subscribers get no event
                                // when messages go back to false.
                                RxBus.get().post("message", Constant.isHasMessage)
                            }
                        }

                        override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        }
                    })
        }
    }

    interface LocationCallback {
        fun onLocation(data: UploadLocationEntity)
    }


    interface HomeListCallback {
        fun onRequest()
    }

    /**
     * The flag is set before the request, so a failed query is never retried during this
     * instance's lifetime.
     */
    private var isqueryExit = false
    /**
     * 查询退出开关状态，只查询一次
     */
    fun queryExit() {
        if (isqueryExit) {
            return
        }
        isqueryExit = true
        ApiClient.homeDataApi.queryExit(SettingPreference.getCity())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<ExitEntity>() {
                    override fun onSuccess(result: ExitEntity) {
                        result.fex_switch?.let {
                            // Only a value of 1 acts; null or other values do nothing. The call is
                            // also skipped if the Activity has already been collected.
                            if (it == 1) {
                                //开关开启
                                mActivity.get()?.let { Utils.onExit(it) }
                            }
                        }
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    }
                })

    }
}
