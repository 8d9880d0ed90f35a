package com.renlabex.cms.net.model

class SlotEntity {
    //cash          float    当前可用现金
    //coins        int      当前用户可用金币数
    //resultNumArray 拉霸结果
    var cash :Float= 0f
    var resultNumArray: List<Int>? = null
    var coins: Int? = 0
    /**
     * Runs once at construction, so it stays 0 even if coins is set later to 50.
     */
    var availableCoins: Int? = coins
}
