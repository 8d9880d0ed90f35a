package com.renlabex.cms.net.model.mylove

class FindUserEntity {
    /**
     * Default 0 is neither 2 nor 3, so unset matches neither state.
     */
    var status: Int = 0//2 未绑定 3绑定
}
