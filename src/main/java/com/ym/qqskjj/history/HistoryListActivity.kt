/*
 * Lists the saved recognition results for the single type passed in the "type" extra, loaded once
 * from SettingPreference. When there are no results it shows the empty image instead of the list.
 * Tapping an entry opens a CenterDialog. The dialog's listener sends the stored image path, type,
 * ID-card side and a start flag to CropActivity.
 */
package com.ym.qqskjj.history

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.analytics.MobclickAgent
import com.ym.qqskjj.CenterDialog
import com.ym.qqskjj.Constance
import com.ym.qqskjj.R
import com.ym.qqskjj.home.CropActivity
import com.renlabex.cms.HistoryImgResult
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.utils.SettingPreference
import kotlinx.android.synthetic.main.actvity_history_list.*

/**
 * 某一类型的历史记录列表
 */
class HistoryListActivity : BaseActivity() {
    override fun layoutID(): Int = R.layout.actvity_history_list

    // These are the extra keys for the intent sent to CropActivity.
    private val KEY_IMAGE_PATH = "imagePath"
    private val KEY_TYPE = "type"
    override fun init() {
        // getStringExtra returns null when the extra is absent, and that value goes straight to
        // getHistoryList.
        var type = intent.getStringExtra("type")
        history_iv_back.setOnClickListener {
            finish()
        }

        history_result_list.layoutManager = LinearLayoutManager(this)
        var historyList = SettingPreference.getHistoryList(type)
        var adapter = HistoryListAdapter(historyList)
        history_result_list.adapter = adapter
        // The empty state is decided once, from the count loaded here; the list is not reloaded in
        // onResume.
        if(adapter.itemCount == 0) {
            history_result_list.visibility = View.GONE
            iv_empty.visibility = View.VISIBLE
        } else {
            iv_empty.visibility = View.GONE
            history_result_list.visibility = View.VISIBLE
        }
        adapter.setOnHistoryItemClickListener(object : HistoryListAdapter.OnHistoryItemClickListener {
            override fun onClick(historyImgResult: HistoryImgResult) {
                showSureDialg(historyImgResult)
            }
        })
    }


    /**
     * 弹出对话框
     */
    private fun showSureDialg(historyImgResult: HistoryImgResult) {
        // Nothing is launched here; the intent is built and started only when showScanDialog calls
        // this listener.
        CenterDialog.showScanDialog(this, View.OnClickListener {
            val intent = Intent(mActivity, CropActivity::class.java)
            intent.putExtra(KEY_IMAGE_PATH, historyImgResult.image)
            intent.putExtra(KEY_TYPE, historyImgResult.type)
            // Only ID-card results carry a side. If other is "back", idcard_page is 1; any other
            // value, including null, gives 0.
            if (historyImgResult.type == Constance.TYPE_ID_CARD) {
                if (historyImgResult.other == "back") {
                    intent.putExtra("idcard_page", 1)
                } else {
                    intent.putExtra("idcard_page", 0)
                }
            }
            // The start flag is sent as the string "1", not as a number or boolean.
            intent.putExtra("isStart", "1")
            mActivity.startActivity(intent)
        })
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
