package com.renlabex.cms.net.model.data

/**
 * 微信下单结果；wakeup 是调起微信支付（PayReq）的参数
 */
class WeChatPayEntity {
    var wakeup: Wakeup? = null

    /**
     * Field names equal PayReq's; all may be null and are copied into PayReq as they are.
     */
    class Wakeup {
        var appId: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var nonceStr: String? = null
        var timeStamp: String? = null
        var packageValue: String? = null
        var extData: String? = null
        var sign: String? = null
    }
}
