package com.welbetor.usedcars.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarDealerTinfoListener
import com.welbetor.usedcars.adapter.ProductAdapter
import com.welbetor.usedcars.model.PageModel
import com.welbetor.usedcars.work.CarDealerTinfo

/**
 * The approved dealer's screen: the dealer's own cars page by page, each opening its preview (where
 * its price can be changed), reloaded whenever the screen shows again; its button publishes a car.
 */
class VehicleDealerManagementctivity :
    TitleActivity(R.layout.activity_vehicle_dealer_management, R.string.vehicle_dealer_management),
    OnCarDealerTinfoListener, OnRefreshLoadMoreListener {
    private val mCarDealerTinfo = CarDealerTinfo()
    private val mProductAdapter = ProductAdapter()
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private var page = 1

    override fun initData() {
        mRefreshLayout = findViewById(R.id.refreshLayout)
        val recycler = findViewById<RecyclerView>(R.id.recycler_list)
        recycler.layoutManager = GridLayoutManager(this, 2)
        recycler.adapter = mProductAdapter
        mCarDealerTinfo.setOnCarDealerTinfoListener(this)
    }

    override fun setListener() {
        setOnClickListener(R.id.tv_submit)
        mRefreshLayout.setOnRefreshLoadMoreListener(this)
        mProductAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this, VehiclePreviewActivity::class.java)
            intent.putExtra("cartId", adapter.getItem(position)?.id)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        mRefreshLayout.autoRefresh()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_submit) startActivity(AdditionVehicleActivity2::class.java)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mCarDealerTinfo.getPageList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mCarDealerTinfo.getPageList(page)
    }

    /** Page 1 replaces the list and later pages append; a page of fewer than 30 cars is the last. */
    override fun onPageList(model: PageModel) {
        val list = model.list ?: ArrayList()
        if (page == 1) mProductAdapter.submitList(list) else mProductAdapter.addAll(list)
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.setNoMoreData(list.size < 30)
    }

    /** A failed load-more steps its page back, so the next pull-up asks for it again. */
    override fun onError(code: Int, msg: String) {
        if (mRefreshLayout.isLoading) page--
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }
}
