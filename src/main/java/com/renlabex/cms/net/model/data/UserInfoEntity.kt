/*
 * Serializable user profile record of string, numeric and flag fields. The nullable numbers
 * default to 0 but may still be set to null.
 */
package com.renlabex.cms.net.model.data

import java.io.Serializable

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding or removing
 * fields changes it.
 */
class UserInfoEntity : Serializable {
    var uid: String = ""
    var token: String = ""//用户认证
    var nickname: String = ""// 用于显示的name
    var sex: String = ""// 1：男,2：女
    var headImage: String = ""//头像  可空
    var successMsg: String = ""
    var phoneNo: String = ""
    var gaodeTerminalId: Long? = 0L
    var availCoins: Int? = 0//钱
    var coins: Int? = 0// 积分
    var gaodeTrackId: Long? = 0L
    var isTourist: Int? = 0// 1:游客木有手机号码
    var weight: String = ""
    var height: String = ""
    var age: String = "" //例如：0~2岁
    var isMember: Boolean = false// 是否是会员
    var memberType: Int = 0
    var memberEndTime: String = ""// 会员到期时间
    var appIcon: String = ""
    var newAwardFlag: Int = 0// 1：存在未领取活动
    var shareCode: String = ""
}
