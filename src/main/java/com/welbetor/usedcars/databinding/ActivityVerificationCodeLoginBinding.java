/*
 * Wraps the activity_verification_code_login layout in an object that holds typed references to
 * its ConstraintLayout root and six required children, among them a CheckBox and two EditTexts.
 * Inflating goes through bind, which resolves each child by ID in turn. It returns a binding only
 * when all six are present and throws naming the first absent one otherwise. Callers read input
 * from, and attach listeners to, the public final fields.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.usedcars.R;

/**
 * Holds the views of activity_verification_code_login: phone and code inputs, the send-code and
 * login buttons and the agreement check.
 */
public final class ActivityVerificationCodeLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, never null on a built instance, because bind throws before
   * construction if the view is not found.
   */
  @NonNull
  public final CheckBox boxSelect;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ActivityVerificationCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox boxSelect, @NonNull EditText edCode, @NonNull EditText edPhone,
      @NonNull TextView tvAgreement, @NonNull TextView tvCode, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.boxSelect = boxSelect;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, as for a root handed straight to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate and adds the root manually afterwards; parent may be null only when
    // attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.activity_verification_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before looking it up, so on a break the code after the block knows
    // which ID failed without keeping any extra state.
    missingId: {
      id = R.id.box_select;
      CheckBox boxSelect = ViewBindings.findChildViewById(rootView, id);
      if (boxSelect == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ActivityVerificationCodeLoginBinding((ConstraintLayout) rootView, boxSelect,
          edCode, edPhone, tvAgreement, tvCode, tvLogin);
    }
    // Example: with box_select, ed_code and ed_phone present but tv_agreement absent, id is
    // R.id.tv_agreement and the exception text ends with its package:id/tv_agreement resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
