package com.renlabex.cms.router

import android.content.Intent

/**
 * Each method names its URI through RounterUri, kept at runtime for reflection.
 */
interface RounterApi {
    @RounterUri(value = "kandian://activity")
    fun getIntentActivity(): Intent

    /**
     * 老虎机
     */
    @RounterUri(value = "kandian://slotmachine")
    fun getIntentSlot(): Intent

    /**
     * 视频
     */
    @RounterUri(value = "kandian://video")
    fun getIntentRewardVideoPage(@RounterParam("slot_name") slot_name: String): Intent

    @RounterUri(value = "kandian://login")
    fun getIntentActivityLogin(): Intent


    /**
     * H5
     */
    @RounterUri(value = "kandian://web")
    fun getIntentWeb(@RounterParam("url") url: String): Intent

    /**
     * Shares its URI with the one-argument overload, adding a "title" parameter beside "url".
     */
    @RounterUri(value = "kandian://web")
    fun getIntentWeb(@RounterParam("url") url: String, @RounterParam("title") title: String): Intent
}
