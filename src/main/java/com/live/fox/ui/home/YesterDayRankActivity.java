/*
 * Shows a rank screen with a back button. onCreate sets the layout, then initView reads the
 * "childrenDTO" extra, makes the back icon finish the activity, styles the status bar and pads the
 * toolbar.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.view.View;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.utils.StatusBarUtils;

public class YesterDayRankActivity extends BaseActivity {

    @Override
    public String getRequestTag() {
        return "YesterDayRankActivity";
    }

    public void initView() {
        // A missing extra yields null; an extra of another type makes the cast throw
        // ClassCastException.
        RankConfigBean.ChildrenDTO childrenDTO= (RankConfigBean.ChildrenDTO) getIntent().getSerializableExtra("childrenDTO");

        findViewById(R.id.title_iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        StatusBarUtils.applyStatusBar(this);
        StatusBarUtils.setStatusBarMode(this, true);

        // Top padding equal to the status bar height keeps the toolbar's content out of the status
        // bar area.
        setTopPaddingStatusBarHeight(findViewById(R.id.toolbar));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yesterday_rank);
        initView();
    }
}
