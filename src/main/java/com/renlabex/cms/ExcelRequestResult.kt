/*
 * Serializable response pairing a log id with a result payload, message, percent and code.
 */
package com.renlabex.cms

import java.io.Serializable

data class ExcelRequestResult(val result: ResultBean, val log_id: Long) : BaseResult(), Serializable {

    data class ResultBean(val result_data: String, val ret_msg: String, val percent: Int, val ret_code: Int) : Serializable
}
