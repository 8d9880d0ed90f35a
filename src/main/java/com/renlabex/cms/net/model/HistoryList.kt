package com.renlabex.cms.net.model

class HistoryList {

    var matchName: String = ""//比赛名称
    var type: String = ""//类型
    var status: Int = 0//-2未完赛，赛事预览使用
    /**
     * Non-null Int, so a missing value stays at the default 0.
     */
    var userType:Int = 0//null或0 天天赛，2乐走赛
    var awardCoins: Int = 0//天天赛是赛事奖励金币
    var clockInStatus: Int = 0//乐走赛是打卡 0未打卡，1打卡中，2以打卡
    var coinPool: String? = ""//乐走赛是金币池
    var totalClockInNum: String? = ""

}
