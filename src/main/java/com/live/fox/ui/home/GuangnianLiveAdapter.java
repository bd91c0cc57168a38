/*
 * Binds a sectioned grid of anchors for a live list. convert fills each content cell from the
 * Anchor inside an AnchorInfoBean: it hides badges and pricing for ad entries, picks a pricing
 * label by room type for the rest, and sets the description, cover and rank badge. convertHead
 * fills header cells with banner images from the anchors list. A header tap goes through
 * RankItemClickListener into the static onAnchorClick, which calls openAnchorLink to open that
 * banner's jump URL.
 */
package com.live.fox.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.LiveStartLotteryEntity;
import com.live.fox.ui.svga.AnchorInfoBean;
import com.live.fox.utils.FragmentContentActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.JumpUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StringUtils;

import app.config.AppConfig;
import app.state.AppStateHolder;

import java.util.List;

public class GuangnianLiveAdapter extends BaseSectionQuickAdapter<AnchorInfoBean, BaseViewHolder> {

    protected GuangnianLiveAdapter() {
        super(0, 0, null);
    }

    /**
     * Banner entries for header cells, indexed by the header number that convertHead derives; both
     * convertHead and openAnchorLink read it, and convertHead binds nothing while it is null.
     */
    private List<Anchor> anchors;


    @Override
    protected void convert(BaseViewHolder helper, final AnchorInfoBean item) {
        // item.t carries the anchor; a cell without one returns early and keeps whatever a
        // recycled view last showed.
        final Anchor anchorInfo = item.t;
        if (anchorInfo == null) {
            return;
        }
        ImageView living = helper.getView(R.id.live_layout_living);
        LinearLayoutCompat status = helper.getView(R.id.live_room_status_box);
        TextView tvStatusText = helper.getView(R.id.mTvName);
        TextView tvStatusPrice = helper.getView(R.id.mTvHint);

        // tv_num shows getRq() formatted with grouping separators by NumberFormats.
        helper.setText(R.id.tv_num, NumberFormats.formatGroupedLong(anchorInfo.getRq()));

        // Entries with isAd equal to 1 lose the status box, the living icon and the PK layout; the
        // PK layout is hidden again below for every entry.
        if (anchorInfo.getIsAd() == 1) {
            //广告位
            status.setVisibility(View.GONE);
            living.setVisibility(View.GONE);
            helper.getView(R.id.layout_pking).setVisibility(View.GONE);
        } else {
            //非广告位
            if (anchorInfo.getLiveStartLottery() != null &&
                    anchorInfo.getLiveStartLottery().size() != 0) {
                // Joins lottery names with " / ", so entries A, B and C give "A / B / C"; the
                // counter i keeps the separator off the first name. The joined text is only tested
                // for emptiness and is not shown.
                StringBuilder lotterys = new StringBuilder();
                int i = 0;
                for (LiveStartLotteryEntity lo : anchorInfo.getLiveStartLottery()) {
                    if (i > 0) {
                        lotterys.append(" / ");
                    }
                    lotterys.append(lo.getCpName());
                    i++;
                }
                if (!TextUtils.isEmpty(lotterys.toString()) && AppConfig.lotteryEnabled) {
                    AppStateHolder.isCodeZeroFlag();
                }
            }
            // Room type picks the status box content. Types 1 and 2 show a label and a price, type
            // 3 shows only the password label with the price hidden, and 0 or any other value
            // hides the box. Every branch sets visibility explicitly because recycled cells carry
            // state from earlier items.
            switch (anchorInfo.getType()) {
                case 0:
                    //公开场
                    status.setVisibility(View.GONE);
                    break;
                case 1:
                    //按分计费
                    status.setVisibility(View.VISIBLE);
                    tvStatusText.setVisibility(View.VISIBLE);
                    tvStatusPrice.setVisibility(View.VISIBLE);
                    tvStatusText.setText(mContext.getString(R.string.assf));
                    // The price is concatenated directly with the unit text, so a price of 10
                    // gives "10" followed by the goldMinute string.
                    tvStatusPrice.setText(item.t.getPrice() + mContext.getString(R.string.goldMinute));

                    break;
                case 2:
                    //按场计费
                    status.setVisibility(View.VISIBLE);
                    tvStatusText.setVisibility(View.VISIBLE);
                    tvStatusPrice.setVisibility(View.VISIBLE);
                    tvStatusText.setText(mContext.getString(R.string.jssf));
                    tvStatusPrice.setText(item.t.getPrice() + mContext.getString(R.string.goldOnce));
                    break;
                case 3:
                    //密码场
                    status.setVisibility(View.VISIBLE);
                    tvStatusText.setVisibility(View.VISIBLE);
                    tvStatusPrice.setVisibility(View.GONE);
                    tvStatusText.setText(mContext.getString(R.string.passwordRoomt));
                    break;
                default:
                    status.setVisibility(View.GONE);
                    break;
            }

        }


        //隐藏所有平台PK
        helper.getView(R.id.layout_pking).setVisibility(View.GONE);
        TextView description = helper.getView(R.id.tv_sign);
        String nameOfRoom = "";
        // Chooses the text for tv_sign. Ads hide the dot, count and nickname views and use the
        // nickname. Other entries show the signature, with the nickname in its own view, or fall
        // back to the nickname when the signature is empty.
        if (anchorInfo.getIsAd() == 1) {
            helper.getView(R.id.mImgdot).setVisibility(View.GONE);
            helper.getView(R.id.tv_num).setVisibility(View.GONE);

            helper.getView(R.id.tv_nickname).setVisibility(View.GONE);
            nameOfRoom = anchorInfo.getNickname();
        } else {
            helper.getView(R.id.mImgdot).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(anchorInfo.getSignature())) {

                helper.getView(R.id.tv_nickname).setVisibility(View.GONE);
                nameOfRoom = anchorInfo.getNickname();
            } else {
                helper.getView(R.id.tv_nickname).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_nickname, anchorInfo.getNickname());
                nameOfRoom = anchorInfo.getSignature();
            }

        }

        // The description hides when the nickname is empty even if a signature exists, because the
        // test uses the nickname and not nameOfRoom.
        if (TextUtils.isEmpty(anchorInfo.getNickname())) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(nameOfRoom);
        }
        ImageLoader.loadRoundedCorners(mContext, anchorInfo.getAvatar(), (ImageView) helper.getView(R.id.iv_cover));
        // The rank badge needs both a period nickname and a nonzero sort number; for example
        // "Weekly" and 3 give the text "Weekly TOP.3".
        boolean isShowRankTop = !TextUtils.isEmpty(anchorInfo.getRankPeriodNickname()) && 0 != anchorInfo.getRankCurrentSortNum();
        helper.setVisible(R.id.tv_anchor_top, isShowRankTop)
                .setVisible(R.id.iv_anchor_top, isShowRankTop);
        if (isShowRankTop) {
            helper.setText(R.id.tv_anchor_top, anchorInfo.getRankPeriodNickname() + " TOP." + anchorInfo.getRankCurrentSortNum());
            ImageLoader.loadTransparent(mContext, anchorInfo.getRankIconUrl(), (ImageView) helper.getView(R.id.iv_anchor_top));
        }


    }

    @Override
    protected void convertHead(BaseViewHolder helper, AnchorInfoBean item) {
        if (anchors == null) {
            return;
        }

        // The banner index is layoutPosition / 6 minus 1. Layout position 12 gives 2, then banner
        // index 1; positions 0 to 5 give -1 and are skipped. An index past the list end also
        // returns without binding.
        int position = helper.getLayoutPosition() / 6;
        position--;
        if (position < 0 || position > anchors.size() - 1) {
            return;
        }
        ImageLoader.loadRoundedCorners(mContext, anchors.get(position).getContent(), (ImageView) helper.getView(R.id.iv_));
        // The listener holds this adapter and the banner index and later hands both to
        // onAnchorClick.
        helper.getView(R.id.iv_).setOnClickListener(new RankItemClickListener(this, position));

    }

    /**
     * A static entry point that lets the listener class reach the private openAnchorLink.
     */
    public static void onAnchorClick(GuangnianLiveAdapter adapter, int pos, View view){
        adapter.openAnchorLink(pos, view);
    }

    /**
     * An openWay of 1 routes the URL through JumpUtils; any other value opens it as a web page
     * with an empty title. Nothing happens for a null entry or an empty jump URL. pos must be
     * within anchors, which convertHead checks when it binds.
     */
    private void openAnchorLink(int pos,View view) {
        Anchor anchor = anchors.get(pos);
        if (anchor != null && !StringUtils.isEmpty(anchor.getJumpUrl())) {
            int openWay = anchor.getOpenWay();
            if (openWay == 1) {
                JumpUtils.jump(mContext, anchor.getJumpUrl());
            } else {
                FragmentContentActivity.startWebPage(mContext, "", anchor.getJumpUrl());
            }
        }
    }

}
