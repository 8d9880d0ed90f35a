/*
 * Feeds the grid inside CountyAdapter's header, creating one cell from item_county_top_content per
 * entry in date. Only the list's size is read, so CountyAdapter's eight entries yield eight cells.
 */
package com.ym.qqskjj.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ym.qqskjj.R
import java.util.ArrayList

/**
 * 首页-内容
 */

class CountyTopAdapter(val mActivity: Activity?, val date: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountyToptViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_county_top_content, parent, false))
    }

    override fun getItemCount(): Int {
        return date.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


    }


    inner class CountyToptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * Returns the inflated cell root so callers can reach the cell's view.
         */
        fun getItemView(): View {
            return itemView
        }
    }

}
