/*
 * Carries progress display state; isShow starts false, so it stays hidden until set.
 */
package com.renlabex.cms.net.model

class ProgressEntity {

    var isShow: Boolean = false//默认不显示
    var isDetail: Boolean? = false//是否是详情
    var progressType: Int = 200
    var progressText: String? = ""
    var progress: Int? = 0
    var coins: String? = ""

}
