/*
 * Runs the membership purchase screen as the View side of PayContract and hands network work to
 * PayPresenter. On init it asks the presenter for the pay configuration, which comes back through
 * setPayInfo and fills a horizontal list via PayAdapter. Tapping pay sends the goodsId at the
 * shared companion selectPosition, which the adapter writes when a row is clicked. The payment
 * result then arrives over RxBus under Constant.PAY_RESULT, and a success triggers verifyPay. The
 * presenter's callbacks drive the loading dialog and analytics events, and a verified success also
 * sets member status and finishes with RESULT_OK.
 */
package com.ym.qqskjj.pay

import android.app.Activity
import android.graphics.Paint
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.umeng.analytics.MobclickAgent
import com.ym.qqskjj.OnEvent
import com.ym.qqskjj.PayResultEntity
import com.ym.qqskjj.R
import com.ym.qqskjj.utils.JumpUtils
import com.ym.qqskjj.widget.LoadingDialog
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.common.Constant
import com.renlabex.cms.net.RxBus
import com.renlabex.cms.utils.EventUtils
import com.renlabex.cms.utils.SettingPreference

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PayActivity : BaseActivity(), PayContract.View {
    protected var mLoading: LoadingDialog? = null
    private lateinit var payPresenter: PayPresenter
    var payResultObservable: Observable<PayResultEntity>? = null
    private var type: String = ""
    private var goodlist: List<PayEntity.GoodsListBean> = ArrayList()

    override fun init() {
        // The "type" extra is required, because the !! throws if it is missing; its value tags
        // every analytics event sent from this screen.
        type = intent.getStringExtra("type")!!
        OnEvent.onEvent(type, "109")
        this.findViewById<ImageView>(R.id.pay_close).setOnClickListener {
            finish()
        }
        mLoading = LoadingDialog.getLoadingDialog(this, getString(R.string.wait_ing), true, true)
        payPresenter = PayPresenter(this)
        findViewById<TextView>(R.id.tv_user).setOnClickListener {
            JumpUtils.h5Jump("用户协议", Constant.Param.userAgreementUrl)
        }
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            JumpUtils.h5Jump("隐私政策", Constant.Param.privacyAgreementUrl)
        }

        payPresenter.getPayInfo()
        // Does nothing until setPayInfo has filled goodlist, so taps made before the configuration
        // loads are ignored.
        findViewById<TextView>(R.id.tv_pay)?.setOnClickListener {
            if (goodlist.isNotEmpty()) {
                // The event code depends only on whether the first item is selected or some other
                // one.
                if (selectPosition == 0) {
                    OnEvent.onEvent(type, "123")
                } else {
                    OnEvent.onEvent(type, "120")
                }
                showLoading()
                val goodsId = goodlist[selectPosition].goodsId
                payPresenter.pay("2", goodsId.toString())
            }
        }
        payResultObservable = RxBus.get().register(Constant.PAY_RESULT, PayResultEntity::class.java)
        // Results are observed on the main thread because the handler touches the loading dialog;
        // a failed payment shows the failure result without any verification.
        payResultObservable?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            Log.d("huang", "verifyPay:${it.txt}")
            println("verifyPay payResultObservable------------------------------- order:${it.txt}")
            if (it.isPaySuc) {
                payPresenter.verifyPay(it.txt, it.payType)
            } else {
                showLoading()
                showResultLoading(false)
            }
        }, {})
        findViewById<TextView>(R.id.tv_privacy).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tv_user).paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun before() {

    }

    override fun layoutID(): Int {
        return R.layout.activity_pay
    }

    fun showLoading() {
        mLoading?.setLoadText(getString(R.string.wait_ing))
        mLoading?.show()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * The cast needs the list to be an ArrayList at runtime, otherwise it throws
     * ClassCastException.
     */
    override fun setPayInfo(result: PayEntity) {
        goodlist = result.goodsList
        findViewById<RecyclerView>(R.id.pay_recycleview).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.pay_recycleview).adapter = PayAdapter(result.goodsList as ArrayList<PayEntity.GoodsListBean>)
    }

    /**
     * Both branches reuse the dialog opened by showLoading, so callers show it first; on success
     * the cached user, if there is one, is saved as a member.
     */
    fun showResultLoading(isPaySuc: Boolean) {
        if (isPaySuc) {
            mLoading?.setResult(true, getString(R.string.pay_success),1000)
            SettingPreference.getUserInfoData()?.let {
                it.isMember = true
                SettingPreference.saveUserInfo(it)
            }
        } else {
            mLoading?.setResult(false, getString(R.string.pay_fail), 1000)
        }
    }

    override fun requestOrderFail() {
        showLoading()
        showResultLoading(false)
    }

    override fun verifyOrderFail() {
        showLoading()
        showResultLoading(false)
        if (selectPosition == 0) {
            OnEvent.onEvent(type, "125")
        } else {
            OnEvent.onEvent(type, "122")
        }
    }

    /**
     * The dialog is dismissed right after the success result is set, then RESULT_OK is returned to
     * the caller.
     */
    override fun verifyOrderSuc(orsder: String) {
        showLoading()
        showResultLoading(true)
        mLoading?.dismiss()
        if (selectPosition == 0) {
            OnEvent.onEvent(type, "124")
        } else {
            OnEvent.onEvent(type, "121")
        }
        setResult(Activity.RESULT_OK)
       finish()
    }

    override fun requestOrderSuc() {
        mLoading?.setResult(true, getString(R.string.pay_ing), 0)
    }

    /**
     * selectPosition is static, so the adapter shares it and it outlives this activity instance.
     */
    companion object {
        var selectPosition = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting it here makes the next opening of the screen start with the first item
        // selected.
        selectPosition = 0
        EventUtils.onEvent("pay_page_close")
        // Unregistering stops RxBus from delivering pay results to this destroyed screen.
        if (payResultObservable != null) {
            RxBus.get().unregister(Constant.PAY_RESULT, payResultObservable!!);
        }
    }
}
