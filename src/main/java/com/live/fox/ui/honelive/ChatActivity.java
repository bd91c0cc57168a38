/*
 * Hosts the letter dialog and finishes once that dialog is destroyed. start passes the other user
 * as a serializable extra. onCreate registers the close watcher before it shows the dialog, and
 * shows it on first creation only.
 */
package com.live.fox.ui.honelive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.User;

import app.dialog.LetterDialogFragment;

/**
 * The private-letter conversation with another user: the letter dialog (history from the letter
 * database, sending through the server) shown over this screen, which closes with it.
 */
public class ChatActivity extends BaseActivity {
    private static final String EXTRA_USER = "otherUser";

    public static void start(Context context, User otherUser) {
        Intent intent = new Intent(context, ChatActivity.class).putExtra(EXTRA_USER, otherUser);
        // A non-activity context needs a new task to start an activity.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "ChatActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // A rotation destroys and recreates the dialog, so only a destroy outside a
                // configuration change closes the screen. The false argument watches only this
                // manager's own fragments, not nested ones.
                if (f instanceof LetterDialogFragment && !isChangingConfigurations()) finish();
            }
        }, false);
        // After recreation the manager restores the dialog itself, and showing it again would add
        // a second one.
        if (savedInstanceState == null) {
            User otherUser = (User) getIntent().getSerializableExtra(EXTRA_USER);
            LetterDialogFragment.newInstance(otherUser).show(getSupportFragmentManager(), "letter");
        }
    }
}
