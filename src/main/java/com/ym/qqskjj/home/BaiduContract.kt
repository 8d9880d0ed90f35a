/*
 * Declares the view and presenter interfaces that pair a home screen with its logic.
 */
package com.ym.qqskjj.home

interface BaiduContract {

    interface View {

    }

    interface Presenter {

        fun getAuther()

        fun getIdCard(id_card_side:String , image:String)
    }
}
