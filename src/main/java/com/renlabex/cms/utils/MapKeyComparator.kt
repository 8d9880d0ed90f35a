/*
 * Orders strings by String.compareTo, comparing UTF-16 code units.
 */
package com.renlabex.cms.utils

import java.util.Comparator

/**
 * 按字符串键升序排列的比较器
 */
class MapKeyComparator : Comparator<String> {
    override fun compare(key1: String, key2: String): Int {
        return key1.compareTo(key2)
    }
}
