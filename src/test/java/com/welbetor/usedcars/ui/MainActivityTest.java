/*
 * Starts MainActivity in several situations. The first is a start that fetches config and shows
 * the collect tab. The second is the privacy consent dialog, which comes back on each start until
 * it is agreed. The third is a login event posted on the default EventBus. After the consent
 * confirm, the test waits for push start-up to log a device token, and a later start shows no
 * dialog. The tab test also confirms that the mine tab, opened while logged out, shows the
 * click-to-login prompt.
 */
package com.welbetor.usedcars.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.AppApplication;
import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog;
import com.welbetor.usedcars.eventbus.LoginEventBus;
import com.welbetor.usedcars.mmkv.MmkvExt;
import com.welbetor.usedcars.ui.activity.LogInTransparentActivity;
import com.welbetor.usedcars.ui.activity.MainActivity;
import com.welbetor.usedcars.widget.bottomtablayout.BottomTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start screen, its tabs, the config fetch and the login event. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    @Test
    public void tabsSwitchFragmentsAndConfigIsStored() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config fetch counts as done once a phone number appears in the stored config model.
        waitFor(() -> MmkvExt.INSTANCE.getConfigModel().getPhone() != null);
        Fragment collect = activity.getSupportFragmentManager().findFragmentByTag("tab0");
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(collect.isVisible());
        assertFalse(mine.isVisible());

        BottomTabLayout tabs = activity.findViewById(R.id.bottom_tab);
        tabs.getChildAt(1).performClick();
        waitFor(mine::isVisible);
        assertFalse(collect.isVisible());
        assertEquals(activity.getString(R.string.click_login),
                ((TextView) mine.requireView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void consentIsAskedUntilAgreedThenPushRegisters() {
        // Cancel leaves agreed false and the next start shows the dialog again; confirm sets it
        // and lets push register.
        consent(Robolectric.buildActivity(MainActivity.class).setup().get()).findViewById(R.id.tv_cancel).performClick();
        assertFalse(MmkvExt.getAgreed());
        consent(Robolectric.buildActivity(MainActivity.class).setup().get()).findViewById(R.id.tv_confirm).performClick();
        assertTrue(MmkvExt.getAgreed());
        waitFor(() -> ShadowLog.getLogsForTag(AppApplication.Companion.getTAG()).stream()
                .anyMatch(log -> log.msg.matches("deviceToken: [0-9a-f]{32}")));
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once agreed, a new start adds no consent dialog.
        assertNull(later.getSupportFragmentManager().findFragmentByTag(BeCommonTipsDialog.TAG));
    }

    private Dialog consent(MainActivity activity) {
        // Fetches the consent dialog by its tag and checks that it shows the privacy summary
        // before handing it back for a button click.
        Dialog dialog = ((BeCommonTipsDialog) activity.getSupportFragmentManager().findFragmentByTag(BeCommonTipsDialog.TAG)).requireDialog();
        assertEquals(activity.getString(R.string.privacy_policy_summary), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        return dialog;
    }

    @Test
    public void loginEventOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posting the event on the default bus makes the activity start the transparent login
        // activity.
        EventBus.getDefault().post(new LoginEventBus());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LogInTransparentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
