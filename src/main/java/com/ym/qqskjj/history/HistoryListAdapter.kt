/*
 * Binds each HistoryImgResult to layout_item_history_list, with name as the title, data as the
 * time text and image loaded by Glide into the thumbnail. A row tap passes the whole result object
 * to an optional listener. The adapter uses the list it is given directly, and getItemCount reads
 * that list's current size.
 */
package com.ym.qqskjj.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ym.qqskjj.R
import com.renlabex.cms.HistoryImgResult
import com.renlabex.cms.common.AppliContext

class HistoryListAdapter(var historyList: ArrayList<HistoryImgResult>) : RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder>() {

    class HistoryViewHolder(itemView:View): RecyclerView.ViewHolder(itemView) {
        var iv_img: ImageView = itemView.findViewById(R.id.iv_img)
        var tv_title: TextView = itemView.findViewById(R.id.tv_title)
        var tv_time: TextView = itemView.findViewById(R.id.tv_time)
    }

    var historyItemClickListener: OnHistoryItemClickListener ?= null

    interface OnHistoryItemClickListener {
        fun onClick(historyImgResult: HistoryImgResult)
    }

    fun setOnHistoryItemClickListener(historyItemClickListener: OnHistoryItemClickListener) {
        this.historyItemClickListener = historyItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // The view is inflated from the application context, as in HistoryAdapter.
        var view = LayoutInflater.from(AppliContext.get()).inflate(R.layout.layout_item_history_list, parent, false)
        return HistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.tv_title.text = historyList[position].name
        holder.tv_time.text = historyList[position].data
        // Glide is bound to the application context, so the load follows the app's lifecycle, not
        // the activity's.
        Glide.with(AppliContext.get()).load(historyList[position].image).into(holder.iv_img)
        // The position is captured at bind time, and the listener is read only when the tap
        // happens; a null listener makes the tap do nothing.
        holder.itemView.setOnClickListener {
            historyItemClickListener?.let {
                it.onClick(historyList[position])
            }
        }
    }
}
