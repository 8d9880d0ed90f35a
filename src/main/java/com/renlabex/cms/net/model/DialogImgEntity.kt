package com.renlabex.cms.net.model

/**
 * 弹框图片实体
 */
class DialogImgEntity {
    /** 弹框图片集合 */
    var images: List<String>? = null
    /** 打开状态 0--3 之间 */
    var newOpenType: Int = 0
    /** 回到前台状态 */
    var returnOpenType: Int = 0
    /** 是否强制弹框 */
    var isForce: Boolean? = false
    /** 是否启用 */
    var useStrategy: Boolean? = isForce
}
