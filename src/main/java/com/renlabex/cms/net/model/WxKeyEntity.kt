/*
 * Serializable holder for two optional key pairs, pay and share, both null by default.
 */
package com.renlabex.cms.net.model

import java.io.Serializable

class WxKeyEntity :Serializable {
    var pay: Key?=null
    var share: Key?=null
    /**
     * Key must stay Serializable, or serializing a non-null outer object fails.
     */
    class Key: Serializable {
        var wx_appid = ""
        var wx_appkey = ""
    }
}
