/*
 * Feeds a ViewPager with three fixed full-page guide images and passes each tap to the listener
 * along with the page position and drawable id. Each page's inflated view is added to the
 * container and also returned as the page's key object, so isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package com.ym.qqskjj.splash

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.ym.qqskjj.R
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.common.OnRecycleItemClickListener

class GuideAdapter(private val mListener: OnRecycleItemClickListener<Int>) : PagerAdapter(){

    /**
     * Drawable ids in page order, so a list index equals a pager position and the list size is the
     * page count.
     */
    private val mViewList = ArrayList<Int>()
    init {
        mViewList.add(R.drawable.splash_guide_img_bg_1)
        mViewList.add(R.drawable.splash_guide_img_bg_2)
        mViewList.add(R.drawable.splash_guide_img_bg_3)
    }

    /**
     * Empties the list so getCount reports zero pages.
     */
    fun clear() {
        mViewList.clear()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = mViewList[position]
        val view = LayoutInflater.from(AppliContext.get()).inflate(R.layout.item_guide, null)
        val imageView = view.findViewById<ImageView>(R.id.id_item_guide_img)
        imageView.setBackgroundResource(data)
        imageView.setOnClickListener {
            // Each page's listener keeps its own position and drawable id, so a tap on page 2
            // reports position 2.
            mListener?.onItemClick(it, position, data)
        }
        container.addView(view)
        return view
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mViewList.size
    }

}
