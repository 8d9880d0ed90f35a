/*
 * Persists app settings, device parameters, the user profile, ad slot ids and small lists in
 * Android SharedPreferences, mostly in the USER_SETTING file, with a few values in INIT_SETTING
 * and one in CHECKED_SETTING. Many getters first return an in-memory copy held in Constant.Param
 * (or Constant.appSecret), then fall back to the stored value, and device getters fall back again
 * to a fresh PhoneUtils reading; the paired setters refresh that copy before writing. Structured
 * data such as the user info, init info, reading history, reward keys and withdraw data is stored
 * as JSON text through Utils or Gson and parsed again on every read. Every write ends with a
 * synchronous commit(). Apart from the few methods that take a Context, everything reaches the
 * preferences through AppliContext.get(), so that context must exist before any call.
 */
package com.renlabex.cms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlabex.cms.HistoryImgResult;
import com.renlabex.cms.common.AppliContext;
import com.renlabex.cms.common.Constant;
import com.renlabex.cms.common.Constant.Param;
import com.renlabex.cms.net.model.HistoryEntity;
import com.renlabex.cms.net.model.TabListEntity;
import com.renlabex.cms.net.model.VideoProgressEntity;
import com.renlabex.cms.net.model.WeatherCityEntity;
import com.renlabex.cms.net.model.WithdrawCardEntity;
import com.renlabex.cms.net.model.WithdrawEntity;
import com.renlabex.cms.net.model.data.NovelInitEntity;
import com.renlabex.cms.net.model.data.UserInfoEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用配置处理
 */
public class SettingPreference {
    /**
     * 初始信息标记
     */
    private final static String INIT_SETTING = "init_setting";
    /**
     * 用户信息标记
     */
    private final static String USER_SETTING = "user_setting";
    /**
     * 勾选设置标记
     */
    private final static String CHECKED_SETTING = "checked_setting";

    /**
     * 用户信息关键字
     */
    private final static String USER_INFO_KEY = "user_info_keys";
    /**
     * 初始化信息关键字
     */
    private final static String INIT_INFO_KEY = "init_info_keys";
    /**
     * 用户token信息关键字
     */
    private final static String USER_TOKEN_KEY = "token";
    /**
     * 用户baidutoken信息关键字
     */
    private final static String USER_TOKEN_KEY_BAIDU = "user_token_keys_baidu";
    /*
     *图片人脸识别
     */
    private final static String USER_TOKEN_KEYS_IMG = "user_token_keys_img";
    /**
     * 取消更新日期
     */
    private static final String CANCEL_UPDATE_DATE = "cancel_update_date";
    /**
     * 历史记录标记
     */
    private static final String HISTORY = "history";
    /**
     * 当前是否需要展示引导页
     */
    private static final String IS_FIRST_SPLASH_GUIDE = "is_first_splash_guide";
    /**
     * Key for the developer-device flag. It is read and written through a caller-supplied Context
     * rather than AppliContext, but in the same USER_SETTING file as the other user values.
     */
    private static final String IS_DEV_DEVICE = "is_dev_device";

    /**
     * 礼物广告
     */
    private static final String GIFT_AD_DATA = "GiftBoxAdData";

    /**
     * A missing key yields true, so the privacy dialog counts as first-time until
     * setFirstPPD(false) is committed. The value lives in INIT_SETTING under a literal key that
     * has no constant.
     */
    public static boolean isFirstPPD() {
        return AppliContext.get().getSharedPreferences(INIT_SETTING, Context.MODE_PRIVATE).getBoolean("first_privacy_protocol_dialog", true);
    }

    /**
     * commit() writes synchronously, so an isFirstPPD call right after this already sees the new
     * value; both methods must keep using the same literal key.
     */
    public static void setFirstPPD(boolean isFirstPPD) {
        Editor editor = AppliContext.get().getSharedPreferences(INIT_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean("first_privacy_protocol_dialog", isFirstPPD);
        editor.commit();
    }

    /**
     * Unlike isFirstPPD, a missing key yields false here. This flag is the only value kept in the
     * CHECKED_SETTING file, and it is written only by setFirstCheck.
     */
    public static boolean isFirstCheck() {
        return AppliContext.get().getSharedPreferences(CHECKED_SETTING, Context.MODE_PRIVATE).getBoolean("first_checked_dialog", false);
    }

    public static void setFirstCheck(boolean isFirstCheck) {
        Editor editor = AppliContext.get().getSharedPreferences(CHECKED_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean("first_checked_dialog", isFirstCheck);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install shows the guide until setIsShowGuide(false) has been
     * committed. It shares the INIT_SETTING file with the privacy-dialog flag.
     */
    public static boolean getIsShowGuide() {
        return AppliContext.get().getSharedPreferences(SettingPreference.INIT_SETTING, Context.MODE_PRIVATE).getBoolean(IS_FIRST_SPLASH_GUIDE, true);
    }

    public static void setIsShowGuide(boolean isFirst) {
        Editor editor = AppliContext.get().getSharedPreferences(SettingPreference.INIT_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_SPLASH_GUIDE, isFirst);
        editor.commit();
    }

    //************************************开发设备**************************************//

    /**
     * 设置是否开发设备
     *
     * @param flag
     */
    public static void setIsDevDevice(Context context, boolean flag) {
        // Uses the given Context instead of AppliContext.get(). Because the file name and mode are
        // the same, isDevDevice and every other accessor of USER_SETTING see this value whichever
        // Context was passed.
        Editor editor = context.getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_DEV_DEVICE, flag);
        editor.commit();
    }

    /**
     * 判断是否开发设备
     *
     * @return
     */
    public static boolean isDevDevice(Context context) {
        // A missing key yields false, so a device counts as a developer device only after
        // setIsDevDevice(context, true).
        return context.getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_DEV_DEVICE, false);
    }

    //*********************************************************************************//
    private final static String USER_AGENT = "userAgent";

    public static String getUserAgent() {
        String ua = Param.userAgent;
        // An empty or null Param.userAgent falls through to the stored value. When nothing was
        // stored either, the result is the empty string, not null.
        if (TextUtils.isEmpty(ua)) {
            ua = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(USER_AGENT, "");
        }
        return ua;
    }

    public static void setUserAgent(String userAgent) {
        // Null and empty inputs are normalised to the empty string, so the cache is never null
        // after this call.
        Param.userAgent = TextUtils.isEmpty(userAgent) ? "" : userAgent;
        // An empty value only clears the cache and is not written, so the earlier stored agent
        // survives and getUserAgent keeps returning it through the fallback. Example:
        // setUserAgent("A") then setUserAgent("") leaves Param.userAgent empty while
        // getUserAgent() still returns "A".
        if (!TextUtils.isEmpty(Param.userAgent)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(USER_AGENT, Param.userAgent);
            editor.commit();
        }
    }
    //**************************************************************************************设备信息**********************************//

    /**
     * 机型
     */
    private final static String MODEL = "model";

    /**
     * Same cache-then-store order as getUserAgent, but the stored default is a live PhoneUtils
     * reading, so a model string is available even if setModel never ran. The computed value is
     * not written back, so the cache stays empty.
     */
    public static String getModel() {
        String model = Param.model;
        if (TextUtils.isEmpty(model)) {
            // The PhoneUtils call is an argument, so Java evaluates it before getString runs; it
            // executes on every cache miss even when a stored model exists.
            model = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(MODEL, PhoneUtils.INSTANCE.getModel());
        }
        return model;
    }

    /**
     * Same rule as the other device setters: an empty input resets the cache and skips the write,
     * leaving the previously stored model as the fallback.
     */
    public static void setModel(String model) {
        Param.model = TextUtils.isEmpty(model) ? "" : model;
        if (!TextUtils.isEmpty(Param.model)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(MODEL, Param.model);
            editor.commit();
        }
    }

    /**
     * android印记
     */
    private final static String ANDROID_ID = "android_id";

    /**
     * Resolves the cache, then the stored id, then PhoneUtils.getAndroidID on the application
     * context. Nothing here writes the computed id back, so it persists only once setAndroidId is
     * called.
     */
    public static String getAndroidId() {
        String androidId = Param.androidId;
        if (TextUtils.isEmpty(androidId)) {
            androidId = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(ANDROID_ID, PhoneUtils.INSTANCE.getAndroidID(AppliContext.get()));
        }
        return androidId;
    }

    /**
     * Persists only a non-empty id; an empty one clears the cache so that getAndroidId goes back
     * to the stored value.
     */
    public static void setAndroidId(String android_id) {
        Param.androidId = TextUtils.isEmpty(android_id) ? "" : android_id;
        if (!TextUtils.isEmpty(Param.androidId)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(ANDROID_ID, Param.androidId);
            editor.commit();
        }
    }

    /**
     * 运营商
     */
    private final static String CARRIER = "carrier";

    /**
     * Resolves the carrier in the same three steps; PhoneUtils.getOperator is queried on every
     * call whose cache is empty, even when a stored value then wins.
     */
    public static String getCarrier() {
        String carrier = Param.carrier;
        if (TextUtils.isEmpty(carrier)) {
            carrier = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(CARRIER, PhoneUtils.INSTANCE.getOperator(AppliContext.get()));
        }
        return carrier;
    }

    /**
     * Non-empty carriers are cached and stored; an empty carrier only clears the cache.
     */
    public static void setCarrier(String carrier) {
        Param.carrier = TextUtils.isEmpty(carrier) ? "" : carrier;
        if (!TextUtils.isEmpty(Param.carrier)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(CARRIER, Param.carrier);
            editor.commit();
        }
    }

    /**
     * 屏幕宽
     */
    private final static String W = "w";

    /**
     * Screen width is kept as text. The PhoneUtils reading becomes the default by concatenation
     * with an empty string, so a width of 1080 is returned as "1080".
     */
    public static String getW() {
        String w = Param.w;
        if (TextUtils.isEmpty(w)) {
            w = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(W, PhoneUtils.INSTANCE.getScreenWidth(AppliContext.get()) + "");
        }
        return w;
    }

    /**
     * Takes the width already as a string; an empty one clears the cache and keeps the stored
     * width.
     */
    public static void setW(String w) {
        Param.w = TextUtils.isEmpty(w) ? "" : w;
        if (!TextUtils.isEmpty(Param.w)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(W, Param.w);
            editor.commit();
        }
    }

    /**
     * 屏幕高
     */
    private final static String H = "h";

    /**
     * Mirror of getW for height; for example a PhoneUtils reading of 2340 becomes the default
     * "2340".
     */
    public static String getH() {
        String h = Param.h;
        if (TextUtils.isEmpty(h)) {
            h = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(H, PhoneUtils.INSTANCE.getScreenHeight(AppliContext.get()) + "");
        }
        return h;
    }

    public static void setH(String h) {
        Param.h = TextUtils.isEmpty(h) ? "" : h;
        if (!TextUtils.isEmpty(Param.h)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(H, Param.h);
            editor.commit();
        }
    }

    /**
     * 设备id
     */
    private final static String DEVICE = "device";

    /**
     * Device id resolves the cache, then the stored value, then PhoneUtils.getDeviceId. setDevice
     * is what makes a value survive a restart.
     */
    public static String getDevice() {
        String device = Param.device;
        if (TextUtils.isEmpty(device)) {
            device = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(DEVICE, PhoneUtils.INSTANCE.getDeviceId(AppliContext.get()));
        }
        return device;
    }

    public static void setDevice(String device) {
        Param.device = TextUtils.isEmpty(device) ? "" : device;
        if (!TextUtils.isEmpty(Param.device)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(DEVICE, Param.device);
            editor.commit();
        }
    }

    /**
     * IMEI
     */
    private final static String IMEI = "imei";

    /**
     * IMEI follows the same cache, stored value and PhoneUtils order; whatever PhoneUtils returns
     * is passed through as the default.
     */
    public static String getImei() {
        String imei = Param.imei;
        if (TextUtils.isEmpty(imei)) {
            imei = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(IMEI, PhoneUtils.INSTANCE.getImei(AppliContext.get()));
        }
        return imei;
    }

    public static void setImei(String imei) {
        Param.imei = TextUtils.isEmpty(imei) ? "" : imei;
        if (!TextUtils.isEmpty(Param.imei)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(IMEI, Param.imei);
            editor.commit();
        }
    }

    /**
     * SSID
     */
    private final static String SSID = "ssid";

    /**
     * Falls back to PhoneUtils.getBSSID. Values saved through setSsid have lost their colons, but
     * the PhoneUtils fallback is returned exactly as read.
     */
    public static String getSsid() {
        String ssid = Param.ssid;
        if (TextUtils.isEmpty(ssid)) {
            ssid = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(SSID, PhoneUtils.INSTANCE.getBSSID(AppliContext.get()));
        }
        return ssid;
    }

    public static void setSsid(String ssid) {
        Param.ssid = TextUtils.isEmpty(ssid) ? "" : ssid;
        if (!TextUtils.isEmpty(Param.ssid)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            // Colons are removed after the emptiness check and before the write, and the cache
            // gets the stripped form too. Example: "aa:bb:cc" is cached and stored as "aabbcc"; an
            // input of ":" passes the check and ends up cached and stored as "".
            Param.ssid = Param.ssid.replace(":", "");
            editor.putString(SSID, Param.ssid);
            editor.commit();
        }
    }

    /**
     * IMSI
     */
    private final static String IMSI = "imsi";

    /**
     * IMSI resolves the cache, then the stored value, then PhoneUtils.getIMSI.
     */
    public static String getImsi() {
        String imsi = Param.imsi;
        if (TextUtils.isEmpty(imsi)) {
            imsi = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(IMSI, PhoneUtils.INSTANCE.getIMSI(AppliContext.get()));
        }
        return imsi;
    }

    public static void setImsi(String imsi) {
        Param.imsi = TextUtils.isEmpty(imsi) ? "" : imsi;
        if (!TextUtils.isEmpty(Param.imsi)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(IMSI, Param.imsi);
            editor.commit();
        }
    }

    /**
     * MAC
     */
    private final static String MAC = "mac";

    public static String getMac() {
        String mac = Param.mac;
        if (TextUtils.isEmpty(mac)) {
            // the stored MAC is not read back
            AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
            mac = "";
        }
        return mac;
    }

    /**
     * Non-empty values are still cached and written under MAC, so within one process getMac
     * returns the last non-empty value passed here.
     */
    public static void setMac(String mac) {
        Param.mac = TextUtils.isEmpty(mac) ? "" : mac;
        if (!TextUtils.isEmpty(Param.mac)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(MAC, Param.mac);
            editor.commit();
        }
    }


    /**
     * IP
     */
    private final static String IP = "ip";

    /**
     * IP has no in-memory copy: every read goes to the file, and a missing key yields the empty
     * string.
     */
    public static String getIp() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(IP, "");
    }

    /**
     * Writes the argument with no emptiness guard, so an empty string overwrites an earlier
     * address.
     */
    public static void setIp(String ip) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(IP, ip);
        editor.commit();
    }

    /**
     * UA
     */
    private final static String UA = "ua";

    /**
     * Separate from getUserAgent: it uses Param.ua and the key "ua", and defaults to the JVM
     * system property http.agent. If that property is absent the default, and so the result, is
     * null.
     */
    public static String getUA() {
        String ua = Param.ua;
        if (TextUtils.isEmpty(ua)) {
            ua = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(UA, System.getProperty("http.agent"));
        }
        return ua;
    }

    /**
     * Same rule as setUserAgent, but for Param.ua and the "ua" key; the two agents never share
     * storage.
     */
    public static void setUA(String userAgent) {
        Param.ua = TextUtils.isEmpty(userAgent) ? "" : userAgent;
        if (!TextUtils.isEmpty(Param.ua)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(UA, Param.ua);
            editor.commit();
        }
    }

    /**
     * 版本号vc
     */
    private final static String VC = "vc";

    /**
     * The version code defaults to the PhoneUtils number as text, so a code of 42 is returned as
     * "42".
     */
    public static String getVC() {
        String vc = Param.vc;
        if (TextUtils.isEmpty(vc)) {
            vc = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(VC, PhoneUtils.INSTANCE.getAppVersionCode(AppliContext.get()) + "");
        }
        return vc;
    }

    public static void setVC(String vc) {
        Param.vc = TextUtils.isEmpty(vc) ? "" : vc;
        if (!TextUtils.isEmpty(Param.vc)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(VC, Param.vc);
            editor.commit();
        }
    }

    /**
     * 版本号vn
     */
    private final static String VN = "vn";

    /**
     * The version name defaults to PhoneUtils.getAppVersionName when neither the cache nor the
     * file holds one.
     */
    public static String getVN() {
        String vn = Param.vn;
        if (TextUtils.isEmpty(vn)) {
            vn = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(VN, PhoneUtils.INSTANCE.getAppVersionName(AppliContext.get()));
        }
        return vn;
    }

    public static void setVN(String vn) {
        Param.vn = TextUtils.isEmpty(vn) ? "" : vn;
        if (!TextUtils.isEmpty(Param.vn)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(VN, Param.vn);
            editor.commit();
        }
    }

    /**
     * 来源
     */
    private final static String SOURCE = "sourch";

    /**
     * Source has no in-memory copy. A stored value wins; otherwise the channel from
     * Utils.getChannel is used and persisted, so later calls skip the channel lookup.
     */
    public static String getSource() {
        String source = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(SOURCE, "");
        if (TextUtils.isEmpty(source)) {
            source = Utils.getChannel(AppliContext.get());
            // Only a non-empty channel is saved, so an empty channel leaves the key unset and the
            // lookup repeats on the next call.
            if (!TextUtils.isEmpty(source)) {
                setSource(source);
            }
        }
        return source;
    }

    public static void setSource(String source) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(SOURCE, source);
        editor.commit();
    }

    /**
     * 渠道
     */
    private final static String SVN = "svn";

    /**
     * A plain stored string with no cache and no computed default.
     */
    public static String getSVN() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(SVN, "");
    }

    public static void setSVN(String svn) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(SVN, svn);
        editor.commit();
    }

    /**
     * 网络状态
     */
    private final static String NTT = "ntt";

    /**
     * Falls back to PhoneUtils.getNetworkType only while the cache is empty. Once setNTT has
     * cached a value, this returns that value until the cache is replaced.
     */
    public static String getNTT() {
        String ntt = Param.ntt;
        if (TextUtils.isEmpty(ntt)) {
            ntt = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(NTT, PhoneUtils.INSTANCE.getNetworkType(AppliContext.get()));
        }
        return ntt;
    }

    public static void setNTT(String ntt) {
        Param.ntt = TextUtils.isEmpty(ntt) ? "" : ntt;
        if (!TextUtils.isEmpty(Param.ntt)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(NTT, Param.ntt);
            editor.commit();
        }
    }

    /**
     * 用户id
     */
    private final static String USER_ID = "user_id";

    /**
     * The empty string here means that no user id is held in either the cache or the file.
     */
    public static String getUid() {
        String uid = Param.uid;
        if (TextUtils.isEmpty(uid)) {
            uid = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(USER_ID, "");
        }
        return uid;
    }

    /**
     * Unlike the device setters this always writes, so a null or empty id erases the stored one.
     * saveUserInfo(null) relies on this to clear both the cache and the file.
     */
    public static void setUid(String userId) {
        Param.uid = TextUtils.isEmpty(userId) ? "" : userId;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(USER_ID, Param.uid);
        editor.commit();
    }

    /**
     * appWallAppKey
     */
    private final static String APP_WALL_APP_KEY = "appwall_app_key";

    /**
     * Cache first, then the stored key; the empty string when neither holds a value.
     */
    public static String getAppWallAppKey() {
        String appWallAppKey = Param.appWallAppKey;
        if (TextUtils.isEmpty(appWallAppKey)) {
            appWallAppKey = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(APP_WALL_APP_KEY, "");
        }
        return appWallAppKey;
    }

    /**
     * Always writes after normalising null to "", so an empty argument replaces the stored key.
     */
    public static void setAppWallAppKey(String appWallAppKey) {
        Param.appWallAppKey = TextUtils.isEmpty(appWallAppKey) ? "" : appWallAppKey;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(APP_WALL_APP_KEY, Param.appWallAppKey);
        editor.commit();
    }

    /**
     * appSecret
     */
    private final static String APP_SECRET = "app_secret";

    public static String getAppSecret() {
        // The cache for this value is Constant.appSecret, not a Param field.
        String appSecret = Constant.appSecret;
        if (TextUtils.isEmpty(appSecret)) {
            appSecret = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(APP_SECRET, "");
        }
        return appSecret;
    }

    /**
     * Updates Constant.appSecret, the field getAppSecret checks first. It always writes, so an
     * empty argument also clears the stored secret.
     */
    public static void setAppSecret(String appSecret) {
        Constant.appSecret = TextUtils.isEmpty(appSecret) ? "" : appSecret;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(APP_SECRET, Constant.appSecret);
        editor.commit();
    }

    /**
     * 广告位ID
     */
    private final static String SLOT_ID = "slotId";

    /**
     * The slot id is also written by saveInitInfo from the banner slot id, so whichever of
     * setSlotId or saveInitInfo ran last decides the value.
     */
    public static String getSlotId() {
        String slotId = Param.slotId;
        if (TextUtils.isEmpty(slotId)) {
            slotId = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(SLOT_ID, "");
        }
        return slotId;
    }

    /**
     * Always writes, normalising null to "", so saveInitInfo(null) can clear the slot through this
     * method.
     */
    public static void setSlotId(String slotId) {
        Param.slotId = TextUtils.isEmpty(slotId) ? "" : slotId;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(SLOT_ID, Param.slotId);
        editor.commit();
    }

    /**
     * 时间
     */
    private final static String TIME = "time";

    public static long getTime() {
        long time = Param.time;
        // A cached time of zero or below counts as unset and triggers a read of the stored value,
        // which defaults to 0.
        if (time <= 0) {
            time = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getLong(TIME, 0L);
        }
        return time;
    }

    /**
     * No guard: a zero argument caches and stores 0, and getTime then reads the stored 0.
     */
    public static void setTime(long time) {
        Param.time = time;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putLong(TIME, Param.time);
        editor.commit();
    }

    /**
     * explain_url
     */
    private final static String EXPLAIN_URL = "explainUrl";

    /**
     * Cache first, then the stored URL, with "" as the final default.
     */
    public static String getExplainUrl() {
        String explainUrl = Param.explainUrl;
        if (TextUtils.isEmpty(explainUrl)) {
            explainUrl = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(EXPLAIN_URL, "");
        }
        return explainUrl;
    }

    /**
     * No null normalisation: Param.explainUrl may become null, and SharedPreferences treats a null
     * string value as removal of the key, so getExplainUrl then returns the empty default.
     */
    public static void setExplainUrl(String explainUrl) {
        Param.explainUrl = explainUrl;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(EXPLAIN_URL, Param.explainUrl);
        editor.commit();
    }

    private final static String IS_SHOW_AD = "isShowAd";

    /**
     * Sets the cache and the file together; isShowAd reads only the file, never Param.isShowAd.
     */
    public static void setIsShowAd(boolean isShowAd) {
        Param.isShowAd = isShowAd;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_SHOW_AD, isShowAd);
        editor.commit();
    }

    /**
     * A missing key yields false, so ads stay off until setIsShowAd(true) has been committed.
     */
    public static boolean isShowAd() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_SHOW_AD, false);
    }

    private final static String NOVEL_DURATION = "novelDuration";

    /**
     * Zero in Param.novelDuration counts as unset and falls back to the stored int, which also
     * defaults to 0, so a configured duration of 0 and a missing one read the same.
     */
    public static int getNovelDuration() {
        int novelDuration = Param.novelDuration;
        if (novelDuration == 0) {
            novelDuration = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(NOVEL_DURATION, 0);
        }
        return novelDuration;
    }

    /**
     * Caches and stores without a guard, so 0 is written like any other value.
     */
    public static void setNovelDuration(int novelDuration) {
        Param.novelDuration = novelDuration;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(NOVEL_DURATION, Param.novelDuration);
        editor.commit();
    }

    private final static String AD_DURATION = "adDuration";

    /**
     * Same zero-means-unset rule as getNovelDuration, using Param.adDuration and the adDuration
     * key.
     */
    public static int getAdDuration() {
        int adDuration = Param.adDuration;
        if (adDuration == 0) {
            adDuration = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(AD_DURATION, 0);
        }
        return adDuration;
    }

    public static void setAdDuration(int adDuration) {
        Param.adDuration = adDuration;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(AD_DURATION, Param.adDuration);
        editor.commit();
    }

    private final static String MD5 = "sec_md5";

    /**
     * Reads the key sec_md5 only when the cache is empty, with "" as the final default.
     */
    public static String getMd5() {
        String md5 = Param.md5;
        if (TextUtils.isEmpty(md5)) {
            md5 = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(MD5, "");
        }
        return md5;
    }

    /**
     * An empty value clears only the cache; the stored value stays and getMd5 returns it through
     * the fallback.
     */
    public static void saveMd5(String md5) {
        Param.md5 = TextUtils.isEmpty(md5) ? "" : md5;
        if (!TextUtils.isEmpty(Param.md5)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(MD5, Param.md5);
            editor.commit();
        }
    }

    private static final String SEC_DESC = "sec_desc";

    /**
     * Cached description first, then the sec_desc key.
     */
    public static String getSecDesc() {
        String desc = Param.sec_desc;
        if (TextUtils.isEmpty(desc)) {
            desc = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(SEC_DESC, "");
        }
        return desc;
    }

    /**
     * Same empty-skips-write rule as saveMd5.
     */
    public static void saveSecDesc(String content) {
        Param.sec_desc = TextUtils.isEmpty(content) ? "" : content;
        if (!TextUtils.isEmpty(Param.sec_desc)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(SEC_DESC, Param.sec_desc);
            editor.commit();
        }
    }

    /**
     * 保存用户token
     *
     * @param token
     */
    public static void saveToken(String token) {
        // Normalises null to "" and always writes, so saveToken(null) clears the stored token.
        // setToken writes to the same key without this normalisation.
        Param.token = TextUtils.isEmpty(token) ? "" : token;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(USER_TOKEN_KEY, Param.token);
        editor.commit();
    }

    /**
     * 获取保存用户token
     *
     * @return
     */
    public static String getToken() {
        // Cached token first, then the key "token"; the empty string when neither holds one.
        String token = Param.token;
        if (TextUtils.isEmpty(token)) {
            token = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(USER_TOKEN_KEY, "");
        }
        return token;
    }

    /**
     * Baidu 保存用户token
     *
     * @param token
     */
    public static void saveBaiduToken(String token) {
        // The Baidu token is not cached or normalised; it goes straight to its own key.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(USER_TOKEN_KEY_BAIDU, token);
        editor.commit();
    }

    /**
     * 获取保存Baidu用户token
     *
     * @return
     */
    public static String getBaiduToken() {
        // Reads with an empty-string default, so a missing token and a saved "" look the same.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(USER_TOKEN_KEY_BAIDU, "");
    }

    /**
     * Stored under a key separate from the plain Baidu token, with no cache.
     */
    public static void saveBaiduImgToken(String token) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(USER_TOKEN_KEYS_IMG, token);
        editor.commit();
    }

    /*
     *图片人脸获取
     */
    public static String getBaiduImgToken() {
        // Empty string when no image token has been saved.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(USER_TOKEN_KEYS_IMG, "");
    }

    /**
     * 设置用户token
     *
     * @param token 用户token
     */
    public static void setToken(String token) {
        // Writes the argument as given, including null, to the same key as saveToken. A null value
        // removes the key under SharedPreferences rules, and getToken then returns the empty
        // default.
        Param.token = token;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(USER_TOKEN_KEY, Param.token);
        editor.commit();
    }

    /**
     * 保存用户信息
     *
     * @param user
     */
    public static void saveUserInfo(UserInfoEntity user) {
        // A null user clears the uid and, below, the stored JSON, but leaves the age, gender,
        // weight and height strings and the step-setting type from an earlier save in place. A
        // non-null user fans out into those separate keys before the whole object is serialised.
        if (user == null) {
            SettingPreference.setUid("");
        } else {
            SettingPreference.setUid(user.getUid());
            SettingPreference.setAgeDate(user.getAge());
            // Sex "1" maps to the first label; any other value, including null, maps to the
            // second.
            SettingPreference.setGenderDate(TextUtils.equals(user.getSex(), "1") ? "男" : "女");
            // Units are appended as text, so a weight of "60" is stored as "60kg" and a height of
            // "170" as "170cm".
            SettingPreference.setWeightDate(user.getWeight() + "kg");
            SettingPreference.setHeightDate(user.getHeight() + "cm");
            setStepSettingType(user);
        }
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        // The full object is stored as JSON via Utils.obj2Str, or as "" for a null user, which
        // getUserInfoData reads back as no user.
        editor.putString(USER_INFO_KEY, user != null ? Utils.obj2Str(user) : "").commit();
    }

    /**
     * Marks the profile as complete ("1") unless age, weight, height or sex is exactly "0".
     * Example: age "25" with weight "0" gives "0". A null field is not equal to "0", so it does
     * not reset the type.
     */
    private static void setStepSettingType(UserInfoEntity user) {
        String type = "1";
        if (TextUtils.equals("0", user.getAge())) {
            type = "0";
        }
        if (TextUtils.equals("0", user.getWeight())) {
            type = "0";
        }
        if (TextUtils.equals("0", user.getHeight())) {
            type = "0";
        }
        if (TextUtils.equals("0", user.getSex())) {
            type = "0";
        }
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putString("StepSettingType", type);
        editor.commit();
    }

    /**
     * 判断用户是否已经填写个人信息了
     *
     * @return
     */
    public static String getStepSettingType() {
        // Defaults to "0", so a user never passed to saveUserInfo reads as not filled in.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString("StepSettingType", "0");
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static UserInfoEntity getUserInfoData() {
        // Returns null for an empty stored string, which covers both never saved and saved with a
        // null user.
        String userJson = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(USER_INFO_KEY, "");
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        return Utils.str2Obj(userJson, UserInfoEntity.class);
    }

    //************************************升级cancel****************************************//

    /**
     * 获取取消升级时间
     *
     * @return
     */
    public static String getCancelUpdateDate() {
        // Reads through AppliContext while setCancelUpdateDate writes through a passed Context;
        // both name the same file, so they see the same value.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(CANCEL_UPDATE_DATE, "");
    }

    /**
     * 设置取消升级时间
     */
    public static void setCancelUpdateDate(Context ctx, String date) {
        // Stores the date string exactly as given, with no format check.
        Editor editor = ctx.getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(CANCEL_UPDATE_DATE, date);
        editor.commit();
    }

    //****************************************性别*****************************************//

    /**
     * 性别
     */
    private final static String GENDER = "gender";

    /**
     * Defaults to 1 when unset; getGenderType tells whether this value was ever explicitly set.
     */
    public static int getGender() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(GENDER, 1);
    }

    /**
     * Two separate commits: gender type 1 is written before the gender itself, so after this call
     * getGenderType returns 1.
     */
    public static void setGender(int gender) {
        setGenderType(1);
        Param.gender = gender;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(GENDER, Param.gender);
        editor.commit();
    }

    /**
     * 性别类型
     */
    private final static String GENDER_TYPE = "gender_type";

    /**
     * Defaults to 0, and within this class only setGender and a direct setGenderType call change
     * it.
     */
    public static int getGenderType() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(GENDER_TYPE, 0);
    }

    public static void setGenderType(int type) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(GENDER_TYPE, type);
        editor.commit();
    }

    /**
     * 保存初始化信息
     *
     * @param info
     */
    public static void saveInitInfo(NovelInitEntity info) {
        // Copies the banner slot id into the slot-id cache and key so getSlotId does not need to
        // parse the init JSON; a null info clears it.
        if (info == null) {
            SettingPreference.setSlotId("");
        } else {
            SettingPreference.setSlotId(info.getBannerSlotId());
        }
        Editor editor = AppliContext.get().getSharedPreferences(INIT_SETTING, Context.MODE_PRIVATE).edit();
        // Stored in INIT_SETTING rather than USER_SETTING; the slot, coin and help getters below
        // parse it from there on every call.
        editor.putString(INIT_INFO_KEY, info != null ? Utils.obj2Str(info) : "").commit();
    }

    /**
     * Each argument is applied only when non-null, so a null token keeps the current one and a
     * null user keeps the stored profile; the user is returned as given.
     */
    public static UserInfoEntity resolveAndSetData(UserInfoEntity user, String token) {
        if (user != null) {
            SettingPreference.saveUserInfo(user);
        }
        if (token != null) {
            SettingPreference.saveToken(token);
        }
        return user;
    }

    /**
     * 获取当前保存的初始化信息
     *
     * @return
     */
    public static NovelInitEntity getInitInfoData() {
        // An empty string, whether never saved or saved from null, yields null; the getters below
        // check for that.
        String userJson = AppliContext.get().getSharedPreferences(INIT_SETTING, Context.MODE_PRIVATE).getString(INIT_INFO_KEY, "");
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        return Utils.str2Obj(userJson, NovelInitEntity.class);
    }

    /**
     * Slot strings kept under literal keys in INIT_SETTING and returned without parsing.
     */
    public static void saveSlotGDT(String string) {
        Editor editor = AppliContext.get().getSharedPreferences(INIT_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString("gdtStr", string).commit();
    }

    public static String getSlotGDT() {
        return AppliContext.get().getSharedPreferences(INIT_SETTING, Context.MODE_PRIVATE).getString("gdtStr", "");
    }

    public static void saveSlotJrtt(String string) {
        Editor editor = AppliContext.get().getSharedPreferences(INIT_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString("jrttStr", string).commit();
    }

    public static String getSlotJrtt() {
        return AppliContext.get().getSharedPreferences(INIT_SETTING, Context.MODE_PRIVATE).getString("jrttStr", "");
    }

    /**
     * 获取man广告位ID
     *
     * @return
     */
    public static String getManSlotId() {
        // Returns Param.manSlotId when non-empty; otherwise it parses the whole init JSON on each
        // call and takes the man slot id, without caching it. With no init info or no slot-id
        // block, the Param value is returned as it was, so the result may be empty or null.
        String slotManId = Param.manSlotId;
        if (TextUtils.isEmpty(slotManId)) {
            NovelInitEntity info = getInitInfoData();
            if (info != null && info.getSlotIds() != null) {
                slotManId = info.getSlotIds().getManSlotId();
            }
        }
        return slotManId;
    }

    /**
     * 获取woman广告位ID
     *
     * @return
     */
    public static String getWomanSlotId() {
        // Same lookup as getManSlotId, taking the woman slot id from the init JSON.
        String slotWomanId = Param.womanSlotId;
        if (TextUtils.isEmpty(slotWomanId)) {
            NovelInitEntity info = getInitInfoData();
            if (info != null && info.getSlotIds() != null) {
                slotWomanId = info.getSlotIds().getWomanSlotId();
            }
        }
        return slotWomanId;
    }

    /**
     * 获取baoPing广告位ID
     *
     * @return
     */
    public static String getBaoPingSlotId() {
        // Same lookup as getManSlotId for the baoPing slot id.
        String baoPingSlotId = Param.baoPingSlotId;
        if (TextUtils.isEmpty(baoPingSlotId)) {
            NovelInitEntity info = getInitInfoData();
            if (info != null && info.getSlotIds() != null) {
                baoPingSlotId = info.getSlotIds().getBaoPingSlotId();
            }
        }
        return baoPingSlotId;
    }

    /**
     * 获取collect广告位ID
     *
     * @return
     */
    public static String getCollectSlotId() {
        // Same lookup as getManSlotId for the collect slot id.
        String collectSlotId = Param.collectSlotId;
        if (TextUtils.isEmpty(collectSlotId)) {
            NovelInitEntity info = getInitInfoData();
            if (info != null && info.getSlotIds() != null) {
                collectSlotId = info.getSlotIds().getCollectSlotId();
            }
        }
        return collectSlotId;
    }

    /**
     * 福利中心地址
     */
    private final static String WELFARE_CENTER_URL = "welfareCenterUrl";

    /**
     * Always writes after normalising null to "", so an empty argument clears the stored URL.
     */
    public static void setWelfareCenterUrl(String content) {
        Param.welfareCenterUrl = TextUtils.isEmpty(content) ? "" : content;
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(WELFARE_CENTER_URL, Param.welfareCenterUrl);
        editor.commit();
    }

    /**
     * Cache first, then the stored URL, with "" as the final default.
     */
    public static String getWelfareCenterUrl() {
        String content = Param.welfareCenterUrl;
        if (TextUtils.isEmpty(content)) {
            content = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(WELFARE_CENTER_URL, "");
        }
        return content;
    }

    /**
     * 获取金币地址
     *
     * @return
     */
    public static String getCoinUrl() {
        // Cache first, then the coin URL from the init JSON; there is no nested slot block here,
        // so only the entity itself is null-checked.
        String coinUrl = Param.coinUrl;
        if (TextUtils.isEmpty(coinUrl)) {
            NovelInitEntity info = getInitInfoData();
            if (info != null) {
                coinUrl = info.getCoinUrl();
            }
        }
        return coinUrl;
    }


    /**
     * 获取帮助地址
     *
     * @return
     */
    public static String getHelpUrl() {
        // Same pattern as getCoinUrl, taking the help field of the init info.
        String helpUrl = Param.helpUrl;
        if (TextUtils.isEmpty(helpUrl)) {
            NovelInitEntity info = getInitInfoData();
            if (info != null) {
                helpUrl = info.getHelp();
            }
        }
        return helpUrl;
    }

    /**
     * 获取帮助地址
     *
     * @return
     */
    public static String getNewHelpUS() {
        // Same pattern as getHelpUrl, but backed by Param.newHelpUS and the entity's getNewHelpUS.
        String helpUrl = Param.newHelpUS;
        if (TextUtils.isEmpty(helpUrl)) {
            NovelInitEntity info = getInitInfoData();
            if (info != null) {
                helpUrl = info.getNewHelpUS();
            }
        }
        return helpUrl;
    }

    //************************************会员****************************************//
    private final static String MEMBER_DATA = "member_data";

    /**
     * Raw member data string with an empty default; any parsing is left to the caller.
     */
    public static String getMemberData() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(MEMBER_DATA, "");
    }

    public static void setMemberData(String data) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(MEMBER_DATA, data);
        editor.commit();
    }

    //*****************************************金币数据*************************************//
    private final static String COINS_DATA = "coins_data";

    /**
     * Raw coins data string with an empty default.
     */
    public static String getCoinsData() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(COINS_DATA, "");
    }

    public static void setCoinsData(String data) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(COINS_DATA, data);
        editor.commit();
    }

    private final static String PAY_COIN_MONTHLY = "pay_coin_monthly";

    /**
     * Monthly coin payment data is stored as given text.
     */
    public static void setPayCoinMonthly(String data) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(PAY_COIN_MONTHLY, data);
        editor.commit();
    }

    public static String getPayCoinMonthly() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(PAY_COIN_MONTHLY, "");
    }

    private final static String PAY_MONTHLY = "pay_monthly";

    /**
     * Stored as given text, separate from the coin variant above.
     */
    public static void setPayMonthly(String data) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(PAY_MONTHLY, data);
        editor.commit();
    }

    public static String getPayMonthly() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(PAY_MONTHLY, "");
    }

    /**
     * 获取详情广告ID
     *
     * @return
     */
    public static String getDetailSlotId() {
        // Same lookup as getManSlotId for the detail slot id.
        String detailSlotId = Param.detailSlotId;
        if (TextUtils.isEmpty(detailSlotId)) {
            NovelInitEntity info = getInitInfoData();
            if (info != null && info.getSlotIds() != null) {
                detailSlotId = info.getSlotIds().getDetailSlotId();
            }
        }
        return detailSlotId;
    }

    // ******************************************** 历史记录 ******************************//

    /**
     * 获取书籍阅读记录
     *
     * @return 阅读记录列表
     */
    public static List<HistoryEntity> getHistory() {
        // Parses the stored JSON list and returns null instead of an empty list, so callers must
        // handle null both for never saved and for an empty saved list.
        String histroy = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(HISTORY, "");
        if (TextUtils.isEmpty(histroy)) {
            return null;
        }
        List<HistoryEntity> histroys = Utils.str2listObj(histroy, HistoryEntity.class);
        return histroys != null && histroys.size() > 0 ? histroys : null;
    }

    /**
     * 获取书籍阅读记录
     *
     * @return 阅读位置
     */
    public static String getBookHistory(String bookId) {
        // Returns the saved index for the book, or "1" when there is no history or no entry for
        // it. Because setHistory removes an older entry for the same book before inserting at the
        // front, the first match is the most recent position.
        String histroy = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(HISTORY, "");
        if (TextUtils.isEmpty(histroy)) {
            return "1";
        }
        List<HistoryEntity> histroys = Utils.str2listObj(histroy, HistoryEntity.class);
        if (histroys != null && histroys.size() > 0) {
            for (HistoryEntity book : histroys) {
                if (TextUtils.equals(book.getBookId(), bookId)) {
                    return book.getIndex();
                }
            }
        }
        return "1";
    }

    /**
     * 保存书籍阅读记录，最新的放在最前面
     */
    public static void setHistory(String bookId, String bookName, String index) {
        // Moves the book to the front: an existing entry for bookId is removed, the last entry is
        // dropped if 200 or more remain, and the new entry goes in at index 0. Example: with 200
        // other books stored, a new book drops the last one and the list stays at 200.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        List<HistoryEntity> histroys = getHistory();
        if (histroys == null) {
            histroys = new ArrayList<HistoryEntity>();
        } else {
            int j = -1;
            // j ends as the last index whose book id matches; only that one entry is removed.
            for (int i = 0; i < histroys.size(); i++) {
                if (TextUtils.equals(bookId, histroys.get(i).getBookId())) {
                    j = i;
                }
            }
            if (j != -1) {
                histroys.remove(j);
            }

            // At most one entry is dropped per call.
            if (histroys.size() >= 200) {
                histroys.remove(histroys.size() - 1);
            }
        }
        histroys.add(0, new HistoryEntity(bookId, bookName, index));
        editor.putString(HISTORY, Utils.obj2Str(histroys)).commit();
    }

    /**
     * 判断用户是否首次阅读
     */
    private final static String IS_FIRST = "is_first";

    /**
     * 判断用户是否首次阅读
     */
    public static void setIsfirstRead(boolean isFirst) {
        // Records the first-read flag; getIsfirstRead defaults to true when it was never written.
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_FIRST, isFirst);
        editor.commit();
    }

    /**
     * 获取首次阅读标记
     */
    public static boolean getIsfirstRead() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_FIRST, true);
    }

    /**
     * 保存阅读模式
     */
    private final static String IS_NIGHT = "is_night";

    /**
     * The reading mode flag; getIsNight defaults to false, so day mode is used until true is
     * saved.
     */
    public static void setNight(boolean isNight) {
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_NIGHT, isNight);
        editor.commit();
    }

    /**
     * 获取阅读模式
     */
    public static boolean getIsNight() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_NIGHT, false);
    }

    /**
     * 视频数据
     */
    private final static String VIDEO_DATA = "video_data";

    /**
     * 保存视频数据
     */
    public static void saveVideoData(String data) {
        // Stores the video data text as given; no parsing happens here.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(VIDEO_DATA, data);
        editor.commit();
    }

    public static String getVideoData() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(VIDEO_DATA, "");
    }

    /**
     * 新闻详情广告日期
     */
    private final static String NEWS_AD_DETAILS = "news_ad_details";

    /**
     * Stores today's date string from Utils.getNowDate; getNewsAdDetailsDate returns "" before the
     * first save.
     */
    public static void saveNewsAdDetailsDate() {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(NEWS_AD_DETAILS, Utils.getNowDate());
        editor.commit();
    }

    public static String getNewsAdDetailsDate() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(NEWS_AD_DETAILS, "");
    }

    /**
     * 是否已读新闻标记
     */
    private final static String READ_NEWS = "read_news";

    /**
     * 保存已经读过的新闻ID
     *
     * @param value
     */
    public static void saveReadNews(String value) {
        // Appends the id to a comma-separated list. When the list is empty the id becomes the
        // whole value with no duplicate check; otherwise an id already present is ignored.
        // Example: stored "a,b", saving "c" stores "a,b,c", while saving "b" changes nothing.
        String saveIds = getNewsReadData();
        if (!TextUtils.isEmpty(saveIds)) {
            if (isReaded(value)) {
                return;
            }
            value = saveIds + "," + value;
        }
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(READ_NEWS, value);
        editor.commit();
    }

    /**
     * 判断一条新闻是否已经阅读过
     *
     * @param value 新闻ID
     * @return 是否已读
     */
    public static boolean isReaded(String value) {
        // Splits the stored list on commas and compares each piece exactly, so an id that itself
        // contains a comma never matches.
        String saveIds = getNewsReadData();
        if (TextUtils.isEmpty(saveIds)) {
            return false;
        }
        String[] ids = saveIds.split(",");

        for (String id : ids) {
            if (TextUtils.equals(value, id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取已经读过的新闻列表
     *
     * @return 已读的新闻
     */
    public static String getNewsReadData() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(READ_NEWS, "");
    }

    /**
     * 保存新闻阅读时间
     */
    private final static String NEWS_READ_TIME = "news_read_time";

    /**
     * 保存新闻阅读时间
     */
    public static void setNewReadTime() {
        // Writes the current time only when Utils.isYesterday accepts the stored timestamp;
        // otherwise the old timestamp stays.
        long now = System.currentTimeMillis();
        long time = getNewReadTime();
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        if (Utils.isYesterday(time)) {
            editor.putLong(NEWS_READ_TIME, now);
            editor.commit();
        }
    }

    /**
     * 获取新闻阅读时间
     *
     * @return
     */
    public static Long getNewReadTime() {
        // Returns a boxed Long, 0 when never saved.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getLong(NEWS_READ_TIME, 0);
    }

    //***********************************升级时间&进度保持***********************************//

    /**
     * 保存升级时间
     */
    public static void setUpdateApkTime(Context ctx) {
        // Writes the current time under the same key as setTime but leaves Param.time untouched,
        // so getTime keeps returning the cached value while that is positive.
        Editor editor = ctx.getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putLong(TIME, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * 用户阅读
     */
    public static void saveUserReadProgress(int progress) {
        // Saves the reading progress int; getUserReadProgress returns 0 until a value is saved.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(USER_READ_PROGRESS, progress);
        editor.commit();
    }

    private final static String USER_READ_PROGRESS = "user_read_progress";

    /**
     * 用户阅读获取
     */
    public static int getUserReadProgress() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(USER_READ_PROGRESS, 0);
    }

    private final static String NEWS_SHARE_TIPS = "news_share_tips";

    /**
     * 获取分享提示日期
     */
    public static String getNewsShareTipsDate() {
        // Empty string until setNewsShareTipsDate has stored a date.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(NEWS_SHARE_TIPS, "");
    }

    /**
     * 设置分享提示日期
     */
    public static void setNewsShareTipsDate(Context ctx, String date) {
        // Writes through the given Context to the same file the getter reads via AppliContext.
        Editor editor = ctx.getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(NEWS_SHARE_TIPS, date);
        editor.commit();
    }

    private final static String COINS_DIALOG_VISIBILITY = "coins_dialog_visibility";

    /**
     * The dialog shows by default: getCoinsDialogVisibility returns true until false is saved.
     */
    public static void setCoinsDialogVisibility(boolean flag) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(COINS_DIALOG_VISIBILITY, flag);
        editor.commit();
    }

    public static boolean getCoinsDialogVisibility() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(COINS_DIALOG_VISIBILITY, true);
    }

    /**
     * 阅读金币标记
     */
    private final static String ISREAD = "isread";

    /**
     * 获取阅读金币标记
     */
    public static Boolean isReadCoins() {
        // Returns a boxed Boolean, false when never saved.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(ISREAD, false);
    }

    /**
     * 保存阅读金币标记
     */
    public static void setReadCoins(Context context, boolean isReadFlag) {
        // Writes through the passed Context into USER_SETTING.
        Editor editor = context.getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(ISREAD, isReadFlag);
        editor.commit();
    }

    private final static String WITHDRAW_TYPE_DATA = "withdraw_type";

    /**
     * Nothing is written when serialisation yields an empty string, so the previous list is kept.
     */
    public static void setWithdrawType(List<WithdrawEntity> entities) {
        String value = Utils.obj2Str(entities);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(WITHDRAW_TYPE_DATA, value);
        editor.commit();
    }

    private static final String WITHDRAW_ALIPAY_NUMBER = "withdraw_alipay_number";
    private static final String WITHDRAW_WECHAT_NUMBER = "withdraw_wechat_number";

    /**
     * Type 1 selects WITHDRAW_ALIPAY_NUMBER and any other value WITHDRAW_WECHAT_NUMBER; empty
     * storage yields null.
     */
    public static List<WithdrawCardEntity> getWithdrawNumEntity(int type) {
        String value = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(type == 1 ? WITHDRAW_ALIPAY_NUMBER : WITHDRAW_WECHAT_NUMBER, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return Utils.str2listObj(value, WithdrawCardEntity.class);
    }

    /**
     * Uses the same type-to-key choice as getWithdrawNumEntity, and skips the write when the list
     * serialises to an empty string.
     */
    public static void setWithdrawNumEntity(List<WithdrawCardEntity> obj, int type) {
        String value = Utils.obj2Str(obj);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(type == 1 ? WITHDRAW_ALIPAY_NUMBER : WITHDRAW_WECHAT_NUMBER, value);
        editor.commit();
    }

    /**
     * Returns null when nothing was saved; otherwise the list parsed by Utils.
     */
    public static List<WithdrawEntity> getWithdrawType() {
        String value = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(WITHDRAW_TYPE_DATA, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return Utils.str2listObj(value, WithdrawEntity.class);
    }
    //*********************************************小说阅读*********************************************************//

    /**
     * 用户阅读
     */
    public static void saveUserNovelReadProgress(int progress) {
        // Novel progress is kept apart from the general reading progress key.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(USER_NOVEL_READ_PROGRESS, progress);
        editor.commit();
    }

    private final static String USER_NOVEL_READ_PROGRESS = "user_novel_read_progress";

    /**
     * 用户小说阅读
     */
    public static int getUserNovelReadProgress() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(USER_NOVEL_READ_PROGRESS, 0);
    }

    private final static String COLLECT_HOME_TAB = "collect_home_tab";

    /**
     * Stores the tab as JSON through a single chained commit.
     */
    public static void saveCollectTabData(TabListEntity collectTab) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(COLLECT_HOME_TAB, Utils.obj2Str(collectTab)).commit();
    }

    /**
     * 首页Tab
     *
     * @return
     */
    public static TabListEntity getCollectTabData() {
        // Passes the stored string to Utils.str2Obj even when it is empty, so the empty case is
        // decided by Utils.
        String tab = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(COLLECT_HOME_TAB, "");
        return Utils.str2Obj(tab, TabListEntity.class);
    }
    //*********************************************资讯*********************************************************//

    /**
     * 保存观看视频进度
     */
    private final static String SAVE_VIDEO_PROGRESS = "save_video_progress";

    /**
     * 保存播放进度
     *
     * @param progress
     */
    public static void saveVideoProgress(int progress) {
        // Saves the playback progress; getVideoProgress returns 0 until a value is saved.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(SAVE_VIDEO_PROGRESS, progress);
        editor.commit();
    }

    /**
     * 视频是否添加广告记录
     *
     * @param roKey
     * @return 是否存在roKey
     */
    public static boolean isVideoAddReward(String roKey) {
        // Linear search of the saved reward keys; a null list counts as not found.
        List<String> rewardKeys = getRewardCompleted();
        if (rewardKeys != null) {
            for (String key : rewardKeys) {
                if (TextUtils.equals(key, roKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final static String REWARD_COMPLETED = "reward_comple";

    /**
     * 视频完成广告，保存roKey
     *
     * @param entity
     */
    public static void saveRewardCompleted(VideoProgressEntity entity) {
        // Keeps up to 50 keys, newest first: an existing copy of the entity's key is removed, the
        // last key is dropped once 50 or more remain, and the key goes in at index 0. Example: 50
        // stored keys plus a new one drops the oldest and leaves 50.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        List<String> rewardKey = getRewardCompleted();
        if (rewardKey == null) {
            rewardKey = new ArrayList<String>();
        } else {
            int j = -1;
            for (int i = 0; i < rewardKey.size(); i++) {
                if (TextUtils.equals(entity.getRokey(), rewardKey.get(i))) {
                    j = i;
                }
            }
            if (j != -1) {
                rewardKey.remove(j);
            }
            // At most one key is dropped per call.
            if (rewardKey.size() >= 50) {
                rewardKey.remove(rewardKey.size() - 1);
            }
        }
        rewardKey.add(0, entity.getRokey());
        editor.putString(REWARD_COMPLETED, Utils.obj2Str(rewardKey)).commit();
    }

    /**
     * Writes "" rather than removing the key; getRewardCompleted then hands that empty string to
     * Utils.str2listObj.
     */
    public static void clearRewardCompleted() {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(REWARD_COMPLETED, "");
        editor.commit();
    }

    /**
     * 获取完成过视频观看的列表
     *
     * @return roKey完成视频观看列表
     */
    public static List<String> getRewardCompleted() {
        // Logs the raw JSON on every call, which includes every isVideoAddReward and
        // saveRewardCompleted, then parses it as a list of strings.
        String json = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(REWARD_COMPLETED, "");
        Log.d("999999", "json:" + json);
        return Utils.str2listObj(json, String.class);
    }

    //************************************************************************************//

    /**
     * 获取保存的观看视频进度数据
     *
     * @return
     */
    public static int getVideoProgress() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(SAVE_VIDEO_PROGRESS, 0);
    }

    /**
     * 签到标记
     */
    private final static String SIGNIN_DATE = "signin_date";

    /**
     * 保存签到时间
     */
    public static void setSigninDate() {
        // Stores today's date from Utils.getNowDate; getSignDate returns "" before the first
        // sign-in.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(SIGNIN_DATE, Utils.getNowDate());
        editor.commit();
    }

    /**
     * 获取签到时间
     */
    public static String getSignDate() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(SIGNIN_DATE, "");
    }

    private final static String LUCKY_AUTO = "lucky_auto_";

    public static void setLuckyAuto(int num) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(LUCKY_AUTO, num);
        editor.commit();
    }

    /**
     * Returns 2 when nothing has been saved.
     */
    public static int getLuckyAuto() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(LUCKY_AUTO, 2);
    }

    private final static String NEXT_LOOK = "next_look";

    public static void setNextLook(int num) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(NEXT_LOOK, num);
        editor.commit();
    }

    /**
     * Returns 0 when nothing has been saved.
     */
    public static int getNextLook() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(NEXT_LOOK, 0);
    }

    private final static String STEP_NUM = "step_num";

    /**
     * Keeps a single "date,count" string for the current day. If the stored date equals today, num
     * is added to the stored count; a different date or a value without exactly two parts starts
     * over with num. Example: stored "<today>,120" and num 30 gives "<today>,150", and stored
     * "<earlier>,120" gives "<today>,30".
     */
    public static void setStepNum(int num) {
        String stepNum = getStepNum();
        String save = "";
        if (TextUtils.isEmpty(stepNum)) {
            save = Utils.getNowDate() + "," + num;
        } else {
            String[] strings = stepNum.split(",");
            if (strings.length == 2) {
                if (TextUtils.equals(strings[0], Utils.getNowDate())) {
                    // Integer.valueOf throws NumberFormatException if the stored count is not a
                    // number; the sum is plain int addition.
                    num += Integer.valueOf(strings[1]);
                    save = Utils.getNowDate() + "," + num;
                } else {
                   save = Utils.getNowDate() + "," +num;
                }
            } else {
                save = Utils.getNowDate() + "," + num;
            }
        }
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putString(STEP_NUM, save);
        editor.commit();
    }

    /**
     * The raw "date,count" string, or "" before the first setStepNum.
     */
    public static String getStepNum() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(STEP_NUM, "");
    }

    //********************************年龄，性别，体重，身高*****************************************//

    private static final String AGE_s = "Age_s";

    /**
     * saveUserInfo writes the raw age string here; it is read back with an empty default.
     */
    public static void setAgeDate(String ageDate) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(AGE_s, ageDate);
        editor.commit();
    }

    public static String getAgeDate() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(AGE_s, "");
    }

    private static final String GENDER_s = "gender_s";

    /**
     * Holds the gender label chosen in saveUserInfo, not the numeric value used by getGender.
     */
    public static void setGenderDate(String gender) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(GENDER_s, gender);
        editor.commit();
    }

    public static String getGenderDate() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(GENDER_s, "");
    }

    private static final String Weight_S = "Weight_s";

    /**
     * Holds text with the unit appended by saveUserInfo, e.g. "60kg".
     */
    public static void setWeightDate(String weight) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(Weight_S, weight);
        editor.commit();
    }

    public static String getWeightDate() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(Weight_S, "");
    }

    private static final String Height_S = "Height_s";

    /**
     * Holds text with "cm" appended by saveUserInfo.
     */
    public static void setHeightDate(String data) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(Height_S, data);
        editor.commit();
    }

    public static String getHeightDate() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(Height_S, "");
    }

    private static final String bmi_s = "bmi_s";

    /**
     * Stored and returned as given text, with an empty default.
     */
    public static void setBMIDDate(String data) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(bmi_s, data);
        editor.commit();
    }

    public static String getBMIDate() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(bmi_s, "");
    }

    //********************************年龄，性别，体重，身高*****************************************//

    private static final String Random = "Random";

    /**
     * Stored and returned as given text under the key "Random".
     */
    public static void setRandom(String data) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(Random, data);
        editor.commit();
    }

    public static String getRandom() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(Random, "");
    }

    private static final String SIGN_SESSIONID = "sign_sessionid";

    /**
     * Stored as given, with no cache; getSignSessionId returns "" until a value is saved.
     */
    public static void setSignSesstionId(String data) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(SIGN_SESSIONID, data);
        editor.commit();
    }

    public static String getSignSessionId() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(SIGN_SESSIONID, "");
    }

    private final static String IS_FIRST_LOGIN_DIALOG = "is_first_login_dialog";

    /**
     * Unlike most first-time flags in this class, this defaults to false, so it reads true only
     * after true has been written.
     */
    public static void setFirstLoginDIalog(boolean isFirst) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_LOGIN_DIALOG, isFirst);
        editor.commit();
    }

    public static boolean getIsFirstLoginDialog() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_FIRST_LOGIN_DIALOG, false);
    }

    private final static String UUID = "UUID";

    /**
     * The default is a fresh random UUID generated on every call, but it becomes the result only
     * when nothing is stored. Writing the result back each time means the first call persists it
     * and later calls rewrite the same value, so the id stays stable per install.
     */
    public static String getUUid() {
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        String uuid = sharedPreferences.getString(UUID, java.util.UUID.randomUUID().toString());
        setUUid(uuid);
        return uuid;
    }

    public static void setUUid(String uuid) {
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putString(UUID, uuid);
        editor.commit();
    }

    //************************************************************************************//
    private final static String saveSettingFlag = "saveSettingFlag";

    /**
     * Stores the flag int as given; getSettingFlag returns 16 when nothing is saved.
     */
    public static void saveSettingFlag(int flag) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putInt(saveSettingFlag, flag);
        editor.commit();
    }

    public static int getSettingFlag() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getInt(saveSettingFlag, 16);
    }

    private final static String LAT = "lat";

    /**
     * Cache first, then the stored latitude, with "" as the final default.
     */
    public static String getLat() {
        String lat = Param.lat;
        if (TextUtils.isEmpty(lat)) {
            lat = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(LAT, "");
        }
        return lat;
    }

    /**
     * Empty input clears the cache but leaves the stored latitude as the fallback.
     */
    public static void setLat(String lat) {
        Param.lat = TextUtils.isEmpty(lat) ? "" : lat;
        if (!TextUtils.isEmpty(Param.lat)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(LAT, Param.lat);
            editor.commit();
        }
    }

    private final static String LON = "lon";

    public static String getLon() {
        String lon = Param.lon;
        if (TextUtils.isEmpty(lon)) {
            lon = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(LON, "");
        }
        return lon;
    }

    /**
     * Same empty-skips-write rule as setLat.
     */
    public static void setLon(String lon) {
        Param.lon = TextUtils.isEmpty(lon) ? "" : lon;
        if (!TextUtils.isEmpty(Param.lon)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(LON, Param.lon);
            editor.commit();
        }
    }

    private final static String CITY = "city";

    public static String getCity() {
        String city = Param.city;
        if (TextUtils.isEmpty(city)) {
            city = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(CITY, "");
        }
        return city;
    }

    /**
     * Same rule: only a non-empty city is stored.
     */
    public static void setCity(String city) {
        Param.city = TextUtils.isEmpty(city) ? "" : city;
        if (!TextUtils.isEmpty(Param.city)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(CITY, Param.city);
            editor.commit();
        }
    }

    private final static String LOCATION_TYPE = "location_type";

    public static String getLocationType() {
        String locationType = Param.locationType;
        if (TextUtils.isEmpty(locationType)) {
            locationType = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(LOCATION_TYPE, "");
        }
        return locationType;
    }

    /**
     * Only a non-empty location type is cached and stored.
     */
    public static void setLocationType(String locationType) {
        Param.locationType = TextUtils.isEmpty(locationType) ? "" : locationType;
        if (!TextUtils.isEmpty(Param.locationType)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(LOCATION_TYPE, Param.locationType);
            editor.commit();
        }
    }

    private final static String DISTRICT = "District";

    public static String getDistrict() {
        String district = Param.district;
        if (TextUtils.isEmpty(district)) {
            district = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(DISTRICT, "");
        }
        return district;
    }

    /**
     * Only a non-empty district is stored; an empty one falls back to the stored value.
     */
    public static void setDistrict(String district) {
        Param.district = TextUtils.isEmpty(district) ? "" : district;
        if (!TextUtils.isEmpty(Param.district)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(DISTRICT, Param.district);
            editor.commit();
        }
    }

    private final static String STREET = "street";

    public static String getStreet() {
        String street = Param.street;
        if (TextUtils.isEmpty(street)) {
            street = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(STREET, "");
        }
        return street;
    }

    /**
     * Same rule for the street.
     */
    public static void setStreet(String street) {
        Param.street = TextUtils.isEmpty(street) ? "" : street;
        if (!TextUtils.isEmpty(Param.street)) {
            Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
            editor.putString(STREET, Param.street);
            editor.commit();
        }
    }

    /**
     * 当天日期
     */
    private final static String TODAY_DATE = "today_date";

    /**
     * Stores today's date from Utils.getNowDate; getDate returns "" before the first save.
     */
    public static void saveDate() {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(TODAY_DATE, Utils.getNowDate());
        editor.commit();
    }

    public static String getDate() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(TODAY_DATE, "");
    }

    /**
     * 保存是否第一次登陆
     */
    private final static String IS_FIRST_LOGIN = "is_first_login";

    /**
     * Only ever writes false, so getIsLogin is true until the first call and false afterwards;
     * nothing in this class sets it back.
     */
    public static void setIsLogin() {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_LOGIN, false);
        editor.commit();
    }

    public static boolean getIsLogin() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_FIRST_LOGIN, true);
    }

    private final static String SPLASH_INVREVAL = "splash_intreval";

    /**
     * 保存间隔时间
     *
     * @param time
     */
    public static void setSplashInvreval(long time) {
        // A zero interval becomes 10, the same value the getter returns when nothing is stored;
        // negative values are stored as given.
        if (time == 0) {
            time = 10;
        }
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putLong(SPLASH_INVREVAL, time);
        editor.commit();
    }

    public static long getSplashInvreval() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getLong(SPLASH_INVREVAL, 10);
    }

    private final static String SAVE_CITY = "collect_city";

    /**
     * Serialised with Utils.list2String and parsed back with Utils.str2listObj in getCollectCity.
     */
    public static void saveCollectCity(List<WeatherCityEntity> cityList) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(SAVE_CITY, Utils.list2String(cityList));
        editor.commit();
    }

    /**
     * Returns null rather than an empty list when nothing is stored.
     */
    public static List<WeatherCityEntity> getCollectCity() {
        String value = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(SAVE_CITY, "");
        if (!TextUtils.isEmpty(value)) {
            return Utils.str2listObj(value, WeatherCityEntity.class);
        }
        return null;
    }
    //************************************************广告****************************************************************//

    private final static String IS_SHOW_ACTIVITY = "is_show_activity";

    /**
     * 保存活动已展示
     */
    public static void setIsActivity() {
        // Writes false; getIsActivity defaults to true, so it reads true only until this has run
        // once.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_SHOW_ACTIVITY, false);
        editor.commit();
    }

    public static boolean getIsActivity() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_SHOW_ACTIVITY, true);
    }

    private final static String IS_FIRST_NEWS_PAGE_DETAIL = "is_first_news_page_details";

    /**
     * 保存是否第一次进入新闻详情页面
     */
    public static void setIsFirstNewsPageDetails() {
        // One-way flag: only false is written, and the getter defaults to true.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_NEWS_PAGE_DETAIL, false);
        editor.commit();
    }

    public static boolean getIsFirstNewsPageDetails() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_FIRST_NEWS_PAGE_DETAIL, true);
    }

    private final static String IS_FIRST_VIDEO_PAGE = "is_first_video_page";

    /**
     * 保存是否第一次进入视频页面
     */
    public static void setIsFirstVideoPage() {
        // One-way flag like the others nearby: true until this runs once.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_VIDEO_PAGE, false);
        editor.commit();
    }

    public static boolean getIsFirstVideoPage() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_FIRST_VIDEO_PAGE, true);
    }

    private final static String IS_FIRST_VIDEO = "is_first_video";

    /**
     * 保存是否第一次观看视频
     */
    public static void setIsFirstVideo() {
        // One-way flag: true until this runs once.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_VIDEO, false);
        editor.commit();
    }

    public static boolean getIsFirstVideo() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_FIRST_VIDEO, true);
    }

    private final static String IS_FIRST_NEWS_PAGE = "is_first_news_page";

    /**
     * 保存是否第一次进入新闻页面
     */
    public static void setIsFirstNewsPage() {
        // One-way flag: true until this runs once.
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_NEWS_PAGE, false);
        editor.commit();
    }

    public static boolean getIsFirstNewsPage() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getBoolean(IS_FIRST_NEWS_PAGE, true);
    }

    private final static String TRACK_ID = "track_id";

    /**
     * 保存TRACKID
     *
     * @param trackId
     */
    public static void setTrackId(Long trackId) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        // trackId is unboxed, so a null argument throws NullPointerException. setTerminalId has
        // the same precondition.
        editor.putLong(TRACK_ID, trackId);
        editor.commit();
    }

    /**
     * 获取TRACKID
     *
     * @return TrackId
     */
    public static long getTrackId() {
        // Returns 0 when no track id has been saved.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getLong(TRACK_ID, 0);
    }

    /**
     * 保存TERMINAL ID
     *
     * @param terminalId
     */
    public static void setTerminalId(Long terminalId) {
        Editor editor = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).edit();
        editor.putLong(TERMINAL_ID, terminalId);
        editor.commit();
    }

    private final static String TERMINAL_ID = "terminalId";

    /**
     * 获取TERMINAL ID
     *
     * @return TERMINAL ID
     */
    public static long getTerminalId() {
        // Returns 0 when no terminal id has been saved.
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getLong(TERMINAL_ID, 0);
    }


    //***********首页模块----最近访问

    public static void addHistoryList(String key, HistoryImgResult address) {
        // Prepends the entry to the list stored under the caller-chosen key in USER_SETTING, with
        // no duplicate check. When more than 50 entries are stored the last is removed first, so
        // the list settles at 51 entries. The key shares the file with every other setting here,
        // so it must not match any of the constants above.
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        List<HistoryImgResult> list = getHistoryList(key);
        if (list.size() > 50) {
            list.remove(list.get(list.size() - 1));
        }
        list.add(0, address);

        editor.putString(key, new Gson().toJson(list));
        editor.commit();
    }

    /**
     * Returns a new empty ArrayList when nothing is stored under the key; otherwise Gson parses
     * the JSON.
     */
    public static ArrayList<HistoryImgResult> getHistoryList(String key) {
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(key, "");
        ArrayList<HistoryImgResult> tableList = new ArrayList<HistoryImgResult>();
        if ("" == json) {
            return tableList;
        }
        //把JSON数据转换成List
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which type erasure
        // would lose with ArrayList.class, so Gson builds HistoryImgResult objects.
        Type type = new TypeToken<ArrayList<HistoryImgResult>>() {
        }.getType();
        tableList = gson.fromJson(json, type);
        return tableList;
    }

    private final static String OAID = "oaid";

    /**
     * Returns "" until setOaid has stored a value.
     */
    public static String getOaid() {
        return AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE).getString(OAID, "");
    }

    /**
     * Stores the value as given, with no cache and no emptiness guard.
     */
    public static void setOaid(String oaid) {
        SharedPreferences sharedPreferences = AppliContext.get().getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putString(OAID, oaid);
        editor.commit();
    }
}
