/*
 * Hosts ContributeFragment2 in the content frame and passes it the "anchorId" intent extra, after
 * applying the status bar style.
 */
package com.live.fox.ui.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.StatusBarUtils;

public class ContributeRankActivity extends BaseActivity {

    String anchorId;

    @Override
    public String getRequestTag() {
        return "ContributeRankActivity";
    }

    public void initView() {
        anchorId = getIntent().getStringExtra("anchorId");
        StatusBarUtils.applyStatusBar(this);
        StatusBarUtils.setStatusBarMode(this, true);

        // Adding only when the frame is empty stops a second copy from stacking on a fragment the
        // manager has already restored after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.mFlContent) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.mFlContent, ContributeFragment2.newInstance(anchorId));
            fragmentTransaction.commit();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribute);
        initView();
    }
}
