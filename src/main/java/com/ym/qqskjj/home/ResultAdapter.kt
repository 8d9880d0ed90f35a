/*
 * Shows recognition results in a RecyclerView. getItemViewType passes each bean's type through,
 * onCreateViewHolder picks a layout and holder for it, and onBindViewHolder fills the holder by
 * its class. General-text items show only the result, encyclopedia items show an image, title and
 * description and open their page on a click, and the rest show a title with its result. The list
 * is held as passed, not copied, so changes to it appear only after the usual notify calls.
 */
package com.ym.qqskjj.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renlabex.cms.NomealBean
import com.ym.qqskjj.Constance
import com.ym.qqskjj.R
import com.ym.qqskjj.utils.JumpUtils

/**
 * 识别结果: one view type per Constance.ITEM_TYPE_* (NomealBean.type). Any other type is drawn as
 * a title/result row.
 */
class ResultAdapter(val list: ArrayList<NomealBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The bean's type goes to RecyclerView unchanged, so RecyclerView keeps a separate holder
        // pool for each distinct type value.
        return list[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            Constance.ITEM_TYPE_GENERAL_TEXT -> TextHolder(inflater.inflate(R.layout.item_result_text, parent, false))
            Constance.ITEM_TYPE_BAIKE_TEXT -> BaikeHolder(inflater.inflate(R.layout.item_result_baike, parent, false))
            else -> RowHolder(inflater.inflate(R.layout.item_result_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Binding checks the holder's class, not the view type, so it always matches whichever
        // holder onCreateViewHolder built for this position.
        when (holder) {
            is RowHolder -> {
                holder.tvTitle.text = item.title
                holder.tvResult.text = item.result
            }
            is TextHolder -> {
                holder.tvResult.text = item.result
            }
            is BaikeHolder -> {
                holder.tvTitle.text = item.title
                holder.tvDesc.text = item.description
                // Glide loads into the recycled ImageView; a later bind of the same holder
                // replaces the earlier request on that view.
                Glide.with(holder.itemView.context).load(item.image_url).into(holder.ivImg)
                // The card opens its encyclopedia page.
                holder.itemView.setOnClickListener {
                    // The listener is set again on every bind and captures this bind's item, so a
                    // recycled card opens the page of the item it shows now.
                    JumpUtils.h5Jump(item.title, item.baikeurl)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_row_title)
        val tvResult: TextView = itemView.findViewById(R.id.tv_row_result)
    }

    inner class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvResult: TextView = itemView.findViewById(R.id.tv_text_result)
    }

    inner class BaikeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImg: ImageView = itemView.findViewById(R.id.iv_baike_img)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_baike_title)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_baike_desc)
    }
}
