package com.renlabex.cms.net.model

class PreviewWebEntity {

    var stepCount: Int = 0//步数
    var awardNum: Int = 0//奖励翻倍已完成数
    var totalStepSeconds: Int = 0//总步数持续秒数
    var nextStepSeconds: Int = 0//下个10000步持续秒数
    var loadingText: String = ""//正在统计text
    var stopText: String = ""//未统计text
    /**
     * Pairs with awardNum as completed over maximum, e.g. 2 of 5.
     */
    var awardLimit: Int = 0 //奖励翻倍上限数
}
