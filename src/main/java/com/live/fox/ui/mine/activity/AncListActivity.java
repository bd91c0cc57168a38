/*
 * Two-tab screen for one user id, showing an anchor list and a live record list built for that id
 * in a ViewPager linked to a SimpleTabLayout. start passes the id as the "uid" extra, and onCreate
 * reads it into userId before initView creates the fragments. Touches outside a focused EditText
 * hide the soft keyboard.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import app.liverecord.AnchorListFragment;
import app.liverecord.LiveRecordFragment;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SimpleTabLayout;
import com.live.fox.utils.StatusBarUtils;

import adapter.TabPagerAdapter;

import app.state.AppConstants;

public class AncListActivity extends BaseHeadActivity {
    TabPagerAdapter<BaseFragment> pagerAdapter;
    /**
     * Index 0 holds the anchor list and index 1 the live record. The loop in initView pairs each
     * one with the title at the same index of strings.
     */
    BaseFragment[] fragments = new BaseFragment[2];

    public static void start(Context context, long userId) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, AncListActivity.class);
        intent.putExtra("uid", userId);
        context.startActivity(intent);
    }

    /**
     * Set from the "uid" extra in onCreate, and 0 when that extra is absent.
     */
    long userId;

    private void initView() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.anchorDetails), true);

        SimpleTabLayout mTab = findViewById(R.id.tabLayout_);

        ViewPager mViewPager = findViewById(R.id.viewpager_);
        fragments[0] = AnchorListFragment.newInstance(userId);
        fragments[1] = LiveRecordFragment.newInstance(userId);
        pagerAdapter = new TabPagerAdapter<BaseFragment>(getSupportFragmentManager());
        String[] strings = new String[]{getString(R.string.anchor_list), getString(R.string.liveRecord)};
        for (int i = 0; i < fragments.length; i++) {
            pagerAdapter.addFragment(fragments[i], strings[i]);
        }
        mViewPager.setAdapter(pagerAdapter);
        mTab.setViewPager(mViewPager);
    }

    @Override
    public String getRequestTag() {
        return AncListActivity.class.getSimpleName();
    }

    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // instanceof is false for null, so when nothing has focus the method returns false without
        // a separate null check.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard only on an ACTION_DOWN outside the focused EditText. Other actions
        // skip super and go to the window, then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myanclist_activity);
        // Clearing FLAG_SECURE allows this window's content to appear in screenshots and on
        // non-secure displays.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // userId must be read here, before initView passes it to both fragments.
        if (getIntent() != null) {
            userId = getIntent().getLongExtra("uid", 0);
        }
        initView();
    }
}
