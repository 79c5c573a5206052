// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), not served: year, month and
// day wheels (NumberPicker) kept inside a date range, each showing its label after the number.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    /** Date modes (0 is year-month-day). */
    private static final int YEAR_MONTH = 1;
    private static final int MONTH_DAY = 2;

    /**
     * Wheels here are platform NumberPickers, whereas the library builds its own NumberWheelView
     * wheels.
     */
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private String yearLabel = "", monthLabel = "", dayLabel = "";
    private int startYear, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        // Labels are appended to each shown number, whereas the library shows them in separate
        // TextViews beside the wheels.
        yearWheel.setFormatter(v -> v + yearLabel);
        monthWheel.setFormatter(v -> v + monthLabel);
        dayWheel.setFormatter(v -> v + dayLabel);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        DateEntity start = new DateEntity();
        start.setYear(year);
        start.setMonth(1);
        start.setDay(1);
        DateEntity end = new DateEntity();
        end.setYear(year + 10);
        end.setMonth(12);
        end.setDay(31);
        setRange(start, end);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setDateMode(int mode) {
        yearWheel.setVisibility(mode == MONTH_DAY ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(mode == YEAR_MONTH ? View.GONE : View.VISIBLE);
    }

    public void setDateLabel(String year, String month, String day) {
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
        // Redraws the shown numbers with the new labels.
        yearWheel.setValue(yearWheel.getValue());
        monthWheel.setValue(monthWheel.getValue());
        dayWheel.setValue(dayWheel.getValue());
    }

    /** Range from start to end, selecting start. */
    public void setRange(DateEntity start, DateEntity end) {
        setRange(start, end, null);
    }

    /** Range from start to end, selecting current (kept inside the range), or start when it is null. */
    public void setRange(DateEntity start, DateEntity end, DateEntity current) {
        startYear = start.getYear();
        startMonth = start.getMonth();
        startDay = start.getDay();
        endYear = end.getYear();
        endMonth = end.getMonth();
        endDay = end.getDay();
        DateEntity selected = current != null ? current : start;
        setBounds(yearWheel, startYear, endYear, selected.getYear());
        updateMonths(selected.getMonth());
        updateDays(selected.getDay());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void onWheelChanged() {
        updateMonths(monthWheel.getValue());
        updateDays(dayWheel.getValue());
        if (listener != null) listener.onDateSelected(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
    }

    private void updateMonths(int wanted) {
        int year = yearWheel.getValue();
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        setBounds(monthWheel, min, max, wanted);
    }

    private void updateDays(int wanted) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = year == startYear && month == startMonth ? startDay : 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) max = Math.min(max, endDay);
        setBounds(dayWheel, min, max, wanted);
    }

    private static void setBounds(NumberPicker wheel, int min, int max, int wanted) {
        // NumberPicker keeps min <= max only if the bound moving away from the other one is set first.
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(Math.max(min, Math.min(max, wanted)));
    }
}
