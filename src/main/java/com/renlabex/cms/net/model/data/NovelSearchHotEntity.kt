/*
 * Holds one page of hot search terms; hots stays null until assigned, unlike the string fields.
 */
package com.renlabex.cms.net.model.data

class NovelSearchHotEntity {
    var currentPage: String = ""
    var total: String = ""
    var hots: List<String>? = null
}
