/*
 * Holds one AdCfg entry: app id, app name, slot settings and ad id.
 */
package com.renlabex.cms.net.model

class AdCfg {
    var app_id: String = ""
    var app_name: String = ""
    var slot_cfg: SlotCfg? = null
    var ad_id: String = ""
}
