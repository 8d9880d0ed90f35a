// The synthetic view properties of layout activity_crop (see kotlinx.android.synthetic.SyntheticViews).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_crop

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.clipimage.ClipImageView
import android.app.Activity
import com.ym.qqskjj.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each getter runs findViewById on every read and caches nothing, giving null when the current
 * layout has no such id. The same name in activity_result is typed ImageView, so the import
 * decides the type.
 */
val Activity.iv_img get() = SyntheticViews.find<ClipImageView>(this, R.id.iv_img)
val Activity.rl_scan_bg get() = SyntheticViews.find<RelativeLayout>(this, R.id.rl_scan_bg)
val Activity.iv_cancle get() = SyntheticViews.find<TextView>(this, R.id.iv_cancle)
val Activity.iv_sure get() = SyntheticViews.find<TextView>(this, R.id.iv_sure)
val Activity.result_iv_img get() = SyntheticViews.find<ImageView>(this, R.id.result_iv_img)
