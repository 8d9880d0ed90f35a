/*
 * Withdraw option card that holds coin and cash amounts as strings, plus text fields and a pair of
 * progress counts.
 */
package com.renlabex.cms.net.model

class WithdrawCardEntity {
    var id: Int? = 0
    var coins: String? = ""
    var cash: String? = ""
    var subTitle: String? = ""
    var type: Int? = 0
    var canWd: Int? = 0
    /**
     * currentProgress and totalProgress are separate values, and nothing here keeps current within
     * total.
     */
    var currentProgress: Int? = 0
    var totalProgress: Int? = 0
    var desc: String? = ""
    var reason: String? = ""
    var content: String? = ""
    var coinsStr: String? = ""


}
