/*
 * Shows the user's car-selling orders in a list filtered by tab and pages them in from
 * CarDealerTinfo. Pull-to-refresh and tab changes reset to page 1 and call getOrderSellCartList
 * with the tab's status. The trailing footer adapter asks for later pages. Replies come back
 * through the OnCarDealerTinfoListener callbacks, which replace or append list items and set the
 * footer's end state. page and status are shared between the request and the reply handling, so
 * each reply is read against the page that was last requested. Row buttons open reports, maps,
 * departure confirmation or estimates, and each loading dialog is closed in the matching callback
 * or in onError.
 */
package com.welbetor.usedcars.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarDealerTinfoListener
import com.welbetor.usedcars.adapter.HomeCustomLoadMoreAdapter
import com.welbetor.usedcars.adapter.ISellCarsAdapter
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.base.CustomerModel
import com.welbetor.usedcars.databinding.ActivityMyOrderBinding
import com.welbetor.usedcars.dialogfragment.EstimateDialog
import com.welbetor.usedcars.model.DataModel
import com.welbetor.usedcars.model.OrderInfoModel
import com.welbetor.usedcars.model.OrderListModel
import com.welbetor.usedcars.model.ServiceFeeModel
import com.welbetor.usedcars.uitl.UiHelper
import com.welbetor.usedcars.work.CarDealerTinfo

class ISellCarsActivity: AppActivity<ActivityMyOrderBinding>(), TabLayout.OnTabSelectedListener,
    OnCarDealerTinfoListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener<OrderInfoModel>,
    BaseQuickAdapter.OnItemClickListener<OrderInfoModel> {
    /**
     * Sends every network request on this screen; its replies reach this activity through the
     * listener registered in setListener.
     */
    private val mCarDealerTinfo = CarDealerTinfo()
    private val mISellCarsAdapter = ISellCarsAdapter()
    private lateinit var helper: QuickAdapterHelper
    private val mTabLayoutList = listOf("全部", "待验车", "待检测", "待发车", "待过户", "已完成")
    /**
     * Number of the page most recently requested; 1 means the reply replaces the list, and any
     * higher number means it is appended.
     */
    private var page = 1
    /**
     * Order status filter sent with each list request; it is the selected tab's position plus one.
     */
    private var status = 1

    override fun getViewBinding(): ActivityMyOrderBinding {
        return ActivityMyOrderBinding.inflate(layoutInflater)
    }

    override fun isTitleBar(): Boolean {
        return true
    }

    override fun setTitle(): Int {
        return R.string.sell_cars
    }

    override fun setListener() {
        setOnClickListener(mBinding.counselorView)
        mBinding.refreshLayout.setOnRefreshListener(this)
        // The refresh layout's own load-more is switched off, so later pages are requested only by
        // the footer adapter's onLoad.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.mTabLayout.addOnTabSelectedListener(this)
        mISellCarsAdapter.setOnItemClickListener(this)
        mISellCarsAdapter.addOnItemChildClickListener(R.id.tv_immediate_access, this)
        mISellCarsAdapter.addOnItemChildClickListener(R.id.tv_view_report, this)
        mISellCarsAdapter.addOnItemChildClickListener(R.id.tv_confirm_departure, this)
        mISellCarsAdapter.addOnItemChildClickListener(R.id.tv_test_center, this)
        mISellCarsAdapter.addOnItemChildClickListener(R.id.tv_estimate_rice, this)
        mCarDealerTinfo.setOnCarDealerTinfoListener(this)
        // Starts a refresh, which runs onRefresh and loads page 1 for the current status.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initData() {
        UiHelper.addTabLayout(context, mTabLayoutList, mBinding.mTabLayout)
        val adapter = HomeCustomLoadMoreAdapter()
        adapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun isAllowLoading(): Boolean {
                // No later page while a page-1 request is pending, or its reply would be appended.
                return !mBinding.refreshLayout.isRefreshing
            }

            override fun onFailRetry() {
                // onError has already stepped page back, and onLoad adds one again, so the retry
                // asks for the same page. For example, page 2 fails, page drops to 1, and the
                // retry requests 2.
                onLoad()
            }

            override fun onLoad() {
                // page is raised before the request so that onOrderSellCartList treats the reply
                // as a later page and appends it.
                page += 1
                mCarDealerTinfo.getOrderSellCartList(page, status)
            }
        })
        //自定义尾部加载更多提示信息
        helper = QuickAdapterHelper.Builder(mISellCarsAdapter)
            .setTrailingLoadStateAdapter(adapter)
            .build()
        mBinding.recyclerList.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerList.adapter = helper.adapter
    }
    override fun onTabSelected(tab: TabLayout.Tab) {
        UiHelper.getTabText(context, tab, 0)
        // For example, selecting the third tab (position 2) sets status 3, and the list reloads
        // from page 1.
        status = tab.position + 1
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        UiHelper.getTabText(context, tab, 1)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id) {
            R.id.counselorView -> {
                showDialog()
                // The loading dialog shown here is closed by onCustomerService or onError.
                mCarDealerTinfo.getCustomerServiceUrl()
            }
            else -> {

            }
        }
    }

    override fun onClick(
        adapter: BaseQuickAdapter<OrderInfoModel, *>,
        view: View,
        position: Int
    ) {
        val orderInfoModel = adapter.getItem(position)
        // A row whose statusEnum is 9 opens nothing; any other row opens VehicleDetailsActivity
        // with its cartId.
        if (orderInfoModel != null && orderInfoModel.statusEnum == 9) return
        VehicleDetailsActivity(orderInfoModel!!.cartId)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<OrderInfoModel, *>,
        view: View,
        position: Int
    ) {
        val orderInfoModel = adapter.getItem(position)
        // The child-view ids registered in setListener are dispatched here by view id.
        when(view.id) {
            R.id.tv_immediate_access -> {

            }
            R.id.tv_view_report -> {
                // The report page opens only when reporth5 is neither null nor empty; otherwise
                // the tap does nothing.
                if (!orderInfoModel?.reporth5.isNullOrEmpty()) {
                    H5Activity(orderInfoModel?.reporth5)
                }
            }
            R.id.tv_confirm_departure -> {
                showDialog()
                // The reply arrives in onOrderSellCartConfirm, which reloads the list, or in
                // onError.
                mCarDealerTinfo.getOrderSellCartConfirm(orderInfoModel?.id)
            }
            R.id.tv_test_center -> {
                // The map is launched only when both coordinates are non-empty; e.g. latitude 30.2
                // and longitude 120.1 give "geo:30.2,120.1?q=<encoded deliveryAddress>".
                if (!orderInfoModel?.orderCheckAddrVo?.latitude.isNullOrEmpty() && !orderInfoModel?.orderCheckAddrVo?.longitude.isNullOrEmpty()) {
                    val latitude = orderInfoModel?.orderCheckAddrVo?.latitude
                    val longitude = orderInfoModel?.orderCheckAddrVo?.longitude
                    // A null deliveryAddress is encoded as an empty string, which leaves the q
                    // parameter blank.
                    val query = Uri.encode(orderInfoModel?.orderCheckAddrVo?.deliveryAddress ?: "")
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("geo:$latitude,$longitude?q=$query")
                    }
                    startActivity(intent)
                }
            }
            R.id.tv_estimate_rice -> {
                showDialog()
                // The estimate reply arrives in onServiceFee, which closes the dialog and shows
                // EstimateDialog.
                mCarDealerTinfo.getEstimate(orderInfoModel?.cartId)
            }
        }
    }

    override fun onServiceFee(model: ServiceFeeModel) {
        hideDialog()
        EstimateDialog.show(model, supportFragmentManager)
    }

    override fun onCustomerService(model: CustomerModel) {
        hideDialog()
        CustomerServiceUrl(model)
    }

    /**
     * Any failed request closes the loading dialog and stops a running refresh or load spinner, so
     * neither stays stuck. A failed later page is stepped back and its footer shows the error, where
     * a tap retries it.
     */
    override fun onError(code: Int, msg: String) {
        hideDialog()
        setIsRefreshMore()
        if (helper.trailingLoadState is LoadState.Loading) {
            page -= 1
            helper.trailingLoadState = LoadState.Error(Throwable(msg))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes the reply replace the list instead of adding to it.
        page = 1
        mCarDealerTinfo.getOrderSellCartList(page, status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        mCarDealerTinfo.getOrderSellCartList(page, status)
    }

    override fun onOrderSellCartList(model: OrderListModel) {
        hideDialog()
        // Stops any running refresh or load spinner before the list is updated.
        setIsRefreshMore()
        // A null list counts as no more data. On page 1 the list is cleared so that items from the
        // previous tab are not left showing.
        if (model.list == null) {
            if (page == 1) mISellCarsAdapter.submitList(ArrayList())
            helper.trailingLoadState = LoadState.NotLoading(true)
            return
        }
        if (page == 1) {
            mISellCarsAdapter.submitList(model.list)
            // 30 is the page-size threshold. For example, a first page of 30 items leaves the
            // footer able to load more, while 12 items mark the end.
            if (model.list.size < 30) {
                helper.trailingLoadState = LoadState.NotLoading(true)
            } else {
                helper.trailingLoadState = LoadState.NotLoading(false)
            }
        } else {
            // A later page with no items marks the end without changing the list.
            if (model.list.size > 0) {
                mISellCarsAdapter.addAll(model.list)
                if (model.list.size < 30) {
                    helper.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    helper.trailingLoadState = LoadState.NotLoading(false)
                }
            } else {
                helper.trailingLoadState = LoadState.NotLoading(true)
            }
        }
        mISellCarsAdapter.notifyDataSetChanged()
    }

    override fun onOrderSellCartConfirm(model: DataModel) {
        hideDialog()
        toast("已确认发车")
        // After confirmation, the whole list reloads from page 1 so that the order's new state is
        // shown.
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * 关闭
     */
    private fun setIsRefreshMore() {
        // Only a spinner that is actually running is finished, so this call can follow either a
        // refresh or a footer load.
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
        if (mBinding.refreshLayout.isLoading) {
            mBinding.refreshLayout.finishLoadMore()
        }
    }
}
