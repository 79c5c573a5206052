/*
 * Binds the step-three layout's image, its container and the radio choices to typed fields,
 * checking at build time that every one of them exists. inflate attaches the root to the parent by
 * hand if asked and then hands it to bind; bind can also wrap a view tree inflated elsewhere.
 * Views are checked in declaration order, and the first missing one ends the build with an
 * exception carrying its resource name.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.usedcars.R;

/**
 * Holds the views of fragement_step_three: the two choices and the specification image.
 */
public final class FragementStepThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpecification;

  @NonNull
  public final LinearLayout layoutSpecification;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only bind calls this, so none of the fields is null.
   */
  private FragementStepThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSpecification, @NonNull LinearLayout layoutSpecification,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.ivSpecification = ivSpecification;
    this.layoutSpecification = layoutSpecification;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below rather than through inflate, so the view given to
    // bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragement_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementStepThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_specification;
      ImageView ivSpecification = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecification == null) {
        break missingId;
      }

      id = R.id.layout_specification;
      LinearLayout layoutSpecification = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecification == null) {
        break missingId;
      }

      // The buttons are looked up from the root like every other view, so bind does not require
      // them to sit inside radio_group.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; a layout root that is not a LinearLayout
      // still fails at this cast.
      return new FragementStepThreeBinding((LinearLayout) rootView, ivSpecification,
          layoutSpecification, radio1, radio2, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
