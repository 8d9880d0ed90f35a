/*
 * The fragment draws the account card, the membership state and the links to web pages, and it
 * reloads the account from the server each time it resumes. init wires every click handler once.
 * onResume calls getUserInfo, whose success path stores the returned entity through
 * SettingPreference and then calls refresh, which redraws the card only from that stored data.
 * Logout clears the stored uid, token and info before it calls refresh. Coming back from the pay
 * screen with request code 1010 and RESULT_OK also calls refresh.
 */
package com.ym.qqskjj.me

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ym.qqskjj.CenterDialog
import com.ym.qqskjj.R
import com.ym.qqskjj.h5.WebviewActivity
import com.ym.qqskjj.history.HistoryActivity
import com.ym.qqskjj.login.LoginActivity
import com.ym.qqskjj.pay.PayActivity
import com.renlabex.cms.common.BaseFragment
import com.renlabex.cms.common.Constant
import com.renlabex.cms.net.ApiClient
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.net.callback.BaseObserver
import com.renlabex.cms.net.model.data.UserInfoEntity
import com.renlabex.cms.utils.SettingPreference

class MyFragment : BaseFragment() {

    /**
     * Handlers are found through this.view!!, not through the view parameter, so init must run
     * after the fragment's view exists or it throws.
     */
    override fun init(view: View?) {
        this.view!!.findViewById<TextView>(R.id.tv_sercet).setOnClickListener {
            val intent = Intent(mActivity, WebviewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", Constant.Param.privacyAgreementUrl)
            startActivity(intent)
        }
        this.view!!.findViewById<TextView>(R.id.tv_user).setOnClickListener {
            val intent = Intent(mActivity, WebviewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", Constant.Param.userAgreementUrl)
            startActivity(intent)
        }
        this.view!!.findViewById<TextView>(R.id.tv_feedback).setOnClickListener {
            val intent = Intent(mActivity, WebviewActivity::class.java)
            intent.putExtra("title", "意见反馈")
            intent.putExtra("url", Constant.Param.FeedBackUrl)
            startActivity(intent)
        }
        // The stored data is cleared only when the user confirms in the logout dialog. The
        // following refresh then redraws the card from whatever info remains stored.
        this.view!!.findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            CenterDialog.showLogoutDialog(mActivity, View.OnClickListener {
                SettingPreference.setUid("")
                SettingPreference.setToken("")
                SettingPreference.saveUserInfo(null)
                refresh()
            })
        }
        this.view!!.findViewById<TextView>(R.id.tv_history).setOnClickListener {
            val intent = Intent(mActivity, HistoryActivity::class.java)
            startActivity(intent)
        }
        // Login opens only when stored info is missing or the token is empty, so tapping the
        // header while signed in does nothing.
        this.view!!.findViewById<RelativeLayout>(R.id.rl_userinfo).setOnClickListener {
            if (SettingPreference.getUserInfoData() == null || TextUtils.isEmpty(SettingPreference.getToken())) {
                val intent = Intent(mActivity, LoginActivity::class.java)
                startActivity(intent)
            }
        }
        this.view!!.findViewById<ImageView>(R.id.unlock_button).setOnClickListener {
            gotoMember()
        }
        this.view!!.findViewById<RelativeLayout>(R.id.rl_member_center).setOnClickListener {
            gotoMember()
        }

        // The safe calls here and in the handlers below skip wiring when the layout has no view
        // with that id.
        this.view!!.findViewById<LinearLayout>(R.id.ll_member_center)?.setOnClickListener {
            gotoMember()
        }

        this.view!!.findViewById<RelativeLayout>(R.id.rl_people_server)?.setOnClickListener {
            Toast.makeText(mActivity, "敬请期待！", Toast.LENGTH_SHORT).show()
        }

        // The banner is shown and its image is loaded from activity_img only when activity_url is
        // non-empty.
        if (!TextUtils.isEmpty(Constant.activity_url)) {
            this.view!!.findViewById<ImageView>(R.id.id_fragment_my_activity_img)?.visibility = View.VISIBLE
            Glide.with(this)
                    .load(Constant.activity_img)
                    .into(this.view!!.findViewById<ImageView>(R.id.id_fragment_my_activity_img))
        }

        this.view!!.findViewById<ImageView>(R.id.id_fragment_my_activity_img)?.setOnClickListener {
            val intent = Intent(mActivity, WebviewActivity::class.java)
            intent.putExtra("title", Constant.activity_title)
            intent.putExtra("url", Constant.activity_url)
            startActivity(intent)
        }

        this.view!!.findViewById<RelativeLayout>(R.id.rl_more_setting)?.setOnClickListener {
            startActivity(Intent(mActivity, SettingActicity::class.java))
        }

        this.view!!.findViewById<RelativeLayout>(R.id.rl_goto_common)?.setOnClickListener {
            CenterDialog.showGotoCommon(mActivity)
        }
    }

    /**
     * Three entry points share this method. Request code 1010 is the value onActivityResult
     * matches before it redraws the card.
     */
    fun gotoMember() {
        val intent = Intent(mActivity, PayActivity::class.java)
        intent.putExtra("type", "me")
        startActivityForResult(intent, 1010)
    }

    /**
     * The account is fetched on every resume, so the card reflects the server after the user
     * returns from login, payment or any other screen.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
    }

    fun getUserInfo() {
        //用户信息查询
        ApiClient.userApi.getUserInfo()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<UserInfoEntity>() {
                    // The entity is stored only when it has a non-empty uid, and null track or
                    // terminal ids are saved as 0. refresh runs either way, so a response with an
                    // empty uid redraws from the previously stored info.
                    override fun onSuccess(result: UserInfoEntity) {

                        if (!TextUtils.isEmpty(result.uid)) {
                            SettingPreference.saveUserInfo(result)
                            SettingPreference.setTrackId(result.gaodeTrackId ?: 0)
                            SettingPreference.setTerminalId(result.gaodeTerminalId ?: 0)
                        }

                        refresh()
                    }

                    // On failure nothing is stored or redrawn, so the card keeps the state refresh
                    // last drew.
                    override fun onFailure(e: Throwable, code: String, errorMsg: String) {
                    }
                })
    }

    /**
     * The card is rebuilt entirely from locally stored info, with no network call, which lets
     * logout, the fetch and the pay result all reuse it.
     */
    fun refresh() {
        // The answer may come after the view is gone.
        view ?: return
        // The branch depends only on whether stored info is present. The token is not consulted
        // here.
        val data = SettingPreference.getUserInfoData()
        if (data != null) {
            view!!.findViewById<TextView>(R.id.tv_name).text = "已登陆"
            view!!.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.login_avatar)
            val phone = data.phoneNo
            // An 11-character number is masked by keeping its first three and last four
            // characters: "13812345678" becomes "138" + "****" + "5678", which is "138****5678".
            // Any other length, including empty, is shown as stored.
            if (!TextUtils.isEmpty(phone) && phone!!.length == 11) {
                view!!.findViewById<TextView>(R.id.tv_phone).text = StringBuilder().append(phone.substring(0, 3)).append("****").append(phone.substring(7, 11)).toString()
            } else {
                view!!.findViewById<TextView>(R.id.tv_phone).text = data.phoneNo
            }
            // The remote avatar, circle-cropped, replaces the default set above only when
            // headImage is non-empty. Otherwise login_avatar stays.
            if (!TextUtils.isEmpty(data.headImage))
                Glide.with(this)
                        .load(data.headImage)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(view!!.findViewById<ImageView>(R.id.iv_avatar))

            // Both branches set the same five views (unlock button, two VIP images, description
            // and icon), so switching between member and non-member leaves nothing stale.
            if (data.isMember) {
                view!!.findViewById<ImageView>(R.id.unlock_button).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.iv_vip).setImageResource(R.drawable.me_vip_yes)
                // The expiry text is memberEndTime followed by "到期", as the server sent it.
                view!!.findViewById<TextView>(R.id.tv_des).text = data.memberEndTime + "到期"
                view!!.findViewById<ImageView>(R.id.iv_isvip).setImageResource(R.drawable.vip_2_yello)
                view!!.findViewById<ImageView>(R.id.id_img_vip_icon).setImageResource(R.mipmap.icon_right_glod)
            } else {
                view!!.findViewById<ImageView>(R.id.unlock_button).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.iv_vip).setImageResource(R.drawable.me_vip)
                view!!.findViewById<TextView>(R.id.tv_des).text = ""
                view!!.findViewById<ImageView>(R.id.iv_isvip).setImageResource(R.drawable.vip_1_gray)
                view!!.findViewById<ImageView>(R.id.id_img_vip_icon).setImageResource(R.mipmap.icon_right_gray)
            }
            view!!.findViewById<TextView>(R.id.tv_logout).visibility = View.VISIBLE
        } else {
            // The signed-out branch resets all nine views the signed-in branch changes, including
            // the avatar and the hidden logout entry.
            view!!.findViewById<TextView>(R.id.tv_name).text = "未登陆"
            view!!.findViewById<TextView>(R.id.tv_phone).text = "登录获取更多服务"
            view!!.findViewById<ImageView>(R.id.unlock_button).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.iv_vip).setImageResource(R.drawable.me_vip)
            view!!.findViewById<TextView>(R.id.tv_des).text = ""
            view!!.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.unlogin_avatar)
            view!!.findViewById<TextView>(R.id.tv_logout).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_isvip).setImageResource(R.drawable.vip_1_gray)
            view!!.findViewById<ImageView>(R.id.id_img_vip_icon).setImageResource(R.mipmap.icon_right_gray)
        }
    }

    /**
     * Only the pay screen's request code 1010 with RESULT_OK redraws here, and it uses the stored
     * data. A fresh fetch comes from onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    /**
     * This layout must contain every view id that init and refresh look up without a safe call, or
     * those lookups throw.
     */
    override fun layoutID(): Int {
        return R.layout.fragment_my
    }
}
