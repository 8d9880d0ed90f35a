// The synthetic view properties of layout activity_result (see kotlinx.android.synthetic.SyntheticViews).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_result

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import com.ym.qqskjj.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Unlike the iv_img of activity_crop, this one is typed ImageView; both look up R.id.iv_img, so
 * which package is imported decides the type the caller gets.
 */
val Activity.iv_img get() = SyntheticViews.find<ImageView>(this, R.id.iv_img)
val Activity.result_iv_back get() = SyntheticViews.find<ImageView>(this, R.id.result_iv_back)
val Activity.result_tv_toogle get() = SyntheticViews.find<TextView>(this, R.id.result_tv_toogle)
val Activity.tv_copy get() = SyntheticViews.find<TextView>(this, R.id.tv_copy)
val Activity.tv_share get() = SyntheticViews.find<TextView>(this, R.id.tv_share)
val Activity.ll_text_root get() = SyntheticViews.find<LinearLayout>(this, R.id.ll_text_root)
/**
 * Every read repeats the lookup, so code that uses the list several times can hold it in a local.
 * The getter gives null on a layout without this id.
 */
val Activity.result_recycleview get() = SyntheticViews.find<RecyclerView>(this, R.id.result_recycleview)
