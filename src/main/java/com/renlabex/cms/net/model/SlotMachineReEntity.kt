/*
 * Wraps a single nullable string, receiveNum, which defaults to empty.
 */
package com.renlabex.cms.net.model

class SlotMachineReEntity {
    var receiveNum:String? = ""//领取宝箱后的返回
}
