package com.renlabex.cms.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * 相册选图：把返回的 Uri 转成文件路径
 */
object GetPhotoFromAlbum {

    /**
     * file:// gives its path; content:// is looked up in the MediaStore DATA column; a media
     * documents Uri ("image:123") is looked up by its id. Returns null when no path is found.
     */
    fun getRealPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.providers.media.documents" == uri.authority) {
                val id = DocumentsContract.getDocumentId(uri).split(":").last()
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", arrayOf(id))
            }
            return null
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            return queryData(context, uri, null, null)
        }
        return null
    }

    private fun queryData(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA),
                selection, selectionArgs, null) ?: return null
        cursor.use {
            if (it.moveToFirst()) {
                return it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
        }
        return null
    }
}
