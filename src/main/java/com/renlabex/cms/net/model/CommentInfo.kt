/*
 * Describes one comment, and replyList nests further CommentInfo objects, so replies form a tree.
 */
package com.renlabex.cms.net.model

/**
 * 评论基础实体
 */
class CommentInfo {

    var rowKey: String = ""
    /** 评论 id */
    var id: String = ""
    var pid: String = ""
    /** 对应 uid  username */
    var uname: String = ""
    var avatar: String = ""
    /** 评论内容 */
    var content: String = ""
    var createTimeTimestamp: String = ""
    var createTimeText: String = ""
    /** 已回复评论数量 */
    var replyCount: Int = 0
    /**
     * Null when no replies are carried, and nothing here keeps its size in step with replyCount.
     */
    var replyList: List<CommentInfo>? = null
    /** 外层设置 */
    var viewType: Int = 0
}
