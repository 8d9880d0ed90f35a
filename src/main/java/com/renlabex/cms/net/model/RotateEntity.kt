/*
 * Holds the coins won in one draw, kept as a String.
 */
package com.renlabex.cms.net.model

/**
 * 金币商城抽奖
 */
class RotateEntity {

    var times: String = ""//本次抽奖获得金币数

}
