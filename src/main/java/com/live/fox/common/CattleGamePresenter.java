/*
 * Presenter for the in-room cattle game. It fetches the current issue through its own
 * LotteryIssueRequest and passes it to a view that implements LotteryResultListener. It loads
 * recent draws through the inherited lottery request and hands them on unchanged, and it reports
 * joining and leaving the game without reading the answers.
 */
package com.live.fox.common;

import android.app.Dialog;

import com.live.fox.data.entity.GameResultEntity;
import com.live.fox.data.entity.LsResult;

import java.util.List;
import java.util.Map;

import listener.LotteryResultListener;
import lottery.LotteryIssueRequest;

/**
 * Presenter of the in-room cattle game: its current issue (the view's onGameResult), the latest
 * draws (onLotteryResults) and the join and leave reports.
 */
public class CattleGamePresenter extends LotteryPresenter {
    private final LotteryIssueRequest issueRequest = new LotteryIssueRequest();

    @Override
    public String getRequestTag() {
        // A fixed string rather than the class name, so subclasses keep the same tag on every
        // request this presenter makes.
        return "CattleGamePresenter";
    }

    public Dialog initDialog(Dialog dialog) {
        return setupDialog(dialog);
    }

    public void fetchCpResult(Map<String, Object> params) {
        issueRequest.fetch(getRequestTag(), params, new HttpCallback<GameResultEntity>() {
            @Override
            public void onResponse(int code, String msg, GameResultEntity data) {
                // The issue reaches the view only on a 200 answer with data, and only if the view
                // implements LotteryResultListener. Anything else, including failures, is dropped
                // without notice.
                if (code == 200 && data != null && view instanceof LotteryResultListener) {
                    ((LotteryResultListener) view).onGameResult(data);
                }
            }
        });
    }

    public void loadGame() {
        requestLotteryResult();
    }

    @Override
    protected void deliverResults(LotteryResultListener listener, List<LsResult> results) {
        listener.onLotteryResults(results);
    }

    public void reportJoin(Map<String, Object> params) {
        // The empty callback means the join report's answer and any failure are ignored.
        issueRequest.joinGame(getRequestTag(), params, new HttpCallback<Object>() {
        });
    }

    public void reportExit(Map<String, Object> params) {
        // Leaving is reported through joinGameAgain with the caller's params; its answer is
        // ignored in the same way.
        issueRequest.joinGameAgain(getRequestTag(), params, new HttpCallback<Object>() {
        });
    }
}
