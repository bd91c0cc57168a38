/*
 * Handles taps on child views in the platform balance list of MyBalance2Activity. A tap on the
 * change button opens a GameCoinChangeDialog seeded with the user's current gold coins and the
 * tapped row. The transfer type and amount chosen in the dialog start a credit transfer for that
 * row's platform, and TransferCallback applies the result.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.data.entity.NewGameBalanceBean;

import api.client.GameRequest;
import app.dialog.GameCoinChangeDialog;

class BalanceChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyBalance2Activity activity;

    BalanceChildClickListener(MyBalance2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the activity's adapter by the clicked position, so the dialog and
        // the later transfer both act on this same bean object.
        NewGameBalanceBean balanceBean = activity.getAdapter().getData().get(position);

        int id = view.getId();
        if (id == R.id.tvMyBalanceChange) {
            GameCoinChangeDialog coinChangeDialog;
            GameCoinChangeDialog dialogFragment = GameCoinChangeDialog.newInstance(activity.getCurrentUser().getGoldCoin(), balanceBean);
            coinChangeDialog = dialogFragment;
            dialogFragment.show(activity.getSupportFragmentManager(), "dialogFragment");
            // The listener is attached after show() and captures the row and its position, so the
            // reply can update exactly that row.
            coinChangeDialog.setListener((transferType, amount) -> transfer(balanceBean, position, transferType, amount));
        }
    }

    private void transfer(NewGameBalanceBean balanceBean, int position, int transferType, long amount) {
        activity.showDefaultLoadingDialog();
        // The numeric platform id is sent as a string. The loading dialog opened just above is
        // closed in TransferCallback.
        GameRequest.getInstance().transferCredit(activity.getRequestTag(), "" + balanceBean.getGamePlatformId(), amount, transferType, new TransferCallback(this, balanceBean, position));
    }
}
