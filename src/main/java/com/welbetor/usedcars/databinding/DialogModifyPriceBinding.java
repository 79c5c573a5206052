/*
 * Wraps the dialog_modify_price layout in an object that holds typed references to its
 * LinearLayout root, an EditText and three TextViews. Both inflate overloads end in bind, which
 * finds the four children by ID in a fixed order. It returns a binding when all four are present
 * and throws, naming the first absent one, otherwise. Callers read the EditText through the public
 * final field, which always points at the view found during binding.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.usedcars.R;

/**
 * Holds the views of dialog_modify_price: current price, new price input and the two buttons.
 */
public final class DialogModifyPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a LinearLayout and otherwise throws
   * ClassCastException at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  private DialogModifyPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText edPrice,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.edPrice = edPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_modify_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup covers only this rootView's tree, so IDs such as tv_cancel that are shared with
    // other layouts still resolve to this dialog's own views.
    missingId: {
      id = R.id.ed_price;
      EditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogModifyPriceBinding((LinearLayout) rootView, edPrice, tvCancel, tvConfirm,
          tvPrice);
    }
    // Example: if ed_price, tv_cancel and tv_confirm are found but tv_price is not, id is
    // R.id.tv_price and the message ends with package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
