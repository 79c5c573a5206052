/*
 * Edits an order's transfer through one shared OrderTransferModel taken from the intent. The model
 * fills the pick-up city line and seeds the step fragment. The fragment's callbacks write the
 * indicator choice back into that same object. Submit hands the object to CarTinfo, and the
 * progress dialog stays up until onOrderTransfer or onError answers.
 */
package com.welbetor.usedcars.ui.activity

import android.view.View
import android.widget.TextView
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.action.OnTransferDeliveryStepListener
import com.welbetor.usedcars.model.OrderTransferModel
import com.welbetor.usedcars.ui.fragment.TransferDeliveryStepThreeFragement
import com.welbetor.usedcars.work.CarTinfo

/**
 * The transfer and delivery of an order ("OrderTransferModel"): pick-up city and the indicator
 * step, whose specification picture opens large; the submit sends the chosen indicator and closes
 * with RESULT_OK.
 */
class TransferDeliveryActivity : TitleActivity(R.layout.activity_transfer_delivery, R.string.transfer_delivery_information),
    OnTransferDeliveryStepListener, OnCarTinfoListener {
    /**
     * Null when the extra is missing. Then submit is ignored, and the fragment starts from
     * indicator 0 and an empty url.
     */
    private var mModel: OrderTransferModel? = null
    private val mCarTinfo = CarTinfo()

    override fun initData() {
        mModel = intent.getParcelableExtra("OrderTransferModel")
        findViewById<TextView>(R.id.tv_city).text = "提车城市：" + (mModel?.pickupProvinceCity ?: "")
        // The fragment calls the listener while its view is made, so the listener comes first.
        val restored = supportFragmentManager.findFragmentById(R.id.frameLayout) as TransferDeliveryStepThreeFragement?
        val fragment = restored ?: TransferDeliveryStepThreeFragement.newInstance(mModel?.isIndicator ?: 0, mModel?.indicatorUrl ?: "")
        // Set on a restored fragment as well, so its callbacks reach this activity instance.
        fragment.setTransferDeliveryStepListener(this)
        // Only a new fragment is added, because a restored one already sits in frameLayout.
        // commitNow runs the transaction before initData returns.
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.frameLayout, fragment).commitNow()
        mCarTinfo.setOnCarTinfo(this)
    }

    override fun setListener() {
        setOnClickListener(R.id.tv_submit)
    }

    override fun onClick(view: View) {
        val model = mModel
        // A tap without a model does nothing and shows no dialog.
        if (view.id == R.id.tv_submit && model != null) {
            showDialog()
            mCarTinfo.getOrderTransfer(model)
        }
    }

    override fun onOrderTransfer(msg: String) {
        hideDialog()
        toast(msg)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The screen stays open and nothing is shown here; only the dialog closes.
     */
    override fun onError(code: Int, msg: String) {
        hideDialog()
    }

    override fun onSpecification() {
        val url = mModel?.indicatorUrl
        // The picture opens only for a non-empty indicatorUrl.
        if (!url.isNullOrEmpty()) ViewLargerImage(url)
    }

    override fun onIsSpecification(isSpecification: Int) {
        // Writes into the same object that submit sends, so the choice needs no separate field.
        mModel?.isIndicator = isSpecification
    }
}
