package com.renlabex.cms.net.model.data

/**
 * 小说章节目录（INovelWebView.getCatalogChaptersList）；没有读取的字段
 */
class NovelCatalogEntity
