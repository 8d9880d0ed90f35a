// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves:
// the base of the app's wxapi.WXEntryActivity, which WeChat opens after a sign-in or share.
// The stand-in sign-in and share report their own results, so it only closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
