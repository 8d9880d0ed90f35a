package com.renlabex.cms.net.model

class RebateInfoEntity {

    /**
     * All amounts are Strings; parse them before summing or comparing.
     */
    var cancommision: String = ""//成功返利 到账
    var arrivecommission: String = ""//准备成功返利 冻结
    var accumulatecommison: String = ""//成功返利 累积提现金额
    var cash: String = ""//提现

}
