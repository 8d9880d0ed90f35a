/*
 * Holds a single nullable Boolean that is false unless set.
 */
package com.renlabex.cms.net.model.mylove

class HasMessageEntity {
    var has : Boolean? = false//是否还有消息
}
