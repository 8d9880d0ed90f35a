/*
 * Holds a title, image and url, and implements Java Serializable.
 */
package com.renlabex.cms.net.model

import java.io.Serializable

class NewsHistoryEntity(
    var title: String,
    var image: String,
    var url: String
) : Serializable
