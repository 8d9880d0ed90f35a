/*
 * Mutable holder for a withdrawal result; only reason may be null.
 */
package com.renlabex.cms.net.model

class WithdrawResultEntity{
    var cash:Float = 0f
    var status:String = ""
    var wdStatus:String = ""
    var reason:String? = ""
}
