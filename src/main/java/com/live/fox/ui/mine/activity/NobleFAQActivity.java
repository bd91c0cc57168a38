/*
 * Shows a fixed FAQ page. onCreate sets the status bar style and the layout, then initView styles
 * the toolbar with a white title and a white-tinted back icon. The back icon's click listener gets
 * the activity, and finishPage just finishes it.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.StatusBarUtils;

public class NobleFAQActivity extends BaseActivity {

    /**
     * Static bridge to the private finishPage so that other code can close a given page. The view
     * argument is passed along but never used.
     */
    public static void onBackClick(NobleFAQActivity nobleFAQActivity, View view) {
        nobleFAQActivity.finishPage(view);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NobleFAQActivity.class);
        context.startActivity(intent);
    }



    @Override
    public String getRequestTag() {
        return "NobleFAQActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.apply(this);
        setContentView(R.layout.activity_guizu_faq);

        initView();
    }

    private void initView() {
        // Adds the status bar height as top padding on the toolbar so that its content sits below
        // the status bar.
        setTopPaddingStatusBarHeight(findViewById(R.id.toolbar));
        //standard title
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        tvHeadTitle.setText(getString(R.string.guizufaq));
        tvHeadTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ImageView backIcon = findViewById(R.id.title_iv_head_left);
        backIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        backIcon.setVisibility(View.VISIBLE);
        backIcon.setOnClickListener(new NobleFaqClickListener(this));
    }

    private void finishPage(View view) {
        finish();
    }
}
