/*
 * Holds one chapter's text plus display and book details; chapterIndex and chapterNum start at 1.
 */
package com.renlabex.cms.net.model.data

class NovelContentEntity {
    var chapterIndex:Int = 1
    var chapterName:String = ""
    var content:String = ""
    var height:Int = 0
    var chapterNum :Int = 1
    var adStatus:Boolean = false
    var iconUrl:String = ""
    var bookName:String = ""
    var author:String = ""/*作者*/
}
