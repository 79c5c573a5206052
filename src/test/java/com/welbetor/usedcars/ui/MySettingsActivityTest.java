/*
 * Robolectric tests of the settings screen in three states: logged in with the config loaded by
 * MainActivity, logged in with a hand-made config, and logged out. open stores the new activity in
 * the shared field, so every helper after it works on the latest screen. click returns the next
 * activity started from that screen. confirm presses the confirm button of the tips dialog and
 * needs that dialog to be showing already. The checks cover displayed texts, started intents,
 * toasts, files in the cache and values held in MmkvExt.
 */
package com.welbetor.usedcars.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog;
import com.welbetor.usedcars.mmkv.MmkvExt;
import com.welbetor.usedcars.model.ConfigModel;
import com.welbetor.usedcars.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsActivityTest extends AppTestBase {
    private MySettingsActivity activity;

    private MySettingsActivity open() {
        // Reassigns the field, so calling it again, as the switch check does, points text, click
        // and confirm at the new instance.
        return activity = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Waits only for something to be started; peek leaves it queued, and the get on the next
        // line then takes it off the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void confirm() {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BeCommonTipsDialog.TAG);
        // The cast and requireDialog expect the tips dialog to be showing. If no fragment has that
        // tag, findFragmentByTag returns null and this line throws.
        dialog.requireDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void showsTheAccountAndLogsOut() throws Exception {
        login();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up MainActivity loads the config that holds the phone number. The settings
        // screen shows its hotline from that config, so it is opened only after the phone is set.
        waitFor(() -> MmkvExt.getConfigModel().getPhone() != null);
        open();
        assertEquals("已认证", text(R.id.tv_authentication));
        assertEquals("V1.0.0", text(R.id.tv_version_number));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_version).getVisibility());
        assertEquals("400-800-1234", text(R.id.tv_service_hotline));
        Intent dial = click(R.id.layout_service_hotline);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        Intent agreement = click(R.id.tv_privacy_policy);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(server.url() + "/h5/agreement/yinsixieyi", agreement.getStringExtra("h5Url"));

        activity.findViewById(R.id.tv_exit_current_account).performClick();
        waitFor(() -> true);
        confirm();
        // Logging out finishes the screen, then clears both the login flag and the stored
        // nickname.
        waitFor(activity::isFinishing);
        assertFalse(MmkvExt.isLogin());
        assertNull(MmkvExt.getUserInfoModel().getNikeName());
    }

    @Test
    public void cacheHotlineVersionAndSwitchRules() throws Exception {
        login();
        ConfigModel config = new ConfigModel();
        // A config with version 1 and no phone replaces the one a server load would give. With it
        // the version label is hidden and the hotline starts nothing.
        config.setVersion(1);
        MmkvExt.setConfigModel(config);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        // The cache file is 2048 zero bytes. 2048 / 1024 gives 2.00, which the screen shows as
        // "2.00KB".
        Files.write(cached.toPath(), new byte[2048]);
        ActivityController<MySettingsActivity> first = Robolectric.buildActivity(MySettingsActivity.class).setup();
        activity = first.get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_version).getVisibility());
        assertEquals("2.00KB", text(R.id.tv_cache_number));
        activity.findViewById(R.id.layout_privacy_clear_cache).performClick();
        waitFor(() -> true);
        confirm();
        waitFor(() -> activity.getString(R.string.clear_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0B", text(R.id.tv_cache_number));
        assertFalse(cached.exists());

        activity.findViewById(R.id.layout_service_hotline).performClick();
        waitFor(() -> true);
        // With no phone in this config, tapping the hotline starts no dial intent.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CompoundButton) activity.findViewById(R.id.switch_recommendation)).setChecked(false);
        first.pause().stop().destroy();
        // The switch state outlives destroying the first screen, so a freshly opened screen shows
        // it unchecked.
        assertFalse(((CompoundButton) open().findViewById(R.id.switch_recommendation)).isChecked());
    }

    @Test
    public void everyEntryAsksForLoginWhenLoggedOut() {
        // The login screen is started from MainActivity, so the checks below read that activity's
        // queue rather than the settings screen's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open();
        assertEquals("未认证", text(R.id.tv_authentication));
        for (int id : new int[]{R.id.layout_authentication, R.id.tv_personal_data, R.id.layout_privacy_clear_cache,
                R.id.layout_about_saving_money, R.id.layout_service_hotline, R.id.tv_usage_agreement,
                R.id.tv_privacy_policy, R.id.tv_exit_current_account}) {
            activity.findViewById(id).performClick();
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            // Each entry, including log out and clear cache, sends a logged-out user to the login
            // screen.
            assertEquals(LogInTransparentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Because login comes first, none of the entries shows the tips dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(BeCommonTipsDialog.TAG));
    }
}
