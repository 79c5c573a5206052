/*
 * Pages through any list of pictures without looping, starting at "position". Each page's element
 * goes straight to Glide. The title counts pages, for example "2/6".
 */
package com.welbetor.usedcars.ui.activity

import com.bumptech.glide.Glide
import com.welbetor.usedcars.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

/**
 * Pages through the "imageList" extra (urls, resource ids or files) from "position"; the title
 * counts the pages.
 */
class ViewLargerImageActivity : TitleActivity(R.layout.activity_big_picture, 0), OnPageChangeListener {
    /**
     * Typed on Any, so one adapter serves every element type.
     */
    private lateinit var mBanner: Banner<Any, BannerImageAdapter<Any>>

    override fun setLeftDrawable(): Int = R.drawable.ic_back_white

    override fun setTitleColor(): Int = R.color.white

    override fun initData() {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val images = intent.extras?.get("imageList") as? List<Any> ?: emptyList()
        mBanner = findViewById(R.id.banner)
        mBanner.isAutoLoop(false)
        mBanner.setAdapter(object : BannerImageAdapter<Any>(images) {
            override fun onBindView(holder: BannerImageHolder, data: Any, position: Int, size: Int) {
                // Glide's load accepts a url String, resource id or File alike, so this one bind
                // covers every element.
                Glide.with(holder.imageView).load(data).into(holder.imageView)
            }
        }, false)
        mBanner.addOnPageChangeListener(this)
        val position = intent.getIntExtra("position", 0)
        // Looping is off, so position is the picture index. The jump is unanimated and the title
        // is set directly afterwards.
        mBanner.setCurrentItem(position, false)
        onPageSelected(position)
    }

    override fun onPageSelected(position: Int) {
        setTitle("${position + 1}/${mBanner.realCount}")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
