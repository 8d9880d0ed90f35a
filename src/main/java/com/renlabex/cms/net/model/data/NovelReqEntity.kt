/*
 * Serializable holder of payment order request fields; payType is an Int, while totalFee and
 * showPrice are strings.
 */
package com.renlabex.cms.net.model.data

import java.io.Serializable

class NovelReqEntity : Serializable {
    var payType: Int? = 0
    var pkg: String? = ""
    var goodsId: String? = ""
    var orderType: String? = ""
    var body: String? = ""
    var subject: String? = ""
    var totalFee: String? = ""
    var showPrice: String? = ""
}
