/*
 * Draws a two-hand result row per LsResult from layout_brnn_item or layout_brnn_item2. Each row
 * has an optional issue number, a left or right marker chosen by the first description field, two
 * outcome texts in the niu.ttc font, and ten card images. Cards 1 to 5 pair lotteryResult entries
 * 0 to 4 with entries 5 to 9, and cards 6 to 10 pair entries 10 to 14 with 15 to 19. Each pair
 * becomes an R.array.card index in setCardImage. A malformed description only hides the marker and
 * outcome views.
 */
package com.live.fox.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ResIdUtils;

import java.util.List;

public class BRNNReSultAdapter extends BaseQuickAdapter<LsResult, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Maps 1 to 4, 2 to 3, 3 to 2 and any other value to 1. The result is an offset inside a group
     * of four entries of R.array.card.
     */
    public static int getSuitIndex(int param) {
        if (param == 1) {
            return 4;
        } else if (param == 2) {
            return 3;
        } else {
            return param == 3 ? 2 : 1;
        }
    }

    /**
     * Decides whether the issue-number view is shown. It is true unless the third or fourth
     * constructor passes false.
     */
    private boolean showExpect = true;


    private void setResultText(String r, TextView ivResult) {
        // The font is loaded from assets on every call, before any branch, so the emptied text in
        // the default case uses it too.
        ivResult.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "niu.ttc"));
        // "4", "3" and "1" must match exactly. Any other string containing "2" goes to the switch,
        // whose default empties the text. A string matching no branch, such as "0", leaves the old
        // text in place.
        if (TextUtils.equals(r, "4")) {
            ivResult.setText(mContext.getString(R.string.huaseniu));
            return;
        }
        if (TextUtils.equals(r, "3")) {
            ivResult.setText(mContext.getString(R.string.niuniu));
            return;
        }
        if (r.contains("2")) {
            switch (r) {
                case "2-1":
                    ivResult.setText(mContext.getString(R.string.niuyi));
                    break;
                case "2-2":
                    ivResult.setText(mContext.getString(R.string.niuer));
                    break;
                case "2-3":
                    ivResult.setText(mContext.getString(R.string.niusan));
                    break;
                case "2-4":
                    ivResult.setText(mContext.getString(R.string.niusi));
                    break;
                case "2-5":
                    ivResult.setText(mContext.getString(R.string.niuwu));
                    break;
                case "2-6":
                    ivResult.setText(mContext.getString(R.string.niuliu));
                    break;
                case "2-7":
                    ivResult.setText(mContext.getString(R.string.niuqi));
                    break;

                case "2-8":
                    ivResult.setText(mContext.getString(R.string.niuba));
                    break;
                case "2-9":
                    ivResult.setText(mContext.getString(R.string.niujiu));
                    break;
                default:
                    ivResult.setText("");
                    break;
            }
            return;
        }
        if (TextUtils.equals(r, "1")) {
            ivResult.setText(mContext.getString(R.string.wuniu));
            return;
        }
    }


    private void setCardImage(int param, int top, ImageView ivCard) {
        // Example: param 3 and top 2 give (3 - 1) * 4 + 3 = 11. ResIdUtils resolves that index in
        // R.array.card to a drawable id.
        int resIndex = (param - 1) * 4 + getSuitIndex(top);
        int resKey = new ResIdUtils().resolveResourceIds(R.array.card, new int[]{resIndex})[0];
        ivCard.setImageResource(resKey);
    }


    /**
     * Uses layout_brnn_item and keeps showExpect at true.
     */
    public BRNNReSultAdapter(@Nullable List<LsResult> data, String gameCode) {
        super(R.layout.layout_brnn_item, data);
    }

    /**
     * set {@link #showExpect} value
     */
    public BRNNReSultAdapter(@Nullable List<LsResult> data, String gameCode, boolean showExpect) {
        super(R.layout.layout_brnn_item, data);
        this.showExpect = showExpect;
    }

    /**
     * Selects layout_brnn_item2. The f argument only tells this overload apart from the others.
     */
    public BRNNReSultAdapter(@Nullable List<LsResult> data, String gameCode, boolean showExpect, boolean f) {
        super(R.layout.layout_brnn_item2, data);
        this.showExpect = showExpect;
    }

    @Override
    protected void convert(BaseViewHolder helper, LsResult item) {

        if (showExpect) {
            // setGone(id, true) makes the view visible and false makes it GONE, so the issue
            // number appears only when showExpect is set.
            helper.setGone(R.id.mTvqishu, true);
        } else {
            helper.setGone(R.id.mTvqishu, false);
        }
        // The issue text is filled in even when its view is hidden.
        helper.setText(R.id.mTvqishu, "" + item.getExpect());

        String description = item.getDescription();
        List<Integer> lotteryResult = item.getLotteryResult();

        // An empty or null description hides both markers and both outcome texts.
        if (TextUtils.isEmpty(description)) {
            helper.setGone(R.id.mImgLeft, false);
            helper.setGone(R.id.mImgRight, false);
            helper.setGone(R.id.mImgResult1, false);
            helper.setGone(R.id.mImgResult2, false);
        } else {
            try {
                String[] result = description.split(":");

                // A first field of exactly "1" shows mImgLeft. Any other value shows mImgRight.
                if (TextUtils.equals(result[0], "1")) {
                    helper.setGone(R.id.mImgLeft, true);
                    helper.setGone(R.id.mImgRight, false);
                } else {
                    helper.setGone(R.id.mImgLeft, false);
                    helper.setGone(R.id.mImgRight, true);
                }

                helper.setGone(R.id.mImgResult1, true);
                helper.setGone(R.id.mImgResult2, true);
                TextView ivResult1 = helper.getView(R.id.mImgResult1);
                TextView ivResult2 = helper.getView(R.id.mImgResult2);

                // Example: "1:3:2-5" shows the left marker, sets R.string.niuniu first and
                // R.string.niuwu second. A description with fewer than three fields, such as
                // "1:3", throws at result[2] and falls into the catch.
                setResultText(result[1], ivResult1);
                setResultText(result[2], ivResult2);
            } catch (Exception e) {
                // After a parse failure all four views are hidden, including a marker shown before
                // the exception.
                e.printStackTrace();
                helper.setGone(R.id.mImgLeft, false);
                helper.setGone(R.id.mImgRight, false);
                helper.setGone(R.id.mImgResult1, false);
                helper.setGone(R.id.mImgResult2, false);
            }
        }

        // lotteryResult needs at least 20 entries. These slices sit outside the try, so a shorter
        // list throws out of convert.
        List<Integer> resultFristList = lotteryResult.subList(0, 10);
        List<Integer> card = resultFristList.subList(0, 5);
        List<Integer> top = resultFristList.subList(5, 10);

        ImageView ivCard1 = helper.getView(R.id.mImgCard1);
        setCardImage(card.get(0), top.get(0), ivCard1);

        ImageView ivCard2 = helper.getView(R.id.mImgCard2);
        setCardImage(card.get(1), top.get(1), ivCard2);

        ImageView ivCard3 = helper.getView(R.id.mImgCard3);
        setCardImage(card.get(2), top.get(2), ivCard3);

        ImageView ivCard4 = helper.getView(R.id.mImgCard4);
        setCardImage(card.get(3), top.get(3), ivCard4);

        ImageView ivCard5 = helper.getView(R.id.mImgCard5);
        setCardImage(card.get(4), top.get(4), ivCard5);


        // The second hand mirrors the first, ten places later: cards from entries 10 to 14 and
        // partners from 15 to 19.
        List<Integer> resultSecondList = lotteryResult.subList(10, 20);
        List<Integer> card2 = resultSecondList.subList(0, 5);
        List<Integer> top2 = resultSecondList.subList(5, 10);

        ImageView ivCard6 = helper.getView(R.id.mImgCard6);
        setCardImage(card2.get(0), top2.get(0), ivCard6);

        ImageView ivCard7 = helper.getView(R.id.mImgCard7);
        setCardImage(card2.get(1), top2.get(1), ivCard7);

        ImageView ivCard8 = helper.getView(R.id.mImgCard8);
        setCardImage(card2.get(2), top2.get(2), ivCard8);

        ImageView ivCard9 = helper.getView(R.id.mImgCard9);
        setCardImage(card2.get(3), top2.get(3), ivCard9);

        ImageView ivCard10 = helper.getView(R.id.mImgCard10);
        setCardImage(card2.get(4), top2.get(4), ivCard10);
    }

}
