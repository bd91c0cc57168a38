/*
 * Sends a whole-number exchange of the user's income for coins. The type picks the endpoint: 3
 * calls PromotionApi and anything else calls ApiClient's anchor exchange. The amount is typed by
 * the user and checked locally against the available value passed in the intent before the
 * request. On success, the anchor path stores the returned user and the screen closes.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;
import api.client.PromotionApi;
import app.user.UserManager;

/**
 * Turns income into coins: promotion income (type 3, the amount available is handed in) or anchor
 * income (type 4, the user's anchor coins). The amount must be a whole number within what is
 * available.
 */
public class ExChangeMoneyActivity extends BaseHeadActivity {
    /**
     * Type values the caller passes in. Only TYPE_PROMOTION is tested explicitly, so any other
     * value takes the anchor path.
     */
    public static final int TYPE_PROMOTION = 3;
    public static final int TYPE_ANCHOR = 4;

    private int type;
    private double available;
    private EditText amountEdit;

    public static void start(Context context, int type) {
        // Reads the anchor coins from the current user, so this overload needs a logged-in user.
        start(context, type, UserManager.getInstance().getUser().getAnchorCoin());
    }

    public static void start(Context context, int type, double available) {
        Intent intent = new Intent(context, ExChangeMoneyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("available", available);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "ExChangeMoneyActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_money);
        setTitleWithPadding(getString(R.string.gold_swap), true);
        // Defaults to the anchor exchange when no type was given.
        type = getIntent().getIntExtra("type", TYPE_ANCHOR);
        available = getIntent().getDoubleExtra("available", 0);
        ((TextView) findViewById(R.id.tv_exchange_available)).setText(NumberFormats.formatMoney(available));
        amountEdit = findViewById(R.id.et_exchange_amount);
        // The activity is its own click listener, and submission is handled in onClick.
        findViewById(R.id.tv_exchange_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_exchange_submit) return;
        String text = amountEdit.getText().toString().trim();
        // Only plain digits are accepted. For example, "12.5", "-3" or an empty field become 0,
        // which the next check rejects.
        long amount = TextUtils.isDigitsOnly(text) && !text.isEmpty() ? Long.parseLong(text) : 0;
        // For example, with 150.5 available, 150 passes and 151 is refused, as is 0.
        if (amount <= 0 || amount > available) {
            ToastUtils.showToast(getString(R.string.lessGoldCoin));
            return;
        }
        HttpCallback<String> callback = new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                ToastUtils.showToast(msg);
                // The server message is shown on both success and failure. Only a 200 answer goes
                // on to close the screen.
                if (code != 200) return;
                // The anchor exchange answers the user with the new income and balance; the income
                // screen redraws from the saved user when it is back in front.
                if (type == TYPE_ANCHOR) UserManager.getInstance().saveUser(data);
                finish();
            }
        };
        // The loading dialog opens before either request and is closed at the top of the shared
        // callback.
        showLoading();
        if (type == TYPE_PROMOTION) {
            PromotionApi.getInstance().exchange(getRequestTag(), amount, callback);
        } else {
            ApiClient.getInstance().exchangeAnchorCoin(getRequestTag(), amount, callback);
        }
    }
}
