/*
 * Builds a minimal AppActivity subclass, Host, and exercises the helpers that the base class gives
 * every screen. These are permission requests, the gallery and camera pickers, copying, starting
 * screens, dialogs, the image popup and sharing. Robolectric shadows stand in for the system's
 * side: they grant or deny permissions, record the activities started and capture toasts. The
 * tests call the result callbacks by hand where the system would.
 */
package com.welbetor.usedcars.parts;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.welbetor.usedcars.*;
import com.welbetor.usedcars.action.OnPermissionsListener;
import com.welbetor.usedcars.base.AppActivity;
import com.welbetor.usedcars.model.*;
import com.welbetor.usedcars.ui.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.time.Duration;
import java.util.*;

/** The helpers AppActivity gives every screen. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityHelpersTest extends AppTestBase {
    /** A plain screen of the app's base, reaching its protected helpers. */
    public static class Host extends AppActivity<ViewBinding> {
        /**
         * The last item type and result received by setLocalMedia, so a test can check what a pick
         * delivered.
         */
        int pickedType = -1;
        List<LocalMedia> picked;

        @Override
        protected ViewBinding getViewBinding() {
            // The root is created once, and the returned binding gives that same root each time.
            View root = new FrameLayout(this);
            return () -> root;
        }

        @Override
        protected void initData() {}

        @Override
        protected void setListener() {}

        @Override
        protected void setLocalMedia(int itemType, ArrayList<LocalMedia> result) {
            pickedType = itemType;
            picked = result;
        }

        void ask(String permission, OnPermissionsListener listener) {
            // Exposes the protected permission helper to the tests.
            Permissions(permission, listener);
        }

        /**
         * Calls the helpers in a fixed order, so the screens they start are queued in that order,
         * the details screens last.
         */
        void open(Object... cars) {
            copy("1012");
            ViewLargerImage(1, new ArrayList<>(List.of(R.drawable.ic_view_legend_1, R.drawable.ic_view_legend_2)));
            H5Activity("http://h/page");
            H5Dialog("http://h/dialog");
            for (Object car : cars) VehicleDetailsActivity(car);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    @Test
    public void permissionGrantedRunsListenerDeniedToastsNeverOpensSettings() {
        boolean[] ran = {false};
        // With CAMERA granted, the listener runs straight away, with no request made.
        shadowOf(app).grantPermissions(CAMERA);
        host.ask(CAMERA, () -> ran[0] = true);
        assertTrue(ran[0]);
        for (boolean rationale : new boolean[]{true, false}) {
            // Both denial paths are tried: with rationale true the request only fails, and with it
            // false the denial counts as permanent.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, rationale);
            // This listener would reset the flag; the final assertTrue proves a denial never runs
            // it.
            host.ask(RECORD_AUDIO, () -> ran[0] = false);
            waitFor(() -> true);
            ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
            // Answers the recorded request as denied, as the system would after the dialog.
            host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            waitFor(() -> true);
            assertEquals(rationale ? "获取权限失败" : "被永久拒绝授权，请手动权限", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(ran[0]);
        // Only the permanent denial opens the app's settings page, pointed at this package.
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void galleryAndCameraPicksReachSetLocalMediaWithTheirItemType() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, CAMERA);
        // The gallery source (1) starts the picker activity; the camera source (0) is checked
        // through its callback alone.
        pick(6, 1);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        pick(5, 0);
    }

    /** Picks a photo from the gallery (1) or camera (0) for itemType. */
    private void pick(int itemType, int source) {
        ArrayList<LocalMedia> photos = new ArrayList<>(List.of(new LocalMedia()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps within 600 ms
        host.onCameraItemClick(9, itemType, source);
        waitFor(() -> true);
        // Calls the picker's result listener directly, as if the user had chosen these photos.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(photos);
        assertEquals(itemType, host.pickedType);
        // The same list instance must reach setLocalMedia, along with the item type passed in.
        assertSame(photos, host.picked);
    }

    @Test
    public void copyScreensDialogsPopupAndDetails() {
        ProductModel car = new ProductModel();
        car.setId("1012");
        // The details helper is given a ProductModel, an id string and an Integer; the Integer
        // results in an empty cartId.
        host.open(car, "1013", 5);
        assertEquals("1012", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The started screens come latest first.
        for (String id : new String[]{"", "1013", "1012"}) {
            Intent details = shadowOf(host).getNextStartedActivity();
            assertEquals(VehicleDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(id, details.getStringExtra("cartId"));
        }
        // The next start after the three details screens is the web screen, and it must load the
        // page URL.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("http://h/page", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        ViewLargerImageActivity large = Robolectric.buildActivity(ViewLargerImageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The viewer opens at index 1 of two images, so its title reads 2/2.
        assertEquals("2/2", ((TextView) large.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> true);
        // The H5 dialog is a fragment tagged H5Dialog that loads its URL into its own WebView.
        View dialog = host.getSupportFragmentManager().findFragmentByTag("H5Dialog").requireView();
        assertEquals("http://h/dialog", shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());

        host.ImageViewerPopup(new ImageView(host), server.url() + "/files/seed/car-1000.png");
        ViewGroup content = host.findViewById(android.R.id.content);
        // The popup is added as the last child of the content view, and its first child is the
        // image Glide loads into.
        ImageView photo = (ImageView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void sharesReportTheirFailureAndCustomerServiceAnswers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty ShareModel makes the mini-program share fail with a toast.
        main.onWeiXinShareSmallProgram(new ShareModel());
        waitFor(() -> " 分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // A failed web share shows a toast and logs the error under the tag "throw", and the log
        // message includes the shared link.
        main.weiXinShare("朗逸", "6.5万", "http://h/car/1012", "");
        waitFor(() -> "WEIXIN 分享失败".equals(ShadowToast.getTextOfLatestToast()));
        List<ShadowLog.LogItem> failures = ShadowLog.getLogsForTag("throw");
        assertTrue(failures.get(failures.size() - 1).msg.contains("http://h/car/1012"));

        main.onCounselorView(); // no WeChat here: the reply only closes the loading dialog
        waitFor(() -> !main.isShowDialog());
    }
}
