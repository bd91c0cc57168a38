/*
 * Holds fragments and their titles in two lists kept side by side. addFragment appends one pair
 * and setPages swaps both lists whole. Each change notifies the pager so that it re-reads the
 * count.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of a ViewPager, one fragment and one tab title each. */
public class TabPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments = new ArrayList<>();
    /**
     * Kept in the same order as fragments; its size is not checked against theirs.
     */
    private final List<CharSequence> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        // The pages load when they are shown through setUserVisibleHint (AttentionFragment,
        // LiveListFragment), which only this behaviour calls.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragment(T fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /** Replaces all pages; titles are matched to fragments by position. */
    public void setPages(List<? extends T> pages, List<? extends CharSequence> pageTitles) {
        fragments.clear();
        titles.clear();
        fragments.addAll(pages);
        // If pageTitles is shorter than pages, getPageTitle returns null for the missing titles.
        titles.addAll(pageTitles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 fragments and 2 titles, page 2 gets a null title rather than an index error.
        return position < titles.size() ? titles.get(position) : null;
    }
}
