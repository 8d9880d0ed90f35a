/*
 * Models a card recognition response with a log id, optional error text and a non-null result
 * holding the card number, validity date, type and bank name.
 */
package com.renlabex.cms

import java.io.Serializable

data class BankResult(
        val log_id: Long,
        val error_code: String?,
        val error_msg: String?,
        val result: ResultBean
) : BaseResult(), Serializable {
    data class ResultBean(
            val bank_card_number: String,
            val valid_date: String,
            val bank_card_type: Int,
            val bank_name: String
    ) : Serializable
}
