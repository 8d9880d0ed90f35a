package com.renlabex.cms.net.model

class NewsChannelEntity {

    var id: String = ""//顶部频道Id，传给文章
    var name: String = ""//频道名字
    /**
     * Unlike id and name, url defaults to null, not empty.
     */
    var url: String? = null//频道图标Url
    var redPacketNum: Int = 0//红包倒计数

    var isSelect: Boolean = false//是否选中
    var tabType: Int = 0//依据获取频道时的tab获取
    var type: Int = 0//1频道，0首页

    var channel: String? = null

}
