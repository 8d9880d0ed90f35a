package com.renlabex.cms.net.model

/**
 * 优惠券实体
 */
class CouponEntity {
    /** 优惠券 id */
    var id: String = ""
    /** 优惠券减免金额 */
    var amount: Float = 0f
    /** 优惠券名称 */
    var typeName: String = ""
    /** 优惠券使用描述 */
    var useDesc: String = ""
    /** 优惠券倒计时（秒） */
    var countDownSecond: Long = 0
    /** 优惠券背景图 url */
    var bgUrl: String = ""
    var bgShadowUrl: String = ""
    /**
     * Held as text rather than a number, so compare it as a string.
     */
    var status: String = ""

}
