package com.renlabex.cms.net.model

/**
 * 应用服务器统一返回格式 {"code","msg","data"}；code "200" 为成功
 */
class Response<T> {
    var code: String = ""
    var msg: String = ""
    /**
     * Null when the server sends no data.
     */
    var data: T? = null
}
