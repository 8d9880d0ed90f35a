/*
 * Holds a single wakeup string, empty until it is assigned.
 */
package com.renlabex.cms.net.model.data

class AliPayEntity {
    var wakeup:String = ""
}
