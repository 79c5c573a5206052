/*
 * Drives the bottom tab bar of a freshly set-up MainActivity through taps, badge setters and an
 * activity recreate, checking tab colours, icons, listener calls and fragment visibility. One
 * listener records each select and reselect into a single list, so the order of the events is
 * asserted as well as their kind. The recreate step reuses the same controller, so the selection
 * it checks is the one the earlier taps made.
 */
package com.welbetor.usedcars.parts;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import android.widget.*;
import com.welbetor.usedcars.*;
import com.welbetor.usedcars.ui.activity.MainActivity;
import com.welbetor.usedcars.widget.bottomtablayout.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import java.util.*;

/** The bottom tabs of the start screen: selection, reselect, badges and a restore. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabLayoutTest extends AppTestBase {
    /** Tab i's name colour and whether its icon is the given drawable. */
    private static List<Object> look(BottomTabLayout tabs, int i, int icon) {
        // Returns a two-element list, name colour first and icon match second, so one assertEquals
        // against List.of(colour, true) checks both; icons are compared by constant state because
        // each getDrawable call yields a new Drawable object.
        ImageView image = tabs.getChildAt(i).findViewById(R.id.tab_lottie);
        return List.of(((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_name)).getCurrentTextColor(),
                image.getDrawable().getConstantState() == tabs.getContext().getDrawable(icon).getConstantState());
    }

    @Test
    public void selectionReselectBadgesAndRestore() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BottomTabLayout tabs = controller.get().findViewById(R.id.bottom_tab);
        // The first colour is the one expected on the selected tab and the second the one on an
        // unselected tab.
        int blue = tabs.getContext().getColor(R.color.color_007FFF), dark = tabs.getContext().getColor(R.color.color_141E34);
        List<String> calls = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnBottomTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                calls.add("select" + position);
            }

            @Override
            public void onTabReselect(int position) {
                calls.add("reselect" + position);
            }
        });
        // The first tap selects tab 1 and the second lands on the already selected tab, so the
        // listener sees select then reselect rather than two selects.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(1).performClick();
        assertEquals(List.of("select1", "reselect1"), calls);
        assertEquals(List.of(blue, true), look(tabs, 1, R.drawable.tab_mine_selected));
        assertEquals(List.of(dark, true), look(tabs, 0, R.drawable.tab_collect_unselected));
        // With clicks turned off, the tap on tab 0 is ignored and tab 1 stays current.
        tabs.setClick(false);
        tabs.getChildAt(0).performClick();
        assertEquals(1, tabs.getCurrentTabPosition());

        TextView count = tabs.getChildAt(1).findViewById(R.id.tab_mes_num);
        // A count of 150 is shown as 99, and a count of 0 hides the badge.
        tabs.setMessageNum(150, 1);
        assertEquals(List.of("99", VISIBLE), List.of(count.getText().toString(), count.getVisibility()));
        tabs.setMessageNum(0, 1);
        assertEquals(GONE, count.getVisibility());
        tabs.setMessagePoint(0);
        assertEquals(VISIBLE, tabs.getChildAt(0).findViewById(R.id.tab_mes_point).getVisibility());
        tabs.setMsgPointVisibility(0, false);
        assertEquals(GONE, tabs.getChildAt(0).findViewById(R.id.tab_mes_point).getVisibility());

        // After recreation, the new bar and the fragments still show tab 1, so the selection is
        // carried through the saved instance state.
        MainActivity restored = controller.recreate().get();
        BottomTabLayout restoredTabs = restored.findViewById(R.id.bottom_tab);
        waitFor(() -> restored.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());
        assertFalse(restored.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
        assertEquals(List.of(blue, true), look(restoredTabs, 1, R.drawable.tab_mine_selected));
    }
}
