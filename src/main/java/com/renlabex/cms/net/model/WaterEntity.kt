/*
 * Water record with an optional nested Drink section.
 */
package com.renlabex.cms.net.model

class WaterEntity {
    var totalWater: Int? = 0
    /**
     * Copies totalWater's value (0) once at construction, so later changes to totalWater do not
     * update it.
     */
    var todayStep: Int? = totalWater
    var drink: Drink? = null

    class Drink {
        var desc: String? = ""
        var coinCountdown: Int? = 0
        var clockCountdown: Int? = 0
        var buttonText: String? = ""
        var targetType: Int? = 0

    }
}
