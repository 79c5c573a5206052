/*
 * Shows one car. When onCar receives a CartSaveModel, it fills the title, picture banner, name,
 * price and a two-column details grid. onPageSelected keeps an "n/total" counter in step with the
 * banner. The favourite, message and purchase views reach BaseDetailsActivity through the lazy
 * overrides, and every click except view-all is passed to the base class. mImages is both the
 * banner's data and the list sent with the view-all intent.
 */
package com.welbetor.usedcars.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welbetor.usedcars.R
import com.welbetor.usedcars.adapter.BannerImageAdapter
import com.welbetor.usedcars.adapter.VehicleDetailsMessageAdapter
import com.welbetor.usedcars.model.CartImageModel
import com.welbetor.usedcars.model.CartSaveModel
import com.welbetor.usedcars.model.VehicleDetailsMessageModel
import com.welbetor.usedcars.uitl.UiHelper
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * A car ("cartId"): its pictures, price and details; the pictures open the full list.
 */
class VehicleDetailsActivity : BaseDetailsActivity<ViewBinding>(), OnPageChangeListener {
    /**
     * Refilled in place by UiHelper.VehicleMessageList in onCar. onCar then calls
     * notifyDataSetChanged on the adapter that was given this list.
     */
    private val mMessageList = ArrayList<VehicleDetailsMessageModel>()
    private val mMessageAdapter = VehicleDetailsMessageAdapter()
    /**
     * Cleared and refilled on each onCar, so a repeated reply replaces the pictures instead of
     * appending to them.
     */
    private val mImages = ArrayList<CartImageModel>()
    private lateinit var mBanner: Banner<Any, BannerImageAdapter>

    override fun getViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_vehicle_details, null)
        return ViewBinding { root }
    }

    override fun isTitleBar(): Boolean = true

    /**
     * The view overrides are lazy, so each lookup waits until first use, after the layout is set,
     * rather than running at construction.
     */
    override val favoriteIcon: Int = R.drawable.ic_unchecked_collect
    override val tvCollect: TextView by lazy { findViewById(R.id.tv_collect) }
    override val tvMessage: TextView by lazy { findViewById(R.id.tv_message) }
    override val ivImmediatePromotion: ImageView by lazy { findViewById(R.id.ic_immediate_promotion) }
    override val ivBuyNow: ImageView by lazy { findViewById(R.id.iv_buy_now) }

    override fun initData() {
        super.initData()
        mBanner = findViewById(R.id.banner)
        mBanner.addOnPageChangeListener(this)
        // Lets the banner follow this activity's lifecycle.
        mBanner.addBannerLifecycleObserver(this)
        val recycler = findViewById<RecyclerView>(R.id.recycler_message)
        // The details grid has two columns.
        recycler.layoutManager = GridLayoutManager(this, 2)
        mMessageAdapter.submitList(mMessageList)
        recycler.adapter = mMessageAdapter
        activityCarPurchaseScheme
    }

    override fun setListener() {
        super.setListener()
        setOnClickListener(R.id.tv_view_all)
    }

    override fun onCar(model: CartSaveModel) {
        setTitle(model.cartModelName ?: "")
        mImages.clear()
        model.cartImageList?.let { mImages.addAll(it) }
        // The true argument turns on the banner's infinite loop. The counter therefore reads
        // realCount, the number of pictures, not the padded page count. The cast matches the
        // banner's Any data type.
        mBanner.setAdapter(BannerImageAdapter(mImages as List<Any>), true)
        // Resets the counter to the first picture, for example "1/5" for five pictures.
        onPageSelected(0)
        findViewById<TextView>(R.id.tv_name).text = model.cartModelName
        findViewById<TextView>(R.id.tv_price).text = model.price
        UiHelper.VehicleMessageList(mMessageList, model)
        mMessageAdapter.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_view_all) {
            val intent = Intent(this, VehicleDetailsImageListActivity::class.java)
            intent.putParcelableArrayListExtra("imageList", mImages)
            intent.putExtra("isCollect", isCollect)
            activityCarPurchaseScheme(intent)
        } else {
            // Every other click is left to BaseDetailsActivity.
            super.onClick(view)
        }
    }

    override fun onPageSelected(position: Int) {
        // position is the real picture index, so index 2 of five pictures shows "3/5".
        findViewById<TextView>(R.id.tv_num).text = "${position + 1}/${mBanner.realCount}"
    }

    /**
     * Scroll callbacks are required by the listener and not needed here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
