/*
 * Binds one message row: loads the cartUrl image through GlideUtil, fills title, subtitle and
 * time, hides the image when cartUrl is null or empty, and puts a small circle drawable at the end
 * of the title for any status other than 2.
 */
package com.welbetor.usedcars.adapter

import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welbetor.usedcars.R
import com.welbetor.usedcars.base.BaseAdapter
import com.welbetor.usedcars.databinding.ItemMessageBinding
import com.welbetor.usedcars.model.MsgBodyModel
import com.welbetor.usedcars.uitl.GlideUtil

class MessageAdapter: BaseAdapter<MsgBodyModel, QuickViewHolder>() {
    override fun getLayoutId(): Int {
        return R.layout.item_message
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MsgBodyModel?) {
        val itemBind = ItemMessageBinding.bind(holder.itemView)
        GlideUtil.loadCarManage(holder.itemView.context,item!!.cartUrl,itemBind.ivImg)
        itemBind.tvTitle.text = item.title
        itemBind.tvContent.text = item.subtitle
        itemBind.tvTime.text = item.createTime
        holder.setGone(R.id.iv_img,  item.cartUrl.isNullOrEmpty())
        // Both branches set the title drawables, so a recycled row never keeps a dot left over
        // from another item; for example, status 2 clears the dot and status 1 shows
        // circle_f23f3c.
        if (item.status == 2){
            itemBind.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }else{
            itemBind.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context.getDrawable(R.drawable.circle_f23f3c),
                null
            )
        }




    }


}
