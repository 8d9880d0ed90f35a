/*
 * Pairs the login view callbacks with the presenter actions, so the activity and the presenter
 * depend only on these interfaces.
 */
package com.ym.qqskjj.login

class LoginConstact {
    interface View {
        fun loginSuc()
        fun loginFaild(text: String)

        fun requestCodeSuc()
        fun requestCodeFaild(text: String?)

    }

    interface Presenter {
        fun getUserInfo()
        fun requestCode(phone: String)

        fun requestCodeLogin(phone: String, code: String)

    }
}
