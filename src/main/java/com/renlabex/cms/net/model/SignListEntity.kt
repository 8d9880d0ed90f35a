/*
 * Holds sign-in state and a list of per-day entries. The outer flags are nullable Ints, but the
 * per-day flags are strings such as 0 or 1.
 */
package com.renlabex.cms.net.model

class SignListEntity {


    var dayList: List<SignData>? = null

    var status: Int? = 0//0表示可签到 1表示签到成功
    var continueNum: Int? = 0//连续签到几天
    var continuousAwardDayNum: Int? = 0//这次连续签到获得的金币数
    var nextContinuousAwardDay: Int? = 0//再签到可以获得更多金币的进度
    var sid: String? = "" //服务器返回的id，用于双倍领取

    class SignData {

        var isCanDoubling: Int = 0//是否可以双倍领取1可0不可

        var day: String = ""
        var isSign: String = "" //0表示没有签到  1表示签到过了
        var coins: String = ""
        var type: String = ""
        var isToday: String = "" //0表示不是今天  1表示今天
        var dayInWeek: String = ""
    }

}
