package com.welbetor.usedcars.widget.bottomtablayout;

/**
 * Tab callbacks of BaseBottomTabLayout: onTabSelect for a newly selected tab (taps, setCurrentTab
 * and state restore), onTabReselect for a tap on the tab already selected.
 */
public interface OnBottomTabSelectListener {
    void onTabSelect(int position);

    default void onTabReselect(int position) {
    }
}
