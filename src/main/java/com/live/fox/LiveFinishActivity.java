/*
 * Activity that shows the livefinish_activity layout when created and gives its base class a fixed
 * request tag.
 */
package com.live.fox;

import android.os.Bundle;

import com.live.fox.common.BaseActivity;

public class LiveFinishActivity  extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livefinish_activity);
    }

    @Override
    public String getRequestTag() {
        return "LiveFinishActivity";
    }
}
