/*
 * Holds a single mutable string key, empty until it is assigned.
 */
package com.renlabex.cms.net.model

class Value {
    var key: String = ""
}
