/*
 * Screen for phone-and-code login: it checks input, hands requests to a LoginPresenter and gets
 * results back through the LoginConstact.View callbacks. Once the server accepts a code request, a
 * countdown starts on the send button. Logging in shows a loading dialog that ends either in a
 * failure toast or in a success message followed by a jump to MainActivity. init must run before
 * any callback, since it creates both the dialog and the presenter.
 */
package com.ym.qqskjj.login

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ym.qqskjj.R
import com.ym.qqskjj.home.MainActivity
import com.ym.qqskjj.widget.LJButtonCountTimer
import com.ym.qqskjj.widget.LoadingDialog
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.common.Constant
import com.renlabex.cms.utils.EventUtils
import com.renlabex.cms.utils.Utils

class LoginActivity : BaseActivity(), LoginConstact.View {
    /**
     * Created in init, and the click listeners use it, so nothing may call it before init runs.
     */
    private lateinit var userPresenter: LoginPresenter
    protected var mLoading: LoadingDialog? = null

    override fun layoutID(): Int {
        return R.layout.activity_login
    }

    override fun init() {
        findViewById<ImageView>(R.id.result_iv_back).setOnClickListener {
            finish()
        }
        mLoading = LoadingDialog.getLoadingDialog(this, getString(R.string.wait_ing), true, true)
        userPresenter = LoginPresenter(this)
        findViewById<TextView>(R.id.tv_send_verify_code).setOnClickListener {
            val phoneNum = findViewById<EditText>(R.id.et_phone)?.text?.toString()
            // Only the length is checked, without trimming, so eleven characters that include
            // spaces pass here, while the login button trims first.
            if (phoneNum == null || phoneNum.length != 11) {
                Utils.showToast("手机号码不正确")
                return@setOnClickListener
            }
            userPresenter.requestCode(phoneNum)
        }
        findViewById<TextView>(R.id.tv_login).setOnClickListener {
            val phoneNum = findViewById<EditText>(R.id.et_phone)?.text?.toString()?.trim()
            val verifyCode = findViewById<EditText>(R.id.et_code)?.text?.toString()?.trim()
            if (TextUtils.isEmpty(phoneNum) || phoneNum == null || phoneNum.length != 11) {
                Utils.showToast("手机号码不正确")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(verifyCode)) {
                Utils.showToast("验证码为空")
                return@setOnClickListener
            }
            EventUtils.onEvent("login_to_login", "验证码登录")
            mLoading?.setLoading(getString(R.string.login_ing))
            mLoading?.show()
            // verifyCode is non-empty after the check above, so the !! cannot throw. The dialog
            // stays open until loginFaild or loginSuc arrives.
            userPresenter.requestCodeLogin(phoneNum, verifyCode!!)
        }
    }

    fun changeButtonState() {
        // Passes a total of 60,000 ms and steps of 1,000 ms, together with the send-code view, to
        // the timer.
        val countTimer = LJButtonCountTimer(this, 1000 * 60L, 1000L, findViewById<TextView>(R.id.tv_send_verify_code))
        countTimer.start()
        findViewById<EditText>(R.id.et_code).requestFocus()
    }

    override fun loginFaild(text: String) {
        mLoading?.dismiss()
        Utils.showToast(text)
    }

    override fun loginSuc() {
        // Constant.successMsg is filled by the presenter from the login response; an empty value
        // falls back to a fixed success text.
        val msg: String = if (TextUtils.isEmpty(Constant.successMsg)) "登录成功" else Constant.successMsg
        mLoading?.setResult(true, msg, 1000, object : LoadingDialog.OnDissListener {
            override fun dissComplete() {
                val intent = Intent(this@LoginActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

    override fun requestCodeFaild(text: String?) {
        Utils.showToast(text)
    }

    override fun requestCodeSuc() {
        Utils.showToast("验证码发送成功")
        changeButtonState()
    }
}
