package com.renlabex.cms.net.model

/**
 * 全局配置信息实体模型
 */
class GlobalConfig {

    /** 默认显示 App 中，底部的 tabBar */
    var default_tab: String = ""
    /** 约束阅读奖励文案 */
    var novel_read_award_desc: String = ""
    /** 仿抖音微信名 */
    var wxName: String = ""
    /** 是否强制登录，默认不强制，代审用强制登录方式 */
    var force_login: Int = 0
    /** 签到打开状态 */
    var home_signin: Int = 0
    /** 提现到看点账户还是微信账户 */
    var to_kandian_withdraw: Int = 0
    /** 配置开屏广告间隔 */
    var splash_intreval: Long = 0
    /** 设置推送透传权限 */
    var pushUserAccount: String? = ""
    /**
     * Defaults to null, not an empty list, so null-check before reading images.
     */
    var first_login_img: List<String>? = null
    /**
     * Also defaults to null, so callers must check it before reading ad settings.
     */
    var ad_sdk_cfg: AdSdkCfg? = null
}
