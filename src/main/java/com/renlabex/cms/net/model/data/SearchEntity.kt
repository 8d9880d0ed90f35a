/*
 * Mutable data holder: a SearchEntity carries a few top-level strings and counters plus an
 * optional list of Detail entries, each bundling text fields, tracking lists and click
 * coordinates. Nothing is computed here.
 */
package com.renlabex.cms.net.model.data

class SearchEntity {
    var total_coins: String = ""
    var award_num: Int? = 0
    var award_limit: Int? = 0
    var stg: String = ""
    var desc: String = ""
    var detail: List<Detail>? = null

    /**
     * Declared inner, so each Detail keeps a reference to an enclosing SearchEntity and can only
     * be constructed through one.
     */
    inner class Detail {
        var url: String = ""
        var title: String = ""
        var type: String = ""
        var alert: String = ""
        var sid: String = ""
        var src: String = ""
        var hot: Int? = 0
        var delay: Int? = 0
        var clk_tracking: List<String>? = null
        var imp_tracking: List<String>? = null
        /**
         * Click and view coordinates are stored as strings, so callers must parse them before any
         * numeric use.
         */
        var clickDownY: String = ""
        var clickUpX: String = ""
        var clickUpY: String = ""
        var clickViewUpY: String = ""
        var clickViewUpX: String = ""
        var clickViewDownY: String = ""
        var clickViewDownX: String = ""
        var jsCode: String = ""
        var ad_width: String = ""
        var ad_height: String = ""
        var clickDownX: String = ""
        var clickId: String = ""
        var deep_url_re: String = ""
    }
}
