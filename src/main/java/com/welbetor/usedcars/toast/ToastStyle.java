/*
 * Builds the app's toast view in code for the IToastStyle interface: createView makes the styled
 * TextView and getGravity places it. Sizes are given in dp and scaled by the display density when
 * the view is created.
 */
package com.welbetor.usedcars.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.IToastStyle;

/**
 * The app's toast: white text on a dark rounded background, centred on the screen.
 */
public class ToastStyle implements IToastStyle<TextView> {
    @Override
    public TextView createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Text longer than three lines is cut off.
        textView.setMaxLines(3);
        // The 24 dp and 12 dp paddings become pixels here. At density 3.0 that is 72 px across and
        // 36 px down, with the int cast dropping any fraction.
        int horizontal = (int) (24 * density);
        int vertical = (int) (12 * density);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
