/*
 * Video progress record with chainable setters: each method assigns its field and returns the same
 * instance, so calls can be strung together.
 */
package com.renlabex.cms.net.model

class VideoProgressEntity {
    var time: String? = ""
    var rokey: String? = ""
    var progress: Int? = 0

    fun rokey(rokey: String?): VideoProgressEntity {
        this.rokey = rokey
        return this
    }

    fun time(time: String?): VideoProgressEntity {
        this.time = time
        return this
    }

    fun progress(progress: Int?): VideoProgressEntity {
        this.progress = progress
        return this
    }

}
