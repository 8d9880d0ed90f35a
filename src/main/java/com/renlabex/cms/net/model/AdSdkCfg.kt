/*
 * Holds three nullable AdCfg entries, named gdt, jrtt and kdxf.
 */
package com.renlabex.cms.net.model

class AdSdkCfg {
    var gdt: AdCfg? = null
    var jrtt: AdCfg? = null
    var kdxf: AdCfg? = null
}
