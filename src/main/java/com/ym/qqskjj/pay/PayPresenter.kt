/*
 * Drives the payment screen: it loads the goods to show, places an order, verifies an order after
 * payment and stores fresh user info. Every request is composed with
 * RxSchedulers.observableIO2Main and answered through a BaseObserver whose callbacks update mView.
 * An order placed with pay hands the server's WeChat data to WeChatPay, and a later verifyPay call
 * feeds the order string back for server checking.
 */
package com.ym.qqskjj.pay

import android.text.TextUtils
import android.util.Log

import com.renlabex.cms.common.Constant
import com.renlabex.cms.net.ApiClient
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.net.callback.BaseObserver
import com.renlabex.cms.net.model.data.PayVerifyEntity
import com.renlabex.cms.net.model.data.UserInfoEntity
import com.renlabex.cms.net.model.data.WeChatPayEntity
import com.renlabex.cms.utils.SettingPreference

import org.json.JSONObject

class PayPresenter(private val mView: PayContract.View): PayContract.Presenter {

    /**
     * Failures are ignored and a null result leaves the view unchanged, so the screen keeps
     * whatever it showed before.
     */
    override fun getPayInfo() {
        PayApiClient.iPayApi.getPayInfo().compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<PayEntity>() {
                    override fun onSuccess(result: PayEntity?) {
                        if (result != null) {
                            mView.setPayInfo(result)
                        }
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })
    }

    /**
     * goodsId and payType go to the server with the configured WeChat app id; a null response and
     * a failed request both end in requestOrderFail.
     */
    override fun pay(payType: String, goodsId: String) {
        Log.e("huang","   微信的ID：${Constant.WX_APPID}  ")
        PayApiClient.iPayApi.pay(goodsId, payType, Constant.WX_APPID)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<WeChatPayEntity>(){
                    override fun onSuccess(result: WeChatPayEntity?) {
                        if (result != null) {
                            // startWeChatPay may stop early with only a toast, but the view is
                            // told of success either way, since this callback only sees the order
                            // response.
                            WeChatPay.startWeChatPay(result)
                            mView?.requestOrderSuc()
                        } else {
                            mView?.requestOrderFail()
                        }
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        mView?.requestOrderFail()
                    }
                })
    }

    /**
     * Only payType 2, the type WeChatPay.result stamps on its events, is verified; any other value
     * does nothing and the view gets no callback.
     */
    override fun verifyPay(order: String?, payType: Int) {
        if (payType == 2) {
            try {
                // order must be JSON object text holding extData, e.g. {"extData":"abc"} sends
                // "abc" as the outer trade order with an empty trade order; bad JSON or a missing
                // key throws and becomes verifyOrderFail.
                val json = JSONObject(order)
                val extData = json.getString("extData")
                requestVerify(extData, "", payType)
            } catch (e : Exception) {
                mView?.verifyOrderFail()
            }
        }
    }

    /**请求服务器-核实订单**/
    private fun requestVerify(outTradeOrder: String, tradeOrder: String, payType: Int) {
        ApiClient.pay
                .verifyPay(outTradeOrder, tradeOrder, payType)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<PayVerifyEntity>() {
                    override fun onSuccess(result: PayVerifyEntity) {
                        println("verifyPay result:" + result)
                        // status is compared as a string, so a null status or any code other than
                        // "200" counts as failure; on success the server's payStatus is passed on.
                        if (TextUtils.equals("200", result.status)) {
                            mView?.verifyOrderSuc(result.payStatus)
                        } else {
                            mView?.verifyOrderFail()
                        }
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        mView?.verifyOrderFail()
                    }
                })
    }

    /**
     * 请求用户信息
     */
    fun userinfo() {
        ApiClient.userApi.getUserInfo()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<UserInfoEntity>(){
                    override fun onSuccess(result: UserInfoEntity) {
                        Log.d("qbs", "onSuccess")
                        // Only a response with a non-empty uid is persisted; otherwise, and on
                        // failure, the stored user info stays as it was.
                        if (!TextUtils.isEmpty(result.uid)) {
                            saveUserInfo(result)
                        }
                    }

                    override fun onFailure(e: Throwable, code: String, errorMsg: String) {
                        Log.d("qbs", "onFailure")
                    }

                })
    }

    fun saveUserInfo(result : UserInfoEntity) {
        SettingPreference.saveUserInfo(result)
    }
}
