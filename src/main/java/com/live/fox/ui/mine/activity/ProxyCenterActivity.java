/*
 * Shows the agent-centre dashboard: a game banner, a scrolling notice, commission figures for one
 * period and tiles that open related screens. initView first draws the banner and notice from
 * preferences stored earlier. It then requests the advert list and the centre figures. saveAdverts
 * sorts adverts by type into named SpUtils stores as JSON and then calls showBanner and
 * showGonggao again, which read those same stores back. The two month buttons switch period
 * between "1" and "2" and reload the figures.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Advert;
import com.live.fox.data.entity.LanguageUtilsEntity;
import com.live.fox.data.entity.ProxyCenter;
import com.live.fox.ui.view.GameTopBanner;
import com.live.fox.ui.view.marquee.MarqueeTextView;
import com.live.fox.utils.AdvertCache;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ScalePageTransformer;
import com.live.fox.utils.SpUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.ClickThrottle;
import api.client.ApiClient;
import api.client.ConfigApi;
import app.state.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ProxyCenterActivity extends BaseHeadActivity {
    private GameTopBanner topBanner;
    private RelativeLayout gonggaoLayout;
    private MarqueeTextView marqueeText;
    private TextView monthButton;
    private TextView lastMonthButton;
    TextView agentsText;
    TextView bonusText;
    TextView rechargeText;
    TextView diamondText;
    TextView betText;
    TextView agentBonusText;
    /**
     * Sent to getProxyCenter; the mTvMonth button sets it to "1" and the mTvShangMonth button sets
     * it to "2".
     */
    String period = "1";

    /**
     * Sorts adverts by type 1 to 12 into separate lists and drops any other type. Type 6 goes into
     * adverts7 and type 7 into adverts6, and those lists are written to ad_liveroomBanner and
     * ad_liveroomImage. Only type 1 is also handed to AdvertCache.
     */
    private void saveAdverts(List<Advert> adverts) {
        List<Advert> adverts1 = new ArrayList<>();
        List<Advert> adverts2 = new ArrayList<>();
        List<Advert> adverts3 = new ArrayList<>();
        List<Advert> adverts4 = new ArrayList<>();
        List<Advert> adverts5 = new ArrayList<>();
        List<Advert> adverts6 = new ArrayList<>();
        List<Advert> adverts7 = new ArrayList<>();
        List<Advert> adverts8 = new ArrayList<>();
        List<Advert> adverts9 = new ArrayList<>();
        List<Advert> adverts10 = new ArrayList<>();
        List<Advert> adverts11 = new ArrayList<>();
        List<Advert> adverts12 = new ArrayList<>();
        for (Advert AD : adverts) {
            switch (AD.getType()) {
                case 1:
                    adverts1.add(AD);
                    break;
                case 2:
                    adverts2.add(AD);
                    break;
                case 3:
                    adverts3.add(AD);
                    break;
                case 4:
                    adverts4.add(AD);
                    break;
                case 5:
                    adverts5.add(AD);
                    break;
                case 6:
                    adverts7.add(AD);
                    break;
                case 7:
                    adverts6.add(AD);
                    break;
                case 8:
                    adverts8.add(AD);
                    break;
                case 9:
                    adverts9.add(AD);
                    break;
                case 10:
                    adverts10.add(AD);
                    break;
                case 11:
                    adverts11.add(AD);
                    break;
                case 12:
                    adverts12.add(AD);
                    break;
            }
        }

        AdvertCache.getInstance().setAdverts(adverts1);

        // Clearing these stores before writing means a type missing from this response leaves its
        // store empty, so readers such as showBanner find no content and hide their views.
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

        // Only non-empty lists are written, each as a JSON array under the key "content".
        if (adverts1.size() > 0){
            SpUtils.getInstance("ad_banner").putString3("content",new Gson().toJson(adverts1));
        }
        if (adverts2.size() > 0){
            SpUtils.getInstance("ad_banner2").putString3("content",new Gson().toJson(adverts2));
        }
        if (adverts3.size() > 0){
            SpUtils.getInstance("ad_gonggao").putString3("content",new Gson().toJson(adverts3)); // 公告广告
        }
        if (adverts4.size() > 0){
            SpUtils.getInstance("ad_liveroomTxt").putString3("content",new Gson().toJson(adverts4)); // 直播间文字广告
        }
        if (adverts5.size() > 0){
            SpUtils.getInstance("ad_liveroomPP").putString3("content",new Gson().toJson(adverts5));
        }
        if (adverts7.size() > 0){
            SpUtils.getInstance("ad_liveroomBanner").putString3("content",new Gson().toJson(adverts7)); // 直播间banner
        }
        if (adverts6.size() > 0){
            SpUtils.getInstance("ad_liveroomImage").putString3("content",new Gson().toJson(adverts6));
        }
        if (adverts8.size() > 0){
            SpUtils.getInstance("ad_gameBanner").putString3("content",new Gson().toJson(adverts8)); // 游戏中心banner
        }
        if (adverts9.size() > 0){
            SpUtils.getInstance("tixianAd").putString3("content",new Gson().toJson(adverts9)); // 提现广告
        }
        if (adverts10.size() > 0){
            SpUtils.getInstance("ad_firstDepositBanner").putString3("content",new Gson().toJson(adverts10)); // 首冲图
        }
        if (adverts11.size() > 0){
            SpUtils.getInstance("gameDepositList").putString3("content",new Gson().toJson(adverts11)); // 公告
            // showGonggao reads gameDepositList, so it has to run after this write to show the new
            // notice.
            showGonggao();
        }
        if (adverts12.size() > 0){
            SpUtils.getInstance("withdrawList").putString3("content",new Gson().toJson(adverts12)); // 游戏提现
        }

        // Rebuilds the banner from ad_gameBanner (type 8), hiding it if this response had no
        // type-8 adverts.
        showBanner(true);
    }

    /**
     * A null list is ignored and the stored adverts stay as they were; the result code is not
     * checked here.
     */
    private void loadAdverts() {
        ConfigApi.getInstance().getAdvertList("ProxyCenterActivity", new HttpCallback<List<Advert>>() {
            @Override
            public void onResult(int code, String msg, List<Advert> ads) {
                if (ads != null) {
                    saveAdverts(ads);
                }
            }
        });
    }

    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.proxycenter), true);
        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));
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
        // banner部分
        topBanner = findViewById(R.id.game_banner);
        gonggaoLayout = findViewById(R.id.layout_gonggao);
        marqueeText = findViewById(R.id.tv_gonggao);
        monthButton = findViewById(R.id.mTvMonth);
        lastMonthButton = findViewById(R.id.mTvShangMonth);
        agentsText = findViewById(R.id.mTvXiajiGuanli);
        bonusText = findViewById(R.id.mTvYongjin);
        rechargeText = findViewById(R.id.mTvXiachong);
        diamondText = findViewById(R.id.mTvxiajiduihuan);
        betText = findViewById(R.id.mTvxiajitouzhu);
        agentBonusText = findViewById(R.id.mTvxiajifanyong);
        monthButton.setOnClickListener(this);
        lastMonthButton.setOnClickListener(this);
        findViewById(R.id.mLinMemeber).setOnClickListener(this);
        findViewById(R.id.mLinTuiguang).setOnClickListener(this);
        findViewById(R.id.mLinYongjin).setOnClickListener(this);
        findViewById(R.id.mLinGameRecord).setOnClickListener(this);
        findViewById(R.id.mLinBindNext).setOnClickListener(this);
        findViewById(R.id.mLinProxyCun).setOnClickListener(this);
        findViewById(R.id.mLinYongjinFangan).setOnClickListener(this);
        findViewById(R.id.mLinNextTop).setOnClickListener(this);
        findViewById(R.id.mLinMyYongjin).setOnClickListener(this);
        findViewById(R.id.mLinXiajiGuanli).setOnClickListener(this);
        findViewById(R.id.mLinBets).setOnClickListener(this);
        findViewById(R.id.mLinXiajiYongjin).setOnClickListener(this);
        // Drawing from the stored adverts before the requests lets the banner and notice appear
        // while the network calls are still running.
        showBanner(true);
        showGonggao();
        loadAdverts();
        loadCenter();
    }

    /**
     * The agent count is cast to int, which drops any fraction; the other figures go through
     * formatMoney.
     */
    private void showCenterData(ProxyCenter center) {
        bonusText.setText(NumberFormats.formatMoney(center.getBonus()));
        agentsText.setText("" + (int) center.getAgents());
        rechargeText.setText(NumberFormats.formatMoney(center.getAgentRecharge()));
        diamondText.setText(NumberFormats.formatMoney(center.getAgentDiamond()));
        betText.setText(NumberFormats.formatMoney(center.getAgentBet()));
        agentBonusText.setText(NumberFormats.formatMoney(center.getAgentBonus()));
    }

    public static void start(Context context) {
        AppConstants.proxyPageOpened = true;
        context.startActivity(new Intent(context, ProxyCenterActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "ProxyCenterActivity";
    }

    /**
     * Uses the current period. Only code 200 with non-null data updates the figures, and any other
     * result shows the server message as a toast. The loading dialog is dismissed in both cases.
     */
    public void loadCenter() {
        showLoading();
        ApiClient.getInstance().getProxyCenter(period, new HttpCallback<ProxyCenter>() {
            @Override
            public void onResult(int code, String msg, ProxyCenter data) {
                dismissLoadingDialog();
                if (code == 200 && data != null) {
                    showCenterData(data);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Does nothing before initView has found the layout. The layout is hidden when no notice is
     * stored. Otherwise each stored advert becomes one marquee line.
     */
    public void showGonggao() {
        if (gonggaoLayout != null) {
            gonggaoLayout.setVisibility(View.VISIBLE);
            String content = SpUtils.getInstance("gameDepositList").getString("content", "");
            if (StringUtils.isEmpty(content)) {
                gonggaoLayout.setVisibility(View.GONE);
            } else {
                gonggaoLayout.setVisibility(View.VISIBLE);
                List<Advert> s = GsonUtils.fromJsonList(content, Advert[].class);
                // There is one marquee line per stored advert. strings[i] keeps the raw content
                // unless it is parsed below.
                String[] strings = new String[s.size()];
                for (int i = 0; i < s.size(); i++) {
                    strings[i] = s.get(i).getContent();
                    if (!StringUtils.isEmpty(s.get(i).getContent())) {
                        // Content wrapped in braces is parsed as a LanguageUtilsEntity and
                        // replaced by the text getLanguage picks. For example, "Welcome" is shown
                        // as it is, while a JSON object is swapped for one language's entry.
                        if (s.get(i).getContent().startsWith("{") && s.get(i).getContent().endsWith("}")) {
                            Gson gson = new Gson();
                            LanguageUtilsEntity lang = gson.fromJson(s.get(i).getContent(), LanguageUtilsEntity.class);
                            strings[i] = LanguageUtilsEntity.getLanguage(lang);
                        }
                    }
                }
                marqueeText.setData(strings);
                marqueeText.startScroll();
            }
        }
    }

    /**
     * Passing false always hides the banner. Passing true shows it only when ad_gameBanner holds
     * content, then sets the adverts, the scaling transformer and the indicator, and starts
     * auto-turning every 5000 ms.
     */
    public void showBanner(boolean homeBannerShow) {
        if (homeBannerShow) {
            String content = SpUtils.getInstance("ad_gameBanner").getString("content", "");
            LogUtils.w("bannerContent: " + content);
            if (!StringUtils.isEmpty(content)) {
                ArrayList<Advert> bannerList = GsonUtils.fromJsonList(content, Advert[].class);
                topBanner.setVisibility(View.VISIBLE);
                topBanner.setAdverts(this, bannerList);
                topBanner.setPageTransformer(new ScalePageTransformer());
                topBanner
                        .setPageIndicator(new int[]{R.drawable.shape_white_oval_5, R.drawable.shape_theme_height_5_wight_10})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                // 启动自动轮播
                topBanner.startTurning(5000);
            } else {
                topBanner.setVisibility(View.GONE);
            }
        } else {
            topBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that ClickThrottle reports as too fast.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Each month button takes the selected drawable and white text, turns the other button
            // to unselected with blue text, sets period and reloads the figures.
            case R.id.mTvMonth:
                monthButton.setBackgroundResource(R.drawable.bg_month_left_sel);
                lastMonthButton.setBackgroundResource(R.drawable.bg_month_right_unsel);
                monthButton.setTextColor(Color.parseColor("#ffffff"));
                lastMonthButton.setTextColor(Color.parseColor("#4061F9"));
                period = "1";
                loadCenter();
                break;
            // mLinBets and mLinGameRecord both open GameRecordActivity.
            case R.id.mLinBets:
                GameRecordActivity.start(getContext());
                break;
            case R.id.mTvShangMonth:
                monthButton.setBackgroundResource(R.drawable.bg_month_left_unsel);
                lastMonthButton.setBackgroundResource(R.drawable.bg_month_right_sel);
                monthButton.setTextColor(Color.parseColor("#4061F9"));
                lastMonthButton.setTextColor(Color.parseColor("#ffffff"));
                period = "2";
                loadCenter();
                break;
            case R.id.mLinMemeber:
            case R.id.mLinXiajiGuanli:
                MemeberListActivity.start(getContext());
                break;
            // Both tiles open CommissionActivity with type "1", while mLinMyYongjin below uses the
            // plain start without a type.
            case R.id.mLinYongjin:
            case R.id.mLinXiajiYongjin:
                CommissionActivity.startWithType(getContext(), "1");
                break;
            case R.id.mLinTuiguang:
                PromotionActivity.start(getContext());
                break;
            case R.id.mLinGameRecord:
                GameRecordActivity.start(getContext());
                break;
            case R.id.mLinBindNext:
                BindNextActivity.start(getContext());
                break;
            case R.id.mLinProxyCun:
                ProxyCunActivity.start(getContext());
                break;
            case R.id.mLinMyYongjin:
                CommissionActivity.start(getContext());
                break;
            case R.id.mLinYongjinFangan:
                CommissionPlanActivity.start(getContext());
                break;
            case R.id.mLinNextTop:
                TopNextProxyActivity.launch(getContext());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up every view with findViewById.
        setContentView(R.layout.activity_proxy_center);
        initView();
    }
}
