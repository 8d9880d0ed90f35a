/*
 * Fills the shared list layout with a vertical list whose rows VRAdapter builds from the vr_list
 * string array. The view passed to init must not be null, or the !! throws.
 */
package com.ym.qqskjj.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlabex.cms.common.BaseFragment
import com.ym.qqskjj.R
import com.ym.qqskjj.home.adapter.VRAdapter

/**
 * VR tab: one list, its entries from R.array.vr_list.
 */
class VRFragment : BaseFragment() {

    override fun layoutID(): Int = R.layout.fragment_list

    override fun init(view: View?) {
        val recycler = view!!.findViewById<RecyclerView>(R.id.list_recycler)
        recycler.layoutManager = LinearLayoutManager(mActivity)
        // The resource array is copied into a new ArrayList before it reaches the adapter.
        recycler.adapter = VRAdapter(mActivity, resources.getStringArray(R.array.vr_list).toCollection(ArrayList()))
    }
}
