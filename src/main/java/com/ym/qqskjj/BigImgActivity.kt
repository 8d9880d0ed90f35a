package com.ym.qqskjj

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.renlabex.cms.common.BaseActivity

/**
 * 查看大图: shows the file in the "image" extra over the whole screen; a tap closes it.
 */
class BigImgActivity : BaseActivity() {

    override fun layoutID(): Int = R.layout.activity_big_img

    override fun init() {
        val image = intent.getStringExtra("image")
        val imageView = findViewById<ImageView>(R.id.big_iv_img)
        Glide.with(this).load(image).into(imageView)
        imageView.setOnClickListener {
            finish()
        }
    }
}
