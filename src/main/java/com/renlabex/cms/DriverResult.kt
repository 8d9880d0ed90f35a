/*
 * Holds one structured recognition result as immutable Kotlin data classes. DriverResult extends
 * BaseResult and carries words_result plus log_id, words_result_num and direction. words_result
 * groups ten labelled fields, and each field sits in its own nested class holding a single words
 * string. Every type is Serializable so the whole tree can go through Java serialization.
 */
package com.renlabex.cms

import java.io.Serializable

/**
 * 结果封装

 */
data class DriverResult(val words_result: Words_resultBean, val log_id: Long, val words_result_num
: Int, val direction: Int) : BaseResult(), Serializable {

    /**
     * Every nested bean must also implement Serializable, because serializing an object with a
     * non-serializable field throws NotSerializableException.
     */
    data class Words_resultBean(val 姓名: 姓名Bean, val 至: 至Bean, val
    出生日期: 出生日期Bean, val 证号: 证号Bean, val 住址: 住址Bean, val 初次领证日期: 初次领证日期Bean, val 国籍: 国籍Bean, val 准驾车型: 准驾车型Bean, val 性别: 性别Bean, val 有效期限: 有效期限Bean) : Serializable {
        /**
         * 姓名
         */
        data class 姓名Bean(val words: String) : Serializable

        /**
         * 至
         */
        data class 至Bean(val words: String) : Serializable

        /**
         * 出生日期
         */
        data class 出生日期Bean(val words: String) : Serializable

        /**
         * 证号
         */
        data class 证号Bean(val words: String) : Serializable

        /**
         * 住址
         */
        data class 住址Bean(val words: String) : Serializable

        /**
         * 初次领证日期
         */
        data class 初次领证日期Bean(val words: String) : Serializable

        /**
         * 国籍
         */
        data class 国籍Bean(val words: String) : Serializable

        /**
         * 准驾车型
         */
        data class 准驾车型Bean(val words: String) : Serializable

        /**
         * 性别
         */
        data class 性别Bean(val words: String) : Serializable

        /**
         * 有效期限
         */
        data class 有效期限Bean(val words: String) : Serializable
    }
}
