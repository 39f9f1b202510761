// Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout2 (library not served by Maven Central); hands on to material's TabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import java.util.List;

/** A strip of titled tabs bound to a ViewPager2: a tapped tab shows its page, a shown page selects its tab. */
public class SlidingTabLayout2 extends TabLayout {
    private ViewPager2 viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
                if (listener != null) listener.onTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (listener != null) listener.onTabReselect(tab.getPosition());
            }
        });
    }

    /** One tab per title, bound to the pager's pages in order. */
    public void setViewPager(ViewPager2 pager, List<String> titles) {
        viewPager = pager;
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title), false);
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && !tab.isSelected()) tab.select();
            }
        });
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) current.select();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
