/*
 * Tests the collect tab, the first fragment of MainActivity, against the server's collection
 * endpoints. It covers paging in pages of 30, the manage mode whose bottom bar offers select-all
 * and uncollect, and the switch to a recommendation list when nothing is collected. Server state
 * is arranged through post calls before the tab opens and checked again through the same endpoints
 * afterwards. Helpers find the tab's view once per open call, tap rows or buttons and read back
 * which car a tapped row started.
 */
package com.welbetor.usedcars.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.adapter.CollectionAdapter;
import com.welbetor.usedcars.adapter.ProductAdapter;
import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog;
import com.welbetor.usedcars.ui.activity.*;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The collect tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectFragementTest extends AppTestBase {
    private MainActivity activity;
    private View view;

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view comes from the fragment tagged tab0, so every helper below reads that
        // fragment's views until open runs again.
        view = activity.getSupportFragmentManager().findFragmentByTag("tab0").requireView();
    }

    private RecyclerView list() {
        return view.findViewById(R.id.recycler_list);
    }

    private int count() {
        return list().getAdapter().getItemCount();
    }

    private void click(int id) {
        view.findViewById(id).performClick();
        await(() -> true);
    }

    private void confirm() {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BeCommonTipsDialog.TAG);
        dialog.requireDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** The car a tap on the row opened, or null. */
    private String tap(int row) {
        list().getChildAt(row).performClick();
        await(() -> true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A null means the tap started nothing, which is how an off-shelf car shows up.
        if (next == null) return null;
        assertEquals(VehicleDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("cartId");
    }

    /** Logs in, collects 32 cars, opens the tab and waits for the first page of 30 to settle. */
    private SmartRefreshLayout openWith32Cars() throws IOException {
        login();
        // Posts 32 collects for ids 1000 to 1031. The user's existing cars 1012, 1013, 1018 and
        // 1019 lie inside this range, and the list still ends at 32 rows rather than 36.
        for (int id = 1000; id < 1032; id++) post("cartcollect/collect", "{\"cartId\":\"" + id + "\"}");
        open();
        SmartRefreshLayout refresh = view.findViewById(R.id.refreshLayout);
        await(() -> count() == 30 && refresh.getState() == RefreshState.None);
        return refresh;
    }

    @Test
    public void pagesManagesUncollectsAllThenRecommends() throws Exception {
        SmartRefreshLayout refresh = openWith32Cars();
        assertTrue(refresh.autoLoadMore());
        // Load-more fetches the two remaining rows, 30 plus 2 giving 32, and the footer then shows
        // the no-more-data text.
        await(() -> count() == 32 && refresh.getState() == RefreshState.None); // the footer has settled
        assertTrue(visibleTexts(refresh).contains(activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)));

        click(R.id.tv_right);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_bottom).getVisibility());
        click(R.id.box_select_all);
        click(R.id.tv_uncollect);
        confirm();
        // Once every collected car is gone, the list swaps to a ProductAdapter of 28 recommended
        // cars, the bottom bar hides and the server's first page is empty.
        await(() -> list().getAdapter() instanceof ProductAdapter && count() == 28);
        assertTrue(post("cartcollect/pagelist", "{\"pageNum\":1}").contains("\"list\":[]"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_recommended).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_bottom).getVisibility());

        assertEquals("1012", tap(0));
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        SmartRefreshLayout refresh = openWith32Cars();
        offline();
        assertTrue(refresh.autoLoadMore());
        // The failed load leaves a toast and an idle layout; the next load-more must reach 32
        // rows, so the page that failed is fetched again rather than skipped.
        await(() -> ShadowToast.shownToastCount() > 0 && refresh.getState() == RefreshState.None);
        online();
        assertTrue(refresh.autoLoadMore());
        await(() -> count() == 32 && refresh.getState() == RefreshState.None);
    }

    @Test
    public void rowsOpenOnlyOnShelfAndUncollectTakesTheCheckedOnes() throws Exception {
        login();
        open();
        await(() -> count() == 4);
        // The user's rows are 1012, 1013, 1018 and 1019 in that order; row 1 is off the shelf and
        // opens nothing, while row 0 opens its car.
        assertNull(tap(1)); // car 1013 is off the shelf
        assertEquals("1012", tap(0));

        click(R.id.tv_right);
        // Uncollect with no box checked only raises the select-at-least-one toast. Checking row 2,
        // car 1018, and confirming leaves three rows and removes only 1018 on the server.
        click(R.id.tv_uncollect);
        confirm();
        await(() -> activity.getString(R.string.select_least_vehicle_that_want_collect).equals(ShadowToast.getTextOfLatestToast()));
        list().getChildAt(2).findViewById(R.id.box).performClick();
        click(R.id.tv_uncollect);
        confirm();
        await(() -> count() == 3);
        String left = post("cartcollect/pagelist", "{\"pageNum\":1}");
        assertTrue(left.contains("\"1012\"") && left.contains("\"1019\"") && !left.contains("\"1018\""));
    }

    @Test
    public void manageNeedsACollectedCar() throws Exception {
        login();
        post("cartcollect/cancelCollect", "{\"ids\":[\"1012\",\"1013\",\"1018\",\"1019\"]}");
        open();
        SmartRefreshLayout refresh = view.findViewById(R.id.refreshLayout);
        // With all four cars cancelled, the tab shows the empty layout above the recommendations,
        // and the manage button brings up no bottom bar.
        await(() -> list().getAdapter() instanceof ProductAdapter && count() == 28 && refresh.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_empty).findViewById(R.id.layout).getVisibility());
        click(R.id.tv_right);
        assertEquals(View.GONE, view.findViewById(R.id.layout_bottom).getVisibility());

        post("cartcollect/collect", "{\"cartId\":\"1020\"}");
        // After one car is collected, a pull-down refresh switches back to the collection adapter
        // with that single row, and manage then shows the bar.
        assertTrue(refresh.autoRefresh()); // pulled down
        await(() -> list().getAdapter() instanceof CollectionAdapter && count() == 1);
        click(R.id.tv_right);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_bottom).getVisibility());
    }
}
