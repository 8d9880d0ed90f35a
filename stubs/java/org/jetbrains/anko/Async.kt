// Stand-in for the anko library (org.jetbrains.anko), which no registry serves:
// only doAsync and Context.runOnUiThread, the two calls the app makes.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

// 后台线程池；守护线程，进程退出时不等它们
private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool { r ->
    val t = Thread(r, "anko-async")
    t.isDaemon = true
    t
}

/** Runs [task] on a background thread and returns at once; a failure is printed, not thrown. */
fun <T> T.doAsync(task: () -> Unit): Future<Unit> {
    return backgroundExecutor.submit<Unit> {
        try {
            task()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/** Runs [f] on the main thread: at once when already there, else posted to the main looper. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f()
    } else {
        Handler(Looper.getMainLooper()).post { f() }
    }
}
