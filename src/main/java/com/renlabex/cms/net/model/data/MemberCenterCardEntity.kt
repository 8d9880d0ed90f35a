/*
 * Card model whose constructor copies eight values into nullable properties; coins, list and hide
 * keep their defaults until set afterward.
 */
package com.renlabex.cms.net.model.data

class MemberCenterCardEntity(title: String,fenPrice: String,nowPrice: String,originPrice: String,isShowDesc:Boolean,desc:String,goodsId:String,orderType:String){
    var title: String? = ""
    var fenPrice: String? = ""
    var nowPrice: String? =  ""
    var originPrice: String? =  ""
    var desc: String? = ""
    var goodsId: String? =  ""
    var orderType: String? = ""
    var coins: Int? = 0
    var isShowDesc = false
    /**
     * Nested cards of the same type; null when there are none.
     */
    var list:List<MemberCenterCardEntity>? = null
    var hide = false
    /**
     * Runs after the property initializers, so each constructor argument replaces its default.
     */
    init {
        this.title = title
        this.fenPrice = fenPrice
        this.nowPrice = nowPrice
        this.originPrice = originPrice
        this.isShowDesc = isShowDesc
        this.desc = desc
        this.goodsId=goodsId
        this.orderType = orderType
    }
}
