/*
 * Launch screen that makes a first-run user confirm the privacy dialog before the presenter checks
 * permissions. Its overrides are SplashContract.View callbacks for SplashPresenter, which is built
 * from this activity. Through them the presenter can open the permission screen, show the guide
 * pager, or leave the splash. The permission screen's answer comes back through onActivityResult,
 * which either closes the app flow or asks the presenter for app config. Leaving always goes to
 * login or main according to the stored token and then finishes this activity.
 */
package com.ym.qqskjj.splash

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager

import com.umeng.analytics.MobclickAgent
import com.ym.qqskjj.CenterDialog
import com.ym.qqskjj.R
import com.ym.qqskjj.home.MainActivity
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.common.Constant
import com.renlabex.cms.common.OnRecycleItemClickListener
import com.renlabex.cms.utils.EventUtils
import com.renlabex.cms.utils.LogUtils
import com.renlabex.cms.utils.SettingPreference
import com.renlabex.detector.news.SplashContract

class SplashActivity : BaseActivity(), SplashContract.View {

    private var splashPresenter: SplashPresenter? = null
    private var testComponent: ComponentName? = null
    private var defaultComponent: ComponentName? = null
    private var packageMana: PackageManager? = null

    /**
     * Always reports not destroyed, whatever the real lifecycle state is.
     */
    override val destroyed: Boolean get() = false

    override fun layoutID(): Int = R.layout.activity_splash

    override fun init() {
        // Created before the branch because both paths call into it.
        splashPresenter = SplashPresenter(this,this)

        // On first run the flag is cleared only inside the dialog's click callback, so the
        // permission check waits for that click.
        if (SettingPreference.isFirstPPD()) {
            CenterDialog.showPrivacyProtocol(this, View.OnClickListener {
                SettingPreference.setFirstPPD(false)

                splashPresenter?.checkPermissions() //检查权限
            })

        } else {
            splashPresenter?.checkPermissions() //检查权限
        }


        componentName

        defaultComponent = ComponentName(baseContext,"com.ym.qqskjj.splash.SplashActivity")

        testComponent = ComponentName(baseContext,"com.ym.qqskjj.test")

        packageMana = applicationContext.packageManager
    }

    override fun jumpPage() {
        EventUtils.onEvent("app_start")

        startMain()
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty token, and either sends the user to
     * login. finish() keeps the splash off the back stack.
     */
    private fun startMain() {
        if(TextUtils.isEmpty(SettingPreference.getToken())) {
            startActivity(Intent(this,WXLoginActivity::class.java))
        } else {
            startActivity(Intent(this,MainActivity::class.java))
        }
        finish()
    }





    /**
     * Sends the presenter's permission list, and the answer returns under
     * REQUEST_CODE_ASK_PERMISSIONS.
     */
    override fun jumpPermissionsPage() {
        val intent = Intent(this, PermissionsActivity::class.java)
        intent.putExtra(PermissionsActivity.EXTRA_PERMISSIONS, SplashPresenter.PERMISSIONS)
        ActivityCompat.startActivityForResult(this, intent, Constant.REQUEST_CODE_ASK_PERMISSIONS, null)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 1 for the permission request ends the splash. Any other result,
        // including results for other request codes, goes on to load app config.
        if( requestCode == Constant.REQUEST_CODE_ASK_PERMISSIONS && resultCode == 1) {
            finish()
        } else {
            splashPresenter?.getAppConfig()
        }
    }



    override fun setGuideView() {

        // Tapping page 0 or 1 advances one page. A tap on any later page marks the guide as seen
        // and leaves.
        findViewById<ViewPager>(R.id.id_activity_splash_guide_content)?.adapter = GuideAdapter(object : OnRecycleItemClickListener<Int> {
            override fun onItemClick(view: View, position: Int, data: Int) {
                if(position == 0) {
                    findViewById<ViewPager>(R.id.id_activity_splash_guide_content)?.currentItem = 1

                } else if(position == 1) {
                    findViewById<ViewPager>(R.id.id_activity_splash_guide_content)?.currentItem = 2

                } else {
                    SettingPreference.setIsShowGuide(false)
                    jumpPage()
                }
            }

        })


        findViewById<ViewPager>(R.id.id_activity_splash_guide_content)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Page index when the last drag began, and -1 before any drag.
            private var start:Int? = -1
            override fun onPageScrollStateChanged(state: Int) {
                when(state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        start = findViewById<ViewPager>(R.id.id_activity_splash_guide_content)?.currentItem

                    }

                    // An idle state on the same page where the drag began means the swipe did not
                    // change pages. If that page is 2, the user pushed past the last page and the
                    // guide ends. Example: a drag from 1 that lands on 2 gives start 1 and current
                    // 2, so nothing happens. A second drag on 2 gives 2 and 2, which leaves.
                    ViewPager.SCROLL_STATE_IDLE -> {  //此时的状态是结束拖拽，切换了就是多滑了，最大就到2，所以我只要判断等于2的时候跳入就可以了
                        if(start == findViewById<ViewPager>(R.id.id_activity_splash_guide_content)?.currentItem) {
                            if(start == 2) {
                                SettingPreference.setIsShowGuide(false)
                                jumpPage()
                            }
                        }

                    }
                }
            }

            override fun onPageSelected(position: Int) {
                EventUtils.onEvent("splash_guide_show", "页面id：" + position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })

        // The page listener does not report the page shown first, so page 0 is logged here by
        // hand.
        EventUtils.onEvent("splash_guide_show", "页面id：0")

        // A limit of 3 on each side covers all three pages, so none is destroyed and rebuilt while
        // swiping.
        findViewById<ViewPager>(R.id.id_activity_splash_guide_content)?.offscreenPageLimit = 3 //该方法用于设置viewpager不会被销毁的数量，当超过这个数量的时候，初始化作回调但是会创建view（对应instantiateItem）

    }



    override fun onResume() {
        super.onResume()
        // Analytics session calls paired with onPause.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)

    }

    /**
     * Writes only when the current setting is not already ENABLED, so a DEFAULT state is also
     * replaced by an explicit enable. DONT_KILL_APP keeps the process alive.
     */
    private fun enableComponent(componentName: ComponentName) {
        // 判断组件原来的可用性
        if (packageManager.getComponentEnabledSetting(componentName)
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        ) {
            LogUtils.e("lihua"," 已经启用 $componentName")
            return
        }

        LogUtils.e("lihua"," 开始启用 $componentName")
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Mirrors enableComponent and returns early only when the component is already explicitly
     * DISABLED.
     */
    private fun disableComponent(componentName: ComponentName) {
        // 判断组件原来的可用性
        if (packageManager.getComponentEnabledSetting(componentName)
                == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        ) {
            LogUtils.e("lihua"," 已经禁用 $componentName")
            return
        }

        LogUtils.e("lihua"," 开始禁用 $componentName")
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

}
