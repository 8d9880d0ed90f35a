/*
 * Mutable holder of one integer type, which defaults to -1, and five strings that default to
 * empty.
 */
package com.renlabex.cms

class NomealBean {
    var type: Int = -1
    var title: String = ""
    var result: String = ""
    var baikeurl: String = ""
    var image_url: String = ""
    var description: String = ""

}
