/*
 * Hosts a MessageTabFragment, created with newInstance(true), inside the mFlContent container
 * under a translucent status bar. The static start helper launches it.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.ui.mine.MessageTabFragment;
import com.live.fox.utils.StatusBarUtils;

import app.state.AppConstants;

public class MessageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_content);
        initView();
    }


    private void initView() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, false);
        // The fragment is added only when the container is empty. After the activity is recreated,
        // the restored fragment is reused instead of a second copy being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.mFlContent) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.mFlContent, MessageTabFragment.newInstance(true));
            transaction.commit();
        }
    }

    @Override
    public String getRequestTag() {
        return "MessageActivity";
    }

    public static void start(Context context) {
        // Sets AppConstants.isReconnecting to true before launching, as the other start helpers
        // do.
        AppConstants.isReconnecting = true ;
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }
}
