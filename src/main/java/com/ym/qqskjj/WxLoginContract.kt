package com.ym.qqskjj

import com.renlabex.cms.net.model.data.UserInfoEntity

class WxLoginContract {

    /**
     * success false always comes with a null user.
     */
    interface View {
        fun wxLoginResult(success: Boolean, userInfoEntity: UserInfoEntity?)
    }
}
