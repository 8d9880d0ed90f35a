/*
 * Groups one nullable Value per named slot, covering sign-in, bubble, prize draw, reading, video
 * and feed placements. Every field starts as null, so each read must handle an absent slot. The
 * casing of the names is mixed, as in signIn_result next to signin_popup, so code that reads them
 * must use the exact spelling.
 */
package com.renlabex.cms.net.model

class SlotCfg {

    var signin_popup: Value? = null
    var signin_popup_bigimage: Value? = null
    var signin_popup_video: Value? = null
    var signIn_result: Value? = null
    var bubble_popup: Value? = null
    var bubble_popup_video: Value? = null
    var chengjiu_popup_bigimage:Value? = null
    var chengjiu_popup_video:Value? = null

    var prize_draw_video: Value? = null
    var prize_draw_result: Value? = null
    var prize_draw_bottom: Value? = null

    var exciting_video: Value? = null

    var feed: Value? = null

    var splash: Value? = null
    var novel_short_video_feed: Value? = null

    var novel_content_bigimg: Value? = null

    var novel_content_bottom: Value? = null

    var bookrack: Value? = null
    var novel_feed_award_video: Value? = null
    var novel_mini_award_video: Value? = null
    var personal_page_bigimage: Value? = null
    /**
     * The capital V here differs from the lowercase video suffix on the other fields.
     */
    var transform_limit_Video: Value? = null
    var daily_active_bigimage: Value? = null
    var daily_active_video: Value? = null
    var news_content_3img: Value? = null
    var news_content_bigimg: Value? = null
    var novel_time_award: Value? = null
    var new_user_award_bigimage: Value?=null
    var novel_detail: Value?=null
    var mini_video: Value?=null
    var mini_video_list: Value?=null
    var novel_svideos_awardt_video: Value? = null
}
