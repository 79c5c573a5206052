/*
 * Shows the user's orders in a tabbed, paged list and starts the follow-up actions behind each
 * order's status buttons. A tab choice maps to a status filter. A pull-to-refresh or a
 * trailing-footer load asks mCarTinfo for that page, and the replies come back through the
 * OnCarTinfoListener callbacks, which fill the adapter and set the footer state. Button taps on a
 * row are routed by the order's statusEnum through getStatusSkip to dialogs, other screens or
 * further requests. Deposit payment goes to WeChat or Alipay; either result refreshes the list and
 * shows a result dialog for the orderId saved when payment began.
 */
package com.welbetor.usedcars.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.action.OnTipsDialogListener
import com.welbetor.usedcars.adapter.HomeCustomLoadMoreAdapter
import com.welbetor.usedcars.adapter.MyOrderAdapter
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.base.CustomerModel
import com.welbetor.usedcars.databinding.ActivityMyOrderBinding
import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog
import com.welbetor.usedcars.dialogfragment.InspectionTimeSelectDialog
import com.welbetor.usedcars.dialogfragment.ResultPaymentDialog
import com.welbetor.usedcars.eventbus.CancelOrderEventBus
import com.welbetor.usedcars.eventbus.WechatPayEventBus
import com.welbetor.usedcars.model.AppParamBean
import com.welbetor.usedcars.model.OrderDetailsModel
import com.welbetor.usedcars.model.OrderInfoModel
import com.welbetor.usedcars.model.OrderListModel
import com.welbetor.usedcars.model.PayDepositModel
import com.welbetor.usedcars.uitl.GsonTools
import com.welbetor.usedcars.uitl.UiHelper
import com.welbetor.usedcars.work.CarTinfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    des   : 我的订单
 */
class MyOrderActivity : AppActivity<ActivityMyOrderBinding>(), TabLayout.OnTabSelectedListener, OnCarTinfoListener,
    OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener<OrderInfoModel>, BaseQuickAdapter.OnItemClickListener<OrderInfoModel>{

    private var helper: QuickAdapterHelper? = null
    private var mMyOrderAdapter:MyOrderAdapter? = null
    private var mCarTinfo = CarTinfo()
    /**
     * Tab labels in display order; setOrderStatus turns a tab's position, not its label, into a
     * status.
     */
    private val mTabLayoutList = listOf("全部","待支付","待验车","待发车","待提车","已完成","已取消")
    /**
     * 1-based number of the last requested page: reset to 1 on refresh, raised by the footer, and
     * stepped back in onError when a later page fails.
     */
    private var page = 1
    /**
     * Status filter sent with every list request; it starts at 1, the value that tab 0 maps to.
     */
    private var status = 1
    /**
     * Order id and channel of the payment in progress, kept from startPayment so the result
     * dialogs and the detail screen opened after payment know which order it was.
     */
    private var orderId = ""
    private var channel = ""

    override fun getViewBinding(): ActivityMyOrderBinding = ActivityMyOrderBinding.inflate(layoutInflater)

    override fun isTitleBar(): Boolean = true

    override fun setTitle(): Int = R.string.my_order

    /**
     * Needs mMyOrderAdapter to have been built in initData already, or every !! here throws.
     * Load-more on the refresh layout is switched off because paging runs through the adapter's
     * trailing footer. The final autoRefresh triggers onRefresh, which loads page 1 of the current
     * status.
     */
    override fun setListener() {
        setEventBus()
        setOnClickListener(mBinding.counselorView)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.mTabLayout.addOnTabSelectedListener(this)
        mMyOrderAdapter!!.setOnItemClickListener(this)
        mMyOrderAdapter!!.addOnItemChildClickListener(R.id.tv_status1,this)
        mMyOrderAdapter!!.addOnItemChildClickListener(R.id.tv_status2,this)
        mMyOrderAdapter!!.addOnItemChildClickListener(R.id.tv_status3,this)

        mCarTinfo.setOnCarTinfo(this)
        mBinding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CancelOrderEventBus){
        // Another screen reported a cancelled order, so page 1 of the current tab is reloaded
        // directly, with the progress dialog shown instead of the refresh animation.
        showDialog()
        page = 1
        mCarTinfo.getOrderList(page,status)
    }

    override fun initData() {

        UiHelper.addTabLayout(context,mTabLayoutList,mBinding.mTabLayout)

        mMyOrderAdapter = MyOrderAdapter()
        // The footer drives paging. At the end of the list it raises page and requests the next
        // one, and a retry runs the same load again, which is why onError steps page back first.
        val loadMoreAdapter = HomeCustomLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    page += 1
                    mCarTinfo.getOrderList(page,status)
                }
                override fun onFailRetry() = onLoad()
                // No later page while a page-1 request is pending, or its reply would be appended.
                override fun isAllowLoading(): Boolean = !mBinding.refreshLayout.isRefreshing
            })
        }

        // The helper joins the order adapter and the footer into one adapter; onOrderList and
        // onError set its trailingLoadState.
        helper = QuickAdapterHelper.Builder(mMyOrderAdapter!!)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()
        mBinding.recyclerList.apply {
            layoutManager = LinearLayoutManager(this@MyOrderActivity.context)
            adapter = helper!!.adapter
        }

    }

    /**
     * Switching tab restyles its text, maps the position to a status and reloads from page 1
     * through autoRefresh.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        UiHelper.getTabText(context,tab,0)
        setOrderStatus(tab!!.position)
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        UiHelper.getTabText(context,tab,1)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Tab 0 becomes 1 and tab 1 becomes 7; any other tab passes its position through, so tab 4
     * becomes 4.
     */
    private fun setOrderStatus(position: Int){
        status = when(position){
            0 -> 1
            1 -> 7
            else -> position
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.counselorView -> {
                showDialog()
                mCarTinfo.getCustomerServiceUrl()
            }
        }
    }

    /**
     * A tap on a whole row opens the order details; a null item sends a null orderId.
     */
    override fun onClick(adapter: BaseQuickAdapter<OrderInfoModel, *>, view: View, position: Int) {
        val intent = Intent(this, OrderDetailsActivity::class.java)
        intent.putExtra("orderId",adapter.getItem(position)?.id)
        startActivity(intent)
    }

    /**
     * A tap on one of the three registered status views, where the row's statusEnum picks the
     * getStatusSkip code. Example: on tv_status1, statusEnum 12 gives code 21 and opens customer
     * service, while statusEnum 5 gives 20 and asks to cancel; a value in neither list, such as
     * 15, does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<OrderInfoModel, *>, view: View, position: Int) {
        val item:OrderInfoModel? = adapter.getItem(position)
        when(view.id){
            R.id.tv_status1 -> {

                when(item!!.statusEnum){
                    12,13,18,19 -> {
                        getStatusSkip(21,item)
                    }
                    0,1,2,3,4,5,6,7,8,9,10,11,14 -> {
                        getStatusSkip(20,item)
                    }
                }

            }
            R.id.tv_status2 -> {

                // Only statusEnum 3 acts here, and it passes 3 itself, so getStatusSkip shows the
                // inspection time picker.
                if (item!!.statusEnum == 3){
                    getStatusSkip(item.statusEnum,item)
                }

            }
            R.id.tv_status3 -> {

                // statusEnum 0 starts deposit payment, 1 goes to customer service, and 3 maps to
                // 23 and opens details. The other listed values pass through unchanged, so 9 ends
                // in getOrderInfo and the transfer screen; 5 has no branch and does nothing.
                when(item!!.statusEnum){
                    1 -> getStatusSkip(21,item)
                    0 -> startPayment(item.id, item.channel)
                    3 -> getStatusSkip(23,item)
                    2,4,6,7,8,9,10,11,12,13,14,15,16,17 -> {
                        getStatusSkip(item.statusEnum,item)
                    }
                }

            }
        }
    }

    /**
     * Whatever request failed, this clears the progress dialog and any refresh or load animation.
     */
    override fun onError(code: Int, msg: String?) {
        hideDialog()
        setIsRefreshMore()
        // A failed later page is stepped back and its footer shows the error, where a tap retries it.
        if (helper!!.trailingLoadState is LoadState.Loading) {
            page --
            helper!!.trailingLoadState = LoadState.Error(Throwable(msg))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mCarTinfo.getOrderList(page,status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page ++
        mCarTinfo.getOrderList(page,status)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onOrderList(model: OrderListModel?) {

        hideDialog()
        setIsRefreshMore()

        // A null list ends paging; on page 1 it also submits null, which empties the list shown.
        if(model!!.list == null){
            if (page == 1) mMyOrderAdapter!!.submitList(model.list)
            helper!!.trailingLoadState = LoadState.NotLoading(true)
            return
        }

        // Pages hold up to 30 orders: a reply of exactly 30 lets the footer load more, and fewer
        // marks the end. Example: page 1 with 12 orders replaces the list and stops paging, while
        // page 3 with 30 appends them and allows page 4.
        if (page == 1){
            mMyOrderAdapter!!.submitList(model.list)
            if (model.list.size < 30) {
                helper!!.trailingLoadState = LoadState.NotLoading(true)
            }else{
                helper!!.trailingLoadState = LoadState.NotLoading(false)
            }
        }else{
            if (model.list!!.size > 0){
                mMyOrderAdapter!!.addAll(model.list)
                if (model.list.size < 30) {
                    helper!!.trailingLoadState = LoadState.NotLoading(true)
                }else{
                    helper!!.trailingLoadState = LoadState.NotLoading(false)
                }
            }else{
                helper!!.trailingLoadState = LoadState.NotLoading(true)
            }
        }
        mMyOrderAdapter!!.notifyDataSetChanged()

    }

    override fun onCustomerService(model: CustomerModel?) {
        hideDialog()
        CustomerServiceUrl(model)
    }

    /**
     * type is the getStatusSkip code that asked for the details, not the tab status. 7 and 9 open
     * the transfer screen and 10 the departure confirmation, both with request code 1, so
     * onActivityResult reloads the list when they return RESULT_OK.
     */
    override fun onOrderInfo(model: OrderDetailsModel?, type: Int) {
        hideDialog()
        if (model != null){
            when(type){
                9,7 ->{
                    val intent = Intent(this, TransferDeliveryActivity::class.java)
                    // The transfer record is given the order's id before it is passed on.
                    model.orderTransferVo.orderId = model.orderCartVo.id
                    intent.putExtra("OrderTransferModel",model.orderTransferVo)
                    startActivityForResult(intent,1)
                }
                10 ->{
                    val intent = Intent(this, ConfirmedDepartureActivity::class.java)
                    intent.putExtra("orderId",model.orderCartVo.id)
                    intent.putExtra("cartId",model.orderCartVo.cartId)
                    intent.putExtra("carName",model.orderCartVo.cartModelName)
                    intent.putExtra("carPrice",model.orderCartVo.price)
                    intent.putExtra("imageUrl",model.orderCartVo.imgUrl)
                    intent.putExtra("preTransferFinishTime",model.orderCartVo.preArrivalTimeStr)
                    intent.putExtra("precautionsAmount",model.precautionsAmount)
                    intent.putExtra("city",model.orderTransferVo.pickupProvinceCity)
                    intent.putExtra("instructions",model.orderCartVo.instructions)
                    intent.putExtra("priceAll",model.orderCartVo.priceAll)
                    intent.putExtra("OrderPrecautionsModel",model.precautions)
                    intent.putExtra("priceShipments",model.priceShipments)
                    startActivityForResult(intent,1)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any screen started for a result that comes back with RESULT_OK reloads the current tab.
        if (resultCode == RESULT_OK) mBinding.refreshLayout.autoRefresh()
    }

    override fun onCartTotalPayment(msg: String?) {
        toast(msg)
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onPreVideoTime(preVideoTime: String, model: String?) {
        toast("预约成功")
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Stops whichever animation is running; the list and error replies call it so no spinner is
     * left turning.
     */
    private fun setIsRefreshMore(){
        if (mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.finishRefresh()
        if (mBinding.refreshLayout.isLoading) mBinding.refreshLayout.finishLoadMore()
    }

    /**
     * The status parameter hides the field of the same name, so getOrderInfo below receives this
     * code (7, 9 or 10), which onOrderInfo gets back as its type. onItemClick picks codes 20, 21
     * and 23; the other codes are statusEnum values passed through.
     */
    private fun getStatusSkip(status: Int,model: OrderInfoModel){
        when(status){
            20 -> {
                // Cancelling goes through a confirmation, and only onSubmit opens the cancel
                // screen with the order's name, price and image.
                BeCommonTipsDialog.show(getString(R.string.are_you_sure_cancel_order),supportFragmentManager)
                    .setOnTipsDialogListener(object : OnTipsDialogListener{
                        override fun onSubmit() {
                            val intent = Intent(context, CancelOrderActivity::class.java)
                            intent.putExtra("orderId",model.id)
                            intent.putExtra("carName",model.cartModelName)
                            intent.putExtra("carPrice",model.price)
                            intent.putExtra("imageUrl",model.imgUrl)
                            startActivity(intent)
                        }
                    })
            }
            2 -> {
                // The full-payment request is sent from onCancel of this dialog's listener;
                // onCartTotalPayment handles the reply and reloads the list.
                BeCommonTipsDialog.show(getString(R.string.are_you_sure_about_full_payment),getString(R.string.verify),getString(R.string.think_again),supportFragmentManager)
                    .setOnTipsDialogListener(object : OnTipsDialogListener {
                        override fun onCancel() {
                            showDialog()
                            mCarTinfo.cartTotalPayment(model.id)
                        }
                    })
            }
            // The service link comes back in onCustomerService.
            21 -> {
                showDialog()
                mCarTinfo.getCustomerServiceUrl()
            }
            3,4 -> {
                // The picker gets a fixed 9:00-18:00 range; the chosen time is sent with the order
                // id, and onPreVideoTime reloads the list.
                InspectionTimeSelectDialog.show("9:00-18:00",supportFragmentManager)
                    .setOnTimeListener { preVideoTime ->
                        showDialog()
                        mCarTinfo.setPreVideoTime(model.id,preVideoTime)
                    }
            }
            6,8,11,12,13,14,15,16,17,22 -> {
                val intent = Intent(this, OrderDetailsActivity::class.java)
                intent.putExtra("orderId",model.id)
                startActivity(intent)
            }
            23 ->{
                val intent = Intent(this, OrderDetailsActivity::class.java)
                intent.putExtra("orderId",model.id)
                startActivity(intent)
            }
            // Full order details are fetched first, and onOrderInfo opens the next screen from
            // them.
            7,9,10 -> {
                showDialog()
                mCarTinfo.getOrderInfo(model.id,status)
            }

        }
    }

    /**
     * Saves the order id and channel, with null turned to blank, before requesting a fresh deposit
     * payment; onPromoterRePayOrder gets the reply.
     */
    private fun startPayment(orderId: String?,channel: String?){
        showDialog()
        this.orderId = orderId?:""
        this.channel = channel?:""
        mCarTinfo.getRePayDepositV2(orderId,channel)
    }

    override fun onPromoterRePayOrder(model: PayDepositModel?, channel: String?) {
        hideDialog()
        if (model != null){
            // For channel "1" the WeChat SDK is used. The pay object becomes an AppParamBean
            // through a JSON round trip, and a PayReq built from it goes to the WeChat app; the
            // result arrives later as a WechatPayEventBus event.
            if (channel == "1"){
                val weChat = GsonTools.fromJson(GsonTools.toJson(model.pay),AppParamBean::class.java)
                val api = WXAPIFactory.createWXAPI(this,weChat.appid)
                if (api.isWXAppInstalled){
                    val req = PayReq()
                    req.appId = weChat.appid
                    req.nonceStr = weChat.nonceStr
                    req.partnerId = weChat.partnerId
                    req.prepayId = weChat.prepayId
                    req.packageValue = weChat.packageVal
                    req.timeStamp = weChat.timestamp
                    req.sign = weChat.sign
                    api.registerApp(weChat.appid)
                    api.sendReq(req)
                }else{
                    toast("请先安装微信客户端")
                }
            }else{
                // Any other channel goes to Alipay, and pay must then be the order string.
                // PayTask.payV2 blocks until the user finishes, so it runs on a new thread, and
                // the result map goes to mHandler with what = 1 to get back to the main thread.
                val orderInfo = model.pay as String
                val runnable = Runnable {
                    val alipay = PayTask(this)
                    val result = alipay.payV2(orderInfo, true)
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                Thread(runnable).start()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WechatPayEventBus){
        hideDialog()
        // errCode 0 reloads the list and shows the success dialog, whose callback opens the saved
        // order's details; any other code shows the failure dialog.
        if (event.errCode == 0) {
            mBinding.refreshLayout.autoRefresh()
            ResultPaymentDialog.show(orderId,1,"您已支付定金，请前往下一步完成购车流程",supportFragmentManager)
                .setOnPayWayListener(object : OnTipsDialogListener {
                    override fun onResultPayment(status: Int, payNo: String?){
                        val intent = Intent(this@MyOrderActivity, OrderDetailsActivity::class.java)
                        intent.putExtra("orderId",orderId)
                        startActivity(intent)
                    }
                })
        } else {
            //支付失败
            ResultPaymentDialog.show(orderId,2,"支付失败",supportFragmentManager)
        }
    }

    // 处理支付宝支付结果
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Handler() without a looper binds to the thread that builds the activity, so handleMessage
     * runs on that thread and can touch views and dialogs.
     */
    object :Handler(){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1 -> {
                    val result = msg.obj as Map<*,*>
                    // A missing resultStatus is null and falls to the failure branch, as does any
                    // code other than "9000" and "8000"; "8000" leaves the screen as it is.
                    val resultStatus = result.get("resultStatus") as String?
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus == "9000") {
                        mBinding.refreshLayout.autoRefresh()
                        ResultPaymentDialog.show(orderId,1,"您已支付定金，请前往下一步完成购车流程",supportFragmentManager)
                            .setOnPayWayListener(object : OnTipsDialogListener {
                                override fun onResultPayment(status: Int, payNo: String?) {
                                    val intent = Intent(this@MyOrderActivity, OrderDetailsActivity::class.java)
                                    intent.putExtra("orderId",orderId)
                                    startActivity(intent)
                                }
                            })
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            //支付结果确认中
                        } else {
                            //支付失败
                            ResultPaymentDialog.show(orderId,2,"支付失败",supportFragmentManager)
                        }
                    }
                }
            }
        }
    }
}
