/*
 * Renders a grid of MinuteTabItem cells, each showing the item's odds beside one or three copies
 * of an icon chosen purely by row position, and highlights items whose check flag is set.
 * displayMode picks between the single-icon and three-icon layouts; setDisplayMode stores it and
 * rebinds every row. Taps on the llItem view reach the adapter's child-click listener.
 * GridSpacingDecoration supplies cell margins when the RecyclerView uses a GridLayoutManager.
 */
package com.live.fox.ui.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

public class FMinuteAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {

    /**
     * 0 shows one icon and 1 shows three identical icons; any other value changes neither
     * visibility nor images.
     */
    private int displayMode = 0;

    public FMinuteAdapter(List<MinuteTabItem> data) {
        super(R.layout.adapter_f_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        LinearLayout rlGameContent = helper.getView(R.id.tvGameFont);
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        helper.setText(R.id.tvGameRatio, String.valueOf(item.getOdds()));
        if (displayMode == 0) {
            iv1.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            // The icon depends only on the position, not on the item; positions above 5 match no
            // case and keep whatever image the recycled view last held.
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
        } else if (1 == displayMode) {
            // Visibility is restored here because mode 0 sets these views GONE and the same views
            // are recycled across mode changes.
            iv1.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);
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
        // Both branches set a background, so a recycled cell never keeps the previous item's
        // highlight.
        if (item.check) {
            rlGameContent.setBackgroundResource(R.drawable.shape_fish_shrimp);
        } else {
            rlGameContent.setBackgroundResource(R.color.transparent);
        }
        // Registers llItem so that taps are delivered to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.llItem);
    }

    /**
     * notifyDataSetChanged is needed because displayMode is read only inside convert; without it,
     * rows on screen would keep the old layout until rebound.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Gives every cell spanOffset on the left and right, nothing on top and spanOffset / spanCount
     * below.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spanOffset;

        public GridSpacingDecoration(int spanOffset) {
            this.spanOffset = spanOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // With any other layout manager, outRect is left as received, so this decoration adds
            // no spacing.
            if (parent.getLayoutManager() != null
                    && parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                // Integer division: spanOffset 10 with 3 spans gives a bottom offset of 3, and any
                // spanOffset smaller than the span count gives 0.
                outRect.set(spanOffset, 0, spanOffset, spanOffset / spanCount);
            }
        }
    }

}
