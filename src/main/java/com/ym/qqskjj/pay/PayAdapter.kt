/*
 * Shows the goods from the pay configuration as selectable rows in PayActivity's list. Each bound
 * row shows the name, cash, struck-through original price and button text. A row click records its
 * position in PayActivity.selectPosition and redraws the list, and the activity reads that value
 * when paying.
 */
package com.ym.qqskjj.pay

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ym.qqskjj.R
import com.renlabex.cms.common.AppliContext

class PayAdapter(var arrlistDate: ArrayList<PayEntity.GoodsListBean>) :
    RecyclerView.Adapter<PayAdapter.PayViewHolder>() {

    var historyItemClickListener: OnHistoryItemClickListener? = null
    fun setOnHistoryItemClickListener(historyItemClickListener: OnHistoryItemClickListener) {
        this.historyItemClickListener = historyItemClickListener
    }

    class PayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_pay_time: TextView = itemView.findViewById(R.id.tv_pay_time)
        var tv_miandan: TextView = itemView.findViewById(R.id.id_layout_item_pay_miandan)
        var tv_vip_origin: TextView = itemView.findViewById(R.id.tv_vip_origin)
        var tv_vip_money: TextView = itemView.findViewById(R.id.tv_vip_money)
        var tv_vip_tip: TextView = itemView.findViewById(R.id.tv_vip_tip)
        var tv_vip_title: TextView = itemView.findViewById(R.id.tv_vip_title)
        var ll_vip_1: LinearLayout = itemView.findViewById(R.id.ll_vip_1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayViewHolder {
        // Inflates with the application context against the parent, with attachToRoot false so the
        // RecyclerView adds the view itself.
        val view =
            LayoutInflater.from(AppliContext.get())
                .inflate(R.layout.layout_item_pay, parent, false)
        return PayViewHolder(view)
    }

    override fun onBindViewHolder(holder: PayViewHolder, position: Int) {
        holder.tv_vip_title.text = arrlistDate[position].name
        holder.tv_vip_money.text = arrlistDate[position].cash.toString()
        // For an originalPrice of 30 the text becomes "¥30", and the strike-through set below
        // marks it as the old price.
        holder.tv_vip_origin.text = "¥" + arrlistDate[position].originalPrice
        // Assigning flags replaces any other paint flags on this view instead of adding to them.
        holder.tv_vip_origin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.tv_pay_time.text = arrlistDate[position].buttonText
        holder.ll_vip_1.setOnClickListener({
            // position is the value captured when this row was last bound.
            PayActivity.selectPosition = position
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int {
        return arrlistDate.size
    }

    interface OnHistoryItemClickListener {
        fun onClick(type: String)
    }
}
