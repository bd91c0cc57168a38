/*
 * Builds one WishRecordDialog per day and titles each page with the day's show time.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.fox.data.entity.WishTime;

import java.util.List;

import anchor.wish.WishRecordDialog;

/** One page of wish records a day, titled with the day. */
public class WishPagerAdapter extends FragmentPagerAdapter {
    private final List<WishTime> days;

    public WishPagerAdapter(FragmentManager fm, List<WishTime> days) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held by reference, so a change to it needs notifyDataSetChanged before it
        // shows.
        this.days = days;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only the current page reaches the resumed state, and each day's fragment is created once
        // per pager and then reused.
        return WishRecordDialog.newInstance(days.get(position));
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return days.get(position).getShowTime();
    }
}
