/*
 * Shows one anchor's contributor ranking as a header with three podium slots and a list below it
 * for the remaining places. onCreateView reads the rank type and anchor id from the arguments,
 * binds the views and sets up the list, and then loadData fetches the ranking for that anchor.
 * selectRankList picks the day, week, month or overall list from the response according to the
 * rank type. The first three entries go to the header through showRankList, and the rest feed the
 * adapter, padded with placeholder rows so the list shows at least 27 rows. On an empty result or
 * a non-200 code, the header is reset and the list is all placeholders.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.live.fox.ui.mine.activity.noble.NobleBadgeHelper;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ResIdUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.client.AnchorRankApi;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContributeRankFragment extends BaseFragment {

    private com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;

    CircleImageView mImgAvar1;
    CircleImageView mImgAvar2;
    CircleImageView mImgAvar3;
    TextView mTvName1;
    TextView mTvName2;
    TextView mTvName3;
    ImageView mImgLevel;
    ImageView mImgLevel2;
    ImageView mImgLevel3;

    ImageView mImgVip;
    ImageView mImgVip2;
    ImageView mImgVip3;

    TextView mTvhuoli;
    TextView mTvhuoli2;
    TextView mTvhuoli3;

    TextView mTvxuwei;
    TextView mTvxuwei2;
    TextView mTvxuwei3;

    ImageView mImgbg3;
    ImageView mImgbg2;
    ImageView mImgbg1;

    /**
     * Only 1 to 4 map to a list; any other value, including the 0 left when no arguments were set,
     * makes selectRankList return null, and the screen then shows only placeholders.
     */
    private int rankType;   //1日榜.，2周榜 ，3月榜，，4总榜
    /**
     * Anchor whose ranking is requested; it is passed unchanged to getAnchorRankList.
     */
    private String anchorId;

    @Override
    public String getRequestTag() {
        // Tag attached to every request this fragment sends through AnchorRankApi.
        return "ContributeItemFragment";
    }

    /**
     * Static entry point so a refresh listener held outside the fragment can trigger a reload; the
     * passed layout is not used, and the reload shows the loading dialog.
     */
    public static void refreshFromEvent(ContributeRankFragment fragment, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.onPullRefresh(refreshLayout);
    }

    private void onPullRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * The type and anchor id are stored in the argument Bundle so they survive fragment
     * re-creation; readArguments reads them back under the same keys.
     */
    public static ContributeRankFragment newInstance(int type, String anchorId) {
        Bundle args = new Bundle();
        args.putInt("arg_type", type);
        args.putString("anchorId", anchorId);
        ContributeRankFragment fragment = new ContributeRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With null arguments both fields keep their defaults, 0 and null.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            rankType = args.getInt("arg_type");
            anchorId = args.getString("anchorId");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be read before initViews, because initViews ends by calling loadData,
        // which needs anchorId and rankType.
        rootView = inflater.inflate(R.layout.fragment_contribute_item, container, false);
        readArguments(getArguments());
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_);
        mImgAvar1 = (CircleImageView) view.findViewById(R.id.mImgAvar1);
        mImgAvar2 = (CircleImageView) view.findViewById(R.id.mImgAvar2);
        mImgAvar3 = (CircleImageView) view.findViewById(R.id.mImgAvar3);
        mTvName1 = (TextView) view.findViewById(R.id.mTvName1);
        mTvName2 = (TextView) view.findViewById(R.id.mTvName2);
        mTvName3 = (TextView) view.findViewById(R.id.mTvName3);
        mImgLevel = (ImageView) view.findViewById(R.id.mImgLevel);
        mImgLevel2 = (ImageView) view.findViewById(R.id.mImgLevel2);
        mImgLevel3 = (ImageView) view.findViewById(R.id.mImgLevel3);
        mImgVip = (ImageView) view.findViewById(R.id.mImgVip);
        mImgVip2 = (ImageView) view.findViewById(R.id.mImgVip2);
        mImgVip3 = (ImageView) view.findViewById(R.id.mImgVip3);
        mTvhuoli = (TextView) view.findViewById(R.id.mTvhuoli);
        mTvhuoli2 = (TextView) view.findViewById(R.id.mTvhuoli2);
        mTvhuoli3 = (TextView) view.findViewById(R.id.mTvhuoli3);
        FrameLayout mFlContent = (FrameLayout) view.findViewById(R.id.mFlContent);
        FrameLayout mFlContent2 = (FrameLayout) view.findViewById(R.id.mFlContent2);
        FrameLayout mFlContent3 = (FrameLayout) view.findViewById(R.id.mFlContent3);
        mTvxuwei = (TextView) view.findViewById(R.id.mTvxuwei);
        mTvxuwei2 = (TextView) view.findViewById(R.id.mTvxuwei2);
        mTvxuwei3 = (TextView) view.findViewById(R.id.mTvxuwei3);
        mImgbg3 = (ImageView) view.findViewById(R.id.mImgbg3);
        mImgbg2 = (ImageView) view.findViewById(R.id.mImgbg2);
        mImgbg1 = (ImageView) view.findViewById(R.id.mImgbg1);
        // setupRecycler must run before loadData so the adapter and the refresh layout listener
        // exist when the response callback fills them.
        setupRecycler();
        loadData(true);
    }


    public void setupRecycler() {

        final LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getHostActivity());
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Each row is a Rank: placeholder rows (isXuwei) show a fixed text and the default avatar
        // and hide the level, background and behind-value text, while real rows show avatar, name,
        // level badge, VIP background and how far they trail.
        adapter = new BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_contribute, new ArrayList<Rank>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Rank rank) {
                // In this holder's setGone, true shows the view and false hides it, as every call
                // below relies on; the attention button is hidden on every row.
                baseViewHolder.setGone(R.id.mImgAttention, false);
                // Places 1 to 3 live in the header, so adapter position 0 is labelled 4 and
                // position 26 is labelled 30.
                baseViewHolder.setText(R.id.mTvNum, (baseViewHolder.getAbsoluteAdapterPosition() + 4) + "");
                // Both branches set the visibility of the same views because a recycled row keeps
                // whatever the previously bound rank left on it.
                if (rank.isXuwei()) {
                    baseViewHolder.setText(R.id.mTvName, getString(R.string.xuweiyidai));
                    baseViewHolder.setGone(R.id.mTvluohou, false);
                    baseViewHolder.setGone(R.id.mImgLevel, false);
                    baseViewHolder.setGone(R.id.mImgbg, false);
                    CircleImageView view = baseViewHolder.getView(R.id.ivItemRankAnchor);
                    view.setImageResource(R.drawable.ic_mine_defalut);
                } else {
                    baseViewHolder.setGone(R.id.mTvluohou, true);
                    CircleImageView view = baseViewHolder.getView(R.id.ivItemRankAnchor);
                    ImageLoader.loadCircle(mContext, rank.getAvatar(), view);
                    baseViewHolder.setText(R.id.mTvName, rank.getNickname());
                    // Levels above 60 are clamped, so a level of 75 uses the same badge as 60; a
                    // level of 0 or below hides the badge.
                    if (rank.getRankObjectLevel() > 0) {
                        int rankObjectLevel = rank.getRankObjectLevel();
                        if (rankObjectLevel > 60) {
                            rankObjectLevel = 60;
                        }
                        int[] level = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{rankObjectLevel});
                        // The resolved drawable id from the level array is decoded into a bitmap
                        // on each bind.
                        Bitmap b = BitmapFactory.decodeResource(getActivity().getResources(), level[0]);
                        baseViewHolder.setImageBitmap(R.id.mImgLevel, b);
                        baseViewHolder.setGone(R.id.mImgLevel, true);
                    } else {
                        baseViewHolder.setGone(R.id.mImgLevel, false);
                    }

                    // An empty VIP background URL hides the background image; otherwise the URL is
                    // loaded into it.
                    if (!TextUtils.isEmpty(rank.getVipBg())) {
                        baseViewHolder.setGone(R.id.mImgbg, true);
                        ImageLoader.loadDefault(getActivity(), rank.getVipBg(), (ImageView) baseViewHolder.getView(R.id.mImgbg));
                    } else {
                        baseViewHolder.setGone(R.id.mImgbg, false);
                    }

                    // Text is the luohou string, then the behind value cast to int and formatted
                    // by NumberFormats.intToText, then the huoli string.
                    baseViewHolder.setText(R.id.mTvluohou, getString(R.string.luohou) + NumberFormats.intToText((int) rank.getBehindValue()) + getString(R.string.huoli));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // HomeRefreshListener receives this fragment so a pull gesture can reload it.
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        // The whole ranking comes from a single request, so loading more is turned off and only
        // pull to refresh is offered.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 加载http 数据
     *
     * @param isRefresh 是否显示加载框
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // The dialog shown here can be cancelled by the user.
            showLoadingCancelable();
        }
        // The request is keyed only by anchorId; the rank type is applied afterwards by
        // selectRankList, so every rank type receives the same response.
        AnchorRankApi.getInstance().getAnchorRankList(getRequestTag(), anchorId, new HttpCallback<ContributeBean>() {
            @Override
            public void onResult(int code, String msg, ContributeBean bean) {
                // The dialog is dismissed before the isAdded check so it closes even if the
                // fragment was detached meanwhile; the check then stops any view access on a
                // detached fragment.
                dismissLoadingDialog();
                if (!isAdded()) {
                    return;
                }

                if (null != bean) {
                    // Logs the code, the message and the whole bean serialized to JSON.
                    LogUtils.w(code + "," + msg + "," + new Gson().toJson(bean));
                }

                if (code == 200) {
                    refreshLayout.finishRefresh();
                    // A null bean, or a rank type outside 1 to 4, yields null and is handled like
                    // an empty list.
                    final List<Rank> rankList = bean == null ? null : selectRankList(bean);
                    if (rankList == null || rankList.size() == 0) {
                        // Empty ranking: the header slots go back to placeholders and the list
                        // gets 27 placeholder rows, numbered 4 to 30.
                        resetTopThree();
                        List<Rank> list = new ArrayList<>();
                        for (int i = 0; i < 27; i++) {
                            Rank info = new Rank();
                            info.setXuwei(true);
                            list.add(info);
                        }
                        adapter.setNewData(list);
                    } else {
                        showRankList(rankList);
                        List<Rank> list = new ArrayList<>();
                        // Entries past the third fill the list, which is padded to 27 rows; for
                        // example, 10 entries give 7 real rows plus 20 placeholders, while 30 or
                        // more entries add none.
                        if (rankList.size() > 3) {
                            // subList is a view backed by rankList, so placeholders appended to it
                            // land inside rankList after those entries.
                            list = rankList.subList(3, rankList.size());
                            int moreNum = 27 - list.size();
                            if (moreNum > 0) {
                                for (int i = 0; i < moreNum; i++) {
                                    Rank info = new Rank();
                                    info.setXuwei(true);
                                    list.add(info);
                                }
                            }
                        } else {
                            // With one to three entries, all of them sit in the header, so the
                            // list holds only placeholders.
                            for (int i = 0; i < 27; i++) {
                                Rank info = new Rank();
                                info.setXuwei(true);
                                list.add(info);
                            }
                        }
                        adapter.setNewData(list);
                    }
                } else {
                    // Any code other than 200 shows the same all-placeholder state as an empty
                    // ranking.
                    resetTopThree();
                    List<Rank> list = new ArrayList<>();
                    for (int i = 0; i < 27; i++) {
                        Rank info = new Rank();
                        info.setXuwei(true);
                        list.add(info);
                    }
                    adapter.setNewData(list);
                }
                // Ends the refresh animation on every path, failures included.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fills the header in podium order: entry 0 goes to the middle slot (views ending in 2), entry
     * 1 to slot 1 and entry 2 to slot 3. The branch for entry 0 makes slots 1 and 3 show their
     * placeholder text, and each later branch hides its own, so with two entries only slot 3 keeps
     * its placeholder.
     */
    private void showRankList(List<Rank> list) {
        // loadData never passes an empty list, but an empty one would still reset the header.
        if (list.size() == 0) {
            resetTopThree();
        }

        if (list.size() > 0) {
            Rank rankInfo = list.get(0);
            ImageLoader.loadCircle(getContext(), rankInfo.getAvatar(), mImgAvar2);
            mTvName2.setText(rankInfo.getNickname());
            if (rankInfo.getRankObjectLevel() > 0) {
                int rankObjectLevel = rankInfo.getRankObjectLevel();
                if (rankObjectLevel > 60) {
                    rankObjectLevel = 60;
                }
                int[] level = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{rankObjectLevel});
                Bitmap b = BitmapFactory.decodeResource(getActivity().getResources(), level[0]);
                mImgLevel2.setImageBitmap(b);
                mImgLevel2.setVisibility(View.VISIBLE);
            } else {
                mImgLevel2.setVisibility(View.GONE);
            }

            // The VIP background URL goes into this slot's VIP image; an empty URL hides that
            // image.
            if (!TextUtils.isEmpty(rankInfo.getVipBg())) {
                ImageLoader.loadDefault(getActivity(), rankInfo.getVipBg(), mImgVip2);
                mImgVip2.setVisibility(View.VISIBLE);
            } else {
                mImgVip2.setVisibility(View.GONE);
            }

            mTvxuwei2.setVisibility(View.GONE);
            mTvxuwei.setVisibility(View.VISIBLE);
            mTvxuwei3.setVisibility(View.VISIBLE);

            // The VIP level is clamped to 5, so level 8 uses the level-5 noble item, whose
            // circleBg drawable frames the avatar; a level of 0 or below hides the frame.
            if (rankInfo.getVipLevel() > 0) {
                int viplevel = rankInfo.getVipLevel();
                if (viplevel > 5) {
                    viplevel = 5;
                }
                mImgbg2.setVisibility(View.VISIBLE);
                FunctionItem item = NobleBadgeHelper.getNobleItem(getHostActivity(), viplevel);
                mImgbg2.setImageResource(item.circleBg);
            } else {
                mImgbg2.setVisibility(View.GONE);
            }
            // The frames of slots 1 and 3 are hidden here and shown again only if their own
            // entries have a VIP level, so frames from an earlier load do not linger.
            mImgbg1.setVisibility(View.GONE);
            mImgbg3.setVisibility(View.GONE);
        }
        if (list.size() > 1) {
            Rank rankInfo = list.get(1);
            ImageLoader.loadCircle(getContext(), rankInfo.getAvatar(), mImgAvar1);
            mTvName1.setText(rankInfo.getNickname());
            if (rankInfo.getRankObjectLevel() > 0) {
                int rankObjectLevel = rankInfo.getRankObjectLevel();
                if (rankObjectLevel > 60) {
                    rankObjectLevel = 60;
                }
                int[] level = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{rankObjectLevel});
                Bitmap b = BitmapFactory.decodeResource(getActivity().getResources(), level[0]);
                mImgLevel.setImageBitmap(b);
                mImgLevel.setVisibility(View.VISIBLE);
            } else {
                mImgLevel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(rankInfo.getVipBg())) {
                ImageLoader.loadDefault(getActivity(), rankInfo.getVipBg(), mImgVip);
                mImgVip.setVisibility(View.VISIBLE);
            } else {
                mImgVip.setVisibility(View.GONE);
            }
            // Only slots 1 and 3 get behind-value text; the middle slot, holding entry 0, has
            // none.
            mTvhuoli.setText(getString(R.string.luohou) + NumberFormats.intToText((int) rankInfo.getBehindValue()) + getString(R.string.huoli));
            mTvxuwei.setVisibility(View.GONE);
            mTvxuwei3.setVisibility(View.VISIBLE);
            if (rankInfo.getVipLevel() > 0) {
                int viplevel = rankInfo.getVipLevel();
                if (viplevel > 5) {
                    viplevel = 5;
                }
                mImgbg1.setVisibility(View.VISIBLE);
                FunctionItem item = NobleBadgeHelper.getNobleItem(getHostActivity(), viplevel);
                mImgbg1.setImageResource(item.circleBg);
            } else {
                mImgbg1.setVisibility(View.GONE);
            }
            mImgbg3.setVisibility(View.GONE);
        }

        if (list.size() > 2) {
            Rank rankInfo = list.get(2);
            ImageLoader.loadCircle(getContext(), rankInfo.getAvatar(), mImgAvar3);
            mTvName3.setText(rankInfo.getNickname());
            if (rankInfo.getRankObjectLevel() > 0) {
                int rankObjectLevel = rankInfo.getRankObjectLevel();
                if (rankObjectLevel > 60) {
                    rankObjectLevel = 60;
                }
                int[] level = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{rankObjectLevel});
                Bitmap b = BitmapFactory.decodeResource(getActivity().getResources(), level[0]);
                mImgLevel3.setImageBitmap(b);
                mImgLevel3.setVisibility(View.VISIBLE);
            } else {
                mImgLevel3.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(rankInfo.getVipBg())) {
                ImageLoader.loadDefault(getActivity(), rankInfo.getVipBg(), mImgVip3);
                mImgVip3.setVisibility(View.VISIBLE);
            } else {
                mImgVip3.setVisibility(View.GONE);
            }
            mTvhuoli3.setText(getString(R.string.luohou) + NumberFormats.intToText((int) rankInfo.getBehindValue()) + getString(R.string.huoli));
            // Slot 3 hides its own placeholder; the placeholders of slots 1 and 2 were already
            // hidden by the earlier branches.
            mTvxuwei3.setVisibility(View.GONE);
            if (rankInfo.getVipLevel() > 0) {
                int viplevel = rankInfo.getVipLevel();
                if (viplevel > 5) {
                    viplevel = 5;
                }
                mImgbg3.setVisibility(View.VISIBLE);
                FunctionItem item = NobleBadgeHelper.getNobleItem(getHostActivity(), viplevel);
                mImgbg3.setImageResource(item.circleBg);
            } else {
                mImgbg3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null for a rank type outside 1 to 4.
     */
    private List<Rank> selectRankList(ContributeBean bean) {
        if (rankType == 1) {
            return bean.getDayList();
        } else if (rankType == 2) {
            return bean.getWeekList();
        } else if (rankType == 3) {
            return bean.getMoonList();
        } else if (rankType == 4) {
            return bean.getAllList();
        }
        return null;
    }

    /**
     * Shows all three placeholder texts and hides all three VIP frames; avatars, names, level and
     * VIP images from an earlier load are left as they are.
     */
    private void resetTopThree() {
        mTvxuwei2.setVisibility(View.VISIBLE);
        mTvxuwei.setVisibility(View.VISIBLE);
        mTvxuwei3.setVisibility(View.VISIBLE);
        mImgbg3.setVisibility(View.GONE);
        mImgbg2.setVisibility(View.GONE);
        mImgbg1.setVisibility(View.GONE);
    }
}
