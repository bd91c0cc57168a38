/*
 * Withdraws to a bank card through a channel received in the intent. The user's cards come from
 * the server into a selectable list, and an add/edit dialog saves a card and then reloads the
 * list. Before sending, submit checks the amount against the channel minimum and the withdrawable
 * balance, then requires a selected card and a payment password. A coinCount of -1 means no
 * balance was given, which both hides the balance line and skips the balance check.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.data.entity.WithDrawChannelBean;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.state.AppConstants;
import app.state.AppStateHolder;

/**
 * Withdraws to one of the user's bank cards through the chosen channel: the cards are listed
 * (added or changed here), and the amount is checked against the channel's minimum and the
 * withdrawable balance before it is sent with the payment password.
 */
public class MoneyOutToCardActivity extends BaseHeadActivity {
    private WithDrawChannelBean channel;
    /**
     * Sent unchanged with the withdrawal, and 1 when the intent has none.
     */
    private int type;
    /** The withdrawable amount, or -1 when the starter gave none. */
    private double coinCount;
    private BaseQuickAdapter<BankInfo, BaseViewHolder> cardAdapter;
    private BankInfo selectedCard;
    private EditText amountEdit;
    private EditText passwordEdit;

    /**
     * Takes the same path as startWithAmount: only the type, amount and channel are put in the
     * intent.
     */
    public static void startWithWithdrawState(Context context, int type, double coinCount, boolean isWithdraw, String tip, WithDrawChannelBean bean) {
        start(context, type, coinCount, bean);
    }

    public static void startWithAmount(Context context, int type, double coinCount, WithDrawChannelBean bean) {
        start(context, type, coinCount, bean);
    }

    /**
     * The -1 tells onCreate and submit that no balance is known.
     */
    public static void startWithoutAmount(Context context, int type, WithDrawChannelBean bean) {
        start(context, type, -1, bean);
    }

    /**
     * The channel bean travels as a Serializable extra under "WithDrawChannelBean".
     */
    private static void start(Context context, int type, double coinCount, WithDrawChannelBean bean) {
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, MoneyOutToCardActivity.class)
                .putExtra("type", type)
                .putExtra("coinCount", coinCount)
                .putExtra("WithDrawChannelBean", bean));
    }

    @Override
    public String getRequestTag() {
        return "MoneyOutToCardActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_out_card);
        setTitleWithPadding(getString(R.string.yinhangkatixian), true);
        type = getIntent().getIntExtra("type", 1);
        coinCount = getIntent().getDoubleExtra("coinCount", -1);
        // The channel must be present, because submit reads its minimum and id.
        channel = (WithDrawChannelBean) getIntent().getSerializableExtra("WithDrawChannelBean");
        TextView balance = findViewById(R.id.tv_withdrawable);
        // The balance line is filled only when an amount was given, so -1 leaves it as laid out.
        if (coinCount >= 0) {
            balance.setText(String.format(getString(R.string.withdrawal_amount), AppStateHolder.getCurrencySymbol(), NumberFormats.formatMoney(coinCount)));
        }
        amountEdit = findViewById(R.id.et_amount);
        passwordEdit = findViewById(R.id.et_password);
        RecyclerView cards = findViewById(R.id.rv_cards);
        cards.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new BaseQuickAdapter<BankInfo, BaseViewHolder>(R.layout.item_bank_card, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, BankInfo item) {
                helper.setText(R.id.tv_card_bank, item.getBankName() + "  " + item.getTrueName());
                helper.setText(R.id.tv_card_no, item.getCardNo());
                // The highlight compares by reference with selectedCard, so it follows the exact
                // object chosen from the adapter's data.
                helper.itemView.setSelected(item == selectedCard);
                helper.addOnClickListener(R.id.tv_card_edit);
            }
        };
        // Tapping a row selects it and redraws every row so the highlight moves.
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedCard = cardAdapter.getData().get(position);
            cardAdapter.notifyDataSetChanged();
        });
        // Taps on a row's edit view open the form prefilled with that card.
        cardAdapter.setOnItemChildClickListener((adapter, view, position) -> editCard(cardAdapter.getData().get(position)));
        cards.setAdapter(cardAdapter);
        findViewById(R.id.tv_add_card).setOnClickListener(v -> editCard(null));
        findViewById(R.id.withdraw_submit).setOnClickListener(v -> submit());
        loadCards();
    }

    private void loadCards() {
        ApiClient.getInstance().getBankInfos(getRequestTag(), new HttpCallback<List<BankInfo>>() {
            @Override
            public void onResult(int code, String msg, List<BankInfo> data) {
                if (code != 200) {
                    ToastUtils.showToast(msg);
                    return;
                }
                // A failed answer leaves the current list and selection untouched.
                cardAdapter.setNewData(data);
                // When nothing is selected or the selection is not in the fresh list, the last
                // card is chosen. For example, with three cards, index 2 is chosen. An empty list
                // leaves selectedCard as it was.
                if (data != null && !data.isEmpty() && !data.contains(selectedCard)) {
                    selectedCard = data.get(data.size() - 1);
                }
                // Redraws after the selection may have changed, so the highlight matches.
                cardAdapter.notifyDataSetChanged();
            }
        });
    }

    /** Adds a card (card null) or changes it. */
    private void editCard(BankInfo card) {
        View form = getLayoutInflater().inflate(R.layout.dialog_bank_card, null);
        EditText bank = form.findViewById(R.id.et_card_bank);
        EditText name = form.findViewById(R.id.et_card_name);
        EditText number = form.findViewById(R.id.et_card_no);
        if (card != null) {
            bank.setText(card.getBankName());
            name.setText(card.getTrueName());
            number.setText(card.getCardNo());
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.bank_card_number)
                .setView(form)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, (dialog, which) -> ApiClient.getInstance().saveBankCard(getRequestTag(),
                        card == null ? null : card.getId(), bank.getText().toString().trim(), name.getText().toString().trim(),
                        number.getText().toString().trim(), new HttpCallback<String>() {
                            @Override
                            public void onResult(int code, String msg, String data) {
                                if (code == 200) {
                                    // Reloading after a save shows the added or changed card, and
                                    // may move the selection as described in loadCards.
                                    loadCards();
                                } else {
                                    ToastUtils.showToast(msg);
                                }
                            }
                        }))
                .show();
    }

    private void submit() {
        // Grouping commas are dropped, so "1,000" becomes 1000. This cleaned text is also what
        // gets sent.
        String amountText = amountEdit.getText().toString().replace(",", "").trim();
        if (TextUtils.isEmpty(amountText)) {
            ToastUtils.showToast(getString(R.string.qInputJiner));
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(getString(R.string.qInputJiner));
            return;
        }
        // An empty channel minimum counts as 0. For example, a minimum of "100" rejects 50 with
        // the formatted minimum in the message.
        double min = TextUtils.isEmpty(channel.getMinMoney()) ? 0 : Double.parseDouble(channel.getMinMoney());
        if (amount < min) {
            ToastUtils.showToast(String.format(getString(R.string.minimumCashAmount), NumberFormats.formatMoney(min), AppStateHolder.getCurrencySymbol()));
            return;
        }
        // Skipped when coinCount is -1, leaving the limit to the server.
        if (coinCount >= 0 && amount > coinCount) {
            ToastUtils.showToast(getString(R.string.insufficientBalance));
            return;
        }
        // A withdrawal needs a selected card. The loader preselects one whenever the list is not
        // empty.
        if (selectedCard == null) {
            ToastUtils.showToast(getString(R.string.bank_card_number));
            return;
        }
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getString(R.string.setpaypass));
            return;
        }
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        // The amount goes as the cleaned text, not the parsed double. Channel and card ids are
        // sent as strings.
        ApiClient.getInstance().withdrawUsdt(getRequestTag(), amountText, selectedCard.getCardNo(), selectedCard.getBankName(), type,
                password, channel.getId() + "", selectedCard.getId() + "", new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(msg);
                        // The message is shown on both success and failure, and only a 200 answer
                        // closes the screen.
                        if (code == 200) {
                            finish();
                        }
                    }
                });
    }
}
