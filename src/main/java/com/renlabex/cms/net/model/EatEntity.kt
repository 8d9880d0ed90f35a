/*
 * Holds a take flag, a countdown and a nullable list of Eat items.
 */
package com.renlabex.cms.net.model

class EatEntity {
    var canTake: Boolean = false
    var countDown: Long = 0
    var list: List<Eat>? = null
}
