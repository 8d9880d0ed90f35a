/*
 * Holds one nullable message string that starts out empty.
 */
package com.renlabex.cms.net.model.data

class FeedBackEntity{
    var msg :String? = ""
}
