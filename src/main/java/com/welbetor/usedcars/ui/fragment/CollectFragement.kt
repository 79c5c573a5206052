/*
 * Shows the user's saved (collected) vehicles in a pull-to-refresh list and falls back to a grid
 * of recommended vehicles when nothing is saved. Refresh and load-more ask CarTinfo for a page,
 * and the answer comes back through the OnCarTinfoListener callbacks, which fill whichever adapter
 * is current and swap the RecyclerView's layout manager, adapter and decoration. The page counter
 * is shared by both lists and decides whether a reply replaces the list or appends to it. A manage
 * mode shows checkboxes and a bottom bar, so checked items can be removed after a confirmation
 * dialog. Navigation goes out through an OnHomeClickListener, which must be set with
 * setOnHomeClickListener or those actions do nothing.
 */
package com.welbetor.usedcars.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.action.OnHomeClickListener
import com.welbetor.usedcars.action.OnTipsDialogListener
import com.welbetor.usedcars.adapter.CollectionAdapter
import com.welbetor.usedcars.adapter.ProductAdapter
import com.welbetor.usedcars.base.AppFragment
import com.welbetor.usedcars.databinding.ActivityMyCollectionBinding
import com.welbetor.usedcars.decoration.GridSpaceItemDecoration
import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog
import com.welbetor.usedcars.model.ProductListModel
import com.welbetor.usedcars.model.ProductModel
import com.welbetor.usedcars.model.ShareModel
import com.welbetor.usedcars.ui.activity.MainActivity
import com.welbetor.usedcars.work.CarTinfo

class CollectFragement : AppFragment<ActivityMyCollectionBinding, MainActivity>(), OnRefreshListener,
    OnLoadMoreListener, OnCarTinfoListener, BaseQuickAdapter.OnItemClickListener<ProductModel>,
    CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener<ProductModel> {

    /**
     * Receives back, navigation, vehicle-detail and share requests; every use is null-safe, so an
     * unset listener only silences those actions.
     */
    private var mOnHomeClickListener: OnHomeClickListener? = null
    /**
     * True while manage mode is on; it is copied into mCollectionAdapter.select so rows can show
     * their checkboxes.
     */
    private var select: Boolean = false
    /**
     * Read from the "type" argument in initView; 1 selects the header with a back icon on white,
     * any other value a header with no back icon on a transparent background.
     */
    private var type: Int = 0
    /**
     * Page of whichever list is showing, starting at 1; refresh resets it, load-more increments
     * it, and a failed load-more steps it back.
     */
    private var page: Int = 1
    /**
     * Request helper whose results come back to this fragment through the listener registered in
     * initData.
     */
    private var mCarTinfo: CarTinfo = CarTinfo()
    /**
     * Adapters for the recommended grid and the saved list; both are swapped in and out of the
     * same RecyclerView.
     */
    private val mProductAdapter: ProductAdapter = ProductAdapter()
    private var mCollectionAdapter: CollectionAdapter = CollectionAdapter()

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityMyCollectionBinding {
        return ActivityMyCollectionBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        type = arguments?.getInt("type", 0)!!
        if (type == 1) {
            binding.headLayout.ivBack.setImageResource(R.drawable.ic_back)
            binding.ivBgTop.visibility = View.GONE
            binding.headLayout.headLayoutTop.setBackgroundColor(
                requireContext().getColor(
                    R.color.white
                )
            )
        } else {
            binding.headLayout.ivBack.setImageResource(0)
            binding.ivBgTop.visibility = View.VISIBLE
            binding.headLayout.headLayoutTop.setBackgroundColor(
                requireContext().getColor(
                    R.color.transparent
                )
            )
        }
        binding.headLayout.tvTitle.text = getString(R.string.my_collection)
        setRightTitle(getString(R.string.manage))


        // Starts with the saved list in a vertical linear layout; onRecommendList may later
        // replace both.
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = mCollectionAdapter
    }

    override fun initData() {
        setOnClickListener(
            binding.tvUncollect,
            binding.layoutEmpty.tvOnce,
            binding.headLayout.ivBack,
            binding.headLayout.tvRight
        )
        binding.boxSelectAll.setOnCheckedChangeListener(this)
        mCollectionAdapter.setOnItemClickListener(this)
        mProductAdapter.setOnItemClickListener(this)
        mCollectionAdapter.addOnItemChildClickListener(R.id.box, this)
        // Registers the fragment for CarTinfo's results; this must happen before the first
        // refresh, which onFragmentResume starts.
        mCarTinfo.setOnCarTinfo(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun onFragmentResume(first: Boolean) {
        // Reloads from page 1 each time the fragment resumes, so the list reflects changes made
        // elsewhere.
        binding.refreshLayout.autoRefresh()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                mOnHomeClickListener?.onFinish()
            }
            R.id.tv_right -> {
                // Toggles manage mode. With no saved items the toggle is undone and the method
                // returns before the title, bottom bar or adapter change, so manage mode cannot
                // open on an empty list.
                select = !select
                if (select) {
                    if (mCollectionAdapter.items.size < 1) {
                        select = false
                        return
                    }
                    setRightTitle(getString(R.string.complete))
                    binding.layoutBottom.visibility = View.VISIBLE
                } else {
                    setRightTitle(getString(R.string.manage))
                    binding.layoutBottom.visibility = View.GONE
                }
                mCollectionAdapter.select = select
                mCollectionAdapter.notifyDataSetChanged()
            }
            R.id.tv_uncollect -> {
                BeCommonTipsDialog.show(
                    getString(R.string.are_you_sure_want_delete),
                    getString(R.string.affirm),
                    getString(R.string.cancel),
                    requireActivity().supportFragmentManager
                ).setOnTipsDialogListener(object : OnTipsDialogListener {
                    // When the dialog calls onCancel, the ids of checked rows are gathered; if
                    // none are checked a toast is shown and no request goes out.
                    override fun onCancel() {
                        val ids = ArrayList<String>()
                        mCollectionAdapter.items.forEach {
                            if (it.isBox) {
                                ids.add(it.id)
                            }
                        }
                        if (ids.size > 0) {
                            showDialog()
                            // The loading dialog stays up until onCancelCollect or onError hides
                            // it.
                            mCarTinfo.cancelCollect(ids)
                        } else {
                            toast(R.string.select_least_vehicle_that_want_collect)
                        }
                    }
                })
            }
            R.id.tv_once -> {
                mOnHomeClickListener?.onFragement(1)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Always asks for saved items first; an empty reply then falls back to recommendations on
        // page 1.
        mCarTinfo.getCollectList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The next page comes from the recommendations while the saved list is empty, otherwise
        // from the saved list; for example, with no saved items and page 1 shown, this requests
        // recommendation page 2.
        page++
        if (mCollectionAdapter.items.size < 1) {
            mCarTinfo.getRecommendList(page)
        } else {
            mCarTinfo.getCollectList(page)
        }
    }

    /**
     * Select-all writes the new state into every saved item and flips the checkbox label between
     * its two texts, then redraws all rows.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        mCollectionAdapter.items.forEach {
            it.isBox = isChecked
        }
        if (isChecked) {
            binding.boxSelectAll.text = "取消全选"
        } else {
            binding.boxSelectAll.text = "全选"
        }
        mCollectionAdapter.notifyDataSetChanged()
    }

    override fun onClick(
        adapter: BaseQuickAdapter<ProductModel, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        // Recommended items always open details; saved items open details only when shelfStatus is
        // 2, so other rows do nothing on click.
        if (adapter is ProductAdapter) {
            mOnHomeClickListener?.onVehicleDetails(item!!.id)
        } else {
            if (item!!.shelfStatus == 2) {
                mOnHomeClickListener?.onVehicleDetails(item.id)
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<ProductModel, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        // Child-click handler for the row checkbox; it copies the checkbox's state into the item
        // so the uncollect step can read isBox later.
        if (view.id == R.id.box) {
            item!!.isBox = (view as CheckBox).isChecked
        }
    }

    override fun onCollectList(model: ProductListModel?) {
        hideDialog()
        setIsRefreshMore()
        // A null reply on the first page is treated like an empty list: the empty layout is shown,
        // the saved list cleared and recommendations requested from page 1. A null reply on a
        // later page only stops the indicators.
        if (model == null) {
            if (page == 1) {
                binding.layoutEmpty.layout_2.visibility = View.VISIBLE
                mCollectionAdapter.submitList(ArrayList())
                page = 1
                mCarTinfo.getRecommendList(1)
            }
            return
        }

        if (page > 1) {
            if (model.list.size > 0) {
                mCollectionAdapter.addAll(model.list)
                // Pages hold up to 30 items; a shorter page means the end was reached. For
                // example, 30 items leave load-more on, while 12 turn it off.
                if (model.list.size < 30) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                }
            } else {
                binding.refreshLayout.setNoMoreData(true)
            }
        } else {
            binding.layoutEmpty.layout_2.visibility = View.GONE
            binding.tvRecommended.visibility = View.GONE
            // The first page puts the saved-list adapter back and hides the empty and recommended
            // views before deciding which list to show.
            binding.recyclerList.adapter = mCollectionAdapter
            if (model.list == null || model.list.size < 1) {
                binding.layoutEmpty.layout_2.visibility = View.VISIBLE
                mCollectionAdapter.submitList(ArrayList())
                page = 1
                mCarTinfo.getRecommendList(1)
            } else {
                binding.recyclerList.layoutManager = LinearLayoutManager(context)
                binding.recyclerList.adapter = mCollectionAdapter
                // Removes the grid spacing that onRecommendList adds, since the linear layout
                // takes no decoration.
                if (binding.recyclerList.itemDecorationCount > 0) {
                    binding.recyclerList.removeItemDecorationAt(0)
                }
                mCollectionAdapter.submitList(model.list)
                if (model.list.size < 30) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                }
            }
        }
        mCollectionAdapter.notifyDataSetChanged()
    }

    override fun onRecommendList(model: ProductListModel?) {
        hideDialog()
        setIsRefreshMore()
        // A null reply clears the grid only on the first page, and always disables load-more.
        if (model == null) {
            if (page == 1) {
                setRightTitle("")
                mProductAdapter.submitList(ArrayList())
            }
            binding.refreshLayout.setNoMoreData(true)
            return
        } else {
            if (page > 1) {
                if (model.list.size > 0) {
                    mProductAdapter.addAll(model.list)
                    if (model.list.size < 30) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.setNoMoreData(false)
                    }
                } else {
                    binding.refreshLayout.setNoMoreData(true)
                }
            } else {
                setRightTitle(getString(R.string.manage))
                binding.tvRecommended.visibility = View.VISIBLE
                binding.recyclerList.isNestedScrollingEnabled = true
                // The first recommendations page switches the list to a two-column staggered grid
                // with no item animator.
                binding.recyclerList.itemAnimator = null
                binding.recyclerList.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.recyclerList.adapter = mProductAdapter
                // Decoration index 0 is replaced, not added to, so repeated first-page loads keep
                // a single spacing decoration.
                if (binding.recyclerList.itemDecorationCount > 0) {
                    binding.recyclerList.removeItemDecorationAt(0)
                }
                binding.recyclerList.addItemDecoration(
                    GridSpaceItemDecoration(
                        resources.getDimension(R.dimen.dp_10).toInt(),
                        true
                    )
                )
                mProductAdapter.submitList(model.list)
                if (model.list.size < 30) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                }
            }
        }
        mProductAdapter.notifyDataSetChanged()
    }

    override fun onCancelCollect(ids: MutableList<String>?) {
        hideDialog()

        // The adapter's items are removed in place
        val iterator = (mCollectionAdapter.items as MutableList<ProductModel>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Each remaining item is kept unless its id is among those the server confirmed
            // removed.
            if (ids!!.contains(next.id)) {
                iterator.remove()
            }
        }
        // Once the last saved item is removed, manage mode ends and an auto-refresh runs, which
        // finds no saved items and loads recommendations.
        if (mCollectionAdapter.items.isEmpty()) {
            setRightTitle("")
            select = false
            binding.layoutBottom.visibility = View.GONE
            mCollectionAdapter.select = select
            binding.refreshLayout.autoRefresh()
        }
        mCollectionAdapter.notifyDataSetChanged()
    }

    override fun onShare(model: ShareModel?) {
        hideDialog()
        mOnHomeClickListener?.onWeiXinShareSmallProgram(model)
    }

    /**
     * Errors only stop the dialog and indicators, and step a failed load-more's page back so the
     * next pull-up asks for it again. The list is left as it is.
     */
    override fun onError(code: Int, msg: String?) {
        hideDialog()
        // For example, if loading page 3 fails, page goes back to 2, so the next pull-up requests
        // 3 again.
        if (binding.refreshLayout.isLoading) page--
        setIsRefreshMore()
    }

    private fun setIsRefreshMore() {
        // Every result callback goes through here, so whichever indicator is active stops whether
        // the request succeeded or not.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        if (binding.refreshLayout.isLoading) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun setRightTitle(title: String) {
        binding.headLayout.tvRight.text = title
    }

    fun setOnHomeClickListener(listener: OnHomeClickListener) {
        mOnHomeClickListener = listener
    }

    companion object {
        /**
         * Packs the header mode into the arguments that initView reads; leaving it out gives 0,
         * the header with no back icon.
         */
        fun newInstance(type: Int = 0): CollectFragement {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragement = CollectFragement()
            fragement.arguments = bundle
            return fragement
        }

    }
}
