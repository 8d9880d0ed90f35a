package com.ym.qqskjj

/**
 * Recognition types and result row types.
 *
 * The TYPE_* values travel as intent extras and name each type's history list in the user_setting
 * prefs, so they must stay distinct, differ from "me" (OnEvent) and from every other key stored in
 * that file.
 */
object Constance {
    const val TYPE_ID_CARD = "type_id_card"                 // 身份证
    const val TYPE_DRIVIN_LICENSE = "type_drivin_license"   // 行驶证
    const val TYPE_DRIVER_LICENSE = "type_driver_license"   // 驾驶证
    const val TYPE_BANKCARD = "type_bankcard"               // 银行卡
    const val TYPE_GENERAL = "type_general"                 // 拍照取字
    const val TYPE_HANDING = "type_handing"                 // 手写字
    const val TYPE_FLOWER_PLANTS = "type_flower_plants"     // 花草植物
    const val TYPE_BIRDS_ANIMALS = "type_birds_animals"     // 鸟兽动物
    const val TYPE_INVOICE = "type_invoice"                 // 发票
    const val TYPE_EXCEL = "type_excel"                     // 表格
    const val TYPE_ADVANCE_GENERAL = "type_advance_general" // 万能

    // ResultAdapter view types (NomealBean.type)
    const val ITEM_TYPE_NOMAL_EXCEL = 0   // title:result row
    const val ITEM_TYPE_GENERAL_TEXT = 1  // text block
    const val ITEM_TYPE_BAIKE_TEXT = 2    // 百科 card
}
