package com.welbetor.usedcars.model;

/** Reply of an ApiService endpoint whose fields no screen reads. */
public class MerchantInfoModel {
}
