/*
 * Launches the WeChat client's payment screen for an order returned by the server. startWeChatPay
 * checks the app id and the installed client's API level, registers the app, then wx copies the
 * order's wakeup fields into a PayReq and sends it. A null order or any exception in wx instead
 * posts a failed PayResultEntity on RxBus.
 */
package com.ym.qqskjj.pay

import android.text.TextUtils

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.Log
import com.ym.qqskjj.PayResultEntity
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.common.Constant
import com.renlabex.cms.net.RxBus
import com.renlabex.cms.net.model.data.WeChatPayEntity
import com.renlabex.cms.utils.Utils

object WeChatPay {

    /**
     * Created on first use in wx and then reused, while startWeChatPay builds its own separate
     * instance for the checks and registration.
     */
    var api: IWXAPI? = null

    fun startWeChatPay(result: WeChatPayEntity) {
        if (TextUtils.isEmpty(Constant.WX_APPID)) {
            Utils.showToast("暂不支持微信支付")
            return
        }
        val iwxapi = getIWXAPI()
        // 微信客户端支持支付的最低 SDK 版本
        val isPaySupported = (iwxapi.getWXAppSupportAPI() >= 570425345)
        // The threshold is the minimum pay-capable level named in the comment above; a client
        // below it gets a toast and no request.
        if (!isPaySupported) {
            Utils.showToast("请安装微信客户端")
            return
        }
        println("判断当前版本是否支持微信支付" + isPaySupported)
        iwxapi.registerApp(Constant.WX_APPID)
        wx(result)
    }

    /**
     * 构造微信支付请求并调起微信
     */
    private fun wx(result: WeChatPayEntity?) {
        try {
            if (result != null) {
                val req = PayReq()
                // A null wakeup leaves every request field null, and the request is still sent.
                val wakeup = result.wakeup
                req.appId = wakeup?.appId
                req.partnerId = wakeup?.partnerId
                req.prepayId = wakeup?.prepayId
                req.nonceStr = wakeup?.nonceStr
                req.timeStamp = wakeup?.timeStamp
                req.packageValue = wakeup?.packageValue
                req.extData = wakeup?.extData
                req.sign = wakeup?.sign
                Log.d("PAY_GET", "req：$req")

                if (null == api) {
                    api = getIWXAPI()
                }

                api?.sendReq(req)
            } else {
                Log.d("PAY_GET", "返回错误")
                result(false, "")
            }
        } catch (e: Exception) {
            Log.e("TAG", e.getLocalizedMessage())
            result(false, "")
        }
    }

    /**
     * Events go to the "MemberCenterFragment" tag with pay type 2; wx only ever posts failures
     * with empty text.
     */
    fun result(isPaysuc: Boolean,  txt: String) {
        val entity = PayResultEntity()
        entity.setPaySuc(isPaysuc)
        entity.setTxt(txt)
        entity.setPayType(2)
        RxBus.get().post("MemberCenterFragment", entity)
    }

    public fun getIWXAPI(): IWXAPI {
        return WXAPIFactory.createWXAPI(AppliContext.get(), Constant.WX_APPID)
    }
}
