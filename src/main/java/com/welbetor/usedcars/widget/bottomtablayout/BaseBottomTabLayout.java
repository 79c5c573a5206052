/*
 * Builds a horizontal bottom navigation bar whose tabs come from the names and icon arrays a
 * subclass supplies. Each tab is an inflated item view tagged with its index. A click either
 * reports a reselect or goes through setCurrentTab, which repaints every tab and notifies the
 * listener for the selected one. mCurrentTabPosition holds the selection, with -1 meaning none,
 * and is saved into and restored from instance state.
 */
package com.welbetor.usedcars.widget.bottomtablayout;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.welbetor.usedcars.R;

/**
 * 底部导航栏
 */
public abstract class BaseBottomTabLayout extends LinearLayout implements View.OnClickListener {
    /**
     * When false, onClick ignores every tap; setClick toggles it.
     */
    private boolean isClick = true;
    public static final int MESSAGE_MAX_NUM = 99;
    private OnBottomTabSelectListener mBottomTabListener;
    /**
     * Index of the selected tab; stays -1 until a tab is selected or restored.
     */
    private int mCurrentTabPosition = -1;

    /**
     * Called from init during the base constructor, before subclass fields are initialized, so
     * implementations must not depend on instance fields. Both icon arrays need at least as many
     * entries as this array.
     */
    abstract String[] getTabNames();

    abstract int[] getTabIconUnSel();


    abstract int[] getTabIconSel();




    public BaseBottomTabLayout(Context context) {
        super(context);
        init();
    }

    public BaseBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseBottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears any existing children first so that child index always equals tab index, which
        // the badge methods rely on.
        removeAllViews();
        setOrientation(HORIZONTAL);

        for (int i = 0; i < getTabNames().length; i++) {
            // item设置
            View itemView = View.inflate(getContext(), R.layout.item_bottom_tab, null);
            itemView.setOnClickListener(this);
            // The tag holds the tab index that onClick reads back as an int.
            itemView.setTag(i);
            // lottie_tab_btn
            LottieAnimationView tabLottie=itemView.findViewById(R.id.tab_lottie);
            tabLottie.setImageResource(getTabIconUnSel()[i]);
            // tv_tab_name
            TextView tvTabName=itemView.findViewById(R.id.tv_tab_name);
            tvTabName.setText(getTabNames()[i]);

            // 设置item的布局
            LayoutParams itemParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 on each item splits the width equally, e.g. four tabs each take a quarter.
            itemParam.weight = 1;
            addView(itemView, itemParam);
        }

    }

    /**
     * 设置当前tab选择
     *
     * @param position
     */
    public void setCurrentTab(int position) {
        //赋值 mCurrentTabPosition 因为 onclick 会走下面的代码
        if (mCurrentTabPosition != position) {
            mCurrentTabPosition = position;
        }
        // 设置tab item的选中状态
        for (int i = 0; i < getChildCount(); i++) {
            View contentView = getChildAt(i);
            LottieAnimationView imageView = contentView.findViewById(R.id.tab_lottie);

            TextView tvTabName = contentView.findViewById(R.id.tv_tab_name);
            // Tabs that are not selected stop any running Lottie animation and revert to the
            // unselected icon and the dark text colour.
            if (position != i) {
                if (imageView.isAnimating()) {
                    imageView.cancelAnimation();
                }

                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(),getTabIconUnSel()[i]));//未选中状态的图标
                imageView.setImageResource(getTabIconUnSel()[i]);
                tvTabName.setTextColor(ContextCompat.getColor(getContext(),R.color.color_141E34));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(),getTabIconSel()[i]));//选中状态的图标
                imageView.setImageResource(getTabIconSel()[i]);
                tvTabName.setTextColor(ContextCompat.getColor(getContext(),R.color.color_007FFF));//选中字体颜色
                // Fires for the selected tab on every call, even when that tab was already
                // selected, including calls from onClick and from state restore.
                if (null != mBottomTabListener) {
                    mBottomTabListener.onTabSelect(position);
                }

            }
        }
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    @Override
    public void onClick(View v) {
        //判断是否可以点击，如果不可以，直接return
        if (!isClick) {
            return;
        }
        // A tap on the tab that is already selected reports a reselect and leaves the icons
        // untouched.
        if (mCurrentTabPosition == (int) v.getTag())   //再次点击
        {
            if (mBottomTabListener != null) {
                mBottomTabListener.onTabReselect(mCurrentTabPosition);
            }
        } else {
            mCurrentTabPosition = (int) v.getTag();
            setCurrentTab(mCurrentTabPosition);
        }
    }

    // 设置消息数量的方法
    public void setMessageNum(int num, int position) {
        // Zero hides the count and returns early; other values show it, capped so that e.g. 150
        // appears as 99.
        if (num == 0) {
            setMessageVisibility(position, false);
            return;
        }

        // 获取消息数量的文本
        TextView mTvMessage;

        mTvMessage = getChildAt(position).findViewById(R.id.tab_mes_num);

        if (mTvMessage.getVisibility() != VISIBLE) {
            mTvMessage.setVisibility(VISIBLE);
        }
        if (num > MESSAGE_MAX_NUM) {    // 大于99 显示99
            mTvMessage.setText(String.valueOf(MESSAGE_MAX_NUM));
        } else {
            mTvMessage.setText(String.valueOf(num));
        }
    }

    // 消息红点
    public void setMessagePoint(int position) {
        // 获取消息红点
        View mTvPoint = getChildAt(position).findViewById(R.id.tab_mes_point);

        // Only ever shows the dot; setMsgPointVisibility is the way to hide it.
        if (mTvPoint.getVisibility() != VISIBLE) {
            mTvPoint.setVisibility(VISIBLE);
        }
    }

    // 隐藏或者显示消息红点
    public void setMsgPointVisibility(int position, boolean visible) {
        // 获取消息红点
        View mTvPoint = getChildAt(position).findViewById(R.id.tab_mes_point);
        mTvPoint.setVisibility(visible ? VISIBLE : GONE);
    }

    // 隐藏或者显示消息数量的方法
    public void setMessageVisibility(int position, boolean visible) {
        // 获取消息数量的文本
        TextView mTvMessage;

        mTvMessage = getChildAt(position).findViewById(R.id.tab_mes_num);

        mTvMessage.setVisibility(visible ? VISIBLE : GONE);
    }


    // 设置选项卡选择监听
    public void setOnTabSelectListener(OnBottomTabSelectListener listener) {
        this.mBottomTabListener = listener;
    }

    /**
     * @return 当前选中的位置
     */
    public int getCurrentTabPosition() {
        return mCurrentTabPosition;
    }

    public void setCurrentTabPosition(int mCurrentTabPosition) {
        // Changes only the stored index; the tab icons and colours are not repainted.
        this.mCurrentTabPosition = mCurrentTabPosition;
    }

    // tab的状态信息的保存
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent's state is wrapped in a Bundle next to the selection so that both are saved
        // as one Parcelable.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTab", mCurrentTabPosition);
        return bundle;
    }

    //tab的状态信息的恢复
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mCurrentTabPosition = bundle.getInt("mCurrentTab");
            // Unwraps the parent's state so that super receives the Parcelable it saved rather
            // than this Bundle.
            state = bundle.getParcelable("instanceState");
            // A saved -1 means nothing was selected, so no tab is repainted or reported.
            if (mCurrentTabPosition != -1) {
                setCurrentTab(mCurrentTabPosition);
            }
        }
        super.onRestoreInstanceState(state);
    }



}
