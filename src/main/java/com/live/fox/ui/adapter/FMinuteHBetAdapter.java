/*
 * Draws one grid cell per MinuteTabItem for a six-symbol bet board. Each cell shows the item's
 * odds and one of six symbol icons, chosen by the cell's adapter position. The mode field switches
 * the cell between one centred icon (mode 0) and three matching icons (mode 1), and setMode
 * redraws every row. Selection comes from the item's check flag, which the owning adapter's click
 * handler toggles before it refreshes the row. Taps arrive through the llItem child click.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

public class FMinuteHBetAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
    /**
     * Layout mode: 0 shows one icon and 1 shows three. Any other value skips both branches, so
     * visibility, icons and selection styling stay as the recycled view last had them.
     */
    private int mode = 0;

    public FMinuteHBetAdapter(List<MinuteTabItem> data) {
        super(R.layout.adapter_f_h_bet_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        LinearLayout tvGameFont = helper.getView(R.id.tvGameFont);
        RelativeLayout rv_1 = helper.getView(R.id.rv_1);
        RelativeLayout rv_2 = helper.getView(R.id.rv_2);
        RelativeLayout rv_3 = helper.getView(R.id.rv_3);
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        // Odds are shown as plain String.valueOf text, so a value such as 1.95 appears exactly as
        // stored, with no formatting.
        helper.setText(R.id.tvGameRatio, String.valueOf(item.getOdds()));
        TextView tvGameRatio = helper.getView(R.id.tvGameRatio);
        if (mode == 0) {
            // Mode 0 hides the two outer containers so only rv_2 and its icon show. Mode 1 turns
            // them back on, which matters because views are recycled between modes.
            rv_1.setVisibility(View.GONE);
            rv_3.setVisibility(View.GONE);

            // The icon depends on position, not on the item. Positions 0 to 5 map to six fixed
            // symbols, and any later position leaves iv2 with its previous image.
            switch (helper.getAdapterPosition()) {
                case 0:
                    iv2.setImageResource(R.drawable.icon_yxx_fish);
                    break;
                case 1:
                    iv2.setImageResource(R.drawable.icon_yxx_xia);
                    break;
                case 2:
                    iv2.setImageResource(R.drawable.icon_yxx_xie);
                    break;
                case 3:
                    iv2.setImageResource(R.drawable.icon_yxx_coin);
                    break;
                case 4:
                    iv2.setImageResource(R.drawable.icon_yxx_hulu);
                    break;
                case 5:
                    iv2.setImageResource(R.drawable.icon_yxx_ji);
                    break;
            }
            // A checked cell gets the selected state, the selected background and the darker odds
            // colour, and an unchecked cell gets the reverse. Both branches set all three so a
            // recycled view never keeps stale styling.
            if(item.check){
                rv_2.setSelected(true);
                helper.setBackgroundRes(R.id.llItem,R.drawable.ic_bet_item_sel);
                tvGameRatio.setTextColor(Color.parseColor("#1E7D5B"));
            }else {
                rv_2.setSelected(false);
                helper.setBackgroundRes(R.id.llItem,R.drawable.ic_bet_item_unsel);
                tvGameRatio.setTextColor(Color.parseColor("#EAC295"));
            }
        } else if (1 == mode) {

            rv_1.setVisibility(View.VISIBLE);
            rv_3.setVisibility(View.VISIBLE);

            // In triple mode all three containers share the item's selected state, so the set
            // highlights as one unit.
            if(item.check){
                rv_1.setSelected(true);
                rv_2.setSelected(true);
                rv_3.setSelected(true);
                helper.setBackgroundRes(R.id.llItem,R.drawable.ic_bet_item_sel);
                tvGameRatio.setTextColor(Color.parseColor("#1E7D5B"));
            }else {
                rv_1.setSelected(false);
                rv_2.setSelected(false);
                rv_3.setSelected(false);
                helper.setBackgroundRes(R.id.llItem,R.drawable.ic_bet_item_unsel);
                tvGameRatio.setTextColor(Color.parseColor("#EAC295"));
            }

            // All three images get the same symbol, so position 2 shows three copies of the xie
            // icon.
            switch (helper.getAdapterPosition()) {
                case 0:
                    iv1.setImageResource(R.drawable.icon_yxx_fish);
                    iv2.setImageResource(R.drawable.icon_yxx_fish);
                    iv3.setImageResource(R.drawable.icon_yxx_fish);
                    break;
                case 1:
                    iv1.setImageResource(R.drawable.icon_yxx_xia);
                    iv2.setImageResource(R.drawable.icon_yxx_xia);
                    iv3.setImageResource(R.drawable.icon_yxx_xia);
                    break;
                case 2:
                    iv1.setImageResource(R.drawable.icon_yxx_xie);
                    iv2.setImageResource(R.drawable.icon_yxx_xie);
                    iv3.setImageResource(R.drawable.icon_yxx_xie);
                    break;
                case 3:
                    iv1.setImageResource(R.drawable.icon_yxx_coin);
                    iv2.setImageResource(R.drawable.icon_yxx_coin);
                    iv3.setImageResource(R.drawable.icon_yxx_coin);
                    break;
                case 4:
                    iv1.setImageResource(R.drawable.icon_yxx_hulu);
                    iv2.setImageResource(R.drawable.icon_yxx_hulu);
                    iv3.setImageResource(R.drawable.icon_yxx_hulu);
                    break;
                case 5:
                    iv1.setImageResource(R.drawable.icon_yxx_ji);
                    iv2.setImageResource(R.drawable.icon_yxx_ji);
                    iv3.setImageResource(R.drawable.icon_yxx_ji);
                    break;
            }
        }
        // Registers llItem as a clickable child, so taps reach the owning adapter's
        // OnItemChildClickListener with this row's position.
        helper.addOnClickListener(R.id.llItem);
    }

    /**
     * Stores the mode and rebinds every row. GameBettingAdapter passes the parent row position
     * here, so parent row 0 gives single icons and row 1 gives triples.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
