/*
 * Gives typed, final references to every required view of the activity_addition_vehicle_2 layout,
 * so calling code can reach each view without repeated id lookups. A caller either inflates the
 * layout through one of the two inflate methods, which pass the new root on to bind, or hands an
 * already inflated root straight to bind. bind looks up each child by resource id in a fixed
 * order, stops at the first one it cannot find, and throws with that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, which just stores the references.
 * After that the object keeps no further state: getRoot returns the root ConstraintLayout and each
 * public field keeps the view it was given.
 */
package com.welbetor.usedcars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welbetor.usedcars.R;

/**
 * Holds one reference per required view of the layout, plus the root. The constructor is private,
 * so instances come only from bind, and every field is non-null once an instance exists. The
 * object never queries the hierarchy again. If a view is later removed from the tree or replaced,
 * the matching field still points to the original view object.
 */
public final class ActivityAdditionVehicle2Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is private and reached through getRoot, which returns it as a
   * ConstraintLayout; bind produces this type by casting the view it receives, so a root of any
   * other class never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  /**
   * box and checkboxHomaiAgreement are CheckBox, but checkboxHomai below is an ImageView despite
   * its name. Only the two CheckBox fields offer isChecked and setChecked, and bind's lookups
   * enforce these types.
   */
  @NonNull
  public final CheckBox box;

  @NonNull
  public final ImageView checkboxHomai;

  @NonNull
  public final CheckBox checkboxHomaiAgreement;

  /**
   * Each field's type is the one bind's lookup asked for. edDisplacement, edEngineNo, edMileage,
   * edOtherQuestions, edPrice and edVin are EditText, so their getText returns an Editable.
   * edDrivingMode, just below, is declared only as TextView.
   */
  @NonNull
  public final EditText edDisplacement;

  /**
   * Declared as TextView even though it shares the ed prefix with the EditText fields. Code using
   * this field sees only TextView methods, and its getText is typed as CharSequence.
   */
  @NonNull
  public final TextView edDrivingMode;

  @NonNull
  public final EditText edEngineNo;

  @NonNull
  public final EditText edMileage;

  @NonNull
  public final EditText edOtherQuestions;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final EditText edVin;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAnnualInspectionRemove;

  @NonNull
  public final ImageView ivCarConditionReport;

  @NonNull
  public final ImageView ivCompulsoryTrafficInsuranceRemove;

  @NonNull
  public final ImageView ivDrivingLicense;

  @NonNull
  public final ImageView ivFirstMap;

  @NonNull
  public final ImageView ivFirstMapDelete;

  @NonNull
  public final ImageView ivGuaranteeSellInfo;

  @NonNull
  public final ImageView ivHomaiExclaimOver;

  @NonNull
  public final ImageView ivLicenseReverse;

  @NonNull
  public final ImageView ivMileage;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSaleInformation;

  @NonNull
  public final ImageView ivUploadReport;

  @NonNull
  public final ImageView ivVehicleInformation;

  /**
   * LinearLayout fields are checked by id and class only; bind does not inspect their children,
   * orientation or visibility, so whatever state the layout defines is the state callers start
   * from.
   */
  @NonNull
  public final LinearLayout layoutAddClaims;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCarConditionReport;

  @NonNull
  public final LinearLayout layoutDisplacement;

  @NonNull
  public final LinearLayout layoutDrivingMode;

  @NonNull
  public final LinearLayout layoutEdEngineNo;

  @NonNull
  public final LinearLayout layoutEstimatePrice;

  @NonNull
  public final LinearLayout layoutFuelType;

  /**
   * layoutImage and layoutReport are ConstraintLayout rather than LinearLayout, and bind enforces
   * this. Changing the container class for either id in the layout means changing the field type
   * here as well, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutReport;

  @NonNull
  public final LinearLayout layoutSaleInformation;

  @NonNull
  public final LinearLayout layoutSettlementClaims;

  @NonNull
  public final LinearLayout layoutStatement;

  @NonNull
  public final LinearLayout layoutTopText;

  @NonNull
  public final LinearLayout layoutVehicleInformation;

  /**
   * Its resource id is spelled R.id.nestedScrollView, matching the field name, unlike the
   * snake-case ids behind most fields; renaming the id in the layout requires changing the lookup
   * in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The six RecyclerView fields are only looked up here. Nothing in this class sets an adapter on
   * any of them, so they show no items until the calling code attaches one.
   */
  @NonNull
  public final RecyclerView recyclerCartDamage;

  @NonNull
  public final RecyclerView recyclerClaims;

  @NonNull
  public final RecyclerView recyclerCommissionRatio;

  @NonNull
  public final RecyclerView recyclerFeeVo;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView star1;

  @NonNull
  public final TextView star2;

  @NonNull
  public final TextView star3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAnnualInspection;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCarConditionReport;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommissionRatio;

  @NonNull
  public final TextView tvCompulsoryTrafficInsurance;

  @NonNull
  public final TextView tvContentHomai;

  @NonNull
  public final TextView tvContentReport;

  @NonNull
  public final TextView tvEstimatePrice;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvGiveExample;

  @NonNull
  public final TextView tvHomaiAgreement;

  @NonNull
  public final TextView tvHomaiContent;

  @NonNull
  public final TextView tvHomaiName;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateNumber;

  /**
   * tvName is an EditText, even though its prefix matches the TextView fields. Code can read and
   * edit its text as an Editable, and bind requires the view with id tv_name to be an EditText or
   * a subclass.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRegistrationTime;

  @NonNull
  public final TextView tvSaleInformation;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleConditions;

  @NonNull
  public final TextView tvTitleHomai;

  @NonNull
  public final TextView tvTitleReport;

  @NonNull
  public final TextView tvUploadReport;

  @NonNull
  public final TextView tvVehicleInformation;

  /**
   * Fields typed as plain View accept any widget with the matching id. For these, bind can fail
   * only when the id is absent, never because of the view's class.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBgHomai;

  @NonNull
  public final View viewCarConditionReport;

  @NonNull
  public final View viewDisplacement;

  @NonNull
  public final View viewDrivingMode;

  @NonNull
  public final View viewEdEngineNo;

  @NonNull
  public final View viewFuelType;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewSaleInformation;

  @NonNull
  public final View viewVehicleInformation;

  /**
   * Called only from bind, after each argument has been checked for null. It does no lookups or
   * checks of its own. Arguments must arrive in exactly the declared order: many parameters share
   * a type, so swapping two of them would still compile and silently bind the wrong views.
   */
  private ActivityAdditionVehicle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull CheckBox box, @NonNull ImageView checkboxHomai,
      @NonNull CheckBox checkboxHomaiAgreement, @NonNull EditText edDisplacement,
      @NonNull TextView edDrivingMode, @NonNull EditText edEngineNo, @NonNull EditText edMileage,
      @NonNull EditText edOtherQuestions, @NonNull EditText edPrice, @NonNull EditText edVin,
      @NonNull ImageView imageArrow, @NonNull ImageView iv1,
      @NonNull ImageView ivAnnualInspectionRemove, @NonNull ImageView ivCarConditionReport,
      @NonNull ImageView ivCompulsoryTrafficInsuranceRemove, @NonNull ImageView ivDrivingLicense,
      @NonNull ImageView ivFirstMap, @NonNull ImageView ivFirstMapDelete,
      @NonNull ImageView ivGuaranteeSellInfo, @NonNull ImageView ivHomaiExclaimOver,
      @NonNull ImageView ivLicenseReverse, @NonNull ImageView ivMileage, @NonNull ImageView ivReport,
      @NonNull ImageView ivSaleInformation, @NonNull ImageView ivUploadReport,
      @NonNull ImageView ivVehicleInformation, @NonNull LinearLayout layoutAddClaims,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCarConditionReport,
      @NonNull LinearLayout layoutDisplacement, @NonNull LinearLayout layoutDrivingMode,
      @NonNull LinearLayout layoutEdEngineNo, @NonNull LinearLayout layoutEstimatePrice,
      @NonNull LinearLayout layoutFuelType, @NonNull ConstraintLayout layoutImage,
      @NonNull LinearLayout layoutName, @NonNull ConstraintLayout layoutReport,
      @NonNull LinearLayout layoutSaleInformation, @NonNull LinearLayout layoutSettlementClaims,
      @NonNull LinearLayout layoutStatement, @NonNull LinearLayout layoutTopText,
      @NonNull LinearLayout layoutVehicleInformation, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerCartDamage, @NonNull RecyclerView recyclerClaims,
      @NonNull RecyclerView recyclerCommissionRatio, @NonNull RecyclerView recyclerFeeVo,
      @NonNull RecyclerView recyclerImage, @NonNull RecyclerView recyclerList,
      @NonNull TextView star1, @NonNull TextView star2, @NonNull TextView star3,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv2,
      @NonNull TextView tv4, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvAgreement,
      @NonNull TextView tvAnnualInspection, @NonNull TextView tvCamera,
      @NonNull TextView tvCarConditionReport, @NonNull TextView tvCity,
      @NonNull TextView tvCommissionRatio, @NonNull TextView tvCompulsoryTrafficInsurance,
      @NonNull TextView tvContentHomai, @NonNull TextView tvContentReport,
      @NonNull TextView tvEstimatePrice, @NonNull TextView tvFuelType,
      @NonNull TextView tvGiveExample, @NonNull TextView tvHomaiAgreement,
      @NonNull TextView tvHomaiContent, @NonNull TextView tvHomaiName,
      @NonNull TextView tvLicensePlate, @NonNull TextView tvLicensePlateNumber,
      @NonNull EditText tvName, @NonNull TextView tvNext, @NonNull TextView tvRegistrationTime,
      @NonNull TextView tvSaleInformation, @NonNull TextView tvServiceFee,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitleConditions,
      @NonNull TextView tvTitleHomai, @NonNull TextView tvTitleReport,
      @NonNull TextView tvUploadReport, @NonNull TextView tvVehicleInformation,
      @NonNull View view1, @NonNull View view2, @NonNull View viewBgHomai,
      @NonNull View viewCarConditionReport, @NonNull View viewDisplacement,
      @NonNull View viewDrivingMode, @NonNull View viewEdEngineNo, @NonNull View viewFuelType,
      @NonNull View viewLine, @NonNull View viewName, @NonNull View viewSaleInformation,
      @NonNull View viewVehicleInformation) {
    // Plain reference assignments. rootView is the same object bind received, already cast to
    // ConstraintLayout, so getRoot hands back that exact instance.
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.box = box;
    this.checkboxHomai = checkboxHomai;
    this.checkboxHomaiAgreement = checkboxHomaiAgreement;
    this.edDisplacement = edDisplacement;
    this.edDrivingMode = edDrivingMode;
    this.edEngineNo = edEngineNo;
    this.edMileage = edMileage;
    this.edOtherQuestions = edOtherQuestions;
    this.edPrice = edPrice;
    this.edVin = edVin;
    this.imageArrow = imageArrow;
    this.iv1 = iv1;
    this.ivAnnualInspectionRemove = ivAnnualInspectionRemove;
    this.ivCarConditionReport = ivCarConditionReport;
    this.ivCompulsoryTrafficInsuranceRemove = ivCompulsoryTrafficInsuranceRemove;
    this.ivDrivingLicense = ivDrivingLicense;
    this.ivFirstMap = ivFirstMap;
    this.ivFirstMapDelete = ivFirstMapDelete;
    this.ivGuaranteeSellInfo = ivGuaranteeSellInfo;
    this.ivHomaiExclaimOver = ivHomaiExclaimOver;
    this.ivLicenseReverse = ivLicenseReverse;
    this.ivMileage = ivMileage;
    this.ivReport = ivReport;
    this.ivSaleInformation = ivSaleInformation;
    this.ivUploadReport = ivUploadReport;
    this.ivVehicleInformation = ivVehicleInformation;
    this.layoutAddClaims = layoutAddClaims;
    this.layoutBottom = layoutBottom;
    this.layoutCarConditionReport = layoutCarConditionReport;
    this.layoutDisplacement = layoutDisplacement;
    this.layoutDrivingMode = layoutDrivingMode;
    this.layoutEdEngineNo = layoutEdEngineNo;
    this.layoutEstimatePrice = layoutEstimatePrice;
    this.layoutFuelType = layoutFuelType;
    this.layoutImage = layoutImage;
    this.layoutName = layoutName;
    this.layoutReport = layoutReport;
    this.layoutSaleInformation = layoutSaleInformation;
    this.layoutSettlementClaims = layoutSettlementClaims;
    this.layoutStatement = layoutStatement;
    this.layoutTopText = layoutTopText;
    this.layoutVehicleInformation = layoutVehicleInformation;
    this.nestedScrollView = nestedScrollView;
    this.recyclerCartDamage = recyclerCartDamage;
    this.recyclerClaims = recyclerClaims;
    this.recyclerCommissionRatio = recyclerCommissionRatio;
    this.recyclerFeeVo = recyclerFeeVo;
    this.recyclerImage = recyclerImage;
    this.recyclerList = recyclerList;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAgreement = tvAgreement;
    this.tvAnnualInspection = tvAnnualInspection;
    this.tvCamera = tvCamera;
    this.tvCarConditionReport = tvCarConditionReport;
    this.tvCity = tvCity;
    this.tvCommissionRatio = tvCommissionRatio;
    this.tvCompulsoryTrafficInsurance = tvCompulsoryTrafficInsurance;
    this.tvContentHomai = tvContentHomai;
    this.tvContentReport = tvContentReport;
    this.tvEstimatePrice = tvEstimatePrice;
    this.tvFuelType = tvFuelType;
    this.tvGiveExample = tvGiveExample;
    this.tvHomaiAgreement = tvHomaiAgreement;
    this.tvHomaiContent = tvHomaiContent;
    this.tvHomaiName = tvHomaiName;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateNumber = tvLicensePlateNumber;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvRegistrationTime = tvRegistrationTime;
    this.tvSaleInformation = tvSaleInformation;
    this.tvServiceFee = tvServiceFee;
    this.tvSubmit = tvSubmit;
    this.tvTitleConditions = tvTitleConditions;
    this.tvTitleHomai = tvTitleHomai;
    this.tvTitleReport = tvTitleReport;
    this.tvUploadReport = tvUploadReport;
    this.tvVehicleInformation = tvVehicleInformation;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBgHomai = viewBgHomai;
    this.viewCarConditionReport = viewCarConditionReport;
    this.viewDisplacement = viewDisplacement;
    this.viewDrivingMode = viewDrivingMode;
    this.viewEdEngineNo = viewEdEngineNo;
    this.viewFuelType = viewFuelType;
    this.viewLine = viewLine;
    this.viewName = viewName;
    this.viewSaleInformation = viewSaleInformation;
    this.viewVehicleInformation = viewVehicleInformation;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, which Java
   * allows as a covariant override. Repeated calls return the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The returned root has no parent, and its own layout_
   * attributes get no layout params from a container, so placing the root in the screen is left to
   * the caller.
   */
  @NonNull
  public static ActivityAdditionVehicle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The false keeps the three-argument form from calling
    // addView, which would otherwise be invoked on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. Failures from bind
   * surface here unchanged, as NullPointerException for a missing id or ClassCastException for a
   * wrong view class.
   */
  @NonNull
  public static ActivityAdditionVehicle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. When parent is non-null, LayoutInflater still uses
    // it to build layout params from the root's layout_ attributes. The call then returns the
    // layout's own root rather than parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_addition_vehicle_2, parent, false);
    // Attaching is done by hand after inflation. A caller passing true must therefore pass a
    // non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent by the time bind runs. If
    // bind then throws, the view stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout, or any ConstraintLayout whose descendants carry
   * every id below with a compatible class. It never returns null. Either every lookup succeeds
   * and a binding is built, or it throws: NullPointerException naming the first missing id, or
   * ClassCastException for a view of the wrong class or a root that is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityAdditionVehicle2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below with a
    // single break. The return at the end is the only normal exit from the block. id is declared
    // outside the block so the code after it can still read the last id tried.
    missingId: {
      // id is assigned before each lookup, not after. When a lookup fails, id still holds the
      // failing id, and this order of steps is what lets the exception name the exact missing
      // view.
      id = R.id.bar_layout;
      // findChildViewById returns null when no view with this id is found. Its generic result
      // takes the declared local type, so a view of the wrong class fails at this assignment with
      // ClassCastException instead of being stored.
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view; later ids are never checked. If several are missing, only
      // the earliest in this sequence is reported, so after fixing one a second run may report
      // another.
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.box;
      CheckBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.checkbox_homai;
      ImageView checkboxHomai = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHomai == null) {
        break missingId;
      }

      id = R.id.checkbox_homai_agreement;
      CheckBox checkboxHomaiAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHomaiAgreement == null) {
        break missingId;
      }

      id = R.id.ed_displacement;
      EditText edDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (edDisplacement == null) {
        break missingId;
      }

      // Requesting a TextView means an EditText with this id would also pass, being a subclass;
      // the stored field still exposes only TextView methods.
      id = R.id.ed_driving_mode;
      TextView edDrivingMode = ViewBindings.findChildViewById(rootView, id);
      if (edDrivingMode == null) {
        break missingId;
      }

      id = R.id.ed_engineNo;
      EditText edEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (edEngineNo == null) {
        break missingId;
      }

      id = R.id.ed_mileage;
      EditText edMileage = ViewBindings.findChildViewById(rootView, id);
      if (edMileage == null) {
        break missingId;
      }

      id = R.id.ed_other_questions;
      EditText edOtherQuestions = ViewBindings.findChildViewById(rootView, id);
      if (edOtherQuestions == null) {
        break missingId;
      }

      id = R.id.ed_price;
      EditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.ed_vin;
      EditText edVin = ViewBindings.findChildViewById(rootView, id);
      if (edVin == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_annual_inspection_remove;
      ImageView ivAnnualInspectionRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualInspectionRemove == null) {
        break missingId;
      }

      id = R.id.iv_car_condition_report;
      ImageView ivCarConditionReport = ViewBindings.findChildViewById(rootView, id);
      if (ivCarConditionReport == null) {
        break missingId;
      }

      id = R.id.iv_compulsory_traffic_insurance_remove;
      ImageView ivCompulsoryTrafficInsuranceRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivCompulsoryTrafficInsuranceRemove == null) {
        break missingId;
      }

      id = R.id.iv_driving_license;
      ImageView ivDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivingLicense == null) {
        break missingId;
      }

      id = R.id.iv_first_map;
      ImageView ivFirstMap = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstMap == null) {
        break missingId;
      }

      id = R.id.iv_first_map_delete;
      ImageView ivFirstMapDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstMapDelete == null) {
        break missingId;
      }

      id = R.id.iv_guarantee_sellInfo;
      ImageView ivGuaranteeSellInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuaranteeSellInfo == null) {
        break missingId;
      }

      id = R.id.iv_homai_exclaim_over;
      ImageView ivHomaiExclaimOver = ViewBindings.findChildViewById(rootView, id);
      if (ivHomaiExclaimOver == null) {
        break missingId;
      }

      id = R.id.iv_license_reverse;
      ImageView ivLicenseReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivLicenseReverse == null) {
        break missingId;
      }

      id = R.id.iv_mileage;
      ImageView ivMileage = ViewBindings.findChildViewById(rootView, id);
      if (ivMileage == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_sale_information;
      ImageView ivSaleInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleInformation == null) {
        break missingId;
      }

      id = R.id.iv_upload_report;
      ImageView ivUploadReport = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadReport == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_information;
      ImageView ivVehicleInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleInformation == null) {
        break missingId;
      }

      id = R.id.layout_add_claims;
      LinearLayout layoutAddClaims = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddClaims == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_car_condition_report;
      LinearLayout layoutCarConditionReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarConditionReport == null) {
        break missingId;
      }

      id = R.id.layout_displacement;
      LinearLayout layoutDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisplacement == null) {
        break missingId;
      }

      id = R.id.layout_driving_mode;
      LinearLayout layoutDrivingMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrivingMode == null) {
        break missingId;
      }

      id = R.id.layout_edEngineNo;
      LinearLayout layoutEdEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdEngineNo == null) {
        break missingId;
      }

      id = R.id.layout_estimate_price;
      LinearLayout layoutEstimatePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimatePrice == null) {
        break missingId;
      }

      id = R.id.layout_fuel_type;
      LinearLayout layoutFuelType = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelType == null) {
        break missingId;
      }

      // First ConstraintLayout lookup. If this id belonged to a LinearLayout, the assignment would
      // throw ClassCastException before the null check below runs, so the labeled break would
      // never be reached.
      id = R.id.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_report;
      ConstraintLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_sale_information;
      LinearLayout layoutSaleInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleInformation == null) {
        break missingId;
      }

      id = R.id.layout_settlement_claims;
      LinearLayout layoutSettlementClaims = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettlementClaims == null) {
        break missingId;
      }

      id = R.id.layout_statement;
      LinearLayout layoutStatement = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatement == null) {
        break missingId;
      }

      id = R.id.layout_top_text;
      LinearLayout layoutTopText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopText == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_information;
      LinearLayout layoutVehicleInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleInformation == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_cart_damage;
      RecyclerView recyclerCartDamage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCartDamage == null) {
        break missingId;
      }

      id = R.id.recycler_claims;
      RecyclerView recyclerClaims = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClaims == null) {
        break missingId;
      }

      id = R.id.recycler_commission_ratio;
      RecyclerView recyclerCommissionRatio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommissionRatio == null) {
        break missingId;
      }

      id = R.id.recycler_fee_vo;
      RecyclerView recyclerFeeVo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeeVo == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.star1;
      TextView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      TextView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      TextView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_annual_inspection;
      TextView tvAnnualInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualInspection == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_car_condition_report;
      TextView tvCarConditionReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCarConditionReport == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_commission_ratio;
      TextView tvCommissionRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRatio == null) {
        break missingId;
      }

      id = R.id.tv_compulsory_traffic_insurance;
      TextView tvCompulsoryTrafficInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvCompulsoryTrafficInsurance == null) {
        break missingId;
      }

      id = R.id.tv_content_homai;
      TextView tvContentHomai = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHomai == null) {
        break missingId;
      }

      id = R.id.tv_content_report;
      TextView tvContentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReport == null) {
        break missingId;
      }

      id = R.id.tv_estimate_price;
      TextView tvEstimatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatePrice == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_give_example;
      TextView tvGiveExample = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveExample == null) {
        break missingId;
      }

      id = R.id.tv_homai_agreement;
      TextView tvHomaiAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvHomaiAgreement == null) {
        break missingId;
      }

      id = R.id.tv_homai_content;
      TextView tvHomaiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomaiContent == null) {
        break missingId;
      }

      id = R.id.tv_homai_name;
      TextView tvHomaiName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomaiName == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      TextView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_license_plate_number;
      TextView tvLicensePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlateNumber == null) {
        break missingId;
      }

      // Unlike the other tv-prefixed lookups, this one requires an EditText. A plain TextView with
      // id tv_name makes bind throw ClassCastException rather than NullPointerException.
      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_registration_time;
      TextView tvRegistrationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationTime == null) {
        break missingId;
      }

      id = R.id.tv_sale_information;
      TextView tvSaleInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleInformation == null) {
        break missingId;
      }

      id = R.id.tv_serviceFee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title_conditions;
      TextView tvTitleConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConditions == null) {
        break missingId;
      }

      id = R.id.tv_title_homai;
      TextView tvTitleHomai = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHomai == null) {
        break missingId;
      }

      id = R.id.tv_title_report;
      TextView tvTitleReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReport == null) {
        break missingId;
      }

      id = R.id.tv_upload_report;
      TextView tvUploadReport = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadReport == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_information;
      TextView tvVehicleInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInformation == null) {
        break missingId;
      }

      // From here to the end, each lookup is typed as View. Each needs only its id to be present
      // somewhere below the root, and any widget class satisfies it.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bg_homai;
      View viewBgHomai = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHomai == null) {
        break missingId;
      }

      id = R.id.view_car_condition_report;
      View viewCarConditionReport = ViewBindings.findChildViewById(rootView, id);
      if (viewCarConditionReport == null) {
        break missingId;
      }

      id = R.id.view_displacement;
      View viewDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (viewDisplacement == null) {
        break missingId;
      }

      id = R.id.view_driving_mode;
      View viewDrivingMode = ViewBindings.findChildViewById(rootView, id);
      if (viewDrivingMode == null) {
        break missingId;
      }

      id = R.id.view_edEngineNo;
      View viewEdEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (viewEdEngineNo == null) {
        break missingId;
      }

      id = R.id.view_fuel_type;
      View viewFuelType = ViewBindings.findChildViewById(rootView, id);
      if (viewFuelType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_sale_information;
      View viewSaleInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewSaleInformation == null) {
        break missingId;
      }

      // Last required view. Reaching the return below means every id in this block was found with
      // a compatible class.
      id = R.id.view_vehicle_information;
      View viewVehicleInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleInformation == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise. That happens only after every child lookup has already succeeded. The arguments
      // follow the constructor's parameter order one for one.
      return new ActivityAdditionVehicle2Binding((ConstraintLayout) rootView, barLayout, box,
          checkboxHomai, checkboxHomaiAgreement, edDisplacement, edDrivingMode, edEngineNo,
          edMileage, edOtherQuestions, edPrice, edVin, imageArrow, iv1, ivAnnualInspectionRemove,
          ivCarConditionReport, ivCompulsoryTrafficInsuranceRemove, ivDrivingLicense, ivFirstMap,
          ivFirstMapDelete, ivGuaranteeSellInfo, ivHomaiExclaimOver, ivLicenseReverse, ivMileage,
          ivReport, ivSaleInformation, ivUploadReport, ivVehicleInformation, layoutAddClaims,
          layoutBottom, layoutCarConditionReport, layoutDisplacement, layoutDrivingMode,
          layoutEdEngineNo, layoutEstimatePrice, layoutFuelType, layoutImage, layoutName,
          layoutReport, layoutSaleInformation, layoutSettlementClaims, layoutStatement,
          layoutTopText, layoutVehicleInformation, nestedScrollView, recyclerCartDamage,
          recyclerClaims, recyclerCommissionRatio, recyclerFeeVo, recyclerImage, recyclerList,
          star1, star2, star3, tv1, tv10, tv2, tv4, tv6, tv7, tv8, tv9, tvAgreement,
          tvAnnualInspection, tvCamera, tvCarConditionReport, tvCity, tvCommissionRatio,
          tvCompulsoryTrafficInsurance, tvContentHomai, tvContentReport, tvEstimatePrice,
          tvFuelType, tvGiveExample, tvHomaiAgreement, tvHomaiContent, tvHomaiName, tvLicensePlate,
          tvLicensePlateNumber, tvName, tvNext, tvRegistrationTime, tvSaleInformation, tvServiceFee,
          tvSubmit, tvTitleConditions, tvTitleHomai, tvTitleReport, tvUploadReport,
          tvVehicleInformation, view1, view2, viewBgHomai, viewCarConditionReport, viewDisplacement,
          viewDrivingMode, viewEdEngineNo, viewFuelType, viewLine, viewName, viewSaleInformation,
          viewVehicleInformation);
    }
    // Reached only through a break, so id holds the id of the failed lookup. getResourceName turns
    // it into a name of the form package:id/entry. For example, if every view up to ed_price
    // exists but ed_vin does not, id is R.id.ed_vin and the message ends with :id/ed_vin.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-built binding. The
    // constructor was not called on this path, so no binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
