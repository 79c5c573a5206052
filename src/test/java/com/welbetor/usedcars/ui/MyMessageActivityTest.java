/*
 * Robolectric tests that log in, open the message list screen and drive it against the server
 * behind AppTestBase: they page the list, tap rows, clear all messages and toggle the notification
 * banner. Each test assigns the activity field before calling any helper, because list, count,
 * row, tap and dot all read that field. Read state is checked in two places: on the screen through
 * the dot drawable, and on the server through the unread count that post fetches. The banner test
 * turns notifications off before setup, so the screen starts in the disabled state.
 */
package com.welbetor.usedcars.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Messages. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest extends AppTestBase {
    private MyMessageActivity activity;

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_message);
    }

    /** Messages shown (the load-more footer not counted). */
    private int count() {
        // The adapter counts one footer row after the messages, so an item count of 31 means 30
        // messages shown.
        return list().getAdapter().getItemCount() - 1;
    }

    private View row(int position) {
        return row(list(), position);
    }

    private Intent tap(int position) {
        row(position).performClick();
        // The condition is already true, so the click's follow-up work gets only what waitFor does
        // itself before the started activity is read.
        waitFor(() -> true);
        // Returns null when the tap started nothing, which is how a plain notice is told apart
        // from a row with a target.
        return shadowOf(activity).getNextStartedActivity();
    }

    private int unread() {
        String reply;
        try {
            reply = post("promotionsLog/unReadCount", "{}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The regex keeps only the digits after "unReadCount": in the reply. If that key is
        // missing, replaceAll returns the whole reply unchanged and parseInt throws
        // NumberFormatException.
        return Integer.parseInt(reply.replaceAll(".*\"unReadCount\":(\\d+).*", "$1"));
    }

    private boolean dot(int position) {
        // getCompoundDrawables orders its entries left, top, right, bottom, so index 2 is the
        // right-hand drawable. A non-null one is the unread dot.
        return ((TextView) row(position).findViewById(R.id.tv_title)).getCompoundDrawables()[2] != null;
    }

    @Test
    public void pagesReadsOneOpensItsCarAndClearsAll() throws Exception {
        login();
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        await(() -> count() == 30 && settled(activity)); // clearing reloads only from a settled list
        // Position 30 is the footer after 30 messages. Reaching it loads the next page, which adds
        // 2 messages for a total of 32.
        list().scrollToPosition(30);
        await(() -> count() == 32);
        assertTrue(dot(0));

        Intent car = tap(0);
        assertFalse(dot(0));
        assertEquals(VehicleDetailsActivity.class.getName(), car.getComponent().getClassName());
        // The server count drops to 4 after the single read, and the row's dot is already gone on
        // screen.
        await(() -> unread() == 4);

        activity.findViewById(R.id.tv_right).performClick();
        await(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, unread());
        // Waits rather than asserts because the row refreshes only after the reload that follows a
        // successful clear.
        await(() -> !dot(1));
    }

    @Test
    public void aFailedPageLoadsAgainFromItsFooter() throws Exception {
        login();
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        await(() -> count() == 30 && settled(activity));
        retryFailedPage(list(), 30);
        await(() -> count() == 32);
    }

    @Test
    public void tapsOpenTheirTargetOnly() throws Exception {
        login();
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        await(() -> count() == 30);
        assertNull(tap(1)); // a plain notice
        await(() -> unread() == 4);
        Intent page = tap(5);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page address is built from the server's own base URL, so it changes with the port of
        // each run.
        assertEquals(server.url() + "/h5/agreement/shengzhuanyonghuxieyi", page.getStringExtra("h5Url"));
    }

    @Test
    public void bannerFollowsTheNotificationState() throws Exception {
        login();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notifications are disabled before setup, so the banner is visible from the first layout.
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_message).getVisibility());
        activity.findViewById(R.id.tv_on).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing and resuming makes the screen read the notification state again, and the banner
        // is then gone.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_message).getVisibility());
    }
}
