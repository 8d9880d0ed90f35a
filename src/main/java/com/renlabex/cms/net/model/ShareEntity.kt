package com.renlabex.cms.net.model

//share_media: 1:微信朋友圈 2:微信  3:微博  4:qq   当=-1时,代表无数据
//share_type: 0:纯文本图片  1仅图片
class ShareEntity {
    var share_media: Int = -1
    var title: String = ""
    var desc: String = ""
    var img: String = ""
    var icon: String = ""
    var url: String = ""
    /**
     * Defaults to -1, outside the listed 0/1, like share_media.
     */
    var share_type: Int = -1
}
