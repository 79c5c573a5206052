/*
 * Wraps the activity_vehicle_details_image_list layout in an object that holds typed references to
 * its root and five required child views. Both inflate overloads create the view tree and pass it
 * to bind, which looks up each child by ID. An instance is built only when every lookup succeeds;
 * otherwise bind throws and no binding is returned. The fields are final, so a binding always
 * points at the same views it was built with.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.usedcars.R;

/**
 * Holds the views of activity_vehicle_details_image_list: the picture grid and the bottom bar.
 */
public final class ActivityVehicleDetailsImageListBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts the given root to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icImmediatePromotion;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvMessage;

  private ActivityVehicleDetailsImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icImmediatePromotion, @NonNull ImageView ivBuyNow,
      @NonNull RecyclerView recyclerImage, @NonNull TextView tvCollect,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.icImmediatePromotion = icImmediatePromotion;
    this.ivBuyNow = ivBuyNow;
    this.recyclerImage = recyclerImage;
    this.tvCollect = tvCollect;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleDetailsImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleDetailsImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below. A parent, when
    // given, still supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_vehicle_details_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleDetailsImageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and the block exits at the first null result, leaving id set to
    // that view's ID, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.ic_immediate_promotion;
      ImageView icImmediatePromotion = ViewBindings.findChildViewById(rootView, id);
      if (icImmediatePromotion == null) {
        break missingId;
      }

      id = R.id.iv_buy_now;
      ImageView ivBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNow == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityVehicleDetailsImageListBinding((ConstraintLayout) rootView,
          icImmediatePromotion, ivBuyNow, recyclerImage, tvCollect, tvMessage);
    }
    // Example: if ic_immediate_promotion and iv_buy_now are found but recycler_image is not, id is
    // R.id.recycler_image and the message ends with that ID's full resource name, such as
    // package:id/recycler_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
