/*
 * Base activity that places a shared toolbar header above each subclass layout. setContentView
 * inflates the header frame, adds the subclass layout into its container and then binds the header
 * views. The title, right-side and toolbar setters therefore work only after setContentView has
 * run. The left icon runs an optional BackListener and finishes the page, and the service area
 * sends its clicks to onClick for subclasses to handle.
 */
package com.live.fox.common;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.live.fox.R;
import com.live.fox.utils.StatusBarUtils;

import app.state.AppConstants;

public abstract class BaseHeadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound in initHeadViews; the public views let callers change the toolbar and right side
     * directly.
     */
    public Toolbar toolbar;
    TextView titleView;
    ImageView titleIconView;
    TextView leftTextView;
    ImageView leftIconView;
    public ImageView rightIconView;
    public TextView rightTextView;
    LinearLayout serviceLayout;
    /**
     * Optional hook run just before the page finishes from the header back icon.
     */
    BackListener backListener;

    private void initHeadViews() {
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.leftIconView = (ImageView) this.findViewById(R.id.title_iv_head_left);
        this.leftTextView = (TextView) this.findViewById(R.id.tv_head_left);
        this.titleView = (TextView) this.findViewById(R.id.tv_head_title);
        this.titleIconView = (ImageView) this.findViewById(R.id.iv_head_title);
        this.rightIconView = (ImageView) this.findViewById(R.id.title_iv_head_right);
        this.rightTextView = (TextView) this.findViewById(R.id.tv_head_right);
        this.serviceLayout = (LinearLayout) this.findViewById(R.id.mLinService);
        // The toolbar becomes the action bar only when the theme does not already provide one.
        if (this.getSupportActionBar() == null) {
            this.setSupportActionBar(this.toolbar);
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.head_back_sel);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        this.setBackClickListener();
    }

    private void onBackClick(View v) {
        // Unlike onBackPressed, this path finishes without the restart check of finishWithRestart,
        // but still sets isReconnecting so the following onStop keeps the float view.
        AppConstants.isReconnecting = true;
        if (this.backListener != null) {
            this.backListener.onBack();
        }

        this.finish();
    }

    /**
     * Static entry so other classes in this package can trigger the same back handling.
     */
    static void invokeBackClick(BaseHeadActivity activity, View v) {
        activity.onBackClick(v);
    }

    public ImageView getRightIconView() {
        return this.rightIconView;
    }

    public TextView getRightTextView() {
        return this.rightTextView;
    }

    public TextView getTitleView() {
        return this.titleView;
    }

    public void setBackClickListener() {
        this.leftIconView.setOnClickListener(v -> onBackClick(v));
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setToolbarBackground(int color) {
        // The argument goes to setBackgroundResource, so it must be a resource id rather than a
        // color value.
        this.toolbar.setBackgroundResource(color);
    }

    /**
     * Empty here; subclasses override it to handle clicks on the service area registered by
     * setServiceVisibility.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout is inflated with attachToRoot false and then added to the header
        // frame's container, so it keeps its own layout params.
        super.setContentView(R.layout.head_line_include);
        LinearLayout mLinBaseRootView = (LinearLayout) this.findViewById(R.id.container);
        mLinBaseRootView.addView(this.getLayoutInflater().inflate(layoutResID, mLinBaseRootView, false));
        // Must follow the inflation so the header ids exist when they are looked up.
        this.initHeadViews();
    }

    public void setTitle(String title) {
        this.titleView.setVisibility(View.VISIBLE);
        // The title icon is shown together with the text.
        this.titleIconView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
    }

    public void setTitleWithRightText(String title, String rightText, boolean needPadding) {
        this.setTitle(title);
        this.setRightText(rightText);
        // needPadding moves the toolbar below the status bar; as the toolbar height grows on each
        // such call, passing true twice grows it twice.
        if (needPadding) {
            this.setTopPaddingStatusBarHeight(this.toolbar);
        }
    }

    public void setTitleWithPadding(String title, boolean needPadding) {
        this.setTitle(title);
        if (needPadding) {
            this.setTopPaddingStatusBarHeight(this.toolbar);
        }

    }

    public void setToolbarElevation(float elevation) {
        this.toolbar.setElevation(elevation);
    }

    public void setRightIcon(int resId) {
        this.rightIconView.setVisibility(View.VISIBLE);
        this.rightIconView.setImageResource(resId);
    }

    public void setRightText(String text) {
        this.rightTextView.setVisibility(View.VISIBLE);
        this.rightTextView.setText(text);
    }

    public void setRightTextColor(String color) {
        this.rightTextView.setVisibility(View.VISIBLE);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for text it cannot parse.
        this.rightTextView.setTextColor(Color.parseColor(color));
    }

    public void setServiceVisibility(int visibility) {
        this.serviceLayout.setVisibility(visibility);
        this.serviceLayout.setOnClickListener(this);
    }

    @Override
    public void setTopPaddingStatusBarHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height += StatusBarUtils.getStatusBarHeight();
        view.setLayoutParams(params);
        view.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * Callback for the header back icon, invoked before finish.
     */
    public interface BackListener {
        void onBack();
    }
}
