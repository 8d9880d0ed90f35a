/*
 * Mutable data holder for the initial configuration, built with no arguments and then filled field
 * by field. Most properties are nullable. The string properties start as "", and the nested-object
 * properties start as null. Nested classes group related values: WebUrl holds string addresses,
 * Switch holds integer flags, Config wraps two WxConfig status holders plus text, and SlotIds
 * holds string ids. The Config type is shared by image_url, config and pay_config. Nothing here is
 * computed or checked, so callers must null-check every object-typed property before reading into
 * it.
 */
package com.renlabex.cms.net.model.data

import com.renlabex.cms.net.model.GlobalConfig

class NovelInitEntity {
    /**
     * These strings default to "" but their types still allow null, so an assigned null is not
     * replaced by the default.
     */
    var help: String? = ""
    var aboutUs: String? = ""
    var bannerSlotId: String? = ""
    var agreement: String? = ""
    var cate: String? = ""
    var big_award: String? = ""
    var welfareCenterUrl: String? = ""
    var coinUrl: String? = ""
    /**
     * Unlike the plain strings above, h5_url starts as null, so reading any address on it needs a
     * null check first.
     */
    var h5_url: WebUrl? = null

    var activity: Activity? = null
    var switch: Switch? = null

    /**
     * image_url uses the same Config type as config and pay_config below; all three are separate
     * instances when assigned.
     */
    var image_url: Config? = null

    var newHelpUS: String? = ""
    var inviteUrl: String? = ""
    var slotIds: SlotIds? = null

    var config: Config? = null
    var pay_config: Config? = null

    var lua: String? = ""
    var md5: String? = ""

    var global_config: GlobalConfig? = null
    /**
     * Several names here (aboutUs, welfareCenterUrl, coinUrl, inviteUrl) repeat top-level
     * properties; they are independent fields, so setting one never updates the other.
     */
    class WebUrl {
        var share_invite: String? = "" //邀请说明
        var matters_need: String? = "" //用文档
        var health_report: String? = "" //健康测评
        var health_history_report: String? = "" //测评历史记录
        var about_us: String? = "" //关于我们
        var user_level: String? = "" //等级
        var task_hall: String? = "" //任务大厅
        var task_center: String? = "" //赚更多金币
        var glod_detail: String? = "" //金币明细
        var change_detail: String? = "" //兑换明细
        var walking_description: String? = "" //每日微步说明
        var activity_center: String? = "" //活动中心
        var individuation: String? = ""
        var video: String? = "" //幸运金币入口跳转的视频下载链接
        var user_agreement: String? = "" //用户协议
        var share_ad_desc: String? = "" // 分享广告奖励说明
        var phoneLogin: String? = "" // 手机号一键登录
        var read_help: String? = "" // 看书赚钱说明
        var expect_award: String? = "" //  预期奖励说明
        var invite_help: String? = "" // 邀进伙伴说明
        var super_team: String? = "" // 超级伙伴说明
        var awardHelpUrl: String? = ""

        var welfareCenterUrl: String? = "" // 福利中心

        var pointsEarned: String? = "" // 积分赚取说明


        var wx_share: String? = ""//分享
        var about: String? = ""//关于我们
        var aboutUs: String? = ""

        var Refundurl: String? = ""//退款说明
        var invite: String? = ""//邀请说明
        var pay: String? = ""//会员说明
        var privacy: String? = ""//隐私协议
        var user: String? = ""//用户服务协议
        var FeedBackUrl: String? = ""
        var MakeMoneyUrl: String? = ""//赚钱攻略
        var CommonProblemsUrl: String? = ""//常见问题
        var taskDetailsUrl: String? = ""//任务详情
        var ActivityRulesUrl: String? = ""//活动规则
        var onlineService: String? = ""//在线客服
        var achievementUrl: String? = ""//成就页面
        var coinUrl: String? = ""//H5赚钱页面地址
        var tutorial: String? = ""//新手教程
        var makingMoneyUrl: String? = ""//快速赚钱说明
        var downloadUrl: String? = ""//下载中心
        var tipsUrl: String? = ""//微赚活动规则
        var inviteUrl: String? = ""//邀请介绍页面

    }

    /**
     * Unlike WebUrl, these strings are non-null, so they can be read directly without a null
     * check.
     */
    class Activity {
        var title: String = ""
        var banner_img: String = ""
        var activityurl: String = ""
    }

    //0代表关闭1代表开
    class Switch {
        /**
         * All flags are non-null Ints.
         */
        var fex: Int = 0//首页游戏保皇力量功能是否展示0代表关闭1代表开
        var isFree: Int = 0//免费书籍：0  关闭免费章节  1开启免费章节
        var ishomepay: Int = 0//首页头部是否打开
        var task_tab_switch: Int = 0//看书赚钱页面是否显示
        var price_draw_switch: Int = 0//幸运大家赢可以提现
        var first_open_navigate: Int = 0//首次跳转页
        var copythat: Int = 0
        var home_today_data_switch: Int = 0 //头条显示今日明细开关
        var wd_agreement_selected: Int = 0 //username与pwd模式，微多协议勾选状态
        var tourist_login: Int = 0 //启动游客登录
        /**
         * This is the only flag that starts at 1 instead of 0.
         */
        var superMasterTab: Int = 1 //超级伙伴
    }

    /**
     * The same type is used for both wx and ali in Config. Status is nullable even though it
     * starts at 0.
     */
    class WxConfig {
        var status: Int? = 0
    }

    class Config {
        var wx: WxConfig? = null
        var ali: WxConfig? = null

        var new_user_pop: String? = ""
        var couponTitle: String? = ""
        var wx_config_text: String? = ""
    }

    /**
     * bannerSlotId here is separate from the top-level bannerSlotId property.
     */
    class SlotIds {
        var bannerSlotId: String? = ""
        var manSlotId: String? = "" //男生广告id
        var womanSlotId: String? = "" //女生广告id
        var baoPingSlotId: String? = "" //暂停广告id
        var collectSlotId: String? = "" //收藏广告id
        var kaipinSlotId: String? = ""//开屏广告id
        var detailSlotId: String? = ""//详情广告id
    }
}
