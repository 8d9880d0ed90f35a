/*
 * Lazily creates one process-wide Handler bound to the main Looper, so post and postDelayed run
 * runnables on the main thread.
 */
package com.renlabex.cms.utils

import android.os.Handler
import android.os.Looper

class MainLooper private constructor() {
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        @Volatile
        private var instance: MainLooper? = null

        // After the locked check, instance is never null, despite the nullable return type.
        fun get(): MainLooper? {
            if (instance == null) {
                synchronized(MainLooper::class.java) {
                    if (instance == null) {
                        instance = MainLooper()
                    }
                }
            }
            return instance
        }
    }

    fun post(runnable: Runnable) {
        mHandler.post(runnable)
    }

    fun postDelayed(runnable: Runnable,delayMillis: Long){
        mHandler.postDelayed(runnable,delayMillis)
    }
}
