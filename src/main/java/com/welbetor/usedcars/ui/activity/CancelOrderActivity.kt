/*
 * Fills the car header from the extras and, on submit, sends the trimmed reason with the order id
 * through CarTinfo. A dialog stays up for the request. Success posts the event and closes the
 * screen.
 */
package com.welbetor.usedcars.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.eventbus.CancelOrderEventBus
import com.welbetor.usedcars.uitl.GlideUtil
import com.welbetor.usedcars.work.CarTinfo
import org.greenrobot.eventbus.EventBus

/**
 * Cancels the order "orderId" (its car from "carName", "carPrice", "imageUrl") with a reason; the
 * order list reloads on CancelOrderEventBus.
 */
class CancelOrderActivity : TitleActivity(R.layout.activity_cancel_order, R.string.cancel_order), OnCarTinfoListener {
    private val mCarTinfo = CarTinfo()

    override fun initData() {
        GlideUtil.loadCarManage(this, intent.getStringExtra("imageUrl"), findViewById<ImageView>(R.id.iv_img))
        findViewById<TextView>(R.id.tv_car_name).text = intent.getStringExtra("carName")
        findViewById<TextView>(R.id.tv_car_price).text = intent.getStringExtra("carPrice")
        // With this activity as listener, orderCancel reports back to onOrderCancel or onError.
        mCarTinfo.setOnCarTinfo(this)
    }

    override fun setListener() {
        setOnClickListener(R.id.tv_submit)
    }

    override fun onClick(view: View) {
        if (view.id != R.id.tv_submit) return
        // Whitespace-only input trims to empty and is refused with a toast, so no request is sent.
        val reason = findViewById<EditText>(R.id.ed_content).text.toString().trim()
        if (reason.isEmpty()) {
            toast(R.string.cancellation_reason)
            return
        }
        showDialog()
        // The order id is read from the intent at click time, and the reason is never empty here.
        mCarTinfo.orderCancel(intent.getStringExtra("orderId"), reason)
    }

    override fun onOrderCancel() {
        hideDialog()
        // Posting before finish lets subscribers reload while this screen closes.
        EventBus.getDefault().post(CancelOrderEventBus())
        finish()
    }

    /**
     * On failure only the dialog closes, and the screen stays open so the user can submit again.
     */
    override fun onError(code: Int, msg: String?) {
        hideDialog()
    }
}
