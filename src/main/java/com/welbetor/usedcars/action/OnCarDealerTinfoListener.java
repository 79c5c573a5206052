package com.welbetor.usedcars.action;

import com.welbetor.usedcars.base.CustomerModel;
import com.welbetor.usedcars.model.CartSaveModel;
import com.welbetor.usedcars.model.DamageVoListModel;
import com.welbetor.usedcars.model.DataModel;
import com.welbetor.usedcars.model.MerchantAuditModel;
import com.welbetor.usedcars.model.ORDrivingLicenseModel;
import com.welbetor.usedcars.model.OrderListModel;
import com.welbetor.usedcars.model.PageModel;
import com.welbetor.usedcars.model.ServiceFeeModel;

/**
 * Results of CarDealerTinfo's requests, on the main thread; implementers override only the ones
 * they need.
 */
public interface OnCarDealerTinfoListener {
    /** A request failed: the server's code and message, or -1 when no reply arrived. */
    default void onError(int code, String msg) {
    }

    /** A price calculation or estimate of a car. */
    default void onServiceFee(ServiceFeeModel model) {
    }

    default void onCustomerService(CustomerModel model) {
    }

    default void onOrderSellCartList(OrderListModel model) {
    }

    /** A page of the dealer's own cars. */
    default void onPageList(PageModel model) {
    }

    default void onOrderSellCartConfirm(DataModel model) {
    }

    /** A car read back by its id. */
    default void onInfo(CartSaveModel model) {
    }

    /** The price of cartId was changed; toast is the server's message. */
    default void onModifyPrice(String cartId, String toast, ServiceFeeModel model) {
    }

    /** The car was submitted. */
    default void onSave(MerchantAuditModel model) {
    }

    /** The driving licence was read; type is the one the caller passed (0 when none). */
    default void onDrivingLicense(ORDrivingLicenseModel model, int type) {
    }

    /** The damage options, in model.getList(). */
    default void onQueryCartDamage(DamageVoListModel model) {
    }
}
