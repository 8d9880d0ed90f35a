package com.renlabex.cms.net.model

/**
 * Every field has a default, so no constructor arguments are needed.
 */
class ActivityEntity {
    var dayNum = 0 //连续早起打卡天数
    /**
     * The int flags here use 1 for yes and 0 for no.
     */
    var isCanClockIn: Int = 0 //	是否可以打卡 1是 0否
    var isClockIn: String = ""
    var isTakePartInNow: Int = 0 //是否参与本轮活动 1是 0否
    var isTakePartInNext: Int = 0 //是否参与下轮活动 1是 0否
    var nowMatchName = "" //当前活动名称
    var nextMatchName = "" //下一轮活动名称
    var clockInNum: String = ""
    var awardText: String = "" //剩余奖池介绍
    var awardCoins: String = "" //剩余奖池金币
    var coinPool: String = "" //奖池信息
    var clockInEnd: String = "" //打卡结束时间
    var clockInStart: String = "" //打卡开始时间
    var nowTakePartNum: String = ""
    var nextTakePartNum: String = ""

    var countdown: String = ""
    var countdownText: String = "" //	倒计时的文字
    var countdownSecond = 0 //	打卡倒计时秒数
    /**
     * Popup starts null; check it before showing anything.
     */
    var popup: Popup? = null //弹窗类

}
