/*
 * Declares the app's HTTP endpoints as a Retrofit interface, from which Retrofit builds an
 * implementation at runtime. Each method maps one relative path to a GET or POST and returns an
 * unsent Call whose response body is decoded into a BaseResponse wrapping the model named in its
 * type argument. Arguments reach the server in three ways: a Map passed with @Body and serialized
 * by the configured converter, @Query pairs appended to the URL, or @Path values substituted into
 * a placeholder. Nothing is sent until the caller runs execute or enqueue on the returned Call,
 * and one Call object can be run only once.
 */
package com.welbetor.usedcars.http;

import com.welbetor.usedcars.base.CustomerModel;
import com.welbetor.usedcars.model.AccessToken;
import com.welbetor.usedcars.model.ActivityPageListModel;
import com.welbetor.usedcars.model.AddressPlaceList;
import com.welbetor.usedcars.model.AgreementByPinyinModel;
import com.welbetor.usedcars.model.AutomobileModel;
import com.welbetor.usedcars.model.BeCommonModel;
import com.welbetor.usedcars.model.BizLicenseModel;
import com.welbetor.usedcars.model.CalcPayInfoForCartIdModel;
import com.welbetor.usedcars.model.CarEventsProductModel;
import com.welbetor.usedcars.model.CartClaimRecordModel;
import com.welbetor.usedcars.model.CartCountModel;
import com.welbetor.usedcars.model.CartInfoQueryParaModel;
import com.welbetor.usedcars.model.CartSaveModel;
import com.welbetor.usedcars.model.CartSellApplyListModel;
import com.welbetor.usedcars.model.CartStatusCount;
import com.welbetor.usedcars.model.ConfigModel;
import com.welbetor.usedcars.model.ContractModel;
import com.welbetor.usedcars.model.DamageVoListModel;
import com.welbetor.usedcars.model.DataModel;
import com.welbetor.usedcars.model.FrontCardModel;
import com.welbetor.usedcars.model.HomeListModel;
import com.welbetor.usedcars.model.HomeProductListModel;
import com.welbetor.usedcars.model.IpAddressModel;
import com.welbetor.usedcars.model.MerchantAuditModel;
import com.welbetor.usedcars.model.MerchantInfoModel;
import com.welbetor.usedcars.model.MessagePageListModel;
import com.welbetor.usedcars.model.MsgBodyModel;
import com.welbetor.usedcars.model.ORDrivingLicenseModel;
import com.welbetor.usedcars.model.OrderDetailsModel;
import com.welbetor.usedcars.model.OrderListModel;
import com.welbetor.usedcars.model.PageModel;
import com.welbetor.usedcars.model.PayDepositModel;
import com.welbetor.usedcars.model.PaymentListModel;
import com.welbetor.usedcars.model.ProductListModel;
import com.welbetor.usedcars.model.QueryListModel;
import com.welbetor.usedcars.model.RefundReasonModel;
import com.welbetor.usedcars.model.SellStatusModel;
import com.welbetor.usedcars.model.ServiceFeeModel;
import com.welbetor.usedcars.model.ShareModel;
import com.welbetor.usedcars.model.UserInfoModel;
import com.welbetor.usedcars.model.VersionUpdateModel;
import com.welbetor.usedcars.model.VinFoModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 查询客服地址
     */
    @POST("corp/kfUrlRand")
    Call<BaseResponse<CustomerModel>> getKfUrlRand();

    /**
     * 获取二要素验证码
     */
    @POST("sms/getcode")
    Call<BaseResponse<String>> getCode(@Body Map<String,String> params);

    /**
     * 手机号密码登录
     * @param params
     */
    @POST("sso/loginByPhone")
    Call<BaseResponse<UserInfoModel>> getLoginByPhone(@Body Map<String,String> params);

    /**
     * 手机号验证码登录
     * @param params
     */
    @POST("sso/onkeyLogin")
    Call<BaseResponse<UserInfoModel>> getKeyLogin(@Body Map<String,String> params);

    /**
     * 激活设备
     */
    @POST("sso")
    Call<BaseResponse<DataModel>> getActivatingDevice();


    /**
     * 公共配置
     */
    @GET("common/config")
    Call<BaseResponse<ConfigModel>> getConfig();

    /**
     * 登出
     */
    @POST("sso/logout")
    Call<BaseResponse<String>> getLogout();

    /**
     * ocr识别行驶证
     * @param params
     */
    @POST("ocr/drivingLicense")
    Call<BaseResponse<ORDrivingLicenseModel>> getDrivingLicense(@Body Map<String,String> params);

    /**
     * VIN码查询
     * @param params
     */
    @POST("vn/vinfo")
    Call<BaseResponse<VinFoModel>> getVinFo(@Body Map<String,String> params);

    /**
     * ocr识别身份证
     * @param params
     */
    @POST("ocr/idCard")
    Call<BaseResponse<FrontCardModel>> getIdCard(@Body Map<String,String> params);

    /**
     * 用户信息查询
     */
    @GET("userAccount/info")
    Call<BaseResponse<UserInfoModel>> getInfo();

    /**
     * 商家基础信息查询
     */
    @GET("userAccount/merchantInfo")
    Call<BaseResponse<MerchantInfoModel>> getMerchantInfo();

    /**
     * 实名认证信息查询
     */
    @GET("userAccount/realNameAuthInfo")
    Call<BaseResponse<MerchantInfoModel>> getRealNameAuthInfo();

    /**
     * 商家实名认证
     * @param params
     */
    @POST("userAccount/realNameAuth")
    Call<BaseResponse<DataModel>> getRealNameAuth(@Body Map<String,String> params);

    /**
     * ocr识别营业执照
     */
    @POST("ocr/bizLicense")
    Call<BaseResponse<BizLicenseModel>> getBizLicense(@Body Map<String,String> params);

    /**
     * 车辆查询参数
     */
    @GET("cartinfo/queryPara")
    Call<BaseResponse<CartInfoQueryParaModel>> getQueryPara();

    /**
     * 查询商家认证状态
     */
    @GET("userAccount/merchantAudit")
    Call<BaseResponse<MerchantAuditModel>> getMerchantAudit();

    /**
     * 首页统计
     */
    @GET("cartinfo/count")
    Call<BaseResponse<CartStatusCount>> getCount();

    /**
     * 成为经销商申请
     * @param params
     */
    @POST("userAccount/becomeCarDealer")
    Call<BaseResponse<MerchantAuditModel>> getBecomeCarDealer(@Body Map<String,String> params);

    /**
     * 首页车辆查询
     * @param params
     */
    @POST("cartinfouser/querycartall")
    Call<BaseResponse<AutomobileModel>> getQueryCartAll(@Body Map<String,Object> params);

    /**
     * CRM首页商品列表
     */
    @POST("cartinfo/pagelist")
    Call<BaseResponse<PageModel>> getPageList(@Body Map<String,Object> params);

    /**
     * c端首页
     */
    @GET("cartinfouser/list")
    Call<BaseResponse<HomeListModel>> getHomeList();

    /**
     * 车辆上下架
     * @param id
     * @param status
     */
    @POST("cartinfo/shelf")
    Call<BaseResponse<String>> getShelf(@Query("id") String id ,@Query("status") int status);

    /**
     * c端注册查询车辆
     * @param id
     */
    @GET("cartinfo/edit")
    Call<BaseResponse<CartSaveModel>> getInfo(@Query("id") String id);

    /**
     * c端首页车辆详情查询
     * @param id
     */
    @GET("cartinfo/info/{id}")
    Call<BaseResponse<CartSaveModel>> getInfoDetails(@Path("id") String id);

    /**
     * c端注册车辆
     * @param params
     */
    @POST("cartinfo/submit")
    Call<BaseResponse<MerchantAuditModel>> getSave(@Body Map<String,Object> params);

    /**
     * c端编辑车辆
     */
    @POST("cartinfo/update")
    Call<BaseResponse<MerchantAuditModel>> getUpdate(@Body Map<String,Object> params);

    /**
     * 地区列表
     */
    @GET("common/placeList")
    Call<BaseResponse<AddressPlaceList>> getAddressPlaceList();

    /**
     * 收藏
     * @param params
     */
    @POST("cartcollect/collect")
    Call<BaseResponse<BeCommonModel>> getCollect(@Body Map<String,Object> params);

    /**
     * 收藏查询
     * @param params
     */
    @POST("cartcollect/pagelist")
    Call<BaseResponse<ProductListModel>> getCollectList(@Body Map<String,Object> params);

    /**
     * 为你推荐查询
     * @param params
     */
    @POST("cartRecommend/pagelist")
    Call<BaseResponse<ProductListModel>> getRecommendList(@Body Map<String,Object> params);

    /**
     * 查询我的车辆申请列表
     */
    @POST("cartSellApply/list")
    Call<BaseResponse<CartSellApplyListModel>> cartSellApplyList();

    /**
     * 申请卖车
     * @param params
     */
    @POST("cartSellApply/add")
    Call<BaseResponse<DataModel>> cartSellApplyAdd(@Body Map<String,Object> params);

    /**
     * 删除车辆申请
     * @param params
     */
    @POST("cartSellApply/delete")
    Call<BaseResponse<DataModel>> cartSellApplyDelete(@Body Map<String,Object> params);

    /**
     * 修改车辆申请
     * @param params
     */
    @POST("cartSellApply/update")
    Call<BaseResponse<DataModel>> cartSellApplyUpdate(@Body Map<String,Object> params);

    /**
     * 获取当前车辆申请和车辆下架申请信息
     * @param params
     */
    @POST("cartSellApply/current")
    Call<BaseResponse<DataModel>> cartSellApplyCurrent(@Body Map<String,Object> params);

    /**
     * 首页统计
     * @param params
     */
    @POST("cartinfouser/cartCount")
    Call<BaseResponse<CartCountModel>> getCartCount(@Body Map<String,Object> params);

    /**
     * c端我要卖车
     * @param params
     */
    @POST("cartinfouser/cartPageList")
    Call<BaseResponse<HomeProductListModel>> getCartPageList(@Body Map<String,Object> params);

    /**
     * c端活动查询
     * @param params
     */
    @POST("cartinfouser/activityPageList")
    Call<BaseResponse<ActivityPageListModel>> getActivityPageList(@Body Map<String,Object> params);

    /**
     * c端活动详情查询
     * @param params
     */
    @POST("cartinfouser/activityInfo")
    Call<BaseResponse<CarEventsProductModel>> getActivityInfo(@Body Map<String,Object> params);

    /**
     * c端收藏
     * @param params
     */
    @POST("cartinfouser/feedCollect")
    Call<BaseResponse<DataModel>> getFeedCollect(@Body Map<String,Object> params);

    /**
     * c端取消收藏
     * @param params
     */
    @POST("cartcollect/cancelCollect")
    Call<BaseResponse<DataModel>> cancelCollect(@Body Map<String,Object> params);

    /**
     * 车辆浏览足迹保存
     * @param params
     */
    @POST("cartView/view")
    Call<BaseResponse<DataModel>> getVisit(@Body Map<String,Object> params);

    /**
     * 车辆浏览足迹查询
     * @param params
     */
    @POST("cartView/pagelist")
    Call<BaseResponse<ProductListModel>> getVisitList(@Body Map<String,Object> params);

    /**
     * 车辆足迹删除
     * @param params
     */
    @POST("cartView/delete")
    Call<BaseResponse<DataModel>> deleteVisitList(@Body Map<String,Object> params);

    /**
     * 我的询价车源查询
     * @param params
     */
    @POST("cartinfouser/pagelist")
    Call<BaseResponse<ProductListModel>> getBuyPageList(@Body Map<String,Object> params);

    /**
     * c端车源详情查询
     * @param params
     */
    @POST("cartinfouser/info")
    Call<BaseResponse<AutomobileModel>> getCarInfo(@Body Map<String,Object> params);

    /**
     * 我要买车切换车辆后生成的订单信息
     * @param params
     */
    @POST("order/calcPayInfoForCartId")
    Call<BaseResponse<CalcPayInfoForCartIdModel>> getCalcPayInfoForCartId(@Body Map<String,Object> params);

    /**
     * 贷款方式切换车辆时重新生成的订单信息
     * @param params
     */
    @POST("order/calcLoanPayInfoForCartId")
    Call<BaseResponse<CalcPayInfoForCartIdModel>> getCalcLoanPayInfoForCartId(@Body Map<String,Object> params);

    /**
     * 删除车辆
     * @param id
     */
    @POST("cartinfo/delete/{id}")
    Call<BaseResponse<String>> getDelete(@Path("id") String id);

    /**
     * 调整价格
     * @param params
     */
    @POST("cartinfo/adjustment")
    Call<BaseResponse<String>> setAdjustment(@Body Map<String,Object> params);

    /**
     * 修改订单价格
     * @param params
     */
    @POST("cartinfo/setPrice")
    Call<BaseResponse<String>> setPrice(@Body Map<String,Object> params);

    /**
     * 车源价格，整备费，车辆目的地等下拉框查询
     */
    @GET("cartinfo/queryAddCartPara")
    Call<BaseResponse<CartInfoQueryParaModel>> getQueryAddCartPara();

    /**
     * 销售状态
     * @param params
     */
    @POST("order/sellStatus")
    Call<BaseResponse<SellStatusModel>> getSellStatus(@Body Map<String,Object> params);

    /**
     * 车辆细节
     */
    @GET("cartinfo/queryCartDamage")
    Call<BaseResponse<DamageVoListModel>> getQueryCartDamage();

    /**
     * 查询证件类型
     */
    @GET("common/claimList")
    Call<BaseResponse<CartClaimRecordModel>> getClaimList();

    /**
     * 获取ip地址
     */
    @POST("common/IPAddr")
    Call<BaseResponse<IpAddressModel>> getIpAddress();

    /**
     * 获取分享连接
     * @param params
     */
    @POST("common/share")
    Call<BaseResponse<ShareModel>> getShare(@Body Map<String,Object> params);

    /**
     * 我要卖车订单列表
     * @param params
     */
    @POST("orderForMe/pagelist")
    Call<BaseResponse<OrderListModel>> getOrderList(@Body Map<String,Object> params);


    /**
     * 订单列表汇总
     * @param params
     */
    @POST("order/cartTotalPayment")
    Call<BaseResponse<String>> cartTotalPayment(@Body Map<String,Object> params);

    /**
     * 车辆订单列表
     * @param params
     */
    @POST("OrderSellCart/pagelist")
    Call<BaseResponse<OrderListModel>> getOrderSellCartList(@Body Map<String,Object> params);

    /**
     * 商户确认预约提车
     * @param params
     */
    @POST("OrderSellCart/confirm")
    Call<BaseResponse<DataModel>> getOrderSellCartConfirm(@Body Map<String,Object> params);

    /**
     * 车辆品牌
     */
    @GET("cartinfo/queryCartBrand")
    Call<BaseResponse<CartInfoQueryParaModel>> getQueryBrandPara();

    /**
     * 简约首页
     */
    @GET("cartinfouser/querylist")
    Call<BaseResponse<QueryListModel>> getQueryList();

    /**
     * 生成订单并提交车购方资料接口
     * @param params
     */
    @POST("order/orderInfo")
    Call<BaseResponse<OrderDetailsModel>> getOrderInfo(@Body Map<String,Object> params);

    /**
     * 支付方式
     */
    @POST("order/payment")
    Call<BaseResponse<PaymentListModel>> getPayment();

    /**
     * 服务费，整备费接口
     * @param params
     */
    @POST("cartinfo/calcPrice")
    Call<BaseResponse<ServiceFeeModel>> getCalcPrice(@Body Map<String,Object> params);

    /**
     * 车辆估价
     * @param id
     */
    @GET("cartinfo/estimate")
    Call<BaseResponse<ServiceFeeModel>> getEstimate(@Query("id") String id);

    /**
     * 服务费，整备费接口
     */
    @GET("common/serviceFee/{price}")
    Call<BaseResponse<ServiceFeeModel>> getServiceFee(@Path("price") String price);

    /**
     * 支付订金接口
     * @param params
     */
    @POST("order/payDepositV2")
    Call<BaseResponse<PayDepositModel>> getPayDepositV2(@Body Map<String,Object> params);

    /**
     * 支付全款接口
     * @param params
     */
    @POST("order/payShipmentsV2")
    Call<BaseResponse<PayDepositModel>> getPayShipmentsV2(@Body Map<String,Object> params);

    /**
     * 退款理由列表查询
     * @param params
     */
    @POST("order/refundReasonList")
    Call<BaseResponse<RefundReasonModel>> getRefundReasonList(@Body Map<String,Object> params);
    
    /**
     * 取消订单
     * @param params
     */
    @POST("order/orderCancel")
    Call<BaseResponse<DataModel>> orderCancel(@Body Map<String,Object> params);

    /**
     * 重新支付订金
     * @param params
     */
    @POST("order/rePayDepositV2")
    Call<BaseResponse<PayDepositModel>> getRePayDepositV2(@Body Map<String,Object> params);

    /**
     * 上传订单凭证
     * @param params
     */
    @POST("order/uploadOrderVoucher")
    Call<BaseResponse<DataModel>> uploadOrderVoucher(@Body Map<String,Object> params);
    
    /**
     * 订单转让
     * @param params
     */
    @POST("order/orderTransfer")
    Call<BaseResponse<DataModel>> getOrderTransfer(@Body Map<String,Object> params);

    /**
     * 获取商户销售统计信息
     */
    @POST("userAccount/salesAmount")
    Call<BaseResponse<String>> getSalesAmount();

    /**
     * 修改用户信息
     * @param params
     */
    @POST("userAccount/updateUserInfo")
    Call<BaseResponse<DataModel>> updateUserInfo(@Body Map<String,String> params);

    /**
     * 团队车辆验货确认
     * @param params
     */
    @POST("order/orderCheckConfirm")
    Call<BaseResponse<DataModel>> setOrderCheckConfirm(@Body Map<String,Object> params);

    /**
     * 创建签约链接
     * @param params
     */
    @POST("ess/createFlowByTemplateId")
    Call<BaseResponse<ContractModel>> createFlowByTemplate(@Body Map<String,Object> params);

    /**
     * 获取协议链接
     * @param params
     */
    @POST("common/queryAgreementUrlByPinyin")
    Call<BaseResponse<AgreementByPinyinModel>> queryAgreementByPinyin(@Body Map<String,Object> params);

    /**
     * 注销账号
     */
    @POST("userAccount/cancleAccount")
    Call<BaseResponse<DataModel>> cancleAccount();

    /**
     * 查询ali-oss配置
     */
    @POST("files/accessToken")
    Call<BaseResponse<AccessToken>> getAccessToken(@Body Map<String,String> params);

    /**
     * 版本更新检查
     */
    @GET("userAccount/version")
    Call<BaseResponse<VersionUpdateModel>> versionUpdate();

    /**
     * 设置预约视频时间
     */
    @POST("order/preVideoTime")
    Call<BaseResponse<String>> setPreVideoTime(@Body Map<String,Object> params);

    /**
     * 获取app未读信息数量
     */
    @POST("promotionsLog/unReadCount")
    Call<BaseResponse<MsgBodyModel>> getUnreadCount();

    /**
     * 查询消息列表
     */
    @POST("promotionsLog/getPageList")
    Call<BaseResponse<MessagePageListModel>> getMessagePageList(@Body Map<String,Object> params);

    /**
     * 设置消息读取状态
     */
    @POST("promotionsLog/read")
    Call<BaseResponse<DataModel>> setRead(@Body Map<String,Object> params);

    /**
     * 将该用户所有消息设为已读
     */
    @POST("promotionsLog/readAll")
    Call<BaseResponse<DataModel>> setReadAll();
}
