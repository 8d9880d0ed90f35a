/*
 * Shows one row from item_map_content per entry in date, using a holder that exposes its root view
 * through getItemView. Only the size of date is read, so the entries' contents do not change what
 * is drawn.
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

class MapAdapter(val mActivity: Activity?, val date: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountyToptViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_map_content, parent, false))
    }

    /**
     * An empty list yields no rows.
     */
    override fun getItemCount(): Int {
        return date.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


    }


    inner class CountyToptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun getItemView(): View {
            return itemView
        }
    }

}
