// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves:
// a plain sign-in. getPlatformInfo reports onStart and then, posted to the main thread,
// onComplete with an access token and an openid made for that call.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** What the next sign-in reports. */
    public enum AuthResult { COMPLETE, ERROR, CANCEL }

    /** Set by a test to make the next sign-in report an error or a cancel; reset after that sign-in. */
    public static AuthResult nextAuthResult = AuthResult.COMPLETE;

    // 获取用户资料的 action
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final AuthResult result = nextAuthResult;
        nextAuthResult = AuthResult.COMPLETE;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == AuthResult.ERROR) {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("授权失败"));
                } else if (result == AuthResult.CANCEL) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                    data.put("openid", UUID.randomUUID().toString().replace("-", ""));
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                }
            }
        });
    }

    /** Results are posted by the calls themselves; nothing waits for an activity result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
