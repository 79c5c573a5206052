package com.welbetor.usedcars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welbetor.usedcars.mmkv.MmkvExt;
import com.welbetor.usedcars.model.UserInfoModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in once per sandbox and points the app's setting at it. */
public abstract class AppTestBase {
    protected static BackendStandIn server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) server = BackendStandIn.start(0);
        online();
    }

    @Before
    public void resetServer() {
        server.reset();
        online();
    }

    /** Points the app's setting at a closed port, so its requests fail as with no network. */
    public static void offline() {
        System.setProperty("usedcars.host", "http://localhost:1/");
    }

    /** Points the app's setting back at the stand-in. */
    public static void online() {
        System.setProperty("usedcars.host", server.url() + "/");
    }

    /** Scrolls to the list's footer offline, waits for the failed page, then taps the footer online. */
    public static void retryFailedPage(RecyclerView list, int footer) {
        TrailingLoadStateAdapter<?> trailing = (TrailingLoadStateAdapter<?>) ((ConcatAdapter) list.getAdapter()).getAdapters().get(1);
        offline();
        list.scrollToPosition(footer);
        await(() -> trailing.getLoadState() instanceof LoadState.Error);
        online();
        row(list, footer).findViewById(R.id.tv_name).performClick();
    }

    /** Logs the seed user in on the stand-in (SMS code, then login) and stores the session as the app does. */
    public static UserInfoModel login() throws IOException {
        post("sms/getcode", "{\"phone\":\"" + BackendStandIn.SEED_PHONE + "\"}");
        JsonObject reply = JsonParser.parseString(post("sso/loginByPhone", "{\"phone\":\"" + BackendStandIn.SEED_PHONE
                + "\",\"code\":\"" + BackendStandIn.lastCode(BackendStandIn.SEED_PHONE) + "\"}")).getAsJsonObject();
        UserInfoModel user = new Gson().fromJson(reply.get("data"), UserInfoModel.class);
        MmkvExt.INSTANCE.setToken(user.getToken());
        MmkvExt.INSTANCE.setUser(user);
        return user;
    }

    /** A JSON POST to the stand-in with the stored token; returns the reply's body. */
    public static String post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", MmkvExt.INSTANCE.getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (replies from the stand-in arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** waitFor that also moves the main looper's clock, for work posted with a delay (refresh and load-more). */
    public static void await(BooleanSupplier condition) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The screen's refresh layout is at rest (a reload asked for while it closes is not taken). */
    public static boolean settled(Activity activity) {
        return ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).getState() == RefreshState.None;
    }

    /** The row at the position of the list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets pending replies arrive for a moment. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
    }

    /** The texts of the visible text views under the view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
