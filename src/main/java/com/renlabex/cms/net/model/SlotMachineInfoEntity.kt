/*
 * Holds counters and a chest list. Each chest has a target number, coins and a status of 0, 1 or
 * 2.
 */
package com.renlabex.cms.net.model

class SlotMachineInfoEntity {
    var status:Int? = 0
    var countdownSecond:Int?=0//倒计时（s）
    var availableNum:Int?=0
    var nextAwardNum:Int?=0
    var totalNum:Int?=0
    var todayTotalNum:Int?=0
    var chestList:List<Entity>?=null

    class Entity {
        var id:Int?=0
        var  targetNum:Int?=0
        var  coins:Int?=0
        var  status:Int?=0// 0-尚未解锁(点击解锁,会有消息弹窗提示),1-可以领取，2-已领取（添加已领取角标）

    }

}
