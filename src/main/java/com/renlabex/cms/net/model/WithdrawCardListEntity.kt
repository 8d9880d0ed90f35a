/*
 * Holds two nullable lists of withdraw cards, commonList and newList.
 */
package com.renlabex.cms.net.model

class WithdrawCardListEntity {
    var commonList: List<WithdrawCardEntity>? = null
    var newList: List<WithdrawCardEntity>? = null
}
