/*
 * Shows one ranking list: the first three entries fill a fixed podium of views, and the rest go
 * into a RecyclerView padded with placeholder rows. onCreateView reads the rank type and
 * ChildrenDTO from the arguments, and then initViews looks up the views, builds the adapter and
 * starts the first load. This order means the arguments, views and adapter all exist before
 * loadData's callback touches them. The callback splits the AnchorRankApi result between
 * bindTopRanks and the adapter, and falls back to placeholders on an empty list or a non-200 code.
 * Follow buttons on the podium and in the list both send the inverse of the current follow state
 * and flip the Rank's flag only on success.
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

import api.client.AnchorRankApi;
import api.client.ApiClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.Rank;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.ui.mine.activity.noble.NobleBadgeHelper;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ResIdUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RankItemFragment extends BaseFragment {
    /**
     * The numeric suffixes do not follow rank order. bindTopRanks puts entry 0 into the views
     * ending in 2, entry 1 into those ending in 1 and entry 2 into those ending in 3. For the
     * follow buttons, entry 0 uses firstAttention, entry 1 uses attention2 and entry 2 uses
     * thirdAttention.
     */
    CircleImageView avatar1, avatar3, avatar2;
    TextView name1, name3, name2, behindValue1, behindValue3, behindValue2, firstAttention, thirdAttention, attention2, xuwei1, xuwei2, xuwei3;
    ImageView level1, level3, level2, rankBg3, rankBg2, rankBg1, vipBg1, vipBg3, vipBg2;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Raw adapter of Rank rows built in initRecyclerView; loadData's callback replaces its whole
     * data set on every response.
     */
    BaseQuickAdapter adapter;

    /**
     * Read from the "type" argument and sent unchanged as the rank type in getRankDetail.
     */
    int rankType;
    /**
     * Supplies the period code, which loadData parses as an int. It must be non-null and hold a
     * numeric string by then, or the request is never sent.
     */
    RankConfigBean.ChildrenDTO rankConfig;

    /**
     * Static route into the private onRefresh for code outside this class; the RefreshLayout
     * argument is passed through but never read.
     */
    public static void handleRefresh(RankItemFragment fragment, RefreshLayout event) {
        fragment.onRefresh(event);
    }

    /**
     * A null bundle leaves rankType at 0 and rankConfig null; the keys match the ones newInstance
     * writes.
     */
    private void readArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        rankConfig = (RankConfigBean.ChildrenDTO) bundle.getSerializable("childrenDTO");
        rankType = bundle.getInt("type");
    }


    /**
     * A pull-to-refresh reload opens the cancelable loading dialog just as the first load does.
     */
    private void onRefresh(RefreshLayout event) {
        loadData(true);
    }


    /**
     * Packs both values under the keys readArguments expects, so they survive the fragment being
     * recreated from its arguments.
     */
    public static RankItemFragment newInstance(RankConfigBean.ChildrenDTO childrenDTO, int rankType) {
        Bundle args = new Bundle();
        args.putSerializable("childrenDTO", childrenDTO);
        args.putInt("type", rankType);
        RankItemFragment fragment = new RankItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Each podium slot is touched only if the list is long enough. The placeholder labels end up
     * right because of the order: entry 0 hides xuwei2 and shows xuwei1 and xuwei3, entry 1 then
     * hides xuwei1, and entry 2 hides xuwei3. After binding n entries, only the labels of unfilled
     * slots stay visible, and rank backgrounds are hidden for slots that got no entry.
     */
    private void bindTopRanks(List<Rank> data) {
        // Reached only with an empty list, where every podium slot shows its placeholder label and
        // no rank background.
        if (data.size() == 0) {
            showXuweiRow();
        }
        if (data.size() > 0) {
            Rank rank = data.get(0);
            ImageLoader.loadCircle(getContext(), rank.getAvatar(), avatar2);
            name2.setText(rank.getNickname());
            // Levels above 60 are clamped to 60 before a badge is picked from the level array, so
            // 75 shows the level 60 badge. A level of 0 or below hides the badge.
            if (rank.getRankObjectLevel() > 0) {
                int level = rank.getRankObjectLevel();
                if (rank.getRankObjectLevel() > 60) {
                    level = 60;
                }
                int[] levelResAry = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level});
                // The single resolved id is decoded into a bitmap and set directly on the badge
                // view.
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), levelResAry[0]);
                level2.setImageBitmap(bitmap);
                level2.setVisibility(View.VISIBLE);
            } else {
                level2.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty is true for both null and "", so a missing VIP background URL
            // hides the view instead of loading it.
            if (!TextUtils.isEmpty(rank.getVipBg())) {
                ImageLoader.loadDefault(getContext(), rank.getVipBg(), vipBg2);
                vipBg2.setVisibility(View.VISIBLE);
            } else {
                vipBg2.setVisibility(View.GONE);
            }
            updateAttentionText(rank, firstAttention);
            // The listener captures this entry. setOnClickListener replaces the previous one, so a
            // later load rebinds the button to the new entry rather than adding a second handler.
            firstAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleFollow(rank, firstAttention);
                }
            });
            firstAttention.setVisibility(View.VISIBLE);
            xuwei2.setVisibility(View.GONE);
            xuwei1.setVisibility(View.VISIBLE);
            xuwei3.setVisibility(View.VISIBLE);
            // VIP levels above 5 are clamped to 5, so 8 uses the level 5 circle from
            // NobleBadgeHelper. A VIP level of 0 or below hides the circle.
            if (rank.getVipLevel() > 0) {
                int vipLe = rank.getVipLevel();
                if (rank.getVipLevel() > 5) {
                    vipLe = 5;
                }
                rankBg2.setVisibility(View.VISIBLE);
                FunctionItem vipItem = NobleBadgeHelper.getVipItem(getHostActivity(), vipLe);
                rankBg2.setImageResource(vipItem.circleBg);
            } else {
                rankBg2.setVisibility(View.GONE);
            }
            rankBg1.setVisibility(View.GONE);
            rankBg3.setVisibility(View.GONE);
        }
        if (data.size() > 1) {
            // The second entry mirrors the first, with its own views and a behind label added.
            Rank rank = data.get(1);
            ImageLoader.loadCircle(getContext(), rank.getAvatar(), avatar1);
            name1.setText(rank.getNickname());
            if (rank.getRankObjectLevel() > 0) {
                int level = rank.getRankObjectLevel();
                if (rank.getRankObjectLevel() > 60) {
                    level = 60;
                }
                int[] levelResAry = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level});
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), levelResAry[0]);
                level1.setImageBitmap(bitmap);
                level1.setVisibility(View.VISIBLE);
            } else {
                level1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rank.getVipBg())) {
                ImageLoader.loadDefault(getContext(), rank.getVipBg(), vipBg1);
                vipBg1.setVisibility(View.VISIBLE);
            } else {
                vipBg1.setVisibility(View.GONE);
            }
            // The behind value is narrowed to int and formatted by NumberFormats.intToText, then
            // wrapped between the two string resources.
            behindValue1.setText(getString(R.string.luohou) + NumberFormats.intToText((int) rank.getBehindValue()) + getString(R.string.huoli));
            updateAttentionText(rank, attention2);
            attention2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleFollow(rank, attention2);
                }
            });
            attention2.setVisibility(View.VISIBLE);
            xuwei1.setVisibility(View.GONE);
            xuwei3.setVisibility(View.VISIBLE);
            if (rank.getVipLevel() > 0) {
                int vipLe = rank.getVipLevel();
                if (rank.getVipLevel() > 5) {
                    vipLe = 5;
                }
                rankBg1.setVisibility(View.VISIBLE);
                FunctionItem vipItem = NobleBadgeHelper.getVipItem(getHostActivity(), vipLe);
                rankBg1.setImageResource(vipItem.circleBg);
            } else {
                rankBg1.setVisibility(View.GONE);
            }
            rankBg3.setVisibility(View.GONE);
        }
        if (data.size() > 2) {
            // The third entry fills the last podium slot. Its binding also hides xuwei3, which is
            // the final placeholder still showing once three entries exist.
            Rank rank = data.get(2);
            ImageLoader.loadCircle(getContext(), rank.getAvatar(), avatar3);
            name3.setText(rank.getNickname());
            if (rank.getRankObjectLevel() > 0) {
                int level = rank.getRankObjectLevel();
                if (rank.getRankObjectLevel() > 60) {
                    level = 60;
                }
                int[] levelResAry = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level});
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), levelResAry[0]);
                level3.setImageBitmap(bitmap);
                level3.setVisibility(View.VISIBLE);
            } else {
                level3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rank.getVipBg())) {
                ImageLoader.loadDefault(getContext(), rank.getVipBg(), vipBg3);
                vipBg3.setVisibility(View.VISIBLE);
            } else {
                vipBg3.setVisibility(View.GONE);
            }
            behindValue3.setText(getString(R.string.luohou) + NumberFormats.intToText((int) rank.getBehindValue()) + getString(R.string.huoli));
            updateAttentionText(rank, thirdAttention);
            thirdAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleFollow(rank, thirdAttention);
                }
            });
            thirdAttention.setVisibility(View.VISIBLE);
            xuwei3.setVisibility(View.GONE);
            if (rank.getVipLevel() > 0) {
                int vipLe = rank.getVipLevel();
                if (rank.getVipLevel() > 5) {
                    vipLe = 5;
                }
                rankBg3.setVisibility(View.VISIBLE);
                FunctionItem vipItem = NobleBadgeHelper.getVipItem(getHostActivity(), vipLe);
                rankBg3.setImageResource(vipItem.circleBg);
            } else {
                rankBg3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up every view this fragment uses, then builds the list and starts the first load.
     * initRecyclerView has to come before loadData because the response callback writes to adapter
     * and refreshLayout.
     */
    private void initViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_);

        avatar1 = (CircleImageView) view.findViewById(R.id.mImgAvar1);
        avatar2 = (CircleImageView) view.findViewById(R.id.mImgAvar2);
        avatar3 = (CircleImageView) view.findViewById(R.id.mImgAvar3);
        name1 = (TextView) view.findViewById(R.id.mTvName1);
        name2 = (TextView) view.findViewById(R.id.mTvName2);
        name3 = (TextView) view.findViewById(R.id.mTvName3);
        level1 = (ImageView) view.findViewById(R.id.mImgLevel);
        level2 = (ImageView) view.findViewById(R.id.mImgLevel2);
        level3 = (ImageView) view.findViewById(R.id.mImgLevel3);
        vipBg1 = (ImageView) view.findViewById(R.id.mImgVip);
        vipBg2 = (ImageView) view.findViewById(R.id.mImgVip2);
        vipBg3 = (ImageView) view.findViewById(R.id.mImgVip3);
        behindValue1 = (TextView) view.findViewById(R.id.mTvhuoli);
        behindValue2 = (TextView) view.findViewById(R.id.mTvhuoli2);
        behindValue3 = (TextView) view.findViewById(R.id.mTvhuoli3);
        attention2 = (TextView) view.findViewById(R.id.mTvAttention);
        firstAttention = (TextView) view.findViewById(R.id.mTvAttention2);
        thirdAttention = (TextView) view.findViewById(R.id.mTvAttention3);
        FrameLayout mfl_content = (FrameLayout) view.findViewById(R.id.mFlContent);
        FrameLayout mfl_content2 = (FrameLayout) view.findViewById(R.id.mFlContent2);
        FrameLayout mfl_content3 = (FrameLayout) view.findViewById(R.id.mFlContent3);
        xuwei1 = (TextView) view.findViewById(R.id.mTvxuwei);
        xuwei2 = (TextView) view.findViewById(R.id.mTvxuwei2);
        xuwei3 = (TextView) view.findViewById(R.id.mTvxuwei3);
        rankBg3 = (ImageView) view.findViewById(R.id.mImgbg3);
        rankBg2 = (ImageView) view.findViewById(R.id.mImgbg2);
        rankBg1 = (ImageView) view.findViewById(R.id.mImgbg1);

        initRecyclerView();
        loadData(true);
    }

    /**
     * Shared by all three podium buttons. It shows the concerned string when the user is followed,
     * and otherwise the attention string prefixed with "+ ".
     */
    private void updateAttentionText(Rank rank, TextView attentionView) {
        if (rank.isFollow()) {
            attentionView.setText(getString(R.string.concerned));
        } else {
            attentionView.setText("+ " + getString(R.string.attention));
        }
    }

    /**
     * Placeholder state for all three podium slots, used for empty and non-200 responses; the rank
     * backgrounds are hidden along with it.
     */
    private void showXuweiRow() {
        xuwei2.setVisibility(View.VISIBLE);
        xuwei1.setVisibility(View.VISIBLE);
        xuwei3.setVisibility(View.VISIBLE);
        rankBg3.setVisibility(View.GONE);
        rankBg2.setVisibility(View.GONE);
        rankBg1.setVisibility(View.GONE);
    }

    @Override
    public String getRequestTag() {
        return "MyRankItemItemFragment";
    }

    /**
     * showLoading only decides whether a dialog opens; the callback calls dismissLoadingDialog
     * first on every result.
     */
    public void loadData(boolean showLoading) {
        if (showLoading) {
            showLoadingCancelable();
        }
        // The tag is the same string getRequestTag returns, and the period code goes through
        // Integer.parseInt here.
        AnchorRankApi.getInstance().getRankDetail("MyRankItemItemFragment", rankType, Integer.parseInt(rankConfig.getRankPeriodCode()),
                new HttpCallback<List<Rank>>() {
                    @Override
                    public void onResult(int code, String msg, List<Rank> data) {
                        dismissLoadingDialog();
                        if (data != null) {
                            LogUtils.w(code + "," + msg + "," + new Gson().toJson(data));
                        }
                        if (code == 200) {
                            refreshLayout.finishRefresh();
                            // A null or empty list skips bindTopRanks. A null list is swapped for
                            // a new ArrayList so the 27 placeholder rows can be appended.
                            if (data == null || data.size() == 0) {
                                showXuweiRow();
                                List<Rank> data_xuwei = data != null ? data : new ArrayList<>();
                                for (int i = 0; i < 27; i++) {
                                    Rank contribute = new Rank();
                                    contribute.setXuwei(true);
                                    data_xuwei.add(contribute);
                                }
                                adapter.setNewData(data_xuwei);
                            } else {
                                bindTopRanks(data);
                                List<Rank> data_sub = new ArrayList<>();

                                // the first three are shown on top; the list is padded with placeholders up to 27 rows
                                if (data.size() > 3) {
                                    data_sub = data.subList(3, data.size());
                                    // Worked example: 10 entries give a 7-entry sublist and 27 - 7
                                    // = 20 placeholders, so the rows are numbered 4 to 30. With 30
                                    // or more entries the count is zero or negative, nothing is
                                    // added, and the list holds every entry from the fourth on.
                                    int xuweinum = 27 - data_sub.size();
                                    if (xuweinum > 0) {
                                        for (int i = 0; i < xuweinum; i++) {
                                            Rank contribute = new Rank();
                                            contribute.setXuwei(true);
                                            data_sub.add(contribute);
                                        }
                                    }
                                } else {
                                    // With one to three entries everything sits on the podium, so
                                    // the list holds only placeholders.
                                    int xuweinum = 27;
                                    for (int i = 0; i < xuweinum; i++) {
                                        Rank contribute = new Rank();
                                        contribute.setXuwei(true);
                                        data_sub.add(contribute);
                                    }
                                }
                                adapter.setNewData(data_sub);
                            }
                        } else {
                            // A non-200 code is handled like an empty result, and msg is not shown
                            // to the user.
                            showXuweiRow();
                            List<Rank> data_xuwei = new ArrayList<>();

                            for (int i = 0; i < 27; i++) {
                                Rank contribute = new Rank();
                                contribute.setXuwei(true);
                                data_xuwei.add(contribute);
                            }
                            adapter.setNewData(data_xuwei);
                        }
                        // Ends the pull-down animation on every path, whether or not the code was
                        // 200.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
        );
    }

    /**
     * Sends the inverse of the current follow flag for this uid. Only a 200 code with non-null
     * data flips rank's flag and relabels attentionTv; any other reply leaves the label as it was
     * and shows msg as a toast. The loading dialog opened here is closed in onFinish.
     */
    public void toggleFollow(final Rank rank, TextView attentionTv) {
        showLoadingCancelable();
        ApiClient.getInstance().followUser(rank.getUid(), !rank.isFollow(),
                new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data) {
                        if (data != null) {
                            LogUtils.w("follow result : " + data);
                        }
                        if (code == 200 && data != null) {
                            rank.setFollow(!rank.isFollow());
                            updateAttentionText(rank, attentionTv);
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

    /**
     * Builds a vertical list with its row binding, follow-icon click handling and pull-to-refresh.
     * Load-more is switched off, so only the pull-down gesture reloads.
     */
    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_contribute, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, Rank item) {
                // the list starts below the top three, so numbering begins at 4
                helper.setText(R.id.mTvNum, "" + (helper.getAbsoluteAdapterPosition() + 4));
                // Placeholder rows show the waiting text and the default avatar, and hide the
                // behind label, follow icon, level badge and VIP background. In this library's
                // setGone, false hides the view and true shows it.
                if (item.isXuwei()) {
                    helper.setText(R.id.mTvName, getString(R.string.xuweiyidai));
                    helper.setGone(R.id.mTvluohou, false);
                    helper.setGone(R.id.mImgAttention, false);
                    helper.setGone(R.id.mImgLevel, false);
                    helper.setGone(R.id.mImgbg, false);
                    CircleImageView imageView = helper.getView(R.id.ivItemRankAnchor);
                    imageView.setImageResource(R.drawable.ic_mine_defalut);
                } else {
                    CircleImageView imageView = helper.getView(R.id.ivItemRankAnchor);
                    ImageLoader.loadCircle(mContext, item.getAvatar(), imageView);
                    helper.setText(R.id.mTvName, item.getNickname());
                    // The icon depends on the follow flag, so notifyItemChanged after a toggle is
                    // enough to redraw it.
                    if (item.isFollow()) {
                        helper.setImageResource(R.id.mImgAttention, R.drawable.ic_attention_myrank_un);
                    } else {
                        helper.setImageResource(R.id.mImgAttention, R.drawable.ic_attention_myrank);
                    }
                    // Same clamp as on the podium: levels above 60 use the level 60 badge.
                    if (item.getRankObjectLevel() > 0) {
                        int level = item.getRankObjectLevel();
                        if (item.getRankObjectLevel() > 60) {
                            level = 60;
                        }
                        int[] levelResAry = new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level});
                        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), levelResAry[0]);
                        helper.setImageBitmap(R.id.mImgLevel, bitmap);
                        helper.setGone(R.id.mImgLevel, true);
                    } else {
                        helper.setGone(R.id.mImgLevel, false);
                    }
                    if (!TextUtils.isEmpty(item.getVipBg())) {
                        helper.setGone(R.id.mImgbg, true);
                        ImageLoader.loadDefault(getActivity(), item.getVipBg(), (ImageView) helper.getView(R.id.mImgbg));
                    } else {
                        helper.setGone(R.id.mImgbg, false);
                    }
                    helper.setText(R.id.mTvluohou, getString(R.string.luohou) + NumberFormats.intToText((int) item.getBehindValue()) + getString(R.string.huoli));
                    // The follow icon is shown and registered for child clicks only on real rows,
                    // and those clicks feed the handler below.
                    helper.setGone(R.id.mImgAttention, true);
                    helper.addOnClickListener(R.id.mImgAttention);
                }
            }
        };

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, final int position) {
                showLoadingCancelable();
                final Rank rank = (Rank) adapter1.getData().get(position);
                ApiClient.getInstance().followUser(rank.getUid(), !rank.isFollow(),
                        new HttpCallback<String>() {
                            @Override
                            public void onResult(int code, String msg, String data) {
                                if (data != null) {
                                    LogUtils.w("follow result : " + data);
                                }
                                if (code == 200 && data != null) {
                                    rank.setFollow(!rank.isFollow());
                                    adapter1.notifyItemChanged(position);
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

        recyclerView.setAdapter(adapter);
        // Pull-down refresh is delegated to a RankRefreshListener that holds this fragment.
        refreshLayout.setOnRefreshListener(new RankRefreshListener(this));
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // readArguments has to run before initViews, because initViews starts loadData, which
        // reads rankType and rankConfig.
        rootView = inflater.inflate(R.layout.fragment_myrank_item_item, container, false);
        readArguments(getArguments());
        initViews(rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
