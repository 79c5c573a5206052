/*
 * Connects activity_login_transparent to code: inflate builds the layout and bind wraps its root,
 * a ConstraintLayout, keeping no child views. getRoot returns that same root.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welbetor.usedcars.R;

/**
 * Holds the empty, transparent root of activity_login_transparent.
 */
public final class ActivityLoginTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLoginTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater adds nothing itself; the root is added by
    // hand below, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTransparentBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull note; a root that is not a ConstraintLayout fails
    // with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLoginTransparentBinding((ConstraintLayout) rootView);
  }
}
