/*
 * Drives a recharge screen: it loads recharge types from the server, then the channels of the
 * selected type, and rebuilds the form for the channel's payType. payType 1 shows a bank transfer
 * form, payType 2 a USDT deposit form with address, QR code and order fields, and any other value
 * preset amounts or a free amount that becomes a third-party order opening a payment URL. The
 * lists rechargeTypes, channels and moneyChannels and the indices typeSelPos, channelIndex,
 * moneySelPos, bankCardSelPos and supportBankSelPos are shared by the click handlers, text
 * watchers and submit methods. A channel must therefore be applied through applyChannel before any
 * of them runs. Text watchers recompute coin totals and bonus percentages from the current
 * channel's rate and product tiers as the user types. Balance labels are refreshed from a
 * user-info request and from pushed messages.
 */
package com.live.fox.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.CommonApp;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.data.entity.BankInfoList;
import com.live.fox.data.entity.BankSingleOrderDto;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.RechargeNewChannel;
import com.live.fox.data.entity.RechargeType;
import com.live.fox.data.entity.SupportBankEntity;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.response.AgentInfoVO;
import com.live.fox.ui.adapter.MoneyNewAdapter;
import com.live.fox.ui.adapter.RechargeBankCardAdapter;
import com.live.fox.ui.adapter.RechargeNewChannelAdapter;
import com.live.fox.ui.adapter.RechargeTypeAdapter;
import com.live.fox.ui.adapter.SupportBankAdapter;
import com.live.fox.ui.h5.H5Activity;
import com.live.fox.ui.view.EditTextMoney;
import com.live.fox.ui.view.marquee.MarqueeTextView;
import com.live.fox.ui.zuanshi.ZuanshiDuihuanActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.JumpUtils;
import com.live.fox.utils.KeyboardUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.MoneyTextWatcher;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.QrCodeUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import api.client.ApiBase;
import api.client.ApiClient;
import api.client.BankRequest;
import api.client.ConfigApi;
import api.PayApi;
import app.state.AppStateHolder;
import decoration.SpaceItemDecoration;
import dialog.BankPickerDialog;
import app.dialog.CommonDialogFragment;
import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import dialog.PayConfirmDialog;
import dialog.TipDialog;
import com.live.fox.utils.DensityUtils;
import app.user.MessageCenter;
import app.user.UserManager;
import watcher.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargeFragment extends BaseFragment implements View.OnClickListener, MessageCenter.MessageListener {
    /**
     * Bundle key for the flag that makes the back icon visible; both factory methods and
     * onCreateView must use this exact key text.
     */
    private static final String ARG_SHOW_GIFT_HINT = "acitvity";
    /**
     * Bundle key for an optional amount prefilled into controlMoneyEdit; in this class only
     * newInstanceWithMoney sets it.
     */
    private static final String ARG_INITIAL_MONEY = "monny";

    /**
     * Recharge types from the last successful loadRechargeTypes; the entry at typeSelPos is the
     * one marked checked.
     */
    private final List<RechargeType> rechargeTypes = new ArrayList<>();
    /**
     * Channels of the selected type, as shown in channelAdapter; channelIndex indexes into it, and
     * most price, limit and submit logic reads channels.get(channelIndex).
     */
    private final List<RechargeNewChannel> channels = new ArrayList<>();
    /**
     * Channels merged into each server channel list in loadChannels, inserted just before that
     * list's last entry.
     */
    List<RechargeNewChannel> extraChannels = new ArrayList<>();
    /**
     * Rows handed to bankCardAdapter: only the current channel for bank and third-party payTypes,
     * or every channel for payType 2, where it also backs the support-bank tiles and the bankId
     * lookup.
     */
    private final List<RechargeNewChannel> moneyChannels = new ArrayList<>();

    /**
     * User snapshot taken in initView; onMessageReceived compares pushed uids against it.
     */
    private User user;

    private SmartRefreshLayout refreshLayout;
    private RechargeTypeAdapter rechargeTypeAdapter;
    private RechargeNewChannelAdapter channelAdapter;
    private MoneyNewAdapter moneyAdapter;
    /**
     * One confirmation dialog reused for both the bank and USDT submit paths; showSubmitDialog
     * sets its texts and handlers before each show.
     */
    private CommonDialogFragment submitDialog;
    /**
     * channelIndex is the selected position in channels; bankCardSelPos is the checked row in
     * bankCardAdapter and also picks the bankId for non-USDT orders.
     */
    private int channelIndex = 0, bankCardSelPos = 0;
    /**
     * Selected preset in moneyAdapter; -1 means a typed custom amount, which makes
     * submitBankRecharge fall back to the typed value instead of a product.
     */
    int moneySelPos = 0;

    TextView headLeftText, headTitleText;
    public TextView headRightText;
    ImageView titleLeftIcon, headTitleIcon;

    private TextView myMoneyText;
    private RecyclerView typeRecycler, channelRecycler, moneyRecycler;
    private RelativeLayout moneyLayout, usdtLayout;
    LinearLayout serviceLayout;
    private ViewGroup controlLayout;
    private EditText controlMoneyEdit;
    private TextView controlRechargeText, controlLowHighText, controlGiftText,
            rechargeControlCoinText, coinControlRateText, selectRechargeText;

    private ViewStub usdtStub;
    private View bankView, usdtView;
    private ConstraintLayout rechargeLayout;
    private EditTextMoney rechargeInput;
    private MarqueeTextView adMarquee;

    TextView diamondText;
    private TextView protocolText;
    /**
     * payType of the channel last applied, kept here so onClick, bindUsdtViews and
     * submitBankRecharge can branch without looking the channel up again.
     */
    private int channelType;
    private RelativeLayout supportBankLayout;
    private TextView usdtAddressText, usdtGiftText, usdtRateText, usdtAboutText, usdtAttentionText, usdtDepositText;
    private EditText usdtAddressOrderEdit, usdtPayAddressEdit;
    private EditText usdtOrderNumberEditText;
    private ImageView usdtQrImage;
    private RecyclerView supportBankRecycler;
    private SupportBankAdapter supportBankAdapter;
    private List<RechargeNewChannel> usdtChannels;
    /**
     * Checked tile in supportBankAdapter; for payType 2 it also indexes usdtChannels and picks the
     * bankId from moneyChannels.
     */
    private int supportBankSelPos = 0;
    /**
     * Tile last chosen in the support-bank grid; its bank text is sent with USDT orders and filled
     * into the USDT notice.
     */
    private SupportBankEntity supportBank = new SupportBankEntity();
    public Toolbar toolbar;
    /**
     * Text of the last non-empty USDT amount typed, fed into the notice template; it starts as "0"
     * until the user types.
     */
    private String usdtMoneyValue = "0";
    /**
     * Rate of the payType 2 channel as text, set in applyChannel and parsed back by the USDT
     * amount watcher.
     */
    private String usdtRateStr;
    String initMoney;
    boolean showGiftHint;

    /**
     * Builds the fragment with only the back-icon flag; initMoney then reads as null, so no amount
     * is prefilled.
     */
    public static ChargeFragment newInstance(boolean b) {
        ChargeFragment fragment = new ChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SHOW_GIFT_HINT, b);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance, but also stores an amount string that initView writes into
     * controlMoneyEdit when it is not empty.
     */
    public static ChargeFragment newInstanceWithMoney(boolean b, String m) {
        ChargeFragment fragment = new ChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SHOW_GIFT_HINT, b);
        bundle.putString(ARG_INITIAL_MONEY, m);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers with the default EventBus once per attach; the isRegistered check avoids the
     * exception EventBus throws when an object registers twice.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Undoes the registration made in onAttach and calls release on the marquee if the view was
     * created.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adMarquee != null) {
            adMarquee.release();
        }
    }

    /**
     * The message listener added in initView is removed here rather than in onDetach, so pushed
     * balance updates keep arriving until the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().removeMessageReceivedListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

    }

    @Override
    public String getRequestTag() {
        return "RechargeNewFragment";
    }

    /**
     * Both arguments are read before initView, which uses showGiftHint and initMoney;
     * getArguments() must be non-null, so the fragment has to be created through one of the
     * factory methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recharge_new_activity, container, false);
        showGiftHint = getArguments().getBoolean(ARG_SHOW_GIFT_HINT);
        initMoney = getArguments().getString(ARG_INITIAL_MONEY);
        initView();
        return rootView;
    }

    /**
     * Whenever the fragment becomes visible, the types and the balance are reloaded; this is in
     * addition to the load started from initView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e("isVisibleToUser", "recharge visible");
            loadRechargeTypes();
            refreshUserBalance();
        } else {
            Log.e("isVisibleToUser", "recharge Gone");
        }
    }


    /**
     * Binds every view, installs the watchers and list adapters, shows the cached balance, then
     * starts the type and bank requests. The adapters must exist before loadRechargeTypes, because
     * its callback feeds them.
     */
    private void initView() {
        submitDialog = new CommonDialogFragment();
        ((TextView) rootView.findViewById(R.id.currencySymbol)).setText(AppStateHolder.getCurrencySymbol());
        RelativeLayout mGongGao = (RelativeLayout) rootView.findViewById(R.id.layout_gonggao);

        myMoneyText = (TextView) rootView.findViewById(R.id.tv_mymoney);
        typeRecycler = (RecyclerView) rootView.findViewById(R.id.rvType);
        channelRecycler = (RecyclerView) rootView.findViewById(R.id.rv_channel);
        moneyRecycler = (RecyclerView) rootView.findViewById(R.id.rv_money);
        controlLayout = (ViewGroup) rootView.findViewById(R.id.layControlMoney);
        controlMoneyEdit = (EditText) rootView.findViewById(R.id.etControlMoney);
        controlRechargeText = (TextView) rootView.findViewById(R.id.tvControlRecharge);
        controlLowHighText = (TextView) rootView.findViewById(R.id.tvControlLowHigh);
        controlGiftText = (TextView) rootView.findViewById(R.id.rtControlGift);
        rechargeControlCoinText = (TextView) rootView.findViewById(R.id.rechargeControlCoin);
        coinControlRateText = (TextView) rootView.findViewById(R.id.tvCoinControlRate);
        selectRechargeText = (TextView) rootView.findViewById(R.id.tvSelectRecharge);
        controlRechargeText.setOnClickListener(this);

        usdtStub = (ViewStub) rootView.findViewById(R.id.recharge_view_stub_bank_ustd);
        ViewStub mGgkStub = (ViewStub) rootView.findViewById(R.id.ggk);
        rechargeLayout = (ConstraintLayout) rootView.findViewById(R.id.llRecharge);
        rechargeInput = (EditTextMoney) rootView.findViewById(R.id.recharge_input_edit);
        adMarquee = (MarqueeTextView) rootView.findViewById(R.id.adRoundTextView);
        supportBankLayout = (RelativeLayout) rootView.findViewById(R.id.reSupportBank);
        supportBankRecycler = (RecyclerView) rootView.findViewById(R.id.rv_supportBank);
        rootView.findViewById(R.id.tvaRecharge).setOnClickListener(this);

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.recharge_refresh_layout);
        diamondText = (TextView) rootView.findViewById(R.id.tv_zuanshi);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        titleLeftIcon = (ImageView) rootView.findViewById(R.id.title_iv_head_left);
        headLeftText = (TextView) rootView.findViewById(R.id.tv_head_left);
        headTitleText = (TextView) rootView.findViewById(R.id.tv_head_title);
        headTitleIcon = (ImageView) rootView.findViewById(R.id.iv_head_title);
        ImageView headRightIcon = (ImageView) rootView.findViewById(R.id.title_iv_head_right);
        headRightText = (TextView) rootView.findViewById(R.id.tv_head_right);
        serviceLayout = (LinearLayout) rootView.findViewById(R.id.mLinService);
        moneyLayout = (RelativeLayout) rootView.findViewById(R.id.mRlMoney);
        usdtLayout = (RelativeLayout) rootView.findViewById(R.id.mRlUSDT);
        rootView.findViewById(R.id.mTvDuihuanZuanshi).setOnClickListener(v -> {
            ZuanshiDuihuanActivity.start(getHostActivity());
        });
        titleLeftIcon.setOnClickListener(this::closeActivity);
        headTitleText.setVisibility(View.VISIBLE);
        headTitleIcon.setVisibility(View.VISIBLE);
        headTitleText.setText(getString(R.string.charge));

        // Prefilled before the watchers below are attached, so this setText does not trigger them.
        if (!TextUtils.isEmpty(initMoney)) {
            controlMoneyEdit.setText(initMoney);
        }

        serviceLayout.setVisibility(View.VISIBLE);
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getHostActivity());
            }
        });
        if (!showGiftHint) {
            titleLeftIcon.setVisibility(View.GONE);
        } else {
            titleLeftIcon.setVisibility(View.VISIBLE);
        }

        applyStatusBarPadding(toolbar);
        // Both main-layout amount fields get a MoneyTextWatcher; the bank-form amount field gets
        // its own watcher later, in showBankView.
        rechargeInput.addTextChangedListener(new MoneyTextWatcher(rechargeInput));
        controlMoneyEdit.addTextChangedListener(new MoneyTextWatcher(controlMoneyEdit));

        // Live preview for the custom amount: typing leaves preset mode, then converts the amount
        // to coins with the channel rate plus the tier bonus from getRewardByRmb.
        controlMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed text switches to custom-amount mode (moneySelPos -1); the inner check
                // keeps the grid from being redrawn on every keystroke.
                if (s.toString().length() > 0) {
                    if (moneySelPos != -1) {
                        moneySelPos = -1;
                        moneyAdapter.setSelectedPosition(moneySelPos);
                        moneyAdapter.notifyDataSetChanged();
                    }
                }
                // The rate stays 0 while no channels are loaded, which also makes the coin preview
                // 0.
                double rate = 0d;
                if (channels.size() > 0) {
                    rate = getUsdtRateValue();
                }
                String s1 = String.format(getString(R.string.recharge_coin_rate_hint), rate + "");
                // coinRateText lives in the inflated stub, so it is null until showBankView has
                // run.
                if (!StringUtils.isEmpty(s1) && coinRateText != null) {
                    coinRateText.setText(s1);
                }
                if (rechargeControlCoinText == null) {
                    return;
                }
                if (StringUtils.isEmpty(s)) {
                    rechargeControlCoinText.setText("");
                } else {
                    // Grouping commas added by the money watcher are stripped before parsing.
                    // Example: "1,000" at rate 1.5 with a 12 percent bonus gives 1500 base coins,
                    // giveGold 1500*12/100 = 180 and a total of 1680.0.
                    double money = Double.parseDouble(s.toString().replace(",", ""));
                    double rankByRatio = getRewardByRmb(0, money);
                    double giveGold = (money * rate) * rankByRatio / 100d;
                    String totalSendMoney = String.valueOf((money * rate) + giveGold);
                    rechargeControlCoinText.setText(totalSendMoney);
                    // The bonus percent is cast to long for display, while giveGold keeps its
                    // fraction.
                    String giftHint = getString(R.string.rechargeReward) + ((long) rankByRatio) + getString(R.string.nijianghuode) + giveGold + getString(R.string.rank_coins);
                    controlGiftText.setText(giftHint);
                }
            }
        });

        // Pull to refresh repeats the on-visible work: types, then channels, plus the balance.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRechargeTypes();
                refreshUserBalance();
            }
        });

        // Balance labels start from the locally stored user; refreshUserBalance and pushed
        // messages overwrite them later.
        user = UserManager.getInstance().getUser();
        LogUtils.debug("----->user  " + GsonUtils.toJson(user));
        myMoneyText.setText(NumberFormats.formatTwoDecimals(user.getGoldCoin()));
        diamondText.setText(NumberFormats.intToText(((int) user.getDiamondCoin())));

        protocolText = (TextView) rootView.findViewById(R.id.recharge_protocol);
        TextView txtSymbol = (TextView) rootView.findViewById(R.id.recharge_input_symbol);
        txtSymbol.setText(AppStateHolder.getCurrencySymbol());

        // Removed again in onDestroy; onMessageReceived uses it to update the balance labels.
        MessageCenter.getInstance().addMessageListener(this);

        // All adapters are created before loading starts, so the request callbacks find them in
        // place.
        initTypeList();
        initChannelList();
        initSupportBankList();
        initMoneyList();

        // Dismissed by the type request's callback once it answers.
        showLoadingMessage();
        loadRechargeTypes();
        // The bank list is fetched on its own and only stored in bankList.
        loadBankList();

    }

    /**
     * Horizontal strip of recharge types; taps go to selectRechargeTypeItem.
     */
    public void initTypeList() {
        rechargeTypeAdapter = new RechargeTypeAdapter();
        typeRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        typeRecycler.setLayoutManager(layoutManager);
        typeRecycler.setAdapter(rechargeTypeAdapter);
        rechargeTypeAdapter.setOnItemClickListener(this::selectRechargeTypeItem);
    }

    /**
     * Three-column grid of channels with 6 dp spacing; taps go to selectChannel.
     */
    public void initChannelList() {
        channelAdapter = new RechargeNewChannelAdapter();
        channelRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        channelRecycler.setLayoutManager(layoutManager);
        channelRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 6)));
        channelRecycler.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(this::selectChannel);
    }

    /**
     * Three-column grid of preset amounts; taps go to selectMoneyItem, which keeps moneySelPos in
     * step with the adapter highlight.
     */
    public void initMoneyList() {
        moneyRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        moneyRecycler.setLayoutManager(layoutManager);
        moneyRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 6)));
        moneyAdapter = new MoneyNewAdapter();
        moneyRecycler.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(this::selectMoneyItem);
    }

    /**
     * Two-column grid filled by populateUsdtBanks; taps go to selectSupportBank.
     */
    public void initSupportBankList() {
        supportBankAdapter = new SupportBankAdapter();
        supportBankRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        supportBankRecycler.setLayoutManager(layoutManager);
        supportBankRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 6)));
        supportBankRecycler.setAdapter(supportBankAdapter);
        supportBankAdapter.setOnItemClickListener(this::selectSupportBank);
    }


    /**
     * Position of the checked type; it is kept across reloads, so loadRechargeTypes reselects the
     * same index in fresh data.
     */
    int typeSelPos = 0;

    /**
     * Tapping the already checked type does nothing; otherwise the check flag moves from the old
     * item to the new one before the channels of the new type are shown.
     */
    private void selectRechargeTypeItem(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.toggleKeyboardIfOpen(getActivity());
        if (position == typeSelPos) {
            return;
        }
        showLoadingCancelable();
        rechargeTypes.get(typeSelPos).setCheck(false);
        rechargeTypes.get(position).setCheck(true);
        typeSelPos = position;
        selectRechargeType(typeSelPos);
        rechargeTypeAdapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }

    // 一级菜单改变，二级菜单也改变
    public void selectRechargeType(int position) {
        LogUtils.debug("---->  typeSelPos    " + position);
        // Channels are fetched once per type and cached on the item by loadChannels; a cached list
        // is copied into channels and its first entry applied at once, with channelIndex reset to
        // 0.
        RechargeType item = rechargeTypes.get(position);
        if (item.getChannelList() == null || item.getChannelList().size() <= 0) {
            loadChannels(item);
        } else {
            channelIndex = 0;
            channels.clear();
            channels.addAll(item.getChannelList());
            channelAdapter.setNewData(channels);
            if (channels.size() > channelIndex) {
                channels.get(channelIndex).setCheck(true);
            }
            if (channels.size() > 0) {
                LogUtils.debug("---->PayType:   " + channels.get(0).getPayType());
                applyChannel(0, channels.get(0).getPayType());
            }
            dismissLoadingDialog();
        }
    }

    /**
     * Marks only the channel at the given index as checked and rebuilds the form for payType: 1
     * shows the bank transfer views, 2 the USDT views and support-bank grid, and anything else the
     * preset grid and an optional free-amount field. Presets start selected at 0 for payTypes 1
     * and 2; for other types they start unselected (-1), and the custom amount box is shown and
     * cleared.
     */
    public void applyChannel(int channelIndex, int payType) {
        for (int i = 0; i < channels.size(); i++) {
            channels.get(i).setCheck(false);
        }
        RechargeNewChannel channel = channels.get(channelIndex);
        channel.setCheck(true);
        channelType = payType;
        GridLayoutManager bankLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        if (payType == 1 || payType == 2) {
            moneySelPos = 0;
            controlLayout.setVisibility(View.GONE);
        } else {
            moneySelPos = -1;
            controlLayout.setVisibility(View.VISIBLE);
            controlMoneyEdit.getText().clear();
            // The range text is built from the channel's lowest and highest amounts, each
            // formatted with grouping.
            String lowHigh = String.format(CommonApp.getInstance().getApplicationContext().getString(R.string.recharge_money_scope), NumberFormats.formatGroupedLong(channel.getLowest()), NumberFormats.formatGroupedLong(channel.getHighest()));
            controlLowHighText.setText(lowHigh);
        }
        // The preset grid always receives the channel's products, rate and bonus, even for payType
        // 2, where the grid is later hidden.
        moneyAdapter.setSelectedPosition(moneySelPos);
        moneyAdapter.setPlaceholderRate(channel.getRate());
        moneyAdapter.setBonusRate(channel.getReward());
        moneyAdapter.setNewData(channel.getPayProducts());
        moneyAdapter.notifyDataSetChanged();

        supportBankRecycler.setLayoutManager(bankLayoutManager);
        // Bank transfer: the USDT parts and the free-amount row are hidden first, then
        // showBankView shows the stub views.
        if (payType == 1) {
            channelRecycler.setVisibility(View.VISIBLE);
            usdtLayout.setVisibility(View.VISIBLE);
            protocolText.setText(getString(R.string.choose_bank));
            supportBankRecycler.setVisibility(View.GONE);
            supportBankLayout.setVisibility(View.GONE);
            hideUsdtViews();
            showBankView();
            selectRechargeText.setText(R.string.recharge_money_pay_channel);
        } else if (payType == 2) {
            channelRecycler.setVisibility(View.GONE);
            usdtLayout.setVisibility(View.GONE);
            new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
            protocolText.setText(getString(R.string.chooseusdtpaychannel));
            hideUsdtViews();
            moneyLayout.setVisibility(View.GONE);
            moneyRecycler.setVisibility(View.GONE);
            showBankView();
            usdtRateStr = channel.getRate() + "";
            supportBankRecycler.setVisibility(View.VISIBLE);
            double reward = channels.size() > 0 ? channels.get(this.channelIndex).getReward() : 0;
            String giftHint = getString(R.string.rechargeReward) + ((long) reward) + getString(R.string.nijianghuode) + "0" + getString(R.string.rank_coins);
            usdtGiftText.setText(giftHint);
        } else {
            selectRechargeText.setText(R.string.recharge_money_pay_channel_third_pay);
            channelRecycler.setVisibility(View.VISIBLE);
            usdtLayout.setVisibility(View.VISIBLE);
            moneyLayout.setVisibility(View.VISIBLE);
            moneyRecycler.setVisibility(View.VISIBLE);
            supportBankRecycler.setVisibility(View.GONE);
            supportBankLayout.setVisibility(View.GONE);
            new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

            // sizeStatus 1 turns on the free-amount field with a range hint; any other value hides
            // it.
            if (channel.getSizeStatus() == 1) {
                rechargeLayout.setVisibility(View.VISIBLE);
                String hint = String.format(getString(R.string.tip_hint_range),
                        NumberFormats.formatGroupedLong(channel.getLowest()),
                        NumberFormats.formatGroupedLong(channel.getHighest()),
                        AppStateHolder.getCurrencySymbol());
                rechargeInput.setHint(hint);
            } else {
                rechargeLayout.setVisibility(View.GONE);
            }

            // The stub views are hidden only if already inflated; for these channels the whole
            // form lives in the main layout.
            if (bankView != null)
                bankView.setVisibility(View.GONE);
            if (usdtView != null)
                usdtView.setVisibility(View.GONE);

            double rate = channels.get(this.channelIndex).getRate();
            String s = String.format(getString(R.string.recharge_coin_rate_hint), rate + "");
            coinControlRateText.setText(s);
            double reward = 0;
            if (channels.size() > 0) {
                reward = channels.get(this.channelIndex).getReward();
            }
            String giftHint = getString(R.string.rechargeReward) + ((long) reward) + getString(R.string.nijianghuode) + "0" + getString(R.string.rank_coins);
            controlGiftText.setText(giftHint);
        }

        // A channel without supportBank text hides the support-bank section, whichever branch ran
        // above.
        if (StringUtils.isEmpty(channel.getSupportBank())) {
            supportBankLayout.setVisibility(View.GONE);
            supportBankRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Clears channels before the request, so handlers that check channels.size() do nothing while
     * it is in flight. On success the type list is replaced and the type at typeSelPos is
     * reselected, which loads or reuses its channels. A non-200 code shows the server message, and
     * empty data leaves the old types.
     */
    public void loadRechargeTypes() {
        channelIndex = 0;
        if (channels.size() > 0) {
            channels.clear();
        }
        ConfigApi.getInstance().getRechargeTypeList(getRequestTag(), new HttpCallback<List<RechargeType>>() {
            @Override
            public void onResponse(int code, String msg, List<RechargeType> data) {
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                if (code == 200) {
                    if (data != null && data.size() > 0) {
                        rechargeTypes.clear();
                        rechargeTypes.addAll(data);
                        rechargeTypes.get(typeSelPos).setCheck(true);
                        rechargeTypeAdapter.setNewData(rechargeTypes);
                        selectRechargeType(typeSelPos);
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }


    /**
     * Fetches one type's channels. On success it caches them on the type, copies them into
     * channels with extraChannels inserted before the last element, and applies the first one.
     * Example: server [A, B, C] with extras [X] gives [A, B, X, C].
     */
    public void loadChannels(RechargeType type) {
        channelIndex = 0;
        if (channels.size() > 0) {
            channels.clear();
        }
        ConfigApi.getInstance().getRechargeChannelList(getRequestTag(), type.getId(), new HttpCallback<List<RechargeNewChannel>>() {
            @Override
            public void onResponse(int code, String msg, List<RechargeNewChannel> data) {
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                LogUtils.debug("---------------->" + GsonUtils.toJson(data));
                if (code == 200) {
                    if (data != null && data.size() > 0) {
                        // Cached before the extras are merged, so the cached list holds only the
                        // server channels.
                        type.setChannelList(data);
                        channels.clear();
                        channels.addAll(data);

                        if (extraChannels.size() > 0) {
                            channels.addAll(channels.size() - 1, extraChannels);
                        }
                        channels.get(channelIndex).setCheck(true);
                        channelAdapter.setNewData(channels);
                        applyChannel(0, channels.get(0).getPayType());
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Position 1 copies the agent contact from getQq and opens a chat through openQqChat; position
     * 2 copies getWechat, shows a toast and launches the other app 2 s later through
     * copyWechatRunnable. In either branch, if the app is not installed, only a toast appears.
     */
    private void contactAgent(int position, AgentInfoVO infoVO) {
        if (position == 1) {
            if (isQqInstalled()) {
                ClipboardUtils.copyToClipboard(infoVO.getQq());
                openQqChat(infoVO.getQq());
            } else {
                showToast(false, getString(R.string.pinstallQQ));
            }
        } else if (position == 2) {
            if (isWeChatInstalled()) {
                ClipboardUtils.copyToClipboard(infoVO.getWechat());
                showToast(true, getString(R.string.copyWechat));
                new Handler().postDelayed(copyWechatRunnable, 2000);
            } else {
                showToast(false, getString(R.string.pInstallWechat));
            }
        }
    }

    /**
     * Delayed action posted by contactAgent; it launches the app through openWeChat.
     */
    private final Runnable copyWechatRunnable = this::openWeChat;

    /**
     * Walks every installed package looking for one exact package name; the result gates
     * contactAgent's position-1 branch.
     */
    public boolean isQqInstalled() {
        List<PackageInfo> packages = getContext().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.equals("com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isQqInstalled for another package name; it gates contactAgent's position-2
     * branch.
     */
    public boolean isWeChatInstalled() {
        List<PackageInfo> packages = getContext().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the launch intent of the package checked in isWeChatInstalled; contactAgent calls it
     * only after that check has passed.
     */
    private void openWeChat() {
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        startActivity(intent);
    }

    /**
     * Candidate package names that openQqChat walks over.
     */
    public List<String> getQqPackages() {
        List<String> packages = new ArrayList<>();
        packages.add("com.tencent.mobileqq");
        packages.add("com.tencent.tim");
        packages.add("com.tencent.mobileqqi");
        packages.add("com.tencent.qqlite");
        packages.add("com.tencent.minihd.qq");
        packages.add("com.tencent.qq.kddi");
        return packages;
    }

    /**
     * Opens a chat view for the given account number by firing an ACTION_VIEW intent on a URI
     * built from that number.
     */
    public void openQqChat(String qq) {

        for (String name : getQqPackages()) {
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(name);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1")));// 打开QQ聊天界面
            return;
        }
    }

    /**
     * Shows the bank/USDT form from the view stub. The first call inflates it, binds every field,
     * and creates the amount watcher and the bank recycler; later calls only show it again, rebind
     * the USDT group and update the watcher's cap. Both paths then refresh the range text and
     * moneyChannels for the current channel, and for payType 2 rebuild the support-bank tiles.
     */
    public void showBankView() {
        if (bankView == null) {
            // ViewStub.inflate works only once, so bankView being non-null is what marks the stub
            // as already inflated.
            bankView = usdtStub.inflate();
            bindUsdtViews();

            TextView rechargeButton = bankView.findViewById(R.id.tvRecharge);
            TextView tvSysmol = bankView.findViewById(R.id.tvSysmol);
            tvSysmol.setText(AppStateHolder.getCurrencySymbol());

            TextView tvDes = bankView.findViewById(R.id.tvDes);
            giftText = bankView.findViewById(R.id.rtGift);
            backMoneyInput = bankView.findViewById(R.id.recharge_back_money);
            coinRateText = bankView.findViewById(R.id.tvCoinRate);
            backCoinText = bankView.findViewById(R.id.recharge_back_coin);
            transferNameEdit = bankView.findViewById(R.id.recharge_transfer_money_name);

            bankNameEdit = bankView.findViewById(R.id.et_bank_name);
            bankNameIcon = bankView.findViewById(R.id.iv_bank_name);
            bankNameIcon.setOnClickListener(this);
            accountEdit = bankView.findViewById(R.id.recharge_transfer_account);
            branchEdit = bankView.findViewById(R.id.recharge_hahuhang);

            remitNumberEdit = bankView.findViewById(R.id.recharge_huikuandanhao);
            remitNoteEdit = bankView.findViewById(R.id.recharge_huikuanliuyan);
            accountHistoryIcon = bankView.findViewById(R.id.recharge_transfer_account_history);
            accountHistoryIcon.setOnClickListener(this);


            // Fills the reward preview with a zero amount so the labels are not blank before
            // typing; coinRateText, backCoinText and giftText must be bound before this call.
            updateRewardPreview("0");
            rechargeButton.setOnClickListener(this);

            // The cap first comes from the channel selected at first inflation. The watcher is
            // created only once, and later calls update its cap.
            long max = channels.get(channelIndex).getHighest();
            if (moneyWatcher == null) {
                moneyWatcher = new MoneyTextWatcher(backMoneyInput, this::updateRewardPreview);
                moneyWatcher.setMaxAmount(max);
                backMoneyInput.addTextChangedListener(moneyWatcher);
            }

            // bankCardAdapter is created here, and the setNewData call at the end of this method
            // depends on it.
            setupBankRecycler();
        } else {
            bankView.setVisibility(View.VISIBLE);
            bindUsdtViews();
            moneyWatcher.setMaxAmount(channels.get(channelIndex).getHighest());
        }

        TextView tvLowHigh = bankView.findViewById(R.id.tvLowHigh);
        String tip = String.format(getString(R.string.recharge_money_scope), NumberFormats.formatGroupedLong(channels.get(channelIndex).getLowest()),
                NumberFormats.formatGroupedLong(channels.get(channelIndex).getHighest()));
        tvLowHigh.setText(tip);
        if (channels.get(channelIndex) != null) {
            // The bank-card list shows only the current channel, and bankCardSelPos picks its row.
            moneyChannels.clear();
            moneyChannels.add(channels.get(channelIndex));
            if (moneyChannels.size() > 0) {
                moneyChannels.get(bankCardSelPos).setCheck(true);
                supportBankLayout.setVisibility(View.GONE);
                moneyRecycler.setVisibility(View.VISIBLE);
                moneyLayout.setVisibility(View.VISIBLE);
                // Prefills the amount with the first preset's userRmb; because moneyWatcher is
                // attached, this also reruns the reward preview.
                resetMoneyInput();
                // USDT充值第三方渠道
                if (channelType == 2) {
                    // For payType 2 the list is replaced by every channel of the type, and each
                    // becomes a support-bank tile in populateUsdtBanks.
                    moneyChannels.clear();
                    if (channels.size() > channelIndex) {
                        moneyChannels.addAll(channels);
                    }
                    populateUsdtBanks();
                }
            }
        }
        bankCardAdapter.setNewData(moneyChannels);
    }

    /**
     * Hides the USDT part of the stub and the free-amount row; the bank groups are left to
     * bindUsdtViews.
     */
    private void hideUsdtViews() {
        if (usdtView != null) {
            usdtView.setVisibility(View.GONE);
        }
        rechargeLayout.setVisibility(View.GONE);
    }

    /**
     * Switches the constraint Groups by channelType: payType 2 shows only the USDT group, payType
     * 1 both bank groups, and anything else the first bank group. The USDT views are looked up,
     * and the copy listener attached, only on the first payType 2 pass, guarded by usdtAddressText
     * being null.
     */
    private void bindUsdtViews() {
        Group bankGroup = (Group) rootView.findViewById(R.id.recharge_bank);
        Group bankGroup2 = (Group) rootView.findViewById(R.id.recharge_bank_thi);
        Group usdtGroup = (Group) rootView.findViewById(R.id.recharge_usdt);
        usdtOrderNumberEditText = (EditText) rootView.findViewById(R.id.recharge_usdt_pay_order_number);
        if (channelType == 2) {
            bankGroup.setVisibility(View.GONE);
            usdtGroup.setVisibility(View.VISIBLE);
            bankGroup2.setVisibility(View.GONE);
            if (usdtAddressText == null) {
                usdtAddressText = (TextView) rootView.findViewById(R.id.recharge_usdt_address);
                usdtQrImage = (ImageView) rootView.findViewById(R.id.recharge_usdt_address_qr);
                usdtAddressOrderEdit = (EditText) rootView.findViewById(R.id.recharge_usdt_address_order_edit);
                usdtAboutText = (TextView) rootView.findViewById(R.id.recharge_usdt_about);
                usdtRateText = (TextView) rootView.findViewById(R.id.recharge_usdt_exchange_rate);
                usdtGiftText = (TextView) rootView.findViewById(R.id.tvUsdtGift);

                usdtPayAddressEdit = (EditText) rootView.findViewById(R.id.recharge_usdt_pay_address_detail);
                usdtAttentionText = (TextView) rootView.findViewById(R.id.recharge_usdt_attention_detail);
                usdtDepositText = (TextView) rootView.findViewById(R.id.recharge_usdt_deposit);

                rootView.findViewById(R.id.recharge_usdt_address_copy)
                        .setOnClickListener(this::copyUsdtAddress);
            }
        } else {
            if (channelType == 1) {
                bankGroup.setVisibility(View.VISIBLE);
                usdtGroup.setVisibility(View.GONE);

                bankGroup2.setVisibility(View.VISIBLE);
            } else {
                bankGroup.setVisibility(View.VISIBLE);
                usdtGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by moneyWatcher with the bank-form amount text, and with "0" on first inflation.
     * Example: "2,000" at rate 1.2 with a 12 percent bonus gives 2400 base coins, a bonus of
     * 2000*1.2*12/100 = 288, and a total of 2688.0.
     */
    private void updateRewardPreview(String rateShow) {
        if (channels.size() == 0) {
            return;
        }
        double rate = channels.get(channelIndex).getRate();
        String s = String.format(getString(R.string.recharge_coin_rate_hint), rate + "");
        if (!StringUtils.isEmpty(s)) {
            coinRateText.setText(s);
        }
        // Empty text is treated as 0, so backCoinText below always receives a number.
        if (TextUtils.isEmpty(rateShow)) {
            rateShow = "0";
        }
        double money = Double.parseDouble(rateShow.replace(",", ""));
        double reward = getRewardByRmb(0, money);
        if (StringUtils.isEmpty(rateShow)) {
            backCoinText.setText("");
        } else {
            String totalSendMoney =
                    String.valueOf((money * rate) + money * rate * reward / 100);
            backCoinText.setText(totalSendMoney);
        }

        String giftHint = getString(R.string.rechargeReward) + ((long) reward) + getString(R.string.nijianghuode) + money * rate * reward / 100 + getString(R.string.rank_coins);
        giftText.setText(giftHint);
    }

    // Reward percent of the product tier just below the amount, plus the channel's own reward
    private double getRewardByRmb(double reward, double money) {
        // Sorts the channel's product list by userRmb ascending, in place, then finds the first
        // product priced above money; the tier just before it supplies the bonus. Example with
        // tiers 100 (5%), 500 (10%) and 1000 (20%) and a channel reward of 2: money 600 gives 10+2
        // = 12, money 50 gives only 2, and money 2000 passes every tier, so the last one applies,
        // 20+2 = 22.
        if (channels.size() > 0) {
            int index = -1;
            List<RechargeNewChannel.ConfigPayProductsDTO> payProducts = channels.get(channelIndex).getPayProducts();
            Collections.sort(payProducts, ChargeFragment::compareByUserRmb);
            for (RechargeNewChannel.ConfigPayProductsDTO payProduct : payProducts) {
                if (payProduct.getUserRmb() > money) {
                    index = channels.get(channelIndex).getPayProducts().indexOf(payProduct);
                    break;
                } else {
                    index = channels.get(channelIndex).getPayProducts().size();
                }
            }
            // index 0 means money is below the cheapest tier, and -1 means there are no products;
            // both fall back to the channel's own reward. The reward argument is returned only
            // when channels is empty.
            if (index > 0) {
                reward = channels.get(channelIndex).getPayProducts().get(index - 1).getReward() + channels.get(channelIndex).getReward();
            } else {
                reward = channels.get(channelIndex).getReward();
            }
        }
        return reward;
    }

    // Same as getRewardByRmb, but the tiers are matched by gold coins
    private double getRewardByGold(double reward, double money) {
        // Same tier walk as getRewardByRmb, but over goldCoin values. Example: 100 USDT at rate 7
        // is 700 coins, so with gold tiers 500 and 1000 the bonus of the 500 tier plus the channel
        // reward applies.
        if (channels.size() > 0) {
            int index = -1;
            List<RechargeNewChannel.ConfigPayProductsDTO> payProducts = channels.get(channelIndex).getPayProducts();
            Collections.sort(payProducts, ChargeFragment::compareByGoldCoin);
            for (RechargeNewChannel.ConfigPayProductsDTO payProduct : payProducts) {
                if (payProduct.getGoldCoin() > money) {
                    index = channels.get(channelIndex).getPayProducts().indexOf(payProduct);
                    break;
                } else {
                    index = channels.get(channelIndex).getPayProducts().size();
                }
            }
            if (index > 0) {
                reward = channels.get(channelIndex).getPayProducts().get(index - 1).getReward() + channels.get(channelIndex).getReward();
            } else {
                reward = channels.get(channelIndex).getReward();
            }
        }
        return reward;
    }

    /**
     * Ascending order by userRmb; it returns the sign instead of casting the long difference to
     * int, which could lose high bits.
     */
    private static int compareByUserRmb(RechargeNewChannel.ConfigPayProductsDTO first, RechargeNewChannel.ConfigPayProductsDTO second) {
        long diff = first.getUserRmb() - second.getUserRmb();
        if (diff > 0L) {
            return 1;
        }
        if (diff < 0L) {
            return -1;
        }
        return 0;
    }

    /**
     * Ascending order by goldCoin; the double difference is reduced to -1, 0 or 1.
     */
    private static int compareByGoldCoin(RechargeNewChannel.ConfigPayProductsDTO first, RechargeNewChannel.ConfigPayProductsDTO second) {
        double diff = first.getGoldCoin() - second.getGoldCoin();
        if (diff > 0.0) {
            return 1;
        }
        if (diff < 0.0) {
            return -1;
        }
        return 0;
    }

    /**
     * Rate of the current channel; callers must make sure channels is not empty.
     */
    private double getUsdtRateValue() {
        return channels.get(channelIndex).getRate();
    }

    /**
     * Fills the USDT notice template with the chosen support bank twice and the last typed amount,
     * then renders it as HTML.
     */
    @SuppressLint("StringFormatInvalid")
    private void refreshUsdtNotice() {
        String content = String.format(
                getString(R.string.recharge_usdt_noti_info), supportBank.getBank(), supportBank.getBank(), usdtMoneyValue
        );
        usdtAttentionText.setText(Html.fromHtml(content));
    }

    /**
     * Hides the support-bank section and copies the first preset's userRmb into the bank amount
     * field; an empty preset list leaves the field unchanged.
     */
    private void resetMoneyInput() {
        supportBankLayout.setVisibility(View.GONE);
        if (!moneyAdapter.getData().isEmpty()) {
            RechargeNewChannel.ConfigPayProductsDTO item = moneyAdapter.getData().get(0);
            backMoneyInput.setText(NumberFormats.formatGroupedLong(item.getUserRmb()));
        }
    }

    /**
     * Builds one SupportBankEntity per entry of moneyChannels, checks the first tile, and shows
     * that channel's address, QR code and limits. moneyChannels must not be empty, because the
     * first tile is read without a check.
     */
    private void populateUsdtBanks() {

        moneyLayout.setVisibility(View.GONE);
        moneyRecycler.setVisibility(View.GONE);
        List<SupportBankEntity> moneyChannels2 = new ArrayList<>();
        for (RechargeNewChannel m : moneyChannels) {
            SupportBankEntity c = new SupportBankEntity();
            c.setBank(m.getChannelCnName());
            c.setChannelReward(m.getReward());
            moneyChannels2.add(c);
        }
        moneyChannels2.get(0).setCheck(true);
        supportBankSelPos = 0;
        supportBankAdapter.setNewData(moneyChannels2);
        // usdtChannels points to the same list object as moneyChannels, so it changes whenever
        // showBankView refills moneyChannels.
        usdtChannels = moneyChannels;
        showUsdtChannel(usdtChannels.get(0));
        supportBank = moneyChannels2.get(0);
        // The limits shown here come from the current channel, not from each tile.
        String usdtDealLowestHighest = String.format(getString(R.string.recharge_usdt_deposit), channels.get(channelIndex).getLowest() + "", channels.get(channelIndex).getHighest() + "");
        usdtDepositText.setText(usdtDealLowestHighest);
        refreshUsdtNotice();
    }

    /**
     * Moves the check to the tapped tile; for payType 2 it also shows the matching channel's
     * address, falling back to the first channel when the index is out of range.
     */
    private void selectSupportBank(BaseQuickAdapter adapter, View view, int position) {
        if (supportBankSelPos == position) {
            return;
        }
        supportBankAdapter.getData().get(supportBankSelPos).setCheck(false);
        supportBankAdapter.getData().get(position).setCheck(true);
        supportBankSelPos = position;
        supportBank = supportBankAdapter.getData().get(position);
        if (channelType == 2) {
            if (usdtChannels != null && usdtChannels.size() > 0) {
                if (usdtChannels.size() <= supportBankSelPos) {
                    showUsdtChannel(usdtChannels.get(0));
                } else {
                    showUsdtChannel(usdtChannels.get(supportBankSelPos));
                }
            }
        }
        supportBankAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the channel's address and rate, renders the address as a QR code on a worker thread,
     * and attaches an amount watcher to usdtAddressOrderEdit.
     */
    private void showUsdtChannel(RechargeNewChannel item) {
        supportBankLayout.setVisibility(View.VISIBLE);
        usdtAddressText.setText(item.getSupportBank());
        // The file name includes the current time in milliseconds, so each call writes a new image
        // file.
        String pathname = getStorageDirectory(getContext()) + File.separator + "qr_usdt" + System.currentTimeMillis() + ".jpg";
        int size = DensityUtils.dpToPx(getContext(), 138);
        // QR generation and decoding run off the main thread; generateQrCode posts the result back
        // through a view.
        new Thread(() -> generateQrCode(item, size, pathname)).start();
        String usdtRate = String.format(getString(R.string.recharge_usdt_exchange_rate), getUsdtRateValue() + "");
        usdtRateText.setText(usdtRate);
        refreshUsdtNotice();
        // Converts the typed USDT amount to coins. Example: "100" with usdtRateStr "7" gives 700
        // coins; if getRewardByGold returns 12, the bonus is 84 and the arrival text shows 784.0.
        // An empty field resets both texts to 0.
        usdtAddressOrderEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    usdtMoneyValue = editable.toString();
                    double usdtMoney = Double.parseDouble(usdtMoneyValue.replace(",", ""));
                    double rate = Double.parseDouble(usdtRateStr.replace(",", ""));
                    double goldCoinMultiRate = usdtMoney * rate;
                    double rank = getRewardByGold(0, goldCoinMultiRate);
                    double giveSumGold = goldCoinMultiRate * rank / 100;
                    String totalSendMoney = String.valueOf(goldCoinMultiRate + giveSumGold);
                    String giftHint = getString(R.string.rechargeReward) + ((long) rank) + getString(R.string.nijianghuode) + giveSumGold + getString(R.string.rank_coins);
                    usdtGiftText.setText(giftHint);
                    String oab = String.format(getString(R.string.recharge_usdt_about_arrive),
                            totalSendMoney);
                    usdtAboutText.setText(oab);
                    usdtMoneyValue = editable.toString();
                    refreshUsdtNotice();
                } else {
                    String oab = String.format(getString(R.string.recharge_usdt_about_arrive),
                            String.valueOf(0));
                    usdtAboutText.setText(oab);
                    double rank = 0;
                    String giftHint = getString(R.string.rechargeReward) + ((long) rank) + getString(R.string.nijianghuode) + 0 + getString(R.string.rank_coins);
                    usdtGiftText.setText(giftHint);

                }
            }
        });
    }

    /**
     * Dispatches clicks from the main layout and the inflated stub by view id: the bank-name
     * picker, the account history, the stub's submit button, the custom-amount submit and the
     * free-amount submit.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_bank_name) {
            // The icon stays disabled until onFinish, so repeated taps cannot start another
            // request while the list is loading.
            bankNameIcon.setEnabled(false);
            ApiClient.getInstance().getBankInfoList(getRequestTag(), new HttpCallback<List<BankInfoList>>() {
                @Override
                public void onResponse(int code, String msg, List<BankInfoList> bankInfos) {
                    dismissLoadingDialog();
                    // The picked name is read from bankInfos by the same index, because the picker
                    // items were built in that order.
                    if (code == 200 && bankInfos.size() > 0) {
                        BankPickerDialog sheet = new BankPickerDialog(getActivity(), 2);
                        List<BankPickerDialog.BankItem> list = new ArrayList<>();
                        for (BankInfoList bank : bankInfos) {
                            BankPickerDialog.BankItem item = new BankPickerDialog.BankItem();
                            item.name = bank.getBankName();
                            item.icon = bank.getImg();
                            list.add(item);
                        }
                        sheet.setItems(list);
                        sheet.setEventListener(new BankPickerDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(BankPickerDialog dialog, BankPickerDialog.BankItem item, int which) {
                                bankNameEdit.setText(bankInfos.get(which).getBankName());
                                bankNameEdit.setSelection(bankNameEdit.getText().length());
                            }

                            @Override
                            public void onDismiss(BankPickerDialog dialog) {

                            }
                        });
                        sheet.show();
                    } else {
                        showToast(false, msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    bankNameIcon.setEnabled(true);
                }
            });
        } else if (view.getId() == R.id.recharge_transfer_account_history) {
            // Re-enabled in BankHistoryCallback.onFinish.
            accountHistoryIcon.setEnabled(false);
            BankRequest.getInstance().getBankHistory(new BankHistoryCallback());


        }
        if (view.getId() == R.id.tvRecharge) {
            LogUtils.log("recharge", " tvRecharge usdtRecharge bankRecharge channelType" + channelType);
            // payType 2 needs an amount, a paying address and an order number; any other type
            // checks the bank amount against the channel limits. Both paths end in
            // showSubmitDialog.
            if (channelType == 2) {
                checkUsdtRecharge();
            } else {
                validateBankRecharge();
            }
        }
        // Custom-amount submit. Example: 1,000 at rate 1.5 sends (long)1500, formatted, as the
        // sectionGold text, while the confirm message shows the preview from
        // rechargeControlCoinText, which includes the bonus.
        if (view.getId() == R.id.tvControlRecharge) {
            String inputRecharge = controlMoneyEdit.getText().toString().replace(",", "");
            if (channels.size() == 0) {
                return;
            }
            RechargeNewChannel channel = channels.get(channelIndex);
            if (StringUtils.isEmpty(inputRecharge)) {
                showToast(false, getString(R.string.recharge_usdt_empty));
                return;
            }
            // Parsed as a whole number once commas are removed; the bounds are the channel's
            // lowest and highest.
            long money = Long.parseLong(inputRecharge);
            LogUtils.log("recharge", " tvControlRecharge thirdOrder111 money " + money);
            double reward = channel.getReward();
            double giveTotalMoney = money * channel.getRate();
            long max = channel.getHighest();
            if (StringUtils.isEmpty(inputRecharge)) {
                showToast(false, getString(R.string.recharge_usdt_empty));
            } else if (money < channel.getLowest() ||
                    money > max) {
                if (money > max) {
                    rechargeInput.setText(String.valueOf(max));
                }
                showToast(false, getString(R.string.recharge_usdt_deposit_tip));
            } else {
                String totalMoney = NumberFormats.formatGroupedLong((long) giveTotalMoney);
                String msg = getString(R.string.sureCost) + NumberFormats.formatMoney(money) + getString(R.string.yuanCharge) + rechargeControlCoinText.getText().toString() + getString(R.string.gold);
                DialogHelper.showConfirm(getActivity(), msg, ChargeFragment::dismissDialog,
                        (v, dialog) -> dismissAndSubmit(totalMoney, money, v, dialog));
            }
        } else if (view.getId() == R.id.tvaRecharge) {
            // Free-amount submit from rechargeInput; the typed value is parsed as a whole number
            // after commas are removed.
            if (rechargeInput.getText() != null) {
                String inputRecharge = rechargeInput.getText().toString().replace(",", "");

                if (StringUtils.isEmpty(inputRecharge)) {
                    showToast(false, getString(R.string.recharge_usdt_empty));
                    return;
                }
                long money = Long.parseLong(inputRecharge);
                double reward = channels.get(channelIndex).getReward();
                double giveTotalMoney = money * channels.get(channelIndex).getRate();
                long max = channels.get(channelIndex).getHighest();
                // Type 6 channels go through PayConfirmDialog, which receives money times rate as
                // goldCoin; confirming there leads to the agent tip and then contactAgent. Other
                // types confirm and post to the channel's submitUrl.
                if (channels.get(channelIndex).getType() == 6) {
                    //显示 选择界面
                    PayConfirmDialog confirmDialog = new PayConfirmDialog();
                    if (money < channels.get(channelIndex).getLowest() || money > max) {
                        showToast(false, getString(R.string.recharge_usdt_deposit_tip));
                        if (money > max) {
                            rechargeInput.setText(String.valueOf(max));
                        }
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putDouble("goldCoin", giveTotalMoney);
                    confirmDialog.setArguments(bundle);

                    confirmDialog.show(getChildFragmentManager(), PayConfirmDialog.class.getSimpleName());
                    confirmDialog.setOnConfirmListener((position, infoVO) -> dismissAndShowAgentTip(confirmDialog, position, infoVO));
                } else {
                    LogUtils.log("recharge", " tvControlRecharge thirdOrder2222 " + channelType);
                    if (StringUtils.isEmpty(inputRecharge)) {
                        showToast(false, getString(R.string.recharge_usdt_empty));
                    } else if (money < channels.get(channelIndex).getLowest() || money > max) {
                        if (money > max) {
                            rechargeInput.setText(String.valueOf(max));
                        }
                        showToast(false, getString(R.string.recharge_usdt_deposit_tip));
                    } else {
                        String totalMoney = null;
                        // When isRechargeHidden is set, the coin text keeps decimals through
                        // formatMoney; otherwise it is cast to long and grouped.
                        if (AppStateHolder.isRechargeHidden()) {
                            totalMoney = NumberFormats.formatMoney(giveTotalMoney);
                        } else {
                            totalMoney = NumberFormats.formatGroupedLong((long) giveTotalMoney);
                        }
                        String msg = getString(R.string.sureCost) + NumberFormats.formatMoney(money) + getString(R.string.yuanCharge) + totalMoney + getString(R.string.gold);
                        DialogHelper.showConfirm(getActivity(), msg, ChargeFragment::dismissSheet,
                                (v, dialog) -> confirmUsdtSubmit(money, giveTotalMoney, v, dialog));
                    }
                }

            }

        }

    }

    /**
     * Handles a preset tap: the product's userRmb is copied into controlMoneyEdit, and for payType
     * 1 also into the bank amount field.
     */
    private void selectMoneyItem(BaseQuickAdapter adapter, View view, int position) {
        if (moneySelPos == position) {
            moneySelPos = -1;
            if (backMoneyInput != null) {
                backMoneyInput.setText("");
            }
        } else {
            moneySelPos = position;
        }
        if (moneySelPos != -1) {
            if (channels.size() == 0) {
                return;
            }
            RechargeNewChannel channel = channels.get(channelIndex);
            RechargeNewChannel.ConfigPayProductsDTO recharegPrice =
                    channel.getPayProducts().get(position);
            controlMoneyEdit.setText(NumberFormats.formatGroupedLong(recharegPrice.getUserRmb()));
            if (channel.getPayType() == 1) {
                backMoneyInput.setText(NumberFormats.formatGroupedLong(recharegPrice.getUserRmb()));
            } else {
                channel.getPayType();
            }
        }
        // Writing controlMoneyEdit above fires its watcher, which resets moneySelPos to -1, so the
        // tapped position is assigned again here and pushed to the adapter.
        moneySelPos = position;
        moneyAdapter.setSelectedPosition(moneySelPos);
        Log.e("afterTextChanged", "afterTextChanged111 " + moneySelPos);
        moneyAdapter.notifyDataSetChanged();
    }


    /**
     * Switching channel clears the free amount, stores the index and reapplies the form; with an
     * empty channel list it only redraws.
     */
    private void selectChannel(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.toggleKeyboardIfOpen(getActivity());
        if (channels.size() == 0) {
            channelAdapter.notifyDataSetChanged();
            return;
        }
        RechargeNewChannel channel = channels.get(position);
        if (rechargeInput != null) {
            rechargeInput.setText("");
        }
        channelIndex = position;
        applyChannel(position, channel.getPayType());
        channelAdapter.notifyDataSetChanged();
    }


    /**
     * Creates a third-party order for the current channel. With an empty payProductId, the preset
     * at moneySelPos supplies code, coins and price, so moneySelPos must then be a valid index.
     * Otherwise code 1 is sent, payProductId with its commas removed becomes sectionGold, and
     * money becomes trueRmb.
     */
    public void submitRecharge(String payProductId, long money) {
        if (channels.size() == 0) {
            return;
        }

        showLoadingCancelable();
        RechargeNewChannel channel = channels.get(channelIndex);
        HashMap<String, Object> params = ApiBase.createParams();
        if (TextUtils.isEmpty(payProductId)) {
            RechargeNewChannel.ConfigPayProductsDTO recharegPrice =
                    channel.getPayProducts().get(moneySelPos);
            params.put("code", recharegPrice.getCode());
            params.put("sectionGold", recharegPrice.getGoldCoin());
            params.put("trueRmb", recharegPrice.getUserRmb());
        } else {
            params.put("code", 1);
            payProductId = payProductId.replace(",", "");
            params.put("sectionGold", payProductId);
            params.put("trueRmb", money);
        }
        params.put("supportBank", channel.getSupportBank());
        params.put("payFlag", channel.getPayFlag());
        params.put("payType", channel.getType());
        params.put("id", channel.getId());
        BankRequest.getInstance().createThirdOrder(new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String msg, String result) {
                dismissLoadingDialog();
                // On success the custom amount is cleared and payUrl is opened either in the
                // in-app web page or through JumpUtils, as chosen by the channel's isAppWebViewPay
                // flag; JSON errors are only printed.
                if (code == 200 && result != null) {
                    try {
                        controlMoneyEdit.getText().clear();
                        JSONObject jsonObject = new JSONObject(result);
                        String payHtml = jsonObject.optString("payUrl");
                        int thirdType = jsonObject.optInt("thirdType");
                        LogUtils.info("PayHtml", payHtml);
                        if (channel.isAppWebViewPay()) {
                            H5Activity.start(getActivity(), getString(R.string.money_pay), payHtml, false);
                        } else {
                            JumpUtils.openUrl(getActivity(), payHtml);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        }, params);
    }

    /**
     * Second step of the type-6 flow: once the tip is confirmed, contactAgent copies the chosen
     * contact and opens the matching app.
     */
    public void showAgentTipDialog(int position, AgentInfoVO infoVO) {
        TipDialog dialog = TipDialog.newInstance(getString(R.string.substituteReminder), getString(R.string.paySubmit), getString(R.string.thirdStep));
        dialog.show(getChildFragmentManager(), "AppTipDialog");
        dialog.setOnConfirmListener(v -> contactAgent(position, infoVO));
    }

    /**
     * Amount watcher of the bank-form field; it is created once in showBankView, and afterwards
     * only its cap changes.
     */
    private MoneyTextWatcher moneyWatcher;


    /**
     * Refreshes the server-side user status, then fetches user info; on 200 the JSON is saved, and
     * the reloaded user's gold and diamond counts replace the labels.
     */
    public void refreshUserBalance() {
        ConfigApi.refreshUserStatus();
        ApiClient.getInstance().fetchUserInfo(getRequestTag(), -1, new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String msg, String json) {
                if (code == 200) {
                    UserManager.getInstance().saveUser(json);
                    User user = UserManager.getInstance().refreshUser(true);
                    LogUtils.debug("---->robin:" + NumberFormats.formatMoney(user.getGoldCoin()));
                    myMoneyText.setText(NumberFormats.formatMoney(user.getGoldCoin()));
                    diamondText.setText(NumberFormats.intToText(((int) user.getDiamondCoin())));
                }
            }
        });
    }

    /**
     * Stores whatever list the callback delivers into bankList, regardless of the response code.
     */
    private void loadBankList() {
        ApiClient.getInstance().getBankInfos(getRequestTag(), new HttpCallback<List<BankInfo>>() {
            @Override
            public void onResponse(int code, String msg, List<BankInfo> bankInfos) {
                bankList = bankInfos;
            }
        });
    }

    /**
     * Handles pushed messages by protocol number; a JSON parse failure is caught and logged,
     * leaving the labels unchanged.
     */
    @Override
    public void onMessageReceived(int protocol, String msg) {
        LogUtils.debug("-----> 接受IM消息  protocol  " + protocol + "  msg  " + msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // 12: gold balance of a user changed
            if (protocol == 12) {
                // uid defaults to -1 when absent; only a match with the user read in initView
                // updates the stored balance and the label.
                long uid = jsonObject.optLong("uid", -1);
                double goldCoin = jsonObject.optDouble("goldCoin", -1);
                if (uid == user.getUid()) {
                    UserManager.getInstance().getUser().setGoldCoin(goldCoin);
                    myMoneyText.setText(NumberFormats.formatMoney(goldCoin));
                }
            }
            // 52: diamond balance changed
            if (protocol == 52) {
                // Diamond updates have no uid check; optInt gives 0 when the field is missing.
                int diamondCoin = jsonObject.optInt("diamondCoin");
                UserManager.getInstance().getUser().setDiamondCoin(diamondCoin);
                diamondText.setText(NumberFormats.intToText(diamondCoin));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info("异常: " + e.getMessage());
        }
    }

    /**
     * Prefers the app's external files directory when storage is mounted and the directory is
     * available; otherwise it falls back to the internal files directory.
     */
    private static String getStorageDirectory(Context context) {
        String path = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = context.getExternalFilesDir(null);
            if (file != null) {
                path = file.getAbsolutePath();
            }
        }
        if (path == null) {
            path = context.getFilesDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * Bank-form fields bound in showBankView; they stay null until the stub is inflated.
     */
    private EditTextMoney backMoneyInput;
    private List<BankInfo> bankList;

    private TextView coinRateText, backCoinText;
    private EditText transferNameEdit, bankNameEdit, accountEdit, branchEdit, remitNumberEdit, remitNoteEdit;
    private ImageView bankNameIcon, accountHistoryIcon;
    private RechargeBankCardAdapter bankCardAdapter;
    private TextView giftText;

    /**
     * Sets up the single-column list of receiving accounts inside the stub; row taps select a row
     * and child taps copy its fields.
     */
    private void setupBankRecycler() {
        RecyclerView bankList = (RecyclerView) bankView.findViewById(R.id.rvBank);
        bankList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bankList.setLayoutManager(manager);
        bankList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 6)));
        bankCardAdapter = new RechargeBankCardAdapter();
        bankList.setAdapter(bankCardAdapter);
        bankCardAdapter.setOnItemClickListener(this::onBankCardSelect);
        bankCardAdapter.setOnItemChildClickListener(this::onBankItemClick);

    }


    /**
     * Moves the check flag from the old row to the tapped one; bankCardSelPos later decides the
     * bankId.
     */
    private void onBankCardSelect(BaseQuickAdapter adapter, View view, int position) {
        if (bankCardSelPos == position) {
            return;
        }
        RechargeNewChannel model1 = (RechargeNewChannel) bankCardAdapter.getData().get(position);
        RechargeNewChannel model = (RechargeNewChannel) bankCardAdapter.getData().get(bankCardSelPos);
        model.setCheck(false);
        bankCardSelPos = position;
        model1.setCheck(true);
        bankCardAdapter.notifyDataSetChanged();
    }


    /**
     * ClickThrottle drops rapid repeat taps before anything is copied.
     */
    private void onBankItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        copyBankField(view, position);
    }

    /**
     * Copies one field of the tapped row (account, name, channel name or branch) only when that
     * row is the selected one; otherwise a toast asks the user to select it first.
     */
    private void copyBankField(View view, int position) {
        RechargeNewChannel model = (RechargeNewChannel) bankCardAdapter.getData().get(position);
        if (view.getId() == R.id.tvCopy1) {
            if (position == bankCardSelPos) {
                ClipboardUtils.copyToClipboard(model.getSupportBank());
                showToast(true, getString(R.string.copySuccess));
            } else {
                showToast(false, String.format(getString(R.string.copy_select), getString(R.string.bank_card_number)));
            }
        } else if (view.getId() == R.id.tvCopy2) {
            if (position == bankCardSelPos) {
                ClipboardUtils.copyToClipboard(model.getTrueName());
                showToast(true, getString(R.string.copySuccess));
            } else {
                showToast(false, String.format(getString(R.string.copy_select), getString(R.string.receipt_name)));
            }
        } else if (view.getId() == R.id.tvCopy3) {
            if (position == bankCardSelPos) {
                ClipboardUtils.copyToClipboard(model.getChannelVtName());
                showToast(true, getString(R.string.copySuccess));
            } else {
                showToast(false, String.format(getString(R.string.copy_select), getString(R.string.Account_back_name)));
            }
        } else if (view.getId() == R.id.tvCopy4) {
            if (position == bankCardSelPos) {
                ClipboardUtils.copyToClipboard(model.getBankSub() + "");
                showToast(true, getString(R.string.copySuccess));
            } else {
                showToast(false, String.format(getString(R.string.copy_select), getString(R.string.Account_back_name)));
            }
        }
    }

    /**
     * Clears the payer fields once a bank order has been accepted.
     */
    private void clearBankInputs() {
        LogUtils.debug("-------->robin线程:   " + Thread.currentThread().getName());
        bankNameEdit.setText("");
        transferNameEdit.setText("");
        accountEdit.setText("");
        branchEdit.setText("");
        remitNumberEdit.setText("");
        remitNoteEdit.setText("");
    }

    /**
     * Requires an amount, strips the grouping commas and checks it against the channel's lowest
     * and highest. An out-of-range value is replaced by the bound it broke (20 with a lowest of
     * 100 becomes 100), and the submit dialog is not shown.
     */
    private void validateBankRecharge() {
        String withdrawAmountStr = backMoneyInput.getText().toString();
        if (TextUtils.isEmpty(withdrawAmountStr)) {
            showToast(false, getString(R.string.deposit_amount_hint));
            backMoneyInput.requestFocus();
            return;
        }
        if (withdrawAmountStr.contains(",")) {
            withdrawAmountStr = withdrawAmountStr.replaceAll(",", "");
        }
        long amount = channels.get(channelIndex).getLowest();
        if (Long.parseLong(withdrawAmountStr) < amount) {
            showToast(false, String.format(getString(R.string.recharge_money_pay_less), String.valueOf(amount), AppStateHolder.getCurrencySymbol()));
            backMoneyInput.setText(NumberFormats.formatGroupedLong(channels.get(channelIndex).getLowest()));
            return;
        }
        long highest = channels.get(channelIndex).getHighest();
        if (Long.parseLong(withdrawAmountStr) > highest) {
            showToast(false, String.format(getString(R.string.recharge_money_pay_most), String.valueOf(highest), AppStateHolder.getCurrencySymbol()));
            backMoneyInput.setText(NumberFormats.formatGroupedLong(highest));
            return;
        }
        showSubmitDialog();
    }

    private void showQrFailed() {
        ToastUtils.showToast(getContext().getString(R.string.QRFailed));
    }

    /**
     * Copies the displayed address, which showUsdtChannel filled from getSupportBank.
     */
    private void copyUsdtAddress(View v) {
        ClipboardUtils.copyToClipboard(usdtAddressText.getText().toString());
        showToast(true, getString(R.string.copySuccess));
    }

    private void setQrBitmap(Bitmap result) {
        usdtQrImage.setImageBitmap(result);
    }

    /**
     * Runs on the worker thread started by showUsdtChannel: it writes the QR image to pathname,
     * decodes it, and posts either the bitmap or a failure toast to the main thread through
     * usdtAddressText.
     */
    private void generateQrCode(RechargeNewChannel item, int size, String pathname) {
        boolean generateSuccess = QrCodeUtils.createQrCode(item.getSupportBank(), size, size, null, pathname);
        if (generateSuccess) {
            Bitmap result = BitmapFactory.decodeFile(pathname);
            usdtAddressText.post(() -> setQrBitmap(result));
        } else {
            usdtAddressText.post(this::showQrFailed);
        }
    }

    /**
     * Cancel handler for the custom-amount confirm dialog.
     */
    private static void dismissDialog(View v, CustomDialog customDialog) {
        customDialog.dismiss();
    }

    private void closeActivity(View v) {
        getActivity().finish();
    }

    private static void dismissSheet(View v, CustomDialog customDialog) {
        customDialog.dismiss();
    }


    /**
     * Confirm handler: the dialog is closed before the order request starts.
     */
    private void dismissAndSubmit(String payProductId, long money, View v, CustomDialog customDialog) {
        customDialog.dismiss();
        submitRecharge(payProductId, money);
    }

    private void dismissAndShowAgentTip(PayConfirmDialog payConfirmDialog, int position, AgentInfoVO infoVO) {
        payConfirmDialog.dismiss();
        showAgentTipDialog(position, infoVO);
    }

    /**
     * The shared dialog's confirm goes to submitBankConfirm for both bank and USDT orders;
     * submitBankRecharge then branches on channelType.
     */
    private void showSubmitDialog() {
        submitDialog.setData(getString(R.string.recharge_usdt_submit_dialog_title),
                getString(R.string.recharge_usdt_submit_dialog_content),
                getString(R.string.recharge_usdt_submit_dialog_cancel),
                getString(R.string.recharge_usdt_submit_dialog_confirm), this::dismissUsdtDialog, this::submitBankConfirm);
        submitDialog.show(getChildFragmentManager(), "bank dialog");
    }

    private void dismissUsdtDialog(View v) {
        submitDialog.dismiss();
    }

    /**
     * USDT checks: the amount must lie between the channel's lowest and highest, then the paying
     * address and the order number must be filled. Each failure shows a toast, and the empty-field
     * failures also focus that field.
     */
    private void checkUsdtRecharge() {
        String amountStr = usdtAddressOrderEdit.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            showToast(false, getString(R.string.deposit_amount_hint));
            usdtAddressOrderEdit.requestFocus();
            return;
        }
        RechargeNewChannel channel = channels.get(channelIndex);
        double amount = Double.parseDouble(amountStr);
        if ((amount < channel.getLowest() || amount > channel.getHighest())) {
            showToast(false, getString(R.string.recharge_usdt_deposit_tip));
            return;
        }

        if (TextUtils.isEmpty(usdtPayAddressEdit.getText().toString())) {
            showToast(false, getString(R.string.recharge_usdt_address_empty));
            usdtPayAddressEdit.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(usdtOrderNumberEditText.getText().toString())) {
            showToast(false, getString(R.string.recharge_usdt_address_empty_number));
            usdtOrderNumberEditText.requestFocus();
            return;
        }
        showSubmitDialog();
    }

    /**
     * Used by the free-amount path: posts the amount and the coin value to the channel's own
     * submitUrl.
     */
    private void confirmUsdtSubmit(long money, double prate, View v, CustomDialog customDialog) {
        customDialog.dismiss();
        showLoadingCancelable();
        String url = channels.get(channelIndex).getSubmitUrl();
        requestUsdtPay(url, money, prate);
    }

    /**
     * Sends the order with the chosen support bank's text; on 200 with a non-empty body the
     * payHtml field is opened as a URL, otherwise the server message is shown.
     */
    private void requestUsdtPay(String url, long money, double prate) {
        PayApi.getInstance().submitUsdtOrder(getRequestTag(), url, money, prate, supportBank.getBank(), new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (result != null) {
                    LogUtils.info(code + "," + msg + "," + result);
                }
                dismissLoadingDialog();
                if (code == 200 && result != null && !TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String payHtml = jsonObject.optString("payHtml");
                        LogUtils.info(payHtml);
                        LogUtils.info("方式四");
                        JumpUtils.openUrl(getContext(), payHtml);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Builds the deposit order. payType 2 sends the USDT amount, its coin value (amount times
     * rate), the transaction number and the paying address to createUsdtOrder. Other types require
     * a bank name, payer name and account, then send either the preset product or the typed amount
     * to createBankOrder.
     */
    private void submitBankRecharge() {
        showLoadingCancelable();
        HashMap<String, Object> params = ApiBase.createParams();
        if (moneyChannels.size() > 0) {
            if (channelType == 2) {
                // The bankId comes from the support-bank tile for USDT and from the checked card
                // row otherwise.
                params.put("bankId", (long) moneyChannels.get(supportBankSelPos).getId());
            } else {
                params.put("bankId", (long) moneyChannels.get(bankCardSelPos).getId());
            }
            params.put("payFlag", channels.get(channelIndex).getPayFlag());
            params.put("payType", channels.get(channelIndex).getType());
            if (channelType == 2) {
                String usdtValue = "0";
                if (!TextUtils.isEmpty(usdtAddressOrderEdit.getText().toString())) {
                    usdtValue = usdtAddressOrderEdit.getText().toString();
                }
                params.put("code", 1);
                params.put("sectionGold", Double.parseDouble(usdtValue) * channels.get(channelIndex).getRate());
                params.put("rechargeMoneyUsdt", usdtValue);
                params.put("thirdOrderNo", usdtOrderNumberEditText.getText().toString());
                params.put("cardNoCostomer", usdtPayAddressEdit.getText().toString());
                params.put("notice", "USDT");
                params.put("id", channels.get(channelIndex).getId());
                BankRequest.getInstance().createUsdtOrder(new BankCardAddCallback(), params);
            } else {
                String backmoney = "0";
                if (!TextUtils.isEmpty(backMoneyInput.getText().toString())) {
                    backmoney = backMoneyInput.getText().toString();
                }
                if (backmoney.contains(",")) {
                    backmoney = backmoney.replaceAll(",", "");
                }
                RechargeNewChannel channel = channels.get(channelIndex);
                RechargeNewChannel.ConfigPayProductsDTO item = null;
                boolean isRechargeConfig = false;
                // isRechargeConfig is true only when the typed amount equals the preset at
                // moneySelPos; with moneySelPos -1 the lookup throws, the exception is caught, and
                // the typed amount is used instead.
                try {
                    LogUtils.debug("------->recharegPrice  moneySelPos：    " + moneySelPos);
                    item = channel.getPayProducts().get(moneySelPos);
                    LogUtils.debug("------->recharegPrice  moneySelPos：    " + moneySelPos + "   recharegPrice:  " + GsonUtils.toJson(item));
                    isRechargeConfig = Long.parseLong(backmoney) == item.getUserRmb();
                } catch (Exception e) {
                    LogUtils.debug("------->recharegPrice  moneySelPos： " + e.getMessage());
                }
                String bankName = bankNameEdit.getText().toString().trim();
                String transferName = transferNameEdit.getText().toString().trim();
                String accountNum = accountEdit.getText().toString().trim();
                String subInfo = branchEdit.getText().toString().trim();
                String transactionNo = remitNumberEdit.getText().toString().trim();
                String transactionNote = remitNoteEdit.getText().toString().trim();
                // Each missing required field aborts with a toast and dismisses the loading dialog
                // started above.
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtils.showToast(getString(R.string.recharge_account_kaihuhang_hint));
                    dismissLoadingDialog();
                    return;
                }
                if (TextUtils.isEmpty(transferName)) {
                    ToastUtils.showToast(getString(R.string.recharge_name_hint));
                    dismissLoadingDialog();
                    return;
                }
                if (TextUtils.isEmpty(accountNum)) {
                    ToastUtils.showToast(getString(R.string.recharge_account_hint));
                    dismissLoadingDialog();
                    return;
                }
                params.put("bankName", bankName);
                params.put("name", transferName);
                params.put("orderBankNo", accountNum);
                params.put("createBank", subInfo);
                params.put("thirdOrderNo", transactionNo);
                params.put("notice", transactionNote);
                // Example: typing 5000 at rate 1.2 with no matching preset sends code 1,
                // sectionGold 6000.0 and trueRmb "5000".
                if (!isRechargeConfig) {
                    params.put("code", 1);
                    params.put("sectionGold", Long.parseLong(backmoney) * channels.get(channelIndex).getRate());
                    params.put("trueRmb", backmoney);
                } else {
                    item = channels.get(channelIndex).getPayProducts().get(moneySelPos);
                    params.put("code", item.getCode());
                    params.put("sectionGold", item.getGoldCoin());
                    params.put("trueRmb", item.getUserRmb());
                }
                // The thirdOrderNo sent is the remittance number from remitNumberEdit.
                params.put("thirdOrderNo", transactionNo);
                params.put("rechargeMoney", backmoney);
                params.put("id", channels.get(channelIndex).getId());
                BankRequest.getInstance().createBankOrder(new BankCardEditCallback(), params);
            }
        } else {
            // With no channel rows, only the loading dialog started above is closed.
            dismissLoadingDialog();
        }
    }

    private void submitBankConfirm(View v) {
        submitDialog.dismiss();
        submitBankRecharge();
    }

    /**
     * Loads past bank orders into a picker; choosing one fills the bank name, payer, account and
     * branch. The history icon is re-enabled in onFinish.
     */
    private class BankHistoryCallback extends HttpCallback<List<BankSingleOrderDto>> {

        @Override
        public void onResponse(int code, String msg, List<BankSingleOrderDto> bankOrderList) {
            dismissLoadingDialog();
            if (code == 200 && bankOrderList != null && bankOrderList.size() > 0) {
                BankPickerDialog sheet = new BankPickerDialog(getActivity(), 1);
                List<BankPickerDialog.BankItem> list = new ArrayList<>();
                for (BankSingleOrderDto order : bankOrderList) {
                    BankPickerDialog.BankItem item = new BankPickerDialog.BankItem();
                    item.name = order.getOrderBankNo();
                    list.add(item);
                }
                sheet.setItems(list);
                sheet.setEventListener(new BankPickerDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(BankPickerDialog dialog, BankPickerDialog.BankItem item, int which) {
                        BankSingleOrderDto order = bankOrderList.get(which);
                        bankNameEdit.setText(order.getBankName());
                        bankNameEdit.setSelection(bankNameEdit.getText().length());
                        transferNameEdit.setText(order.getName());
                        accountEdit.setText(order.getOrderBankNo());
                        branchEdit.setText(order.getCreateBank());
                    }

                    @Override
                    public void onDismiss(BankPickerDialog dialog) {

                    }
                });
                sheet.show();
            } else {
                showToast(false, msg);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            accountHistoryIcon.setEnabled(true);
        }
    }

    /**
     * On success clears the amount and payer fields; on failure it only closes the loading dialog.
     */
    private class BankCardEditCallback extends HttpCallback<String> {

        @Override
        public void onResponse(int code, String msg, String result) {
            dismissLoadingDialog();
            if (code == 200) {
                backMoneyInput.setText("");
                clearBankInputs();
            }
        }
    }

    /**
     * On success clears the USDT amount, address and order number; otherwise it shows the server
     * message.
     */
    private class BankCardAddCallback extends HttpCallback<String> {

        @Override
        public void onResponse(int code, String msg, String result) {
            dismissLoadingDialog();
            if (code == 200) {
                usdtAddressOrderEdit.setText("");
                usdtPayAddressEdit.setText("");
                usdtOrderNumberEditText.setText("");
            } else {
                ToastUtils.showToast(msg);
            }
        }
    }

}
