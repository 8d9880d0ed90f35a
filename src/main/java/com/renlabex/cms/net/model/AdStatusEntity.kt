package com.renlabex.cms.net.model

/**
 * All fields are nullable, so readers must handle null.
 */
class AdStatusEntity {
    var delay: Int?= 0 //关闭按钮展示秒数?
    var time_trigger: Int?= 0 //是否开启滑动弱提示
    var sid: Int?= 0 //广告位sid
    var status: Int?= 0 //广告状态
    var alertRenderType: Int? = 0 //弱提示的推荐方式
    var alert: String? = "" //控制弱提示文案
    var adSign: String? = ""     //广告标识
    var redirect_reset: Int? = 0 //重定向重置开关  0不刷新  1刷新
}
