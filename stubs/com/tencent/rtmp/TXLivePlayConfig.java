// Stand-in for Tencent's live player config (com.tencent.rtmp.TXLivePlayConfig): the cache settings are kept.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    private boolean autoAdjustCacheTime;
    private float minAutoAdjustCacheTime;
    private float maxAutoAdjustCacheTime;

    public void setAutoAdjustCacheTime(boolean enabled) {
        autoAdjustCacheTime = enabled;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }
}
