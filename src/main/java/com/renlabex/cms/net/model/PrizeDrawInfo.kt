package com.renlabex.cms.net.model

class PrizeDrawInfo {

    var leftAwardNum: Int = 0//剩余奖励数
    var countDownSecond: Long = 0//下一次倒计时, 循环
    var totalPrizeDrawNum: Int = 0//当天已抽取数
    var threeTimesCardNum: Int = 0//卡片三倍数量
    var autoTurn: Int = 0//刮卡，缺省时0不显示进度
    /**
     * Null, not empty, when absent; check before iterating.
     */
    var stepPrizeDrawList: List<PrizeDrawList>? = null

}
