/*
 * Binds the activity_settings layout: inflate creates the view tree from that layout, and bind
 * turns it into one object exposing four row containers, a recommendation switch and nine text
 * views as final public fields. Callers either call inflate, optionally attaching the result to a
 * parent, or call bind on a root they already hold. Either way, bind performs all fourteen lookups
 * before the private constructor runs, so a constructed instance never holds a null child. getRoot
 * gives back the ConstraintLayout root.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.usedcars.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAboutSavingMoney;

  @NonNull
  public final LinearLayout layoutAuthentication;

  @NonNull
  public final LinearLayout layoutPrivacyClearCache;

  @NonNull
  public final LinearLayout layoutServiceHotline;

  @NonNull
  public final Switch switchRecommendation;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvCacheNumber;

  @NonNull
  public final TextView tvExitCurrentAccount;

  @NonNull
  public final TextView tvPersonalData;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceHotline;

  @NonNull
  public final TextView tvUsageAgreement;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNumber;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAboutSavingMoney, @NonNull LinearLayout layoutAuthentication,
      @NonNull LinearLayout layoutPrivacyClearCache, @NonNull LinearLayout layoutServiceHotline,
      @NonNull Switch switchRecommendation, @NonNull TextView tvAuthentication,
      @NonNull TextView tvCacheNumber, @NonNull TextView tvExitCurrentAccount,
      @NonNull TextView tvPersonalData, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceHotline, @NonNull TextView tvUsageAgreement,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.layoutAboutSavingMoney = layoutAboutSavingMoney;
    this.layoutAuthentication = layoutAuthentication;
    this.layoutPrivacyClearCache = layoutPrivacyClearCache;
    this.layoutServiceHotline = layoutServiceHotline;
    this.switchRecommendation = switchRecommendation;
    this.tvAuthentication = tvAuthentication;
    this.tvCacheNumber = tvCacheNumber;
    this.tvExitCurrentAccount = tvExitCurrentAccount;
    this.tvPersonalData = tvPersonalData;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceHotline = tvServiceHotline;
    this.tvUsageAgreement = tvUsageAgreement;
    this.tvVersion = tvVersion;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so parent here only
    // supplies layout params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first absent view. Because id is
    // overwritten before each search, it always holds the id that failed when control leaves the
    // block by break.
    missingId: {
      id = R.id.layout_about_saving_money;
      LinearLayout layoutAboutSavingMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutSavingMoney == null) {
        break missingId;
      }

      id = R.id.layout_authentication;
      LinearLayout layoutAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthentication == null) {
        break missingId;
      }

      id = R.id.layout_privacy_clear_cache;
      LinearLayout layoutPrivacyClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyClearCache == null) {
        break missingId;
      }

      id = R.id.layout_service_hotline;
      LinearLayout layoutServiceHotline = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceHotline == null) {
        break missingId;
      }

      // The Switch is found with the same generic lookup. If the layout declares a widget under
      // switch_recommendation that is not a Switch, this assignment fails with ClassCastException
      // rather than the missing-view error.
      id = R.id.switch_recommendation;
      Switch switchRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_cache_number;
      TextView tvCacheNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheNumber == null) {
        break missingId;
      }

      id = R.id.tv_exit_current_account;
      TextView tvExitCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_personal_data;
      TextView tvPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_hotline;
      TextView tvServiceHotline = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHotline == null) {
        break missingId;
      }

      id = R.id.tv_usage_agreement;
      TextView tvUsageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeeded. The root is cast to
      // ConstraintLayout, so a different root type throws ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, layoutAboutSavingMoney,
          layoutAuthentication, layoutPrivacyClearCache, layoutServiceHotline, switchRecommendation,
          tvAuthentication, tvCacheNumber, tvExitCurrentAccount, tvPersonalData, tvPrivacyPolicy,
          tvServiceHotline, tvUsageAgreement, tvVersion, tvVersionNumber);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows the
    // id's package, type and entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
