/*
 * Mutable holder pairing an Int count with a Boolean flag, both defaulted.
 */
package com.renlabex.cms.net.model.data

class TimesEntity {
    var times: Int = -2//默认给个负值
    var canFree = false//能否补签
}
