/*
 * Binds HistoryBean rows to layout_item_history, showing each title and icon and passing row
 * clicks on as the row's type key. For each row it asks SettingPreference for the saved history of
 * that type. It shows the first entry's data text and an arrow only when that history is
 * non-empty. The click listener is optional and is set through setOnHistoryItemClickListener; taps
 * made while it is unset do nothing.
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
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.utils.SettingPreference

class HistoryAdapter(var arrlistDate:ArrayList<HistoryBean>) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    class HistoryViewHolder(itemView:View): RecyclerView.ViewHolder(itemView) {
        var iv_img: ImageView = itemView.findViewById(R.id.iv_img)
        var iv_right: ImageView = itemView.findViewById(R.id.iv_right)
        var tv_title: TextView = itemView.findViewById(R.id.tv_title)
        var tv_time: TextView = itemView.findViewById(R.id.tv_time)
    }

    var historyItemClickListener: OnHistoryItemClickListener ?= null

    interface OnHistoryItemClickListener {
        /**
         * 查看历史
         */
        fun onClick(type: String);
    }

    fun setOnHistoryItemClickListener(historyItemClickListener: OnHistoryItemClickListener) {
        this.historyItemClickListener = historyItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // The view is inflated with the application context from AppliContext, not the parent's
        // context.
        var view = LayoutInflater.from(AppliContext.get()).inflate(R.layout.layout_item_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrlistDate.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.tv_title.text = arrlistDate[position].title
        Glide.with(AppliContext.get()).load(arrlistDate[position].img).into(holder.iv_img)
        // The listener is looked up when the tap happens, so a listener set after binding still
        // gets clicks.
        holder.itemView.setOnClickListener {
            historyItemClickListener?.let {
                it.onClick(arrlistDate[position].type)
            }
        }
        // Expects a non-null list for every type. The list is fetched twice, and only its first
        // element supplies the time text.
        if (SettingPreference.getHistoryList(arrlistDate[position].type)?.size!! > 0) {
            val historyList = SettingPreference.getHistoryList(arrlistDate[position].type)
            holder.tv_time.visibility = View.VISIBLE
            holder.iv_right.visibility = View.VISIBLE
            holder.tv_time.text = historyList[0].data
        } else {
            // Views are recycled, so this branch must hide the time and arrow again; otherwise a
            // holder last bound to a row with history would keep showing them.
            holder.tv_time.visibility = View.GONE
            holder.iv_right.visibility = View.GONE
        }
    }
}
