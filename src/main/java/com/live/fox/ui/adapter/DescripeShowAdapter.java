/*
 * Binds string codes into rounded TextView chips, turning known codes into localized text and
 * coloring each chip by the type string fixed at construction. The constructor fills the ColorPair
 * lists. On every bind, convert reads type and either takes a pair from primaryStyles by row
 * position or passes the position, item and TextView to LhcColorStyleUtils. getDisplayName is
 * static, so the code-to-text lookup works without an adapter instance.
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

public class DescripeShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Compared with equals against string literals in convert, so null or an unmatched value skips
     * every color branch and the chip gets only text and outline.
     */
    private final String type;

    /**
     * Field initializers run before this body even though the list fields are declared further
     * down, so both lists already exist when these adds run.
     */
    public DescripeShowAdapter(List<String> data, String type) {
        super(R.layout.adapter_item_decripe, data);

        // Four pairs are added, but convert indexes with position % 3, which reaches only the
        // first three.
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
     * Resolves each known code to a string resource through the given Context and returns any
     * other input unchanged. A null str throws NullPointerException, since switching on a String
     * dereferences it.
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
     * Called on every bind, recycled views included, so text and outline are set here each time
     * rather than once per view.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView lvPrizeDescripe = helper.getView(R.id.tvPrizeDescripe);
        LogUtils.log("----->PrizeShowAdapter " + item);
        lvPrizeDescripe.setText(getDisplayName(mContext, item));

        // Without clipping, the outline below would shape only shadows and the background color
        // would still fill square corners.
        lvPrizeDescripe.setClipToOutline(true);
        lvPrizeDescripe.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's width and height when the outline is built, giving a rounded
                // rectangle with a 10px corner radius over the whole chip.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10f);
            }

        });

        if ("txssc".equals(type)) {
            // Colors cycle through the first three pairs: position 4 gives 4 % 3 = 1, the second
            // pair, and position 5 gives 5 % 3 = 2, the third.
            ColorPair pair = primaryStyles.get(helper.getAdapterPosition() % 3);
            lvPrizeDescripe.setTextColor(pair.getTextColor());
            lvPrizeDescripe.setBackgroundColor(pair.getBackgroundColor());
        } else if ("pk10".equals(type)) {
            ColorPair pair = primaryStyles.get(helper.getAdapterPosition() % 3);
            lvPrizeDescripe.setTextColor(pair.getTextColor());
            lvPrizeDescripe.setBackgroundColor(pair.getBackgroundColor());
        } else if ("jsks".equals(type)) {
            // Only the text color comes from the pair here. LhcColorStyleUtils receives the layout
            // position rather than the adapter position used to pick the pair.
            ColorPair pair = primaryStyles.get(helper.getAdapterPosition() % 3);
            lvPrizeDescripe.setTextColor(pair.getTextColor());
            LhcColorStyleUtils.applyLhcColorByType(helper.getLayoutPosition(), item, lvPrizeDescripe);
        } else if ("yflhc".equals(type)) {
            // Styling runs only when the list holds exactly 5 or 2 items; any other count leaves
            // the chip colors as they were.
            if (getItemCount() == 5) {
                LhcColorStyleUtils.applyLhcColorByTypeAndText(helper.getAdapterPosition(), item, lvPrizeDescripe);
            }
            if (getItemCount() == 2) {
                // The +3 offset lines up a two-item list with the last two slots of a five-item
                // list: positions 0 and 1 are passed as 3 and 4.
                LhcColorStyleUtils.applyLhcColorByTypeAndText(helper.getAdapterPosition() + 3, item, lvPrizeDescripe);
            }
        } else if ("sd".equals(type)) {
            // No ColorPair text color is set first for this type; LhcColorStyleUtils alone styles
            // the chip from the layout position and item.
            LhcColorStyleUtils.applyLhcColorMinimal(helper.getLayoutPosition(), item, lvPrizeDescripe);
        }
    }

}
