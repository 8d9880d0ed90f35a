package com.ym.qqskjj.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView

import com.ym.qqskjj.R

/**
 * Loading dialog with a text; setResult turns it into a success or failure mark with a text and,
 * for a duration above 0, closes it after that time and then tells the listener.
 * Creating it does not show it.
 */
class LoadingDialog(private val mContext: Context) : Dialog(mContext) {

    private val mProgress: ProgressBar
    private val mMark: TextView
    private val mText: TextView
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mProgress = findViewById(R.id.loading_progress)
        mMark = findViewById(R.id.loading_mark)
        mText = findViewById(R.id.loading_text)
    }

    /**
     * Back to the loading state with this text; a pending timed close is dropped.
     */
    fun setLoading(text: String) {
        mHandler.removeCallbacksAndMessages(null)
        mProgress.visibility = View.VISIBLE
        mMark.visibility = View.GONE
        mText.text = text
    }

    fun setLoadText(text: String) {
        setLoading(text)
    }

    /**
     * Shows the result. durationMs 0 keeps the dialog as it is (e.g. "支付中" while WeChat is
     * open); above 0 it closes after that time, then listener.dissComplete runs.
     */
    fun setResult(success: Boolean, text: String, durationMs: Int, listener: OnDissListener? = null) {
        mHandler.removeCallbacksAndMessages(null)
        mProgress.visibility = View.GONE
        mMark.visibility = View.VISIBLE
        mMark.text = if (success) "✔" else "✘"
        mText.text = text
        if (durationMs > 0) {
            mHandler.postDelayed({
                // The dialog may already be closed, or its activity gone, by now.
                val activity = mContext as? Activity
                if (isShowing && (activity == null || !activity.isDestroyed)) {
                    dismiss()
                }
                listener?.dissComplete()
            }, durationMs.toLong())
        }
    }

    interface OnDissListener {
        fun dissComplete()
    }

    companion object {
        fun getLoadingDialog(context: Context, text: String, cancelable: Boolean, canceledOnTouchOutside: Boolean): LoadingDialog {
            val dialog = LoadingDialog(context)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setLoading(text)
            return dialog
        }
    }
}
