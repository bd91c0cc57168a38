/*
 * Binds one round of history per row: the round number, 25 card images in five groups of five,
 * five result images and win/lose tags for four players. The first 50 numbers of lotteryResult
 * supply the cards, as 25 card values followed by 25 matching ranks. setCardImage turns each pair
 * into an index into R.array.card. The description, split on ":", supplies five result codes for
 * setResultImage and four statuses for setPlayerStatus.
 */
package com.live.fox.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ResIdUtils;

import java.util.List;

public class BrnnHistoryAdapter extends BaseQuickAdapter<LsResult, BaseViewHolder> {

    /**
     * Reverses ranks 1 to 3 onto 4 to 2. Every other value, including 4 and 0, gives 1.
     */
    public static int getCardIndex(int origin) {
        switch (origin) {
            case 1:
                return 4;
            case 2:
                return 3;
            case 3:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * "4" and "3" pick single images, codes containing "2" pick by their exact form, and "1" picks
     * niuwu. Any other code leaves the image as it was.
     */
    private void setResultImage(String description, ImageView imageView) {
        if (TextUtils.equals(description, "4")) {
            imageView.setImageResource(R.drawable.niuhuase);
        } else if (TextUtils.equals(description, "3")) {
            imageView.setImageResource(R.drawable.niuniu);
        } else if (description.contains("2")) {
            switch (description) {
                case "2-1":
                    imageView.setImageResource(R.drawable.niu1);
                    break;
                case "2-2":
                    imageView.setImageResource(R.drawable.niu2);
                    break;
                case "2-3":
                    imageView.setImageResource(R.drawable.niu3);
                    break;
                case "2-4":
                    imageView.setImageResource(R.drawable.niu4);
                    break;
                case "2-5":
                    imageView.setImageResource(R.drawable.niu5);
                    break;
                case "2-6":
                    imageView.setImageResource(R.drawable.niu6);
                    break;
                case "2-7":
                    imageView.setImageResource(R.drawable.niu7);
                    break;
                case "2-8":
                    imageView.setImageResource(R.drawable.niu8);
                    break;
                case "2-9":
                    imageView.setImageResource(R.drawable.niu9);
                    break;
                // Codes that contain "2" but are not "2-1" to "2-9" clear the image.
                default:
                    imageView.setImageBitmap(null);
                    break;
            }
        } else if (TextUtils.equals(description, "1")) {
            imageView.setImageResource(R.drawable.niuwu);
        }
    }

    private void setCardImage(int card, int rank, ImageView imageView) {
        // Each card value owns four consecutive indices and the rank chooses one of them. For
        // example, card 3 with rank 1 gives 4*2+4 = 12, and card 1 with rank 4 gives 0+1 = 1.
        int index = 4 * (card - 1) + BrnnHistoryAdapter.getCardIndex(rank);
        // Only the first id of the returned array is used, since a single index is passed.
        int resourceId = new ResIdUtils().resolveResourceIds(R.array.card, new int[]{index})[0];
        imageView.setImageResource(resourceId);
    }

    /**
     * Only "win" and "lost" change the view. Any other value keeps its previous background and
     * text.
     */
    private void setPlayerStatus(String result, TextView textView) {
        if (TextUtils.equals(result, "win")) {
            textView.setBackgroundResource(R.drawable.win_rectangle);
            textView.setText(mContext.getString(R.string.win));
        } else if (TextUtils.equals(result, "lost")) {
            textView.setBackgroundResource(R.drawable.lose_rectangle);
            textView.setText(mContext.getString(R.string.lose));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LsResult item) {
        holder.setText(R.id.tv_num, item.getExpect() + "");
        String description = item.getDescription();
        // The description must split into at least nine parts, e.g.
        // "3:2-5:1:4:2-7:win:lost:win:lost". Parts 0 to 4 are result codes and parts 5 to 8 are
        // player statuses. Fewer parts throw ArrayIndexOutOfBoundsException.
        String[] str = description.split(":");
        // lotteryResult must hold at least 50 numbers, or subList throws
        // IndexOutOfBoundsException. Entries past 50 are ignored.
        List<Integer> lotteryResult = item.getLotteryResult().subList(0, 50);
        List<Integer> card = lotteryResult.subList(0, 25);
        // Rank i belongs to card i, so card.get(n) is always paired with rank.get(n).
        List<Integer> rank = lotteryResult.subList(25, 50);

        // Group k (0 to 4) uses entries 5k to 5k+4. Group 0 uses views without a suffix and later
        // groups use the suffix _k, e.g. mImgCard3_2 shows entry 12.
        ImageView mImgCard1 = holder.getView(R.id.mImgCard1);
        setCardImage(card.get(0), rank.get(0), mImgCard1);
        ImageView mImgCard2 = holder.getView(R.id.mImgCard2);
        setCardImage(card.get(1), rank.get(1), mImgCard2);
        ImageView mImgCard3 = holder.getView(R.id.mImgCard3);
        setCardImage(card.get(2), rank.get(2), mImgCard3);
        ImageView mImgCard4 = holder.getView(R.id.mImgCard4);
        setCardImage(card.get(3), rank.get(3), mImgCard4);
        ImageView mImgCard5 = holder.getView(R.id.mImgCard5);
        setCardImage(card.get(4), rank.get(4), mImgCard5);

        ImageView mImgCard1_1 = holder.getView(R.id.mImgCard1_1);
        setCardImage(card.get(5), rank.get(5), mImgCard1_1);
        ImageView mImgCard2_1 = holder.getView(R.id.mImgCard2_1);
        setCardImage(card.get(6), rank.get(6), mImgCard2_1);
        ImageView mImgCard3_1 = holder.getView(R.id.mImgCard3_1);
        setCardImage(card.get(7), rank.get(7), mImgCard3_1);
        ImageView mImgCard4_1 = holder.getView(R.id.mImgCard4_1);
        setCardImage(card.get(8), rank.get(8), mImgCard4_1);
        ImageView mImgCard5_1 = holder.getView(R.id.mImgCard5_1);
        setCardImage(card.get(9), rank.get(9), mImgCard5_1);

        ImageView mImgCard1_2 = holder.getView(R.id.mImgCard1_2);
        setCardImage(card.get(10), rank.get(10), mImgCard1_2);
        ImageView mImgCard2_2 = holder.getView(R.id.mImgCard2_2);
        setCardImage(card.get(11), rank.get(11), mImgCard2_2);
        ImageView mImgCard3_2 = holder.getView(R.id.mImgCard3_2);
        setCardImage(card.get(12), rank.get(12), mImgCard3_2);
        ImageView mImgCard4_2 = holder.getView(R.id.mImgCard4_2);
        setCardImage(card.get(13), rank.get(13), mImgCard4_2);
        ImageView mImgCard5_2 = holder.getView(R.id.mImgCard5_2);
        setCardImage(card.get(14), rank.get(14), mImgCard5_2);

        ImageView mImgCard1_3 = holder.getView(R.id.mImgCard1_3);
        setCardImage(card.get(15), rank.get(15), mImgCard1_3);
        ImageView mImgCard2_3 = holder.getView(R.id.mImgCard2_3);
        setCardImage(card.get(16), rank.get(16), mImgCard2_3);
        ImageView mImgCard3_3 = holder.getView(R.id.mImgCard3_3);
        setCardImage(card.get(17), rank.get(17), mImgCard3_3);
        ImageView mImgCard4_3 = holder.getView(R.id.mImgCard4_3);
        setCardImage(card.get(18), rank.get(18), mImgCard4_3);
        ImageView mImgCard5_3 = holder.getView(R.id.mImgCard5_3);
        setCardImage(card.get(19), rank.get(19), mImgCard5_3);

        ImageView mImgCard1_4 = holder.getView(R.id.mImgCard1_4);
        setCardImage(card.get(20), rank.get(20), mImgCard1_4);
        ImageView mImgCard2_4 = holder.getView(R.id.mImgCard2_4);
        setCardImage(card.get(21), rank.get(21), mImgCard2_4);
        ImageView mImgCard3_4 = holder.getView(R.id.mImgCard3_4);
        setCardImage(card.get(22), rank.get(22), mImgCard3_4);
        ImageView mImgCard4_4 = holder.getView(R.id.mImgCard4_4);
        setCardImage(card.get(23), rank.get(23), mImgCard4_4);
        ImageView mImgCard5_4 = holder.getView(R.id.mImgCard5_4);
        setCardImage(card.get(24), rank.get(24), mImgCard5_4);

        // Part 0 goes to iv_result, and parts 1 to 4 go to iv_result1 to iv_result4.
        setResultImage(str[0], holder.getView(R.id.iv_result));
        setResultImage(str[1], holder.getView(R.id.iv_result1));
        setResultImage(str[2], holder.getView(R.id.iv_result2));
        setResultImage(str[3], holder.getView(R.id.iv_result3));
        setResultImage(str[4], holder.getView(R.id.iv_result4));

        // Parts 5 to 8 feed the four player tags in order.
        setPlayerStatus(str[5], holder.getView(R.id.tv_p1_status));
        setPlayerStatus(str[6], holder.getView(R.id.tv_p2_status));
        setPlayerStatus(str[7], holder.getView(R.id.tv_p3_status));
        setPlayerStatus(str[8], holder.getView(R.id.tv_p4_status));
    }

    /**
     * Protected, so only subclasses and classes in this package can create it. It passes 0 as the
     * layout id.
     */
    protected BrnnHistoryAdapter() {
        super(0);
    }
}
