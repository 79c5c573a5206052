/*
 * Gives every screen one start-up order: onCreate calls initActivity, which sets the layout when
 * getLayoutId() is positive and then runs initView, initData and setListener. Subclasses register
 * views with setOnClickListener so taps reach their onClick override. A main-looper Handler backs
 * post and postDelayed. One lazily built loading dialog is shared by showDialog, hideDialog and
 * isShowDialog, and onDestroy dismisses it.
 */
package com.welbetor.usedcars.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welbetor.usedcars.R;
import com.welbetor.usedcars.action.ToastAction;

/**
 * Base screen: builds the content (initActivity), then runs initView, initData and setListener in
 * that order. It also offers click, toast, posting and loading-dialog helpers.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, ToastAction {

    /**
     * Bound to the main looper, so runnables passed to post or postDelayed from any thread run on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Loading dialog, created on first use */
    private Dialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window and theme exist before the layout is set.
        initActivity();
    }

    protected void initActivity() {
        // A layout id of 0 or less skips setContentView and leaves the content to the subclass.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // initView runs first so that initData and setListener find the views it prepared.
        initView();
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    public Context getContext() {
        return this;
    }

    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    public void onClick(View view) {
    }

    protected void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    protected void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // findViewById returns null for an id absent from the current layout, so this call
            // then throws a NullPointerException; every id passed must exist.
            findViewById(id).setOnClickListener(this);
        }
    }

    public boolean post(Runnable runnable) {
        return mHandler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Shows the loading dialog with the default text.
     */
    public void showDialog() {
        showDialog(getString(R.string.common_loading));
    }

    /**
     * Shows the loading dialog with the given text; a dialog already showing only changes its text.
     */
    public void showDialog(String message) {
        // A finishing or destroyed screen can no longer show a window, so the call is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Built once and reused: no title, no closing by an outside tap, and a transparent window
        // background so only the wait_dialog layout shows.
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.wait_dialog);
            mDialog.setCanceledOnTouchOutside(false);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        TextView tvMessage = mDialog.findViewById(R.id.tv_wait_message);
        tvMessage.setText(message);
        // An empty or null message hides the text view instead of leaving a blank line.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // A dialog already visible is not shown again, so repeated calls only update the text.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak this screen's window.
        hideDialog();
        super.onDestroy();
    }
}
