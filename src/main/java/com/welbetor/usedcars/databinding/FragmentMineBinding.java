/*
 * Wraps the fragment_mine layout in one object whose final public fields point at its avatar,
 * three images, four row containers, a RecyclerView, four text views and a guide View. inflate
 * builds the tree from the layout and passes the root to bind, which can also be called on an
 * existing root. bind searches for the fourteen children in order and calls the private
 * constructor only when all are found. The class keeps no state beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.shapeimageviewlib.ShapeImageView;
import com.welbetor.usedcars.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns this field from the iv_avatar lookup, so that id must carry the ShapeImageView
   * type or a subclass.
   */
  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final ImageView ivEditArraw;

  @NonNull
  public final ImageView ivNameArraw;

  @NonNull
  public final ImageView ivVipBg;

  /**
   * This field is filled from the view whose id is layout. The field name does not match that id,
   * so any change to the layout must keep the id layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout layoutCommon;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutSellCars;

  @NonNull
  public final RecyclerView recyclerCommon;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvEditData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final View viewGuide;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView ivAvatar, @NonNull ImageView ivEditArraw,
      @NonNull ImageView ivNameArraw, @NonNull ImageView ivVipBg, @NonNull LinearLayout layout_2,
      @NonNull LinearLayout layoutCommon, @NonNull LinearLayout layoutOrder,
      @NonNull LinearLayout layoutSellCars, @NonNull RecyclerView recyclerCommon,
      @NonNull TextView tvCartCount, @NonNull TextView tvEditData, @NonNull TextView tvName,
      @NonNull TextView tvOrderCount, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEditArraw = ivEditArraw;
    this.ivNameArraw = ivNameArraw;
    this.ivVipBg = ivVipBg;
    this.layout_2 = layout_2;
    this.layoutCommon = layoutCommon;
    this.layoutOrder = layoutOrder;
    this.layoutSellCars = layoutSellCars;
    this.recyclerCommon = recyclerCommon;
    this.tvCartCount = tvCartCount;
    this.tvEditData = tvEditData;
    this.tvName = tvName;
    this.tvOrderCount = tvOrderCount;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attachment is left to the flag check below.
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id, searches, and breaks on null, so id at the throw always names the first
    // missing view. For example, with tv_edit_data absent, ten lookups succeed and the error names
    // tv_edit_data.
    missingId: {
      id = R.id.iv_avatar;
      ShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit_arraw;
      ImageView ivEditArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArraw == null) {
        break missingId;
      }

      id = R.id.iv_name_arraw;
      ImageView ivNameArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArraw == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      // The local variable layout is what the constructor receives as layout_2.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_common;
      LinearLayout layoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommon == null) {
        break missingId;
      }

      id = R.id.layout_order;
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layout_sell_cars;
      LinearLayout layoutSellCars = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellCars == null) {
        break missingId;
      }

      id = R.id.recycler_common;
      RecyclerView recyclerCommon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommon == null) {
        break missingId;
      }

      // The id uses camel case (tv_cartCount, like tv_orderCount below), so the layout must
      // declare it with that exact spelling.
      id = R.id.tv_cartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_edit_data;
      TextView tvEditData = ViewBindings.findChildViewById(rootView, id);
      if (tvEditData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters one to one. The root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, ivAvatar, ivEditArraw,
          ivNameArraw, ivVipBg, layout, layoutCommon, layoutOrder, layoutSellCars, recyclerCommon,
          tvCartCount, tvEditData, tvName, tvOrderCount, viewGuide);
    }
    // getResourceName gives the id's full package:type/entry name for the message; it is computed
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
