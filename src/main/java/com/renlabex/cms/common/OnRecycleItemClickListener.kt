/*
 * Click callback for list items; because T is declared with in, a listener for a supertype can
 * accept subtype data.
 */
package com.renlabex.cms.common

import android.view.View

//recyclerView item 点击接口
interface OnRecycleItemClickListener<in T> {

    fun onItemClick(view: View, position: Int, data: T)
}
