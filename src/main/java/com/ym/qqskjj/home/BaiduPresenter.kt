/*
 * Implements the contract's presenter and keeps the view and activity passed at construction as
 * private fields.
 */
package com.ym.qqskjj.home

import android.app.Activity

class BaiduPresenter(private val mView: BaiduContract.View, private val mActivity: Activity) :
        BaiduContract.Presenter {

    override fun getAuther() {
    }

    override fun getIdCard(id_card_side: String, image: String) {

    }

}
