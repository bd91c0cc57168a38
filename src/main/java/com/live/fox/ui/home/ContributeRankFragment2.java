/*
 * Shows one anchor's contribution ranking for a period chosen by an int type: 1 day, 2 week, 3
 * month, 4 all-time. newInstance stores the type and anchor id in a Bundle, and onCreateView reads
 * them back before bindViews builds the list and starts the first loadRank, which needs anchorId.
 * loadRank fetches a ContributeBean, selectRankList picks the period's list, bindTopThree fills
 * the three podium slots, and entries from index 3 onward feed the RecyclerView, padded with
 * placeholder rows. Pull-to-refresh goes through ContributeRefreshListener to requestRefresh,
 * refreshData and loadRank again.
 */
package com.live.fox.ui.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ContributeBean;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.Rank;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ResIdUtils;
import com.live.fox.ui.mine.activity.noble.NobleBadgeHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.client.AnchorRankApi;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播 PK 贡献榜 Fragment（日榜 / 周榜 / 月榜 / 总榜共用）。
 */
public class ContributeRankFragment2 extends BaseFragment {

    /* 贡献榜类型：日榜 / 周榜 / 月榜 */
    private static final int ARG_TYPE_DAY = 1;
    private static final int ARG_TYPE_WEEK = 2;
    private static final int ARG_TYPE_MOON = 3;

    /** 主播 id，通过 Bundle 注入。 */
    private String anchorId;

    /* 贡献榜类型：1 日榜，2 周榜，3 月榜，4 总榜。 */
    private int rankType;

    /**
     * The avatar, name, level and vip fields are named after the rank they show, but bindViews
     * wires avatarTop1, nameTop1, levelTop1 and vipTop1 to the views whose ids end in 2. The
     * hotValue, vacant and frame fields follow the view id instead. So bindTopThree drives rank 1
     * with vacantTop2 and frameTop2, and rank 2 with hotValueTop1, vacantTop1 and frameTop1.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    CircleImageView avatarTop2;
    CircleImageView avatarTop1;
    CircleImageView avatarTop3;
    TextView nameTop2;
    TextView nameTop1;
    TextView nameTop3;
    ImageView levelTop2;
    ImageView levelTop1;
    ImageView levelTop3;
    ImageView vipTop2;
    ImageView vipTop1;
    ImageView vipTop3;
    TextView hotValueTop1;
    TextView hotValueTop2;
    TextView hotValueTop3;
    TextView vacantTop1;
    TextView vacantTop2;
    TextView vacantTop3;
    ImageView frameTop3;
    ImageView frameTop2;
    ImageView frameTop1;
    /**
     * Holds the rows shown below the podium, starting at rank 4; it is created in initList and
     * replaced wholesale by setNewData on every load.
     */
    BaseQuickAdapter listAdapter;

    /**
     * Static bridge so ContributeRefreshListener can reach the private refreshData; the event
     * object is passed along but not used there.
     */
    public static void requestRefresh(ContributeRankFragment2 fragment, com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        fragment.refreshData(event);
    }

    // 按榜单类型取对应的列表
    private List<Rank> selectRankList(ContributeBean rankBean) {
        // Only types 1 to 4 map to a list; any other value, including 0 when no arguments were
        // set, returns null, which loadRank treats like an empty ranking.
        if (rankType == ARG_TYPE_DAY) {
            return rankBean.getDayList();
        } else if (rankType == ARG_TYPE_WEEK) {
            return rankBean.getWeekList();
        } else if (rankType == ARG_TYPE_MOON) {
            return rankBean.getMoonList();
        } else if (rankType == 4) {
            return rankBean.getAllList();
        }
        return null;
    }

    /**
     * With a null bundle, rankType stays 0 and anchorId stays null, so the request carries no
     * anchor and the result shows only placeholders.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            this.rankType = bundle.getInt("arg_type");
            this.anchorId = bundle.getString("anchorId");
        }
    }

    /**
     * Every pull-to-refresh reloads with the loading dialog shown, the same as the first load.
     */
    private void refreshData(com.scwang.smart.refresh.layout.api.RefreshLayout e) {
        loadRank(true);
    }

    /**
     * The keys "arg_type" and "anchorId" must match those read in readArguments.
     */
    public static ContributeRankFragment2 newInstance(int type, String anchorId) {
        Bundle args = new Bundle();
        args.putInt("arg_type", type);
        args.putString("anchorId", anchorId);
        ContributeRankFragment2 fragment = new ContributeRankFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 将前三名绑定到顶部三个槽位。
     */
    private void bindTopThree(List<Rank> rankList) {
        FunctionItem item;

        // An empty list makes every slot vacant, and none of the blocks below run.
        if (rankList.size() == 0) {
            showVacantTop();
        }

        // Each block hides its own placeholder and resets the later slots, so a short list leaves
        // the trailing slots vacant. Example with two entries: this block hides vacantTop2 and
        // shows vacantTop1 and vacantTop3, then the next block hides vacantTop1, leaving only
        // vacantTop3 visible.
        if (rankList.size() > 0) {

            Rank rank1 = rankList.get(0);
            ImageLoader.loadCircle(getContext(), rank1.getAvatar(), avatarTop1);
            nameTop1.setText(rank1.getNickname());

            // A level of 0 or less hides the badge; larger levels are capped at 60 before the
            // drawable is looked up in R.array.level, so level 75 gets the same image as 60.
            if (rank1.getRankObjectLevel() > 0) {
                int level1 = rank1.getRankObjectLevel();
                if (level1 > 60) {
                    level1 = 60;
                }
                int[] levelResIds1 = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level1});
                Bitmap bitmap1 = BitmapFactory.decodeResource(getActivity().getResources(), levelResIds1[0]);
                levelTop1.setImageBitmap(bitmap1);
                levelTop1.setVisibility(View.VISIBLE);

            } else {
                levelTop1.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(rank1.getVipBg())) {
                ImageLoader.loadDefault(getActivity(), rank1.getVipBg(), vipTop1);
                vipTop1.setVisibility(View.VISIBLE);
            } else {
                vipTop1.setVisibility(View.GONE);
            }
            vacantTop2.setVisibility(View.GONE);
            vacantTop1.setVisibility(View.VISIBLE);
            vacantTop3.setVisibility(View.VISIBLE);

            // The noble level is capped at 5 before NobleBadgeHelper supplies the circle
            // background drawn behind this entry's avatar.
            if (rank1.getVipLevel() > 0) {
                int vipLevel1 = rank1.getVipLevel();
                if (vipLevel1 > 5) {
                    vipLevel1 = 5;
                }
                frameTop2.setVisibility(View.VISIBLE);
                item = NobleBadgeHelper.getNobleItem(getHostActivity(), vipLevel1);
                frameTop2.setImageResource(item.circleBg);
            } else {
                frameTop2.setVisibility(View.GONE);
            }

            frameTop1.setVisibility(View.GONE);
            frameTop3.setVisibility(View.GONE);
        }
        if (rankList.size() > 1) {
            Rank rank2 = rankList.get(1);
            ImageLoader.loadCircle(getContext(), rank2.getAvatar(), avatarTop2);
            nameTop2.setText(rank2.getNickname());
            if (rank2.getRankObjectLevel() > 0) {
                int level2 = rank2.getRankObjectLevel();
                if (level2 > 60) {
                    level2 = 60;
                }
                int[] levelResIds2 = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level2});
                Bitmap bitmap2 = BitmapFactory.decodeResource(getActivity().getResources(), levelResIds2[0]);
                levelTop2.setImageBitmap(bitmap2);
                levelTop2.setVisibility(View.VISIBLE);
            } else {
                levelTop2.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(rank2.getVipBg())) {
                ImageLoader.loadDefault(getActivity(), rank2.getVipBg(), vipTop2);
                vipTop2.setVisibility(View.VISIBLE);
            } else {
                vipTop2.setVisibility(View.GONE);
            }
            // The text is the luohou string, then the behind value cast to int and formatted by
            // NumberFormats, then the huoli string.
            hotValueTop1.setText(getString(R.string.luohou) + NumberFormats.intToText((int) rank2.getBehindValue()) + getString(R.string.huoli));
            vacantTop1.setVisibility(View.GONE);
            vacantTop3.setVisibility(View.VISIBLE);

            if (rank2.getVipLevel() > 0) {
                int vipLevel2 = rank2.getVipLevel();
                if (vipLevel2 > 5) {
                    vipLevel2 = 5;
                }
                frameTop1.setVisibility(View.VISIBLE);
                item = NobleBadgeHelper.getNobleItem(getHostActivity(), vipLevel2);
                frameTop1.setImageResource(item.circleBg);
            } else {
                frameTop1.setVisibility(View.GONE);
            }

            frameTop3.setVisibility(View.GONE);
        }
        // With three or more entries, all three podium placeholders end up hidden.
        if (rankList.size() > 2) {
            Rank rank3 = rankList.get(2);
            ImageLoader.loadCircle(getContext(), rank3.getAvatar(), avatarTop3);
            nameTop3.setText(rank3.getNickname());
            if (rank3.getRankObjectLevel() > 0) {
                int level3 = rank3.getRankObjectLevel();
                if (level3 > 60) {
                    level3 = 60;
                }
                int[] levelResIds3 = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level3});
                Bitmap bitmap3 = BitmapFactory.decodeResource(getActivity().getResources(), levelResIds3[0]);
                levelTop3.setImageBitmap(bitmap3);
                levelTop3.setVisibility(View.VISIBLE);
            } else {
                levelTop3.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(rank3.getVipBg())) {
                ImageLoader.loadDefault(getActivity(), rank3.getVipBg(), vipTop3);
                vipTop3.setVisibility(View.VISIBLE);
            } else {
                vipTop3.setVisibility(View.GONE);
            }
            hotValueTop3.setText(getString(R.string.luohou) + NumberFormats.intToText((int) rank3.getBehindValue()) + getString(R.string.huoli));
            vacantTop3.setVisibility(View.GONE);
            if (rank3.getVipLevel() > 0) {
                int vipLevel3 = rank3.getVipLevel();
                if (vipLevel3 > 5) {
                    vipLevel3 = 5;
                }
                frameTop3.setVisibility(View.VISIBLE);
                item = NobleBadgeHelper.getNobleItem(getHostActivity(), vipLevel3);
                frameTop3.setImageResource(item.circleBg);
            } else {
                frameTop3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * initList must run before loadRank, because the load callback writes to listAdapter and
     * refreshLayout.
     */
    private void bindViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_);
        avatarTop2 = (CircleImageView) view.findViewById(R.id.mImgAvar1);
        avatarTop1 = (CircleImageView) view.findViewById(R.id.mImgAvar2);
        avatarTop3 = (CircleImageView) view.findViewById(R.id.mImgAvar3);
        nameTop2 = (TextView) view.findViewById(R.id.mTvName1);
        nameTop1 = (TextView) view.findViewById(R.id.mTvName2);
        nameTop3 = (TextView) view.findViewById(R.id.mTvName3);
        levelTop2 = (ImageView) view.findViewById(R.id.mImgLevel);
        levelTop1 = (ImageView) view.findViewById(R.id.mImgLevel2);
        levelTop3 = (ImageView) view.findViewById(R.id.mImgLevel3);
        vipTop2 = (ImageView) view.findViewById(R.id.mImgVip);
        vipTop1 = (ImageView) view.findViewById(R.id.mImgVip2);
        vipTop3 = (ImageView) view.findViewById(R.id.mImgVip3);
        hotValueTop1 = (TextView) view.findViewById(R.id.mTvhuoli);
        hotValueTop2 = (TextView) view.findViewById(R.id.mTvhuoli2);
        hotValueTop3 = (TextView) view.findViewById(R.id.mTvhuoli3);
        FrameLayout contentTop1 = (FrameLayout) view.findViewById(R.id.mFlContent);
        FrameLayout contentTop2 = (FrameLayout) view.findViewById(R.id.mFlContent2);
        FrameLayout contentTop3 = (FrameLayout) view.findViewById(R.id.mFlContent3);
        vacantTop1 = (TextView) view.findViewById(R.id.mTvxuwei);
        vacantTop2 = (TextView) view.findViewById(R.id.mTvxuwei2);
        vacantTop3 = (TextView) view.findViewById(R.id.mTvxuwei3);
        frameTop3 = (ImageView) view.findViewById(R.id.mImgbg3);
        frameTop2 = (ImageView) view.findViewById(R.id.mImgbg2);
        frameTop1 = (ImageView) view.findViewById(R.id.mImgbg1);
        initList();
        loadRank(true);
    }

    // 顶部三个槽位全部显示为虚位
    private void showVacantTop() {
        // Used for an empty list, a null list and a non-200 response. Names, avatars and badges
        // set by an earlier load are left in place; only the placeholders and frames change.
        vacantTop2.setVisibility(View.VISIBLE);
        vacantTop1.setVisibility(View.VISIBLE);
        vacantTop3.setVisibility(View.VISIBLE);
        frameTop3.setVisibility(View.GONE);
        frameTop2.setVisibility(View.GONE);
        frameTop1.setVisibility(View.GONE);
    }

    @Override
    public String getRequestTag() {
        // This tag is passed as the first argument of the rank request in loadRank.
        return "PkContributeItemFragment";
    }

    /**
     * 拉取 PK 贡献榜列表。
     */
    public void loadRank(boolean showLoading) {
        if (showLoading) {
            showLoadingCancelable();
        }

        AnchorRankApi.getInstance().getAnchorPkRankList(getRequestTag(), anchorId, new HttpCallback<ContributeBean>() {
            @Override
            public void onResponse(int code, String msg, ContributeBean response) {
                // The dialog is dismissed before the attachment check, so it closes even when the
                // fragment has gone.
                dismissLoadingDialog();
                // A detached fragment skips all view updates and getString calls below.
                if (!isAdded()) {
                    return;
                }
                if (response != null) {
                    LogUtils.w(code + "," + msg + "," + new Gson().toJson(response));
                }
                List<Rank> rankList;
                List<Rank> rankList1;
                if (code == 200) {
                    refreshLayout.finishRefresh();
                    rankList = response == null ? null : selectRankList(response);
                    // A null or empty ranking clears the podium and fills the list with 27
                    // placeholder rows, so ranks 4 to 30 always appear.
                    if (rankList == null || rankList.size() == 0) {
                        showVacantTop();
                        rankList1 = new ArrayList<>();
                        for (int i = 0; i < 27; i++) {
                            Rank rank = new Rank();
                            rank.setXuwei(true);
                            rankList1.add(rank);
                        }
                        listAdapter.setNewData(rankList1);
                    } else {
                        bindTopThree(rankList);
                        rankList1 = new ArrayList<>();
                        // 列表从第 4 名开始，不足 27 条时用虚位条目补齐
                        if (rankList.size() > 3) {
                            // Example with 10 entries: this sublist holds ranks 4 to 10 (7 rows),
                            // size becomes 20, and 20 placeholders bring the list to 27 rows. With
                            // 40 entries, size is negative and all 37 rows are shown without
                            // padding.
                            rankList1 = rankList.subList(3, rankList.size());
                            int size = 27 - rankList1.size();
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    Rank rank = new Rank();
                                    rank.setXuwei(true);
                                    rankList1.add(rank);
                                }
                            }
                        } else {
                            // With 1 to 3 entries, everything fits on the podium, so the list is
                            // made only of placeholders.
                            for (int i = 0; i < 27; i++) {
                                Rank rank = new Rank();
                                rank.setXuwei(true);
                                rankList1.add(rank);
                            }
                        }
                        listAdapter.setNewData(rankList1);
                    }
                } else {
                    // Any non-200 code is shown the same way as an empty ranking.
                    showVacantTop();
                    rankList1 = new ArrayList<>();
                    for (int i = 0; i < 27; i++) {
                        Rank rank = new Rank();
                        rank.setXuwei(true);
                        rankList1.add(rank);
                    }
                    listAdapter.setNewData(rankList1);
                }
                // Runs on every branch after the attachment check, so the refresh header never
                // stays spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 初始化第 4 名之后的贡献榜列表。
     */
    public void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_contribute, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Rank anchorPkRank) {
                baseViewHolder.setGone(R.id.mImgAttention, false);
                // Row numbers start at 4 because the first three entries are on the podium;
                // adapter position 0 shows "4".
                baseViewHolder.setText(R.id.mTvNum, "" + (baseViewHolder.getAbsoluteAdapterPosition() + 4));
                // Placeholder rows show the xuweiyidai text and the default avatar, and hide the
                // behind value, level badge and vip background.
                if (anchorPkRank.isXuwei()) {
                    baseViewHolder.setText(R.id.mTvName, getString(R.string.xuweiyidai));
                    baseViewHolder.setGone(R.id.mTvluohou, false);
                    baseViewHolder.setGone(R.id.mImgLevel, false);
                    baseViewHolder.setGone(R.id.mImgbg, false);
                    ((CircleImageView) baseViewHolder.getView(R.id.ivItemRankAnchor)).setImageResource(R.drawable.ic_mine_defalut);
                } else {
                    // Holders are recycled and may have been used for a placeholder row, so every
                    // view that branch hid is switched back here before being filled.
                    baseViewHolder.setGone(R.id.mTvluohou, true);
                    CircleImageView circleImageView = (CircleImageView) baseViewHolder.getView(R.id.ivItemRankAnchor);
                    ImageLoader.loadCircle(mContext, anchorPkRank.getAvatar(), circleImageView);
                    baseViewHolder.setText(R.id.mTvName, anchorPkRank.getNickname());
                    if (anchorPkRank.getRankObjectLevel() > 0) {
                        int level1 = anchorPkRank.getRankObjectLevel();
                        if (level1 > 60) {
                            level1 = 60;
                        }
                        int[] levelResIds2 = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level1});
                        Bitmap bitmap5 = BitmapFactory.decodeResource(getActivity().getResources(), levelResIds2[0]);
                        baseViewHolder.setImageBitmap(R.id.mImgLevel, bitmap5);
                        baseViewHolder.setGone(R.id.mImgLevel, true);
                    } else {
                        baseViewHolder.setGone(R.id.mImgLevel, false);
                    }
                    if (!TextUtils.isEmpty(anchorPkRank.getVipBg())) {
                        baseViewHolder.setGone(R.id.mImgbg, true);
                        ImageLoader.loadDefault(getActivity(), anchorPkRank.getVipBg(), (ImageView) baseViewHolder.getView(R.id.mImgbg));
                    } else {
                        baseViewHolder.setGone(R.id.mImgbg, false);
                    }
                    baseViewHolder.setText(R.id.mTvluohou, getString(R.string.luohou) + NumberFormats.intToText((int) anchorPkRank.getBehindValue()) + getString(R.string.huoli));
                }
            }
        };
        listAdapter.setOnItemChildClickListener((baseQuickAdapter, view, childPosition) -> {
        });
        recyclerView.setAdapter(listAdapter);
        // Refresh is wired here rather than in bindViews; load more is disabled because the whole
        // ranking arrives in one response.
        refreshLayout.setOnRefreshListener(new ContributeRefreshListener(this));
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contribute_item, container, false);
        // Arguments must be read before bindViews, since bindViews starts the request that uses
        // anchorId and rankType.
        readArguments(getArguments());
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
