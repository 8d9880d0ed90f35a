/*
 * Groups an optional list of ProductDetail goods, an optional list of PayType options and a
 * string. Both lists stay null until assigned.
 */
package com.renlabex.cms.net.model.mylove

import com.renlabex.cms.net.model.CouponEntity

class MemberEntity {
    var goodsList : List<ProductDetail>? = null
    var payTypeList : List<PayType>? = null
    var couponStr : String = ""

    /**
     * Nested rather than inner, so it can be created without a MemberEntity. Its amounts are kept
     * as strings.
     */
    class ProductDetail {
        var cash : String = ""
        var fen : String = ""
        var goodsId : String = ""
        var name : String = ""
        var leftTopIconUrl : String = ""
        var redBgStr : String = ""
        var greyBgStr : String = ""
        var voucher : CouponEntity? = null
    }

    class PayType {
        var id : Int? = 0
        var name : String = ""
        var randomReduce : Boolean? = false
    }
}
