/*
 * Pairs a package name with an optional, mutable list of strings.
 */
package com.renlabex.cms.net.model

class InstalledEntity(
    var pkg: String,
    var list: MutableList<String>?
)
