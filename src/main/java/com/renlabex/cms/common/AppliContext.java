package com.renlabex.cms.common;

import android.content.Context;

/**
 * 全局 Application Context，BaseApplication.onCreate 中最先调用 init
 */
public class AppliContext {

    private static Context sContext;

    public static void init(Context context) {
        // Keeps the application context, never an Activity, so nothing is leaked.
        sContext = context.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Context get() {
        return sContext;
    }
}
