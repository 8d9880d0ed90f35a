package com.renlabex.cms.net.model

class PrizeDrawList {

    var status: Int = 0//目前状态，0-不能领取，1-可领取，2-已领取
    var id: String = ""//刮卡相关id
    var coins: String = ""//奖励金币
    /**
     * The step threshold is a String and must be parsed before comparing.
     */
    var prizeDrawLimit: String = ""//打开卡片步数

}
