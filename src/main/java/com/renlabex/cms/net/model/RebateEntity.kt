package com.renlabex.cms.net.model

class RebateEntity {

    var msg: String = ""//消息
    /**
     * Defaults to 0, which the table below treats as success.
     */
    var status: Int = 0//改邀请码邀请数量：
    //0:本邀请码新用户且是第一次填写 则成功
    //1；不是新用户
    //2：填写自己的邀请码
    //3：超过填写数量
    //4：本邀请码是第一次填写，但已经超过上限 不再给邀请人返利

}
