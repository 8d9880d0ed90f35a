/*
 * Models a response holding a log id and a list of scored, named results, all Serializable.
 */
package com.renlabex.cms

import java.io.Serializable

data class FlowerResult(
    val log_id: Long,
    val result: List<ResultBean>
) : BaseResult(), Serializable {
    data class ResultBean(
        val score: Double,
        val name: String,
        val baike_info: Baike_infoBean?
    ) : Serializable {
        data class Baike_infoBean(
            val baike_url: String?,
            val image_url: String?,
            val description: String?
        ) : Serializable
    }
}
