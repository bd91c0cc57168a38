/*
 * Plays one stream URL with the Tencent live player. start2 puts the URL and title into the
 * intent. onCreate sets the layout and calls initView, which reads both extras, binds the video
 * and loading views and calls initPlayer. initPlayer configures the player, attaches a listener
 * that toggles the loading animation, and starts playback. stopPlayer stops the player and
 * detaches its view and listener; the back action and onDestroy both call it.
 */
package com.live.fox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.state.AppConstants;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.UrlUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PrewViewVideoActivity extends BaseHeadActivity {

    private TXLivePlayer player;
    private String contentUrl, title;
    private TXLivePlayConfig mPlayConfig;
    private TXCloudVideoView cloudVideoView;
    private ImageView loadingView2;
    /**
     * The URL type that UrlUtils derives from contentUrl; it is passed to startPlay and checked
     * again on progress events.
     */
    private int playType;

    private void stopPlayer() {
        if (player != null) {
            player.stopPlay(false);
            // Detaching the view and listener after stopping keeps later callbacks from reaching
            // the loading view helpers.
            player.setPlayerView(null);
            player.setPlayListener(null);
        }
    }

    private void initView() {
        contentUrl = getIntent().getStringExtra("contentUrl");
        title = getIntent().getStringExtra("title");
        StatusBarUtils.applyStatusBar(this);
        StatusBarUtils.setStatusBarMode(this, false);
        setTitleWithPadding(title, true);
        cloudVideoView = findViewById(R.id.mCloudVideoViewZhibo);
        loadingView2 = findViewById(R.id.loading);
        setBackListener(new BackListener() {
            @Override
            public void onBack() {
                stopPlayer();
            }
        });
        initPlayer();
    }

    private void initPlayer() {
        player = new TXLivePlayer(getContext());
        mPlayConfig = new TXLivePlayConfig();
        // Setting the minimum and maximum to the same 1 second pins the auto-adjusted cache time
        // at 1 second.
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1f);
        mPlayConfig.setMaxAutoAdjustCacheTime(1f);
        player.enableHardwareDecode(false);
        player.setRenderRotation(0);
        // 画面渲染模式，充满全屏
        player.setRenderMode(0);
        player.setConfig(mPlayConfig);
        player.setPlayerView(cloudVideoView);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(final int event, Bundle bundle) {
                LogUtils.logInfo("视频播放状态监听 onPlayEvent" + event + ", " + bundle.getString(TXLiveConstants.EVT_MSG));
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        hideLoading();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        // resume the shared player if it is paused and this stream is not of play type 0 or 1
                        if (!AppConstants.livePlayer.isPlaying() && playType != 0 && playType != 1) {
                            AppConstants.livePlayer.resume();
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        // On the end event this player's resume is called instead of leaving
                        // playback stopped.
                        player.resume();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                        showLoading2();
                        break;
                    // These events, together with the numeric codes below, are only logged.
                    case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                    case TXLiveConstants.PLAY_EVT_GET_MESSAGE:
                    case 2105:
                    case 2106:
                    case 2107:
                        LogUtils.logDebug("onPlayEvent: do something or not");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(final Bundle status) {
            }
        });
        // playType must be set before startPlay, which both uses it and begins the events that
        // read it.
        playType = UrlUtils.getPlayUrlType(contentUrl);
        // The loading view is shown before playback starts and stays until PLAY_EVT_PLAY_BEGIN
        // calls hideLoading.
        showLoading2();
        int result = player.startPlay(contentUrl, playType);
        // startPlay's return code is only logged, and no failure path follows from it.
        LogUtils.logInfo("mTXLivePlayer", result);
    }

    /**
     * The loading ImageView's drawable must be an AnimationDrawable, or the cast below throws
     * ClassCastException; the same holds in hideLoading.
     */
    private void showLoading2() {
        if (loadingView2 != null) {
            loadingView2.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingView2.getDrawable()).start();
        }
    }

    public void hideLoading() {
        if (loadingView2 != null) {
            loadingView2.setVisibility(View.GONE);
            ((AnimationDrawable) loadingView2.getDrawable()).stop();
        }
    }

    public static void start2(Context context, String contentUrl, String title) {
        Intent intent = new Intent(context, PrewViewVideoActivity.class);
        intent.putExtra("contentUrl", contentUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "PrewViewVideoActivity";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_preview_video);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here releases the player however the activity ends, not only through the back
        // action.
        stopPlayer();
    }
}
