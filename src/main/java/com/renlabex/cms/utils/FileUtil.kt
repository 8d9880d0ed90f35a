/*
 * Reads a whole file into one byte array, holding its full size in memory.
 */
package com.renlabex.cms.utils

import java.io.File

/**
 * 文件读取
 */
object FileUtil {

    // 读取整个文件的字节，文件不存在时抛出 FileNotFoundException
    fun readFileByBytes(path: String): ByteArray {
        return File(path).readBytes()
    }
}
