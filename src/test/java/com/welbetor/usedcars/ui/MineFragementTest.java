/*
 * Tests the mine tab, the second fragment of MainActivity, in three states: logged in, logged out
 * and as a newly registered user. open taps the second tab and keeps the controller, activity and
 * fragment view, so a test can pause and resume the activity and read views afterwards. The unread
 * dot on the first grid entry follows the stored login and the server's unread messages. Each
 * entry opens its own screen, or the login activity when logged out. onMerchantAudit is called
 * directly to check where each pair of argument and audit status routes.
 */
package com.welbetor.usedcars.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.mmkv.MmkvExt;
import com.welbetor.usedcars.model.MerchantAuditModel;
import com.welbetor.usedcars.model.UserInfoModel;
import com.welbetor.usedcars.ui.activity.*;
import com.welbetor.usedcars.ui.events.UpdateMsgEvent;
import com.welbetor.usedcars.ui.fragment.MineFragement;

import backend.BackendStandIn;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineFragementTest extends AppTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View view;

    private MineFragement open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.bottom_tab)).getChildAt(1).performClick();
        MineFragement mine = (MineFragement) activity.getSupportFragmentManager().findFragmentByTag("tab1");
        waitFor(mine::isVisible);
        view = mine.requireView();
        return mine;
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * RecyclerView.getChildAt only returns attached item views, so the position must be one that
     * is laid out.
     */
    private View grid(int position) {
        return ((RecyclerView) view.findViewById(R.id.recycler_common)).getChildAt(position);
    }

    private boolean dot() {
        return grid(0).findViewById(R.id.iv_red).getVisibility() == View.VISIBLE;
    }

    private String tap(View entry) {
        entry.performClick();
        // peek leaves the intent queued, so the following get returns the same one that the wait
        // saw.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedInShowsTheUserAndUnreadDotAndOpensEntries() throws Exception {
        UserInfoModel cached = login();
        // The cached nickname is changed, so the later check proves the header was refreshed from
        // the server and not read from storage.
        cached.setNikeName("旧名");
        MmkvExt.setUser(cached);
        open();
        waitFor(() -> text(R.id.tv_name).equals("张先生") && dot()); // getInfo refreshes the header
        assertEquals("32", text(R.id.tv_orderCount));
        assertEquals("12", text(R.id.tv_cartCount));
        assertEquals(View.GONE, view.findViewById(R.id.iv_vip_bg).getVisibility()); // merchantStatus 3

        MmkvExt.userClearAll(); // logged out in settings, back on the tab
        // Pausing and resuming makes the tab re-read login state. With storage cleared, the dot
        // hides and the VIP banner shows; with token and user put back, the dot returns.
        controller.pause().resume();
        waitFor(() -> !dot() && view.findViewById(R.id.iv_vip_bg).getVisibility() == View.VISIBLE);
        MmkvExt.setToken(cached.getToken());
        MmkvExt.setUser(cached);
        controller.pause().resume();
        waitFor(this::dot);

        // Marking all messages read on the server and then posting UpdateMsgEvent makes the tab
        // refetch and hide the dot.
        post("promotionsLog/readAll", "{}");
        EventBus.getDefault().post(new UpdateMsgEvent());
        waitFor(() -> !dot());

        assertEquals(MyMessageActivity.class.getName(), tap(grid(0)));
        assertEquals(VehicleDealerManagementctivity.class.getName(), tap(grid(2))); // audit status 3
        assertEquals(ISellCarsActivity.class.getName(), tap(view.findViewById(R.id.layout_sell_cars)));
    }

    @Test
    public void loggedOutShowsThePromptAndEveryEntryAsksForLogin() {
        open();
        assertEquals(activity.getString(R.string.click_login), text(R.id.tv_name));
        assertEquals("0", text(R.id.tv_orderCount));
        assertEquals("0", text(R.id.tv_cartCount));
        // Each of these four entries, checked one after another, opens the login activity while
        // logged out.
        for (View entry : new View[]{grid(0), grid(6), view.findViewById(R.id.layout_order), view.findViewById(R.id.iv_avatar)}) {
            assertEquals(LogInTransparentActivity.class.getName(), tap(entry));
        }
    }

    @Test
    public void newUserSeesTheVipBannerAndAuditsRouteByStatusAndType() throws Exception {
        String phone = "13900000000";
        post("sms/getcode", "{\"phone\":\"" + phone + "\"}");
        // 13900000000 is not an existing account, so this login registers a new one.
        String reply = post("sso/loginByPhone", "{\"phone\":\"" + phone + "\",\"code\":\"" + BackendStandIn.lastCode(phone) + "\"}");
        UserInfoModel user = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), UserInfoModel.class);
        MmkvExt.setToken(user.getToken());
        MmkvExt.setUser(user);
        MineFragement mine = open();
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_vip_bg).getVisibility()); // merchantStatus 1
        assertEquals(BecomeCarDealerActivity.class.getName(), tap(view.findViewById(R.id.iv_vip_bg)));

        // Each row holds the first argument to onMerchantAudit, the audit status and the expected
        // screen. Status 1 leads to BecomeCarDealerActivity in every row. Status 3 goes to dealer
        // management with 1, SubmitResultActivity with 2 and ISellCarsActivity with 10. Statuses 2
        // and 4 go to SubmitResultActivity.
        Object[][] routes = {{1, 1, BecomeCarDealerActivity.class}, {1, 3, VehicleDealerManagementctivity.class},
                {1, 2, SubmitResultActivity.class}, {2, 1, BecomeCarDealerActivity.class}, {2, 3, SubmitResultActivity.class},
                {10, 1, BecomeCarDealerActivity.class}, {10, 3, ISellCarsActivity.class}, {10, 4, SubmitResultActivity.class}};
        for (Object[] route : routes) {
            MerchantAuditModel model = new MerchantAuditModel();
            model.setStatus((Integer) route[1]);
            mine.onMerchantAudit((Integer) route[0], model);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) route[2]).getName(), started.getComponent().getClassName());
            // SubmitResultActivity receives the audit model as the parcelable extra
            // merchantStatus, and its status must match the one passed in.
            if (route[2] == SubmitResultActivity.class) {
                assertEquals(model.getStatus(), ((MerchantAuditModel) started.getParcelableExtra("merchantStatus")).getStatus());
            }
        }
    }
}
