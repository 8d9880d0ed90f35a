/*
 * Models a text result: a log id, a count, and a nullable list of entries with nullable words.
 */
package com.renlabex.cms

import java.io.Serializable

data class GeneralTextResult(
    val words_result: List<Words_resultBean>?,
    val log_id: Long,
    val words_result_num: Int
) : BaseResult(), Serializable {
    data class Words_resultBean(
        val words: String?
    ) : Serializable
}
