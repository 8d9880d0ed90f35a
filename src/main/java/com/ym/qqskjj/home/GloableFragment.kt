/*
 * Fills the shared list layout with a vertical list whose rows MapAdapter builds from the
 * gloable_list string array. The view passed to init must not be null, or the !! throws.
 */
package com.ym.qqskjj.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlabex.cms.common.BaseFragment
import com.ym.qqskjj.R
import com.ym.qqskjj.home.adapter.MapAdapter

/**
 * 全球 tab: one list, its entries from R.array.gloable_list.
 */
class GloableFragment : BaseFragment() {

    override fun layoutID(): Int = R.layout.fragment_list

    override fun init(view: View?) {
        val recycler = view!!.findViewById<RecyclerView>(R.id.list_recycler)
        recycler.layoutManager = LinearLayoutManager(mActivity)
        // The resource array is copied into a fresh ArrayList for the adapter, so changing that
        // list later leaves the resource untouched.
        recycler.adapter = MapAdapter(mActivity, resources.getStringArray(R.array.gloable_list).toCollection(ArrayList()))
    }
}
