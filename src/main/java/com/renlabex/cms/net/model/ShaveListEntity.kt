/*
 * Carries a list of scratch-card items with a shared countdown and reward total. Each item is
 * Serializable, and most of its fields are nullable strings, including the win flag, where 1 means
 * no and 2 means yes.
 */
package com.renlabex.cms.net.model

import java.io.Serializable

//刮刮乐 列表数据
class ShaveListEntity{

    var list: List<ShaveEntity>? = null
    var countdownSecond: Int? = 0
    var rewardCoins: Int? = 0

    class ShaveEntity : Serializable {
        var id: String? = ""
        var title: String? = ""
        var image: String? = ""

        // 图标
        var icon: String? = ""
        /**
         * The list starts as null, while icon starts as an empty string.
         */
        var iconList: List<String>? = null
        //奖励金币
        var rewardStr: String? = ""
        //金币
        var rewardCoins: String? = ""
        //再来一次消耗金币
        var againRewardCoins: String? = ""
        
        //0-代表金币
        var type: String? = ""
        //是否中奖:1-否；2-是
        var isWin: String? = ""
        //是否需要激励视频
        var isShowAwardVideo: String? = ""
        //点击刮刮乐后的状态
        var status: Int? = 0
        //当锁定的时候 代表需要 多少金币才可以解锁
        var lockReason: String? = ""
    }

}
