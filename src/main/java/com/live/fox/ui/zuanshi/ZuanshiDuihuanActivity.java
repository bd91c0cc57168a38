/*
 * Lets the user trade their gold coin balance for diamonds. onCreate binds the views, builds a
 * 3-column grid filled from getDiamondList, and shows the balance of the cached user. Tapping a
 * row sets selectedItem and redraws the highlight. The exchange button checks the cached balance,
 * then either offers recharge or confirms and calls exchangeDiamond. A successful exchange, like
 * every onResume, refetches the user, saves it and redraws the balance.
 */
package com.live.fox.ui.zuanshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.ZuanShiItem;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.blankj.utilcode.util.SpanUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.NumberFormats;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;

import app.state.AppConstants;
import app.state.AppStateHolder;

import app.user.UserManager;

import decoration.SpaceItemDecoration;

import app.dialog.DialogHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.live.fox.utils.DensityUtils;

public class ZuanshiDuihuanActivity extends BaseHeadActivity {

    RecyclerView recyclerView;
    TextView diamondText;
    TextView balanceText;
    SmartRefreshLayout refreshLayout;
    BaseQuickAdapter adapter;
    /**
     * This stays null until a row is tapped. It is not cleared by list reloads, and rows are
     * matched to it by id.
     */
    ZuanShiItem selectedItem = null;

    private void exchange(ZuanShiItem item) {
        showLoadingView();
        // The coin value is sent as text, built by string concatenation.
        ApiClient.getInstance().exchangeDiamond("ZuanshiDuihuanActivity", item.getCoinVal() + "", new HttpCallback<List<ZuanShiItem>>() {
            @Override
            public void onResult(int code, String message, List<ZuanShiItem> data) {
                // The loader hides and the server message shows on either result. On success, the
                // balance is refetched from the server rather than computed locally.
                hideLoadingView();
                if (code == 200) {
                    fetchUserInfo();
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show(message);
                }
            }
        });

    }
    private void loadList() {
        showLoadingView();
        ApiClient.getInstance().getDiamondList("ZuanshiDuihuanActivity", new HttpCallback<List<ZuanShiItem>>() {
            @Override
            public void onResult(int code, String message, List<ZuanShiItem> data) {
                hideLoadingView();
                // This ends the spinner for both the first load and pull-to-refresh, whatever the
                // result.
                refreshLayout.finishRefresh();
                if (code == 200) {
                    // This replaces the whole list, while selectedItem is kept.
                    adapter.setNewData(data);
                } else {
                    ToastUtils.show(message);
                }
            }
        });
    }

    private void initView() {
        // 沉浸式状态栏
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, false);
        // 使用通用标题栏
        setTitleWithPadding(getString(R.string.duihuanzuans), true);
        // 绑定视图
        recyclerView = findViewById(R.id.mRecyclerView);
        diamondText = findViewById(R.id.mTvZuanshi);
        balanceText = findViewById(R.id.mTvYue);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Both buttons route to this activity's onClick.
        findViewById(R.id.mTvRecharge).setOnClickListener(this);
        findViewById(R.id.mTvDuihuan).setOnClickListener(this);
        // 初始化列表
        setupRecycler();
        // 刷新余额
        refreshBalance();
    }

    private void setupRecycler() {
        // 初始化刷新控件
        refreshLayout.setEnableLoadMore(false);
        // Load-more is off, so each pull-down reloads the full list.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // GridLayoutManager is a LinearLayoutManager, so this gives a vertical grid of 3 columns.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 10dp of spacing is converted to pixels for the current screen.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 10.0F));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new BaseQuickAdapter<ZuanShiItem, BaseViewHolder>(R.layout.item_zuanshi_duihuan, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, ZuanShiItem item) {
                // Selection is decided by comparing ids with the null-tolerant TextUtils.equals,
                // not by object identity, so a reloaded row with the same id stays highlighted.
                if (selectedItem != null && TextUtils.equals(selectedItem.getId(), item.getId())) {
                    helper.setBackgroundRes(R.id.mLinContent, R.drawable.ic_zuanshi_sel);
                    helper.setTextColor(R.id.mTvZuanshi,Color.parseColor("#FE75AE"));

                } else {
                    helper.setBackgroundRes(R.id.mLinContent, R.drawable.ic_zuanshi_unsel);
                    helper.setTextColor(R.id.mTvZuanshi,Color.parseColor("#747474"));

                }
                // The trailing empty string turns the formatted diamond value into text.
                helper.setText(R.id.mTvZuanshi,NumberFormats.intToText(item.getDiamondVal())+"");
                helper.setText(R.id.mTvMoney,NumberFormats.intToText((int) item.getCoinVal()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After storing the tapped item, every row is redrawn so the previous highlight is
                // cleared.
                selectedItem = (ZuanShiItem) adapter.getData().get(position);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        loadList();
    }

    private void onRefresh(RefreshLayout e) {
        loadList();
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        // On success, the returned string is saved as the current user and the balance is redrawn.
        // Failures are ignored silently.
        ApiClient.getInstance().getUserInfo("ZuanshiDuihuanActivity", -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200){
                    UserManager.getInstance().saveUser(data);
                    refreshBalance();
                }
            }

        });
    }

    /**
     * 刷新钻石和货币余额
     */
    private void refreshBalance() {
        User user = UserManager.getInstance().getUser();
        // This requires a cached user. Diamonds are cast to int and gold coin to long before
        // formatting.
        diamondText.setText(NumberFormats.intToText((int) user.getDiamondCoin()));
        String goldCoin = NumberFormats.formatMoney((long) user.getGoldCoin());
        // The resource template receives the currency unit and the formatted gold amount.
        balanceText.setText(String.format(getString(R.string.jinbiyue), AppStateHolder.getCurrencyUnit(), goldCoin));
    }

    public static void start(Context ctx) {
        // A global flag is set before each launch of this screen.
        AppConstants.isReconnecting = true;
        ctx.startActivity(new Intent(ctx, ZuanshiDuihuanActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "ZuanshiDuihuanActivity";
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on either button are dropped.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mTvRecharge:
                // 点击充值跳转到充值页面
                RechargeNewActivity.start(getContext());
                break;
            case R.id.mTvDuihuan:
                // An exchange needs a selected item first, or a prompt is shown.
                if (selectedItem==null){
                    ToastUtils.show(getString(R.string.xuanzeduihuanzuanshi));
                    return;
                }
                // The check uses the cached balance. For example, a balance of 50 against an item
                // costing 100 shows the recharge dialog instead of the exchange.
                if (UserManager.getInstance().getUser().getGoldCoin()<selectedItem.getCoinVal()){
                    SpanUtils content = new SpanUtils();
                    content.append(getString(R.string.jinbibuzushifouqianwang)).setForegroundColor(Color.parseColor("#626262"));
                    DialogHelper.showConfirmDialog(ZuanshiDuihuanActivity.this, getString(R.string.dialog_words), content.create(), getString(R.string.cancel), getString(R.string.gorecharge),
                            (view, dialog) -> dialog.dismiss(),
                            (view, dialog) -> {
                                dialog.dismiss();
                                RechargeNewActivity.start(getContext());
                            });
                }else {
                // The confirm text has four spans: a grey prompt, the blue price with its unit, a
                // grey word, and the blue diamond count with its unit.
                SpanUtils content = new SpanUtils();
                content.append(getString(R.string.querenxiaohao)).setForegroundColor(Color.parseColor("#626262"));
                content.append(NumberFormats.intToText((int) selectedItem.getCoinVal())+getString(R.string.yuan)).setForegroundColor(Color.parseColor("#65A3FF"));
                content.append(getString(R.string.duihuan)).setForegroundColor(Color.parseColor("#626262"));
                content.append(NumberFormats.intToText(selectedItem.getDiamondVal())+getString(R.string.zuanshi)).setForegroundColor(Color.parseColor("#65A3FF"));
                DialogHelper.showConfirmDialog(ZuanshiDuihuanActivity.this, getString(R.string.dialog_words), content.create(), getString(R.string.cancel), getString(R.string.confirm),
                        (view, dialog) -> dialog.dismiss(),
                        (view, dialog) -> {
                            dialog.dismiss();
                            // The exchange uses whichever item is selected at the moment of
                            // confirming.
                            exchange(selectedItem);
                        });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duihuan);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is refetched on each resume, so coming back from another screen shows the
        // server's latest balance.
        fetchUserInfo();
    }
}
