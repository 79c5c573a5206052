package com.welbetor.usedcars.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welbetor.usedcars.action.ToastAction;

/**
 * Base fragment hosted by a BaseActivity. Subclasses supply initView and initData; initData runs
 * once the view exists, and onFragmentResume reports each time the fragment becomes visible.
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener, ToastAction {

    /** Host activity, set while attached */
    private A mActivity;

    /** Whether the fragment has not been resumed yet */
    private boolean mFirstResume = true;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Inflates getLayoutId() when it is set. Subclasses that build their own view (layout id 0)
     * run initView themselves; for a layout id it runs in onViewCreated, before initData.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getLayoutId() > 0) {
            initView();
        }
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onFragmentResume(mFirstResume);
            mFirstResume = false;
        }
    }

    /**
     * A fragment shown again by its host (hide/show) counts as resumed too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onFragmentResume(mFirstResume);
            mFirstResume = false;
        }
    }

    /**
     * Called each time the fragment becomes visible; first is true only the first time.
     */
    protected void onFragmentResume(boolean first) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public A getAttachActivity() {
        return mActivity;
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return getView().findViewById(id);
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
            findViewById(id).setOnClickListener(this);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }
}
