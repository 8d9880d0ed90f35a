/*
 * Carries a description, a cash amount and a coin count, all nullable.
 */
package com.renlabex.cms.net.model

class ChangeCashEntity {
    var desc: String? = ""
    var cash: Float? = 0f
    var coins: Int? = 0
}
