/*
 * Builds the profile screen: it binds the header views and click targets once per inflated root,
 * fills them from the user cached in UserManager, and shows a menu list whose entries depend on
 * config flags, player type and whether the fragment is attached. Server calls for user info,
 * noble info and adverts run asynchronously. Their callbacks write to the user cache or
 * SharedPreferences and then re-run updateUserInfo, buildMenu or updateBanner. Menu items carry
 * integer keys that onItemClick and handleMenuItem map to screens, while header clicks go through
 * onClick and handleViewClick. EventBus registration lasts from the first onCreateView until
 * onDestroy and drives the message arrow and the cached gold-coin value.
 */
package app.messages;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Advert;
import com.live.fox.data.entity.LetterList;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.NewGameBalanceBean;
import com.live.fox.data.entity.Noble;
import com.live.fox.data.entity.User;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.login.LoginModeSelActivity;
import com.live.fox.ui.mine.activity.AccountAndSafeActivity;
import com.live.fox.ui.mine.activity.AllHuodongActivity;
import com.live.fox.ui.mine.activity.AncListActivity;
import com.live.fox.ui.mine.activity.AnchorCardActivity;
import com.live.fox.ui.mine.activity.EditUserInfoActivity;
import com.live.fox.ui.mine.activity.LiveProfitActivity;
import com.live.fox.ui.mine.activity.MessageActivity;
import com.live.fox.ui.mine.activity.MyBalanceActivity;
import com.live.fox.ui.mine.activity.MyFansActivity;
import com.live.fox.ui.mine.activity.MyFollowActivity;
import com.live.fox.ui.mine.activity.MyGameRecordActivity;
import com.live.fox.ui.mine.activity.MyPronActivity;
import com.live.fox.ui.mine.activity.ProxyCenterActivity;
import com.live.fox.ui.mine.activity.SettingActivity;
import com.live.fox.ui.mine.activity.ShareActivity;
import com.live.fox.ui.mine.activity.TransactionActivity;
import com.live.fox.ui.mine.activity.ZblbActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity;
import com.live.fox.ui.mine.activity.moneyout.WithDrawChannelActivity;
import com.live.fox.ui.mine.activity.noble.MyNobleActivity;
import com.live.fox.ui.mine.activity.noble.NobleActivity;
import com.live.fox.ui.view.GameTopBanner;
import com.live.fox.utils.ActivityUtils;
import com.live.fox.utils.AdvertCache;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.DepthPageTransformer;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.JumpUtils;
import messages.GoldCoinChangeEvent;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ResIdUtils;
import com.live.fox.utils.SpUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.WeixinBindDialogManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dora.db.builder.QueryBuilder;
import dora.db.builder.QueryFactory;

import api.client.ApiClient;
import api.client.ConfigApi;
import api.client.GameRequest;

import app.config.AppConfig;

import app.state.AppConstants;
import app.state.AppStateHolder;

import dora.db.DatabaseManager;

import app.user.EventTracker;
import app.user.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import menu.MenuAdapter;
import menu.MineMenuItem;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Serves as both the menu adapter's item listener and the click listener for every header view
 * wired in bindViews, so both click paths end in this class.
 */
public class MineFragment extends BaseFragment implements MenuAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Snapshot of the cached user, taken in updateUserInfo. Handlers such as handleMenuItem keys 3
     * and 9, the profile-edit click and the ID copy read it directly, so they assume
     * updateUserInfo has already set it.
     */
    private User user;
    private ShapeableImageView avatarImage;
    private TextView nicknameText;
    private TextView idText;
    private TextView followCountText;
    private TextView fansCountText;
    private TextView balanceText;
    private LinearLayout idLayout;
    private ImageView rightArrow;
    private RecyclerView menuList;
    /**
     * Created in initMenuList; buildMenu calls notifyDataSetChanged on it, so buildMenu relies on
     * initMenuList having run first.
     */
    MenuAdapter menuAdapter;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollRoot;
    /**
     * Same list instance the adapter was built with; buildMenu clears and refills it in place so
     * the adapter sees the new entries after notify.
     */
    List<MineMenuItem> visibleMenuItems = new ArrayList<>();
    /**
     * Collects entries before sorting. buildMenu clears it first so repeated rebuilds do not
     * duplicate items, and onItemClick indexes this list by adapter position.
     */
    List<MineMenuItem> rawMenuItems = new ArrayList<>();
    /**
     * Last avatar URL passed to the image loader, compared in updateUserInfo so an unchanged
     * avatar is not reloaded on every refresh.
     */
    String avatarUrl = "";
    private GameTopBanner gameBanner;
    RelativeLayout msgLayout;
    TextView signText;
    private TextView circleCountText;
    ImageView levelImage;
    ImageView sexImage;
    private LinearLayout agentLayout;
    private LinearLayout withdrawLayout;
    /**
     * Set by the noble-info callback when a record with a name arrives, and reset to null
     * otherwise.
     */
    private Noble noble;

    public static MineFragment newInstance() {
        return  new MineFragment();
    }

    /**
     * Pull-to-refresh only refetches user info; the refresh indicator is finished inside
     * fetchUserInfo's callback.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        fetchUserInfo();
    }

    /**
     * Appends the base entries (keys 2 and 3, key 4 when extraFeatures is set, key 12 when a floor
     * URL exists) to rawMenuItems. It returns early when detached, because getString needs an
     * attached context.
     */
    private void addMenuItems() {
        if (!isAdded()) return;
        MineMenuItem item = new MineMenuItem(41, R.drawable.souzhimingxi,
                getString(R.string.transaction_title));
        item.setKey(2);
        rawMenuItems.add(item);

        MineMenuItem item1 = new MineMenuItem(41, R.drawable.youxijulu,
                getString(R.string.mine_item_game));
        item1.setKey(3);
        rawMenuItems.add(item1);

        // The card entry (key 4) appears only when AppConfig.extraFeatures is on.
        if (AppConfig.extraFeatures) {
            MineMenuItem card = new MineMenuItem(41, R.drawable.ic_mine_mingpian,
                    getString(R.string.mingpianpeizhi));
            card.setKey(4);
            rawMenuItems.add(card);
        }
        // The about entry exists only when a floor URL is set, since key 12 opens that URL in
        // handleMenuItem. Every branch below builds the label from the about string plus the app
        // name with the literal substring removed.
        if (!TextUtils.isEmpty(AppStateHolder.getFloorUrl())) {
            MineMenuItem about;
            if (AppConfig.restrictedMode) {
                if (AppStateHolder.isUnlocked()) {
                    about = new MineMenuItem(41, R.drawable.about_ic,
                            getString(R.string.about) + " " + getString(R.string.app_name).replace("IDOL", ""));
                } else {
                    about = new MineMenuItem(41, R.drawable.about_ic,
                            getString(R.string.about) + " " + getString(R.string.app_name).replace("IDOL", ""));
                }
            } else {
                about = new MineMenuItem(41, R.drawable.about_ic,
                        getString(R.string.about) + " " + getString(R.string.app_name).replace("IDOL", ""));
            }
            about.setKey(12);
            rawMenuItems.add(about);
        }
    }

    /**
     * Sorts the server adverts into per-slot lists by type, stores the type-1 list in the
     * in-memory AdvertCache, then clears the listed preference files and writes each non-empty
     * list back as JSON under "content". Example: types 8, 8 and 3 put two entries in
     * ad_gameBanner and one in ad_gonggao, and the other cleared files stay empty. It finishes by
     * redrawing the game banner.
     */
    private void cacheAdverts(List<Advert> list) {
        List<Advert> banner = new ArrayList<>();
        List<Advert> banner2 = new ArrayList<>();
        List<Advert> gonggao = new ArrayList<>();
        List<Advert> roomTxt = new ArrayList<>();
        List<Advert> roomPP = new ArrayList<>();
        List<Advert> roomImage = new ArrayList<>();
        List<Advert> roomBanner = new ArrayList<>();
        List<Advert> gameBanner = new ArrayList<>();
        List<Advert> tixianList = new ArrayList<>();
        List<Advert> firstDepositList = new ArrayList<>();
        List<Advert> gameDepositList = new ArrayList<>();
        List<Advert> withdrawList = new ArrayList<>();
        // Types outside 1 to 12 match no case and are dropped.
        for (Advert advert : list) {
            switch (advert.getType()) {
                case 1:
                    banner.add(advert);
                    break;
                case 2:
                    banner2.add(advert);
                    break;
                case 3:
                    gonggao.add(advert);
                    break;
                case 4:
                    roomTxt.add(advert);
                    break;
                case 5:
                    roomPP.add(advert);
                    break;
                case 6:
                    roomBanner.add(advert);
                    break;
                case 7:
                    roomImage.add(advert);
                    break;
                case 8:
                    gameBanner.add(advert);
                    break;
                case 9:
                    tixianList.add(advert);
                    break;
                case 10:
                    firstDepositList.add(advert);
                    break;
                case 11:
                    gameDepositList.add(advert);
                    break;
                case 12:
                    withdrawList.add(advert);
                    break;
            }
        }

        // Replaces the cached banner list even when it is empty.
        AdvertCache.getInstance().setAdverts(banner);

        // Clearing before writing means that, for each file cleared here, a slot missing from the
        // new response keeps no ads from an earlier one.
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
        if (banner.size() > 0) {
            SpUtils.getInstance("ad_banner").putString3("content", new Gson().toJson(banner));
        }
        if (banner2.size() > 0) {
            SpUtils.getInstance("ad_banner2").putString3("content", new Gson().toJson(banner2));
        }
        if (gonggao.size() > 0) {
            SpUtils.getInstance("ad_gonggao").putString3("content", new Gson().toJson(gonggao));
        }
        if (roomTxt.size() > 0) {
            SpUtils.getInstance("ad_liveroomTxt").putString3("content", new Gson().toJson(roomTxt));
        }
        if (roomPP.size() > 0) {
            SpUtils.getInstance("ad_liveroomPP").putString3("content", new Gson().toJson(roomPP));
        }
        if (roomBanner.size() > 0) {
            SpUtils.getInstance("ad_liveroomBanner").putString3("content", new Gson().toJson(roomBanner));
        }
        if (roomImage.size() > 0) {
            SpUtils.getInstance("ad_liveroomImage").putString3("content", new Gson().toJson(roomImage));
        }
        if (gameBanner.size() > 0) {
            SpUtils.getInstance("ad_gameBanner").putString3("content", new Gson().toJson(gameBanner));
        }
        if (tixianList.size() > 0) {
            SpUtils.getInstance("tixianAd").putString3("content", new Gson().toJson(tixianList));
        }
        if (firstDepositList.size() > 0) {
            SpUtils.getInstance("ad_firstDepositBanner").putString3("content", new Gson().toJson(firstDepositList));
        }
        if (gameDepositList.size() > 0) {
            SpUtils.getInstance("gameDepositList").putString3("content", new Gson().toJson(gameDepositList));
        }

        if (withdrawList.size() > 0) {
            SpUtils.getInstance("withdrawList").putString3("content", new Gson().toJson(withdrawList));
        }
        // Reads back the ad_gameBanner content just written, so the banner reflects this response.
        updateBanner(true);
    }

    /**
     * Fetches adverts tagged with this fragment's request tag; a null list is ignored and the
     * result code is not checked.
     */
    private void loadAdverts() {
        ConfigApi.getInstance().getAdvertList("MineFragment", new HttpCallback<List<Advert>>() {
            @Override
            public void onResult(int code, String msg, List<Advert> list) {
                if (list != null) { cacheAdverts(list); }
            }
        });
    }

    /**
     * Rebuilds the menu from scratch on each call. In restricted mode the base items are added
     * only once unlocked. Then comes key 5 (phone verification), keys 8 and 9 when playerType is
     * not 1, and keys 10 and 11 whenever attached. The result is sorted, arranged into
     * visibleMenuItems and pushed to the adapter.
     */
    private void buildMenu() {
        rawMenuItems.clear();
        // Add menu items based on app mode
        if (AppConfig.restrictedMode) {
            if (AppStateHolder.isUnlocked()) {
                addMenuItems();
            }
            addExtraItems();
        } else {
            addMenuItems();
        }

        // Add phone verification item
        if (AppConfig.phoneVerifySwitch == 1 && UserManager.getInstance().isPhoneMissing() && isAdded()) {
            MineMenuItem item = new MineMenuItem(41, R.drawable.ic_my_shoujirenzheng,
                    getString(R.string.phonerenzheng));
            item.setKey(5);
            rawMenuItems.add(item);
        }


        // Player type 1 gets neither the profit entry (key 8) nor the anchor-details entry (key
        // 9).
        if (AppConstants.playerType != 1 && isAdded()) {
            // Add live profit item
            MineMenuItem item = new MineMenuItem(41, R.drawable.ic_mine_income,
                    getString(R.string.liveProfit));
            item.setKey(8);
            rawMenuItems.add(item);

            // Add anchor details item
            MineMenuItem item2 = new MineMenuItem(41, R.drawable.zbmx_ic,
                    getString(R.string.anchorDetails));
            item2.setKey(9);
            rawMenuItems.add(item2);
        }

        if (isAdded()) {
            // Add my props item
            MineMenuItem item = new MineMenuItem(41, R.drawable.myporp_ic,
                    getString(R.string.myProps));
            item.setKey(10);
            rawMenuItems.add(item);
        }

        // Add my services item - present whenever attached
        if (isAdded()) {
            MineMenuItem item = new MineMenuItem(41, R.drawable.myservices,
                    getString(R.string.youservices));
            item.setKey(11);
            rawMenuItems.add(item);
        }

        // Update UI
        visibleMenuItems.clear();
        // Collections.sort needs MineMenuItem to be Comparable. Sorting happens before arrange, so
        // arrange always receives the sorted order.
        Collections.sort(rawMenuItems);
        visibleMenuItems.addAll(MineMenuItem.arrange(rawMenuItems));
        // Needs menuAdapter, which initMenuList assigns before its own first buildMenu call.
        menuAdapter.notifyDataSetChanged();
    }

    private void addExtraItems() {
    }

    @Override
    public String getRequestTag() {
        return "MineFragment";
    }

    /**
     * Queries conversations where the user is on either side, newest first. It shows the arrow
     * when the newest has an unread count above 0, or when EventTracker is not active, because &&
     * binds tighter than ||. It only ever shows the arrow; updateUserInfo hides it beforehand. The
     * check is skipped for a null user or a uid of 0 or less, and database exceptions leave the
     * arrow unchanged.
     */
    public void updateUnreadBadge() {
        if (user!=null&&user.getUid() > 0L) {
            try {
                List<LetterList> letterLists =
                        DatabaseManager.INSTANCE.table(LetterList.class)
                                .query(QueryBuilder.Companion
                                                .create()
                                                .where(QueryFactory.Companion.create().openGroup().equal("login_uid", user.getUid())
                                                        .closeGroup().or().openGroup().equal("other_uid", user.getUid()).closeGroup())
                                        // 按时间倒序查询在多条会话时获取最后一条会话
                                                .orderBy("timestamp desc"));
                if (letterLists != null && letterLists.size() > 0 && letterLists.get(0).getUnReadCount() > 0
                        || !EventTracker.isActive()) {
                    rightArrow.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does nothing when logged out. Otherwise it refreshes the user status and requests the user's
     * own info (uid -1). On 200, while MainActivity is on top, it saves the JSON, redraws the
     * header and chains a noble-info request whose success rebuilds the menu again. Code 2008
     * opens the login selection screen either way. Every callback path ends by rebuilding the menu
     * and finishing the pull-to-refresh.
     */
    public void fetchUserInfo() {
        if (!UserManager.getInstance().isLoggedIn()) return;

        ConfigApi.refreshUserStatus();
        ApiClient.getInstance().getUserInfo("MineFragment", -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                // Saving the user and redrawing the header happen only while MainActivity is the
                // top activity.
                if (ActivityUtils.getTopActivity() instanceof MainActivity) {
                    if (code == 200) {
                        UserManager.getInstance().saveUser(data);
                        updateUserInfo(true);
                        ApiClient.getInstance().getNobleInfo("MineFragment", new HttpCallback<Noble>() {
                            @Override
                            public void onResult(int code, String msg, Noble datas) {
                                if (datas != null && datas.getName() != null) {
                                    noble = datas;
                                    buildMenu();
                                } else {
                                    noble = null;
                                }
                            }
                        });
                    } else if (code == 2008) {
                        LoginModeSelActivity.start(requireActivity());
                    }
                } else {
                    if (code == 2008) {
                        LoginModeSelActivity.start(requireActivity());
                    }
                }
                buildMenu();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Skipped when ClickThrottle reports a rapid repeat, which limits how often the visibility
     * hint triggers a balance request.
     */
    public void fetchGameBalances() {
        if (ClickThrottle.isRapidClick()) return;
        GameRequest.getInstance().getAllBalance("MineFragment", new HttpCallback<List<NewGameBalanceBean>>() {

            @Override
            public void onResult(int code, String msg, List<NewGameBalanceBean> data) {
            }
        });
    }

    /**
     * Ignores views without a tag and fast repeat clicks, then looks up the item in rawMenuItems
     * by position. Key 11 opens messages at once; every other key first goes through the bind-hint
     * dialog, which runs handleMenuItem as its callback.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        // 首先检查视图的tag是否存在
        if (itemView.getTag() == null) {
            return;
        }

        if (ClickThrottle.isFastClick()) return;

        // 然后检查菜单项是否有效
        final MineMenuItem item = rawMenuItems.get(position);
        if (item == null) {
            return;
        }

        // 处理不同类型的菜单项
        if (11 == item.getKey()) {
            // Key 11 skips the bind hint entirely.
            MessageActivity.start(getActivity());
            return;
        }

        // The lambda captures the final item, so the dialog's later callback acts on the entry
        // clicked now.
        WeixinBindDialogManager.getInstance().showWeixinBindHint(getActivity(), () -> handleMenuItem(item));
    }

    /**
     * Maps a menu key to its destination screen; keys with no case do nothing.
     */
    private void handleMenuItem(MineMenuItem item) {
        if (item == null) return;

        switch (item.getKey()) {
            case 1:
                MyBalanceActivity.start(requireActivity());
                break;
            case 2:
                TransactionActivity.start(requireActivity());
                break;
            case 3:
                MyGameRecordActivity.start(getActivity(), user.getUid());
                break;
            case 4:
                AnchorCardActivity.start(getActivity());
                break;
            case 5:
                AccountAndSafeActivity.start(getActivity());
                break;
            case 6:
                MyNobleActivity.start(getActivity());
                break;
            case 7:
                NobleActivity.start(requireActivity());
                break;
            case 8:
                LiveProfitActivity.start(getActivity());
                break;
            case 9:
                // Family managers get the anchor list screen; everyone else gets the other list,
                // both for the current uid.
                if (user.isFamilyManager()) {
                    AncListActivity.start(getActivity(), user.getUid());
                } else {
                    ZblbActivity.start(getActivity(), user.getUid());
                }
                break;
            case 10:
                MyPronActivity.start(requireActivity());
                break;
            case 12:
                // Opens the same floor URL whose presence decided, in addMenuItems, whether this
                // entry exists.
                JumpUtils.openUrl(requireActivity(), AppStateHolder.getFloorUrl());
                break;
            case 13:
                SettingActivity.start(getActivity());
                break;
        }
    }

    /**
     * Runs on the main thread. Type 90, type 10, type 11 or a times value of 10 shows the message
     * arrow; no event hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == 90) {
            rightArrow.setVisibility(View.VISIBLE);
        }
        if (event.getTimes() == 10 || event.getType() == 10 || event.getType() == 11) {
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    /****************************************
     * 功能描述:金币改变
     *****************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoldCoinChangeEvent goldCoinChangeEvent){
            // Reads uid (default -1) and goldCoin (default -1.0) from the event JSON. Parse
            // errors, and a null user field, throw inside this try and are caught.
            try {
                JSONObject jsonObject = new JSONObject(goldCoinChangeEvent.getData());
                long uid = jsonObject.optLong("uid", -1L);
                double goldCoins = jsonObject.optDouble("goldCoin",-1.0) ;
                // Only a matching uid updates the cached user's coins; the balance text on screen
                // is refreshed later by updateUserInfo.
                if (uid == user.getUid()) {
                    UserManager.getInstance().getUser().setGoldCoin(goldCoins);
                }
            }catch (Exception e){
                e.getStackTrace();
            }
    }

    /**
     * Returns when detached. It re-reads the cached user, reloads the avatar only when its URL
     * changed, and shows a placeholder when the signature is empty. It then fills the name, level,
     * sex, ID, counts and balance.
     */
    public void updateUserInfo(boolean isFlush) {
        if (!isAdded()) return;

        user = UserManager.getInstance().refreshUser(true);
        if (user != null) {
            if (!avatarUrl.equals(user.getAvatar())) {
                avatarUrl = user.getAvatar();
                ImageLoader.loadWithRadius(requireActivity(), avatarUrl, Color.parseColor("#979797"),
                        R.color.transparent, R.drawable.img_default, avatarImage);
            }

            if (user != null && TextUtils.isEmpty(user.getSignature())) {
                signText.setText(getString(R.string.it_seems_to_have_forgotton_sign));
            } else {
                signText.setText(user.getSignature());
            }
        }

        if (user == null) return;
        nicknameText.setText(user.getNickname());

        int userLevel = user.getUserLevel();
        // Caps the level at 60 before indexing the level drawable array; for example, level 75
        // shows the level-60 image.
        if (userLevel > 60) {
            userLevel = 60;
        }
        // Turns the single capped level into a drawable id from R.array.level.
        int[] levels = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{userLevel});
        levelImage.setImageResource(levels[0]);

        // A sex value of 1 selects sex_nan; any other value selects sex_nv.
        sexImage.setImageResource(user.getSex() == 1 ? R.drawable.sex_nan : R.drawable.sex_nv);

        String id = String.format(getString(R.string.colon_number), getString(R.string.identity_id), user.getUid());
        idText.setText(id);
        // The circle count is always shown as 0.
        circleCountText.setText("0");
        followCountText.setText(String.valueOf(user.getFollows()));
        fansCountText.setText(String.valueOf(user.getFans()));
        balanceText.setText(NumberFormats.formatMoney(user.getGoldCoin()));

        nicknameText.setVisibility(View.VISIBLE);
        idLayout.setVisibility(View.VISIBLE);

        // Hides the arrow and then recomputes it, so a stale unread indicator clears unless
        // updateUnreadBadge finds something to show.
        if (isFlush || EventTracker.isActive() || AppConfig.extraFeatures) {
            rightArrow.setVisibility(View.GONE);
            updateUnreadBadge();
        }
    }

    /**
     * When the argument is true, it reads the cached game-banner JSON. Non-empty content is parsed
     * and shown with a depth transformer, centered indicators and auto-paging. Empty content or a
     * false argument hides the banner.
     */
    public void updateBanner(boolean isVisibleChanged) {
        if (isVisibleChanged) {
            String content = SpUtils.getInstance("ad_gameBanner").getString("content", "");
            LogUtils.w("bannerContent: " + content);
            if (!StringUtils.isEmpty(content)) {
                ArrayList<Advert> list = GsonUtils.fromJsonList(content, Advert[].class);
                gameBanner.setVisibility(View.VISIBLE);
                gameBanner.setAdverts(getActivity(), list);
                gameBanner.setPageTransformer(new DepthPageTransformer());
                gameBanner.setPageIndicator(new int[]{R.drawable.shape_white_oval_5, R.drawable.shape_theme_height_5_wight_10})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                // Auto-pages every 5000 ms.
                gameBanner.startTurning(5000L);
            } else {
                gameBanner.setVisibility(View.GONE);
            }
        } else {
            gameBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps visibleMenuItems in the adapter and assigns menuAdapter before the closing buildMenu
     * call, which depends on it.
     */
    private void initMenuList() {
        menuList.setAdapter(menuAdapter =
                new MenuAdapter(requireActivity(), visibleMenuItems));
        menuAdapter.setOnItemClickListener(this);

        scrollRoot.setFocusable(true);
        scrollRoot.setFocusableInTouchMode(true);
        // Gives focus to the scroll container so the list does not take focus and scroll itself
        // into view.
        scrollRoot.requestFocus();

        menuList.setFocusable(false);
        // With nested scrolling off, the list scrolls together with the outer NestedScrollView
        // instead of on its own.
        menuList.setNestedScrollingEnabled(false);

        menuList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        buildMenu();
    }

    /**
     * Binds every view, then fills the header from cache, builds the menu, shows any cached banner
     * and starts a fresh advert load. Views must be bound before updateUserInfo writes to them,
     * and initMenuList must run before any buildMenu.
     */
    public void bindViews(View view) {
        sexImage = view.findViewById(R.id.mImgSex);
        levelImage = view.findViewById(R.id.mImgLevel);
        scrollRoot = view.findViewById(R.id.layout_root);
        menuList = view.findViewById(R.id.mine_click_item);
        avatarImage = view.findViewById(R.id.iv_headimg);
        nicknameText = view.findViewById(R.id.tv_nickname);
        idText = view.findViewById(R.id.tv_idnum);
        circleCountText = view.findViewById(R.id.tv_circlenum);
        followCountText = view.findViewById(R.id.tv_follownum);
        fansCountText = view.findViewById(R.id.tv_fansnum);
        balanceText = view.findViewById(R.id.tv_mine_balance);
        idLayout = view.findViewById(R.id.layout_id);
        rightArrow = view.findViewById(R.id.iv_rightdes);
        msgLayout = view.findViewById(R.id.mRlMsg);
        signText = view.findViewById(R.id.mTvSign);
        gameBanner = view.findViewById(R.id.game_banner);
        agentLayout = view.findViewById(R.id.mLinTuiguang);

        view.findViewById(R.id.ivKeFu).setOnClickListener(this);
        view.findViewById(R.id.mImgSetting).setOnClickListener(this);
        view.findViewById(R.id.mLinMoney).setOnClickListener(this);
        view.findViewById(R.id.mLinVIP).setOnClickListener(this);
        view.findViewById(R.id.mLinAct).setOnClickListener(this);
        agentLayout.setOnClickListener(this);
        
        // The message row is shown only when extraFeatures is on.
        if (AppConfig.extraFeatures) {
            msgLayout.setVisibility(View.VISIBLE);
        } else {
            msgLayout.setVisibility(View.GONE);
        }
        
        refreshLayout = view.findViewById(R.id.mine_refresh_layout);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Only pull-to-refresh is used; load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        
        view.findViewById(R.id.mLinEdit).setOnClickListener(this);
        view.findViewById(R.id.mlinUser).setOnClickListener(this);
        view.findViewById(R.id.layout_circle).setOnClickListener(this);
        view.findViewById(R.id.layout_follow).setOnClickListener(this);
        view.findViewById(R.id.layout_fans).setOnClickListener(this);
        view.findViewById(R.id.tv_copyid).setOnClickListener(this);
        view.findViewById(R.id.mImgShare).setOnClickListener(this);
        withdrawLayout = view.findViewById(R.id.mine_withdraw);
        ImageView messageView = view.findViewById(R.id.mine_message);
        withdrawLayout.setOnClickListener(this);
        messageView.setOnClickListener(this);

        updateUserInfo(false);
        initMenuList();
        updateBanner(true);
        loadAdverts();
    }

    /**
     * Throttles fast clicks. ivKeFu and settings are handled at once; every other view first
     * passes through the bind-hint dialog, which then calls handleViewClick.
     */
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) return;

        int ids = v.getId();
        if (ids == R.id.ivKeFu) {
            // requireLogin must return true before the message screen opens.
            if (UserManager.getInstance().requireLogin(getContext())) MessageActivity.start(getContext());
            return;
        } else if (ids == R.id.mImgSetting) {
            SettingActivity.start(getActivity());
            return;
        }

        WeixinBindDialogManager.getInstance().showWeixinBindHint(getActivity(), () -> handleViewClick(ids));
    }

    /**
     * Routes a clicked view id to its screen; ids that match no branch do nothing.
     */
    private void handleViewClick(int ids) {
        if (ids == R.id.ivKeFu) {
            if (UserManager.getInstance().requireLogin(getContext())) MessageActivity.start(getContext());
        } else if (ids == R.id.mImgSetting) {
            SettingActivity.start(getActivity());
        } else if (ids == R.id.mine_withdraw) {
            WithDrawChannelActivity.start(requireActivity(), 1);
        } else if (ids == R.id.mlinUser || ids == R.id.mLinEdit) {
            EditUserInfoActivity.start(requireActivity(),user.getPhone());
        } else if (ids == R.id.layout_follow) {
            MyFollowActivity.start(requireActivity());
        } else if (ids == R.id.layout_fans) {
            MyFansActivity.start(requireActivity());
        } else if (ids == R.id.tv_copyid) {
            // Copies the uid as a decimal string and confirms with a toast.
            ClipboardUtils.copyToClipboard("" + user.getUid());
            showToast(true, getString(R.string.userCopy));
        } else if (ids == R.id.mine_message) {
            MessageActivity.start(requireActivity());
        } else if (ids == R.id.mLinVIP) {
            NobleActivity.start(requireActivity());
        } else if (ids == R.id.mLinMoney) {
            MoneyOutActivity.start(requireActivity());
        } else if (ids == R.id.mLinTuiguang) {
            ProxyCenterActivity.start(getActivity());
        } else if (ids == R.id.mLinAct) {
            AllHuodongActivity.start(getActivity());
        } else if (ids == R.id.mImgShare) {
            // 根据应用模式决定是否执行分享操作
            if (AppConfig.restrictedMode) {
                if (AppStateHolder.isUnlocked()) {
                    ShareActivity.launch(requireActivity());
                }
            } else {
                ShareActivity.launch(requireActivity());
            }
        }
    }

    /**
     * Reuses rootView across view recreation, so EventBus registration and bindViews run only on
     * the first inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_mine,container, false);
            // The guard prevents a double registration, which EventBus rejects with an exception.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
            // 初始化视图 绑定
            bindViews(rootView);
        }

        return rootView;
    }

    /**
     * Unregisters here rather than in onDestroyView, matching the fragment-lifetime registration
     * made in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the agent row based on the cached user's agent flag, read on every resume.
        if (UserManager.getInstance().getUser().isAgentOpen()) {
            agentLayout.setVisibility(View.VISIBLE);
        } else {
            agentLayout.setVisibility(View.GONE);
        }

        Log.e("isVisibleToUser", "mine onResume");
        // buildMenu runs at once from the current state, and again when the user-info callback
        // arrives.
        fetchUserInfo();
        buildMenu();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the pager shows this page, it refetches user info, refreshes the status and
        // requests game balances. This status refresh also runs when logged out, unlike the one
        // inside fetchUserInfo.
        if (isVisibleToUser) {
            Log.e("isVisibleToUser", "mine visible");
            fetchUserInfo();
            ConfigApi.refreshUserStatus();
            fetchGameBalances();
        } else {
            Log.e("isVisibleToUser", "mine Gone");
        }
    }

}
