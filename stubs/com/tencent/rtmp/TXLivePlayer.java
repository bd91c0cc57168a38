// Stand-in for Tencent's live player (com.tencent.rtmp.TXLivePlayer), not served and native: no video
// is decoded or drawn. startPlay reports PLAY_EVT_PLAY_BEGIN to the listener on the main thread, so the
// room's own code runs on; stopPlay/resume switch the playing state.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private TXCloudVideoView view;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    /** Returns 0 when play starts, -1 for an empty url, as the SDK does. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) return -1;
        playing = true;
        // Only PLAY_EVT_PLAY_BEGIN is ever sent, while the real player also reports loading,
        // progress and end events. A stopPlay before this runs suppresses it.
        main.post(() -> {
            ITXLivePlayListener l = listener;
            if (!playing || l == null) return;
            Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_MSG, "play begin");
            l.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void resume() {
        playing = true;
    }
}
