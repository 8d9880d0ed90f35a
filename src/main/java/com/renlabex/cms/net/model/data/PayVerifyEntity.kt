/*
 * Holds the two string status fields of a payment check, both starting empty.
 */
package com.renlabex.cms.net.model.data

class PayVerifyEntity {
    var status: String = ""
    var payStatus: String = ""
}
