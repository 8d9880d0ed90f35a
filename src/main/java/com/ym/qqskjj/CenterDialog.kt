/*
 * Builds and shows the app's dialogs from one singleton. showBottomDialog inflates a layout into a
 * caller-supplied Dialog and stretches its window to screen width. Every dialog method below
 * except the loading ones creates a themed Dialog, passes it through showBottomDialog, then wires
 * buttons that dismiss it and/or forward the clicked view to a caller's listener. The loading
 * dialog is kept in shared state: showLoadingDialog replaces it, showResultLoading updates it and
 * closeLoading dismisses and clears it, so result updates only have effect between a show and a
 * close. The back-pay dialog runs a countdown through RxTimerUtil and cancels it when the count
 * reaches zero or the dialog is dismissed.
 */
package com.ym.qqskjj

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.ym.qqskjj.utils.JumpUtils
import com.ym.qqskjj.widget.LoadingDialog
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.common.Constant
import com.renlabex.cms.utils.PhoneUtils
import com.renlabex.cms.utils.RxTimerUtil

/**
 * Holds at most one tracked loading dialog; a second showLoadingDialog call dismisses the one
 * shown before and tracks the new one.
 */
object CenterDialog {

    /**
     * Null until showLoadingDialog gets past its activity check, and null again after
     * closeLoading; it keeps the dialog, and so its activity, referenced until then.
     */
    var mLoading: LoadingDialog? = null


    /**
     * Only fills and sizes the dialog; the caller still has to call show. The returned root view
     * is what callers use for findViewById.
     */
    fun showBottomDialog(
        layout: Int,
        activity: Context,
        setHeadDialog: Dialog,
        animation: Int,
        gravity: Int
    ): View {
        val inflate = View.inflate(activity, layout, null)
        setHeadDialog.setContentView(inflate)
        val dialogWindow = setHeadDialog.window
        dialogWindow?.setGravity(gravity)
        val lp = dialogWindow.attributes
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        // Width is forced to full screen width for every gravity; height is forced to full screen
        // only for Gravity.TOP and otherwise stays as the layout measures it.
        lp.width = PhoneUtils.getScreenWidth(AppliContext.get())
        if (gravity == Gravity.TOP) {
            lp.height = PhoneUtils.getScreenHeight(AppliContext.get())
        }
        dialogWindow.attributes = lp
        // A value of 0 or below keeps the theme's window animation; every caller in this object
        // passes 0.
        if (animation > 0) {
            dialogWindow.setWindowAnimations(animation)
        }
        return inflate
    }


    fun showLoadingDialog(activity: Activity?, text: String) {
        // Returns without touching mLoading, so a dialog already tracked stays shown.
        if (activity == null || activity.isFinishing) return
        // Dismissing the previous dialog first keeps at most one loading dialog on screen and in
        // mLoading.
        mLoading?.dismiss()
        mLoading = LoadingDialog
            .getLoadingDialog(
                activity,
                AppliContext.get().getString(R.string.wait_ing),
                false,
                false
            )
        // The dialog is built with the wait_ing string and is then given the caller's text through
        // setLoading.
        mLoading?.setLoading(text)
        mLoading?.apply {
            show()
        }
    }

    fun showResultLoading(isPaySuc: Boolean, text: String, duration: Int) {
        // Does nothing when no loading dialog is tracked, and leaves mLoading set, so closeLoading
        // is still needed afterwards.
        mLoading?.setResult(isPaySuc, text, duration)
    }

    fun closeLoading() {
        mLoading?.dismiss()
        mLoading = null
    }


    /**
     * The cancel button never dismisses; it only shows a toast. With outside touch disabled, the
     * agree button is the only control that closes the dialog, and only that button calls the
     * listener.
     */
    fun showPrivacyProtocol(activity: Activity, listener: View.OnClickListener?) {
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = showBottomDialog(R.layout.dialog_privacy_protocol_view, activity, dialog, 0, Gravity.CENTER)
        val mDesc = view.findViewById<TextView>(R.id.id_dialog_privacy_protocol_desc)
        view.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            val toast = Toast.makeText(AppliContext.get(), "您继续同意提示内容方可使用本软件", Toast.LENGTH_LONG)
            toast?.setGravity(Gravity.BOTTOM, 0, 0)
            toast?.show()
        }
        val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.h5Jump("用户协议", Constant.Param.userAgreementUrl)
            }
        }
        val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.h5Jump("隐私政策", Constant.Param.privacyAgreementUrl)
            }
        }
        val text = "你可阅读《隐私政策》及《用户协议》了解详细信息。如你同意，请点击“同意”开始接收我们的服务。"
        val spannableString = SpannableStringBuilder(text)
        // Offsets index the text above: 《 sits at 4 and 》 at 9, so [4, 10) covers 《隐私政策》; the
        // second pair sits at 11 and 16, so [11, 17) covers 《用户协议》. Editing the sentence means
        // recomputing all four ranges.
        spannableString.setSpan(privacyPolicySpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(userAgreementSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#44a1ff")), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#44a1ff")), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDesc.text = spannableString
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        mDesc.movementMethod=LinkMovementMethod.getInstance();
        view.findViewById<TextView>(R.id.privacy_protocol_button).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

    }


    /**
     * Cancel only dismisses; the scan button dismisses and forwards its view to the listener.
     */
    fun showScanDialog(activity: Activity, listener: View.OnClickListener?) {
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = showBottomDialog(R.layout.dialog_scan, activity, dialog, 0, Gravity.CENTER)
        view.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.scan_button).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }

    /**
     * 退出登录
     */
    fun showLogoutDialog(activity: Activity, listener: View.OnClickListener?) {
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = showBottomDialog(R.layout.dialog_logout, activity, dialog, 0, Gravity.CENTER)
        // Here cancel_button is the one that forwards to the listener, while scan_button only
        // dismisses.
        view.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        view.findViewById<TextView>(R.id.scan_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }


    /**
     * Has only a close button and reports nothing back to the caller.
     */
    fun showGotoCommon(activity: Activity) {
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = showBottomDialog(R.layout.dialog_common, activity, dialog, 0, Gravity.CENTER)
        view.findViewById<ImageView>(R.id.cancel_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }


    /**
     * The continue button does not dismiss, so the dialog is returned for the caller to close.
     */
    fun showGotoPay(activity: Activity, onClickListener: View.OnClickListener): Dialog {
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = showBottomDialog(R.layout.activity_gotopay, activity, dialog, 0, Gravity.CENTER)
        view.findViewById<ImageView>(R.id.cancel_button).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<ImageView>(R.id.gotopay_bottom_continue_button).setOnClickListener {
            onClickListener.onClick(it)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog

    }


    /**
     * 跳转会员
     */
    fun showVipDialog(activity: Activity, type: String, listener: View.OnClickListener?) {
        // Event 107 is logged each time the dialog opens and 108 only when create_protect_button
        // is tapped. Both buttons dismiss and pass their view to the listener, which has to tell
        // them apart by id.
        OnEvent.onEvent(type,"107");
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = showBottomDialog(R.layout.dialog_vip, activity, dialog, 0, Gravity.CENTER)
        view.findViewById<ImageView>(R.id.cancel_button).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        view.findViewById<TextView>(R.id.create_protect_button).setOnClickListener {
            dialog.dismiss()

            OnEvent.onEvent(type,"108");
            listener?.onClick(it)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }



    /**
     * Anchored to the bottom, with no explicit height, so it takes its layout height.
     */
    fun showShareDialog(type:String,activity: Activity, listener: View.OnClickListener?) {
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = showBottomDialog(R.layout.dialog_share, activity, dialog, 0, Gravity.BOTTOM)
        val tv_share_excel = view.findViewById<TextView>(R.id.tv_share_excel)
        val tv_share_picture = view.findViewById<TextView>(R.id.tv_share_picture)
        val tv_share_pdf = view.findViewById<TextView>(R.id.tv_share_pdf)
        // For the listed card, plant, animal, bank card, invoice and advanced-general types only
        // the excel option stays visible. TYPE_EXCEL, TYPE_GENERAL, TYPE_HANDING and any unlisted
        // type keep the layout's default visibility.
        if (type.equals(Constance.TYPE_ID_CARD)){
            tv_share_excel.visibility = View.VISIBLE
            tv_share_picture.visibility = View.GONE
            tv_share_pdf.visibility = View.GONE
        }else if(type.equals(Constance.TYPE_DRIVIN_LICENSE)){
            tv_share_excel.visibility = View.VISIBLE
            tv_share_picture.visibility = View.GONE
            tv_share_pdf.visibility = View.GONE
        }else if (type.equals(Constance.TYPE_DRIVER_LICENSE)){
            tv_share_excel.visibility = View.VISIBLE
            tv_share_picture.visibility = View.GONE
            tv_share_pdf.visibility = View.GONE
        }else if(type.equals(Constance.TYPE_FLOWER_PLANTS)){
            tv_share_excel.visibility = View.VISIBLE
            tv_share_picture.visibility = View.GONE
            tv_share_pdf.visibility = View.GONE
        }else if(type.equals(Constance.TYPE_BIRDS_ANIMALS)){
            tv_share_excel.visibility = View.VISIBLE
            tv_share_picture.visibility = View.GONE
            tv_share_pdf.visibility = View.GONE
        }else if(type.equals(Constance.TYPE_BANKCARD)){
            tv_share_excel.visibility = View.VISIBLE
            tv_share_picture.visibility = View.GONE
            tv_share_pdf.visibility = View.GONE
        }else if (type.equals(Constance.TYPE_EXCEL)){
            //保持默认不动
        }else if (type.equals(Constance.TYPE_GENERAL)){
            //保持默认不动
        }else if (type.equals(Constance.TYPE_HANDING)){
            //保持默认不动
        }else if (type.equals(Constance.TYPE_INVOICE)){
            tv_share_excel.visibility = View.VISIBLE
            tv_share_picture.visibility = View.GONE
            tv_share_pdf.visibility = View.GONE
        }else if (type.equals(Constance.TYPE_ADVANCE_GENERAL)){
            tv_share_excel.visibility = View.VISIBLE
            tv_share_picture.visibility = View.GONE
            tv_share_pdf.visibility = View.GONE
        }


        // All five share options dismiss first and then pass the tapped view, so the listener
        // picks the channel from its id.
        view.findViewById<TextView>(R.id.tv_share_wechat).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        view.findViewById<TextView>(R.id.tv_share_circle).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        view.findViewById<TextView>(R.id.tv_share_pdf).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        view.findViewById<TextView>(R.id.tv_share_picture).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        view.findViewById<TextView>(R.id.tv_share_excel).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }


    /**
     * The hh, mm and ss fields show minutes, seconds and hundredths of a second. Minutes always
     * get a leading 0, which fits because they start at 1 and only fall.
     */
    fun showBackPayDialog(activity: Activity, cash: String, ordPrice: String, listener: View.OnClickListener?) {
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = showBottomDialog(R.layout.dialog_back_pay, activity, dialog, 0, Gravity.CENTER)
        view.findViewById<TextView>(R.id.id_dialog_back_pay_btn).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        val oldPrice = view.findViewById<TextView>(R.id.id_dialog_back_pay_old_price)
        val price = view.findViewById<TextView>(R.id.id_dialog_back_pay_price)
        val hh = view.findViewById<TextView>(R.id.id_dialog_back_pay_hh)
        val mm = view.findViewById<TextView>(R.id.id_dialog_back_pay_mm)
        val ss = view.findViewById<TextView>(R.id.id_dialog_back_pay_ss)
        // A countdown of 60000 ms. At the start minutes = 60000/1000/60 = 1 and seconds = 60 - 60
        // = 0, so the dialog shows 01:00:00.
        var sec = 1 * 60 * 1000f
        sec.let {
            // Same formatting as the tick handler below, so the first frame matches later ones.
            // Example: 30500 ms gives minutes 0, seconds 30.5, mm "30" and hundredths (0.5 × 100)
            // = 50.
            var minutes = (it / 1000 / 60).toInt()
            hh.text = "0${minutes}"
            var seconds = (it / 1000 - minutes * 60)
            if (seconds.toInt() < 10) {
                mm.text = "0${seconds.toInt()}"
            } else {
                mm.text = "${seconds.toInt()}"
            }
            var hundredths = ((seconds - seconds.toInt()) * 100).toInt()
            if (hundredths < 10) {
                ss.text = "0${hundredths}"
            } else {
                ss.text = "${hundredths}"
            }
        }
        // The countdown state lives in the captured var sec, which each tick mutates.
        RxTimerUtil.interval(10, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // Subtracts 10 on each tick, so the display assumes the interval fires every 10
                // ms. The timer stops once it has shown zero.
                sec -= 10
                sec.let {
                    var minutes = (it / 1000 / 60).toInt()
                    hh.text = "0${minutes}"
                    var seconds = (it / 1000 - minutes * 60)
                    if (seconds.toInt() < 10) {
                        mm.text = "0${seconds.toInt()}"
                    } else {
                        mm.text = "${seconds.toInt()}"
                    }
                    var hundredths = ((seconds - seconds.toInt()) * 100).toInt()
                    if (hundredths < 10) {
                        ss.text = "0${hundredths}"
                    } else {
                        ss.text = "${hundredths}"
                    }
                }
                if (sec <= 0) {
                    RxTimerUtil.cancel()
                }

            }

        })
        price.text = cash
        // The strike-through marks the original price. It is prefixed with ¥, while the current
        // price is shown as passed in.
        oldPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG;
        oldPrice?.text = "¥${ordPrice}"
        view.findViewById<ImageView>(R.id.id_dialog_back_pay_close).setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
        // Cancelling on dismiss stops the ticks from updating detached views, whichever button
        // closed the dialog.
        dialog.setOnDismissListener {
            RxTimerUtil.cancel()
        }
        // Outside taps are ignored, so only the pay button or the close icon closes it, and both
        // also call the listener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

    }


}
