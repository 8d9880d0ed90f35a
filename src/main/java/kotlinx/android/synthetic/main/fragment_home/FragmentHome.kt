// The synthetic view properties of layout fragment_home (see kotlinx.android.synthetic.SyntheticViews).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_home

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import com.ym.qqskjj.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * These use the Fragment overload, which reads getView() first. Each property is therefore null
 * before the fragment's view exists and after it is destroyed, not only when the id is missing
 * from the layout.
 */
val Fragment.iv_photo get() = SyntheticViews.find<ImageView>(this, R.id.iv_photo)
val Fragment.iv_select_photo get() = SyntheticViews.find<ImageView>(this, R.id.iv_select_photo)
val Fragment.iv_history get() = SyntheticViews.find<ImageView>(this, R.id.iv_history)
val Fragment.tv_select_idcard get() = SyntheticViews.find<TextView>(this, R.id.tv_select_idcard)
val Fragment.tv_des get() = SyntheticViews.find<TextView>(this, R.id.tv_des)
val Fragment.camear_fm get() = SyntheticViews.find<FrameLayout>(this, R.id.camear_fm)
/**
 * Like the other properties here, the TabLayout is found inside the fragment's own view on each
 * read and is never cached.
 */
val Fragment.id_tab_layout get() = SyntheticViews.find<TabLayout>(this, R.id.id_tab_layout)
