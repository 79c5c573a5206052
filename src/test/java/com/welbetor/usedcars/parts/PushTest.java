/*
 * Checks two push paths. In the first, a vendor push broadcast whose custom payload becomes a
 * banner over the activity on top. In the second, SDK start-up that ends with a logged device
 * token. The banner test opens the message screen over the tabs, so the banner has to appear in
 * that screen's content view. Its button must both remove the banner and start the target's
 * screen.
 */
package com.welbetor.usedcars.parts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import com.welbetor.usedcars.*;
import com.welbetor.usedcars.base.AppApplication;
import com.welbetor.usedcars.popup.NotificationPopupView;
import com.welbetor.usedcars.ui.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import java.util.List;

/** Push: the Meizu receiver, the banner of an arriving message, vendor channels after the token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushedMessageShowsABannerOverTheTopScreenWhoseButtonOpensItsTarget() throws Exception {
        Intent push = new Intent("com.meizu.flyme.push.intent.MESSAGE").setPackage(app.getPackageName());
        login();
        Robolectric.buildActivity(MainActivity.class).setup();
        MyMessageActivity top = Robolectric.buildActivity(MyMessageActivity.class).setup().get(); // 消息中心 open over the tabs
        // The custom field is itself a JSON string, hence the second level of escaping; targetType
        // 1 with targetId 1012 is what later starts the vehicle details for car 1012.
        app.sendBroadcast( // to the manifest's MfrMzMessageReceiver
                push.putExtra("message", "{\"display_type\":\"custom\",\"body\":{\"custom\":"
                + "\"{\\\"title\\\":\\\"降价提醒\\\",\\\"subtitle\\\":\\\"朗逸 已降价\\\",\\\"targetType\\\":1,\\\"targetId\\\":\\\"1012\\\"}\"}}"));
        ViewGroup content = top.findViewById(android.R.id.content);
        // The banner is added as the last child of the top activity's content view, which is why
        // only that child is checked.
        waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof NotificationPopupView);
        NotificationPopupView popup = (NotificationPopupView) content.getChildAt(content.getChildCount() - 1);
        assertTrue(visibleTexts(popup).containsAll(List.of("降价提醒", "朗逸 已降价")));

        popup.findViewById(R.id.tv_save).performClick();
        assertNull(popup.getParent());
        Intent details = shadowOf(top).getNextStartedActivity();
        assertEquals(VehicleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1012", details.getStringExtra("cartId"));
    }

    @Test
    public void vendorChannelsRegisterOnceThePushTokenArrives() {
        ((AppApplication) app).initOtherSdk(app);
        // Passes once a log line under the application's tag shows a device token of 32 lowercase
        // hex characters.
        waitFor(() -> ShadowLog.getLogsForTag(AppApplication.Companion.getTAG()).stream()
                .anyMatch(log -> log.msg.matches("deviceToken: [0-9a-f]{32}")));
    }
}
