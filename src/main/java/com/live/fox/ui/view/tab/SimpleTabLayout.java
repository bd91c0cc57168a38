/*
 * A TabLayout fed by a ViewPager's page titles, with a helper that fixes every tab to one width
 * and sets the indicator height.
 */
package com.live.fox.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The tab strip above a ViewPager: one tab per page title, the current page underlined. */
public class SimpleTabLayout extends TabLayout {

    public SimpleTabLayout(Context context) {
        super(context);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // The library builds one tab per page title and keeps the selected tab in step with the
        // pager.
        setupWithViewPager(viewPager);
    }

    /** Every tab tabWidth pixels wide, under an indicator indicatorHeightDp high. */
    public void setTabWidth(int tabWidth, int indicatorHeightDp) {
        // Scrollable mode keeps the fixed widths instead of stretching the tabs to fill the strip.
        setTabMode(MODE_SCROLLABLE);
        // Child 0 is the strip that holds the tab views, so only tabs that already exist are
        // resized; call this after setViewPager.
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setMinimumWidth(tabWidth);
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            params.width = tabWidth;
            tab.setLayoutParams(params);
        }
        // Dp is turned into pixels by the density and truncated: 3 dp at density 2.75 is 8.25, so
        // the indicator is 8 pixels high.
        setSelectedTabIndicatorHeight((int) (indicatorHeightDp * getResources().getDisplayMetrics().density));
    }
}
