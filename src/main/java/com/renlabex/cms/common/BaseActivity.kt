package com.renlabex.cms.common

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 所有页面的基类：onCreate 中依次调用 before()、setContentView(layoutID())、init()
 */
abstract class BaseActivity : AppCompatActivity() {

    protected lateinit var mActivity: Activity

    private var mDestroyed = false

    /**
     * True once onDestroy has run. A property (JVM getDestroyed()), so a subclass that also
     * implements a view contract with `val destroyed` overrides both with one declaration.
     */
    open val destroyed: Boolean
        get() = mDestroyed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        before()
        setContentView(layoutID())
        // init runs after setContentView, so views can be looked up straight away.
        init()
    }

    override fun onDestroy() {
        mDestroyed = true
        super.onDestroy()
    }

    protected abstract fun layoutID(): Int

    protected abstract fun init()

    // 布局加载前的钩子，默认什么也不做
    protected open fun before() {
    }
}
