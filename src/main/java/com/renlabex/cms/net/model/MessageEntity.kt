package com.renlabex.cms.net.model

class MessageEntity {

    var title: String = ""       //标题
    var content: String = ""     //内容
    /**
     * The default 0 means read, so a missing status shows as read.
     */
    var status: Int = 0          //状态   状态：0已读，1未读
    var time: String = ""        //表示创建时间
    var lfId: String = ""        //记录Id

}
