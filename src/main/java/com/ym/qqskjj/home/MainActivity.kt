/*
 * Hosts five bottom tabs in one container and shows one fragment at a time, switching by hiding
 * and showing rather than replacing. init wires the RadioGroup to addMainTabFragment. That method
 * finds a tab's fragment by tag or creates and caches it, adds it once, hides the previous one and
 * records the new one as current. Back needs two presses within 1.5 seconds before exiting.
 * Activity results go only to the tab on screen, and Umeng session timing follows onResume and
 * onPause.
 */
package com.ym.qqskjj.home

import android.content.Intent
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.umeng.analytics.MobclickAgent
import com.ym.qqskjj.R
import com.ym.qqskjj.me.MyFragment
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.utils.EventUtils
import com.renlabex.cms.utils.LocationProvider
import com.renlabex.cms.utils.Utils

/**
 * 首页
 */
class MainActivity : BaseActivity() {
    /**
     * The fragment hidden on the next switch and the only receiver of forwarded activity results;
     * null until the first tab is shown.
     */
    private var mCurrentShowFragment: Fragment? = null
    /**
     * Per-tab instances are created on first selection and reused, so a tab keeps its state while
     * hidden.
     */
    private var mHomeFragment: CamerFragment? = null
    private var mCountyFragment: CountyFragment? = null
    private var mGloableFragment: GloableFragment? = null
    private var mVrFragment: VRFragment? = null
    private var mUserFragment: MyFragment? = null
    /**
     * True only during the 1.5-second window after the first back press.
     */
    private var mPrepareExit: Boolean = false
    /**
     * The tab index is appended to this prefix, so tab 2 is tagged "fragment2".
     */
    private val fragmentTag = "fragment"
    private var mFragmentManager: FragmentManager? = null

    override fun layoutID(): Int {
        return R.layout.activity_main
    }

    override fun init() {
        mFragmentManager = supportFragmentManager

        addMainTabFragment(0)

        // Checked ids map to indexes 1 to 4; any other id, including the home button, falls back
        // to 0.
        findViewById<RadioGroup>(R.id.rg_root).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_county -> {
                    addMainTabFragment(1)
                }
                R.id.rb_gloable -> {
                    addMainTabFragment(2)
                }
                R.id.rb_vr -> {
                    addMainTabFragment(3)
                }
                R.id.rb_my -> {
                    addMainTabFragment(4)
                }
                else -> {
                    addMainTabFragment(0)
                }
            }
        }
        // 主界面就绪后启动定位（只在这里启动一次）
        LocationProvider.getInstance(this).startLocation()
    }


    private fun addMainTabFragment(index: Int) {
        // Looking up by tag first reuses a fragment the manager already holds, even when the
        // cached field is null.
        var fragment: Fragment? = mFragmentManager?.findFragmentByTag(fragmentTag + index)

        // An index outside 0 to 4 leaves fragment null, so the method returns below.
        if (fragment == null) {
            when (index) {
                0 -> {
                    if (mHomeFragment == null) {
                        mHomeFragment = CamerFragment()
                        EventUtils.onEvent("tab_home")
                    }
                    fragment = mHomeFragment
                }
                1 -> {
                    if (mCountyFragment == null) {
                        mCountyFragment = CountyFragment()
                        EventUtils.onEvent("tab_county")
                    }
                    fragment = mCountyFragment
                }
                2 -> {
                    if (mGloableFragment == null) {
                        mGloableFragment = GloableFragment()
                        EventUtils.onEvent("tab_gloable")
                    }
                    fragment = mGloableFragment
                }
                3 -> {
                    if (mVrFragment == null) {
                        mVrFragment = VRFragment()
                        EventUtils.onEvent("tab_vr")
                    }
                    fragment = mVrFragment
                }
                4 -> {
                    if (mUserFragment == null) {
                        mUserFragment = MyFragment()
                        EventUtils.onEvent("tab_me")
                    }
                    fragment = mUserFragment
                }
            }
        }
        // Logged on every call, including calls that then return early.
        EventUtils.onEvent("tab_imp", "")

        fragment ?: return

        val transaction: FragmentTransaction? = mFragmentManager?.beginTransaction()

        // Both checks keep the same fragment from being added to the container twice.
        if (!fragment.isAdded && supportFragmentManager.findFragmentByTag(fragmentTag + index) == null) {
            transaction?.add(R.id.fm_container, fragment, fragmentTag + index)
        }
        // Reselecting the current tab hides and then shows it in one transaction, so it stays
        // visible.
        mCurrentShowFragment?.let { transaction?.hide(it) }

        transaction?.show(fragment)
        // Allowing state loss lets a switch commit even after the activity has saved its state.
        transaction?.commitAllowingStateLoss()

        // Running the transaction now means the tag lookup on the next switch already finds this
        // fragment.
        supportFragmentManager.executePendingTransactions()

        mCurrentShowFragment = fragment
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity directly.
        exitBy2Click()
    }


    private fun exitBy2Click() {
        if (!mPrepareExit) {
            mPrepareExit = true
            Utils.showToast(resources.getString(R.string.nav_back_again_finish))
            // Clears the flag after 1500 ms; a second press before then reaches Utils.onExit.
            findViewById<RadioGroup>(R.id.rg_root)?.postDelayed(object : Runnable {

                override fun run() {
                    mPrepareExit = false
                }
            }, 1500)
            return
        }
        Utils.onExit(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mCurrentShowFragment != null) {
            // Only the visible tab gets the result; hidden tabs never see it.
            mCurrentShowFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)// 统计时长
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
