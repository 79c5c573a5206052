/*
 * Fills the car header from the extras and builds one text block of labelled lines from further
 * extras and an OrderPrecautionsModel.
 */
package com.welbetor.usedcars.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.welbetor.usedcars.R
import com.welbetor.usedcars.model.OrderPrecautionsModel
import com.welbetor.usedcars.uitl.GlideUtil

/**
 * The departure details MyOrderActivity hands over for an order whose car is ready to leave.
 */
class ConfirmedDepartureActivity : TitleActivity(R.layout.activity_confirmed_departure, R.string.confirmed_departure) {

    override fun initData() {
        GlideUtil.loadCarManage(this, intent.getStringExtra("imageUrl"), findViewById<ImageView>(R.id.iv_img))
        findViewById<TextView>(R.id.tv_car_name).text = intent.getStringExtra("carName")
        findViewById<TextView>(R.id.tv_car_price).text = intent.getStringExtra("carPrice")
        val precautions = intent.getParcelableExtra<OrderPrecautionsModel>("OrderPrecautionsModel")
        // Each label is paired with its value, pairs with a null or empty value are dropped, and
        // the rest are joined one per line. For example, with only city and priceAll set the text
        // is two lines. The precautions label falls back to a default when the model or its title
        // is null.
        findViewById<TextView>(R.id.tv_content).text = listOf(
            "预计到达：" to intent.getStringExtra("preTransferFinishTime"),
            "提车城市：" to intent.getStringExtra("city"),
            "车辆总价：" to intent.getStringExtra("priceAll"),
            "发车款：" to intent.getStringExtra("priceShipments"),
            "保证金：" to intent.getStringExtra("precautionsAmount"),
            (precautions?.title ?: "注意事项") + "：" to precautions?.content,
            "说明：" to intent.getStringExtra("instructions")
        ).filter { !it.second.isNullOrEmpty() }.joinToString("\n") { it.first + it.second }
    }
}
