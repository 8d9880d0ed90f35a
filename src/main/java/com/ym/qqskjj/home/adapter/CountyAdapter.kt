/*
 * Builds a list whose first row is a header holding a four-column grid, followed by one content
 * row per entry in date. getItemViewType separates position 0 from the rest, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder gives the header's nested grid
 * its own CountyTopAdapter.
 */
package com.ym.qqskjj.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ym.qqskjj.R
import java.util.ArrayList

/**
 * 首页-内容
 */

class CountyAdapter(val mActivity: Activity?, val date: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Type 0 marks the header row; its setter is private, so only this class can change it.
     */
    var TOP: Int = 0
        private set
    val CONTENT = 1

    /**
     * Position 0 is always the header; with 3 entries, positions 1 to 3 are content rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TOP
        }
        return CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TOP)
            return CountyTopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_county_top, parent, false))
        return CountyContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_county_content, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CountyTopViewHolder) {
            holder.top_county_recycleview.layoutManager = GridLayoutManager(mActivity, 4)
            // Eight entries in a four-span grid give two rows of four cells.
            var cons: ArrayList<String> = ArrayList()
            cons.add("")
            cons.add("")
            cons.add("")
            cons.add("")
            cons.add("")
            cons.add("")
            cons.add("")
            cons.add("")

            holder.top_county_recycleview.adapter = CountyTopAdapter(mActivity, cons)
        } else {
            holder as CountyContentViewHolder
        }


    }

    /**
     * The extra one counts the header, so an empty date list still shows one row.
     */
    override fun getItemCount(): Int {
        return date.size + 1
    }

    inner class CountyTopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val top_county_recycleview: RecyclerView = itemView.findViewById(R.id.top_county_recycleview)
    }

    inner class CountyContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun getItemView(): View {
            return itemView
        }
    }
}
