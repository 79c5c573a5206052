/*
 * Connects activity_my_collection to code: inflate builds the layout, and bind looks up each
 * required view by id under the root, wrapping the two included layouts (head_layout and
 * layout_empty) in their own bindings. The instance then holds final references to the select-all
 * box, the list, the refresh layout, the bottom bar and the two text views, so screens reach them
 * without repeated lookups.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetor.usedcars.R;

/**
 * Holds the views of activity_my_collection; headLayout and layoutEmpty are the bindings of the
 * included title bar and empty block.
 */
public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox boxSelectAll;

  @NonNull
  public final HeadLayoutTopBinding headLayout;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LayoutEmptyCollectionBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvUncollect;

  /**
   * Private: instances come only from bind, which has already found every view.
   */
  private ActivityMyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox boxSelectAll, @NonNull HeadLayoutTopBinding headLayout,
      @NonNull ImageView ivBgTop, @NonNull LinearLayout layoutBottom,
      @NonNull LayoutEmptyCollectionBinding layoutEmpty, @NonNull RecyclerView recyclerList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvRecommended,
      @NonNull TextView tvUncollect) {
    this.rootView = rootView;
    this.boxSelectAll = boxSelectAll;
    this.headLayout = headLayout;
    this.ivBgTop = ivBgTop;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.tvRecommended = tvRecommended;
    this.tvUncollect = tvUncollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; it is added to parent only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found; the order of lookups decides which id is reported first when several are missing.
    missingId: {
      id = R.id.box_select_all;
      CheckBox boxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (boxSelectAll == null) {
        break missingId;
      }

      id = R.id.head_layout;
      View headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }
      // The included title bar's root is handed to HeadLayoutTopBinding.bind, so its inner views
      // are reached through headLayout.
      HeadLayoutTopBinding binding_headLayout = HeadLayoutTopBinding.bind(headLayout);

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included empty block is wrapped the same way, its inner views reached through
      // layoutEmpty.
      LayoutEmptyCollectionBinding binding_layoutEmpty = LayoutEmptyCollectionBinding.bind(layoutEmpty);

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tv_uncollect;
      TextView tvUncollect = ViewBindings.findChildViewById(rootView, id);
      if (tvUncollect == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself must be a ConstraintLayout
      // or the cast throws.
      return new ActivityMyCollectionBinding((ConstraintLayout) rootView, boxSelectAll,
          binding_headLayout, ivBgTop, layoutBottom, binding_layoutEmpty, recyclerList,
          refreshLayout, tvRecommended, tvUncollect);
    }
    // getResourceName turns the failing id into its full resource name, such as
    // package:id/box_select_all, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
