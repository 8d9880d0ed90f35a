// The synthetic view properties of layout actvity_history_list (see kotlinx.android.synthetic.SyntheticViews).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.actvity_history_list

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import com.ym.qqskjj.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * This has the same name, id and type as the property for activity_history, so both imports give
 * the same view.
 */
val Activity.history_iv_back get() = SyntheticViews.find<ImageView>(this, R.id.history_iv_back)
val Activity.history_result_list get() = SyntheticViews.find<RecyclerView>(this, R.id.history_result_list)
/**
 * iv_empty is looked up as a TextView and is null on a layout that lacks this id.
 */
val Activity.iv_empty get() = SyntheticViews.find<TextView>(this, R.id.iv_empty)
