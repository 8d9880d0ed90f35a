/*
 * Holds a reward result as four non-null strings; toString prints all four, with coins listed
 * first.
 */
package com.renlabex.cms.net.model.data

class NovelRewardEntity {
    var count: String = ""
    var status: String = ""
    var coins: String = ""
    var message: String = ""

    override fun toString(): String {
        return "NovelRewardEntity(coins='$coins', count='$count', message='$message', status='$status')"
    }
}
