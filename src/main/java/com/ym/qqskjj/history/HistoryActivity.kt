/*
 * Shows a fixed menu of recognition categories as a vertical list, where tapping a row opens
 * HistoryListActivity for that category's type key. The three lists titleData, typeData and
 * drawableData run in parallel and are joined by index into HistoryBean rows in init. Their order
 * decides the order of the rows on screen.
 */
package com.ym.qqskjj.history

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.analytics.MobclickAgent
import com.ym.qqskjj.Constance
import com.ym.qqskjj.R
import com.renlabex.cms.common.BaseActivity
import kotlinx.android.synthetic.main.activity_history.*

/**
 * 历史记录
 */
class HistoryActivity : BaseActivity() {
    // Index i of titleData, typeData and drawableData together describe row i; for example, index
    // 4 gives the title 身份证, TYPE_ID_CARD and history_idcard.
    var titleData: ArrayList<String> =
        arrayListOf("万能", "行驶证", "驾驶证", "银行卡", "身份证", "拍照取字", "手写字")
    var typeData: ArrayList<String> = arrayListOf(
        Constance.TYPE_ADVANCE_GENERAL, Constance.TYPE_DRIVIN_LICENSE, Constance.TYPE_DRIVER_LICENSE,
        Constance.TYPE_BANKCARD, Constance.TYPE_ID_CARD, Constance.TYPE_GENERAL, Constance.TYPE_HANDING
    )
    var drawableData: ArrayList<Int> = arrayListOf(
        R.drawable.history_wanneng,
        R.drawable.history_drivin, R.drawable.history_driver, R.drawable.history_bank,
        R.drawable.history_idcard, R.drawable.history_generaltext, R.drawable.history_hand
    )
    var arrlistDate: ArrayList<HistoryBean> = ArrayList()

    override fun layoutID(): Int = R.layout.activity_history

    override fun init() {
        history_iv_back.setOnClickListener {
            finish()
        }
        // The loop is driven by titleData, so typeData and drawableData need at least as many
        // entries, or the index lookup throws.
        for (i in titleData.indices) {
            arrlistDate.add(HistoryBean(type = typeData[i], img = drawableData[i], title = titleData[i]))
        }
        history_recycleview.layoutManager = LinearLayoutManager(this)
        var adapter = HistoryAdapter(arrlistDate)
        history_recycleview.adapter = adapter
        adapter.setOnHistoryItemClickListener(object : HistoryAdapter.OnHistoryItemClickListener {
            override fun onClick(type: String) {
                val intent = Intent(this@HistoryActivity, HistoryListActivity::class.java)
                // HistoryListActivity reads this value back under the same "type" key.
                intent.putExtra("type", type)
                startActivity(intent)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Umeng session tracking needs each onResume to be matched by the onPause below.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}
