/*
 * Builds a dropdown of card numbers under the fragment's account field when a history request
 * returns. Cards from the fragment's saved bank list come first with type 0, followed by each
 * non-empty string from the response with type 1; a number in both sources appears twice. Picking
 * an entry writes its card number into the account field and closes the popup. When onFinish runs,
 * the history icon is enabled again.
 */
package com.live.fox.ui.mine.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.BankHistory;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.ui.adapter.RechargeTransferAccountHistoryAdapter;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class BankHistoryCallback extends HttpCallback<List<String>> {

    final RechargeNewFragment fragment;

    BankHistoryCallback(RechargeNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, List<String> data) {
        // Saved cards are added first, so they sit above the entries from the response.
        ArrayList<BankHistory> bankHistoryList = new ArrayList<>();
        // A null or empty saved list adds nothing.
        if (RechargeNewFragment.getBankList(fragment) != null && RechargeNewFragment.getBankList(fragment).size() > 0) {
            for (BankInfo info : RechargeNewFragment.getBankList(fragment)) {
                BankHistory history = new BankHistory();
                history.setType(0);
                history.setCardNo(info.getCardNo());
                bankHistoryList.add(history);
            }
        }
        // A null or empty response list adds nothing, and null or empty strings inside it are
        // skipped.
        if (data != null && data.size() > 0) {
            for (String s : data) {
                if (!TextUtils.isEmpty(s)) {
                    BankHistory history = new BankHistory();
                    history.setType(1);
                    history.setCardNo(s);
                    bankHistoryList.add(history);
                }
            }
        }
        if (bankHistoryList.size() > 0) {
            // Height is 40 dp per entry and is capped at 200 dp once there are more than five
            // entries. For example, 3 entries give 120 dp and 7 entries give 200 dp.
            int height = DensityUtils.dp2px(bankHistoryList.size() > 5 ? 200.0F : bankHistoryList.size() * 40);
            View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.rv_recharge_transfer_account_history, null);
            BaseQuickAdapter<BankHistory, BaseViewHolder> bankAdapter = new RechargeTransferAccountHistoryAdapter(bankHistoryList);
            RecyclerView rvRecharge = v.findViewById(R.id.rv_recharge_transfer_account_history);
            rvRecharge.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            rvRecharge.setAdapter(bankAdapter);
            // The popup is a fixed 120 dp wide, whatever the card number lengths.
            PopupWindow popupWindow = new PopupWindow(v, DensityUtils.dp2px(120.0F), height);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Anchored below the account field and aligned to its end edge, with no offset.
            popupWindow.showAsDropDown(RechargeNewFragment.getAccountEdit(fragment), 0, 0, Gravity.END);
            // The listener gets the same list and popup, so a pick can index that list and close
            // this popup.
            bankAdapter.setOnItemClickListener(new BankHistoryItemClickListener(this, bankHistoryList, popupWindow));
        } else {
            // Reached only when neither source adds an entry.
            ToastUtils.showToast(R.string.no_bank_card);
        }
    }

    private void applyHistoryCard(ArrayList bankHistoryList, PopupWindow popupWindow, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i comes from the adapter, which was built from this same list, so it indexes
        // the entry that was tapped.
        RechargeNewFragment.getAccountEdit(fragment).setText(((BankHistory) bankHistoryList.get(i)).getCardNo());
        popupWindow.dismiss();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Enables the history icon again whenever this callback's onFinish runs.
        RechargeNewFragment.getAccountHistoryIcon(fragment).setEnabled(true);
    }

    /**
     * Static bridge that lets BankHistoryItemClickListener reach the private applyHistoryCard.
     */
    public static void handleHistoryItemClick(final BankHistoryCallback callback, final ArrayList bankHistoryList, final PopupWindow popupWindow, final BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
        callback.applyHistoryCard(bankHistoryList, popupWindow, baseQuickAdapter, view, i);
    }
}
