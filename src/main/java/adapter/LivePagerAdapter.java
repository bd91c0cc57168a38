/*
 * Makes one TypeLiveListFragment per live column, built from the column's name, and uses that same
 * name as the tab title; only the page on screen is resumed.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.fox.data.entity.LiveColumn;

import java.util.List;

import livelist.TypeLiveListFragment;

/**
 * The live list's pages: one list of live anchors for each live tag (LiveColumn).
 */
public class LivePagerAdapter extends FragmentPagerAdapter {
    private final List<LiveColumn> columns;

    public LivePagerAdapter(FragmentManager fm, List<LiveColumn> columns) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.columns = columns;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // each call builds a fresh fragment.
        return TypeLiveListFragment.newInstance(columns.get(position).getName());
    }

    @Override
    public int getCount() {
        return columns.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns.get(position).getName();
    }
}
