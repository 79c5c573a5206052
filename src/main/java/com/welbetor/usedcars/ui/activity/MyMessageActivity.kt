/*
 * Shows a paged list of messages with pull-to-refresh and a trailing load-more footer, and lets
 * the user mark one message or all messages as read. A refresh sets page to 1 and a footer load
 * advances it; both go through getMessagePageList to mCarTinfo. Replies come back through the
 * OnCarTinfoListener callbacks, which either replace or append list items and set the footer
 * state. The page counter is state shared by the footer listener, onRefresh and both reply paths.
 * helper is built in initData and must exist before any reply arrives, since onMessagePageList and
 * onError read it.
 */
package com.welbetor.usedcars.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.adapter.HomeCustomLoadMoreAdapter
import com.welbetor.usedcars.adapter.MessageAdapter
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.databinding.ActivityMessageBinding
import com.welbetor.usedcars.model.MessagePageListModel
import com.welbetor.usedcars.model.MsgBodyModel
import com.welbetor.usedcars.work.CarTinfo
import com.umeng.message.PushAgent

class MyMessageActivity : AppActivity<ActivityMessageBinding>(),
    OnRefreshListener,
    OnCarTinfoListener {

    /**
     * Page number of the next request: 1 replaces the list and higher values append to it; onError
     * steps it back after a failed footer load.
     */
    private var page = 1

    override fun isTitleBar(): Boolean = true

    override fun setTitle(): Int = R.string.extension_dynamics

    override fun setRightTitle(): Int = R.string.clear_unread

    override fun setRightTitleColor(): Int = R.color.color_828CA0

    override fun rightOnClick(view: View?) {
        // Clear-all is skipped when the list is empty.
        if (mMessageAdapter.items.isEmpty()) return
        // The dialog is hidden again in onReadAll or onError.
        showDialog()
        // The reply reaches onReadAll, which reloads page 1 so every row shows its new status.
        mCarTinfo.setReadAll()
    }

    /**
     * Network client for every request here; its replies reach this activity only after
     * setOnCarTinfo in setListener.
     */
    private var mCarTinfo = CarTinfo()

    /**
     * Wraps the message adapter with the trailing footer; reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var helper: QuickAdapterHelper

    private var mMessageAdapter = MessageAdapter()

    override fun getViewBinding(): ActivityMessageBinding = ActivityMessageBinding.inflate(layoutInflater)

    override fun setListener() {
        setOnClickListener(mBinding.tvOn, mBinding.ivClose)
        mBinding.refreshLayout.setOnRefreshListener(this)
        // Paging is done by the footer adapter, so the refresh layout's own load-more stays off.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mMessageAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<MsgBodyModel> {
            override fun onClick(adapter: BaseQuickAdapter<MsgBodyModel, *>, view: View, position: Int) {
                // If the position has no item, the !! below throws and the catch only prints the
                // trace.
                try {
                    val messageModel = adapter.getItem(position)
                    mCarTinfo.setRead(messageModel!!.id)
                    val bodyModel = mMessageAdapter.getItem(position)
                    // The row is set to status 2 and redrawn right away, without waiting for a
                    // reply; onRead does nothing with the result.
                    bodyModel?.status = 2
                    mMessageAdapter.notifyItemChanged(position)
                    /**
                     * 互动中心消息已读后跳转消息详情
                     */
                    if (messageModel.targetType == 0) return
                    Banner(messageModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // The listener is registered before autoRefresh so that the first page's reply has a
        // receiver.
        mCarTinfo.setOnCarTinfo(this)
        // autoRefresh calls onRefresh, which loads page 1.
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Rechecked on every resume, so the banner hides once notifications have been enabled in the
     * settings screen that tv_on opens.
     */
    override fun onResume() {
        super.onResume()
        if (PushAgent.getInstance(this).isNotificationEnabled) { // 判断是否开启了通知权限
            mBinding.layoutMessage.visibility = View.GONE // 通知
        } else {
            mBinding.layoutMessage.visibility = View.VISIBLE // 通知
        }
    }

    override fun initData() {
        mtvRight.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_clear_unread), null, null, null)
        val loadMoreAdapter = HomeCustomLoadMoreAdapter()
        //设置加载监听
        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                // Page goes up before the request; onError takes it back down if the request
                // fails.
                page++
                getMessagePageList()
            }

            override fun onFailRetry() {
                // Retry works because onError has stepped page back: page 3 fails and becomes 2,
                // then onLoad raises it to 3 again.
                onLoad()
            }

            override fun isAllowLoading(): Boolean {
                // No later page while a page-1 request is pending, or its reply would be appended.
                return !mBinding.refreshLayout.isRefreshing
            }
        })
        helper = QuickAdapterHelper.Builder(mMessageAdapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter).build()
        mBinding.recyclerMessage.layoutManager = LinearLayoutManager(this)

        // The RecyclerView gets the helper's combined adapter rather than mMessageAdapter, so the
        // footer row is shown.
        mBinding.recyclerMessage.adapter = helper.adapter
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_on -> PushAgent.getInstance(this).openNotificationSettings()
            R.id.iv_close -> mBinding.layoutMessage.visibility = View.GONE
        }
    }

    /**
     * Called both by a user pull and by autoRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getMessagePageList()
    }

    fun getMessagePageList() {
        showDialog()
        mCarTinfo.getMessagePageList(page)
    }

    override fun onMessagePageList(msgPageModel: MessagePageListModel?) {
        // Every reply hides the dialog and stops the spinner, whatever its content.
        hideDialog()
        setIsRefreshMore()
        if (msgPageModel != null) {
            if (page > 1) { // 上拉加载更多
                if (msgPageModel.list.size > 0) {
                    // A non-empty later page is appended and the footer stays able to load; an
                    // empty one sets NotLoading(true), which ends paging.
                    mMessageAdapter.addAll(msgPageModel.list)
                    mMessageAdapter.notifyDataSetChanged()
                    helper.trailingLoadState = LoadState.NotLoading(false)
                } else {
                    helper.trailingLoadState = LoadState.NotLoading(true)
                }
            } else {
                // A page-1 reply always re-enables the footer, even when the list comes back
                // empty.
                helper.trailingLoadState = LoadState.NotLoading(false)
                if (msgPageModel.list.size > 0) { // 下拉完有历史记录
                    mMessageAdapter.submitList(msgPageModel.list)
                } else { // 下拉完无历史记录
                    mMessageAdapter.submitList(arrayListOf())
                }
                mMessageAdapter.notifyDataSetChanged()
            }
        } else {
            // A null reply clears the list only for page 1, and it stops paging in both cases.
            if (page == 1) {
                mMessageAdapter.submitList(arrayListOf())
            }
            helper.trailingLoadState = LoadState.NotLoading(true)
        }
    }

    override fun onRead(data: String?) {
    }

    override fun onReadAll() {
        hideDialog()
        toast("清除成功")
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Failures of the list, single-read and read-all requests all land here.
     */
    override fun onError(code: Int, msg: String?) {
        hideDialog()
        setIsRefreshMore()
        // A failed later page is stepped back and its footer shows the error, where a tap retries it.
        if (helper.trailingLoadState is LoadState.Loading) {
            page--
            helper.trailingLoadState = LoadState.Error(Throwable(msg))
        }
    }

    // 停止刷新
    private fun setIsRefreshMore() {
        // Called after footer loads too, so the check avoids finishing a refresh that isn't
        // running.
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
    }
}
