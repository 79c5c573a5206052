package com.welbetor.usedcars.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.welbetor.usedcars.databinding.LayoutLoadMoreBinding

/**
 * Trailing footer for a paged list. The single tvName view shows the load state and is also the
 * tap target: after a failed load it retries, otherwise it loads the next page.
 */
class HomeCustomLoadMoreAdapter:TrailingLoadStateAdapter<HomeCustomLoadMoreAdapter.CustomVH>(){
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): CustomVH {
        val viewBinding = LayoutLoadMoreBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val vh = CustomVH(viewBinding)
        // The footer's state at the tap, not the one it was created in: holders serve every state.
        viewBinding.tvName.setOnClickListener {
            if (this.loadState is LoadState.Error) invokeFailRetry() else invokeLoadMore()
        }
        return vh
    }

    /**
     * Only Loading shows text. NotLoading (whether or not the end was reached), Error and None all
     * blank the label, so the footer is empty outside a load.
     */
    override fun onBindViewHolder(holder: CustomVH, loadState: LoadState) {
        when (loadState) {
            //非加载状态
            is LoadState.NotLoading -> {
                holder.viewBinding.tvName.text = if (loadState.endOfPaginationReached) {
                    //不再触发加载更多
                    ""
                } else {
                    ""
                }
            }

            //加载中状态
            is LoadState.Loading -> {
                holder.viewBinding.tvName.text = "正在加载"
            }

            //加载失败状态
            is LoadState.Error -> {
                holder.viewBinding.tvName.text = ""
            }

            is LoadState.None ->{
                holder.viewBinding.tvName.text = ""

            }
        }

    }
    class CustomVH(val viewBinding: LayoutLoadMoreBinding):
        RecyclerView.ViewHolder(viewBinding.root)

}
