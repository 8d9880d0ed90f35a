// The synthetic view properties of layout activity_history (see kotlinx.android.synthetic.SyntheticViews).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_history

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import com.ym.qqskjj.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * A property with this name, id and type also exists for actvity_history_list, so either import
 * performs the same lookup.
 */
val Activity.history_iv_back get() = SyntheticViews.find<ImageView>(this, R.id.history_iv_back)
/**
 * Null until a layout containing this id has been set.
 */
val Activity.history_recycleview get() = SyntheticViews.find<RecyclerView>(this, R.id.history_recycleview)
