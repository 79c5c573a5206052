/*
 * Pages through a car's pictures with the car's bottom bar, using a white title and back icon. The
 * caller supplies the picture list, the starting index and the favourite state. No request is made
 * for them here. The title counts pages as "n/total".
 */
package com.welbetor.usedcars.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welbetor.usedcars.R
import com.welbetor.usedcars.adapter.BannerImageAdapter
import com.welbetor.usedcars.model.CartImageModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * The car's pictures ("imageList") one by one from "position", with the car's bottom bar.
 */
class VehicleDetailsBigPictureActivity : BaseDetailsActivity<ViewBinding>(), OnPageChangeListener {
    private lateinit var mBanner: Banner<Any, BannerImageAdapter>

    override fun getViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_vehicle_details_big_picture, null)
        return ViewBinding { root }
    }

    override fun isTitleBar(): Boolean = true

    /**
     * White title and back arrow, matching the white favourite icon below.
     */
    override fun setTitleColor(): Int = R.color.white

    override fun setLeftDrawable(): Int = R.drawable.ic_back_white

    override val favoriteIcon: Int = R.drawable.ic_collect_white
    override val tvCollect: TextView by lazy { findViewById(R.id.tv_collect) }
    override val tvMessage: TextView by lazy { findViewById(R.id.tv_message) }
    override val ivImmediatePromotion: ImageView by lazy { findViewById(R.id.ic_immediate_promotion) }
    override val ivBuyNow: ImageView by lazy { findViewById(R.id.iv_buy_now) }

    override fun initData() {
        super.initData()
        // Starts the favourite state from the caller, 0 when the extra is missing.
        setCollect(intent.getIntExtra("isCollect", 0))
        // A missing list gives an empty banner rather than a null.
        val images = intent.getParcelableArrayListExtra<CartImageModel>("imageList") ?: ArrayList()
        mBanner = findViewById(R.id.banner)
        // With looping off and false passed to setAdapter, page indices equal picture indices. So
        // setCurrentItem(position) lands on that picture.
        mBanner.isAutoLoop(false)
        mBanner.setAdapter(BannerImageAdapter(images as List<Any>), false)
        mBanner.addOnPageChangeListener(this)
        val position = intent.getIntExtra("position", 0)
        // The jump is unanimated. onPageSelected is then called directly, so the title is set at
        // once, for example "3/8" for position 2 of eight pictures.
        mBanner.setCurrentItem(position, false)
        onPageSelected(position)
        activityCarPurchaseScheme
    }

    override fun onPageSelected(position: Int) {
        setTitle("${position + 1}/${mBanner.realCount}")
    }

    /**
     * Required by the listener and unused.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
