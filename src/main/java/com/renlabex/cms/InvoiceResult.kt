/*
 * Holds an invoice recognition result as immutable, serializable data classes. The top-level class
 * wraps the recognized fields with a log id and a field count. The nested bean stores each header
 * field as a single string and each line-item column as a list of row/word pairs.
 */
package com.renlabex.cms

import java.io.Serializable

/**
 * Extends BaseResult and adds three properties. As a data class, its generated equals, hashCode
 * and copy cover only these three constructor properties, not any state in BaseResult.
 */
data class InvoiceResult(
    val words_result: Words_resultBean,
    val log_id: Long,
    val words_result_num: Int
) :BaseResult(), Serializable {
    /**
     * Every Commodity* list except CommodityType holds entries tagged with a row string.
     * CommodityType is List<Any>, so its elements have no fixed shape.
     */
    data class Words_resultBean(
        val AmountInWords: String,
        val CommodityPrice: List<CommodityPriceBean>,
        val NoteDrawer: String,
        val SellerAddress: String,
        val CommodityNum: List<CommodityNumBean>,
        val SellerRegisterNum: String,
        val Remarks: String,
        val SellerBank: String,
        val CommodityTaxRate: List<CommodityTaxRateBean>,
        val TotalTax: String,
        val CheckCode: String,
        val InvoiceCode: String,
        val InvoiceDate: String,
        val PurchaserRegisterNum: String,
        val InvoiceTypeOrg: String,
        val Password: String,
        val AmountInFiguers: String,
        val PurchaserBank: String,
        val Checker: String,
        val TotalAmount: String,
        val CommodityAmount: List<CommodityAmountBean>,
        val PurchaserName: String,
        val CommodityType: List<Any>,
        val InvoiceType: String,
        val PurchaserAddress: String,
        val CommodityTax: List<CommodityTaxBean>,
        val CommodityUnit: List<CommodityUnitBean>,
        val Payee: String,
        val CommodityName: List<CommodityNameBean>,
        val SellerName: String,
        val InvoiceNum: String
    ) : Serializable{
        /**
         * All seven bean classes share this row/word shape but are distinct types. A bean fits
         * only a list typed for its own class, and beans of different classes never compare equal,
         * even with identical fields.
         */
        data class CommodityPriceBean(
            val row: String,
            val word: String
        ): Serializable

        data class CommodityNumBean(
            val row: String,
            val word: String
        ): Serializable

        data class CommodityTaxRateBean(
            val row: String,
            val word: String
        ): Serializable

        data class CommodityAmountBean(
            val row: String,
            val word: String
        ): Serializable

        data class CommodityTaxBean(
            val row: String,
            val word: String
        ): Serializable

        data class CommodityUnitBean(
            val row: String,
            val word: String
        ): Serializable

        data class CommodityNameBean(
            val row: String,
            val word: String
        ): Serializable
    }
}
