/*
 * Finishes a single-platform transfer. It closes the loading dialog, and on code 200 it stores the
 * platform's new balance from the reply in the row and redraws that row. It then requests fresh
 * user info so BalanceRefreshCallback can update the main balance. On any outcome the server
 * message is shown.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.NewGameBalanceBean;
import com.live.fox.data.entity.NewGameBalanceTransferBean;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;

class TransferCallback extends HttpCallback<NewGameBalanceTransferBean> {
    final BalanceChildClickListener owner;

    final NewGameBalanceBean balanceBean;

    /**
     * The adapter position captured when the row was tapped.
     */
    final int index;

    TransferCallback(BalanceChildClickListener owner, NewGameBalanceBean balanceBean, int index) {
        this.owner = owner;
        this.balanceBean = balanceBean;
        this.index = index;
    }

    @Override
    public void onResult(int code, String msg, NewGameBalanceTransferBean data) {
        owner.activity.dismissLoadingDialog();
        if (code == 200) {
            balanceBean.setBalance(data.getMoney());
            owner.activity.getAdapter().notifyItemChanged(index);
            // The main balance changes with the transfer, so it is fetched again rather than
            // computed locally.
            ApiClient.getInstance().getUserInfo(owner.activity.getRequestTag(), -1, new BalanceRefreshCallback(this));
            ToastUtils.showToast(msg);
        } else {
            ToastUtils.showToast(msg);
        }
    }
}
