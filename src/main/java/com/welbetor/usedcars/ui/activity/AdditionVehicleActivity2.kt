/*
 * Runs the form for listing a car. initData and setListener wire three lists, the section tabs and
 * the field pickers. setLocalMedia and onActivityResult send picked pictures and a report to
 * upload, and the upload listeners write the resulting urls into the public vars. Price edits
 * trigger a delayed fee query whose reply, onServiceFee, fills the fee views, while the OCR reply
 * onDrivingLicense fills the car fields. fillModel copies everything into mCartSaveModel before
 * preview or save, and a successful save opens SubmitResultActivity and finishes this screen.
 */
package com.welbetor.usedcars.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarDealerTinfoListener
import com.welbetor.usedcars.action.OnUserTinfoListener
import com.welbetor.usedcars.adapter.AdditionVehicleAdapter
import com.welbetor.usedcars.adapter.CartDamageItemAdapter
import com.welbetor.usedcars.adapter.FeeVoListAdapter
import com.welbetor.usedcars.databinding.ActivityAdditionVehicle2Binding
import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog
import com.welbetor.usedcars.dialogfragment.YearsMonthDaySelectDialog
import com.welbetor.usedcars.model.AgreementByPinyinModel
import com.welbetor.usedcars.model.CartImageModel
import com.welbetor.usedcars.model.DamageVoListModel
import com.welbetor.usedcars.model.MerchantAuditModel
import com.welbetor.usedcars.model.ORDrivingLicenseModel
import com.welbetor.usedcars.model.ServiceFeeModel
import com.welbetor.usedcars.uitl.GlideUtil
import com.welbetor.usedcars.work.RetrofitUserTinfo

/**
 * 发布车源: pictures (uploaded as they are picked), the driving licence read by OCR into the car's
 * fields, sale price with its fees, damage, report and guaranteed sale; preview or save.
 */
class AdditionVehicleActivity2 : AdditionVehicleBaseActivity<ActivityAdditionVehicle2Binding>(),
    OnCarDealerTinfoListener, OnUserTinfoListener {
    /** Uploaded picture urls, set by AdditionVehicleActivity2UploadPicturesListener. */
    var drivingLicenseImgUrl1 = ""
    var drivingLicenseImgUrl2 = ""
    var mileageImgUrl = ""
    var imgUrl = ""
        set(value) {
            // Every assignment, including the reset in initData and the delete click, runs through
            // here and toggles ivFirstMapDelete, so the field should only be written through this
            // property.
            field = value
            mBinding.ivFirstMapDelete.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    /** The report (PDF or picture) and its check state: 1 once a report is uploaded. */
    var userCartReportUrl = ""
    /**
     * checkboxHomai toggles this between 0 and 1 only while a report url is present, and fillModel
     * copies it unchanged into mCartSaveModel.
     */
    var guaranteeSellCheckStatus = 0

    private val mImageAdapter = AdditionVehicleAdapter()
    private val mDamageAdapter = CartDamageItemAdapter()
    private val mFeeVoListAdapter = FeeVoListAdapter()
    private val mUserTinfo = RetrofitUserTinfo()
    /**
     * The price text is read when the Runnable runs, not when it is posted, so the query uses the
     * latest input. Because it is one shared instance, removeCallbacks can cancel a pending query.
     */
    private val mFeeQuery = Runnable { mCarDealerTinfo.getServiceFee(mBinding.edPrice.text.toString().trim()) }

    override fun getViewBinding(): ActivityAdditionVehicle2Binding = ActivityAdditionVehicle2Binding.inflate(layoutInflater)

    override fun isTitleBar(): Boolean = true

    override fun setTitle(): Int = R.string.addition_vehicle

    /**
     * The listeners are registered before any request so that replies such as onQueryCartDamage
     * reach this screen. The damage list is requested last, after its adapter is attached.
     */
    override fun initData() {
        mCarDealerTinfo.setOnCarDealerTinfoListener(this)
        mUserTinfo.setOnUserTinfoListener(this)
        mBinding.recyclerImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerImage.adapter = mImageAdapter
        mBinding.recyclerCartDamage.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerCartDamage.adapter = mDamageAdapter
        mBinding.recyclerFeeVo.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerFeeVo.adapter = mFeeVoListAdapter
        // Claim records and commission options have no data on this form.
        mBinding.layoutSettlementClaims.visibility = View.GONE
        mBinding.recyclerCommissionRatio.visibility = View.GONE
        mBinding.recyclerList.visibility = View.GONE
        // A Kotlin property initializer bypasses the custom setter, so this assignment is what
        // first hides the delete icon, once mBinding exists.
        imgUrl = ""
        showRemove()
        setUploadReport()
        selectTab(0)
        mCarDealerTinfo.getQueryCartDamage()
    }

    override fun setListener() {
        val b = mBinding
        setOnClickListener(
            b.layoutVehicleInformation, b.layoutSaleInformation, b.layoutCarConditionReport, b.tvCamera,
            b.ivFirstMap, b.ivFirstMapDelete, b.tvGiveExample, b.ivDrivingLicense, b.ivLicenseReverse, b.ivMileage,
            b.layoutName, b.tvRegistrationTime, b.tvCity, b.tvLicensePlateNumber, b.tvFuelType, b.edDrivingMode,
            b.tvAnnualInspection, b.ivAnnualInspectionRemove, b.tvCompulsoryTrafficInsurance,
            b.ivCompulsoryTrafficInsuranceRemove, b.ivReport, b.ivUploadReport, b.tvUploadReport, b.checkboxHomai,
            b.ivGuaranteeSellInfo, b.tvHomaiAgreement, b.tvAgreement, b.tvSubmit, b.tvNext
        )
        // Tapping a damage option flips its isBox flag in place and redraws that row. fillModel
        // later keeps only the flagged items, so this flag is the selection. A null item is
        // ignored.
        mDamageAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            item.isBox = !item.isBox
            adapter.notifyItemChanged(position)
        }
        // The fees follow the price once typing pauses.
        b.edPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Cancelling first means only the last edit within 600 ms fires a query. Typing 1,
                // 2, 0 quickly sends one request, for 120.
                b.edPrice.removeCallbacks(mFeeQuery)
                // A blank price posts nothing, so the fee views keep the last result.
                if (!s.isNullOrBlank()) b.edPrice.postDelayed(mFeeQuery, 600)
            }
        })
        // Scrolling moves the section tab along.
        b.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, _ ->
            selectTab(
                when {
                    // The checks run from the lowest section up, so a section wins once the scroll
                    // offset is within 10 px of its top. With the report at 2000 px, y = 1995
                    // already selects tab 2.
                    y >= b.layoutReport.top - 10 -> 2
                    y >= saleSection().top - 10 -> 1
                    else -> 0
                }
            )
        })
    }

    /**
     * The sale section is taken to be the parent of the estimate-price row, so moving that row
     * into another container shifts both tab 1's threshold and its scroll target.
     */
    private fun saleSection(): View = mBinding.layoutEstimatePrice.parent as View

    /**
     * Exactly one title gets the highlight colour and one underline is shown; any index outside
     * 0..2 clears them all.
     */
    private fun selectTab(index: Int) {
        val b = mBinding
        listOf(b.tvVehicleInformation, b.tvSaleInformation, b.tvCarConditionReport).forEachIndexed { i, tv ->
            tv.setTextColor(getColor(if (i == index) R.color.color_007FFF else R.color.color_141E34))
        }
        listOf(b.viewVehicleInformation, b.viewSaleInformation, b.viewCarConditionReport).forEachIndexed { i, v ->
            v.visibility = if (i == index) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onClick(view: View) {
        val b = mBinding
        when (view) {
            b.layoutVehicleInformation -> b.nestedScrollView.smoothScrollTo(0, 0)
            b.layoutSaleInformation -> b.nestedScrollView.smoothScrollTo(0, saleSection().top)
            b.layoutCarConditionReport -> b.nestedScrollView.smoothScrollTo(0, b.layoutReport.top)
            // The type numbers passed to openCamera line up with setLocalMedia's cases: 5 is the
            // picture list, 1 to 4 are the single images and 7 is the report.
            b.tvCamera -> openCamera(9, 5)
            b.ivFirstMap -> openCamera(3)
            // Clearing goes through the imgUrl setter, which hides this delete icon, and then the
            // placeholder picture is put back.
            b.ivFirstMapDelete -> {
                imgUrl = ""
                b.ivFirstMap.setImageResource(R.drawable.ic_upload_plus)
            }
            b.tvGiveExample -> ViewLargerImage(0, arrayListOf<Any>(R.drawable.ic_view_legend_1, R.drawable.ic_view_legend_2))
            b.ivDrivingLicense -> openCamera(1)
            b.ivLicenseReverse -> openCamera(2)
            b.ivMileage -> openCamera(4)
            b.layoutName -> b.tvName.requestFocus()
            b.tvRegistrationTime -> selectDate("注册日期", 0, b.tvRegistrationTime)
            b.tvCity -> input("所在城市", b.tvCity)
            b.tvLicensePlateNumber -> input("车牌号", b.tvLicensePlateNumber)
            b.tvFuelType -> choose("燃油类型", arrayOf("汽油", "柴油", "纯电动", "油电混合", "插电混动"), b.tvFuelType)
            b.edDrivingMode -> choose("驱动方式", arrayOf("前驱", "后驱", "四驱"), b.edDrivingMode)
            b.tvAnnualInspection -> selectDate("年检到期", 1, b.tvAnnualInspection)
            b.tvCompulsoryTrafficInsurance -> selectDate("交强险到期", 1, b.tvCompulsoryTrafficInsurance)
            b.ivAnnualInspectionRemove -> setRemovable(b.tvAnnualInspection, "")
            b.ivCompulsoryTrafficInsuranceRemove -> setRemovable(b.tvCompulsoryTrafficInsurance, "")
            b.ivReport -> openCamera(7)
            b.ivUploadReport, b.tvUploadReport -> initFileChooser(REQUEST_PDF)
            b.checkboxHomai -> {
                // Guaranteed sale can only be toggled while a report url is set; otherwise the
                // form scrolls to the report section instead.
                if (userCartReportUrl.isEmpty()) {
                    toast("请先上传车况报告")
                    b.nestedScrollView.smoothScrollTo(0, b.layoutReport.top)
                } else {
                    guaranteeSellCheckStatus = if (guaranteeSellCheckStatus == 1) 0 else 1
                    setUploadReport()
                }
            }
            b.ivGuaranteeSellInfo -> BeCommonTipsDialog.show(
                "保卖服务：上传车况报告并经平台检测后，车辆由平台保障售出。", supportFragmentManager
            )
            b.tvHomaiAgreement, b.tvAgreement -> {
                showDialog()
                mUserTinfo.queryAgreementByPinyin(listOf("shengzhuanyonghuxieyi"), 1)
            }
            // fillModel must pass first so that mCartSaveModel is filled before it goes into the
            // intent. The preview is started for a result so that an OK reply submits from here.
            b.tvNext -> if (fillModel()) {
                val intent = Intent(this, VehiclePreviewActivity::class.java)
                intent.putExtra("add_vehicle", mCartSaveModel)
                startActivityForResult(intent, REQUEST_PREVIEW)
            }
            b.tvSubmit -> if (fillModel()) subMit()
        }
    }

    /**
     * type is passed to the dialog unchanged. The chosen time, or an empty string on null, lands
     * in target through setRemovable so the remove icons follow.
     */
    private fun selectDate(title: String, type: Int, target: TextView) {
        YearsMonthDaySelectDialog.show(title, type, supportFragmentManager)
            .setOnTimeListener(object : YearsMonthDaySelectDialog.OnTimeListener {
                override fun onTime(time: String?) {
                    setRemovable(target, time ?: "")
                }
            })
    }

    /**
     * The dialog is prefilled with the current text. Cancel leaves target untouched, and OK stores
     * the trimmed input even when it is empty.
     */
    private fun input(title: String, target: TextView) {
        val editText = EditText(this)
        editText.setText(target.text)
        AlertDialog.Builder(this).setTitle(title).setView(editText)
            .setPositiveButton(R.string.affirm) { _, _ -> target.text = editText.text.toString().trim() }
            .setNegativeButton(R.string.cancel, null).show()
    }

    private fun choose(title: String, items: Array<String>, target: TextView) {
        AlertDialog.Builder(this).setTitle(title).setItems(items) { _, which ->
            target.text = items[which]
            // A pure electric car has no displacement.
            if (target === mBinding.tvFuelType) {
                // The row and its divider are hidden together. fillModel reads displacement only
                // while the row is visible, so hiding it sends an empty value.
                val shown = if (items[which] == "纯电动") View.GONE else View.VISIBLE
                mBinding.layoutDisplacement.visibility = shown
                mBinding.viewDisplacement.visibility = shown
            }
        }.show()
    }

    private fun setRemovable(target: TextView, text: String) {
        target.text = text
        showRemove()
    }

    /**
     * Each remove icon is shown only while its date text is non-empty, so this must run after
     * every change to those two fields.
     */
    private fun showRemove() {
        val b = mBinding
        b.ivAnnualInspectionRemove.visibility = if (b.tvAnnualInspection.text.isEmpty()) View.GONE else View.VISIBLE
        b.ivCompulsoryTrafficInsuranceRemove.visibility =
            if (b.tvCompulsoryTrafficInsurance.text.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows the report's state and the guaranteed sale it allows. */
    fun setUploadReport() {
        val b = mBinding
        // A non-empty url counts as uploaded: the upload icon hides and the url is loaded into
        // ivReport.
        val uploaded = userCartReportUrl.isNotEmpty()
        b.tvUploadReport.text = if (uploaded) "报告已上传，点击重新上传" else "上传报告(PDF)"
        b.ivUploadReport.visibility = if (uploaded) View.GONE else View.VISIBLE
        if (uploaded) GlideUtil.loadCarManage(this, userCartReportUrl, b.ivReport)
        // Only the value 1 counts as on, and the check box, the exclaim icon and the label switch
        // together.
        val homai = guaranteeSellCheckStatus == 1
        b.checkboxHomai.setImageResource(if (homai) R.drawable.ic_check_box_checked else R.drawable.ic_homai_unchecked)
        b.ivHomaiExclaimOver.setImageResource(
            if (homai) R.drawable.ic_homai_exclaim_over_checked else R.drawable.ic_homai_exclaim_over_unchecked
        )
        b.tvHomaiName.text = if (homai) "已开通保卖服务" else "未开通保卖服务"
    }

    /** Picked pictures: type 5 adds to the car's pictures, the others fill their own place. */
    override fun setLocalMedia(itemType: Int, result: ArrayList<LocalMedia>) {
        // An empty pick does nothing, so no dialog or token request is started.
        if (result.isEmpty()) return
        if (itemType == 5) {
            // Each file's compressed path is used when present, otherwise its real path. Inside
            // apply, imgUrl is the CartImageModel's own field, not this activity's cover property.
            uploadListPictures(result.map { media ->
                CartImageModel().apply { imgUrl = media.compressPath.takeUnless { it.isNullOrEmpty() } ?: media.realPath }
            }, mImageAdapter)
            return
        }
        val b = mBinding
        val image = when (itemType) {
            1 -> b.ivDrivingLicense
            2 -> b.ivLicenseReverse
            3 -> b.ivFirstMap
            4 -> b.ivMileage
            else -> b.ivReport
        }
        showDialog()
        mQiNiuTinfo.getAccessToken(2, AdditionVehicleActivity2UploadPicturesListener(result, this, itemType, image))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_PREVIEW) {
            // "Next" on the preview submits the car.
            subMit()
        } else if (requestCode == REQUEST_PDF) {
            val uri = data?.data ?: return
            showDialog()
            mQiNiuTinfo.getAccessToken(2, AdditionVehicleActivity2UploadFileListener(uri, this))
        }
    }

    /** Reads the form into mCartSaveModel; false (with a toast) while a required field is empty. */
    private fun fillModel(): Boolean {
        val b = mBinding
        val name = b.tvName.text.toString().trim()
        val price = b.edPrice.text.toString().trim()
        // The checks run in order and only the first failure is toasted: an empty model name, then
        // an empty price, then the unchecked agreement box.
        when {
            name.isEmpty() -> toast("请填写车型")
            price.isEmpty() -> toast("请填写售价")
            !b.box.isChecked -> toast(R.string.please_check_user_agreement)
            else -> {
                mCartSaveModel.apply {
                    cartModelName = name
                    // this.price is needed because the local price would otherwise shadow the
                    // model's field.
                    this.price = price
                    vin = b.edVin.text.toString().trim()
                    engineNo = b.edEngineNo.text.toString().trim()
                    registerTime = b.tvRegistrationTime.text.toString()
                    mileage = b.edMileage.text.toString().trim()
                    city = b.tvCity.text.toString()
                    // The plate is rebuilt by joining the prefix view and the number, the reverse
                    // of the split in onDrivingLicense.
                    licensePlate = b.tvLicensePlate.text.toString() + b.tvLicensePlateNumber.text
                    // Displacement is sent only while its row is visible, so after choosing 纯电动 it
                    // is empty.
                    displacement = if (b.layoutDisplacement.visibility == View.VISIBLE) b.edDisplacement.text.toString().trim() else ""
                    fuelType = b.tvFuelType.text.toString()
                    drivingMode = b.edDrivingMode.text.toString()
                    annualInspection = b.tvAnnualInspection.text.toString()
                    compulsoryTrafficInsurance = b.tvCompulsoryTrafficInsurance.text.toString()
                    damageVoList = mDamageAdapter.items.filter { it.isBox }
                    otherQuestions = b.edOtherQuestions.text.toString().trim()
                    // The labelled this reads the activity's values, because bare names inside
                    // apply resolve to mCartSaveModel's members first.
                    imgUrl = this@AdditionVehicleActivity2.imgUrl
                    drivingLicenseImgUrl1 = this@AdditionVehicleActivity2.drivingLicenseImgUrl1
                    drivingLicenseImgUrl2 = this@AdditionVehicleActivity2.drivingLicenseImgUrl2
                    mileageImgUrl = this@AdditionVehicleActivity2.mileageImgUrl
                    userCartReportUrl = this@AdditionVehicleActivity2.userCartReportUrl
                    guaranteeSellCheckStatus = this@AdditionVehicleActivity2.guaranteeSellCheckStatus
                    // The cover comes first, then the other pictures.
                    cartImageList = ArrayList<CartImageModel>().apply {
                        // With no cover url nothing is inserted and the list is just the adapter's
                        // items. A cover plus 3 pictures gives 4 entries.
                        val cover = this@AdditionVehicleActivity2.imgUrl
                        if (cover.isNotEmpty()) add(CartImageModel().also { it.imgUrl = cover })
                        addAll(mImageAdapter.items)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Overridden to show the progress dialog before the base submit runs; onSave and onError call
     * hideDialog.
     */
    override fun subMit() {
        showDialog()
        super.subMit()
    }

    /** The front of the licence (type 0) fills the car; type 1 only its registration date. */
    override fun onDrivingLicense(model: ORDrivingLicenseModel?, type: Int) {
        if (model == null) return
        val b = mBinding
        // Any non-empty OCR value overwrites what the user typed, while empty or null values leave
        // the field alone.
        if (!model.registerDate.isNullOrEmpty()) b.tvRegistrationTime.text = model.registerDate
        if (type != 0) return
        if (!model.model.isNullOrEmpty()) b.tvName.setText(model.model)
        if (!model.vin.isNullOrEmpty()) b.edVin.setText(model.vin)
        if (!model.engineNo.isNullOrEmpty()) b.edEngineNo.setText(model.engineNo)
        val plate = model.plateNo
        if (!plate.isNullOrEmpty()) {
            // The first character goes to the prefix view and the rest to the number. A
            // 7-character plate becomes 1 + 6 characters, and a 1-character plate leaves the
            // number empty.
            b.tvLicensePlate.text = plate.substring(0, 1)
            b.tvLicensePlateNumber.text = plate.substring(1)
        }
    }

    override fun onQueryCartDamage(model: DamageVoListModel?) {
        mDamageAdapter.submitList(model?.list ?: emptyList())
    }

    override fun onServiceFee(model: ServiceFeeModel?) {
        if (model == null) return
        mCartSaveModel.setPriceForm(model)
        val b = mBinding
        b.tvEstimatePrice.text = model.estimatePrice
        b.tvServiceFee.text = model.serviceFee
        mFeeVoListAdapter.submitList(model.feeVoList)
        // The commission is the service fee's share of the price.
        val fee = model.serviceFee?.toDoubleOrNull()
        val price = model.price?.toDoubleOrNull()
        // The ratio is shown with two decimals: a fee of 3000 on a price of 150000 gives 3000 /
        // 150000 × 100 = 2.00%. Non-numeric values or a price of 0 or less leave the text empty,
        // which also avoids dividing by zero.
        b.tvCommissionRatio.text = if (fee != null && price != null && price > 0) "%.2f%%".format(fee / price * 100) else ""
    }

    /**
     * Closes the dialog, opens SubmitResultActivity with type 1 and the reply (possibly null), and
     * finishes so Back does not return to the form.
     */
    override fun onSave(model: MerchantAuditModel?) {
        hideDialog()
        val intent = Intent(this, SubmitResultActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("merchantStatus", model)
        startActivity(intent)
        finish()
    }

    override fun onAgreementByPinyin(model: AgreementByPinyinModel?, type: Int) {
        hideDialog()
        // The agreement url is opened only when it is non-empty. model!! cannot fail here, because
        // a null model makes the receiver null and isNullOrEmpty true.
        if (!model?.shengzhuanyonghuxieyi.isNullOrEmpty()) H5Activity(model!!.shengzhuanyonghuxieyi)
    }

    override fun onError(code: Int, msg: String?) {
        hideDialog()
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell the preview's reply apart from the picked PDF.
         */
        private const val REQUEST_PREVIEW = 1
        private const val REQUEST_PDF = 2
    }
}
