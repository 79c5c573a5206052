/*
 * Loads the order once at start. When it arrives, fills the car header and passes the transfer
 * status and fees to the step fragment. The fragment calls back through onHandbook, which opens
 * the transfer details of the same loaded order.
 */
package com.welbetor.usedcars.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.action.OnOrderDetailsStepListener
import com.welbetor.usedcars.model.OrderDetailsModel
import com.welbetor.usedcars.ui.fragment.OrderDetailsStepFourFragement
import com.welbetor.usedcars.uitl.GlideUtil
import com.welbetor.usedcars.work.CarTinfo

/**
 * The order "orderId": its car and state, and the ownership-transfer step fed from the order.
 */
class OrderDetailsActivity : TitleActivity(R.layout.activity_order_details, R.string.order_details),
    OnCarTinfoListener, OnOrderDetailsStepListener {
    private val mCarTinfo = CarTinfo()
    private var mFragment: OrderDetailsStepFourFragement? = null
    private var mModel: OrderDetailsModel? = null

    override fun initData() {
        // After a recreation the fragment manager already holds the step fragment, so it is looked
        // up first. It is added only when absent, and commitNow attaches it before the listener is
        // set.
        mFragment = supportFragmentManager.findFragmentById(R.id.frameLayout) as OrderDetailsStepFourFragement?
        if (mFragment == null) {
            mFragment = OrderDetailsStepFourFragement.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.frameLayout, mFragment!!).commitNow()
        }
        mFragment!!.setOrderDetailsStepListener(this)
        mCarTinfo.setOnCarTinfo(this)
    }

    override fun setListener() {
        // The dialog is closed by onOrderInfo or by onError.
        showDialog()
        mCarTinfo.getOrderInfo(intent.getStringExtra("orderId"), 0)
    }

    override fun onOrderInfo(model: OrderDetailsModel?, type: Int) {
        hideDialog()
        if (model == null) return
        mModel = model
        val car = model.orderCartVo
        if (car != null) {
            GlideUtil.loadCarManage(this, car.imgUrl, findViewById<ImageView>(R.id.iv_img))
            findViewById<TextView>(R.id.tv_car_name).text = car.cartModelName
            findViewById<TextView>(R.id.tv_car_price).text = car.price
            findViewById<TextView>(R.id.tv_order_number).text = getString(R.string.order_number, car.orderNo ?: "")
            findViewById<TextView>(R.id.tv_status).text = car.statusName
        }
        // The step fragment is fed only once its view exists, and a null fee list is passed as
        // empty.
        if (mFragment?.view != null) mFragment!!.setOwnershipStatus(model.ownershipStatus, model.listFee ?: emptyList())
    }

    /** The transfer entry of the step opens the order's transfer details. */
    override fun onHandbook() {
        // Does nothing until an order with transfer data has loaded.
        val transfer = mModel?.orderTransferVo ?: return
        // The stored transfer model gets the id from orderCartVo before it is put in the intent.
        transfer.orderId = mModel?.orderCartVo?.id
        val intent = Intent(this, TransferDeliveryActivity::class.java)
        intent.putExtra("OrderTransferModel", transfer)
        startActivity(intent)
    }

    override fun onError(code: Int, msg: String?) {
        hideDialog()
    }
}
