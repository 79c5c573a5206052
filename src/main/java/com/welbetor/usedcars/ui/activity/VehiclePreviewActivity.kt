/*
 * Previews a vehicle listing in one of two modes, chosen by the "cartId" extra. With an id,
 * setListener shows a loading dialog and asks mCarDealerTinfo for the details, and onInfo swaps
 * the submit and next buttons for a change-price button. Without an id, the listing comes from the
 * "add_vehicle" Parcelable extra. Either way, setCartSaveModel fills the banner, page counter,
 * text fields and two-column message grid from mCartSaveModel. Each mCarDealerTinfo callback
 * closes the loading dialog; onModifyPrice updates the prices, and onSave moves on to the result
 * screen.
 */
package com.welbetor.usedcars.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.ToastUtils
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarDealerTinfoListener
import com.welbetor.usedcars.adapter.BannerImageAdapter
import com.welbetor.usedcars.adapter.VehicleDetailsMessageAdapter
import com.welbetor.usedcars.databinding.ActivityVehiclePreviewBinding
import com.welbetor.usedcars.decoration.GridSpaceDecoration
import com.welbetor.usedcars.dialogfragment.ModifyPriceDialog
import com.welbetor.usedcars.manager.ActivityManager
import com.welbetor.usedcars.model.CartSaveModel
import com.welbetor.usedcars.model.MerchantAuditModel
import com.welbetor.usedcars.model.ServiceFeeModel
import com.welbetor.usedcars.model.VehicleDetailsMessageModel
import com.welbetor.usedcars.uitl.DensityUtil
import com.welbetor.usedcars.uitl.UiHelper
import com.youth.banner.listener.OnPageChangeListener

class VehiclePreviewActivity : AdditionVehicleBaseActivity<ActivityVehiclePreviewBinding>(),
    OnPageChangeListener, OnCarDealerTinfoListener {
    private var mBannerImageAdapter: BannerImageAdapter? = null
    private var mVehicleDetailsMessageAdapter: VehicleDetailsMessageAdapter? = null
    /**
     * The same list is submitted to the message adapter in initData and handed to UiHelper in
     * setCartSaveModel.
     */
    private var mMessageList = ArrayList<VehicleDetailsMessageModel>()

    /**
     * Kept so onModifyPrice can dismiss the dialog once the update result arrives.
     */
    private var mModifyPriceDialog: ModifyPriceDialog? = null //修改售价Dialog
    /**
     * Empty means a new listing taken from the intent; otherwise it holds the id of a listing to
     * load.
     */
    private var mCartId = ""

    override fun getViewBinding(): ActivityVehiclePreviewBinding
        = ActivityVehiclePreviewBinding.inflate(layoutInflater)

    override fun setLeftDrawable(): Int
        = R.drawable.ic_back_white

    override fun isTitleBar(): Boolean
        = true

    override fun setListener() {
        setOnClickListener(
            mBinding!!.tvNext,
            mBinding!!.tvSubmit,
            mBinding!!.tvChangePrice,
            mBinding!!.tvVehicleOriginNumber
        )
        // Relies on initData having read mCartId first. Otherwise mCartId is still empty and the
        // intent model would be used.
        if (mCartId.isNotEmpty()) {
            showDialog()

            mCarDealerTinfo.getInfoDetails(mCartId)
        } else {
            // The !! throws if the caller passed neither cartId nor add_vehicle.
            mCartSaveModel = intent.getParcelableExtra("add_vehicle")!!
            setCartSaveModel()
        }
    }

    override fun leftOnClick() {
        // Result code 3 marks leaving by the back arrow, distinct from the RESULT_OK that the next
        // button sends.
        setResult(3, Intent())
        finish()
    }

    override fun initData() {
        mCartId = intent.getStringExtra("cartId") ?: ""

        // Registered before any request, so onInfo and the other callbacks reach this screen.
        mCarDealerTinfo.setOnCarDealerTinfoListener(this)
        mVehicleDetailsMessageAdapter = VehicleDetailsMessageAdapter()
        mVehicleDetailsMessageAdapter!!.submitList(mMessageList)
        mBinding!!.recyclerMessage.layoutManager = GridLayoutManager(context, 2)
        mBinding!!.recyclerMessage.addItemDecoration(
            GridSpaceDecoration(
                DensityUtil.dp2px(
                    context,
                    16f
                )
            )
        )
        mBinding!!.recyclerMessage.adapter = mVehicleDetailsMessageAdapter
    }

    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.tv_next) {
            setResult(RESULT_OK, Intent())
            finish()
        } else if (viewId == R.id.tv_submit) {
            subMit()
        } else if (viewId == R.id.tv_change_price) {
            // The dialog starts from the current price. Its confirm sends a price update whose
            // result returns in onModifyPrice.
            mModifyPriceDialog = ModifyPriceDialog.show(
                mCartSaveModel.price, mCartId, supportFragmentManager
            ).setModifyPriceListener(object : ModifyPriceDialog.OnModifyPriceListener {
                override fun onConfirm(cartId: String, mServiceFeeModel: ServiceFeeModel) {
                    showDialog()
                    mCarDealerTinfo.setPrice(mCartId, mServiceFeeModel)
                }
            })
        } else if (viewId == R.id.tv_vehicle_origin_number) {
            copy(mCartSaveModel.id)
            ToastUtils.show("车源号已复制")
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The counter is 1-based over the banner's real item count: position 2 of 5 images reads
        // 3/5.
        mBinding!!.tvNum.text =
            (position + 1).toString() + "/" + mBinding!!.banner.realCount
    }


    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onError(code: Int, msg: String) {
        hideDialog()
    }

    override fun onInfo(model: CartSaveModel?) {
        hideDialog()
        // A null model leaves the screen unchanged apart from closing the dialog.
        if (model != null) {
            // A loaded listing only offers a price change, so submit and next are hidden.
            mBinding!!.tvChangePrice.visibility = View.VISIBLE
            mBinding!!.tvSubmit.visibility = View.GONE
            mBinding!!.tvNext.visibility = View.GONE

            mCartSaveModel = model
            setCartSaveModel()
        }
    }

    override fun onModifyPrice(
        cartId: String,
        toast: String,
        model: ServiceFeeModel?
    ) {
        hideDialog()

        if (mModifyPriceDialog != null) {
            mModifyPriceDialog!!.dismiss()
        }

        // The !! throws on a null model. The stored model is updated along with the two views, so
        // a later dialog opens with the new price.
        mCartSaveModel.price = model!!.price
        mCartSaveModel.estimatePrice = model.estimatePrice
        mCartSaveModel.setPriceForm(model)
        mBinding!!.tvPrice.text = model.price
        mBinding!!.tvEstimateRice.text = model.estimatePrice
    }

    override fun onSave(model: MerchantAuditModel) {
        hideDialog()
        // Both the publish form and this preview are finished before the result screen opens.
        ActivityManager.getInstance().finishActivity(AdditionVehicleActivity2::class.java) //关闭发布页面
        finish()
        val intent =
            Intent(this, SubmitResultActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("merchantStatus", model)
        startActivity(intent)
    }

    private fun setCartSaveModel() {
        // Each call builds a new banner adapter from the model's images. onPageSelected(0) then
        // sets the counter before any swipe happens.
        mBannerImageAdapter = BannerImageAdapter(mCartSaveModel.cartImageList as List<Any>)
        mBinding!!.banner.setAdapter(mBannerImageAdapter, true)
        mBinding!!.banner.addOnPageChangeListener(this)
        mBinding!!.banner.addBannerLifecycleObserver(this)
        onPageSelected(0)
        mBinding!!.tvName.text = mCartSaveModel.cartModelName
        mBinding!!.tvPrice.text = mCartSaveModel.price
        // 元 is appended only if it is missing: 12.5 becomes 12.5元, while 12.5元 is kept as it is. A
        // null or empty value leaves the view unchanged.
        if (mCartSaveModel.getEstimatePrice() != null && !mCartSaveModel.getEstimatePrice().isEmpty() && mCartSaveModel.getEstimatePrice()
                .contains("元")
        ) {
            mBinding!!.tvEstimateRice.text = mCartSaveModel.getEstimatePrice()
        } else if (mCartSaveModel.getEstimatePrice() != null && !mCartSaveModel.getEstimatePrice()
                .isEmpty()
        ) {
            mBinding!!.tvEstimateRice.text =
                mCartSaveModel.getEstimatePrice() + "元"
        }
        // Mileage is shown in 万公里; a value of 3.2 reads 3.2万公里.
        mBinding!!.tvMileage.text = mCartSaveModel.mileage + "万公里"
        mBinding!!.tvProduceTime.text = mCartSaveModel.registerTime
        mBinding!!.tvEmission.text = mCartSaveModel.emissionName
        mBinding!!.tvTransfer.text = mCartSaveModel.transferName
        UiHelper.VehicleMessageList(mMessageList, mCartSaveModel)
        // Redraws the whole grid after UiHelper has worked on the shared list.
        mVehicleDetailsMessageAdapter!!.notifyDataSetChanged()

        // The source-number label is set only for a non-empty id, the same id that
        // tv_vehicle_origin_number copies.
        if (mCartSaveModel.id != null && !mCartSaveModel.id
                .isEmpty()
        ) {
            mBinding!!.tvVehicleOriginNumber.text = "车源号：" + mCartSaveModel.id
        }
    }
}
