/*
 * Hosts a tabbed pager with one recognition page per title and requests two Baidu access tokens
 * when it is set up. init attaches MyAdapter to the ViewPager, links the TabLayout to that pager,
 * and then starts both token requests. Each request saves a non-empty access token to
 * SettingPreference under its own key. Activity results pass through this fragment to the child
 * pages.
 */
package com.ym.qqskjj.home

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ym.qqskjj.Constance
import com.ym.qqskjj.R
import com.renlabex.cms.AuthResult
import com.renlabex.cms.common.BaseFragment
import com.renlabex.cms.net.BaiduClient
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.net.callback.BaiduBaseObserver
import com.renlabex.cms.utils.SettingPreference

class CamerFragment : BaseFragment() {

    /**
     * The adapter pairs longTitles and typeArray by index, so both must keep the same length and
     * order. For example, tab 3 shows the fourth title and gets Constance.TYPE_ID_CARD.
     */
    private val longTitles = arrayOf("行驶证", "驾驶证", "银行卡", "身份证", "拍照取字", "手写字", "花草植物", "鸟兽动物", "发票")
    private val typeArray = arrayOf(Constance.TYPE_DRIVIN_LICENSE, Constance.TYPE_DRIVER_LICENSE, Constance.TYPE_BANKCARD,
            Constance.TYPE_ID_CARD, Constance.TYPE_GENERAL, Constance.TYPE_HANDING, Constance.TYPE_FLOWER_PLANTS,
            Constance.TYPE_BIRDS_ANIMALS, Constance.TYPE_INVOICE)

    var type = Constance.TYPE_DRIVIN_LICENSE

    override fun init(mView: View?) {
        // The !! means a null view throws here, before the pager or tabs are set up.
        val pager = mView!!.findViewById<ViewPager>(R.id.camer_view_pager)
        pager.adapter = MyAdapter(childFragmentManager, longTitles, typeArray)
        mView.findViewById<TabLayout>(R.id.camer_tab_layout).setupWithViewPager(pager)
        // The token requests start only after the pager exists, so a slow or failed request does
        // not delay the tabs.
        initBaiduToken()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // MainActivity hands results only to this tab; the page being shown reads the album pick.
        childFragmentManager.fragments.filter { it.isMenuVisible }.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun layoutID(): Int {
        return R.layout.fragment_camer
    }

    private fun initBaiduToken() {
        // This uses the client_credentials grant. The two requests are independent, and neither
        // waits for the other to finish.
        BaiduClient.getBaiduApi().getAuthToken("client_credentials", "YOUR_BAIDU_API_KEY",
                "YOUR_BAIDU_SECRET_KEY")
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<AuthResult>() {
                    override fun onSuccess(result: AuthResult?) {
                        // A null or empty token writes nothing, and the empty onFailure writes
                        // nothing either.
                        if (!TextUtils.isEmpty(result?.access_token))
                            SettingPreference.saveBaiduToken(result?.access_token)
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })
        // The second key pair gets its own token, which is stored through saveBaiduImgToken
        // instead of saveBaiduToken.
        BaiduClient.getBaiduApi().getAuthToken("client_credentials", "YOUR_BAIDU_IMG_API_KEY",
                "YOUR_BAIDU_IMG_SECRET_KEY")
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<AuthResult>() {
                    override fun onSuccess(result: AuthResult?) {
                        if (!TextUtils.isEmpty(result?.access_token))
                            SettingPreference.saveBaiduImgToken(result?.access_token)
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })
    }

    /**
     * The tab count and titles come from the titles array, so position is always below its size. Only the
     * page shown is resumed, so only that page holds the camera.
     */
    class MyAdapter(fm: FragmentManager, var titles: Array<String>, var typeArray: Array<String>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            // Every position gets a new HomeFragment instance with that tab's type.
            return HomeFragment().apply { type = typeArray[position] }
        }
    }

}
