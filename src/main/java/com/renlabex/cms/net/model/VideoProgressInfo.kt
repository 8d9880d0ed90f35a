/*
 * Pairs a video id with a slot id; both are set at construction and stay mutable afterward.
 */
package com.renlabex.cms.net.model

class VideoProgressInfo(videoId: String, slotId: String) {
    var videoId: String = ""
    var slotId: String = ""

    init {
        this.videoId = videoId
        this.slotId = slotId
    }
}
