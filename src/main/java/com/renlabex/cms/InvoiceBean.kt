/*
 * Maps English invoice field keys to Chinese display labels through one shared, mutable HashMap
 * that is filled once when the object first initializes.
 */
package com.renlabex.cms

object InvoiceBean {
    /**
     * Public HashMap, so any caller can add or overwrite entries, and lookups for keys not put in
     * the init block return null.
     */
    val keyValueMap = HashMap<String, String>()

    /**
     * Runs once on first access to InvoiceBean, so the map is complete before any read through the
     * object.
     */
    init {
        keyValueMap["InvoiceType"] = "发票种类"
        keyValueMap["InvoiceTypeOrg"] = "发票名称"
        keyValueMap["InvoiceCode"] = "发票代码"
        keyValueMap["InvoiceNum"] = "发票号码"
        keyValueMap["MachineNum"] = "机打号码"
        keyValueMap["MachineCode"] = "机器编号"
        keyValueMap["CheckCode"] = "校验码"
        keyValueMap["InvoiceDate"] = "开票日期"
        keyValueMap["PurchaserName"] = "购方名称"
        keyValueMap["PurchaserRegisterNum"] = "购方纳税人识别号"
        keyValueMap["PurchaserAddress"] = "购方地址及电话"
        keyValueMap["PurchaserBank"] = "购方开户行及账号"
        keyValueMap["Password"] = "密码区"
        // The Commodity keys cover per-item columns, while the Total and Amount keys cover invoice
        // totals.
        keyValueMap["CommodityName"] = "货物名称"
        keyValueMap["CommodityType"] = "规格型号"
        keyValueMap["CommodityUnit"] = "单位"
        keyValueMap["CommodityNum"] = "数量"
        keyValueMap["CommodityPrice"] = "单价"
        keyValueMap["CommodityAmount"] = "金额"
        keyValueMap["CommodityTaxRate"] = "税率"
        keyValueMap["CommodityTax"] = "税额"
        keyValueMap["SellerName"] = "销售方名称"
        keyValueMap["SellerRegisterNum"] = "销售方纳税人识别号"
        keyValueMap["SellerAddress"] = "销售方地址及电话"
        keyValueMap["SellerBank"] = "销售方开户行及账号"
        keyValueMap["TotalAmount"] = "合计金额"
        keyValueMap["TotalTax"] = "合计税额"
        keyValueMap["AmountInWords"] = "价税合计(大写)"
        keyValueMap["AmountInFiguers"] = "价税合计(小写)"
        keyValueMap["Payee"] = "收款人"
        keyValueMap["Checker"] = "复核"
        keyValueMap["NoteDrawer"] = "开票人"
        keyValueMap["Remarks"] = "备注"
    }


}
