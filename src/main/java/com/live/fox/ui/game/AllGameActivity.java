/*
 * Shows the game tab fragment as a full screen; start opens the screen and onCreate adds the
 * fragment once, with a flag argument.
 */
package com.live.fox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;

import game.GameFragment;

/**
 * All the games on their own screen: the game tab (GameFragment) opened from a room's game list,
 * with its close button finishing this screen.
 */
public class AllGameActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllGameActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "AllGameActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_game);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            GameFragment fragment = GameFragment.newInstance();
            Bundle args = new Bundle();
            // Bundle keys are looked up by exact string, spaces included.
            args.putBoolean("single activity all game", true);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.mFlContent, fragment).commit();
        }
    }
}
