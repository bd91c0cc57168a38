/*
 * Shows the app version and two contact rows. Tapping a row copies that row's displayed text to
 * the clipboard and shows a tip. initView fills the texts and registers this activity as the click
 * listener for both rows, and onClick reads whatever text the row shows at tap time.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.AppInfoUtils;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;

public class AboutUsActivity extends BaseHeadActivity {
    private TextView officialEmailText,officialHttpText,versionText;

    private void initView() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.about), true);
        versionText =  findViewById(R.id.tv_version);
        officialHttpText =  findViewById(R.id.tv_officialhttp);
        officialEmailText =  findViewById(R.id.tv_officialemail);
        // Both contact texts start as "-", and onClick copies whatever these views hold when
        // tapped.
        officialHttpText.setText("-");
        officialEmailText.setText("-");
        // The version name from AppInfoUtils is inserted into the currentBan format string.
        versionText.setText(String.format(getString(R.string.currentBan), AppInfoUtils.getVersionName()));
        findViewById(R.id.layout_officialhttp).setOnClickListener(this);
        findViewById(R.id.layout_officialemail).setOnClickListener(this);
    }

    @Override
    public String getRequestTag() {
        return AboutUsActivity.class.getSimpleName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_officialhttp:
                // The trimmed text is copied only when StringUtils.isEmpty reports it as
                // non-empty, and the tip appears only in that case.
                String httpString = officialHttpText.getText().toString().trim();
                if (!StringUtils.isEmpty(httpString)) {
                    ClipboardUtils.copyToClipboard(httpString);
                    showTip(true, getString(R.string.officialWebsiteCutting));
                }
                break;
            case R.id.layout_officialemail:
                String emailString = officialEmailText.getText().toString().trim();
                if (!StringUtils.isEmpty(emailString)) {
                    ClipboardUtils.copyToClipboard(emailString);
                    showTip(true, getString(R.string.officialyouxianCutting));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_activity);
        initView();
    }
}
