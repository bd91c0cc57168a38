/*
 * Opens a user's profile by uid from the intent and fetches that user from the server. Until the
 * fetch succeeds, user stays null and follow taps are ignored. The follow button is hidden only
 * when the logged-in user's uid equals the profile's uid. Following flips through a server call,
 * and only a successful answer changes the local state and the label.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;
import app.user.UserManager;

/**
 * A user's profile: avatar, name, id, signature, level, follows and fans, with a follow button
 * (hidden on one's own profile). Opened for a user who is live, it says so.
 */
public class UserDetailActivity extends BaseActivity {
    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_LIVE = "live";

    private long uid;
    private User user;
    private TextView followButton;

    /**
     * The plain entry point, which always marks the user as not live.
     */
    public static void start(Context context, long uid) {
        startForLive(context, uid, false);
    }

    public static void startForLive(Context context, long uid, boolean live) {
        context.startActivity(new Intent(context, UserDetailActivity.class)
                .putExtra(EXTRA_UID, uid).putExtra(EXTRA_LIVE, live));
    }

    @Override
    public String getRequestTag() {
        return "UserDetailActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // Falls back to 0 when the extra is missing, so launches should go through start or
        // startForLive.
        uid = getIntent().getLongExtra(EXTRA_UID, 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The live label is driven only by the launch flag and is not checked against the fetched
        // profile.
        findViewById(R.id.tv_living).setVisibility(getIntent().getBooleanExtra(EXTRA_LIVE, false) ? View.VISIBLE : View.GONE);
        followButton = findViewById(R.id.tv_follow);
        followButton.setOnClickListener(v -> toggleFollow());
        User me = UserManager.getInstance().getUser();
        // When no one is logged in, me is null and the button stays visible. Login is required
        // only when it is tapped.
        followButton.setVisibility(me != null && me.getUid() == uid ? View.GONE : View.VISIBLE);
        // Shows the profile on code 200 with data. Otherwise it only shows the server's message,
        // leaving user null, which keeps the follow button inert.
        ApiClient.getInstance().getUserInfo(getRequestTag(), uid, new HttpCallback<User>() {
            @Override
            public void onResult(int code, String msg, User data) {
                if (code == 200 && data != null) {
                    showUser(data);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    private void showUser(User data) {
        // Kept so toggleFollow can read and flip the current follow state.
        user = data;
        ImageLoader.loadCircle(this, data.getAvatar(), (ImageView) findViewById(R.id.iv_avatar));
        ((TextView) findViewById(R.id.tv_nickname)).setText(data.getNickname());
        ((TextView) findViewById(R.id.tv_id)).setText(getString(R.string.identity_id_colon, String.valueOf(data.getUid())));
        ((TextView) findViewById(R.id.tv_sign)).setText(data.getSignature());
        ((TextView) findViewById(R.id.tv_level)).setText("Lv." + data.getUserLevel());
        ((TextView) findViewById(R.id.tv_follows)).setText(data.getFollows() + " " + getString(R.string.myFocus));
        ((TextView) findViewById(R.id.tv_fans)).setText(data.getFans() + " " + getString(R.string.fans));
        // concerned means already followed, and attention means not yet.
        followButton.setText(data.isFollow() ? R.string.concerned : R.string.attention);
    }

    private void toggleFollow() {
        // Ignores taps before the profile has loaded, and when requireLogin returns false.
        if (user == null || !UserManager.getInstance().requireLogin(this)) return;
        // Asks the server for the opposite of the current state. For example, a followed user gets
        // a request with false.
        ApiClient.getInstance().follow(uid, !user.isFollow(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200) {
                    // The local state flips only after a 200 answer, so on failure the label keeps
                    // matching the last known server state.
                    user.setFollow(!user.isFollow());
                    followButton.setText(user.isFollow() ? R.string.concerned : R.string.attention);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }
}
