/*
 * Activity that shows the anchorlive_activity layout when created and gives its base class a fixed
 * request tag; showMessage does nothing.
 */
package com.live.fox;

import android.os.Bundle;

import com.live.fox.common.BaseActivity;

public class AnchorLiveActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anchorlive_activity);

    }

    public void showMessage(String message) {
    }

    @Override
    public String getRequestTag() {
        return "AnchorLiveActivity";
    }
}
