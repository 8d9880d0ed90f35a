/*
 * Plain data for one friend record; strings default to empty and numbers to zero.
 */
package com.renlabex.cms.net.model

/**
 * 好友实体
 */
class FriendEntity {
    /** 用户id */
    var friendUid = ""
    /**
     * Only these two fields are nullable.
     */
    var gaodeTrackId: String? = ""
    var gaodeTerminalId: String? = ""
    var showName = ""
    /** 头像链接 */
    var headImage = ""
    var phoneNo = ""
    var nickname = ""
    /** 是否是好友 0--不是 1--是 */
    var contact = 0
    /** 最后在线同步时间 */
    var lastSyncTime = ""
    var address = ""
    var status = 0
}
