/*
 * Serializable city and weather record with no primary constructor. It is built through one of two
 * secondary constructors: one takes the display name alone, and the other takes the name plus
 * high, low and day code. All other fields keep their defaults until assigned.
 */
package com.renlabex.cms.net.model

import java.io.Serializable

class WeatherCityEntity : Serializable {
    var id: String? = ""
    var belongRegion: String? = ""
    var simpleName: String? = ""
    var showName: String? = ""
    var sort: String? = ""
    var city: String? = ""
    var searchShowName: String? = ""

    var regionPy: String? = ""
    var addTime: String? = ""

    var high: String? = ""
    var low: String? = ""
    var textDay: String? = ""
    var codeDay: String? = ""
    var voiceText: String? = ""
    var status: Int? = 0

    constructor(showName: String?) {
        this.showName = showName
    }

    constructor(showName: String?, high: String?, low: String?, codeDay: String?) {
        this.showName = showName
        this.high = high
        this.low = low
        this.codeDay = codeDay
    }
}
