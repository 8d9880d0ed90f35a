/*
 * Holds a recognition response: a log id, a result count and a list of scored entries, each with a
 * name, keyword and optional encyclopedia info; every nested class is Serializable as well, so a
 * whole instance can be serialized.
 */
package com.renlabex.cms

import java.io.Serializable

data class UniversalResult(
        val log_id: Long,
        val result_num: Int,
        val result: List<ResultBean>
) : BaseResult(), Serializable {

    data class ResultBean(
            val score: Double,      //得分
            val root: String,       //汉字名称
            val baike_info: Baike_infoBean?,        //百科信息
            val keyword: String     //识别结果
    ) : Serializable {

        data class Baike_infoBean(
                val baike_url: String?,     //百科url
                val image_url: String?,     //百科图片地址
                val description: String?   //百科简介
        ) : Serializable
    }
}
