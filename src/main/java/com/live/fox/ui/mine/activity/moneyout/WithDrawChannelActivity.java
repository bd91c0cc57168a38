/*
 * Shows the withdrawal channels fetched from the server and, when one is tapped, opens the
 * bank-card or USDT withdrawal screen with an amount chosen by the launch type. The type extra (1,
 * 2 or 3) decides the amount source: the fetched game statement for 1, the current user's anchor
 * coin for 2 and the moneyCount extra for 3. The game statement and the network list are fetched
 * on the first tap that needs them and kept in fields; their callbacks resume the same navigation
 * when isGo is true. Adverts are also fetched, sorted by type into SharedPreferences stores, and
 * those of type 12 feed the scrolling notice bar. Pull-to-refresh repeats the channel and advert
 * loads.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Advert;
import com.live.fox.data.entity.GameStatement;
import com.live.fox.data.entity.LanguageUtilsEntity;
import com.live.fox.data.entity.Nets;
import com.live.fox.data.entity.WithDrawChannelBean;
import com.live.fox.ui.mine.activity.TransactionActivity;
import com.live.fox.ui.view.marquee.MarqueeTextView;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.SpUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import api.client.ConfigApi;

import app.state.AppConstants;
import app.user.UserManager;

import decoration.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.live.fox.utils.DensityUtils;

/**
 * @Description: 提币渠道
 */
public class WithDrawChannelActivity extends BaseHeadActivity {
    /**
     * Binds channel beans to item rows; loadGameList replaces its whole data list on each
     * response.
     */
    BaseQuickAdapter<WithDrawChannelBean, BaseViewHolder> adapter;
    /**
     * Launch type from the "type" extra, default 1; only 1, 2 and 3 are handled, so for any other
     * value a tap opens nothing.
     */
    int type;
    /**
     * Null until loadGameStatement succeeds; a tap with launch type 1 fetches it first while it is
     * still null.
     */
    GameStatement gameStatement;
    /**
     * Amount handed to the next screen; each tap overwrites it from the source that matches the
     * launch type.
     */
    double coinCount;
    /**
     * From the "moneyCount" extra, default 0.00, and read only for launch type 3.
     */
    double moneyCount;
    /**
     * Null until loadNets succeeds; a tap on a type 2 channel fetches it first while it is still
     * null.
     */
    ArrayList<Nets> nets;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MarqueeTextView adTextView;
    private RelativeLayout gonggaoLayout;

    /**
     * Sets the global AppConstants.isReconnecting flag before launching; no moneyCount extra is
     * added, so a type 3 launch from here forwards 0.00.
     */
    public static void start(Context context, int type) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, WithDrawChannelActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same as start but also adds the moneyCount extra that type 3 taps forward as the amount.
     */
    public static void startWithMoney(Context context, int type, double moneyCount) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, WithDrawChannelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("moneyCount", moneyCount);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "WithDrawChannelActivity";
    }

    /**
     * Fetches the game statement behind a loading dialog and caches it with its coin amount; with
     * isGo it then resumes navigation by the bean's type, 1 opening the card screen with the
     * statement's withdraw state and any other type opening the USDT screen with the current nets.
     */
    public void loadGameStatement(boolean isGo, int type, WithDrawChannelBean bean) {
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        ApiClient.getInstance().getGameStatement("WithDrawChannelActivity", new HttpCallback<GameStatement>() {
            @Override
            public void onResult(int code, String msg, GameStatement data) {
                dismissLoadingDialog();
                // A 200 response with a null body is handled as a failure, like any other code.
                if (code == 200 && data != null) {
                    gameStatement = data;
                    coinCount = data.getGoinCoin();
                    if (isGo) {
                        if (bean.getType() == 1) {
                            MoneyOutToCardActivity.startWithWithdrawState(WithDrawChannelActivity.this, type, coinCount, gameStatement.isWithdraw(), "", bean);
                        } else {
                            USDTWithDrawActivity.start(WithDrawChannelActivity.this, bean, type, coinCount, nets);
                        }
                    }
                } else {
                    ToastUtils.showToast(msg);
                    // A failed fetch closes this whole activity, not just the pending navigation.
                    finish();
                }
            }
        });
    }

    /**
     * Fetches the network list behind a loading dialog; with isGo it continues through
     * onChannelSelected, which for launch type 1 without a statement starts loadGameStatement too,
     * so two requests can run in sequence before the USDT screen opens.
     */
    public void loadNets(boolean isGo, int type, WithDrawChannelBean bean) {
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        ApiClient.getInstance().getNets("WithDrawChannelActivity", new HttpCallback<List<Nets>>() {
            @Override
            public void onResult(int code, String msg, List<Nets> data) {
                dismissLoadingDialog();
                if (code == 200 && data != null) {
                    // Each success builds a new list from the response instead of adding to the
                    // old one, so repeated loads leave no duplicates.
                    nets = new ArrayList<>();
                    nets.addAll(data);
                    if (isGo) {
                        onChannelSelected(type, bean);
                    }
                } else {
                    ToastUtils.showToast(msg);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_channel);
        // Absent extra falls back to type 1, the game-statement path.
        type = getIntent().getIntExtra("type", 1);
        // Absent extra gives 0.00, which type 3 would forward as the amount.
        moneyCount = getIntent().getDoubleExtra("moneyCount", 0.00);
        StatusBarUtils.setup(this);
        StatusBarUtils.setStatusBarMode(this, false);
        setTitleWithPadding(getString(R.string.gold_withdraw), true);
        setRightText(getString(R.string.chargerecord));
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransactionActivity.start(getContext());
            }
        });
        adTextView = findViewById(R.id.adRoundTextView);
        gonggaoLayout = findViewById(R.id.layout_gonggao);
        recyclerView = findViewById(R.id.refresh_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtils.dp2px(this, 8.0F));
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout = findViewById(R.id.refresh_refresh_layout);

        // Rows of bean type 1 are labelled as bank-card withdrawal and every other type as USDT
        // withdrawal; the fee line appends the charge and a percent sign, so a charge of 2 shows
        // the fee label followed by "2%".
        adapter = new BaseQuickAdapter<WithDrawChannelBean, BaseViewHolder>(R.layout.item_withdraw_channel, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, WithDrawChannelBean item) {
                ImageView mImgIcon = helper.getView(R.id.mImgIcon);
                ImageLoader.loadDefaultSize(mImgIcon.getContext(), item.getLogs(), mImgIcon);
                if (item.getType() == 1) {
                    helper.setText(R.id.mTvName, getString(R.string.yinhangkatixian));
                } else {
                    helper.setText(R.id.mTvName, getString(R.string.usdtwithdraw));
                }
                helper.setText(R.id.mTvFree, getString(R.string.shouxufei) + item.getCharge() + "%");
            }
        };
        recyclerView.setAdapter(adapter);
        // Routes by the tapped bean's type: 1 goes to the card screen, 2 to the USDT screen
        // through onChannelSelected, and any other bean type does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WithDrawChannelBean bean = WithDrawChannelActivity.this.adapter.getData().get(position);
                switch (bean.getType()) {
                    case 1:
                        // Launch type 1 needs the game statement: when cached, the amount is
                        // refreshed from it and its withdraw state is passed on; when not, it is
                        // fetched and the callback opens the screen.
                        if (type == 1) {
                            if (gameStatement != null) {
                                coinCount = gameStatement.getGoinCoin();
                                MoneyOutToCardActivity.startWithWithdrawState(WithDrawChannelActivity.this, type, coinCount, gameStatement.isWithdraw(), "", bean);
                            } else {
                                loadGameStatement(true, type, bean);
                            }
                        } else if (type == 3) {
                            // Launch type 3 forwards the amount given at launch, e.g. 150.0 from
                            // startWithMoney or 0.00 from start.
                            coinCount = moneyCount;
                            MoneyOutToCardActivity.startWithAmount(WithDrawChannelActivity.this, type, coinCount, bean);
                        } else if (type == 2) {
                            // The field is set from the current user's anchor coin, and the card
                            // screen is started through startWithoutAmount, which takes no amount
                            // argument.
                            coinCount = UserManager.getInstance().getUser().getAnchorCoin();
                            MoneyOutToCardActivity.startWithoutAmount(WithDrawChannelActivity.this, type, bean);
                        }
                        break;

                    case 2:
                        // The USDT screen receives the network list, so it is loaded first when
                        // missing and onChannelSelected then runs from the loadNets callback.
                        if (nets != null) {
                            onChannelSelected(type, bean);
                        } else {
                            loadNets(true, type, bean);
                        }
                        break;
                }

            }
        });

        initData();
    }

    /**
     * Only pull-to-refresh is enabled; the channel list and the adverts load in parallel as soon
     * as the screen is created.
     */
    private void initData() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(event -> onRefresh(event));
        loadGameList();
        loadAdverts();
    }

    /**
     * Fetches the channels and fills the adapter; the response also ends any running
     * pull-to-refresh animation, and a non-200 code shows its message but still applies whatever
     * data came back.
     */
    private void loadGameList() {
        dismissLoadingDialog();
        ApiClient.getInstance().getWithdrawChannels("WithDrawChannelActivity", new HttpCallback<List<WithDrawChannelBean>>() {
            @Override
            public void onResult(int code, String msg, List<WithDrawChannelBean> data) {
                if (data != null) {
                    LogUtils.w("getKYGameList : " + new Gson().toJson(data));
                }
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
                if (code != 200) {
                    ToastUtils.showToast(msg);
                }
                // A null body replaces the rows with nothing, so a failed refresh clears the
                // channels shown before.
                if (data == null) {
                    adapter.setNewData(null);
                } else {
                    adapter.setNewData(data);
                }
            }
        });
    }

    /**
     * Opens the USDT screen with the amount chosen by the launch type; for type 1 without a cached
     * statement it defers to loadGameStatement, whose callback sends this non-1 bean to the USDT
     * screen as well.
     */
    private void onChannelSelected(int type, WithDrawChannelBean bean) {
        if (type == 1) {
            if (gameStatement != null) {
                coinCount = gameStatement.getGoinCoin();
                USDTWithDrawActivity.start(this, bean, type, coinCount, nets);
            } else {
                loadGameStatement(true, type, bean);
            }
        } else if (type == 3) {
            coinCount = moneyCount;
            USDTWithDrawActivity.start(this, bean, type, coinCount, nets);
        } else if (type == 2) {
            coinCount = UserManager.getInstance().getUser().getAnchorCoin();
            USDTWithDrawActivity.start(this, bean, type, coinCount, nets);
        }
    }

    /**
     * Fetches all adverts, groups those of types 2 to 12 and drops the rest, rewrites the matching
     * SharedPreferences stores, then fills the notice bar from the type 12 group; a null response
     * changes nothing, so the bar keeps its earlier state.
     */
    private void loadAdverts() {
        ConfigApi.getInstance().getAdvertList("WithDrawChannelActivity", new HttpCallback<List<Advert>>() {
            @Override
            public void onResult(int code, String msg, List<Advert> data) {
                if (data != null) {
                    List<Advert> banner2List = new ArrayList<>();
                    List<Advert> gonggaoList = new ArrayList<>();
                    List<Advert> liveroomTxtList = new ArrayList<>();
                    List<Advert> liveroomPPList = new ArrayList<>();
                    List<Advert> liveroomImageList = new ArrayList<>();
                    List<Advert> liveroomBannerList = new ArrayList<>();
                    List<Advert> gameBannerList = new ArrayList<>();
                    List<Advert> tixianAdList = new ArrayList<>();
                    List<Advert> firstDepositBannerList = new ArrayList<>();
                    List<Advert> gameDepositList = new ArrayList<>();
                    List<Advert> withdrawList = new ArrayList<>();

                    for (Advert item : data) {
                        switch (item.getType()) {
                            case 2:
                                banner2List.add(item);
                                break;
                            case 3:
                                gonggaoList.add(item);
                                break;
                            case 4:
                                liveroomTxtList.add(item);
                                break;
                            case 5:
                                liveroomPPList.add(item);
                                break;
                            case 6:
                                liveroomBannerList.add(item);
                                break;
                            case 7:
                                liveroomImageList.add(item);
                                break;
                            case 8:
                                gameBannerList.add(item);
                                break;
                            case 9:
                                tixianAdList.add(item);
                                break;
                            case 10:
                                firstDepositBannerList.add(item);
                                break;
                            case 11:
                                gameDepositList.add(item);
                                break;
                            case 12:
                                withdrawList.add(item);
                                break;
                        }
                    }

                    // Each store is cleared before writing, so a group absent from this response
                    // leaves its store empty; the tixianAd store written below is not cleared
                    // here, so it keeps earlier content when no type 9 advert arrives.
                    SpUtils.getInstance("ad_banner").clear2();
                    SpUtils.getInstance("ad_banner2").clear2();
                    SpUtils.getInstance("ad_gonggao").clear2();
                    SpUtils.getInstance("ad_liveroomTxt").clear2();
                    SpUtils.getInstance("ad_liveroomPP").clear2();
                    SpUtils.getInstance("ad_liveroomBanner").clear2();
                    SpUtils.getInstance("ad_liveroomImage").clear2();
                    SpUtils.getInstance("ad_gameBanner").clear2();
                    SpUtils.getInstance("ad_firstDepositBanner").clear2();
                    SpUtils.getInstance("gameDepositList").clear2();
                    SpUtils.getInstance("withdrawList").clear2();

                    // Only non-empty groups are written, as a JSON array under the key "content".
                    if (banner2List.size() > 0) {
                        SpUtils.getInstance("ad_banner2").putString3("content", new Gson().toJson(banner2List));
                    }

                    // 公告
                    if (gonggaoList.size() > 0) {
                        SpUtils.getInstance("ad_gonggao").putString3("content", new Gson().toJson(gonggaoList));
                    }
                    if (liveroomTxtList.size() > 0) {
                        SpUtils.getInstance("ad_liveroomTxt").putString3("content", new Gson().toJson(liveroomTxtList));
                    }
                    if (liveroomPPList.size() > 0) {
                        SpUtils.getInstance("ad_liveroomPP").putString3("content", new Gson().toJson(liveroomPPList));
                    }
                    if (liveroomBannerList.size() > 0) {
                        SpUtils.getInstance("ad_liveroomBanner").putString3("content", new Gson().toJson(liveroomBannerList));
                    }
                    if (liveroomImageList.size() > 0) {
                        SpUtils.getInstance("ad_liveroomImage").putString3("content", new Gson().toJson(liveroomImageList));
                    }
                    if (gameBannerList.size() > 0) {
                        SpUtils.getInstance("ad_gameBanner").putString3("content", new Gson().toJson(gameBannerList));
                    }

                    if (tixianAdList.size() > 0) {
                        SpUtils.getInstance("tixianAd").putString3("content",new Gson().toJson(tixianAdList));
                    }

                    if (firstDepositBannerList.size() > 0) {
                        SpUtils.getInstance("ad_firstDepositBanner").putString3("content", new Gson().toJson(firstDepositBannerList));
                    }
                    if (gameDepositList.size() > 0) {
                        SpUtils.getInstance("gameDepositList").putString3("content", new Gson().toJson(gameDepositList));
                    }
                    if (withdrawList.size() > 0) {
                        SpUtils.getInstance("withdrawList").putString3("content", new Gson().toJson(withdrawList));
                    }
                    // 公告展示逻辑
                    String spvalue = SpUtils.getInstance("withdrawList").getString("content", "");
                    // Reads back the type 12 group just written; the store was cleared above, so
                    // the value is empty when this response had no such advert and the bar is
                    // hidden.
                    if (!StringUtils.isEmpty(spvalue)) {
                        gonggaoLayout.setVisibility(View.VISIBLE);
                        // Parses the stored JSON back into adverts so each one's content can
                        // become one marquee entry, in list order.
                        List<Advert> strlist = GsonUtils.fromJsonList(spvalue, Advert[].class);
                        // Holds one text per advert; an entry keeps the raw content unless it is
                        // shaped like a JSON object, so a plain "Hello" is shown as "Hello".
                        String[] contents = new String[strlist.size()];
                        for (int i = 0; i < strlist.size(); i++) {
                            String value = strlist.get(i).getContent();
                            contents[i] = value;
                            // Content shaped like a JSON object is also parsed as
                            // LanguageUtilsEntity and passed to getLanguage. The localized text
                            // then goes into the marquee in place of the raw string.
                            if (value.startsWith("{") && value.endsWith("}")) {
                                LanguageUtilsEntity entity = new Gson().fromJson(value, LanguageUtilsEntity.class);
                                contents[i] = LanguageUtilsEntity.getLanguage(entity);
                            }
                        }
                        // Data must be set before scrolling starts; a later refresh passes a new
                        // array and calls startScroll again.
                        adTextView.setData(contents);
                        adTextView.startScroll();
                    } else {
                        gonggaoLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The refresh event is not used; both loads simply run again and loadGameList ends the refresh
     * animation.
     */
    private void onRefresh(RefreshLayout event) {
        loadGameList();
        loadAdverts();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the marquee on destroy; the null check covers a destroy that happens before
        // onCreate found the view.
        if (adTextView != null) {
            adTextView.stopScroll();
        }
    }
}
