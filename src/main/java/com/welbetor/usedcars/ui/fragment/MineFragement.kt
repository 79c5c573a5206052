/*
 * Drives the account tab: each resume fills the header from the locally stored user record, or
 * resets it to a logged-out look, then asks RetrofitUserTinfo for fresh user info and CarTinfo for
 * the unread-message count. Both answer through this fragment's listener callbacks, registered in
 * initView. Header views and the four-column tool grid share one gate: with no login, any tap only
 * calls login(). Taps that need the merchant audit show a dialog and call getMerchantAudit with a
 * type code (1, 2 or 10), and onMerchantAudit hides the dialog and uses that same code to choose
 * the next screen.
 */
package com.welbetor.usedcars.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.action.OnHomeClickListener
import com.welbetor.usedcars.action.OnUserTinfoListener
import com.welbetor.usedcars.adapter.CommonToolAdapter
import com.welbetor.usedcars.base.AppFragment
import com.welbetor.usedcars.databinding.FragmentMineBinding
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.model.CommonToolModel
import com.welbetor.usedcars.model.MerchantAuditModel
import com.welbetor.usedcars.model.MsgBodyModel
import com.welbetor.usedcars.model.UserInfoModel
import com.welbetor.usedcars.ui.activity.BecomeCarDealerActivity
import com.welbetor.usedcars.ui.activity.EditPersonalInformationActivity
import com.welbetor.usedcars.ui.activity.ISellCarsActivity
import com.welbetor.usedcars.ui.activity.MainActivity
import com.welbetor.usedcars.ui.activity.MyMessageActivity
import com.welbetor.usedcars.ui.activity.MyOrderActivity
import com.welbetor.usedcars.ui.activity.MySettingsActivity
import com.welbetor.usedcars.ui.activity.SubmitResultActivity
import com.welbetor.usedcars.ui.activity.TourRecordActivity
import com.welbetor.usedcars.ui.activity.VehicleDealerManagementctivity
import com.welbetor.usedcars.ui.events.UpdateMsgEvent
import com.welbetor.usedcars.uitl.GlideUtil
import com.welbetor.usedcars.uitl.UiHelper
import com.welbetor.usedcars.work.CarTinfo
import com.welbetor.usedcars.work.RetrofitUserTinfo

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragement : AppFragment<FragmentMineBinding, MainActivity>(), OnUserTinfoListener,
    BaseQuickAdapter.OnItemClickListener<CommonToolModel>, OnCarTinfoListener {

    /**
     * Set by the host through setOnHomeClickListener; grid positions 1 and 5 call it with a safe
     * call, so those taps do nothing until it is set.
     */
    private var mOnHomeClickListener: OnHomeClickListener? = null
    /**
     * Its results come back through onInf, onMerchantAudit and onError once initView has
     * registered this fragment as its listener.
     */
    private var mRetrofitUserTinfo: RetrofitUserTinfo = RetrofitUserTinfo()
    /**
     * Reports unread message counts to onGetUnreadCount.
     */
    private var mCartInfo: CarTinfo = CarTinfo()
    private val mCommonToolAdapter: CommonToolAdapter = CommonToolAdapter()
    /**
     * Filled once by UiHelper.MineList and handed to the adapter; the positions 0 to 6 handled in
     * the grid onClick depend on the order this list is built in.
     */
    private val mCommonToolModelList: ArrayList<CommonToolModel> = ArrayList()

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Goes with the @Subscribe handler onMessageEvent, which receives UpdateMsgEvent posts.
        setEventBus()
        mRetrofitUserTinfo.setOnUserTinfoListener(this)
        mCartInfo.setOnCarTinfo(this)
        setOnClickListener(
            binding.ivAvatar, binding.tvName, binding.ivVipBg, binding.tvEditData, binding.layoutOrder, binding.layoutSellCars
        )
        UiHelper.MineList(context, mCommonToolModelList)
        mCommonToolAdapter.submitList(mCommonToolModelList)
        // With four columns, positions 0 to 3 form the first row and 4 onward the next.
        binding.recyclerCommon.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerCommon.adapter = mCommonToolAdapter
        mCommonToolAdapter.setOnItemClickListener(this)
    }

    /**
     * Runs each time the fragment resumes, so header and badge are rebuilt after returning from
     * login, editing or settings screens.
     */
    override fun onResume() {
        super.onResume()
        updateMsg()

        if (MmkvExt.isLogin()) {
            // Cached values are shown at once; the getInfo request below may overwrite them later
            // in onInf.
            val userInfoModel = MmkvExt.getUserInfoModel()
            binding.tvName.text = userInfoModel.nikeName
            binding.tvEditData.text = getString(R.string.edit_data)
            GlideUtil.loadAvatar(context, userInfoModel.avatarUrl, binding.ivAvatar)
            binding.ivNameArraw.visibility = View.GONE
            binding.ivEditArraw.visibility = View.VISIBLE
            binding.tvOrderCount.text = userInfoModel.orderCount.toString()
            binding.tvCartCount.text = userInfoModel.cartCount.toString()
            mRetrofitUserTinfo.getInfo()

            // merchantStatus 0 or 1 shows the banner, while 2 or 3 hides it.
            binding.ivVipBg.visibility = if (userInfoModel.merchantStatus <= 1) View.VISIBLE else View.GONE
        } else {
            binding.tvName.text = getText(R.string.click_login)
            binding.tvEditData.text = "点击登录，了解更多车源信息"
            binding.ivNameArraw.visibility = View.VISIBLE
            binding.ivEditArraw.visibility = View.GONE
            binding.tvOrderCount.text = "0"
            binding.tvCartCount.text = "0"
            GlideUtil.load(context, R.drawable.ic_default_avatar, binding.ivAvatar)
            // updateMsg sends no query while logged out, so the unread dot on the first tile is
            // cleared here; the ?. skips the flag on an empty list, but notifyItemChanged(0) still
            // runs.
            mCommonToolAdapter.getItem(0)?.showRed = false
            mCommonToolAdapter.notifyItemChanged(0)
            // Always shown when logged out; tapping it reaches login() through the onClick gate.
            binding.ivVipBg.visibility = View.VISIBLE
        }

    }

    fun setOnHomeClickListener(listener: OnHomeClickListener) {
        mOnHomeClickListener = listener
    }

    override fun initData() {}

    override fun onClick(adapter: BaseQuickAdapter<CommonToolModel, *>, view: View, position: Int) {
        if (!MmkvExt.isLogin()) {
            login()
            return
        }
        when (position) {
            0 -> {
                startActivity(MyMessageActivity::class.java)
            }

            1 -> {
                mOnHomeClickListener?.onCollect()
            }

            2 -> {
                // The dialog is closed by hideDialog in onMerchantAudit or onError.
                showDialog()
                // Type 1: a status-3 result opens dealer management.
                mRetrofitUserTinfo.getMerchantAudit(1)
            }

            3 -> {
                showDialog()
                // Type 2 has no status-3 branch, so a status-3 result goes to
                // SubmitResultActivity.
                mRetrofitUserTinfo.getMerchantAudit(2)
            }

            4 -> {
                startActivity(TourRecordActivity::class.java)
            }

            5 -> {
                mOnHomeClickListener?.onCounselorView()
            }

            6 -> {
                startActivity(MySettingsActivity::class.java)
            }

        }
    }

    /**
     * Suppresses the lint check for resource IDs used as when branches.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        if (!MmkvExt.isLogin()) {
            login()
            return
        }
        when (view.id) {
            R.id.tv_name, R.id.iv_avatar, R.id.tv_edit_data -> {
                startActivity(EditPersonalInformationActivity::class.java)
            }

            R.id.layout_order -> {
                startActivity(MyOrderActivity::class.java)
            }

            R.id.layout_sell_cars -> {
                showDialog()
                // Type 10: a status-3 result opens ISellCarsActivity.
                mRetrofitUserTinfo.getMerchantAudit(10)
            }

            R.id.iv_vip_bg -> {
                showDialog()
                mRetrofitUserTinfo.getMerchantAudit(2)
            }
        }
    }

    /**
     * ThreadMode.MAIN runs the handler on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateMsgEvent) {
        updateMsg()
    }

    /**
     * Sends no request when logged out; onResume clears the badge itself in that case.
     */
    private fun updateMsg() {
        if (MmkvExt.isLogin()) {
            mCartInfo.getUnreadCount()
        }
    }

    /**
     * A null model leaves the badge as it was; unReadCount 3 sets showRed, 0 clears it.
     */
    override fun onGetUnreadCount(model: MsgBodyModel?) {
        if (model != null) {
            mCommonToolAdapter.getItem(0)?.showRed = model.unReadCount > 0
            mCommonToolAdapter.notifyItemChanged(0)
        }
    }


    /**
     * Only closes the dialog; the header keeps whatever values it already shows.
     */
    override fun onError(code: Int, msg: String?) {
        hideDialog()
    }

    /**
     * type echoes the argument given to getMerchantAudit. Status 1 always opens
     * BecomeCarDealerActivity; status 3 opens management for type 1 and the sell-cars screen for
     * type 10; every other case opens SubmitResultActivity. Each branch dereferences the model
     * with !!, so these types require a non-null result.
     */
    override fun onMerchantAudit(type: Int, merchantAudit: MerchantAuditModel?) {
        hideDialog()
        when (type) {
            1 -> {
                if (merchantAudit!!.status == 1) {
                    startActivity(BecomeCarDealerActivity::class.java)
                } else if (merchantAudit.status == 3) {
                    startActivity(VehicleDealerManagementctivity::class.java)
                } else {
                    val intent = Intent(context, SubmitResultActivity::class.java).apply {
                        // Passes the whole audit model, not just its status, under the key
                        // "merchantStatus".
                        putExtra("merchantStatus", merchantAudit)
                    }
                    startActivity(intent)
                }
            }

            2 -> {
                if (merchantAudit!!.status == 1) {
                    startActivity(BecomeCarDealerActivity::class.java)
                } else {
                    val intent = Intent(context, SubmitResultActivity::class.java).apply {
                        putExtra("merchantStatus", merchantAudit)
                    }
                    startActivity(intent)
                }
            }

            10 -> {
                if (merchantAudit!!.status == 1) {
                    startActivity(BecomeCarDealerActivity::class.java)
                } else if (merchantAudit.status == 3) {
                    startActivity(ISellCarsActivity::class.java)
                } else {
                    val intent = Intent(context, SubmitResultActivity::class.java).apply {
                        putExtra("merchantStatus", merchantAudit)
                    }
                    startActivity(intent)
                }
            }

        }
    }

    /**
     * A null model is ignored. Otherwise the name, avatar and counts are refreshed, and the model
     * is saved through MmkvExt so the next onResume starts from these values; the VIP banner and
     * edit text are not touched here.
     */
    override fun onInf(model: UserInfoModel?) {
        if (model != null) {
            binding.tvName.text = model.nikeName
            GlideUtil.loadAvatar(context, model.avatarUrl, binding.ivAvatar)
            binding.tvOrderCount.text = model.orderCount.toString()
            binding.tvCartCount.text = model.cartCount.toString()
            MmkvExt.setUser(model)
        }
    }

    companion object {
        /**
         * The arguments bundle stays empty; this fragment reads no arguments.
         */
        fun newInstance(): MineFragement {
            val args = Bundle()
            val fragment = MineFragement()
            fragment.setArguments(args)
            return fragment
        }
    }
}
