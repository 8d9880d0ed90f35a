/*
 * Reports an outcome: onSuc gets nullable data, onFial a code and message.
 */
package com.renlabex.cms.net.callback

interface DataCallBack<T> {
    fun onSuc(data: T?)
    fun onFial(code: String?, msg: String?)
}
