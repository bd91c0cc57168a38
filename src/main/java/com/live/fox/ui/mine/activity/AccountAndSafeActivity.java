/*
 * Account and security screen whose one clickable row opens PhoneVertifyActivity and closes this
 * screen. start launches it with no extras, while startWithFlag also puts a boolean "from_key"
 * extra into the intent.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.StatusBarUtils;

public class AccountAndSafeActivity extends BaseHeadActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountAndSafeActivity.class);
        context.startActivity(intent);
    }

    public static void startWithFlag(Context context,boolean backToMainPage){
        Intent intent = new Intent(context, AccountAndSafeActivity.class);
        intent.putExtra("from_key",backToMainPage);
        context.startActivity(intent);
    }

    private void initView() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.accountandsafe),true);

        findViewById(R.id.mLinbind).setOnClickListener(this);
    }

    @Override
    public String getRequestTag() {
        return AccountAndSafeActivity.class.getSimpleName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinbind:
                PhoneVertifyActivity.start(getContext());
                // finish() runs right after the next screen is started, so this one is not left
                // beneath it in the back stack.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accountandsafe_activity);
        initView();
    }
}
