/*
 * Binds MinuteTabItem cells showing odds plus one or three copies of a position-chosen icon, each
 * icon inside its own RelativeLayout container. Selection is shown by setting the selected state
 * of the containers from item.check, which lets state-list drawables on them react. displayMode is
 * only read in convert, and taps on llItem are routed to the adapter's child-click listener.
 */
package com.live.fox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

public class FMinuteHAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {

    /**
     * Defaults to 0, which selects the single-icon branch; nothing in this class assigns it.
     */
    private int displayMode;

    /**
     * Protected, so instances come from subclasses or this package; 0 is passed to
     * BaseQuickAdapter as the layout resource id.
     */
    protected FMinuteHAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        LinearLayout rlGameContent = helper.getView(R.id.tvGameFont);
        RelativeLayout rv1 = helper.getView(R.id.rv_1);
        RelativeLayout rv2 = helper.getView(R.id.rv_2);
        RelativeLayout rv3 = helper.getView(R.id.rv_3);
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        helper.setText(R.id.tvGameRatio, String.valueOf(item.getOdds()));
        if (displayMode == 0) {
            // The side containers are hidden as whole units, so their icons and selection state
            // disappear with them.
            rv1.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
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

            // Only the middle container reflects check in this mode; the hidden side containers
            // keep their last selected state.
            if (item.check) {
                rv2.setSelected(true);
            } else {
                rv2.setSelected(false);
            }
        } else if (1 == displayMode) {
            // Both branches set visibility because a recycled row may have been last bound in
            // either mode.
            rv1.setVisibility(View.VISIBLE);
            rv3.setVisibility(View.VISIBLE);
            // All three containers share one selected state, so the row highlights as a unit.
            if (item.check) {
                rv1.setSelected(true);
                rv2.setSelected(true);
                rv3.setSelected(true);
            } else {
                rv1.setSelected(false);
                rv2.setSelected(false);
                rv3.setSelected(false);
            }
            // Icon choice depends only on the row position; positions above 5 keep the images the
            // recycled view already had.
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

        // Added on every bind so taps on llItem reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.llItem);
    }

}
