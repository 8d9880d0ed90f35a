/*
 * Withdraw configuration made up of text fields, per-channel lists of float values and an array of
 * type codes.
 */
package com.renlabex.cms.net.model

class WithdrawEntity{
    var title:String?=null
    var desc:String?=null
    var alipay_name:String?=null
    var alipay_account:String?=null
    var wechatCfg: List<Float>? = null
    var qqCfg: List<Float>? = null
    var phoneCfg: List<Float>? = null
    var alipayCfg: List<Float>? = null
    /**
     * The array elements are themselves nullable, so each entry needs its own null check.
     */
    var typeList: Array<Int?>? = null
    var id = 0
    var subDesc:String?=null
}
