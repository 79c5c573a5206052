/*
 * Wraps the dialog_inspection_time_select layout in an object that holds typed references to its
 * LinearLayout root, three NumberPicker wheels, a title, a confirm view and a close icon. Either
 * inflate overload hands the new tree to bind, which resolves all six children by ID. bind returns
 * a binding only when every child is found and otherwise throws, naming the first missing ID. The
 * pickers are only located here, with their ranges and values left at whatever the layout gives
 * them, so callers must set them before use.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.usedcars.R;

/**
 * Holds the views of dialog_inspection_time_select: day, hour and minute wheels.
 */
public final class DialogInspectionTimeSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like the other two wheels, this is a platform NumberPicker found by ID. Its min, max and
   * displayed values are not touched here.
   */
  @NonNull
  public final NumberPicker wheelPickerDateWheel;

  @NonNull
  public final NumberPicker wheelPickerHourWheel;

  @NonNull
  public final NumberPicker wheelPickerPointsWheel;

  /**
   * Only bind calls this, after all six lookups have succeeded, so no field is ever null.
   */
  private DialogInspectionTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull NumberPicker wheelPickerDateWheel, @NonNull NumberPicker wheelPickerHourWheel,
      @NonNull NumberPicker wheelPickerPointsWheel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelPickerDateWheel = wheelPickerDateWheel;
    this.wheelPickerHourWheel = wheelPickerHourWheel;
    this.wheelPickerPointsWheel = wheelPickerPointsWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspectionTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspectionTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on inflate; when attachToParent is true the root is added separately,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_inspection_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspectionTimeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_close, tv_confirm, tv_title, then the date, hour and points wheels. The
    // first null result ends the block, so a later missing view is not reported until the earlier
    // ones exist.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.wheel_picker_date_wheel;
      NumberPicker wheelPickerDateWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_hour_wheel;
      NumberPicker wheelPickerHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerHourWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_points_wheel;
      NumberPicker wheelPickerPointsWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerPointsWheel == null) {
        break missingId;
      }

      return new DialogInspectionTimeSelectBinding((LinearLayout) rootView, ivClose, tvConfirm,
          tvTitle, wheelPickerDateWheel, wheelPickerHourWheel, wheelPickerPointsWheel);
    }
    // Example: if the date wheel is found but wheel_picker_hour_wheel is not, id is
    // R.id.wheel_picker_hour_wheel and the message ends with its
    // package:id/wheel_picker_hour_wheel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
