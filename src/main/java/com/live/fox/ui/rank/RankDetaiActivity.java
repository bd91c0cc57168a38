/*
 * Shows one anchor ranking for a category (type) and a period (rankType), both passed in the
 * launch intent. The first three entries fill fixed header slots, and the rest go into a scrolling
 * list numbered from 4. initView reads the extras, sets the title and value labels, and builds the
 * adapter; onResume then calls loadRankData, whose callback passes a successful result to
 * showRanks. rankList keeps the full response so header taps in onClick can index it, while list
 * taps in openRankItem read the adapter's data. Both click paths open either the user's profile
 * or, for a live entry in a category other than 2 or 4, the live room.
 */
package com.live.fox.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.utils.AnchorCache;
import com.live.fox.utils.FadeAnimationUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.AnchorRankApi;

public class RankDetaiActivity extends BaseHeadActivity {

    int type;  // ranking category: 1..4, picks the value label; 2 and 4 never open a live room

    int rankType;  // period: 1 today, 2 week, 3 month (total for type 2), 4 yesterday

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The rankN fields belong to header slots 1 to 3: each slot has a name text, a formatted value
     * text, and a third text that only ever receives the category's value label.
     */
    private TextView valueTitleText, rank1NameText, rank1ValueText, rank1ThirdText, rank2NameText, rank2ValueText, rank2ThirdText, rank3NameText, rank3ValueText, rank3ThirdText;
    private LinearLayout rank1Layout, rank2Layout, rank3Layout;
    /**
     * rankNAvatar shows the entry's avatar or the ic_shenmi drawable. rankNBg switches between a
     * _none and a _detail drawable depending on whether the slot has an entry, and it is also the
     * tap target handled in onClick.
     */
    private ImageView rank1Avatar, rank1Bg, rank2Avatar, rank2Bg, rank3Avatar, rank3Bg;
    /**
     * Parent of the list section. It starts invisible and is faded in by showRanks only once the
     * adapter holds at least one entry, that is, when the response had more than three.
     */
    private RelativeLayout bottomRankLayout;

    /**
     * Per-slot indicator, shown only when the entry has a non-zero liveId and type is neither 2
     * nor 4.
     */
    private ImageView rank1LiveIcon, rank2LiveIcon, rank3LiveIcon;

    /**
     * Holds only the entries from index 3 onward, so its positions are offset by 3 from rankList.
     */
    BaseQuickAdapter rankAdapter;
    /**
     * The last non-empty response in full, including the top three. onClick reads indices 0 to 2
     * from it, and its size checks make a tap on an empty slot do nothing.
     */
    List<Rank> rankList = new ArrayList<>();


    /**
     * Starts the screen with the two values that initView reads back. It also sets the shared
     * AppConstants.isReconnecting flag to true before starting.
     */
    public static void launch(Context context, int type, int rankType) {
        AppConstants.isReconnecting=true;
        Intent intent = new Intent(context, RankDetaiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("rankType", rankType);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        // The same string is passed as the request tag in loadRankData.
        return "RankDetaiActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.rankdetail_activity);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a profile or live room fetches the ranking
        // again; the first load also happens here, right after onCreate.
        loadRankData();
    }

    private void loadRankData() {
        // Requests the ranking for the current type and rankType. Only code 200 renders the data;
        // any other code shows msg through showTip and leaves the screen as it was.
        AnchorRankApi.getInstance().getRankDetail("RankDetaiActivity", type, rankType, new HttpCallback<List<Rank>>() {
            @Override
            public void onResult(int code, String msg, List<Rank> ranks) {
                if (code == 200) {
                    showRanks(ranks);
                } else {
                    showTip(false, msg);
                }
            }
        });
    }

    /**
     * Redraws the header and list from a fresh response. A null or empty list returns at once, so
     * the previous display and rankList stay as they were.
     */
    public void showRanks(List<Rank> ranks) {
        if (ranks == null || ranks.size() == 0) {
            return;
        }
        rankList.clear();
        rankList.addAll(ranks);
        // Every header slot is first reset to empty (invisible avatar and text, _none background),
        // so a response shorter than the last one leaves no old entry behind. For example, a
        // response of two entries leaves slot 3 in this reset state.
        rank1Avatar.setVisibility(View.INVISIBLE);
        rank2Avatar.setVisibility(View.INVISIBLE);
        rank3Avatar.setVisibility(View.INVISIBLE);
        rank1Layout.setVisibility(View.INVISIBLE);
        rank2Layout.setVisibility(View.INVISIBLE);
        rank3Layout.setVisibility(View.INVISIBLE);
        rank1Bg.setImageResource(R.drawable.rank1_none);
        rank2Bg.setImageResource(R.drawable.rank2_none);
        rank3Bg.setImageResource(R.drawable.rank3_none);

        // Collects the entries past the top three for the adapter. With 10 ranks, indices 0 to 2
        // fill the slots and 7 entries go to the list, shown as ranks 4 to 10.
        List<Rank> list = new ArrayList<>();
        for (int i = 0; i < ranks.size(); i++) {

            Rank rank = ranks.get(i);
            switch (i) {
                case 0:
                    // A non-zero rankHidden replaces the avatar and nickname with the ic_shenmi
                    // drawable and the mysteriousMan string; the value is still shown.
                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadDefault(this, rank.getAvatar(), rank1Avatar);
                        rank1NameText.setText(rank.getNickname());
                    } else {
                        rank1Avatar.setImageResource(R.drawable.ic_shenmi);
                        rank1NameText.setText(getString(R.string.mysteriousMan));
                    }
                    rank1Avatar.setVisibility(View.VISIBLE);
                    rank1Layout.setVisibility(View.VISIBLE);
                    rank1Bg.setImageResource(R.drawable.rank1_detail);
                    // The formatMoney result is joined to an empty string to set it as text.
                    rank1ValueText.setText("" + NumberFormats.formatMoney(rank.getRankValue()));

                    // The live indicator needs both a non-zero liveId and a type other than 2 or
                    // 4. The same rule decides in onClick and openRankItem between the live room
                    // and the profile.
                    if (rank.getLiveId() != 0 && (2 != type && 4 != type)) {
                        ImageLoader.loadOriginal(this, R.drawable.zhibozhonga, rank1LiveIcon);
                        rank1LiveIcon.setVisibility(View.VISIBLE);
                    } else {
                        rank1LiveIcon.setVisibility(View.GONE);
                    }

                    break;
                // Slots 2 and 3 follow exactly the rules of slot 1, using their own views and
                // drawables.
                case 1:

                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadDefault(this, rank.getAvatar(), rank2Avatar);
                        rank2NameText.setText(rank.getNickname());
                    } else {
                        rank2Avatar.setImageResource(R.drawable.ic_shenmi);
                        rank2NameText.setText(getString(R.string.mysteriousMan));
                    }
                    rank2Avatar.setVisibility(View.VISIBLE);
                    rank2Layout.setVisibility(View.VISIBLE);
                    rank2Bg.setImageResource(R.drawable.rank2_detail);
                    rank2ValueText.setText("" + NumberFormats.formatMoney(rank.getRankValue()));

                    if (rank.getLiveId() != 0 && (2 != type && 4 != type)) {
                        ImageLoader.loadOriginal(this, R.drawable.zhibozhonga, rank2LiveIcon);
                        rank2LiveIcon.setVisibility(View.VISIBLE);
                    } else {
                        rank2LiveIcon.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadDefault(this, rank.getAvatar(), rank3Avatar);
                        rank3NameText.setText(rank.getNickname());
                    } else {
                        rank3Avatar.setImageResource(R.drawable.ic_shenmi);
                        rank3NameText.setText(getString(R.string.mysteriousMan));
                    }
                    rank3Avatar.setVisibility(View.VISIBLE);
                    rank3Layout.setVisibility(View.VISIBLE);
                    rank3Bg.setImageResource(R.drawable.rank3_detail);
                    rank3ValueText.setText("" + NumberFormats.formatMoney(rank.getRankValue()));

                    if (rank.getLiveId() != 0 && (2 != type && 4 != type)) {
                        ImageLoader.loadOriginal(this, R.drawable.zhibozhonga, rank3LiveIcon);
                        rank3LiveIcon.setVisibility(View.VISIBLE);
                    } else {
                        rank3LiveIcon.setVisibility(View.GONE);
                    }
                    break;
                default:
                    list.add(rank);
                    break;
            }
        }
        // setNewData replaces the list contents, and the check reads getData after that
        // replacement, so the list section fades in only when there were more than three entries.
        rankAdapter.setNewData(list);
        if (rankAdapter.getData().size() > 0) {
            FadeAnimationUtils.fadeIn(bottomRankLayout);
        }
    }


    /**
     * Must run before any data arrives: it binds the views, reads the intent extras, and creates
     * rankAdapter, which showRanks uses.
     */
    public void initView() {

        StatusBarUtils.setFullScreen(this);
        StatusBarUtils.setLightStatusBar(this, false);

        // Sets a default title. The type and rankType switch below overwrites it only for the
        // combinations it handles.
        setTitleWithPadding(getString(R.string.anchor_list), true);

        rank1Avatar = findViewById(R.id.iv_rank1);
        rank1Bg = findViewById(R.id.iv_rank1_bg);
        rank2Avatar = findViewById(R.id.iv_rank2);
        rank2Bg = findViewById(R.id.iv_rank2_bg);
        rank3Avatar = findViewById(R.id.iv_rank3);
        rank3Bg = findViewById(R.id.iv_rank3_bg);
        bottomRankLayout = findViewById(R.id.layout_bottomrank);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        valueTitleText = findViewById(R.id.tv_valuetitle3);
        rank1NameText = findViewById(R.id.tv_rank1_1);
        rank1ValueText = findViewById(R.id.tv_rank1_2);
        rank1ThirdText = findViewById(R.id.tv_rank1_3);
        rank2NameText = findViewById(R.id.tv_rank2_1);
        rank2ValueText = findViewById(R.id.tv_rank2_2);
        rank2ThirdText = findViewById(R.id.tv_rank2_3);
        rank3NameText = findViewById(R.id.tv_rank3_1);
        rank3ValueText = findViewById(R.id.tv_rank3_2);
        rank3ThirdText = findViewById(R.id.tv_rank3_3);
        rank1Layout = findViewById(R.id.layout1);
        rank2Layout = findViewById(R.id.layout2);
        rank3Layout = findViewById(R.id.layout3);
        rank1LiveIcon = findViewById(R.id.iv_zbz1);
        rank2LiveIcon = findViewById(R.id.iv_zbz2);
        rank3LiveIcon = findViewById(R.id.iv_zbz3);

        // The activity itself is the listener, so taps land in onClick, which dispatches on these
        // three ids.
        findViewById(R.id.iv_rank1_bg).setOnClickListener(this);
        findViewById(R.id.iv_rank2_bg).setOnClickListener(this);
        findViewById(R.id.iv_rank3_bg).setOnClickListener(this);


        // Missing extras fall back to 1, which gives the type 1 labels and the today title.
        type = getIntent().getIntExtra("type", 1);
        rankType = getIntent().getIntExtra("rankType", 1);


        // Each category sets the title for its period and puts the same label into the value
        // column title and all three header slots. Only type 1 maps rankType 4 to a title, and
        // only type 2 maps rankType 3 to the totalBan string instead of the month title. A type
        // outside 1 to 4 sets no label, leaving the texts from the layout.
        switch (type) {
            case 1:
                switch (rankType) {
                    case 1:
                        setTitle(getString(R.string.rank_title_today));
                        break;
                    case 2:
                        setTitle(getString(R.string.rank_title_week));
                        break;
                    case 3:
                        setTitle(getString(R.string.rank_title_month));
                        break;
                    case 4:
                        setTitle(getString(R.string.rank_title_yesterday));
                        break;
                    default:
                        break;
                }
                valueTitleText.setText(getString(R.string.mlz));
                rank1ThirdText.setText(getString(R.string.mlz));
                rank2ThirdText.setText(getString(R.string.mlz));
                rank3ThirdText.setText(getString(R.string.mlz));
                break;
            case 2:
                switch (rankType) {
                    case 1:
                        setTitle(getString(R.string.rank_title_today));
                        break;
                    case 2:
                        setTitle(getString(R.string.rank_title_week));
                        break;
                    case 3:
                        setTitle(getString(R.string.totalBan));
                        break;
                    default:
                        break;
                }
                valueTitleText.setText(getString(R.string.gongxianzhi));
                rank1ThirdText.setText(getString(R.string.gongxianzhi));
                rank2ThirdText.setText(getString(R.string.gongxianzhi));
                rank3ThirdText.setText(getString(R.string.gongxianzhi));

                break;
            case 3:
                switch (rankType) {
                    case 1:
                        setTitle(getString(R.string.rank_title_today));
                        break;
                    case 2:
                        setTitle(getString(R.string.rank_title_week));
                        break;
                    case 3:
                        setTitle(getString(R.string.rank_title_month));
                        break;
                    default:
                        break;
                }
                valueTitleText.setText(getString(R.string.PKjifeng));
                rank1ThirdText.setText(getString(R.string.PKjifeng));
                rank2ThirdText.setText(getString(R.string.PKjifeng));
                rank3ThirdText.setText(getString(R.string.PKjifeng));
                break;
            case 4:
                switch (rankType) {
                    case 1:
                        setTitle(getString(R.string.rank_title_today));
                        break;
                    case 2:
                        setTitle(getString(R.string.rank_title_week));
                        break;
                    case 3:
                        setTitle(getString(R.string.rank_title_month));
                        break;
                    default:
                        break;
                }
                valueTitleText.setText(getString(R.string.flowingWater));
                rank1ThirdText.setText(getString(R.string.flowingWater));
                rank2ThirdText.setText(getString(R.string.flowingWater));
                rank3ThirdText.setText(getString(R.string.flowingWater));
                break;
        }


        // Stays hidden until showRanks has list entries to fade in.
        bottomRankLayout.setVisibility(View.INVISIBLE);
        initRecycler();

    }

    /**
     * Called only from initView. It builds the vertical list and an adapter that renders one row
     * per entry from rank 4 down.
     */
    public void initRecycler() {

        refreshLayout.C(true);
        refreshLayout.D(true);
        refreshLayout.setEnableLoadMore(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        rankAdapter = new BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_rankdetail, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, Rank item) {
                // Rows apply the same hidden-user and live-indicator rules as the header slots.
                if (item.getRankHidden() == 0) {
                    ImageLoader.loadDefault(context, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
                    helper.setText(R.id.tv_name, item.getNickname());
                } else {
                    helper.setImageResource(R.id.iv_head, R.drawable.ic_shenmi);
                    helper.setText(R.id.tv_name, getString(R.string.mysteriousMan));
                }

                ImageView liveImageView = helper.getView(R.id.iv_zbz);
                if (item.getLiveId() != 0 && (2 != type && 4 != type)) {
                    liveImageView.setVisibility(View.VISIBLE);
                    ImageLoader.loadOriginal(context, R.drawable.zhibozhonga, liveImageView);
                } else {
                    liveImageView.setVisibility(View.GONE);
                }

                // the first three ranks are shown in the header, the list starts at rank 4
                helper.setText(R.id.tv_ranknum, ""+(helper.getLayoutPosition()+4));
                helper.setText(R.id.tv_sendnum, ""+NumberFormats.formatMoney(item.getRankValue()));
            }
        };
        // Row taps go to openRankItem with the adapter position.
        rankAdapter.setOnItemClickListener((adapter, view, position) -> openRankItem(adapter, view, position));
        recyclerView.setAdapter(rankAdapter);
    }
    
    /**
     * position is an adapter position, so the entry comes from the adapter's data (rank 4 and
     * below), not from rankList, where the same entry sits at position + 3. Hidden entries do
     * nothing when tapped.
     */
    private void openRankItem(BaseQuickAdapter adapter, View view, int position) {
        
        Rank anchor = (Rank) adapter.getData().get(position);

        if (anchor.getRankHidden() == 0) {

            // Categories 2 and 4, or an entry with liveId 0, open the profile by uid instead of a
            // live room.
            if (anchor.getLiveId() == 0 || 2 == type || 4 == type) {
                UserDetailActivity.start(this, anchor.getUid());
            } else {

                // Copies the fields PlayLiveActivity receives from the Rank entry into a new
                // Anchor.
                selectedAnchor = new Anchor();
                selectedAnchor.setAnchorId( anchor.getAnchorId());
                selectedAnchor.setNickname( anchor.getNickname());
                selectedAnchor.setAvatar(anchor.getAvatar());
                selectedAnchor.setSignature(anchor.getSignature());
                selectedAnchor.setLiveId( anchor.getLiveId());
                selectedAnchor.setType(anchor.getType());
                selectedAnchor.setPrice(anchor.getPrice());
                selectedAnchor.setPking(anchor.isPking());
                selectedAnchor.setRq(anchor.getRq());
                selectedAnchor.setToy(anchor.getToy());

                AnchorCache.getInstance().addLivingAnchor(selectedAnchor);
                AnchorCache.getInstance().getLivingAnchors().clear();
                
                PlayLiveActivity.start(this, selectedAnchor);
            }
        }
    }

    /**
     * The last anchor handed to PlayLiveActivity from either click path. It is replaced on each
     * live-room tap.
     */
    private Anchor selectedAnchor;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_rank1_bg:
                if (rankList == null||rankList.size()<1) {
                    return;
                }

                if (rankList.get(0).getRankHidden() == 0) {

                    if (rankList.get(0).getLiveId() == 0 || 2 == type || 4 == type) {
                        UserDetailActivity.start(this, rankList.get(0).getUid());
                    } else {

                        selectedAnchor = new Anchor();
                        selectedAnchor.setAnchorId(rankList.get(0).getAnchorId());
                        selectedAnchor.setNickname(rankList.get(0).getNickname());
                        selectedAnchor.setAvatar(rankList.get(0).getAvatar());
                        selectedAnchor.setSignature(rankList.get(0).getSignature());
                        selectedAnchor.setLiveId(rankList.get(0).getLiveId());
                        selectedAnchor.setType(rankList.get(0).getType());
                        selectedAnchor.setPrice(rankList.get(0).getPrice());
                        selectedAnchor.setPking(rankList.get(0).isPking());
                        selectedAnchor.setRq(rankList.get(0).getRq());
                        selectedAnchor.setToy(rankList.get(0).getToy());

                        AnchorCache.getInstance().getLivingAnchors().clear();


                        PlayLiveActivity.start(this, selectedAnchor);

                    }
                }
                break;
            // Slots 2 and 3 repeat slot 1's logic against rankList indices 1 and 2.
            case R.id.iv_rank2_bg:
                if (rankList == null||rankList.size()<2) {
                    return;
                }
                if (rankList.get(1).getRankHidden() == 0) {

                    if (rankList.get(1).getLiveId() == 0 || 2 == type || 4 == type) {
                        UserDetailActivity.start(this, rankList.get(1).getUid());
                    } else {

                        selectedAnchor = new Anchor();
                        selectedAnchor.setAnchorId(rankList.get(1).getAnchorId());
                        selectedAnchor.setNickname(rankList.get(1).getNickname());
                        selectedAnchor.setAvatar(rankList.get(1).getAvatar());
                        selectedAnchor.setSignature(rankList.get(1).getSignature());
                        selectedAnchor.setLiveId(rankList.get(1).getLiveId());
                        selectedAnchor.setType(rankList.get(1).getType());
                        selectedAnchor.setPrice(rankList.get(1).getPrice());
                        selectedAnchor.setPking(rankList.get(1).isPking());
                        selectedAnchor.setRq(rankList.get(1).getRq());
                        selectedAnchor.setToy(rankList.get(1).getToy());

                        AnchorCache.getInstance().getLivingAnchors().clear();

                        PlayLiveActivity.start(this, selectedAnchor);
                    }
                }
                break;
            case R.id.iv_rank3_bg:
                if (rankList == null||rankList.size()<3) {
                    return;
                }
                if (rankList.get(2).getRankHidden() == 0) {

                    if (rankList.get(2).getLiveId() == 0 || 2 == type || 4 == type) {
                        UserDetailActivity.start(this, rankList.get(2).getUid());
                    } else {

                        selectedAnchor = new Anchor();
                        selectedAnchor.setAnchorId(rankList.get(2).getAnchorId());
                        selectedAnchor.setNickname(rankList.get(2).getNickname());
                        selectedAnchor.setAvatar(rankList.get(2).getAvatar());
                        selectedAnchor.setSignature(rankList.get(2).getSignature());
                        selectedAnchor.setLiveId(rankList.get(2).getLiveId());
                        selectedAnchor.setType(rankList.get(2).getType());
                        selectedAnchor.setPrice(rankList.get(2).getPrice());
                        selectedAnchor.setPking(rankList.get(2).isPking());
                        selectedAnchor.setRq(rankList.get(2).getRq());
                        selectedAnchor.setToy(rankList.get(2).getToy());

                        AnchorCache.getInstance().getLivingAnchors().clear();

                        PlayLiveActivity.start(this, selectedAnchor);
                    }
                }
                break;
            default:
                break;
        }
    }
}
