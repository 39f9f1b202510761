// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener (library not served by Maven Central).
package com.flyco.tablayout.listener;

/** Told when a tab of a SlidingTabLayout2 is selected, or selected again. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
