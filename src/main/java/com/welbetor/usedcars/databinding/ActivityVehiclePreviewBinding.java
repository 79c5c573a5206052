/*
 * Gives typed access to the activity_vehicle_preview layout: a Banner, three layout containers, a
 * RecyclerView, fifteen text views and one plain View, all resolved once and stored in final
 * public fields. Control flows from either inflate overload into bind, which resolves the
 * twenty-one children one by one. bind builds the object only if every child is present; otherwise
 * it throws, naming the first id it could not find. The binding holds no other state, and getRoot
 * returns the ConstraintLayout root that bind was given.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.usedcars.R;
import com.youth.banner.Banner;

public final class ActivityVehiclePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This container is typed as ConstraintLayout, unlike the others. The lookup for
   * layout_complete_information therefore succeeds only if the view under that id is a
   * ConstraintLayout or a subclass; any other type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutCompleteInformation;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvEmission;

  @NonNull
  public final TextView tvEstimateRice;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduceTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVehicleOriginNumber;

  /**
   * This field is typed only as View, so the lookup accepts whatever widget the layout places
   * under the id view, and callers get none of a subclass's methods.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * is non-null. The constructor copies the references and does no checks of its own.
   */
  private ActivityVehiclePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutCompleteInformation, @NonNull LinearLayout layoutMessage,
      @NonNull RecyclerView recyclerMessage, @NonNull TextView tv1,
      @NonNull TextView tvChangePrice, @NonNull TextView tvEmission,
      @NonNull TextView tvEstimateRice, @NonNull TextView tvMileage, @NonNull TextView tvName,
      @NonNull TextView tvNext, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvProduceTime, @NonNull TextView tvSubmit, @NonNull TextView tvTag,
      @NonNull TextView tvTransfer, @NonNull TextView tvUnit,
      @NonNull TextView tvVehicleOriginNumber, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutBottom = layoutBottom;
    this.layoutCompleteInformation = layoutCompleteInformation;
    this.layoutMessage = layoutMessage;
    this.recyclerMessage = recyclerMessage;
    this.tv1 = tv1;
    this.tvChangePrice = tvChangePrice;
    this.tvEmission = tvEmission;
    this.tvEstimateRice = tvEstimateRice;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvProduceTime = tvProduceTime;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
    this.tvTransfer = tvTransfer;
    this.tvUnit = tvUnit;
    this.tvVehicleOriginNumber = tvVehicleOriginNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehiclePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and without
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehiclePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view. Attachment is done by addView
    // below, and only when asked, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_vehicle_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehiclePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for all twenty-one checks: any null jumps past the return
    // to the throw below, with id still set to the view being sought. For example, a layout that
    // lacks tv_mileage but holds the nine views checked before it fails with tv_mileage named.
    missingId: {
      id = R.id.banner;
      // The lookup only checks that a view with this id exists beneath rootView; the assignment to
      // a Banner variable enforces the type.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_complete_information;
      ConstraintLayout layoutCompleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleteInformation == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.recycler_message;
      RecyclerView recyclerMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_change_price;
      TextView tvChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_emission;
      TextView tvEmission = ViewBindings.findChildViewById(rootView, id);
      if (tvEmission == null) {
        break missingId;
      }

      id = R.id.tv_estimate_rice;
      TextView tvEstimateRice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateRice == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_produce_time;
      TextView tvProduceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceTime == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_origin_number;
      TextView tvVehicleOriginNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleOriginNumber == null) {
        break missingId;
      }

      // This is the last check. When adding or removing a view, keep this sequence, the
      // constructor parameters and the fields in step; the order of the checks decides which id is
      // reported.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbouring
      // arguments share the TextView type, so a swap would compile yet bind the wrong widgets.
      return new ActivityVehiclePreviewBinding((ConstraintLayout) rootView, banner, layoutBottom,
          layoutCompleteInformation, layoutMessage, recyclerMessage, tv1, tvChangePrice, tvEmission,
          tvEstimateRice, tvMileage, tvName, tvNext, tvNum, tvPrice, tvProduceTime, tvSubmit, tvTag,
          tvTransfer, tvUnit, tvVehicleOriginNumber, view);
    }
    // This line is reached only through a break. getResourceName resolves the stored id to its
    // full name for the message, and callers see a NullPointerException for a layout that lacks a
    // required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
