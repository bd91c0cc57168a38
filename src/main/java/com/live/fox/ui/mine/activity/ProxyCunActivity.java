/*
 * Lets the user send a proxy deposit by typing a target account ID and an amount, shows the user's
 * gold balance, and lists this month's proxy deposit records. The record list is loaded once the
 * recycler and adapter exist, and again on each pull-to-refresh. Submitting calls proxyDeposit,
 * shows the server message, then calls refreshUserInfo, which saves the returned user into
 * UserManager before updateGold reads it back. onResume also calls refreshUserInfo, so the balance
 * is re-fetched every time the screen comes to the front.
 */
package com.live.fox.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.DaicunBean;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.state.AppConstants;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.user.UserManager;

@SuppressLint("NonConstantResourceId")
public class ProxyCunActivity extends BaseHeadActivity {

    /**
     * Pull-to-refresh container around the record list; its refresh listener is set in
     * setupRecycler, and loadList's callback ends each refresh.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Shows the cached gold balance and is written only by updateGold.
     */
    TextView goldText;
    /**
     * Target account ID and amount inputs; onClick reads them trimmed, and both must be non-empty
     * before a deposit is sent.
     */
    EditText idEdit, moneyEdit;
    TextView hintText;

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     * setupRecycler has to come before loadList, since the load callback uses the adapter that
     * setupRecycler creates.
     */
    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.dailidaicun), true);

        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));
        // The service icon and the service text both open MessageActivity, so tapping either one
        // does the same thing.
        rightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        goldText = findViewById(R.id.mTvMoney);
        idEdit = findViewById(R.id.mEditID);
        moneyEdit = findViewById(R.id.mEditMoney);
        hintText = findViewById(R.id.mTvHint);

        // Both views send their clicks to this activity's onClick, which tells them apart by view
        // id.
        findViewById(R.id.mTVDaicunRecord).setOnClickListener(this);
        findViewById(R.id.mTvDaicun).setOnClickListener(this);

        setupRecycler();
        loadList(true);
    }

    private void onRefreshEvent(RefreshLayout event) {
        loadList(true);
    }

    /**
     * Inflates a fresh empty-state view each time and hands it to the adapter, replacing any
     * earlier one. The parent is passed only for layout params (attach is false), and the message
     * shows only while the adapter has no rows.
     */
    private void showEmptyView(String msg) {
        ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        View commonEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, viewGroup, false);
        TextView textView = commonEmptyView.findViewById(R.id.tv_empty);
        textView.setText(msg);
        ImageView imageView = commonEmptyView.findViewById(R.id.mImageView);
        imageView.setImageResource(R.drawable.ic_nodata);
        adapter.setEmptyView(commonEmptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the user cached in UserManager, so it shows whatever refreshUserInfo last saved and
     * does not fetch anything itself.
     */
    private void updateGold() {
        double balance = UserManager.getInstance().getUser().getGoldCoin();
        goldText.setText(NumberFormats.formatMoney(balance));
    }

    /**
     * Sets the shared launchingActivity flag before starting, in the same way as the other start
     * helpers in these screens.
     */
    public static void start(Context context) {
        AppConstants.launchingActivity = true;
        context.startActivity(new Intent(context, ProxyCunActivity.class));
    }

    @Override
    public String getRequestTag() {
        return ProxyCunActivity.class.getSimpleName();
    }

    /**
     * The ID and amount go to the server as the trimmed strings typed in, with no parsing here.
     * Whatever the result code, the loading dialog is dismissed, the server message is toasted,
     * and the balance is re-fetched so it shows the result of the deposit.
     */
    public void submitDaicun(String mid, String money) {
        showLoading();
        ApiClient.getInstance().proxyDeposit(mid, money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String t) {
                dismissLoadingDialog();

                if (t != null) {
                    LogUtils.log(code + "," + msg + "," + new Gson().toJson(t));
                }
                if (code == 200) {
                    ToastUtils.showToast(msg);
                } else {
                    ToastUtils.showToast(msg);
                }
                refreshUserInfo();
            }
        });
    }

    public void loadList(boolean html) {
        // Passes an empty ID filter and the first and last day of the current month, so this
        // screen always shows the whole current month. Narrower searches are left to
        // ProxyCunRecordActivity.
        ApiClient.getInstance().getProxyDepositRecords("", DateUtils.getCurrentMonthFirstDay(), DateUtils.getCurrentMonthLastDay(), new HttpCallback<List<DaicunBean>>() {
            @Override
            public void onResult(int code, String msg, List<DaicunBean> t) {
                if (t != null) {
                    LogUtils.log(code + "," + msg + "," + new Gson().toJson(t));
                }
                if (code == 200) {
                    refreshLayout.finishRefresh();
                    // A null or empty result still goes to setNewData, which clears old rows, and
                    // then the no-records text is set as the empty view.
                    if (t == null || t.size() == 0) {
                        adapter.setNewData(t);
                        showEmptyView(getString(R.string.zanwujilu));
                    } else {
                        adapter.setNewData(t);
                    }
                } else {
                    // On a failure code the earlier rows stay in place. The server message becomes
                    // the empty-view text and is seen only when there are no rows.
                    showEmptyView(msg);
                }
                // Ends both refresh and load-more on every response, so the spinner stops even
                // after an error.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * On success the raw user string is saved into UserManager. updateGold runs on every response,
     * so after a failure the balance shows the last cached value.
     */
    public void refreshUserInfo() {
        ApiClient.getInstance().getUserInfo(getRequestTag(), -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String user) {
                if (code == 200) {
                    UserManager.getInstance().saveUser(user);
                }
                updateGold();
            }
        });
    }

    /**
     * Created in setupRecycler and null before it runs, so loadList and showEmptyView must not run
     * earlier.
     */
    BaseQuickAdapter adapter;

    /**
     * Each row shows the sub-account ID, user name, amount formatted with two decimals, and
     * creation time. createTime is treated as epoch milliseconds.
     */
    public void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(
                adapter = new BaseQuickAdapter<DaicunBean, BaseViewHolder>(R.layout.item_proxy_cun_list, new ArrayList()) {
                    @Override
                    protected void convert(BaseViewHolder viewHolder, DaicunBean item) {
                        viewHolder.setText(R.id.mTvID, item.getSubid());
                        viewHolder.setText(R.id.mTvName, item.getUsername());
                        viewHolder.setText(R.id.mTvGold, NumberFormats.formatTwoDecimals(item.getMoney()));
                        viewHolder.setText(R.id.mTvTime, DateUtils.formatDateTimeMillis(item.getCreateTime()));
                    }
                }
        );

        refreshLayout.setOnRefreshListener(event -> onRefreshEvent(event));
        // Load-more is turned off because one request returns the whole month; only
        // pull-to-refresh reloads the list.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_cun);

        initView();
    }

    /**
     * Re-fetching on every resume updates the balance after the user comes back from other
     * screens, including the record screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        refreshUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any handling, so a double tap cannot send two
        // deposits.
        if (ClickThrottle.isFastClick()) return;
        switch (v.getId()) {
            case R.id.mTVDaicunRecord:
                ProxyCunRecordActivity.start(getContext());
                break;
            case R.id.mTvDaicun:
                String mid = idEdit.getText().toString().trim();
                String money = moneyEdit.getText().toString().trim();
                // The checks run in order (ID first, then amount) and return at the first empty
                // field. The amount is checked only for being non-empty.
                if (TextUtils.isEmpty(mid)) {
                    ToastUtils.showToast(getString(R.string.shuruzhanghaoid));
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(getString(R.string.shurudaicunjinbi));
                    return;
                }
                submitDaicun(mid, money);
                break;
        }
    }

}
