/*
 * Holds one car as a single mutable bean that the publish form fills and the detail reply refills.
 * Every price and measurement is kept as a String exactly as typed or received, so no parsing or
 * rounding happens here. The whole object, nested lists included, is parceled as one JSON string
 * by GsonParcelable, so it can pass between screens in one Intent. setPriceForm is the only member
 * that writes several fields at once.
 */
package com.welbetor.usedcars.model;

import android.os.Parcelable;
import java.util.List;

/** A car as published (cartinfo/submit) and as read back (cartinfo/info/{id}): the publish form's fields, its pictures and prices. isCollect 1 = collected by the user. */
public class CartSaveModel extends GsonParcelable {
    /**
     * Parcelable requires this static field. creator rebuilds the object from its JSON, so all
     * fields, including the nested lists, come back together.
     */
    public static final Parcelable.Creator<CartSaveModel> CREATOR = creator(CartSaveModel.class);

    private String id;
    private String cartModelName;
    /**
     * Price as text, e.g. "12.5". It is written directly or by setPriceForm, whichever runs last.
     */
    private String price;
    private String estimatePrice;
    private String serviceFee;
    /**
     * Fee lines. setPriceForm replaces the whole list rather than merging it.
     */
    private List<FeeVoList> feeVoList;
    private String mileage;
    /**
     * The date is kept as text; no date parsing happens here.
     */
    private String registerTime;
    private String emissionName;
    private String transferName;
    private String licensePlate;
    private String city;
    private String vin;
    private String engineNo;
    private String displacement;
    private String drivingMode;
    private String fuelType;
    private String annualInspection;
    private String compulsoryTrafficInsurance;
    private String otherQuestions;
    /**
     * DamageVoListModel is not Parcelable itself; it travels inside this model's JSON.
     */
    private List<DamageVoListModel> damageVoList;
    private String imgUrl;
    private String drivingLicenseImgUrl1;
    private String drivingLicenseImgUrl2;
    private String mileageImgUrl;
    private String userCartReportUrl;
    /**
     * An int, so it reads 0 when the reply omits it.
     */
    private int guaranteeSellCheckStatus;
    /**
     * CartImageModel is parcelable on its own, but here it is written as part of this model's
     * JSON.
     */
    private List<CartImageModel> cartImageList;
    /**
     * Reads 0 when absent, which is not the collected value 1.
     */
    private int isCollect;
    private String activityId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCartModelName() { return cartModelName; }
    public void setCartModelName(String cartModelName) { this.cartModelName = cartModelName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getEstimatePrice() { return estimatePrice; }
    public void setEstimatePrice(String estimatePrice) { this.estimatePrice = estimatePrice; }
    public String getServiceFee() { return serviceFee; }
    public void setServiceFee(String serviceFee) { this.serviceFee = serviceFee; }
    public List<FeeVoList> getFeeVoList() { return feeVoList; }
    public void setFeeVoList(List<FeeVoList> feeVoList) { this.feeVoList = feeVoList; }
    public String getMileage() { return mileage; }
    public void setMileage(String mileage) { this.mileage = mileage; }
    public String getRegisterTime() { return registerTime; }
    public void setRegisterTime(String registerTime) { this.registerTime = registerTime; }
    public String getEmissionName() { return emissionName; }
    public void setEmissionName(String emissionName) { this.emissionName = emissionName; }
    public String getTransferName() { return transferName; }
    public void setTransferName(String transferName) { this.transferName = transferName; }
    public String getLicensePlate() { return licensePlate; }
    public void setLicensePlate(String licensePlate) { this.licensePlate = licensePlate; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getVin() { return vin; }
    public void setVin(String vin) { this.vin = vin; }
    public String getEngineNo() { return engineNo; }
    public void setEngineNo(String engineNo) { this.engineNo = engineNo; }
    public String getDisplacement() { return displacement; }
    public void setDisplacement(String displacement) { this.displacement = displacement; }
    public String getDrivingMode() { return drivingMode; }
    public void setDrivingMode(String drivingMode) { this.drivingMode = drivingMode; }
    public String getFuelType() { return fuelType; }
    public void setFuelType(String fuelType) { this.fuelType = fuelType; }
    public String getAnnualInspection() { return annualInspection; }
    public void setAnnualInspection(String annualInspection) { this.annualInspection = annualInspection; }
    public String getCompulsoryTrafficInsurance() { return compulsoryTrafficInsurance; }
    public void setCompulsoryTrafficInsurance(String compulsoryTrafficInsurance) { this.compulsoryTrafficInsurance = compulsoryTrafficInsurance; }
    public String getOtherQuestions() { return otherQuestions; }
    public void setOtherQuestions(String otherQuestions) { this.otherQuestions = otherQuestions; }
    public List<DamageVoListModel> getDamageVoList() { return damageVoList; }
    public void setDamageVoList(List<DamageVoListModel> damageVoList) { this.damageVoList = damageVoList; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getDrivingLicenseImgUrl1() { return drivingLicenseImgUrl1; }
    public void setDrivingLicenseImgUrl1(String drivingLicenseImgUrl1) { this.drivingLicenseImgUrl1 = drivingLicenseImgUrl1; }
    public String getDrivingLicenseImgUrl2() { return drivingLicenseImgUrl2; }
    public void setDrivingLicenseImgUrl2(String drivingLicenseImgUrl2) { this.drivingLicenseImgUrl2 = drivingLicenseImgUrl2; }
    public String getMileageImgUrl() { return mileageImgUrl; }
    public void setMileageImgUrl(String mileageImgUrl) { this.mileageImgUrl = mileageImgUrl; }
    public String getUserCartReportUrl() { return userCartReportUrl; }
    public void setUserCartReportUrl(String userCartReportUrl) { this.userCartReportUrl = userCartReportUrl; }
    public int getGuaranteeSellCheckStatus() { return guaranteeSellCheckStatus; }
    public void setGuaranteeSellCheckStatus(int guaranteeSellCheckStatus) { this.guaranteeSellCheckStatus = guaranteeSellCheckStatus; }
    public List<CartImageModel> getCartImageList() { return cartImageList; }
    public void setCartImageList(List<CartImageModel> cartImageList) { this.cartImageList = cartImageList; }
    public int getIsCollect() { return isCollect; }
    public void setIsCollect(int isCollect) { this.isCollect = isCollect; }
    public String getActivityId() { return activityId; }
    public void setActivityId(String activityId) { this.activityId = activityId; }

    /** Takes the prices of a price calculation: price, estimate, service fee and fee lines. */
    public void setPriceForm(ServiceFeeModel model) {
        // Overwrites all four price fields, even with null values the given model returns. For
        // example, a model with price "12.5" and no fee list leaves price "12.5" and feeVoList
        // null, dropping any earlier lines. A null model throws a NullPointerException.
        price = model.getPrice();
        estimatePrice = model.getEstimatePrice();
        serviceFee = model.getServiceFee();
        // Copies the reference, not the list, so later changes through either model show in both.
        feeVoList = model.getFeeVoList();
    }
}
