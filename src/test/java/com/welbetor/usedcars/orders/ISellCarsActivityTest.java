/*
 * Drives ISellCarsActivity against the backend server with the seed user logged in, checking tab
 * filtering, paging, the per-status row overlays and the row buttons. Each test must call open()
 * first, which sets a and waits for the first page. The helpers reach through the ConcatAdapter to
 * the ISellCarsAdapter, so items() is the adapter's live data, and changing an item affects the
 * next bind or tap. started() lets posted click work run before it reads the next started intent.
 */
package com.welbetor.usedcars.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.adapter.ISellCarsAdapter;
import com.welbetor.usedcars.model.OrderInfoModel;
import com.welbetor.usedcars.ui.activity.ISellCarsActivity;
import com.welbetor.usedcars.ui.activity.VehicleDetailsActivity;
import com.welbetor.usedcars.ui.activity.WebActivity;

import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** I sell cars - tabs, row overlays and buttons. */
@RunWith(RobolectricTestRunner.class)
public class ISellCarsActivityTest extends AppTestBase {
    private ISellCarsActivity a;

    private void open() throws Exception {
        login();
        a = Robolectric.buildActivity(ISellCarsActivity.class).setup().get();
        // The first page holds 30 orders, and the later assertions on row positions and counts
        // depend on this starting state.
        await(() -> items().size() == 30 && settled(a));
    }

    private RecyclerView list() {
        return a.findViewById(R.id.recycler_list);
    }

    private List<OrderInfoModel> items() {
        // Child 0 of the ConcatAdapter is the order adapter; child 1 is the trailing load-state
        // adapter that retryFailedPage uses.
        return ((ISellCarsAdapter) ((ConcatAdapter) list().getAdapter()).getAdapters().get(0)).getItems();
    }

    private View row(int pos) {
        return row(list(), pos);
    }

    private Intent started() {
        await(() -> true);
        // getNextStartedActivity returns null when nothing was started, which the tests use to
        // check that a tap leads nowhere.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tabsSendPositionPlusOneAndRowsOpenTheCar() throws Exception {
        open();
        // Scrolling to the last of the 30 rows triggers load-more, and the second page brings the
        // total to 35.
        list().scrollToPosition(29);
        await(() -> items().size() == 35);
        TabLayout tabs = a.findViewById(R.id.mTabLayout);
        // want[t] is the sorted set of status values that tab t may show; for example, tab 2 holds
        // only statuses 3, 4 and 5. Index 0 is unused because the loop starts at tab 1.
        String[] want = {"", "[1, 2]", "[3, 4, 5]", "[6]", "[7, 8]", "[9, 10]"};
        for (int t = 1; t < 6; t++) {
            tabs.getTabAt(t).select();
            String w = want[t];
            // The check compares the TreeSet's "[a, b]" text, so row order and duplicates don't
            // matter; it also waits for settled so that the next tab selection is not dropped.
            await(() -> {
                TreeSet<Integer> s = new TreeSet<>();
                for (OrderInfoModel o : items()) s.add(o.getStatusEnum());
                return s.toString().equals(w) && settled(a);
            });
        }
        a.findViewById(R.id.counselorView).performClick(); // customer service: nothing without WeChat
        assertTrue(a.isShowDialog());
        // The dialog is up right after the tap, and the test waits for it to close before touching
        // rows.
        await(() -> !a.isShowDialog());
        row(0).performClick(); // status 9: no details
        assertNull(started());
        // After the tab loop the list holds the last tab's orders; row 1 opens
        // VehicleDetailsActivity with that row's cartId.
        row(1).performClick();
        Intent i = started();
        assertEquals(VehicleDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(items().get(1).getCartId(), i.getStringExtra("cartId"));
    }

    @Test
    public void aFailedPageLoadsAgainFromItsFooter() throws Exception {
        open();
        retryFailedPage(list(), 30);
        await(() -> items().size() == 35);
    }

    /** Optional parts shown: Time, Address, test Centre, Report, Departure, Mask, Estimate. */
    private static String parts(View r) {
        // ids are matched to the letters of "TACRDME" by index, so a visible id appends its
        // letter; a row showing only the time and estimate parts gives "TE".
        int[] ids = {R.id.layout_time, R.id.layout_address, R.id.tv_test_center, R.id.tv_view_report,
                R.id.tv_confirm_departure, R.id.view_mask, R.id.tv_estimate_rice};
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < ids.length; k++) if (r.findViewById(ids[k]).getVisibility() == View.VISIBLE) b.append("TACRDME".charAt(k));
        return b.toString();
    }

    @Test
    public void overlaysAndButtonsFollowStatus() throws Exception {
        open();
        // want[p] lists the expected parts of row p on the first page; rows 9 and 10 show only the
        // mask.
        String[] want = {"E", "TE", "TE", "E", "ACE", "RE", "DE", "E", "E", "M", "M"};
        for (int p = 0; p < 11; p++) {
            View r = row(p);
            assertEquals("status " + items().get(p).getStatusEnum(), want[p], parts(r));
            assertEquals(p < 9, r.findViewById(R.id.tv_tag).getVisibility() == View.VISIBLE);
        }
        // Row 2's booked time is due, so it shows the prompt text, enables the enter button and
        // hides tv1. Row 1 is booked later, so it shows its time and keeps the button disabled.
        View live = row(2), later = row(1);
        assertEquals("买家预约的时间到啦！请立即进入直播间", ((TextView) live.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(true, live.findViewById(R.id.tv_immediate_access).isEnabled() && live.findViewById(R.id.tv1).getVisibility() == View.GONE);
        assertEquals("2025-06-20 14:00", ((TextView) later.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(false, later.findViewById(R.id.tv_immediate_access).isEnabled());
        assertEquals(View.VISIBLE, later.findViewById(R.id.tv1).getVisibility());
        assertEquals("杭州城西检测中心", ((TextView) row(4).findViewById(R.id.tv_address_title)).getText().toString());

        row(5).findViewById(R.id.tv_view_report).performClick();
        Intent i = started();
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(items().get(5).getReporth5(), i.getStringExtra("h5Url"));

        row(4).findViewById(R.id.tv_test_center).performClick();
        // The map intent is a geo URI built from latitude, longitude and the Uri-encoded address
        // as q.
        assertEquals("geo:30.2899,120.0817?q=" + Uri.encode("浙江省杭州市西湖区文一西路100号"), started().getDataString());
        // Clearing the longitude on the adapter's own item makes the next tap start nothing.
        items().get(4).getOrderCheckAddrVo().setLongitude("");
        row(4).findViewById(R.id.tv_test_center).performClick();
        assertNull(started());

        row(0).findViewById(R.id.tv_estimate_rice).performClick();
        // The dialog appears only after the estimate reply arrives, and its texts come from that
        // reply for row 0's car.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("EstimateDialog") != null);
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("EstimateDialog")).requireDialog();
        assertEquals("6.00", ((TextView) d.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("5.82万元", ((TextView) d.findViewById(R.id.tv_estimate_price)).getText().toString());

        row(6).findViewById(R.id.tv_confirm_departure).performClick();
        // Confirming departure shows the toast and moves that order to status 7 in the same items
        // list.
        await(() -> "已确认发车".equals(ShadowToast.getTextOfLatestToast()) && items().get(6).getStatusEnum() == 7);
    }
}
