/*
 * Exercises YearsMonthDaySelectDialog inside a plain host activity: its window layout, its showing
 * after the fragment manager has saved state, and the date strings it hands to its time listener.
 * Every confirmed pick appends to one shared list in call order, so the final assertion reads back
 * all of a test's picks in sequence.
 */
package com.welbetor.usedcars.parts;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.view.*;
import android.widget.NumberPicker;
import androidx.fragment.app.FragmentManager;
import com.welbetor.usedcars.*;
import com.welbetor.usedcars.dialogfragment.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import java.util.*;

/** AppDialogFragment's window set-up and the year-month(-day) picker. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends AppTestBase {
    /**
     * One host activity and its fragment manager serve every dialog that a test shows.
     */
    private final ActivityController<AppActivityHelpersTest.Host> controller =
            Robolectric.buildActivity(AppActivityHelpersTest.Host.class).setup();
    private final FragmentManager fm = controller.get().getSupportFragmentManager();
    private final List<String> times = new ArrayList<>();

    @Test
    public void windowGravitySizeCancelableAndShowAfterStateLoss() {
        YearsMonthDaySelectDialog picker = YearsMonthDaySelectDialog.Companion.show("上牌时间", 1, fm, false);
        waitFor(() -> true);
        WindowManager.LayoutParams params = picker.requireDialog().getWindow().getAttributes();
        assertEquals(List.of(Gravity.BOTTOM, MATCH_PARENT, WRAP_CONTENT), List.of(params.gravity, params.width, params.height));
        assertTrue(picker.isCancelable());

        // Stopping the host makes the fragment manager save its state; a dialog shown at that
        // point must still appear once the host resumes.
        controller.pause().stop();
        assertTrue(fm.isStateSaved());
        YearsMonthDaySelectDialog late = YearsMonthDaySelectDialog.Companion.show("上牌时间", 0, fm, false);
        controller.start().resume();
        waitFor(() -> true);
        assertTrue(late.requireDialog().isShowing());
    }

    /** Shows the picker, turns wheels (pairs of wheel 0 year / 1 month / 2 day and value) as the user would, confirms. */
    private int pick(int type, boolean today, int... turns) {
        YearsMonthDaySelectDialog dialog = YearsMonthDaySelectDialog.Companion.show("上牌时间", type, fm, today).setOnTimeListener(times::add);
        waitFor(() -> true);
        ViewGroup wheels = dialog.requireView().findViewById(R.id.timepicker);
        for (int i = 0; i < turns.length; i += 2) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(turns[i]);
            int old = wheel.getValue();
            wheel.setValue(turns[i + 1]);
            // NumberPicker.setValue does not notify the value-change listener, so the listener is
            // called by hand with the old and new values, as a user's scroll would call it.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, turns[i + 1]);
        }
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        // The day wheel's visibility is returned so callers can tell a year-month picker from a
        // full date picker.
        return wheels.getChildAt(2).getVisibility();
    }

    @Test
    public void bothModesReportPaddedDatesAndTodayByDefault() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        assertEquals(View.VISIBLE, pick(1, false));
        // Each pick adds one string to times. With no turns, type 1 reports 1980-01-01, and type 0
        // reports the year fifteen before now with month 01. Turning month to 3 and day to 7 gives
        // 2024-03-07, zero-padded. Turning only month and day keeps the default year 1980. Passing
        // true starts both modes on today.
        pick(1, false, 0, 2024, 1, 3, 2, 7);
        pick(1, false, 1, 11, 2, 17);
        assertEquals(View.GONE, pick(0, false));
        pick(0, false, 0, year - 1, 1, 9);
        pick(1, true);
        pick(0, true);
        assertEquals(List.of("1980-01-01", "2024-03-07", "1980-11-17", (year - 15) + "-01", (year - 1) + "-09",
                String.format("%tF", now), String.format("%tY-%<tm", now)), times);
    }
}
