/*
 * Concrete bottom bar whose tab names and selected and unselected icons come from the TabData
 * arrays; the constructors only delegate to the base class.
 */
package com.welbetor.usedcars.widget.bottomtablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 底部导航栏
 */

public class BottomTabLayout extends BaseBottomTabLayout {

    @Override
    String[] getTabNames() {
        // Returning static TabData arrays rather than instance fields matters, because the base
        // constructor calls these getters before this class's fields are initialized.
        return TabData.ITEM_TAB_NAMES;
    }

    @Override
    int[] getTabIconSel() {
        return TabData.ICON_SELECTION;
    }

    @Override
    int[] getTabIconUnSel() {
        return TabData.ICON_UN_SELECTION;
    }


    public BottomTabLayout(Context context) {
        super(context);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
