/*
 * Nested wallet summary: top-level coin totals and cash are kept as strings, and awardList groups
 * awards by day. Each day holds its own list of coin entries, and each entry may carry a Database
 * record of timestamp parts. Every field is nullable, so readers must handle null lists and
 * values.
 */
package com.renlabex.cms.net.model

class WalletEntity {
    var todayAwardCoins: String? = ""
    var totalAwardCoins: String? = ""
    var totalConvertCoins: String? = ""
    var availableCoins: String? = ""
    var exchangeRate: String? = ""
    var awardList: List<Entity>? = null
    var cash: String? = ""

    class Entity {
        var dayStr: String? = ""
        var dayTotalCoins: String? = ""
        var coinsList: List<WalletCoinsEntity>? = null
    }

    class WalletCoinsEntity {
        var databaseId: Database? = null
        var id: String? = ""
        var uid: String? = ""
        var coins: String? = ""
        var type: String? = ""
        var ext: String? = ""
        var datadate: String? = ""
        var pkg: String? = ""
        var timestamp: String? = ""
        var suid: String? = ""
    }

    class Database {
        var timestamp: String? = ""
        var machineIdentifier: String? = ""
        var processIdentifier: String? = ""
        var counter: String? = ""
        var date: String? = ""
        /**
         * time is the only numeric field in Database; every other part is a string.
         */
        var time: Long? = 0
        var timeSecond: String? = ""

    }
}
