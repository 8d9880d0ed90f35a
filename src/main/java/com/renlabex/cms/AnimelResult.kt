/*
 * Models a parsed response made of a log id and a list of scored, named entries, each with nested
 * description data. Every nested type is Serializable, so the whole tree can be passed as a single
 * value.
 */
package com.renlabex.cms

import java.io.Serializable

data class AnimelResult(
        val log_id: Long,
        val result: List<ResultBean>
) : BaseResult(), Serializable {

    data class ResultBean(
            val score: String,
            val name: String,
            val baike_info: Baike_infoBean
    ) : Serializable {
        /**
         * All three fields are nullable, so readers must handle absent text.
         */
        data class Baike_infoBean(
                val baike_url: String?,
                val image_url: String?,
                val description: String?
        ) : Serializable
    }
}
