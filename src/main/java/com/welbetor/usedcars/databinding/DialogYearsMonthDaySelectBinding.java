/*
 * Wraps the dialog_years_month_day_select layout in an object that holds typed references to its
 * LinearLayout root, a close ImageView, a DateWheelLayout from the gzuliyujiang wheelpicker
 * library and two TextViews. Both inflate overloads hand the view tree to bind. bind resolves the
 * four children by ID and returns a binding only when all are present, otherwise throwing for the
 * first missing ID. The date wheels are only located here, so their range and selection must be
 * set by callers.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.welbetor.usedcars.R;

/**
 * Holds the views of dialog_years_month_day_select: title, date wheels, close and confirm.
 */
public final class DialogYearsMonthDaySelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A wheelpicker library DateWheelLayout found by ID under the R.id.timepicker name; nothing here
   * sets its range or selected date.
   */
  @NonNull
  public final DateWheelLayout timepicker;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogYearsMonthDaySelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull DateWheelLayout timepicker, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.timepicker = timepicker;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearsMonthDaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearsMonthDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false and adds the root separately; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_years_month_day_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearsMonthDaySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The second lookup's declared type is DateWheelLayout. If the view with that ID is of another
    // type, the failure comes from the cast rather than from the null check.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.timepicker;
      DateWheelLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogYearsMonthDaySelectBinding((LinearLayout) rootView, ivClose, timepicker,
          tvConfirm, tvTitle);
    }
    // Example: if iv_close is found but timepicker is missing, id is R.id.timepicker and the
    // message ends with package:id/timepicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
