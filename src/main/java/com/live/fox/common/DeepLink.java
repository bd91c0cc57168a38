/*
 * Activity that only sets the deep-link layout, with the request tag "DeepLink". Its constructor
 * creates a Handler but keeps no reference to it.
 */
package com.live.fox.common;

import android.os.Bundle;
import android.os.Handler;

import com.live.fox.R;

public class DeepLink extends BaseActivity {
    public DeepLink() {
        new Handler();
    }

    @Override
    public String getRequestTag() {
        return "DeepLink";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);
    }
}
