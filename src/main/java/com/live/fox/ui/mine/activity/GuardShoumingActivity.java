/*
 * Shows a guard explanation screen built from a layout and a title bar, and hides the soft
 * keyboard when a press lands outside the focused EditText. start() launches it with no extras.
 * onCreate() sets the layout, reads the Intent, then styles the status bar and title.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.StatusBarUtils;

import app.state.AppConstants;

/**
 * Screen with no data loading and no click handling of its own.
 */
public class GuardShoumingActivity extends BaseHeadActivity {


    /**
     * Sets the global flag before launching, as the other screens do.
     */
    public static void start(Context context) {
        AppConstants.isReconnecting = true;

        Intent intent = new Intent(context, GuardShoumingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "GuardShoumingActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.guard_shuoming_activity);
        handleIntent(getIntent());
        setupTitleBar();
    }

    /**
     * Reads the "name" extra without keeping the value, and does nothing for a null Intent.
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            intent.getStringExtra("name");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = getCurrentFocus();
            // The focused view may be null; isTouchOutsideEditText() returns false then, so
            // hideSoftInputFromWindow() is never reached with a null view.
            if (isTouchOutsideEditText(focusedView, event)) {
                // 点击的是非EditText区域，收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Compares the touch point with the view's box in window coordinates and returns false when
     * the focus is not an EditText. The bounds are strict, so the edge counts as outside: an
     * EditText at left 100 with width 200 treats x=150 as inside and x=100 as outside.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Transparent status bar with light mode off, then the explanation title with padding.
     */
    public void setupTitleBar() {
        // 设置状态栏透明
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.shouhushuoming), true);


    }

    @Override
    public void onClick(View v) {

    }

}
