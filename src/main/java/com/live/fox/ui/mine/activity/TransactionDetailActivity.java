/*
 * Shows a single account-change row that arrived as JSON in the launch intent. start serializes
 * the row with Gson under "item", and onCreate parses it back and fills the labels. The three
 * click hooks close the screen, copy the row's number, or reopen the full list in place of this
 * screen.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.TransactionEntity;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.NumberFormats;

import app.state.AppConstants;

/**
 * One account change: what it was, the amount, when, its state and its number (copied on tap);
 * "more" goes back to the whole list.
 */
public class TransactionDetailActivity extends BaseHeadActivity {
    private TransactionEntity.CenterUserAssetsPlusVOSDTO item;

    /**
     * The row travels as a Gson JSON string, so every field this screen reads must survive the
     * toJson/fromJson round trip.
     */
    public static void start(Context context, TransactionEntity.CenterUserAssetsPlusVOSDTO item) {
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, TransactionDetailActivity.class)
                .putExtra("item", new Gson().toJson(item)));
    }

    @Override
    public String getRequestTag() {
        return "TransactionDetailActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        setTitleWithPadding(getString(R.string.transaction_title), true);
        // This expects to be launched through start so that the "item" extra holds the JSON. The
        // calls below read item without a null check.
        item = new Gson().fromJson(getIntent().getStringExtra("item"), TransactionEntity.CenterUserAssetsPlusVOSDTO.class);
        ((TextView) findViewById(R.id.detail_name)).setText(item.getName());
        ((TextView) findViewById(R.id.detail_money)).setText((item.getIsIncrease() == 1 ? "+" : "-") + NumberFormats.formatMoney(item.getGoldCoin()));
        ((TextView) findViewById(R.id.detail_time)).setText(DateUtils.formatTimestamp(item.getGmtCreate()));
        ((TextView) findViewById(R.id.detail_status)).setText(item.getStatus() == 1 ? R.string.transaction_unpaid
                : item.getStatus() == 2 ? R.string.transaction_paid : R.string.transaction_done);
        // The status maps 1 to unpaid, 2 to paid and any other value to done. The amount is
        // prefixed "+" only when isIncrease is 1 and "-" otherwise.
        TextView number = findViewById(R.id.detail_number);
        number.setText(String.valueOf(item.getId()));
        // Tapping the number copies the same id that is shown here.
        number.setOnClickListener(new TransactionDetailViewListener(this));
        findViewById(R.id.detail_close).setOnClickListener(new TransactionDetailClickListener(this));
        findViewById(R.id.detail_more).setOnClickListener(new TransactionDetailActionListener(this));
    }

    public static void onDetailClick(TransactionDetailActivity activity, View v) {
        activity.finish();
    }

    public static void onDetailViewClick(TransactionDetailActivity activity, View v) {
        ClipboardUtils.copyToClipboard(String.valueOf(activity.item.getId()));
        activity.showToast(true, activity.getString(R.string.copySuccess), 0);
    }

    /**
     * Starting the list first and then finishing means Back from the list does not come back to
     * this detail.
     */
    public static void onDetailAction(TransactionDetailActivity activity, View v) {
        TransactionActivity.start(activity);
        activity.finish();
    }
}
