/*
 * Calls each request method of the work classes with a listener built as a dynamic proxy, which
 * records the name of every callback it receives. expect clears the record, fires one request,
 * waits for the first callback and compares only that callback. The calls run in order, against
 * one seeded backend and one login session: the early ones fail for lack of login, and login() is
 * called before the rest.
 */
package com.welbetor.usedcars.parts;

import static backend.BackendStandIn.*;
import static org.junit.Assert.assertEquals;
import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.action.*;
import com.welbetor.usedcars.model.*;
import com.welbetor.usedcars.work.*;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;

/** Each endpoint the work layer calls answers from the backend stand-in; failures reach onError. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest extends AppTestBase {
    /**
     * Shared by every listener proxy; expect clears it before each request.
     */
    private final List<String> calls = new ArrayList<>();

    /** A listener that records each callback's name (onError with its code). */
    private <T> T listener(Class<T> type) {
        // Each interface method records its name and returns null, so the proxy answers any
        // callback without a hand-written listener.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Error callbacks are keyed with their first argument, so a 401 response records
            // "onError401".
            calls.add(method.getName().equals("onError") ? "onError" + args[0] : method.getName());
            return null;
        }));
    }

    private void expect(String callback, Runnable request) {
        calls.clear();
        request.run();
        waitFor(() -> !calls.isEmpty());
        // Only the first callback is checked; any later ones are ignored.
        assertEquals(callback, calls.get(0));
    }

    @Test
    public void everyEndpointAnswers() throws IOException {
        RetrofitUserTinfo user = new RetrofitUserTinfo();
        user.setOnUserTinfoListener(listener(OnUserTinfoListener.class));
        CarTinfo car = new CarTinfo();
        car.setOnCarTinfo(listener(OnCarTinfoListener.class));
        CarDealerTinfo dealer = new CarDealerTinfo();
        dealer.setOnCarDealerTinfoListener(listener(OnCarDealerTinfoListener.class));

        expect("onConfig", user::getConfig);
        // Before login the user info request is refused with 401.
        expect("onError401", user::getInfo);
        expect("onSmsCode", () -> user.getCode(SEED_PHONE));
        expect("onLogin", () -> user.getLogin(SEED_PHONE, lastCode(SEED_PHONE)));
        // The one-tap login token is rejected with 400.
        expect("onError400", () -> user.getKeyLogin("carrier-token"));
        login();
        expect("onInf", user::getInfo);
        expect("onAgreementByPinyin", () -> user.queryAgreementByPinyin(List.of("yinsixieyi"), 1));
        expect("onMerchantAudit", () -> user.getMerchantAudit(0));
        expect("onAccessToken", () -> new QiNiuTinfo().getAccessToken(2, listener(OnQiNiuInfoListener.class)));

        // Seed ids: cars 1000-1039 (1000-1011 the user's), buyer orders 1040 + status, sell order 1078 in status 6.
        expect("onOrderList", () -> car.getOrderList(1, 1));
        expect("onCustomerService", car::getCustomerServiceUrl);
        // Order ids are 1040 plus the status, so 1042 is the status 2 order that offers full
        // payment.
        expect("onCartTotalPayment", () -> car.cartTotalPayment("1042"));
        // 1043 is the status 3 order that takes an inspection time.
        expect("onPreVideoTime", () -> car.setPreVideoTime("1043", "2025-07-01 10:00-11:00"));
        expect("onOrderInfo", () -> car.getOrderInfo("1049", 9));
        expect("onPromoterRePayOrder", () -> car.getRePayDepositV2("1040", "1"));
        expect("onOrderCancel", () -> car.orderCancel("1041", "不想要了"));
        expect("onMessagePageList", () -> car.getMessagePageList(1));
        expect("onRead", () -> car.setRead("m1"));
        expect("onReadAll", car::setReadAll);
        expect("onGetUnreadCount", car::getUnreadCount);
        expect("onCollectList", () -> car.getCollectList(1));
        expect("onRecommendList", () -> car.getRecommendList(1));
        expect("onCancelCollect", () -> car.cancelCollect(List.of("1012")));
        expect("onCollect", () -> car.getCollect("1012"));
        expect("onShare", () -> car.getShare("1012"));

        expect("onOrderSellCartList", () -> dealer.getOrderSellCartList(1, 1));
        // 1078 is the dealer's sell order that can be confirmed.
        expect("onOrderSellCartConfirm", () -> dealer.getOrderSellCartConfirm("1078"));
        expect("onServiceFee", () -> dealer.getServiceFee("10"));
        expect("onInfo", () -> dealer.getInfoDetails("1000"));
        ServiceFeeModel price = new ServiceFeeModel();
        price.setPrice("9.5");
        expect("onModifyPrice", () -> dealer.setPrice("1000", price)); // then the car's estimate
        expect("onQueryCartDamage", dealer::getQueryCartDamage);
        // Recognising a driving licence from this image ends in a 500 error.
        expect("onError500", () -> dealer.getDrivingLicense(server.url() + "/files/seed/car-1000.png", BaseTinfo.FRONT));
        CartSaveModel newCar = new Gson().fromJson("{cartModelName:'大众 朗逸',price:'8.5',mileage:'3.2',registerTime:'2020-05-01',"
                + "cartImageList:[{imgUrl:'" + server.url() + "/files/seed/car-1000.png'}]}", CartSaveModel.class);
        expect("onSave", () -> dealer.getSave(newCar));

        // Logout comes last because every earlier request relies on the session.
        expect("onLogout", user::logout);
    }
}
