/*
 * Holds a comment count as text and a nullable list of comments.
 */
package com.renlabex.cms.net.model

/**
 * 评论实体
 */
class CommentEntity {
    /** 评论数量 */
    var commentCount: String = ""
    var list: List<CommentInfo>? = null
}
