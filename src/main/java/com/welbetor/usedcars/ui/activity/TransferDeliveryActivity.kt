package com.welbetor.usedcars.ui.activity

import android.widget.TextView
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnTransferDeliveryStepListener
import com.welbetor.usedcars.model.OrderTransferModel
import com.welbetor.usedcars.ui.fragment.TransferDeliveryStepThreeFragement

/**
 * The transfer and delivery of an order ("OrderTransferModel"): pick-up city and the indicator
 * step, whose specification picture opens large.
 */
class TransferDeliveryActivity : TitleActivity(R.layout.activity_transfer_delivery, R.string.transfer_delivery_information),
    OnTransferDeliveryStepListener {
    private var mModel: OrderTransferModel? = null

    override fun initData() {
        mModel = intent.getParcelableExtra("OrderTransferModel")
        findViewById<TextView>(R.id.tv_city).text = "提车城市：" + (mModel?.pickupProvinceCity ?: "")
        // The fragment calls the listener while its view is made, so the listener comes first.
        val restored = supportFragmentManager.findFragmentById(R.id.frameLayout) as TransferDeliveryStepThreeFragement?
        val fragment = restored ?: TransferDeliveryStepThreeFragement.newInstance(mModel?.isIndicator ?: 0, mModel?.indicatorUrl ?: "")
        fragment.setTransferDeliveryStepListener(this)
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.frameLayout, fragment).commitNow()
    }

    override fun onSpecification() {
        val url = mModel?.indicatorUrl
        if (!url.isNullOrEmpty()) ViewLargerImage(url)
    }

    override fun onIsSpecification(isSpecification: Int) {
        mModel?.isIndicator = isSpecification
    }
}
