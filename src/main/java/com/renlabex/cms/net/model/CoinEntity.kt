package com.renlabex.cms.net.model

/**
 * 封装用户金币信息实体
 */
class CoinEntity {

    /**
     * Nullable with an empty default, so readers must treat both null and empty as having no
     * token.
     */
    var token: String? = ""

    /** 用户 id */
    var id: String? = ""

    /** 用户可用金币数 */
    var coins: Int = 0

    /** 可兑换为 rmb 的金币数 */
    var availableCoins: Int = 0

    /** 用户现金数 */
    var cash: Float = 0f

    /** 红包金额数 */
    var redPacket: Float = 0f

    /** 红包序号 */
    var redPacketNum: String? = ""

    /** 邀请码 */
    var invite_code: String? = ""

    /** 客户重置密码需要的 sessionId */
    var sessionId: String? = ""

    /** int 签到领取奖励，过度返回 */
    var isExtAward: Int? = 0

    /** 查看视频是否获取新增界面，0不获取，1获取 */
    var status: Int = 0

    var isStop: Int = 0

    /** 领取进度 */
    var progress:Int=0

    /** 领取时间 */
    var seconds:Int=0

    /** 每日任务翻倍的金额接口数据 */
    var extCoins: Int? = 0

    /** 连续几日签到 */
    var continueNum: Int? = 0

    /** 正常签到是否双倍 */
    var coinMultiple: Int? = 0

    /** 正常签到只有签到两次以上才会出现的翻倍文案 */
    var coinMultipleStr: String? = ""

    /** 是否显示连签任务 */
    var isShowContinueTask: String? = ""

    /** 连签任务连续签到的天数 */
    var continueTaskDayNum: Int? = 0

    /** 连签任务完成菜可以提现的金额 */
    var continueTaskCash: String? = ""

    /** 用户当日可获得金币，每日金币任务使用 */
    var todayCoins = 0

    /** 是否显示主页打开因阅读记录金币文案 */
    var showCoinSwitch = 0

    /**
     * These are plain vals, not const, so they cannot be used in annotations, and Java reads them
     * through companion getters. Every code is distinct and they are not in numeric order. A new
     * code must not reuse any existing value.
     */
    companion object {
        // 通过开屏广告激励视频进入的详情页面
        val NEWS_DETAIL_TYPE = 200
        // 新闻详情页面
        val VIDEO_DETAIL_TYPE = 211
        // 外跳页面
        val EXTERNAL_SDK_AD_TYPE = 201
        // 短视频频道
        val SHORT_VIDEO = 256
        // 其他地方进入的短视频频道，查看更多
        val SHORT_VIDEO_ = 258
        // 点击的短视频频道，快滑小窗口
        val SHORT_VIDEO_SHORT = 263
        // 成就首页，金币翻倍
        val ACHIEVEMENT = 267
        //原生广告每日任务领取泡泡红包奖励-3原生广告
        val REWARD_BUBBLES_3 = 268
        //每日任务领取泡泡红包奖励
        val REWARD_BUBBLES = 264
        //原生任务兑换金币
        val REWARD_EXCHANGE = 265
        //短视频频道小窗口金币奖励翻倍
        val REWARD_DOUBLE = 261
        //原生任务奖励翻倍
        val NATIVE_TASK = 266
        //新人0元领的领取奖励翻倍
        val NEW_USER = 269
        //短视频频道，打开短视频点击标题领取金币
        val SHORT_VIDEO_SMALL = 262
        //喝水任务三个click_id
        val DRINK_WATER_REWARD = 282
        val WATER_REPAIR = 278
        //刮刮卡领取之前
        val SCRAPING_CARD = 281
        //领取刮刮卡奖励100%
        val SCRAPING_CARD_REWARD = 280
        //开心消消乐
        val ADD_REWARD = 292
        val ADD_LUCKY_CARD = 293
    }
}
