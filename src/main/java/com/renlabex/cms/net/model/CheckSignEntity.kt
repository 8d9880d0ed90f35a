package com.renlabex.cms.net.model

class CheckSignEntity {
    /**
     * dayList starts null and is mutable.
     */
    var dayList: MutableList<Sign>? = null
    var continueNum: Int? = 0
    var sessionId: String? = ""
    var coins:Int? = 0 //双倍金币
    var coinMultiple: Int? = 0 //1 单倍 2：翻倍,3三倍
    var coinMultipleStr: String? = "" //第三天意外不正常 的字符串
    /**
     * Starts at 1 (signed in), unlike the other ints here.
     */
    var todayIsSignin: Int? = 1 //	当日是否签到，1为签到 0为未签到


    // "day": 1,
    //      "type": 1,//	类型：1的时候是金币，4是服饰碎片 8是物品
    //      "isSign": 0
    class Sign {
        var day: Int? = 0
        var isSign: Int? = 0
        var coins: Int? = 0
        var type: Int? = 0
    }

}
