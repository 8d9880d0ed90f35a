package com.renlabex.cms

import java.io.Serializable

/**
 * Mutable Serializable record of four strings.
 */
data class HistoryImgResult(
    var image: String,
    var name: String,
    var data: String,
    var type: String
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var other: String = ""

}
