package com.welbetor.usedcars.widget.bottomtablayout;

import com.welbetor.usedcars.R;

/**
 * Tabs of the main screen, indexed together: 0 is the collection tab, 1 the mine tab. The names
 * are plain strings because BaseBottomTabLayout reads them before any Context is at hand.
 */
public class TabData {
    public static final String[] ITEM_TAB_NAMES = {"收藏", "我的"};

    public static final int[] ICON_SELECTION = {R.drawable.tab_collect_selected, R.drawable.tab_mine_selected};

    public static final int[] ICON_UN_SELECTION = {R.drawable.tab_collect_unselected, R.drawable.tab_mine_unselected};
}
