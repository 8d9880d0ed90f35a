/*
 * One category row: icon resource id, display title and the type key it opens; type has no
 * default.
 */
package com.ym.qqskjj.history

data class HistoryBean(var img : Int = 0, var title : String = "", var type :String)
