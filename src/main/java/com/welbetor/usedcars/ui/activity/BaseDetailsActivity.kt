package com.welbetor.usedcars.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarDealerTinfoListener
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.base.CustomerModel
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.model.CartSaveModel
import com.welbetor.usedcars.model.ShareModel
import com.welbetor.usedcars.work.CarDealerTinfo
import com.welbetor.usedcars.work.CarTinfo

/**
 * A screen of one car (the "cartId" extra): its collect state and toggle, its promotion
 * (activityId) and the bottom bar of collect, consult, promote and buy.
 */
abstract class BaseDetailsActivity<VB : ViewBinding> : AppActivity<VB>(), OnCarDealerTinfoListener,
    OnCarTinfoListener {
    /** Collect icon while the car is not collected. */
    abstract val favoriteIcon: Int
    abstract val tvCollect: TextView
    abstract val tvMessage: TextView
    abstract val ivImmediatePromotion: ImageView
    abstract val ivBuyNow: ImageView

    protected val mCarDealerTinfo = CarDealerTinfo()
    protected val mCarTinfo = CarTinfo()
    protected var cartId = ""
    private var mCollect = 0
    private var mQuerying = false

    /** The promotion the car is sold under; null or empty when none. */
    var activityId: String? = null
        private set

    /** 1 while the user has the car collected. */
    val isCollect: Int
        get() = mCollect

    /** Queries the car, whose activityId decides the promotion and buy icons (in onInfo). */
    val activityCarPurchaseScheme: Unit
        get() {
            if (cartId.isEmpty() || mQuerying) return
            mQuerying = true
            mCarDealerTinfo.getInfoDetails(cartId)
        }

    /** Queries the user's collect state of the car; logged out there is none. */
    val collect: Unit
        get() {
            if (MmkvExt.isLogin()) activityCarPurchaseScheme
        }

    override fun initData() {
        cartId = intent.getStringExtra("cartId") ?: ""
        activityId = intent.getStringExtra("activityId")
        mCarDealerTinfo.setOnCarDealerTinfoListener(this)
        mCarTinfo.setOnCarTinfo(this)
    }

    override fun setListener() {
        setOnClickListener(tvCollect, tvMessage, ivImmediatePromotion, ivBuyNow)
    }

    /** Back from a screen of the same car (or from login), the state may have changed. */
    override fun onRestart() {
        super.onRestart()
        collect
    }

    fun setCollect(collect: Int) {
        mCollect = collect
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(
            0, if (collect == 1) R.drawable.ic_collect_selected else favoriteIcon, 0, 0
        )
        tvCollect.text = if (collect == 1) "已收藏" else "收藏"
    }

    /** Opens a screen of this car (intent to it), which takes the car and its promotion along. */
    fun activityCarPurchaseScheme(intent: Intent) {
        intent.putExtra("cartId", cartId)
        intent.putExtra("activityId", activityId)
        startActivity(intent)
    }

    override fun onClick(view: View) {
        if (view === tvCollect) {
            if (!MmkvExt.isLogin()) {
                login()
                return
            }
            showDialog()
            if (mCollect == 1) mCarTinfo.cancelCollect(listOf(cartId)) else mCarTinfo.getCollect(cartId)
        } else if (view === tvMessage || view === ivBuyNow) {
            showDialog()
            mCarTinfo.getCustomerServiceUrl()
        } else if (view === ivImmediatePromotion) {
            showDialog()
            mCarTinfo.getShare(cartId)
        }
    }

    override fun onInfo(model: CartSaveModel?) {
        mQuerying = false
        if (model == null) return
        activityId = model.activityId
        val promoted = !model.activityId.isNullOrEmpty()
        ivImmediatePromotion.visibility = if (promoted) View.GONE else View.VISIBLE
        ivBuyNow.setImageResource(if (promoted) R.drawable.ic_buy_now_1 else R.drawable.ic_buy_now)
        setCollect(model.isCollect)
        onCar(model)
    }

    /** The car's details arrived. */
    protected open fun onCar(model: CartSaveModel) {}

    override fun onCollect() {
        hideDialog()
        setCollect(1)
        toast("收藏成功")
    }

    override fun onCancelCollect(ids: MutableList<String>?) {
        hideDialog()
        setCollect(0)
    }

    override fun onShare(model: ShareModel?) {
        hideDialog()
        if (model != null) weiXinShareSmallProgram(model)
    }

    override fun onCustomerService(model: CustomerModel?) {
        hideDialog()
        if (model != null) CustomerServiceUrl(model)
    }

    override fun onError(code: Int, msg: String?) {
        mQuerying = false
        hideDialog()
    }
}
