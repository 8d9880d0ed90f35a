/*
 * Holds a parsed recognition response: a log id, a count of recognized fields, and one nested
 * object per field whose recognized text sits in a words string. The outer class, the field
 * container and each per-field class implement Serializable, so the whole graph can be written by
 * Java serialization.
 */
package com.renlabex.cms

import java.io.Serializable

/**
 * words_result_num is kept as received and is never checked against the properties of
 * words_result.
 */
data class DrivinResult(val words_result: Words_resultBean, val log_id: Long, val words_result_num: Int) : BaseResult(),Serializable {

    // Property names match the keys of the recognition JSON response
    data class Words_resultBean(
            val 车辆识别代号: 车辆识别代号Bean,
            val 住址: 住址Bean,
            val 发证日期: 发证日期Bean,
            val 品牌型号: 品牌型号Bean,
            val 车辆类型: 车辆类型Bean,
            val 所有人: 所有人Bean,
            val 使用性质: 使用性质Bean,
            val 发动机号码: 发动机号码Bean,
            val 号牌号码: 号牌号码Bean,
            val 注册日期: 注册日期Bean,
            val 车架号: 车架号Bean,
            val 车主: 车主Bean,
            val 发动机号: 发动机号Bean,
            val 核定载客: 核定载客Bean,
            val 核定载质量: 核定载质量Bean,
            val 驾驶室前排共乘: 驾驶室前排共乘Bean,
            val 总质量: 总质量Bean,
            val 厂牌型号: 厂牌型号Bean,
            val 登记日期: 登记日期Bean
    ) : Serializable {
        /**
         * Each field gets its own one-property class, so a JSON object shaped like {"words":
         * "..."} maps onto it directly.
         */
        data class 车辆识别代号Bean(val words: String) : Serializable

        data class 住址Bean(val words: String) : Serializable

        data class 发证日期Bean(val words: String) : Serializable

        data class 品牌型号Bean(val words: String) : Serializable

        data class 车辆类型Bean(val words: String) : Serializable

        data class 所有人Bean(val words: String) : Serializable

        data class 使用性质Bean(val words: String) : Serializable

        data class 发动机号码Bean(val words: String) : Serializable

        data class 号牌号码Bean(val words: String) : Serializable

        data class 注册日期Bean(val words: String) : Serializable

        data class 车架号Bean(val words: String) : Serializable

        data class 车主Bean(val words: String) : Serializable

        data class 发动机号Bean(val words: String) : Serializable

        data class 核定载客Bean(val words: String) : Serializable

        data class 核定载质量Bean(val words: String) : Serializable

        data class 驾驶室前排共乘Bean(val words: String) : Serializable

        data class 总质量Bean(val words: String) : Serializable

        data class 厂牌型号Bean(val words: String) : Serializable

        /**
         * A newly added field class must also implement Serializable, or serializing the result
         * throws NotSerializableException.
         */
        data class 登记日期Bean(val words: String) : Serializable
    }
}
