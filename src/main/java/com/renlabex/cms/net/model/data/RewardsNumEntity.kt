/*
 * Holds a single coin count, kept as a string that starts empty.
 */
package com.renlabex.cms.net.model.data

class RewardsNumEntity {
    var countCoins: String = ""
}
