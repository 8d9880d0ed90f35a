/*
 * Has the same numeric and text fields as WithdrawCardEntity's core, but cash is a Float and coins
 * an Int instead of strings.
 */
package com.renlabex.cms.net.model

class WithdrawNumEntity {
    var id: Int? = 0
    var cash: Float? = 0f
    var coins: Int? = 0
    var type: Int? = 0
    var canWd: Int? = 0
    var currentProgress: Int? = 0
    var totalProgress: Int? = 0
    var desc: String? = ""
    var reason: String? = ""
}
