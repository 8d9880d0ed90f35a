/*
 * Holds the app's fixed constants alongside mutable static fields that act as an in-memory store
 * for the whole process. Nothing here is persisted, so every field returns to its initializer when
 * the process starts, and values must be written in again before readers see them. The nested
 * Param class groups the common request parameters and config values. The outer fields hold login,
 * message and entry-point data.
 */
package com.renlabex.cms.common;

import com.renlabex.cms.contract.NetConfig;

/**
 * 全局常量和运行时数据
 */
public class Constant {

    /**
     * RxBus 支付结果标记。WeChatPay.result 直接向 "MemberCenterFragment" 发送，所以两者必须相同
     */
    public static final String PAY_RESULT = "MemberCenterFragment";

    /**
     * 微信开放平台 AppID，占位值：发布时填入应用在微信开放平台的 AppID。为空时微信支付提示"暂不支持微信支付"。
     */
    public static String WX_APPID = "YOUR_WX_APPID";

    // 权限页请求码
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    // 登录成功提示语，来自登录接口
    public static String successMsg = "";
    // 1：存在未领取活动
    public static int newAwardFlag = 0;

    // 活动入口（我的页面），来自配置
    public static String activity_url = "";
    /**
     * activity_img and activity_title go with activity_url above and stay empty until something
     * assigns them.
     */
    public static String activity_img = "";
    public static String activity_title = "";

    // 是否有新消息，null 表示未知
    public static Boolean isHasMessage = false;

    // appSecret 的内存缓存（SettingPreference.getAppSecret）
    public static String appSecret = "";

    /**
     * 公共参数和配置的内存缓存，SettingPreference 读写
     */
    public static class Param {
        // 协议地址，配置下发前使用默认地址
        public static String userAgreementUrl = NetConfig.Other.USER_PROTOCOL_URL;
        /**
         * Like userAgreementUrl, this starts from a fixed NetConfig address and changes only when
         * new config is written in; FeedBackUrl has no default and starts empty.
         */
        public static String privacyAgreementUrl = NetConfig.Other.PRIVACY_PROTOCOL_URL;
        public static String FeedBackUrl = "";

        public static String svn = "";
        public static String vendor = "";

        /**
         * These device and app values start empty; this class never reads them from the device, it
         * only holds what other code stores here.
         */
        public static String userAgent = "";
        public static String model = "";
        public static String androidId = "";
        public static String carrier = "";
        public static String w = "";
        public static String h = "";
        public static String device = "";
        public static String imei = "";
        public static String ssid = "";
        public static String imsi = "";
        public static String mac = "";
        public static String ua = "";
        public static String vc = "";
        public static String vn = "";
        public static String ntt = "";
        public static String uid = "";
        public static String appWallAppKey = "";
        public static String slotId = "";
        public static String explainUrl = "";
        public static String md5 = "";
        public static String sec_desc = "";
        public static String token = "";
        public static String manSlotId = "";
        public static String womanSlotId = "";
        public static String baoPingSlotId = "";
        public static String collectSlotId = "";
        public static String welfareCenterUrl = "";
        public static String coinUrl = "";
        public static String helpUrl = "";
        public static String newHelpUS = "";
        public static String detailSlotId = "";
        public static String lat = "";
        public static String lon = "";
        public static String city = "";
        public static String locationType = "";
        public static String district = "";
        public static String street = "";

        /**
         * The primitive fields start at 0 or false, so a read before any write gets those values
         * instead of a null.
         */
        public static long time = 0L;
        public static boolean isShowAd = false;
        public static int novelDuration = 0;
        public static int adDuration = 0;
        public static int gender = 0;
    }
}
