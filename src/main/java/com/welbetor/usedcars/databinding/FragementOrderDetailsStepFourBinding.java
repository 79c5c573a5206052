/*
 * Gives typed access to the five child views of the order-details step-four layout, so callers
 * need no findViewById calls or casts. Both inflate methods end in bind, and bind can also be
 * called on a root inflated elsewhere. It looks the children up in a fixed order, and the first
 * one absent stops it with an exception naming that ID. A built object only hands back the same
 * view references and holds no other state.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.usedcars.R;

/**
 * Holds the views of fragement_order_details_step_four: progress, ownership badge and the
 * transfer list.
 */
public final class FragementOrderDetailsStepFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerTransferProcess;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOwnershipStatus;

  @NonNull
  public final TextView tvStepNumber;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private FragementOrderDetailsStepFourBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerTransferProcess,
      @NonNull TextView tv1, @NonNull TextView tvOwnershipStatus, @NonNull TextView tvStepNumber) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerTransferProcess = recyclerTransferProcess;
    this.tv1 = tv1;
    this.tvOwnershipStatus = tvOwnershipStatus;
    this.tvStepNumber = tvStepNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementOrderDetailsStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementOrderDetailsStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true would return the parent
    // instead of the new root, and bind would then search the wrong view. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragement_order_details_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementOrderDetailsStepFourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break id still holds the ID of the view that was
    // missing.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_transfer_process;
      RecyclerView recyclerTransferProcess = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransferProcess == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_ownershipStatus;
      TextView tvOwnershipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnershipStatus == null) {
        break missingId;
      }

      id = R.id.tv_step_number;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      return new FragementOrderDetailsStepFourBinding((LinearLayout) rootView, progress,
          recyclerTransferProcess, tv1, tvOwnershipStatus, tvStepNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing progress view, the message ends in the resource name form package:id/progress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
