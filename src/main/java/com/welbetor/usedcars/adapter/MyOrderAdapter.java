/*
 * Binds order rows. Each row shows the car image, order number, model name, price and status name.
 * It then shows up to three action buttons, tv_status1 to tv_status3, whose visibility and labels
 * come from one chain keyed on statusEnum. All three start hidden on every bind, so only the
 * branch for the current status decides what a recycled row displays.
 */
package com.welbetor.usedcars.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.OrderInfoModel;
import com.welbetor.usedcars.uitl.GlideUtil;

public class MyOrderAdapter extends BaseAdapter<OrderInfoModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_my_order;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, OrderInfoModel model) {
        GlideUtil.loadCarManage( getContext(), model.getImgUrl(), holder.getView(R.id.iv_img));
        // The status colour FF4F25 is set on every bind because statuses 18 and 19 change it to
        // 676D7D. Without this reset, a recycled row would keep the grey.
        holder.setText(R.id.tv_order_number, getContext().getString(R.string.order_number, model.getOrderNo()))
                .setText(R.id.tv_name, model.getCartModelName())
                .setText(R.id.tv_price, model.getPrice())
                .setText(R.id.tv_status_text, model.getStatusName())
                .setTextColor(R.id.tv_status_text, getContext().getColor(R.color.color_FF4F25));

        TextView tv1 = holder.getView(R.id.tv_status1);
        TextView tv2 = holder.getView(R.id.tv_status2);
        TextView tv3 = holder.getView(R.id.tv_status3);

        // Hiding the buttons first means an unmatched statusEnum, for example 20, shows no buttons
        // at all.
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);

        // Across the chain, tv1 reads cancel_order for statuses 0 to 11 and 14, and
        // contact_customer_service for 12, 13, 18 and 19. tv2 appears only for status 3. tv3 is
        // shown for every listed status except 5, 18 and 19.
        if (model.getStatusEnum() == 1) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);

            tv1.setText(getContext().getString(R.string.cancel_order));
            tv3.setText(getContext().getString(R.string.contact_customer_service));

        } else if (model.getStatusEnum() == 2) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);

            tv1.setText(getContext().getString(R.string.cancel_order));
            tv3.setText(getContext().getString(R.string.buy_car_in_full));

        } else if (model.getStatusEnum() == 3) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);

            tv1.setText(getContext().getString(R.string.cancel_order));
            tv2.setText(getContext().getString(R.string.make_appointment_inspection));
            tv3.setText(getContext().getString(R.string.immediate_car_inspection));
        } else if (model.getStatusEnum() == 4) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);

            tv1.setText(getContext().getString(R.string.cancel_order));
            tv3.setText(getContext().getString(R.string.reschedule));
        } else if (model.getStatusEnum() == 5) {
            tv1.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getString(R.string.cancel_order));
        } else if (model.getStatusEnum() == 6 || model.getStatusEnum() == 8 || model.getStatusEnum() == 11) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getString(R.string.cancel_order));
            tv3.setText(getContext().getString(R.string.view_order));
        } else if (model.getStatusEnum() == 7) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getString(R.string.cancel_order));
            tv3.setText(getContext().getString(R.string.submit_now));
        } else if (model.getStatusEnum() == 9) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getString(R.string.cancel_order));
            tv3.setText(getContext().getString(R.string.reupload));
        } else if (model.getStatusEnum() == 10 || model.getStatusEnum() == 14 || model.getStatusEnum() == 0) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getString(R.string.cancel_order));
            tv3.setText(getContext().getString(R.string.immediate_payment));
        } else if (model.getStatusEnum() == 12) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getString(R.string.contact_customer_service));
            tv3.setText(getContext().getString(R.string.immediate_pickup));
        } else if (model.getStatusEnum() == 13) {
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getString(R.string.contact_customer_service));
            tv3.setText(getContext().getString(R.string.sign_immediately));
        }else if (model.getStatusEnum()==15){
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(getContext().getString(R.string.view_order));
        } else if (model.getStatusEnum() == 16) {
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(getContext().getString(R.string.reupload));
        } else if (model.getStatusEnum() == 17) {
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(getContext().getString(R.string.immediate_transfer));
        } else if (model.getStatusEnum() == 18 || model.getStatusEnum() == 19) {
            holder.setTextColor(R.id.tv_status_text, getContext().getColor(R.color.color_676D7D));
            tv1.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getString(R.string.contact_customer_service));
        }


    }
}
