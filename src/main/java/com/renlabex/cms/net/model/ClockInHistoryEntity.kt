/*
 * Holds a nullable history list plus takePartInNum, maxCoins and earliest as strings.
 */
package com.renlabex.cms.net.model

class ClockInHistoryEntity {
    var historyList: List<HistoryList>? = null
    var takePartInNum: String = ""
    var maxCoins: String = ""
    var earliest: String = ""
}
