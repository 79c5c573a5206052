/*
 * Shows a pushed message as a full-width positioned popup: onCreate binds the pop_notification
 * views from the MsgBodyModel passed to the constructor, and a tap on the save view hands that
 * same model to the listener set through setListener. The listener is read only when the tap
 * happens, so it can be set before or after the popup is created.
 */
package com.welbetor.usedcars.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.action.OnNotificationListener;
import com.welbetor.usedcars.model.MsgBodyModel;
import com.welbetor.usedcars.uitl.GlideUtil;

public class NotificationPopupView extends PositionPopupView {
    ImageView mIvImg;
    TextView mTvContent;
    TextView mTvTitle;
    TextView mTvSave;
    MsgBodyModel model;
    OnNotificationListener listener;

    public NotificationPopupView(Context context , MsgBodyModel model) {
        super(context);
        this.model=model;
    }

    /**
     * Leaves model null, so onCreate only looks up the views and attaches no click handler to the
     * save view.
     */
    public NotificationPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_notification;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mIvImg=findViewById(R.id.iv_img);
        mTvContent=findViewById(R.id.tv_content);
        mTvTitle=findViewById(R.id.tv_title);
        mTvSave=findViewById(R.id.tv_save);

        if (null!=model){
            // An empty cart URL hides the image view, but the load on the next line runs either
            // way.
            mIvImg.setVisibility(TextUtils.isEmpty(model.getCartUrl())?View.GONE:View.VISIBLE);
            GlideUtil.loadCarManage(getContext(),model.getCartUrl(),mIvImg);
            mTvTitle.setText(model.getTitle());
            mTvContent.setText(model.getSubtitle());

            mTvSave.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null!=listener){
                        listener.onNotificationClick(model);
                    }

                }
            });
        }

    }

    @Override
    protected int getPopupWidth(){
        // Uses the app's full width so the popup spans the screen horizontally.
        return XPopupUtils.getAppWidth(getContext());
    }

    public void setListener(OnNotificationListener listener) {
        this.listener = listener;
    }
}
