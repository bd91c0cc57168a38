/*
 * Draws the same two-hand result row as BRNNReSultAdapter: a side marker, two outcome texts in the
 * niu.ttc font and ten card images built from paired lotteryResult entries. The issue-number view
 * is always hidden, because showExpect is private, starts false and is never assigned again. The
 * only constructor passes 0 as the layout id and no data list.
 */
package com.live.fox.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ResIdUtils;

import java.util.List;

public class BRNNReSultHAdapter extends BaseQuickAdapter<LsResult, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Maps 1 to 4, 2 to 3, 3 to 2 and any other value to 1. The result is added to a multiple of
     * four to pick an R.array.card entry.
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
     * Because this stays false, the issue-number view goes GONE on every bind.
     */
    private boolean showExpect = false;

    private void setResultText(String r, TextView ivResult) {

        // The asset font is set before the text on every call, including calls that end with no
        // match.
        ivResult.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "niu.ttc"));
        // Exact "4", "3" and "1" pick fixed strings. Other strings containing "2" go through the
        // "2-1" to "2-9" cases, and any other such string clears the text.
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
        // Example: param 4 and top 5 give (4 - 1) * 4 + 1 = 13. Param 1 and top 1 give 0 + 4 = 4.
        int resIndex = (param - 1) * 4 + getSuitIndex(top);
        int resKey = new ResIdUtils().resolveResourceIds(R.array.card, new int[]{resIndex})[0];
        ivCard.setImageResource(resKey);
    }


    /**
     * Calls the parent with layout id 0 and no data.
     */
    protected BRNNReSultHAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsResult item) {
        if (showExpect) {
            helper.setGone(R.id.mTvqishu, true);
        } else {
            helper.setGone(R.id.mTvqishu, false);
        }
        // The text is set even though the view is hidden.
        helper.setText(R.id.mTvqishu, "" + item.getExpect());

        String description = item.getDescription();
        List<Integer> lotteryResult = item.getLotteryResult();

        // With no description, the markers and outcome texts are hidden and only the cards are
        // drawn.
        if (TextUtils.isEmpty(description)) {
            helper.setGone(R.id.mImgLeft, false);
            helper.setGone(R.id.mImgRight, false);
            helper.setGone(R.id.mImgResult1, false);
            helper.setGone(R.id.mImgResult2, false);
        } else {
            try {
                String[] result = description.split(":");

                // Only an exact "1" selects the left marker. Any other first field selects the
                // right one.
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

                // Example: "2:2-9:1" shows the right marker, sets R.string.niujiu first and
                // R.string.wuniu second. With fewer than three fields, result[2] throws and the
                // catch below runs.
                setResultText(result[1], ivResult1);
                setResultText(result[2], ivResult2);
            } catch (Exception e) {
                // Every result view is hidden again so no half-updated state is left from the try
                // block.
                e.printStackTrace();
                helper.setGone(R.id.mImgLeft, false);
                helper.setGone(R.id.mImgRight, false);
                helper.setGone(R.id.mImgResult1, false);
                helper.setGone(R.id.mImgResult2, false);
            }
        }

        // At least 20 entries are needed. This code is outside the try, so a shorter list throws
        // out of convert.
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


        // The second hand uses entries 10 to 14 as card values and entries 15 to 19 as their
        // partners.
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
