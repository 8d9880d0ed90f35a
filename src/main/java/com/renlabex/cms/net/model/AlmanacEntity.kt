/*
 * Plain holder of almanac fields in which every string starts empty, so reading those fields never
 * yields null.
 */
package com.renlabex.cms.net.model

class AlmanacEntity {
    var fushen: String = ""
    var wuxing: String = ""
    var nongliYear: String = ""
    var chong: String = ""
    var pzbj: String = ""
    var nongliday: String = ""
    var xishen: String = ""
    var day: String = ""
    var emonth: String = ""
    var taishen: String = ""
    var eweek: String = ""
    var jiri: String = ""
    var xiongshen: String = ""
    var shengxiao: String = ""
    var week: String = ""
    var yangli: String = ""
    var caishen: String = ""
    var sha: String = ""
    var month: String = ""
    var star: String = ""
    var zhiri: String = ""
    /**
     * Unlike the string fields, yi, ji and suici default to null, so callers must null-check them
     * before iterating.
     */
    var yi: List<String>? = null
    var year: String = ""
    var jishenyiqu: String = ""
    var ji: List<String>? = null
    var nongli: String = ""
    var suici: List<String>? = null
}
