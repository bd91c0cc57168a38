/*
 * Shows the noble tiers as tabbed pages. onCreate styles the header, wires the right icon to the
 * FAQ screen and the left icon to finish, then requests the tier list from ConfigApi. On code 200
 * it builds one NobleBadgeHelper page per tier, passing a 1-based level, the tier name and its
 * logo URL. The tab titles come from the same names. A VIP user is then moved to their own tier's
 * page, and any other reply code shows the server message as a tip.
 */
package com.live.fox.ui.mine.activity.noble;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.VipInfo;
import com.live.fox.ui.mine.activity.NobleFAQActivity;
import com.live.fox.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import api.client.ConfigApi;
import app.state.AppConstants;
import app.user.UserManager;

public class NobleActivity extends BaseActivity {
    /**
     * Pages in tier order, filled only inside the request callback. The adapter reads this list
     * for both count and items, so index i here matches titles[i].
     */
    private final List<NobleBadgeHelper> fragments = new ArrayList<>();
    /**
     * Holds the last tier list received with code 200 and stays null until then.
     */
    List<VipInfo> vipList;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void onBackClicked(View view) {
        finish();
    }

    public static void start(Activity context) {
        // Sets the shared AppConstants flag before the screen launches, so code that reads the
        // flag sees it set by the time this activity starts.
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, NobleActivity.class));
    }

    @Override
    public String getRequestTag() {
        // Returns the same string that is passed as the tag to getVipList below, tying the request
        // to this screen.
        return "NobleActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setupStatusBar(this);
        setContentView(R.layout.activity_noble);
        // Pads the toolbar by the status bar height so the header sits below the status bar.
        setTopPaddingStatusBarHeight(findViewById(R.id.toolbar));
        ImageView rightView = findViewById(R.id.title_iv_head_right);
        // Hides the text back button; the white-tinted image at title_iv_head_left takes its place
        // below.
        findViewById(R.id.tv_head_left).setVisibility(View.GONE);
        rightView.setImageResource(R.drawable.ic_vip_helper);
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(v -> NobleFAQActivity.start(getContext()));
        tabLayout = findViewById(R.id.tabLayout);
        TextView titleTextView = findViewById(R.id.tv_head_title);
        titleTextView.setText(getString(R.string.noble));

        titleTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        ImageView leftView = findViewById(R.id.title_iv_head_left);
        leftView.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.white)));
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(this::onBackClicked);

        // The callback runs after onCreate returns, and the pager view is looked up only on
        // success.
        ConfigApi.getInstance().getVipList("NobleActivity", new HttpCallback<List<VipInfo>>() {
            @Override
            public void onResult(int code, String msg, List<VipInfo> vipList) {
                if (code == 200) {
                    NobleActivity.this.vipList = vipList;
                    // The adapter's getPageTitle captures titles, so the array must be fully
                    // filled before setAdapter runs.
                    String[] titles = new String[vipList.size()];
                    viewPager = findViewById(R.id.vp);

                    for (int i = 0; i < vipList.size(); i++) {
                        titles[i] = vipList.get(i).getName();
                        // Levels are 1-based: the first tier (i = 0) gets level 1.
                        NobleBadgeHelper fragment = NobleBadgeHelper.newInstance(i + 1, titles[i], vipList.get(i).getLogoUrl());
                        fragments.add(fragment);
                    }
                    // Keeps up to five pages on each side of the current one attached, so
                    // switching among nearby tiers does not rebuild their fragments.
                    viewPager.setOffscreenPageLimit(5);
                    // getItem hands back the prebuilt pages rather than creating new ones.
                    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public int getCount() {
                            return fragments.size();
                        }

                        @Override
                        public Fragment getItem(int position) {
                            return fragments.get(position);
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            return titles[position];
                        }
                    });
                    // Must follow setAdapter so the tab row is built from the adapter's page
                    // titles.
                    tabLayout.setupWithViewPager(viewPager);
                    // 如果已经是VIP，跳转到对应等级
                    if (UserManager.getInstance().getUser().isVip()) {
                        int currentVipLevel = UserManager.getInstance().getUser().getLevelId();
                        // Level ids map to pages by subtracting one, matching the i + 1 given to
                        // each page. For example, level 3 opens page index 2, the third tab. A
                        // level of 0 or less leaves the first page showing.
                        if (currentVipLevel > 0) {
                            viewPager.setCurrentItem(currentVipLevel - 1);
                        }
                    }
                } else {
                    // A reply other than 200 leaves the pager without an adapter and only shows
                    // msg.
                    NobleActivity.this.showTip(false, msg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
