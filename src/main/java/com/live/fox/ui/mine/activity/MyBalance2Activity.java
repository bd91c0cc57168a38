/*
 * Shows the user's main coin balance and a balance list per game platform, with actions to recall
 * all platform balances and to toggle automatic transfer. Creation reads the cached user and shows
 * its balance, then loads all platform balances and afterwards re-fetches user info to refresh the
 * main figure. Pull-to-refresh repeats that sequence. Row clicks go to BalanceChildClickListener,
 * which works through the package-level accessors and stores the refreshed user with setUser. The
 * activity registers with MessageCenter on creation and unregisters in onDestroy; its message
 * handler does nothing.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.NewGameBalanceBean;
import com.live.fox.data.entity.User;
import com.live.fox.ui.adapter.MyBalance2Adapter;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import api.client.ApiClient;
import api.client.GameRequest;
import app.user.MessageCenter;
import app.user.UserManager;

public class MyBalance2Activity extends BaseHeadActivity implements MessageCenter.MessageListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyBalance2Adapter adapter;
    private TextView balanceText;
    private ImageView autoChangeIcon;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing FLAG_SECURE allows screenshots and screen recording of this window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_my_balance2);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.accountBalance), true);
        setToolbarElevation(0);
        initView();
        // initView must run first, because initData writes to balanceText and the adapter.
        initData();
        MessageCenter.getInstance().addMessageListener(this);
    }

    /**
     * These accessors are package-private so the helper click and callback classes can read and
     * update the screen.
     */
    MyBalance2Adapter getAdapter() {
        return adapter;
    }

    TextView getBalanceText() {
        return balanceText;
    }

    User getCurrentUser() {
        return user;
    }

    void setUser(User user) {
        this.user = user;
    }

    private void initData() {
        // The cached user is shown at once, and loadBalances replaces the figure once the server
        // replies.
        User user = UserManager.getInstance().refreshUser(false);
        this.user = user;
        balanceText.setText(NumberFormats.formatMoney(user.getGoldCoin()));
        showLoading();
        loadBalances();
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        balanceText = findViewById(R.id.tv_mymoney);
        autoChangeIcon = findViewById(R.id.iv_autochange);
        recyclerView = findViewById(R.id.rvMyBalance);
        adapter = new MyBalance2Adapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_autochange).setOnClickListener(this);
        findViewById(R.id.tv_allback).setOnClickListener(this);
        
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        
        adapter.setOnItemChildClickListener(new BalanceChildClickListener(this));
    }

    private void loadBalances() {
        GameRequest.getInstance().getAllBalance(getRequestTag(), new HttpCallback<List<NewGameBalanceBean>>() {
            @Override
            public void onResult(int code, String msg, List<NewGameBalanceBean> data) {
                // A failed request only shows a toast. The list is still replaced with whatever
                // data came back, and the spinners still stop.
                if (code != 200) {
                    ToastUtils.showToast(msg);
                }
                adapter.setNewData(data);
                refreshLayout.finishRefresh();
                dismissLoadingDialog();

                // The main balance is fetched only after the platform list returns, so both
                // requests run one after the other.
                ApiClient.getInstance().getUserInfo(getRequestTag(), -1L, new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data) {
                        if (code == 200) {
                            UserManager.getInstance().saveUser(data);
                            user = UserManager.getInstance().refreshUser(false);
                            balanceText.setText(NumberFormats.formatMoney(user.getGoldCoin()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public String getRequestTag() {
        return "MyBalance2Activity";
    }

    @Override
    public void onMessageReceived(int what, String body) {
    }

    @Override
    protected void onDestroy() {
        MessageCenter.getInstance().removeMessageReceivedListener(this);
        super.onDestroy();
    }

    public void toggleAutoUpdown() {
        // Requests the opposite of the current flag: 1 becomes 2, and any other value becomes 1.
        ApiClient.getInstance().updateAutoUpdownBalance(user.getAutoUpdownBalance() == 1 ? 2 : 1, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (data != null) {
                    LogUtils.w(code + "," + msg + "," + new Gson().toJson(data));
                }
                dismissLoadingDialog();
                if (code == 200) {
                    // On success the UserManager's user flag is flipped the same way, and the icon
                    // is then redrawn from the user field.
                    UserManager.getInstance().getUser().setAutoUpdownBalance(user.getAutoUpdownBalance() == 1 ? 2 : 1);
                    updateAutoChangeIcon();
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    public void transferAllBack() {
        // Recalls every platform balance for this user's uid in one request.
        ApiClient.getInstance().recallAllBalance(getRequestTag(), user.getUid(), new HttpCallback<List<NewGameBalanceBean>>() {
            @Override
            public void onResult(int code, String msg, List<NewGameBalanceBean> data) {
                if (data != null) {
                    for (NewGameBalanceBean result : data) {
                        for (NewGameBalanceBean balanceBean : adapter.getData()) {
                            // Row ids are numeric and reply ids are strings, so both are compared
                            // as strings. Only the first matching row is updated, and a reply
                            // entry with no matching row is skipped.
                            if (TextUtils.equals(String.valueOf(balanceBean.getGamePlatformId()), result.getGamePlatformId())) {
                                balanceBean.setBalance(result.getBalance());
                                break;
                            }
                        }
                    }
                }
                // The list is redrawn even when no data came back.
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();

                ApiClient.getInstance().getUserInfo(getRequestTag(), -1L, new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data) {
                        if (code == 200) {
                            UserManager.getInstance().saveUser(data);
                            user = UserManager.getInstance().refreshUser(false);
                            balanceText.setText(NumberFormats.formatMoney(user.getGoldCoin()));
                        }
                    }
                });
                // The loading dialog closes as soon as the user-info request is sent, before that
                // request replies.
                dismissLoadingDialog();
            }
        });
    }

    public void updateAutoChangeIcon() {
        // A value of 2 shows the open icon, and any other value shows the closed one.
        autoChangeIcon.setImageResource(user.getAutoUpdownBalance() == 2 ? R.drawable.ic_autochangemoney_open : R.drawable.ic_autochangemoney_close);
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first, and then this screen's own buttons are
        // handled.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_autochange) {
            // Both actions show a loading indicator here, and their callbacks close it with
            // dismissLoadingDialog.
            showDefaultLoadingDialog();
            toggleAutoUpdown();
        } else if (id == R.id.tv_allback) {
            showLoading();
            transferAllBack();
        }
    }
}
