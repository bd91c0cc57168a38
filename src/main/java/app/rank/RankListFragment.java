/*
 * Shows a ranking board with a row of period tabs, a podium of three top entries and a scrolling
 * list for the rest, loading each tab's ranking over the network and keeping results in a per-tab
 * cache. The tab configuration arrives as a serialized bean in the arguments. onCreate marks the
 * first tab checked, and onCreateView wires the views and listeners and then calls initData, which
 * either binds cached rows or requests them. Tab clicks change selectedIndex and call initData
 * again, while pull-to-refresh clears the cache first. The field ranks holds the list currently
 * bound, and the podium click and follow handlers read entries 0 to 2 from it.
 */
package app.rank;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Audience;
import com.live.fox.data.entity.Rank;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.rank.rank2.RanTitlesAdapter;
import com.live.fox.ui.rank.rank2.RankListAdapter;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;

import api.client.AnchorRankApi;
import api.client.ApiClient;

import app.room.RoomManager;
import app.user.UserManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import refresh.listener.OnRefreshListener;

public class RankListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Index into children of the checked tab; initData reads it, and the network callback compares
     * against it to drop results for a tab that is no longer selected.
     */
    private int selectedIndex = 0;
    private RecyclerView titleList;
    private RecyclerView rankList;
    /**
     * Tab configs taken from the arguments bean; it stays null when the bean or its children are
     * missing, and then initData only dismisses the loading dialog.
     */
    private List<RankConfigBean.ChildrenDTO> children;
    private RankListAdapter rankAdapter;
    /**
     * The podium arrays are indexed by slot 0 to 2 and filled in onCreateView; bindRankItem uses
     * its type argument as this index, so they must be filled before any bind.
     */
    private final View[] bgViews = new View[3];
    private final SVGAImageView[] svgViews = new SVGAImageView[3];
    private final CircleImageView[] avatarViews = new CircleImageView[3];
    private final ImageView[] onlineIcons = new ImageView[3];
    private final TextView[] nameViews = new TextView[3];
    private final TextView[] infoViews = new TextView[3];
    private final TextView[] rankValueViews = new TextView[3];
    private final TextView[] focusButtons = new TextView[3];
    private final ImageView[] topImages = new ImageView[3];
    /**
     * These are the same views as svgViews[0] to svgViews[2]; initData plays the slot animations
     * into them directly.
     */
    private SVGAImageView svgTop;
    private SVGAImageView svgSecond;
    private SVGAImageView svgThird;
    /**
     * Full list for the current tab: entries 0 to 2 feed the podium and the rest feed rankAdapter.
     * It is null before the first load or when the server returned null.
     */
    private List<Rank> ranks;
    private SmartRefreshLayout refreshLayout;
    /**
     * Keyed by period code and config id. Entries can be null or empty lists, and initData treats
     * those as misses and requests again.
     */
    private HashMap<String, List<Rank>> rankCache = new HashMap<>();

    /**
     * Does nothing when rankHidden is non-zero. With liveId 0 it opens the user profile by uid;
     * otherwise it copies the live fields into a new Anchor and opens the live player.
     */
    private void openRankTarget(Rank rank) {
        if (rank.getRankHidden() == 0) {
            if (rank.getLiveId() == 0) {
                UserDetailActivity.start(requireActivity(), rank.getUid());
            } else {
                Anchor anchor = new Anchor();
                anchor.setAnchorId(rank.getAnchorId());
                anchor.setNickname(rank.getNickname());
                anchor.setAvatar(rank.getAvatar());
                anchor.setSignature(rank.getSignature());
                anchor.setLiveId(rank.getLiveId());
                anchor.setType(rank.getType());
                anchor.setPrice(rank.getPrice());
                anchor.setPking(rank.isPking());

                anchor.setRq(rank.getRq());
                anchor.setToy(rank.getToy());
                PlayLiveActivity.start(requireActivity(), anchor);
            }
        }
    }

    /**
     * Gets a file from RoomManager for the given audience, decodes it asynchronously and, on
     * completion, sets it as the view's drawable and starts the animation. Nothing plays if the
     * file is null or missing or the fragment is detached, and a FileNotFoundException is only
     * printed.
     */
    public void playGiftSvg(SVGAImageView svgImageView, Audience audience) {
        try {
            File cacheFile = RoomManager.getInstance().getGiftFile(audience);
            if (cacheFile != null && cacheFile.exists()) {
                BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(cacheFile));
                if (isAdded()) {
                    SVGAParser parser = new SVGAParser(requireActivity());
                    parser.decodeFromInputStream(inputStream, cacheFile.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {
                            Log.e("playSvg", "onError: ");
                        }

                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            Log.e("playSvg", "onComplete: " + audience.getAvatar());
                            // Checked again because the fragment can detach while decoding runs.
                            if (isAdded()) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgImageView.setImageDrawable(drawable);
                                svgImageView.startAnimation();
                                // Steps to frame 1 with the play flag set, so playback continues
                                // from there.
                                svgImageView.stepToFrame(1, true);
                            }
                        }
                    }, true, null, null);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestTag() {
        // The same literal is passed as the tag to getRankDetail in initData.
        return "RankList2Fragment";
    }

    /**
     * Binds one podium slot (type 0 to 2). A null rank hides every view of the slot and clears its
     * text and avatar, so data from a previous tab does not stay visible. A non-null rank shows
     * the slot, replays its animation and fills the avatar, name, online icon, info span, value
     * and follow button.
     */
    private void bindRankItem(int type, Rank rank) {
        if (rank == null) {
            bgViews[type].setVisibility(View.INVISIBLE);
            svgViews[type].setVisibility(View.INVISIBLE);
            avatarViews[type].setVisibility(View.INVISIBLE);
            onlineIcons[type].setVisibility(View.INVISIBLE);
            nameViews[type].setVisibility(View.INVISIBLE);
            infoViews[type].setVisibility(View.INVISIBLE);
            rankValueViews[type].setVisibility(View.INVISIBLE);
            focusButtons[type].setVisibility(View.INVISIBLE);
            avatarViews[type].setImageResource(R.drawable.img_default);
            // This overrides the INVISIBLE set above, so the online icon ends GONE and takes no
            // space.
            onlineIcons[type].setVisibility(View.GONE);
            nameViews[type].setText("");
            infoViews[type].setText("");
            rankValueViews[type].setText("");
            topImages[type].setVisibility(View.INVISIBLE);
        } else {
            bgViews[type].setVisibility(View.VISIBLE);
            svgViews[type].setVisibility(View.VISIBLE);
            Audience audience = new Audience();
            // Slot 0 maps to level -1, slot 1 to -2 and slot 2 to -3, the same levels initData
            // uses for these views.
            audience.setLevel(-1 - type);
            playGiftSvg(svgViews[type], audience);
            avatarViews[type].setVisibility(View.VISIBLE);
            nameViews[type].setVisibility(View.VISIBLE);
            infoViews[type].setVisibility(View.VISIBLE);
            rankValueViews[type].setVisibility(View.VISIBLE);
            topImages[type].setVisibility(View.VISIBLE);
            // Hidden entries show a generic avatar and name instead of their own.
            if (rank.getRankHidden() == 0) {
                ImageLoader.loadCircle(requireActivity(), rank.getAvatar(), avatarViews[type]);
                nameViews[type].setText(rank.getNickname());
            } else {
                avatarViews[type].setImageResource(R.drawable.ic_shenmi);
                nameViews[type].setText(getString(R.string.mysteriousMan));
            }
            // A non-zero liveId shows the online icon; openRankTarget uses the same test to choose
            // the live player over the profile.
            if (rank.getLiveId() == 0) {
                onlineIcons[type].setVisibility(View.GONE);
            } else {
                onlineIcons[type].setVisibility(View.VISIBLE);
                ImageLoader.loadOriginal(requireActivity(), R.drawable.rank_online, onlineIcons[type]);
            }
            infoViews[type].setText(ChatSpanUtils.getInstance().buildRankSpan(rank, requireActivity()));
            // The value is concatenated with a string resource suffix; for example, value 1200
            // shows as "1200" followed by that string.
            rankValueViews[type].setText(rank.getRankValue() + getString(R.string.huoli));
            // Follow button rules: hidden entries and the current user's own entry get no button.
            // Unverified users see it only when anchorId is non-zero, and verified users always
            // see it. In both cases isFollow picks the followed or unfollowed style.
            if (rank.getRankHidden() == 1) {
                focusButtons[type].setVisibility(View.INVISIBLE);
            } else if (rank.getUid() == UserManager.getInstance().getUser().getUid()) {
                focusButtons[type].setVisibility(View.INVISIBLE);
            } else {
                if (!UserManager.getInstance().isVerified()){
                    if (rank.getAnchorId() != 0) {
                        focusButtons[type].setVisibility(View.VISIBLE);
                        if (rank.isFollow()) {
                            focusButtons[type].setText(getString(R.string.cancelFocus1));
                            focusButtons[type].setBackgroundResource(R.drawable.ic_rank_yi_guanzhu);
                            focusButtons[type].setTextColor(getResources().getColor(R.color.A8A8A8));
                        } else {
                            focusButtons[type].setText(getString(R.string.attention));
                            focusButtons[type].setBackgroundResource(R.drawable.bg_foucuss);
                            focusButtons[type].setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        focusButtons[type].setVisibility(View.INVISIBLE);
                    }
                }else {
                    focusButtons[type].setVisibility(View.VISIBLE);
                    if (rank.isFollow()) {
                        focusButtons[type].setText(getString(R.string.cancelFocus1));
                        focusButtons[type].setBackgroundResource(R.drawable.ic_rank_yi_guanzhu);
                        focusButtons[type].setTextColor(getResources().getColor(R.color.A8A8A8));
                    } else {
                        focusButtons[type].setText(getString(R.string.attention));
                        focusButtons[type].setBackgroundResource(R.drawable.bg_foucuss);
                        focusButtons[type].setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        }
    }

    /**
     * Clears the check on every tab, checks the clicked one, redraws the titles, stores the index
     * and reloads. The loading dialog shown here is dismissed by initData on a cache hit, after a
     * response for the still-selected tab, or when there is no data to request.
     */
    private void onTitleClick(RanTitlesAdapter titleAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showLoadingCancelable();
        for (RankConfigBean.ChildrenDTO children : children) {
            children.setCheck(false);
        }
        children.get(position).setCheck(true);
        titleAdapter.notifyDataSetChanged();
        selectedIndex = position;
        initData();
    }

    private void onRankItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The list adapter holds only entries from index 3 onward, so position indexes that
        // sublist rather than ranks.
        Rank rank = (Rank) adapter.getData().get(position);
        openRankTarget(rank);
    }

    /**
     * Stores the bean under "data", which onCreate reads back. onPause later writes "rank1" to
     * "rank3" into this same arguments bundle.
     */
    public static RankListFragment newInstance(RankConfigBean configBean) {
        RankListFragment fragment = new RankListFragment();
       Bundle bundle = new Bundle();
        bundle.putSerializable("data",configBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Toggles the follow state of podium slot index, and is ignored when ranks has no such entry.
     * It sends the opposite of the current state; on code 200 with non-null data it flips the
     * local flag and rebinds the slot, and otherwise it toasts the message. onFinish dismisses the
     * loading dialog in either case.
     */
    private void toggleFollow(int index) {
        if (ranks != null && ranks.size() > index) {
            showLoadingCancelable();
            Rank rank = ranks.get(index);
            ApiClient.getInstance().follow(rank.getUid(), !rank.isFollow(), new HttpCallback<String>() {
                @Override
                public void onResult(int code, String msg, String data) {
                    if (data != null) {
                        LogUtils.info("follow result : " + data);
                    }

                    if (code == 200 && data != null) {
                        rank.setFollow(!rank.isFollow());
                        bindRankItem(index, rank);
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Plays the three podium animations and then resolves the selected tab. A cache hit binds at
     * once; otherwise it requests the ranking. Each path that makes no request dismisses the
     * loading dialog.
     */
    private void initData() {
        if (isAdded()){
            Audience audience = new Audience();
            audience.setLevel(-1);
            playGiftSvg(svgTop, audience);
            Audience audience2 = new Audience();
            audience2.setLevel(-2);
            playGiftSvg(svgSecond, audience2);
            Audience audience3 = new Audience();
            audience3.setLevel(-3);
            playGiftSvg(svgThird, audience3);
            String rankPeriodCode;
            int configRankId;
            if (children != null && children.size() > selectedIndex) {
                rankPeriodCode = children.get(selectedIndex).getRankPeriodCode();
                configRankId = children.get(selectedIndex).getConfigRankId();
                // The period code is sent as an int, so it must be a decimal integer string;
                // Integer.parseInt throws on anything else.
                if (!TextUtils.isEmpty(rankPeriodCode)) {
                    // 缓存键为 周期代码 + "," + 榜单配置ID
                    ranks = rankCache.get(rankPeriodCode + "," + configRankId);
                    // A cache hit needs a non-empty list; null or empty cached results fall
                    // through to a new request.
                    if (ranks != null && ranks.size() != 0) {
                        bindRankItem(0, ranks.get(0));
                        bindRankItem(1, ranks.size() > 1 ? ranks.get(1) : null);
                        bindRankItem(2, ranks.size() > 2 ? ranks.get(2) : null);
                        // Entries from index 3 go to the lower list, which gets null when there
                        // are 3 or fewer. For example, with 5 entries the podium shows 0 to 2 and
                        // the list gets subList(3, 5), two rows backed by the cached list.
                        rankAdapter.setNewData(ranks != null && ranks.size() > 3 ? ranks.subList(3, ranks.size()) : null);
                        dismissLoadingDialog();
                        refreshLayout.finishRefresh();
                    } else {
                        // Captured so that the callback caches under, and checks against, the tab
                        // the request was made for, even if the user switches tabs before it
                        // returns.
                        final int requestIndex = selectedIndex;
                        final String requestKey = rankPeriodCode + "," + configRankId;
                        AnchorRankApi.getInstance().getRankDetail(
                                "RankList2Fragment", configRankId, Integer.parseInt(rankPeriodCode), new HttpCallback<List<Rank>>() {
                                    @Override
                                    public void onResult(int i, String s, List<Rank> list) {
                                        // The list is cached even when it is null or empty. The
                                        // key is built from the tab the request was made for,
                                        // for example "7,12" for period code "7" and
                                        // config id 12.
                                        rankCache.put(requestKey, list);
                                        // When another tab was selected meanwhile, the result is
                                        // cached but not bound, so it cannot overwrite the newer
                                        // tab's podium and list.
                                        if (requestIndex != selectedIndex) {
                                            return;
                                        }
                                        ranks = list;
                                        // Missing positions are bound with null, which hides their
                                        // podium slots.
                                        bindRankItem(0, list != null && list.size() > 0 ? list.get(0) : null);
                                        bindRankItem(1, list != null && list.size() > 1 ? list.get(1) : null);
                                        bindRankItem(2, list != null && list.size() > 2 ? list.get(2) : null);
                                        rankAdapter.setNewData(list != null && list.size() > 3 ? list.subList(3, list.size()) : null);
                                        dismissLoadingDialog();
                                        refreshLayout.finishRefresh();
                                    }
                                });
                    }
                } else {
                    dismissLoadingDialog();
                }
            } else {
                dismissLoadingDialog();
            }
        }else {
            dismissLoadingDialog();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the first tab checked so the title adapter shows it selected, matching the initial
        // selectedIndex of 0.
        if (getArguments() != null) {
            RankConfigBean configBean = (RankConfigBean) getArguments().getSerializable("data");
            if(configBean != null && configBean.getChildren() != null){
                children = configBean.getChildren();
                if (children != null && children.size() > 0) {
                    children.get(0).setCheck(true);
                }
            }
        }
    }

    /**
     * Inflates the layout, builds the title and list adapters, hooks up clicks, fills the podium
     * arrays by slot and sets up refresh. initData runs last because bindRankItem indexes the
     * arrays filled here.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_list_2, container, false);

        titleList = view.findViewById(R.id.rv_fragment_titles);
        RanTitlesAdapter titleAdapter = new RanTitlesAdapter(children);
        titleList.setAdapter(titleAdapter);

        rankList = view.findViewById(R.id.rv_fragment_list);
        rankAdapter = new RankListAdapter();
        rankList.setAdapter(rankAdapter);

        titleAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onTitleClick(titleAdapter, adapter, view1, position);
        });

        rankAdapter.setOnItemClickListener((adapter, view12, position) -> {
            onRankItemClick(adapter, view12, position);
        });
        // Tapping a child view in a list row toggles follow for that row; on code 200 with
        // non-null data it flips the flag and redraws only that position, and otherwise it toasts
        // the message.
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                showLoadingCancelable();
                Rank rank = (Rank) adapter.getData().get(position);
                ApiClient.getInstance().follow(rank.getUid(), !rank.isFollow(), new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data) {
                        if (data != null) {
                            LogUtils.info("follow result : " + data);
                        }

                        if (code == 200 && data != null) {
                            rank.setFollow(!rank.isFollow());
                            rankAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
            }
        });

        // Slot 0 views; svgTop and svgViews[0] refer to the same object, and slots 1 and 2 follow
        // the same pattern.
        svgTop = view.findViewById(R.id.svg_1);
        bgViews[0] = view.findViewById(R.id.v_bg_1);
        svgViews[0] = svgTop;
        avatarViews[0] = view.findViewById(R.id.iv_anchor_1);
        onlineIcons[0] = view.findViewById(R.id.iv_anchor_online_1);
        nameViews[0] = view.findViewById(R.id.tv_anchor_name_1);
        infoViews[0] = view.findViewById(R.id.tv_anchor_info_1);
        rankValueViews[0] = view.findViewById(R.id.tv_anchor_rank_value_1);
        focusButtons[0] = view.findViewById(R.id.iv_anchor_focus_1);
        svgSecond = view.findViewById(R.id.svg_2);
        bgViews[1] = view.findViewById(R.id.v_bg_2);
        svgViews[1] = svgSecond;
        avatarViews[1] = view.findViewById(R.id.iv_anchor_2);
        onlineIcons[1] = view.findViewById(R.id.iv_anchor_online_2);
        nameViews[1] = view.findViewById(R.id.tv_anchor_name_2);
        infoViews[1] = view.findViewById(R.id.tv_anchor_info_2);
        rankValueViews[1] = view.findViewById(R.id.tv_anchor_rank_value_2);
        focusButtons[1] = view.findViewById(R.id.iv_anchor_focus_2);
        svgThird = view.findViewById(R.id.svg_3);
        bgViews[2] = view.findViewById(R.id.v_bg_3);
        svgViews[2] = svgThird;
        avatarViews[2] = view.findViewById(R.id.iv_anchor_3);
        onlineIcons[2] = view.findViewById(R.id.iv_anchor_online_3);
        nameViews[2] = view.findViewById(R.id.tv_anchor_name_3);
        infoViews[2] = view.findViewById(R.id.tv_anchor_info_3);
        rankValueViews[2] = view.findViewById(R.id.tv_anchor_rank_value_3);
        focusButtons[2] = view.findViewById(R.id.iv_anchor_focus_3);
        topImages[0] = view.findViewById(R.id.mImgTop);
        topImages[1] = view.findViewById(R.id.mImgSec);
        topImages[2] = view.findViewById(R.id.mImgThrid);

        // All nine podium views share this fragment's onClick, which dispatches on the view id.
        svgTop.setOnClickListener(this);
        svgSecond.setOnClickListener(this);
        svgThird.setOnClickListener(this);
        avatarViews[0].setOnClickListener(this);
        avatarViews[1].setOnClickListener(this);
        avatarViews[2].setOnClickListener(this);
        focusButtons[0].setOnClickListener(this);
        focusButtons[1].setOnClickListener(this);
        focusButtons[2].setOnClickListener(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled; the whole ranking arrives in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent) {
                showLoadingCancelable();
                // Clearing every tab's cache forces initData to request the current tab again;
                // other tabs are requested again when next selected.
                rankCache.clear();
                initData();
            }
        });
        titleList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        rankList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Initial load for the first tab.
        showLoadingCancelable();
        initData();
        return view;
    }

    /**
     * Focus button ids toggle follow for their slot, and avatar or animation ids open that slot's
     * entry when ranks has it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_anchor_focus_1) {
            toggleFollow(0);
        } else if (id == R.id.iv_anchor_1 || id == R.id.svg_1) {
            if (ranks != null && ranks.size() > 0) {
                openRankTarget(ranks.get(0));
            }
        } else if (id == R.id.iv_anchor_focus_2) {
            toggleFollow(1);
        } else if (id == R.id.iv_anchor_2 || id == R.id.svg_2) {
            if (ranks != null && ranks.size() > 1) {
                openRankTarget(ranks.get(1));
            }
        } else if (id == R.id.iv_anchor_focus_3) {
            toggleFollow(2);
        } else if (id == R.id.iv_anchor_3 || id == R.id.svg_3) {
            if (ranks != null && ranks.size() > 2) {
                openRankTarget(ranks.get(2));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 保存前三名, 供 onSaveInstanceState 重新绑定
        if (ranks != null) {
            getArguments().putSerializable("rank1", ranks != null && ranks.size() > 0 ? ranks.get(0) : null);
            getArguments().putSerializable("rank2", ranks != null && ranks.size() > 1 ? ranks.get(1) : null);
            getArguments().putSerializable("rank3", ranks != null && ranks.size() > 2 ? ranks.get(2) : null);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bindRankItem(0, (Rank) bundle.getSerializable("rank1"));
            bindRankItem(1, (Rank) bundle.getSerializable("rank2"));
            bindRankItem(2, (Rank) bundle.getSerializable("rank3"));
        }
    }

}
