/*
 * Shows string codes as rounded TextView chips inflated from adapter_item_h_decripe, replacing
 * known codes with localized strings and coloring chips according to a type string given once at
 * construction. The ColorPair lists are filled in the constructor. On each bind, convert branches
 * on type to either pick a pair by row position or delegate to LhcColorStyleUtils. The static
 * getDisplayName lookup needs only a Context.
 */
package com.live.fox.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.utils.LhcColorStyleUtils;
import com.live.fox.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import model.ColorPair;

public class DescripeShowHAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Matched with equals on literals, so a null type never throws here; it simply falls through
     * every branch.
     */
    private final String type;

    /**
     * The list fields declared below are initialized before this constructor body runs, so adding
     * to them here is safe from null.
     */
    public DescripeShowHAdapter(List<String> data, String type) {
        super(R.layout.adapter_item_h_decripe, data);

        // Only indices 0 to 2 of these four pairs are reachable, because convert takes the
        // position modulo 3.
        primaryStyles.add(new ColorPair(Color.parseColor("#FF004E"), Color.parseColor("#FFFFFF")));
        primaryStyles.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FF5D29")));
        primaryStyles.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#1DBDEF")));
        primaryStyles.add(new ColorPair(Color.parseColor("#FF5D29"), Color.parseColor("#FFFFFF")));

        alternateStyles.add(new ColorPair(Color.parseColor("#FF004E"), Color.parseColor("#FFFFFF")));
        alternateStyles.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FF004E")));
        alternateStyles.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FF004E")));
        alternateStyles.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#1E53D0")));
        alternateStyles.add(new ColorPair(Color.parseColor("#FF004E"), Color.parseColor("#FFFFFF")));

        this.type = type;
    }

    /**
     * Known codes become string resources looked up through context; anything else, including
     * already readable text, is returned as is. Passing null throws NullPointerException from the
     * String switch.
     */
    public static String getDisplayName(Context context, String str) {
        switch (str) {
            case "caipiao_zhu":
                return context.getString(R.string.zhu);
            case "caipiao_hu":
                return context.getString(R.string.tiger);
            case "caipiao_long":
                return context.getString(R.string.dragons);
            case "caipiao_ji":
                return context.getString(R.string.ji);
            case "caipiao_gou":
                return context.getString(R.string.gou);
            case "caipiao_she":
                return context.getString(R.string.she);
            case "caipiao_ma":
                return context.getString(R.string.ma);
            case "caipiao_yang":
                return context.getString(R.string.yang);
            case "caipiao_hou":
                return context.getString(R.string.hou);
            case "caipiao_niu":
                return context.getString(R.string.niu);
            case "caipiao_shuo":
                return context.getString(R.string.shuo);
            case "caipiao_tu":
                return context.getString(R.string.tu);
            case "caipiao_da":
                return context.getString(R.string.big);
            case "caipiao_xiao":
                return context.getString(R.string.small);
            case "caipiao_dan":
                return context.getString(R.string.single);
            case "caipiao_shuang":
                return context.getString(R.string.doubles);
            case "caipiao_he":
                return context.getString(R.string.togethers);
            case "caipiao_hongbo":
                return context.getString(R.string.redString);
            case "caipiao_lvbo":
                return context.getString(R.string.greenString);
            case "caipiao_lanbo":
                return context.getString(R.string.blueString);
            default:
                return str;
        }
    }

    List<ColorPair> primaryStyles = new ArrayList<>();
    List<ColorPair> alternateStyles = new ArrayList<>();

    /**
     * Runs for each bind of a new or recycled row, so the outline provider is created and set
     * again every time.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView lvPrizeDescripe = helper.getView(R.id.tvPrizeDescripe);
        LogUtils.log("----->PrizeShowAdapter " + item);
        lvPrizeDescripe.setText(getDisplayName(mContext, item));

        // Clipping makes the rounded outline cut the drawn background; the provider alone would
        // affect only shadows.
        lvPrizeDescripe.setClipToOutline(true);
        lvPrizeDescripe.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are taken when the outline is computed, so the 10px radius
                // rectangle always spans the full chip.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10f);
            }

        });

        if ("txssc".equals(type)) {
            // Example: adapter position 3 gives 3 % 3 = 0, the first pair, so the pattern repeats
            // every three rows.
            ColorPair pair = primaryStyles.get(helper.getAdapterPosition() % 3);
            lvPrizeDescripe.setTextColor(pair.getTextColor());
            lvPrizeDescripe.setBackgroundColor(pair.getBackgroundColor());
        } else if ("pk10".equals(type)) {
            ColorPair pair = primaryStyles.get(helper.getAdapterPosition() % 3);
            lvPrizeDescripe.setTextColor(pair.getTextColor());
            lvPrizeDescripe.setBackgroundColor(pair.getBackgroundColor());
        } else if ("jsks".equals(type)) {
            // The pair supplies only the text color. The utility call then receives the layout
            // position, which can differ from the adapter position while updates are pending.
            ColorPair pair = primaryStyles.get(helper.getAdapterPosition() % 3);
            lvPrizeDescripe.setTextColor(pair.getTextColor());
            LhcColorStyleUtils.applyLhcColorByType(helper.getLayoutPosition(), item, lvPrizeDescripe);
        } else if ("yflhc".equals(type)) {
            // Counts other than 5 or 2 apply no colors at all for this type.
            if (getItemCount() == 5) {
                LhcColorStyleUtils.applyLhcColorByTypeAndText(helper.getAdapterPosition(), item, lvPrizeDescripe);
            }
            if (getItemCount() == 2) {
                // Adding 3 makes the two items use the indices the fourth and fifth items of a
                // five-item list would use: 0 maps to 3, 1 maps to 4.
                LhcColorStyleUtils.applyLhcColorByTypeAndText(helper.getAdapterPosition() + 3, item, lvPrizeDescripe);
            }
        } else if ("sd".equals(type)) {
            // Unlike the jsks branch, no text color is set before delegating.
            LhcColorStyleUtils.applyLhcColorMinimal(helper.getLayoutPosition(), item, lvPrizeDescripe);
        }
    }

}
