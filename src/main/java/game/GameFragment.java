/*
 * Shows a game lobby: a header with the user's nickname and balance, a scrolling notice, an advert
 * banner, a vertical list of game platforms and the selected platform's games laid out in rows.
 * bindViews wires the views and builds both adapters, then starts the platform and advert
 * requests. The platform request fills the platform list and builds rows for its first entry
 * through buildGameRows. The advert request sorts adverts into SpUtils stores that
 * showNoticeBanner and showBanner read back. Choosing a platform by tap, pull-down or load-more
 * goes through selectPlatform, and tapping a game passes a binding hint before enterGame routes
 * it.
 */
package game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.ApiCallback;
import com.live.fox.data.entity.Advert;
import com.live.fox.data.entity.LanguageUtilsEntity;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.NewGameBalanceBean;
import com.live.fox.data.entity.NewGamePlatformGameBean;
import com.live.fox.data.entity.NewGamePlatformsBean;
import com.live.fox.data.entity.User;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.game.AllGameActivity;
import com.live.fox.ui.game.GameFullWebViewActivity;
import com.live.fox.ui.game.GameListActivity;
import com.live.fox.ui.gamedetail.GameDetailLauncher;
import com.live.fox.ui.mine.activity.AllHuodongActivity;
import com.live.fox.ui.mine.activity.GameRecordActivity;
import com.live.fox.ui.mine.activity.MessageActivity;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.mine.activity.TransactionActivity;
import com.live.fox.ui.mine.activity.moneyout.WithDrawChannelActivity;
import com.live.fox.ui.view.GameTopBanner;
import com.live.fox.ui.view.marquee.MarqueeTextView;
import com.live.fox.utils.AdvertCache;
import com.live.fox.utils.SpUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.WeixinBindDialogManager;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.DepthPageTransformer;
import com.live.fox.utils.NumberFormats;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.client.ApiClient;
import api.client.ConfigApi;
import api.client.GameRequest;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import decoration.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.live.fox.utils.DensityUtils;

/**
 * Each toolbar view registers this fragment as its click listener in bindViews, so onClick
 * dispatches on the view id.
 */
public class GameFragment extends BaseFragment implements OnClickListener {
    private GameTopBanner binner;
    private RecyclerView rvGamePlatForm;
    private RecyclerView game_list_content;

    /**
     * Read from UserManager in bindViews and used for the uid in reloadBalance, so it must be set
     * before any toolbar action can run.
     */
    User user;
    private TextView mTvName;
    private TextView mTvYue;
    private TextView mTvAppName;
    private SmartRefreshLayout gameRefresh;
    /**
     * Created in setupPlatformList; rows are highlighted by comparing their layout position to
     * selectedPosition.
     */
    BaseQuickAdapter<NewGamePlatformsBean, BaseViewHolder> platAdapter;
    /**
     * Created in setupGameList; its data is the row list built by buildGameRows, where each entry
     * is either one icon-type-1 game or a wrapper bean whose children hold two or three games.
     */
    BaseQuickAdapter<NewGamePlatformGameBean, BaseViewHolder> gameAdapter;
    private RelativeLayout layoutGonggao;
    private MarqueeTextView tvGonggao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView has to be assigned before bindViews, because bindViews looks up most of its
        // views through rootView rather than through its view parameter.
        rootView = inflater.inflate(R.layout.fragment_game, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // EventBus throws if the same subscriber is registered twice, so the check lets onAttach
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The marquee is started in showNoticeBanner and keeps scrolling until stopped here.
        if(tvGonggao != null){
            tvGonggao.stopScroll();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Service messages and recharge open at once; every other id waits for the binding hint to
        // run its callback.
        if (id == R.id.mLinService) {
            MessageActivity.start(getActivity());
        } else if (id == R.id.mImgcunkum) {
            RechargeNewActivity.start(getActivity());
        } else {
            // the remaining toolbar actions go through the binding hint first
            WeixinBindDialogManager.getInstance().showWeixinBindHint(getActivity(), () -> {
                onToolbarAction(id);
            });
        }
    }

    private void onToolbarAction(int id) {
        if (id == R.id.mImgjilu) {
            // The record page opens only when refreshUser(true) returns a user.
            if (UserManager.getInstance().refreshUser(true) != null) {
                GameRecordActivity.start(getActivity());
            }
        }
        else if (R.id.mImgshuaxinYue == id) {
            reloadBalance();
        }
        else if (R.id.mImgtixian == id) {
            WithDrawChannelActivity.start(getActivity(), 1);
        }
        else if (id == R.id.mLinchongzhijilu) {
            TransactionActivity.start(requireActivity());
        }
        else if (id == R.id.mImgyouhui) {
            AllHuodongActivity.start(getActivity());
        }
    }

    /**
     * The balance list returned by the request is not read here; the header balance is refreshed
     * by loadUserInfo once the request finishes.
     */
    private void reloadBalance() {
        showProgressDialog();
        ApiClient.getInstance().getGameBalance("Game2Fragment", user.getUid(), new ApiCallback<List<NewGameBalanceBean>>() {
            @Override
            public void onResult(int code, String msg, List<NewGameBalanceBean> data) {
                // Closes the progress dialog opened in reloadBalance on every result code.
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
                // onFinish triggers the user info reload, which writes the new gold coin value
                // into mTvYue.
                loadUserInfo();
            }
        });
    }

    /**
     * The close button only ends the screen when the fragment is hosted by AllGameActivity; in any
     * other host the click does nothing.
     */
    private void onGameCloseClick(View v) {
        Activity activity = requireActivity();
        if (activity instanceof AllGameActivity)
            activity.finish();
    }

    private void onPlatformItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPlatform(position);
    }
    /**
     * Pull-down refresh is used as a "previous platform" gesture: the refresh is finished at once
     * so the header springs back, and the move happens only when a platform exists above the
     * current one, for example from position 2 to 1 but not below 0.
     */
    private void onPlatformPrevious(RefreshLayout refreshEvent) {
        gameRefresh.finishRefresh();
        if(selectedPosition >= 1)
            selectPlatform(selectedPosition-1);
    }
    /**
     * Load-more is used as a "next platform" gesture, bounded by the last index: with 4 platforms,
     * positions 0 to 2 can advance and position 3 stays put.
     */
    private void onPlatformNext(RefreshLayout refreshEvent) {
        gameRefresh.finishLoadMore();
        if(selectedPosition < platAdapter.getData().size() - 1)
            selectPlatform(selectedPosition+1);
    }
    private void onGameIconClick(NewGamePlatformGameBean item) {
        requireLoginThenEnter(item);
    }

    public static GameFragment newInstance() {
        return new GameFragment();
    }


    /**
     * The platform whose games are shown; set to the first platform after loading and to the
     * chosen one in selectPlatform.
     */
    NewGamePlatformsBean selectedPlatform;
    /**
     * Index in platAdapter of the highlighted platform; starts at 0 to match loadPlatforms, which
     * shows the first platform's games.
     */
    int selectedPosition = 0;
    /**
     * Maps a platform id to a JSON array of its games; selectPlatform uses an entry in place of
     * the platform's own list when one is present.
     */
    Map<Long, String> allGame = new HashMap<>();


    /**
     * The same tag is passed to the requests made by this fragment.
     */
    @Override
    public String getRequestTag() {
        return "Game2Fragment";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads the user info so the header's nickname and balance are current.
        if (isVisibleToUser) {
            Log.e("isVisibleToUser", "game visible");
            loadUserInfo();
        } else {
            Log.e("isVisibleToUser", "game Gone");
        }
    }

    /**
     * Turns a platform's flat game list into display rows: an icon-type-1 game is a row of its
     * own, consecutive type-2 games are grouped in pairs and consecutive type-3 games in threes,
     * each group stored as a new bean whose children are the games. Both the loading view and
     * dialog are closed first, which ends the dialog opened by selectPlatform.
     */
    public void buildGameRows(NewGamePlatformsBean bean) {
        List<NewGamePlatformGameBean> result = bean.getList();
        hideLoadingView();
        dismissLoadingDialog();
        // An empty or missing list clears the game rows instead of keeping the previous platform's
        // games.
        if (result == null || result.size() == 0) {
            gameAdapter.setNewData(null);
            return;
        }
        List<NewGamePlatformGameBean> datas = new ArrayList<>();
        NewGamePlatformGameBean moonShapeListItem_item = null;//两个游戏为1行
        NewGamePlatformGameBean squareListItem_item = null;//三个游戏为一行
        // Icon type of the previous game; a group is only extended while the same type repeats, so
        // -1 makes the first type-2 or type-3 game start a new group.
        int type = -1;
        // Example with icon types 2,2,2,3,1 for games a to e: a starts pair [a], b completes
        // [a,b], c finds the pair full so [a,b] is added and [c] starts, d switches type so [c] is
        // added and triple [d] starts, e is type 1 so [d] is added and then e, giving 4 rows.
        for (int i = 0; i < result.size(); i++) {
            NewGamePlatformGameBean po = result.get(i);
            boolean lastGame = false;
            // A group is added to the rows only when it fills and another game follows, when the
            // type changes, or when it holds the final game, so the last flag stops a trailing
            // partial group from being lost.
            if (i == result.size() - 1) {
                lastGame = true;
            }
            if (po.getIconType() == 1) {
                // A type-1 game ends any pending group; both pending groups are added ahead of it
                // so the games keep their order.
                if (moonShapeListItem_item != null) {
                    datas.add(moonShapeListItem_item);
                }
                if (squareListItem_item != null) {
                    datas.add(squareListItem_item);
                }
                moonShapeListItem_item = null;
                squareListItem_item = null;
                datas.add(po);
                type = 1;
            }
            else if (po.getIconType() == 2) {//两个游戏为1行
                // Entering a run of type-2 games closes any pending triple before the first pair
                // wrapper is created.
                if (type != 2) {
                    if (squareListItem_item != null) {
                        datas.add(squareListItem_item);
                    }
                    squareListItem_item = null;
                    moonShapeListItem_item = new NewGamePlatformGameBean();
                    moonShapeListItem_item.setIconType(2);
                    moonShapeListItem_item.setChildren(new ArrayList<>());
                    moonShapeListItem_item.getChildren().add(po);
                    if (lastGame) {
                        datas.add(moonShapeListItem_item);
                    }
                }
                else {
                    // A full pair is only added once a third type-2 game arrives, which then
                    // starts the next pair.
                    if (moonShapeListItem_item.getChildren().size() == 2) {
                        datas.add(moonShapeListItem_item);
                        moonShapeListItem_item = new NewGamePlatformGameBean();
                        moonShapeListItem_item.setIconType(2);
                        moonShapeListItem_item.setChildren(new ArrayList<>());
                        moonShapeListItem_item.getChildren().add(po);
                        if (lastGame) {
                            datas.add(moonShapeListItem_item);
                        }
                    }
                    else {
                        moonShapeListItem_item.getChildren().add(po);
                        if (lastGame) {
                            datas.add(moonShapeListItem_item);
                        }
                    }
                }
                type = 2;
            }
            else if (po.getIconType() == 3) {//三个游戏为一行
                // Entering a run of type-3 games closes any pending pair before the first triple
                // wrapper is created.
                if (type != 3) {
                    if (moonShapeListItem_item != null) {
                        datas.add(moonShapeListItem_item);
                    }
                    moonShapeListItem_item = null;
                    squareListItem_item = new NewGamePlatformGameBean();
                    squareListItem_item.setIconType(3);
                    squareListItem_item.setChildren(new ArrayList<>());
                    squareListItem_item.getChildren().add(po);
                    if (lastGame) {
                        datas.add(squareListItem_item);
                    }
                }
                else {
                    // A full triple is only added once a fourth type-3 game arrives, which then
                    // starts the next triple.
                    if (squareListItem_item.getChildren().size() == 3) {
                        datas.add(squareListItem_item);
                        squareListItem_item = new NewGamePlatformGameBean();
                        squareListItem_item.setIconType(3);
                        squareListItem_item.setChildren(new ArrayList<>());
                        squareListItem_item.getChildren().add(po);
                        if (lastGame) {
                            datas.add(squareListItem_item);
                        }
                    }
                    else {
                        squareListItem_item.getChildren().add(po);
                        if (lastGame) {
                            datas.add(squareListItem_item);
                        }
                    }
                }
                type = 3;
            }
        }
        LogUtils.w(" datas size "+datas.size() + " result size "+result.size());
        gameAdapter.setNewData(datas);
    }
    public void loadPlatforms() {
        GameRequest.getInstance().getGameTypes(0, new ApiCallback<List<NewGamePlatformsBean>>() {
            @Override
            public void onResult(int code, String msg, List<NewGamePlatformsBean> h) {
                // On success the first platform is selected and its games are built at once,
                // without waiting for a tap.
                if (code == 200 && h != null && h.size() > 0) {
                    selectedPlatform = h.get(0);
                    platAdapter.setNewData(h);
                    if(h.size() > 0){
                        buildGameRows(h.get(0));
                    }
                } else {
                    // Any non-200 code or empty list replaces the content with an empty view whose
                    // button retries the whole request.
                    hideLoadingView();
                    showEmptyViewWithButton(msg, getString(R.string.clickRetry), this::retryLoad);
                }
            }

            // Shows the loading view again before repeating the request, because buildGameRows or
            // the failure branch hides it when the response arrives.
            private void retryLoad(View view) {
                showLoadingView();
                loadPlatforms();
            }
        });
    }
    public void loadUserInfo() {
        // Calls refreshUserStatus, then requests the user info with -1 as the second argument.
        ConfigApi.refreshUserStatus();
        ApiClient.getInstance().getUserInfo("Game2Fragment", -1, new ApiCallback<String>() {
            @Override
            public void onResult(int code, String msg, String res) {
                if (code == 200) {
                    // The raw response string is handed to UserManager, and the header is filled
                    // from the user it then holds; if getUser returns null the header keeps its
                    // old text.
                    UserManager.getInstance().saveUser(res);
                    if(UserManager.getInstance().getUser() != null){
                        mTvName.setText(UserManager.getInstance().getUser().getNickname());
                        mTvYue.setText(NumberFormats.formatMoney(UserManager.getInstance().getUser().getGoldCoin()));
                    }
                }
            }
        });
    }


    /**
     * Fills the scrolling notice from the "gameDepositList" store, which distributeAdverts writes
     * from type-11 adverts; with no stored content the notice row is hidden. It runs once from
     * bindViews on cached data and again after new type-11 adverts arrive.
     */
    public void showNoticeBanner() {
        if (layoutGonggao != null) {
            layoutGonggao.setVisibility(View.VISIBLE);

            String depositNameListContent = SpUtils.getInstance("gameDepositList").getString("content", "");
            if(StringUtils.isEmpty(depositNameListContent)) {
                layoutGonggao.setVisibility(View.GONE);
            }
            else
            {
                layoutGonggao.setVisibility(View.VISIBLE);

                List<Advert> advListNotice = GsonUtils.fromJsonList(depositNameListContent, Advert[].class);
                // advTxt has one slot per advert and holds the raw content, or the localized text
                // for JSON content, null and empty entries included.
                String[] advTxt = new String[advListNotice.size()];
                for (int i = 0; i < advListNotice.size(); ++i) {
                    String str = advListNotice.get(i).getContent();
                    advTxt[i] = str;
                    if(StringUtils.isEmpty(str)) {
                        continue;
                    }
                    // Content shaped like a JSON object is read as a LanguageUtilsEntity and
                    // replaced by its localized text, while plain text such as "Welcome" is shown
                    // unchanged.
                    if(str.startsWith("{") && str.endsWith("}")) {
                        LanguageUtilsEntity entity = new Gson().fromJson(str, LanguageUtilsEntity.class);
                        advTxt[i] = LanguageUtilsEntity.getLanguage(entity);
                    }
                }

                tvGonggao.setData(advTxt);
                tvGonggao.startScroll();
            }
        }
    }

    /**
     * Asks forwardGame for the string used to open the game, sending the game type as text and the
     * game id. A 200 code with a non-empty result opens the full-screen web page with that string,
     * the type and the game's id; anything else shows the server message.
     */
    public void openGamePage(NewGamePlatformGameBean gameItem){
        LogUtils.w(" gameItem.getType  "+gameItem.getType()+" gameItem.getGameId "+gameItem.getGameId());
        GameRequest.getInstance().forwardGame("Game2Fragment", "" + gameItem.getType(), gameItem.getGameId(), new ApiCallback<String>() {
            @Override
            public void onResult(int code, String msg, String h) {
                if (code == 200 && !TextUtils.isEmpty(h)) {
                    GameFullWebViewActivity.start(getActivity(), gameItem.getType(), h, "" + gameItem.getId());
                } else {
                    ToastUtils.show(msg);
                }
                // Closes the loading dialog that enterGame opened before calling this method, on
                // success and on failure alike.
                dismissLoadingDialog();
            }
        });
    }

    public void setupGameList() {
        // Nested scrolling is turned off so the game list scrolls together with its parent instead
        // of on its own.
        game_list_content.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        game_list_content.setLayoutManager(layoutManager);
        gameAdapter = new BaseQuickAdapter<NewGamePlatformGameBean, BaseViewHolder>(R.layout.item_gamecontenta, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder holder, NewGamePlatformGameBean item) {
                // Each row layout holds three blocks: mLin0 for a single game, mLin1 for a pair
                // and mLin2 for a triple; setGone gets true for the block of this row's type and
                // false for the other two.
                if (item.getIconType() == 1) {
                    holder.setGone(R.id.mLin0, true);
                    holder.setGone(R.id.mLin1, false);
                    holder.setGone(R.id.mLin2, false);
                    ImageLoader.loadTransparent(requireContext(), item.getIcon(), holder.getView(R.id.iv_));
                    // Listeners are set on every bind because recycled holders would otherwise
                    // keep the click target of an earlier row.
                    holder.getView(R.id.iv_).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onGameIconClick(item);
                        }
                    });
                }
                else if (item.getIconType() == 2) {
                    holder.setGone(R.id.mLin0, false);
                    holder.setGone(R.id.mLin1, true);
                    holder.setGone(R.id.mLin2, false);
                    // A pair row always has a first child, since buildGameRows creates each
                    // wrapper with one game already added.
                    ImageLoader.loadTransparent(requireContext(), item.getChildren().get(0).getIcon(), holder.getView(R.id.iv_10));
                    holder.getView(R.id.iv_10).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onGameIconClick(item.getChildren().get(0));
                        }
                    });
                    // A pair holding a single game, such as a run of three type-2 games ending
                    // with one left over, hides its second slot.
                    if (item.getChildren().size() > 1) {
                        holder.setVisible(R.id.mLin11, true);
                        ImageLoader.loadTransparent(requireContext(), item.getChildren().get(1).getIcon(), holder.getView(R.id.iv_11));
                        holder.getView(R.id.iv_11).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onGameIconClick(item.getChildren().get(1));
                            }
                        });
                    }
                    else {
                        holder.setVisible(R.id.mLin11, false);
                    }
                }
                else {
                    // Any icon type other than 1 or 2 is drawn as a triple row, which reads
                    // children and fails if the bean has none.
                    holder.setGone(R.id.mLin0, false);
                    holder.setGone(R.id.mLin1, false);
                    holder.setGone(R.id.mLin2, true);
                    ImageLoader.loadTransparent(requireContext(), item.getChildren().get(0).getIcon(), holder.getView(R.id.iv_20));
                    holder.getView(R.id.iv_20).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onGameIconClick(item.getChildren().get(0));
                        }
                    });
                    // Only triple rows show game names under the icons.
                    holder.setText(R.id.tv_20, item.getChildren().get(0).getName());

                    // The second and third slots are hidden when a triple is partly filled; for
                    // example a run of four type-3 games ends in a row with one child.
                    if (item.getChildren().size() > 1) {
                        holder.setGone(R.id.mLin21, true);
                        ImageLoader.loadTransparent(requireContext(), item.getChildren().get(1).getIcon(), holder.getView(R.id.iv_21));
                        holder.getView(R.id.iv_21).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onGameIconClick(item.getChildren().get(1));
                            }
                        });
                        holder.setText(R.id.tv_21, item.getChildren().get(1).getName());
                    }
                    else {
                        holder.setGone(R.id.mLin21, false);
                    }
                    if (item.getChildren().size() > 2) {
                        holder.setGone(R.id.mLin22, true);
                        ImageLoader.loadTransparent(requireContext(), item.getChildren().get(2).getIcon(), holder.getView(R.id.iv_22));
                        holder.getView(R.id.iv_22).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onGameIconClick(item.getChildren().get(2));
                            }
                        });
                        holder.setText(R.id.tv_22, item.getChildren().get(2).getName());
                    }
                    else {
                        holder.setGone(R.id.mLin22, false);
                    }
                }

            }
        };
        game_list_content.setAdapter(gameAdapter);
    }

    /**
     * The game opens only through the binding hint's callback, the same gate used by most toolbar
     * actions.
     */
    private void requireLoginThenEnter(NewGamePlatformGameBean gameItem) {
        WeixinBindDialogManager.getInstance().showWeixinBindHint(getActivity(), () -> {
            enterGame(gameItem);
        });
    }

    private void enterGame(NewGamePlatformGameBean gameItem) {
        // The host is told a game is being entered only when it is MainActivity.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).onEnterGame();
        // The loading dialog opened here is closed straight away by the first two branches and by
        // the null case, but in the web-page branch it stays open until openGamePage's request
        // returns.
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        if (gameItem != null) {
            // Category 1 opens a list of games; otherwise GameDetailLauncher decides whether the
            // game has its own detail page, and any other game is opened as a web page.
            if (gameItem.getCategory() == 1) {
                dismissLoadingDialog();
                GameListActivity.launch(getActivity(), gameItem);
            } else if (GameDetailLauncher.isOwnGame(gameItem)) {
                dismissLoadingDialog();
                GameDetailLauncher.open(getActivity(), gameItem);
            } else {
                openGamePage(gameItem);
            }
        }
        else {
            dismissLoadingDialog();
        }
    }

    public void bindViews(View view) {
        rvGamePlatForm = view.findViewById(R.id.rv_1);
        game_list_content = view.findViewById(R.id.game_list_content);
        binner = view.findViewById(R.id.game_banner);
        layoutGonggao = (RelativeLayout) rootView.findViewById(R.id.layout_gonggao);
        tvGonggao = (MarqueeTextView) rootView.findViewById(R.id.tv_gonggao);
        mTvName = (TextView) rootView.findViewById(R.id.mTvName);
        mTvYue = (TextView) rootView.findViewById(R.id.mTvYue);
        mTvAppName = (TextView) rootView.findViewById(R.id.mTvAppName);

        gameRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.gameRefresh);
        mTvAppName.setText(getString(R.string.app_name));
        rootView.findViewById(R.id.mLinService).setOnClickListener(this);
        rootView.findViewById(R.id.mImgshuaxinYue).setOnClickListener(this);
        rootView.findViewById(R.id.mLinchongzhijilu).setOnClickListener(this);
        rootView.findViewById(R.id.mImgcunkum).setOnClickListener(this);
        rootView.findViewById(R.id.mImgtixian).setOnClickListener(this);
        rootView.findViewById(R.id.mImgyouhui).setOnClickListener(this);
        rootView.findViewById(R.id.mImgjilu).setOnClickListener(this);

        // The header's top padding is adjusted for the status bar.
        applyStatusBarPadding(view.findViewById(R.id.rl_top));
        user = UserManager.getInstance().getUser();
        // Fills the header from the stored user before any request returns; this needs UserManager
        // to hold a user, since the nickname is read without a null check.
        mTvName.setText(user.getNickname());
        mTvYue.setText(NumberFormats.formatMoney(user.getGoldCoin()));
        bindSingleActivityClose(view);
        showLoadingView();
        // The banner starts hidden and is shown by showBanner only when cached game-banner adverts
        // exist.
        binner.setVisibility(View.GONE);
        gameRefresh.setEnableLoadMore(true);
        // Pull-down and load-more step between platforms instead of reloading data; see
        // onPlatformPrevious and onPlatformNext.
        gameRefresh.setOnRefreshListener(this::onPlatformPrevious);
        gameRefresh.setOnLoadMoreListener(this::onPlatformNext);

        String content = SpUtils.getInstance("gameHistory").getString("content", "");
        if (!StringUtils.isEmpty(content)) {
            List<NewGamePlatformGameBean> gamelist = GsonUtils.fromJsonList(content, NewGamePlatformGameBean[].class);
        }
        else {
            List<NewGamePlatformGameBean> gamelist = new ArrayList<>();
        }
        showNoticeBanner();
        // Both adapters are created before loadPlatforms, because its callback fills platAdapter
        // and buildGameRows writes to gameAdapter.
        setupPlatformList();
        setupGameList();
        // Shows the banner from cached adverts at once; loadAdverts then refreshes the cache and
        // calls showBanner again.
        showBanner(true);
        loadPlatforms();  //获取平台
        loadAdverts();
    }

    private void loadAdverts() {
        ConfigApi.getInstance().getAdvertList("Game2Fragment", new ApiCallback<List<Advert>>() {
            @Override
            public void onResult(int resultCode, String msg, List<Advert> data) {
                // A null list leaves all advert stores unchanged.
                if(data != null){
                    distributeAdverts(data);
                }
            }
        });
    }

    private void bindSingleActivityClose(View view) {
        // The close button is shown only when the "single activity all game" argument is true.
        if (getArguments() != null && getArguments().getBoolean("single activity all game", false)) {
            ImageView btn_close = view.findViewById(R.id.all_game_title_close);
            btn_close.setVisibility(View.VISIBLE);
            btn_close.setOnClickListener(this::onGameCloseClick);
        }
    }

    // sorts the adverts by type and caches each group under its own key
    private void distributeAdverts(List<Advert> list) {
        // One list per advert type from 1 to 12; adverts of any other type are dropped.
        List<Advert> banner = new ArrayList<>();
        List<Advert> notice = new ArrayList<>();
        List<Advert> tixianAd = new ArrayList<>();
        List<Advert> gameBanner = new ArrayList<>();
        List<Advert> liveroomTxt = new ArrayList<>();
        List<Advert> liveroomPP = new ArrayList<>();
        List<Advert> liveroomBanner = new ArrayList<>();
        List<Advert> liveroomImage = new ArrayList<>();
        List<Advert> banner2 = new ArrayList<>();
        List<Advert> ad_firstDepositBanner = new ArrayList<>();
        List<Advert> AdvertList11 = new ArrayList<>();
        List<Advert> AdvertList12 = new ArrayList<>();

        for (Advert item : list) {
            switch (item.getType()) {
                case 1: {
                    banner.add(item);
                    break;
                }
                case 2: {
                    banner2.add(item);
                    break;
                }
                case 3: {
                    notice.add(item);
                    break;
                }
                case 4: {
                    liveroomTxt.add(item);
                    break;
                }
                case 5: {
                    liveroomPP.add(item);
                    break;
                }
                case 6: {
                    liveroomBanner.add(item);
                    break;
                }
                case 7: {
                    liveroomImage.add(item);
                    break;
                }
                case 8: {
                    gameBanner.add(item);
                    break;
                }
                case 9: {
                    tixianAd.add(item);
                    break;
                }
                case 10: {
                    ad_firstDepositBanner.add(item);
                    break;
                }
                case 11: {
                    AdvertList11.add(item);
                    break;
                }
                case 12: {
                    AdvertList12.add(item);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        // Type-1 adverts are also kept in AdvertCache besides their SpUtils store.
        AdvertCache.getInstance().setAdverts(banner);
        // The listed stores are cleared first, so a cleared group that comes back empty leaves no
        // content behind and readers such as showNoticeBanner fall back to their empty case.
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
        if (notice.size() > 0) {
            SpUtils.getInstance("ad_gonggao").putString3("content", new Gson().toJson(notice));
        }
        if (liveroomTxt.size() > 0) {
            SpUtils.getInstance("ad_liveroomTxt").putString3("content", new Gson().toJson(liveroomTxt));
        }
        if (liveroomPP.size() > 0) {
            SpUtils.getInstance("ad_liveroomPP").putString3("content", new Gson().toJson(liveroomPP));
        }
        if (liveroomBanner.size() > 0) {
            SpUtils.getInstance("ad_liveroomBanner").putString3("content", new Gson().toJson(liveroomBanner));
        }
        if (liveroomImage.size() > 0) {
            SpUtils.getInstance("ad_liveroomImage").putString3("content", new Gson().toJson(liveroomImage));
        }
        if (gameBanner.size() > 0) {
            SpUtils.getInstance("ad_gameBanner").putString3("content", new Gson().toJson(gameBanner));  //作为game的bannner
        }
        if (tixianAd.size() > 0) {
            SpUtils.getInstance("tixianAd").putString3("content", new Gson().toJson(tixianAd));
        }
        if (ad_firstDepositBanner.size() > 0) {
            SpUtils.getInstance("ad_firstDepositBanner").putString3("content", new Gson().toJson(ad_firstDepositBanner));
        }
        // Type-11 adverts feed the scrolling notice, so it is rebuilt as soon as they are stored.
        if (AdvertList11.size() > 0) {
            SpUtils.getInstance("gameDepositList").putString3("content", new Gson().toJson(AdvertList11));//充值名称
            showNoticeBanner();
        }
        if (AdvertList12.size() > 0) {
            SpUtils.getInstance("withdrawList").putString3("content", new Gson().toJson(AdvertList12));
        }

        // Re-reads the "ad_gameBanner" store filled from type-8 adverts above, hiding the banner
        // when there were none.
        showBanner(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setupPlatformList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Platforms are listed top to bottom with 5 dp spacing between rows.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGamePlatForm.setLayoutManager(layoutManager);
        rvGamePlatForm.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(requireActivity(), 5f)));
        platAdapter = new BaseQuickAdapter<NewGamePlatformsBean, BaseViewHolder>(R.layout.item_gamelist, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, NewGamePlatformsBean item) {
                ImageView iv = helper.getView(R.id.mImgIcon);
                ImageLoader.loadSized(getActivity(), item.getIcon(), R.drawable.img_default, R.drawable.img_default, iv);

                // The row at selectedPosition gets white text and the chosen background, every
                // other row the unchosen style; rebinding all rows is what moves the highlight.
                if (selectedPosition == helper.getLayoutPosition()) {
                    ((TextView) helper.getView(R.id.tv_)).setTextColor(Color.parseColor("#ffffff"));
                    helper.getView(R.id.rl_root).setBackgroundResource(R.drawable.ic_game_choose);
                }
                else {
                    ((TextView) helper.getView(R.id.tv_)).setTextColor(Color.parseColor("#BC45B2"));
                    helper.getView(R.id.rl_root).setBackgroundResource(R.drawable.ic_game_unchoose);
                }
                helper.setText(R.id.tv_, item.getName());
            }
        };
        platAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPlatformItemClick(adapter, view, position);
        });
        rvGamePlatForm.setAdapter(platAdapter);
    }

    /**
     * With visible true, the banner shows the adverts stored under "ad_gameBanner" with a depth
     * page transformer, a centred indicator and turning started with an interval of 5000; with no
     * stored adverts, or with visible false, it is hidden.
     */
    public void showBanner(boolean visible) {
        if (visible) {
            String bannerContent = SpUtils.getInstance("ad_gameBanner").getString("content", "");
            LogUtils.w("bannerContent: " + bannerContent);
            if (!StringUtils.isEmpty(bannerContent)) {
                List<Advert> advList = GsonUtils.fromJsonList(bannerContent, Advert[].class);
                binner.setVisibility(View.VISIBLE);
                binner.setBannerData(getActivity(), advList);
                binner.setPageTransformer(new DepthPageTransformer());
                binner.setPageIndicator(new int[]{R.drawable.shape_white_oval_5, R.drawable.shape_theme_height_5_wight_10})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                binner.startTurning(5000);
            }
            else {
                binner.setVisibility(View.GONE);
            }
        }
        else {
            binner.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the selection, rebinds every platform row to redraw the highlight, then shows the
     * platform's games.
     */
    private void selectPlatform(int position){
        selectedPosition = position;
        platAdapter.notifyDataSetChanged();
        selectedPlatform = platAdapter.getItem(position);
        // Without a cached entry in allGame the loading dialog is shown and rows are built from
        // the platform's own list; buildGameRows closes the dialog.
        if (allGame.get(selectedPlatform.getId()) == null) {
            showLoadingDialog(" ", false, false);
            buildGameRows(selectedPlatform);
        }
        else {
            String gamesStr = allGame.get(selectedPlatform.getId());
            // A cached entry is parsed and shown as it is, without the pair and triple grouping
            // that buildGameRows applies.
            ArrayList<NewGamePlatformGameBean> gamelist = GsonUtils.fromJsonList(gamesStr, NewGamePlatformGameBean[].class);
            selectedPlatform.getId();
            gameAdapter.setNewData(gamelist);
        }
    }

    ////////////////////////////////////  事件  //////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

    }
}
