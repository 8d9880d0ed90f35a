/*
 * Drives a resend countdown on a TextView. Each tick shows the whole seconds left and keeps the
 * view disabled, and finishing restores the resend text and enables it again.
 */
package com.ym.qqskjj.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ym.qqskjj.R;

public class LJButtonCountTimer extends CountDownTimer {
    TextView mButton;
    Context mContext;

    public LJButtonCountTimer(Context context,long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mContext = context;
    }

    @Override
    public void onFinish() {
        mButton.setTextColor(Color.parseColor("#fff4d03d"));
        mButton.setText(mContext.getResources().getText(R.string.login_phone_forget_resend));
        mButton.setEnabled(true);
        this.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setTextColor(Color.parseColor("#fff4d03d"));
        // Integer division floors, so 59500 ms left shows "59s" and 999 ms shows "0s".
        mButton.setText(millisUntilFinished / 1000 + "s");
        mButton.setEnabled(false);
    }
}
