/*
 * Keeps a row of dot ImageViews in step with a ViewPager. On each page selection, the selected
 * page's dot gets the second resource id and all other dots get the first. Every page event is
 * then forwarded to an optional listener set with setOnPageChangeListener. imageViews needs an
 * entry for each page index, and dotImageResIds needs at least two ids.
 */
package ui.indicator;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * @Description: 圆点指示器滑动监听
 */
public class DotIndicatorListener implements ViewPager.OnPageChangeListener {

    /**
     * Null until setOnPageChangeListener is called; each callback checks it before forwarding.
     */
    private ViewPager.OnPageChangeListener listener;
    private ArrayList<ImageView> imageViews;
    private int[] dotImageResIds;

    public DotIndicatorListener(ArrayList<ImageView> imageViews,
                                int[] dotImageResIds) {
        this.imageViews = imageViews;
        this.dotImageResIds = dotImageResIds;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (listener != null) {
            listener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (listener != null) {
            listener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int arg0) {

        for (int i = 0; i < imageViews.size(); i++) {
            // For example, with three dots and page 1 selected, dot 1 shows dotImageResIds[1],
            // while dots 0 and 2 show dotImageResIds[0].
            imageViews.get(arg0).setImageResource(dotImageResIds[1]);

            if (arg0 != i) {
                imageViews.get(i).setImageResource(dotImageResIds[0]);
            }
        }

        // Forwarded only after the dots are updated, so the outside listener sees the new state.
        if (listener != null) {
            listener.onPageSelected(arg0);
        }
    }

    //设置 滑动监听
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

}
