package com.ym.qqskjj

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.utils.Utils
import com.ym.qqskjj.utils.ImgUtils

import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2

import java.io.File

/**
 * 分享PDF / 分享图片: shows the recognised image under the title; the share button sends either a
 * PDF made of the image and the words, or the image itself, through the system chooser.
 */
class SharePicActivity : BaseActivity() {

    override fun layoutID(): Int = R.layout.activity_share_pic

    override fun init() {
        val title = intent.getStringExtra("title") ?: ""
        val image = intent.getStringExtra("image") ?: ""
        val words = intent.getStringExtra("words") ?: ""

        findViewById<TextView>(R.id.share_tv_title).text = title
        Glide.with(this).load(image).into(findViewById<ImageView>(R.id.share_iv_img))
        findViewById<TextView>(R.id.share_iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.share_tv_share).setOnClickListener {
            if (title == "分享PDF") {
                // The PDF holds the image with the words below it; "" means it could not be made.
                val pdf = ImgUtils.createPDF(words, image)
                if (pdf.isEmpty()) Utils.showToast("PDF生成失败") else shareFile("*/*", pdf, title)
            } else {
                shareFile("image/*", image, title)
            }
        }
    }

    private fun shareFile(contentType: String, path: String, title: String) {
        Share2.Builder(this)
                .setContentType(contentType)
                .setShareFileUri(FileUtil.getFileUri(this, contentType, File(path)))
                .setTitle(title)
                .build().shareBySystem()
    }
}
