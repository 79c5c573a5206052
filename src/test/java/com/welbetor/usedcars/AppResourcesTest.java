/*
 * Checks two things: each compiled R constant listed here resolves at runtime to the expected
 * package-qualified resource name, and every activity in the manifest can be built and taken
 * through setup under Robolectric. The first test walks two parallel jagged arrays, ids and names,
 * cell by cell. The second reads the activity list from the package manager and starts each screen
 * with one shared set of extras, some of which point at the backend server that AppTestBase starts
 * and resets before each test.
 */
package com.welbetor.usedcars;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.welbetor.usedcars.model.CartSaveModel;
import com.welbetor.usedcars.model.OrderTransferModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The numbers of the given R.java are the resources' numbers at runtime, and every screen of the manifest opens. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest extends AppTestBase {
    @Test
    public void pinnedIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // ids and names must keep the same shape, because cell [i][j] of one is paired with cell
        // [i][j] of the other; adding a resource to only one array either throws
        // ArrayIndexOutOfBoundsException or compares the wrong pair.
        int[][] ids = {{R.string.click_login, R.string.my_order}, {R.color.color_007FFF, R.color.white},
                {R.drawable.bg_007fff_r22, R.drawable.ic_back}, {R.layout.fragment_mine, R.layout.item_my_order},
                {R.id.tv_name, R.id.bottom_tab}, {R.style.ActionSheetCenterDialogStyle}, {R.dimen.dp_10}, {R.mipmap.ic_launcher}};
        String[][] names = {{"string/click_login", "string/my_order"}, {"color/color_007FFF", "color/white"},
                {"drawable/bg_007fff_r22", "drawable/ic_back"}, {"layout/fragment_mine", "layout/item_my_order"},
                {"id/tv_name", "id/bottom_tab"}, {"style/ActionSheetCenterDialogStyle"}, {"dimen/dp_10"}, {"mipmap/ic_launcher"}};
        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < ids[i].length; j++) {
                // getResourceName returns "package:type/entry", so the expected value is prefixed
                // with the package; for example, R.string.click_login must give
                // "com.welbetor.usedcars:string/click_login".
                assertEquals("com.welbetor.usedcars:" + names[i][j], res.getResourceName(ids[i][j]));
            }
        }
        // The colour comes back as an ARGB int: alpha 0xFF followed by 007FFF, matching the
        // resource name; the null theme reads the plain value.
        assertEquals(0xFF007FFF, res.getColor(R.color.color_007FFF, null));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // The extras the screens' callers hand them
            Intent intent = new Intent(context, Class.forName(info.name)).putExtra("cartId", "1").putExtra("orderId", "1")
                    .putExtra("h5Url", server.url() + "/h5/kf").putExtra("imageUrl", "").putExtra("add_vehicle", new CartSaveModel())
                    .putExtra("OrderTransferModel", new OrderTransferModel()).putParcelableArrayListExtra("imageList", new ArrayList<>());
            // setup() drives the screen through create, start and resume, so an exception thrown
            // by any single screen fails the whole test.
            Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name), intent).setup();
        }
        // The count is pinned at 27, so adding or removing an activity in the manifest means
        // changing this number.
        assertEquals(27, activities.length);
    }
}
