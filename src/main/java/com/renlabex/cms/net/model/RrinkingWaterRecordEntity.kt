/*
 * Holds a check-in record split into morning, noon, afternoon and night lists plus a flat list.
 * Each item carries id, title and status strings.
 */
package com.renlabex.cms.net.model

class RrinkingWaterRecordEntity {

    var countDownSecond: Int? = 0
    var nextCheckInTime = ""
    var canCheckInNum: String = "" //当前时段可打卡的次数

    var morning: List<Entity>? = null
    var afternoon: List<Entity>? = null
    var noon: List<Entity>? = null
    var night: List<Entity>? = null
    var entitys: List<Entity>? = null

    class Entity {
        var id: String = ""
        var title: String = ""
        var status: String = ""

        constructor()

        /**
         * Sets only the title, so id and status stay empty strings.
         */
        constructor(title: String) {
            this.title = title
        }
    }
}
