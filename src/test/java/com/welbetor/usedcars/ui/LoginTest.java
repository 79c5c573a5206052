/*
 * Covers the two ways into an account. One is the transparent one-key login activity and its token
 * callbacks. The other is the SMS code screen with its input checks, send-code countdown,
 * agreement link and post-login routing. SMS tests drive the real views through smsLogin, which
 * reads the issued code back from the backend class so it can be typed as a user would. Time moves
 * with tick, so the delayed finish and the 60-second countdown are checked without real waiting.
 */
package com.welbetor.usedcars.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.mmkv.MmkvExt;
import com.welbetor.usedcars.model.UserInfoModel;
import com.welbetor.usedcars.ui.activity.*;

import backend.BackendStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** One-key login and SMS login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {
    private VerificationCodeLoginActivity sms;

    private static void tick(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due; this is how
        // delayed finishes and countdowns are reached.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private void type(int id, String text) {
        ((EditText) sms.findViewById(id)).setText(text);
    }

    /** Sends the code to the phone, types it, ticks the agreement and logs in. */
    private void smsLogin(String phone) {
        type(R.id.ed_phone, phone);
        TextView send = sms.findViewById(R.id.tv_code);
        send.performClick();
        waitFor(() -> !send.isEnabled()); // the countdown runs once the code is sent
        assertEquals("60s后重新获取", send.getText().toString());
        // lastCode returns the code issued for that phone, so the typed code matches the one the
        // send just produced.
        type(R.id.ed_code, BackendStandIn.lastCode(phone));
        // The agreement box has to be ticked, or login stops at the agreement toast, as the
        // refusal loop below shows.
        sms.findViewById(R.id.box_select).performClick();
        sms.findViewById(R.id.tv_login).performClick();
        waitFor(sms::isFinishing);
    }

    @Test
    public void oneKeyLoginWithoutSimFallsBackToSmsLogin() {
        LogInTransparentActivity activity = Robolectric.buildActivity(LogInTransparentActivity.class).setup().get();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The activity finishes only after a delay, and 300 ms of looper time reaches it.
        tick(300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tokenResultsRouteAsTheirCodesSay() throws Exception {
        LogInTransparentActivity closed = Robolectric.buildActivity(LogInTransparentActivity.class).setup().get();
        shadowOf(closed).clearNextStartedActivities();
        // Code 700000 closes the activity without starting any other screen.
        closed.onTokenFailed("{\"code\":700000}");
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());

        LogInTransparentActivity activity = Robolectric.buildActivity(LogInTransparentActivity.class).setup().get();
        activity.onTokenSuccess("{\"code\":600000,\"token\":\"carrier-token\"}");
        // the stand-in has no carrier to check the token with and refuses it: nothing is stored
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码登录"));
        assertFalse(MmkvExt.isLogin());

        // a session the server gives is stored with its user
        String phone = BackendStandIn.SEED_PHONE;
        post("sms/getcode", "{\"phone\":\"" + phone + "\"}");
        String reply = post("sso/loginByPhone", "{\"phone\":\"" + phone + "\",\"code\":\"" + BackendStandIn.lastCode(phone) + "\"}");
        // onLogin receives the data object of a real login reply, as a successful token check
        // would produce; it stores the user and token and finishes the activity.
        activity.onLogin(new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), UserInfoModel.class));
        waitFor(() -> "张先生".equals(MmkvExt.getUserInfoModel().getNikeName()));
        assertTrue(MmkvExt.isLogin() && activity.isFinishing());
    }

    @Test
    public void smsLoginStoresTheUserAndFinishes() {
        sms = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        smsLogin(BackendStandIn.SEED_PHONE);
        assertEquals("张先生", MmkvExt.getUserInfoModel().getNikeName());
        assertTrue(MmkvExt.isLogin());
        // The account already exists, so login finishes without starting another screen.
        assertNull(shadowOf(sms).getNextStartedActivity());
        // Sixty seconds of looper time end the countdown and enable the send button again.
        tick(60_000);
        assertTrue(sms.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void smsLoginRefusesBadInputAndSendsNewUsersToSellCars() {
        sms = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        TextView login = sms.findViewById(R.id.tv_login);
        // empty fields: disabled, so its background shows the grey state
        assertEquals(0xFF828CA0, ((GradientDrawable) login.getBackground().getCurrent()).getColor().getDefaultColor());
        String[][] refusals = {{"", ""}, {"12345678901", ""}, {"13900000000", ""}, {"13900000000", "123456"}};
        int[] toasts = {R.string.phone_number_cannot_empty, R.string.format_mobile_phone_number_incorrect,
                R.string.please_enter_verification_code, R.string.please_check_user_agreement};
        // performClick calls the listener even while the button is disabled, so the empty first
        // case still reaches validation. The four cases hit the checks in order: empty phone,
        // badly formed phone, empty code, then unticked agreement.
        for (int i = 0; i < toasts.length; i++) {
            type(R.id.ed_phone, refusals[i][0]);
            type(R.id.ed_code, refusals[i][1]);
            login.performClick();
            assertEquals(sms.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(login.isEnabled());
        // With both fields filled, the button is enabled; a ten-digit phone disables it again.
        type(R.id.ed_phone, "1390000000");
        assertFalse(login.isEnabled());

        TextView agreement = sms.findViewById(R.id.tv_agreement);
        waitFor(() -> agreement.getText() instanceof Spanned);
        ((Spanned) agreement.getText()).getSpans(8, 9, ClickableSpan.class)[0].onClick(agreement);
        Intent page = shadowOf(sms).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/h5/agreement/shengzhuanyonghuxieyi", page.getStringExtra("h5Url"));

        // The loop never ticked the agreement box, so smsLogin's click ticks it. 13900000000 is
        // not an existing account, so the login registers it, sets the sell-car flag and opens
        // MainActivity at index 2.
        smsLogin("13900000000"); // registers: the sell-car flag is set
        assertTrue(MmkvExt.getSellCar());
        Intent main = shadowOf(sms).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));
    }
}
