/*
 * Shows the host's wish records for today and the six days before it, as tabs over a ViewPager.
 * addDateTabs adds one tab for each day and builds a WishTime for that day holding a yyyyMMdd key,
 * a position and a label, in the same order as the tabs. The list is passed to WishPagerAdapter,
 * which supplies the pages. onCreateView inflates the layout first because initView looks up views
 * in rootView.
 */
package anchor.wish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.data.entity.WishTime;
import com.live.fox.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import pager.WishPagerAdapter;

public class AnchorWishRecordFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    WishPagerAdapter pagerAdapter;

    public AnchorWishRecordFragment() {
    }

    @Override
    public String getRequestTag() {
        return "AnchorwishRecordFragment";
    }

    public static AnchorWishRecordFragment newInstance() {
        AnchorWishRecordFragment fragment = new AnchorWishRecordFragment();
        return fragment;
    }

    private void initView() {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        bindViewPager();
    }

    /**
     * The tabs are linked to the pager first, and the tabs and the page adapter are added
     * afterwards.
     */
    public void bindViewPager() {
        tabLayout.setupWithViewPager(viewPager);
        addDateTabs();
    }

    /**
     * Today's tab is labelled with the erban string, and the earlier days are labelled in M.d
     * form, from one to six days ago. Tab i and list entry i describe the same day, so their order
     * must stay the same.
     */
    private void addDateTabs() {
        List<WishTime> list = new ArrayList<>();
        WishTime erban = new WishTime();
        erban.setTime(DateUtils.formatNow("yyyyMMdd"));
        erban.setPos(0);
        erban.setShowTime(getString(R.string.erban));
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getString(R.string.erban));
        tabLayout.addTab(tab2);
        list.add(erban);
        WishTime day1 = new WishTime();
        day1.setTime(DateUtils.formatDaysAgo("yyyyMMdd", 1));
        day1.setPos(1);
        day1.setShowTime(DateUtils.formatDaysAgo("M.d", 1));
        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setText(DateUtils.formatDaysAgo("M.d", 1));
        tabLayout.addTab(tab3);
        list.add(day1);
        WishTime day2 = new WishTime();
        day2.setTime(DateUtils.formatDaysAgo("yyyyMMdd", 2));
        day2.setPos(2);
        day2.setShowTime(DateUtils.formatDaysAgo("M.d", 2));
        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setText(DateUtils.formatDaysAgo("M.d", 2));
        tabLayout.addTab(tab4);
        list.add(day2);
        WishTime day3 = new WishTime();
        day3.setTime(DateUtils.formatDaysAgo("yyyyMMdd", 3));
        day3.setPos(3);
        day3.setShowTime(DateUtils.formatDaysAgo("M.d", 3));
        TabLayout.Tab tab5 = tabLayout.newTab();
        tab5.setText(DateUtils.formatDaysAgo("M.d", 3));
        tabLayout.addTab(tab5);
        list.add(day3);
        WishTime day4 = new WishTime();
        day4.setTime(DateUtils.formatDaysAgo("yyyyMMdd", 4));
        day4.setPos(3);
        day4.setShowTime(DateUtils.formatDaysAgo("M.d", 4));
        TabLayout.Tab tab6 = tabLayout.newTab();
        tab6.setText(DateUtils.formatDaysAgo("M.d", 4));
        tabLayout.addTab(tab6);
        list.add(day4);
        WishTime day5 = new WishTime();
        day5.setTime(DateUtils.formatDaysAgo("yyyyMMdd", 5));
        day5.setPos(5);
        day5.setShowTime(DateUtils.formatDaysAgo("M.d", 5));
        TabLayout.Tab tab7 = tabLayout.newTab();
        tab7.setText(DateUtils.formatDaysAgo("M.d", 5));
        tabLayout.addTab(tab7);
        list.add(day5);
        WishTime day6 = new WishTime();
        day6.setTime(DateUtils.formatDaysAgo("yyyyMMdd", 6));
        day6.setShowTime(DateUtils.formatDaysAgo("M.d", 6));
        day6.setPos(6);
        TabLayout.Tab tab8 = tabLayout.newTab();
        tab8.setText(DateUtils.formatDaysAgo("M.d", 6));
        tabLayout.addTab(tab8);
        list.add(day6);
        // The child fragment manager is used so that the record pages belong to this fragment.
        pagerAdapter = new WishPagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_anchor_wish_record_frag, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
