/*
 * Builds one ContributeRankFragment2 per tab from the tab's type and the anchor id, and uses the
 * tab's name as the page title.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.fox.data.entity.ContributeTabBean;
import com.live.fox.ui.home.ContributeRankFragment2;

import java.util.List;

/**
 * An anchor's PK contribution ranks, one page a period tab (day, week, month, all time).
 */
public class ContributePagerAdapter extends FragmentPagerAdapter {
    private final List<ContributeTabBean> tabs;
    private final String anchorId;

    public ContributePagerAdapter(FragmentManager fm, List<ContributeTabBean> tabs, String anchorId) {
        // Only the visible page is resumed; the other pages stay in the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.anchorId = anchorId;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager has no fragment for this position yet, so each page is built
        // once.
        return ContributeRankFragment2.newInstance(tabs.get(position).getType(), anchorId);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }
}
