/*
 * Lets a PagerAdapter serve views that were built beforehand. Each page view is added to the pager
 * when it is shown and removed when it is dropped, and the view itself serves as the page's key
 * object.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages that are ready-made views (the gift grids), with optional titles. */
public class GiftPagerAdapter extends PagerAdapter {
    private final List<? extends View> pages;
    private final List<String> titles;

    public GiftPagerAdapter(List<? extends View> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so a page matches only its own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // A view can have only one parent, so a page view must not be inside another container
        // when the pager adds it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null titles mean no page has a title; otherwise the list needs an entry for every page.
        return titles == null ? null : titles.get(position);
    }
}
