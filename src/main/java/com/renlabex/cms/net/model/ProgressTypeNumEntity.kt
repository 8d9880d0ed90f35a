/*
 * Pairs a completed count with its limit; both start at zero.
 */
package com.renlabex.cms.net.model

/**
 * 阅读数，传给progress进度条
 */
class ProgressTypeNumEntity {

    var awardNum: Int = 0//当前界面的完成阅读数
    var awardLimit: Int = 0//当前界面的总阅读数上限

}
