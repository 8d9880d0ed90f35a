/*
 * Describes one app package's times and version; Serializable, so Java serialization can carry it.
 */
package com.renlabex.cms.net.model

import java.io.Serializable

class AppInfo : Serializable {
    var pkg: String? = ""
    var install_time: String? = ""
    var update_time: String? = ""
    var vn: String? = ""
    var vc: Int? = 0
}
