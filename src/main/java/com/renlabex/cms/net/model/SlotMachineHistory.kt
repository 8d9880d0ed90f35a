/*
 * One history row of string fields; resultNum alone starts as null, not empty.
 */
package com.renlabex.cms.net.model

class SlotMachineHistory {

    var uid: String? =""
    var coins: String? = ""
    var datedate: String? = ""
    var createdAt: String? = ""

    var resultNum: String?=null
    var desc: String?=""
}
