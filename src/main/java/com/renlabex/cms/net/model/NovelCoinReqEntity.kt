package com.renlabex.cms.net.model

import java.io.Serializable

/**
 * 购买金币，请求
 */
class NovelCoinReqEntity : Serializable {

    var payType: Int? = 0//新: 4  版本号
    var pkg: String? = ""//充值Id
    var orderType: String? = ""//充值类型  ALIPAY 支付宝 WEIXIN 微信
    /**
     * The amount is a String, so nothing here checks it numerically.
     */
    var totalFee: String? = ""//充值金额

}
