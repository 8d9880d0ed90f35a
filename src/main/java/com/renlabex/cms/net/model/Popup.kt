package com.renlabex.cms.net.model

/**
 * 阅读赛，弹起答题
 */
class Popup {

    var matchName: String = ""//比赛名字
    /**
     * coins is a String and must be parsed before any arithmetic.
     */
    var coins: String = ""//答题奖励

}
