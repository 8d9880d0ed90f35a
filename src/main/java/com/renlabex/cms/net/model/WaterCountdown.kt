/*
 * Holds a single nullable countdown value that defaults to zero.
 */
package com.renlabex.cms.net.model

class WaterCountdown {
    var countdown:Int?=0
}
