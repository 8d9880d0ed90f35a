/*
 * Bundles switch, global, login and lua settings; md5 and lua are read-only vals.
 */
package com.renlabex.cms.net.model

class AppConfig {
    val md5: String = ""
    var switch: Switch? = null
    var global_config: GlobalConfig? = null
    var latest_login_info: LatestLoginInfo? = null
    val lua: String = ""
}
