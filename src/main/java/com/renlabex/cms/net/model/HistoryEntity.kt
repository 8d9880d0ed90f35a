package com.renlabex.cms.net.model

/**
 * 文章历史
 */
class HistoryEntity(
    var bookId: String,
    var bookName: String,
    var index: String
)
