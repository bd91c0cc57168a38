/*
 * Renders drawn lottery results in the same way as the vertical prize adapter, but inflates the
 * horizontal row layout adapter_item_h_prizer. Each string item becomes a styled TextView whose
 * text, background, colour pair or clipped outline depends on the game type fixed at construction.
 * convert first applies optional 20dp square sizing, then picks one styling branch. The colour
 * table and the two flags are the only state shared across rows.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.LhcColorStyleUtils;
import com.live.fox.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import model.ColorPair;

public class PrizeShowHAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // pk10 ball colours, indexed by ball number - 1
    List<ColorPair> colors;
    /**
     * Chooses the styling branch in convert; null or an unknown game type ends in the plain
     * numbered background.
     */
    private final String gameType;
    /**
     * When set, convert resizes each row to a 20dp square ahead of the game-specific styling.
     */
    private boolean ballSized;

    /**
     * Builds the ten pk10 colour pairs, which all share their first colour and differ in the
     * second, and passes the list to the base adapter as its data.
     */
    public PrizeShowHAdapter(List<String> lis, String gameType, boolean ballSized) {
        super(R.layout.adapter_item_h_prizer, lis);
        colors = new ArrayList<>();
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FAE424")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#4992FF")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#686868")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FEAC31")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#69F4FD")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#3549FF")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#9D51FF")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#DA2525")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#810934")));
        colors.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#349810")));
        this.gameType = gameType;
        this.ballSized = ballSized;
    }

    /**
     * Called for each row on bind and rebind; only the properties named in the chosen branch are
     * written.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvPrize = helper.getView(R.id.tvPrize);
        // The log text carries the other adapter's name, so log lines from both adapters look
        // identical.
        LogUtils.print("----->PrizeShowAdapter "+item);
        if (ballSized) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 20.f), DensityUtils.dp2px(mContext, 20.f));
            // The first row gets no start margin and each later row gets 3dp, giving gaps only
            // between balls; at density 3 that is a 60px ball with 9px before it.
            if (helper.getLayoutPosition() > 0) {
                layoutParams.setMarginStart(DensityUtils.dp2px(mContext, 3.f));
            }
            tvPrize.setLayoutParams(layoutParams);
        }
        if ("txssc".equals(gameType)) {
            tvPrize.setText(item);
            tvPrize.setBackgroundResource(R.drawable.shape_lhc_blue_ball);
        } else if ("pk10".equals(gameType)) {
            // The ball number minus one, wrapped by ten, indexes the table: "1" gives entry 0,
            // "10" gives entry 9, "11" gives entry 0 again. A non-numeric item makes parseInt
            // throw.
            ColorPair color = colors.get((Integer.parseInt(item) - 1) % 10);
            tvPrize.setText(item);
            tvPrize.setTextColor(color.getTextColor());
            tvPrize.setBackgroundColor(color.getBackgroundColor());
            // With clipping on, the outline below rounds the coloured square with a 10px corner
            // radius sized from the view's current bounds.
            tvPrize.setClipToOutline(true);
            tvPrize.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0,0, view.getWidth(), view.getHeight(), 10);
                }
            });
        } else if ("yflhc".equals(gameType)) {
            tvPrize.setText(item);
            // The clip is a 24dp circle fixed at the top-left corner, independent of the view's
            // measured size.
            tvPrize.setClipToOutline(true);
            tvPrize.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0,0, DensityUtils.dp2px(mContext, 24f), DensityUtils.dp2px(mContext, 24f));
                }
            });
            // "+" clears the background. Anything else is parsed as an integer for
            // LhcColorStyleUtils to colour the ball, and its text turns white.
            if ("+".equals(tvPrize.getText())) {
                tvPrize.setBackground(null);
            } else {
                tvPrize.setTextColor(Color.WHITE);
                LhcColorStyleUtils.applyBallBackground(Integer.parseInt(tvPrize.getText().toString()), tvPrize);
            }
        } else if ("jsks".equals(gameType)) {
            // "1" to "6" map to the six dot drawables with no text; other values leave the view as
            // this branch found it.
            if("1".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.dot01);
            } else if("2".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.dot02);
            } else if("3".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.dot03);
            } else if("4".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.dot04);
            } else if("5".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.dot05);
            } else if("6".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.dot06);
            }
        }  else if ("yuxx".equals(gameType)) {
            // The 20dp square and 3dp gap are applied here regardless of ballSized.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 20.f), DensityUtils.dp2px(mContext, 20.f));
            if (helper.getLayoutPosition() > 0) {
                layoutParams.setMarginStart(DensityUtils.dp2px(mContext, 3.f));
            }
            tvPrize.setLayoutParams(layoutParams);
            // Each of "1" to "6" maps to a distinct icon, tested out of numeric order; unmatched
            // values set no background.
            if("1".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.icon_yxx_fish);
            } else if("5".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.icon_yxx_hulu);
            } else if("3".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.icon_yxx_xie);
            } else if("2".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.icon_yxx_xia);
            } else if("4".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.icon_yxx_coin);
            } else if("6".equals(item)){
                tvPrize.setBackgroundResource(R.drawable.icon_yxx_ji);
            }
        } else if ("sd".equals(gameType)) {
            // "1" gives the red drawable; any other value, null included, gives the white one.
            tvPrize.setBackgroundResource("1".equals(item) ? R.drawable.sd_red : R.drawable.sd_white);
        } else {
            // Fallback for all unmatched game types: the raw text on the generic numbered
            // background.
            tvPrize.setText(item);
            tvPrize.setBackgroundResource(R.drawable.prizer_num_bg);
        }
    }

}
