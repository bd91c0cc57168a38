/*
 * Sends the my-noble screen's requests through ApiClient's single instance, always with the same
 * tag, and reports each reply to the attached view. refreshNoble hands the noble info to the view,
 * or shows the server's message on failure. The hide update, reward claim and upgrade share
 * resultCallback. A failure shows the message and calls onRequestFailed. A successful hide change
 * only calls onHideUpdated, and any other success shows the message and reloads. Every reply that
 * arrives once the view is null is ignored.
 */
package com.live.fox.common;

import com.live.fox.data.entity.Noble;

import api.client.ApiClient;
import mvp.MyNoblePresenter;
import mvp.MyNobleView;

/**
 * Talks to the server for the my-noble screen: /member/app/noble/info, the hide flags, the
 * level's reward and buying the next level with the balance.
 */
public class MyNoblePresenterImpl extends MyNoblePresenter {

    /**
     * The view is attached here, so replies have somewhere to go from the first request on.
     */
    public MyNoblePresenterImpl(MyNobleView view) {
        attachView(view);
    }

    @Override
    public String getRequestTag() {
        return "MyNobleActivity";
    }

    @Override
    public void refreshNoble() {
        ApiClient.getInstance().getNobleInfo(getRequestTag(), new HttpCallback<Noble>() {
            @Override
            public void onResult(int code, String msg, Noble noble) {
                // The view can be detached before the reply arrives, so a late reply does nothing.
                if (view == null) return;
                if (code == 200) {
                    view.showNobleInfo(noble);
                } else {
                    view.showTip(false, msg);
                }
            }
        });
    }

    @Override
    public void updateHide(Noble noble) {
        // All three hide flags are sent together from the given Noble, so the caller sets the
        // changed flag on it first and keeps the other two as they are.
        ApiClient.getInstance().updateNobleHide(getRequestTag(), noble.getRankHide(), noble.getRoomHide(),
                noble.getChatHide(), resultCallback(true));
    }

    @Override
    public void claimReward(int levelId) {
        ApiClient.getInstance().claimNobleReward(getRequestTag(), levelId, resultCallback(false));
    }

    @Override
    public void requestUpgrade(int levelId) {
        // An upgrade ends like a reward claim: on success the message is shown and the membership
        // is reloaded, so the new level appears.
        ApiClient.getInstance().buyNoble(getRequestTag(), levelId, resultCallback(false));
    }

    /** Shows the server's message; on success hide changes repaint, others reload the membership. */
    private HttpCallback<String> resultCallback(boolean hide) {
        return new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (view == null) return;
                if (code != 200) {
                    view.showTip(false, msg);
                    view.onRequestFailed(getRequestTag());
                } else if (hide) {
                    view.onHideUpdated(getRequestTag());
                } else {
                    view.showTip(false, msg);
                    view.onReload(getRequestTag());
                }
            }
        };
    }
}
