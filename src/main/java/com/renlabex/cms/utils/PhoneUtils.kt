/*
 * Gathers device, network and app facts from Android system services and java.net interfaces. Most
 * getters turn a null or a caught lookup error into "", 0 or a fixed label. The telephony getters
 * share readTelephony, which catches SecurityException. addCommonParam queries nothing itself: it
 * builds the request parameter map from values already stored in SettingPreference.
 */
package com.renlabex.cms.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

/**
 * 设备和应用信息。Java 通过 PhoneUtils.INSTANCE 调用
 */
@SuppressLint("MissingPermission", "HardwareIds")
object PhoneUtils {

    /**
     * Pixels from the given context's display metrics, so the value follows that context's current
     * configuration, such as orientation.
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    // 设备型号
    fun getModel(): String {
        return Build.MODEL ?: ""
    }

    fun getAndroidID(context: Context): String {
        // ANDROID_ID from secure settings, falling back to "" when the lookup returns null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    // 运营商名称
    fun getOperator(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkOperatorName ?: ""
    }

    /**
     * The device id and the values below need READ_PHONE_STATE, and from Android 10 on a normal app
     * may not read them at all: then they are "".
     */
    fun getDeviceId(context: Context): String = readTelephony(context) { it.deviceId }

    /**
     * On API 26 and later this uses imei, otherwise the older deviceId; both go through
     * readTelephony.
     */
    fun getImei(context: Context): String = readTelephony(context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.imei else it.deviceId
    }

    fun getIMSI(context: Context): String = readTelephony(context) { it.subscriberId }

    /**
     * The read runs inside the try, so a SecurityException from a missing permission becomes "",
     * and so does a null result.
     */
    private inline fun readTelephony(context: Context, read: (TelephonyManager) -> String?): String {
        return try {
            read(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager) ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    // 当前连接的 WiFi 的 BSSID
    fun getBSSID(context: Context): String {
        // WifiManager is taken from the application context, because on older Android versions the
        // service obtained from an Activity context can leak that Activity; a missing connection
        // info or BSSID gives "".
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifi.connectionInfo?.bssid ?: ""
    }

    // wlan0 的硬件地址，例如 "A0:B1:C2:D3:E4:F5"；没有时为 ""
    fun getMac(context: Context): String {
        // Returns at the first interface named wlan0, ignoring case; a null hardware address ends
        // the search with "". Each byte becomes two uppercase hex digits joined by colons, e.g.
        // bytes 0x0A and 0xFF give "0A:FF".
        try {
            for (ni in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.name.equals("wlan0", ignoreCase = true)) continue
                val bytes = ni.hardwareAddress ?: return ""
                return bytes.joinToString(":") { String.format("%02X", it) }
            }
        } catch (e: SocketException) {
        }
        return ""
    }

    fun getAppVersionCode(context: Context): Int {
        return try {
            // NameNotFoundException for the app's own package maps to 0.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    fun getAppVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * 网络类型："WIFI"、"5G"、"4G"、"3G"、"2G"、"UNKNOWN"（其他连接），没有网络时 "NONE"
     */
    fun getNetworkType(context: Context): String {
        // No active network, or one not connected, gives "NONE". WiFi is checked before any mobile
        // subtype, and any other transport, such as Ethernet, gives "UNKNOWN".
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) {
            return "NONE"
        }
        if (info.type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI"
        }
        if (info.type != ConnectivityManager.TYPE_MOBILE) {
            return "UNKNOWN"
        }
        // Groups the mobile subtypes, e.g. NETWORK_TYPE_HSPA falls in the 3G list and gives "3G",
        // while a subtype in no list gives "UNKNOWN".
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
            // IWLAN, mobile service carried over WiFi, is counted as 4G here.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "UNKNOWN"
        }
    }

    /**
     * 本机 IP：useIPv4 为 true 取第一个 IPv4 地址，否则取第一个 IPv6 地址（去掉 %网卡 后缀）；没有时为 ""
     */
    fun getIPAddress(useIPv4: Boolean): String {
        // Skips interfaces that are down or loopback, and loopback addresses, then returns the
        // first address of the requested family in enumeration order.
        try {
            for (ni in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp || ni.isLoopback) continue
                for (address in Collections.list(ni.inetAddresses)) {
                    if (address.isLoopbackAddress) continue
                    val host = address.hostAddress ?: continue
                    val isIPv4 = address is Inet4Address
                    if (useIPv4 && isIPv4) {
                        return host
                    }
                    if (!useIPv4 && !isIPv4) {
                        // IPv6 host strings can carry a scope suffix, e.g. "fe80::1%wlan0" becomes
                        // "fe80::1".
                        val index = host.indexOf('%')
                        return if (index < 0) host else host.substring(0, index)
                    }
                }
            }
        } catch (e: SocketException) {
        }
        return ""
    }

    /**
     * 每个请求都带上的公共参数：登录信息，以及 Config.init 存下的设备和应用信息
     */
    fun addCommonParam(): Map<String, String?> {
        // LinkedHashMap keeps the parameters in the order they are put here. Values are whatever
        // SettingPreference returns, so the value type allows null.
        val params = LinkedHashMap<String, String?>()
        params["token"] = SettingPreference.getToken()
        params["uid"] = SettingPreference.getUid()
        params["model"] = SettingPreference.getModel()
        params["androidId"] = SettingPreference.getAndroidId()
        params["carrier"] = SettingPreference.getCarrier()
        params["w"] = SettingPreference.getW()
        params["h"] = SettingPreference.getH()
        params["device"] = SettingPreference.getDevice()
        params["imei"] = SettingPreference.getImei()
        params["ssid"] = SettingPreference.getSsid()
        params["imsi"] = SettingPreference.getImsi()
        params["mac"] = SettingPreference.getMac()
        params["ip"] = SettingPreference.getIp()
        params["vc"] = SettingPreference.getVC()
        params["vn"] = SettingPreference.getVN()
        params["ntt"] = SettingPreference.getNTT()
        params["source"] = SettingPreference.getSource()
        params["svn"] = SettingPreference.getSVN()
        params["oaid"] = SettingPreference.getOaid()
        return params
    }
}
