/*
 * Models a text result where each words entry also carries a location box of left, top, width and
 * height.
 */
package com.renlabex.cms

import java.io.Serializable

data class HandTextResult(
    val log_id: Long,
    val words_result_num: Int,
    val words_result: List<Words_resultBean>?
) : BaseResult(), Serializable {
    data class Words_resultBean(
        val location: LocationBean,
        val words: String
    ) : Serializable {
        data class LocationBean(
            val width: Int,
            val top: Int,
            val left: Int,
            val height: Int
        ) : Serializable
    }
}
