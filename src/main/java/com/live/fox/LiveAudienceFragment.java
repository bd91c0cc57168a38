/*
 * Adds audience-list clicks and lottery result routing to the live room fragment. An audience
 * click is throttled, passes through the WeixinBindDialogManager hint, and then opens that user's
 * card unless their room is hidden. Incoming lottery results are matched against the one or two
 * lotteries the room shows. Repeats are dropped using tagMap, and each new result goes to
 * basePresenter or danmakuControllerB.
 */
package com.live.fox;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.Audience;
import com.live.fox.data.entity.LsResult;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.WeixinBindDialogManager;

import java.util.ArrayList;

import app.state.AppStateHolder;

public class LiveAudienceFragment extends LiveRoomFragment {
    /**
     * Runs only from the bind hint's callback. A nonzero getRoomHide stops it, and 1 is passed on
     * to openUserCard as given.
     */
    private void enterRoomIfVisible(int position) {
        Audience audience = (Audience) audienceAdapter.getData().get(position);
        if (audience.getRoomHide() != 0) return;
        openUserCard(audience.getUid(), 1);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeat clicks and negative positions are dropped before any dialog is shown.
        if (ClickThrottle.isFastClick()) return;
        if (position < 0) return;

        var dialogManager = WeixinBindDialogManager.getInstance();
        dialogManager.showWeixinBindHint(getActivity(),
            () -> enterRoomIfVisible(position));
    }

    @Override
    public void initAudienceList() {
        super.initAudienceList();
        audienceAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        if (!isAnchorLive) ((PlayLiveActivity) requireActivity()).onKeyboardHidden();
    }

    /**
     * Returns true the first time a getExpect value arrives for a lottery name, creating that
     * name's list on its first result, and false for a repeat. For example, two results with the
     * same name and expect give true, then false.
     */
    private boolean recordLotteryResult(LsResult data) {
        ArrayList<String> resultList = tagMap.get(data.getLotteryName());
        if (resultList == null) {
            resultList = new ArrayList<>();
            resultList.add(data.getExpect());
            tagMap.put(data.getLotteryName(), resultList);
            return true;
        } else if (!resultList.contains(data.getExpect())) {
            resultList.add(data.getExpect());
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Sends message 1 to the handler again after one second, but only while countdownSeconds2
        // is still positive.
        if (countdownSeconds2 > 0) handler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public void onLotteryResult(LsResult data) {
        super.onLotteryResult(data);
        // A null list means nothing is shown. A list whose size is neither 1 nor 2 matches neither
        // branch below.
        if (lotteryEntities == null) return;

        // The name to match comes from getLotteryName while recharge is hidden, and from getCpName
        // otherwise.
        if (lotteryEntities.size() == 1) {
            String name;
            if (AppStateHolder.isRechargeHidden()) {
                name = lotteryEntities.get(0).getLotteryName();
            } else {
                name = lotteryEntities.get(0).getCpName();
            }

            if (!data.getLotteryName().equals(name))
                return;

            if (recordLotteryResult(data))
                basePresenter.showResult(data);
        }

        if (lotteryEntities.size() == 2) {
            String name0;
            String name1;

            if (AppStateHolder.isRechargeHidden()) {
                name0 = lotteryEntities.get(0).getLotteryName();
                name1 = lotteryEntities.get(1).getLotteryName();
            } else {
                name0 = lotteryEntities.get(0).getCpName();
                name1 = lotteryEntities.get(1).getCpName();
            }

            if (!data.getLotteryName().equals(name0) && !data.getLotteryName().equals(name1))
                return;

            // Set when either of the two shown lotteries is named "yn_hncp". In that case both
            // lotteries' results go to basePresenter.
            boolean isHaiNan = "yn_hncp".equals(name0) || "yn_hncp".equals(name1);

            // A result already recorded stops here, so a repeated draw is not shown twice.
            if (!recordLotteryResult(data)) return;

            // The second lottery's results go to basePresenter. The first lottery's go to
            // danmakuControllerB unless isHaiNan is set. If name0 equals name1, this branch is
            // taken first.
            if (name1.equals(data.getLotteryName())) {
                basePresenter.showResult(data);
            } else if (name0.equals(data.getLotteryName())) {
                if (isHaiNan) {
                    basePresenter.showResult(data);
                } else {
                    danmakuControllerB.showResult(data);
                }
            }
        }
    }
}
