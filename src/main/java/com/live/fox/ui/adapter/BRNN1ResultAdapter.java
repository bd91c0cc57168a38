/*
 * Draws one result row per LsResult with five card images and an icon for the outcome category.
 * Each card image is looked up in R.array.card by an index built from two lottery numbers. One
 * comes from the first five entries, and its partner sits twenty-five places later. The outcome
 * icon comes from the first colon-separated field of the description.
 */
package com.live.fox.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ResIdUtils;

import java.util.List;

public class BRNN1ResultAdapter extends BaseQuickAdapter<LsResult, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Holds the container of the most recently bound row. It is reassigned and made visible on
     * every bind.
     */
    private RelativeLayout resultLayout;

    protected BRNN1ResultAdapter() {
        super(0);
    }

    /**
     * Maps 1 to 4, 2 to 3, 3 to 2 and any other value to 1. This gives an offset from 1 to 4
     * inside a group of four array entries.
     */
    public static int getSuitIndex(int i) {
        if (i == 1) {
            return 4;
        } else if (i != 2) {
            return (i == 3) ? 2 : 1;
        } else {
            return 3;
        }
    }


    /**
     * "4", "3" and "1" must match exactly. Any other string containing "2" reaches the switch,
     * which handles "2-1" through "2-9" and clears the image for others such as "12". A string
     * matching no branch leaves the image untouched.
     */
    private void setResultIcon(String r, ImageView ivResult) {
        if (TextUtils.equals(r, "4")) {
            ivResult.setImageResource(R.drawable.niuhuase);
            return;
        }
        if (TextUtils.equals(r, "3")) {
            ivResult.setImageResource(R.drawable.niuniu);
            return;
        }
        if (r.contains("2")) {
            switch (r) {
                case "2-1":
                    ivResult.setImageResource(R.drawable.niu1);
                    break;
                case "2-2":
                    ivResult.setImageResource(R.drawable.niu2);
                    break;
                case "2-3":
                    ivResult.setImageResource(R.drawable.niu3);
                    break;
                case "2-4":
                    ivResult.setImageResource(R.drawable.niu4);
                    break;
                case "2-5":
                    ivResult.setImageResource(R.drawable.niu5);
                    break;
                case "2-6":
                    ivResult.setImageResource(R.drawable.niu6);
                    break;
                case "2-7":
                    ivResult.setImageResource(R.drawable.niu7);
                    break;

                case "2-8":
                    ivResult.setImageResource(R.drawable.niu8);
                    break;
                case "2-9":
                    ivResult.setImageResource(R.drawable.niu9);
                    break;
                default:
                    ivResult.setImageBitmap(null);
                    break;
            }
            return;
        }
        if (TextUtils.equals(r, "1")) {
            ivResult.setImageResource(R.drawable.niuwu);
            return;
        }
    }


    private void setCardImage(int param, int top, ImageView ivCard) {
        // Example: param 2 and top 1 give (2 - 1) * 4 + 4 = 8. Param 1 and top 3 give 0 + 2 = 2.
        // Each param value selects a block of four indices.
        int resIndex = (param - 1) * 4 + getSuitIndex(top);
        int resKey = new ResIdUtils().resolveResourceIds(R.array.card, new int[]{resIndex})[0];
        ivCard.setImageResource(resKey);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsResult item) {
        resultLayout = helper.getView(R.id.rl_result);

        String description = item.getDescription();
        // Only result[0] is read, so a description without ':' still works and its whole text is
        // used.
        String[] result = description.split(":");
        // The list needs at least 50 entries, or subList throws. Only entries 0 to 4 and 25 to 29
        // are used.
        List<Integer> lotteryResult = item.getLotteryResult().subList(0, 50);
        List<Integer> card = lotteryResult.subList(0, 5);
        // top.get(i) pairs with card.get(i), so card i uses entries i and i + 25.
        List<Integer> top = lotteryResult.subList(25, 30);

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
        ImageView ivResult = helper.getView(R.id.iv_result);
        setResultIcon(result[0], ivResult);
        // The container is shown only after all five cards and the icon have been set.
        resultLayout.setVisibility(View.VISIBLE);
    }

}
