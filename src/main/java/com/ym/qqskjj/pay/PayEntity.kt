/*
 * Describes the payment screen data: a member subtitle and the goods on offer, each with an id, a
 * price as cash and as an integer, a day count and display strings.
 */
package com.ym.qqskjj.pay

/**
 * 支付内容
 */
data class PayEntity(
        val memberSubTitle: String,
        val goodsList: List<GoodsListBean>
){
    data class GoodsListBean(
            /**产品id*/
            val goodsId: Int,
            /**产品价格*/
            val cash: Double,
            /**产品价格*/
            val fen: Int,
            /**天数*/
            val days: Int,
            /**原价*/
            val originalPrice: String,
            /**名称*/
            val name: String,
            /**描述*/
            val desc: String?,
            /**价格描述*/
            val payDesc: String,
            /**按钮文字*/
            val buttonText: String
            )
}
