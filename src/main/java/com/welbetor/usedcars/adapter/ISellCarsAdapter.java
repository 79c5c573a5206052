/*
 * Binds order rows. Each row gets the car image, the order number, the status name and the model
 * name. It also gets a summary built by UiHelper.getCarInstructions from year, mileage and
 * emission, the price, and the estimate in 万元. The row then resets every status-dependent view to
 * one default set and reveals extra parts for a few statusEnum values, so a recycled holder never
 * carries views from a previous order.
 */
package com.welbetor.usedcars.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.OrderInfoModel;
import com.welbetor.usedcars.uitl.GlideUtil;
import com.welbetor.usedcars.uitl.UiHelper;

public class ISellCarsAdapter extends BaseAdapter<OrderInfoModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_i_sell_cars;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, OrderInfoModel model) {

        GlideUtil.loadCarManage(getContext(), model.getImgUrl(), holder.getView(R.id.iv_img));
        // The order number is passed as the format argument of the order_number string resource.
        holder.setText(R.id.tv_order_number, getContext().getString(R.string.order_number, model.getOrderNo()))
                .setText(R.id.tv_status, model.getStatusName())
                .setText(R.id.tv_name, model.getCartModelName())
                .setText(R.id.tv_instructions, UiHelper.getCarInstructions(model.getManufactureYear(),
                        model.getMileage(), model.getEmission()))
                .setText(R.id.tv_price, model.getPrice())
                .setText(R.id.tv_estimate_rice, model.getEstimatePrice() + "万元");

        // By default the time block, tv3, every action button, the address block, the mask and the
        // test-centre label are hidden, while the tag and the estimate stay visible. Statuses
        // without a branch below keep exactly this.
        holder.setGone(R.id.layout_time, true)
                .setGone(R.id.tv3, true)
                .setGone(R.id.tv_tag, false)
                .setGone(R.id.tv_estimate_rice, false)
                .setGone(R.id.tv_immediate_access, true)
                .setGone(R.id.tv_view_report, true)
                .setGone(R.id.tv_confirm_departure, true)
                .setGone(R.id.layout_address, true)
                .setGone(R.id.view_mask, true)
                .setGone(R.id.tv_test_center, true);

        // For status 2 with isVideo 1, the access button is enabled on a blue background next to a
        // fixed prompt, and tv1 and tv2 are hidden. Any other isVideo value shows tv1 and tv2,
        // disables the button on grey and shows preVideoTime.
        if (model.getStatusEnum() == 2) {

            holder.setGone(R.id.layout_time, false).setGone(R.id.tv_immediate_access, false);
            if (model.getIsVideo() == 1) {
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, true);
                holder.setEnabled(R.id.tv_immediate_access, true);
                holder.setText(R.id.tv_time, "买家预约的时间到啦！请立即进入直播间");
                holder.setBackgroundResource(R.id.tv_immediate_access, R.drawable.bg_007fff_r22);
            } else {
                holder.setGone(R.id.tv1, false);
                holder.setGone(R.id.tv2, false);
                holder.setEnabled(R.id.tv_immediate_access, false);
                holder.setText(R.id.tv_time, model.getPreVideoTime());
                holder.setBackgroundResource(R.id.tv_immediate_access, R.drawable.bg_d7dbdf_r22);
            }
        } else if (model.getStatusEnum() == 4) {
            // The address block and the test-centre label appear only when the address object is
            // present. With null, status 4 looks like the default.
            if (model.getOrderCheckAddrVo() != null) {
                holder.setGone(R.id.layout_address, false);
                holder.setText(R.id.tv_address_title, model.getOrderCheckAddrVo().getDeliveryName());
                holder.setText(R.id.tv_address, model.getOrderCheckAddrVo().getDeliveryAddress());
                holder.setGone(R.id.tv_test_center, false);
            }
        } else if (model.getStatusEnum() == 5) {
            // TextUtils.isEmpty treats null and empty alike, so the report button shows only for a
            // non-empty reporth5 value.
            if (TextUtils.isEmpty(model.getReporth5())) {
                holder.setGone(R.id.tv_view_report, true);
            } else {
                holder.setGone(R.id.tv_view_report, false);
            }
        } else if (model.getStatusEnum() == 6) {
            holder.setGone(R.id.tv_confirm_departure, false);
        } else if (model.getStatusEnum() == 9) {
            // Statuses 9 and 10 both add the mask and hide the tag and the estimate. The tv3 call
            // here repeats the default.
            holder.setGone(R.id.view_mask, false);
            holder.setGone(R.id.tv3, true);
            holder.setGone(R.id.tv_tag, true);
            holder.setGone(R.id.tv_estimate_rice, true);
        } else if (model.getStatusEnum() == 10) {
            holder.setGone(R.id.view_mask, false);
            holder.setGone(R.id.tv_tag, true);
            holder.setGone(R.id.tv_estimate_rice, true);
        }

    }
}
