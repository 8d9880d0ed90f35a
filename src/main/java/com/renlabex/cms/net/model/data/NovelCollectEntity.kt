/*
 * Holds a message and an action string, both empty by default.
 */
package com.renlabex.cms.net.model.data

class NovelCollectEntity {
    var msg:String = ""
    var action :String = ""
}
