/*
 * Binds a grid of options that each show odds and a title, with a RadioButton whose checked state
 * mirrors the item's check flag. When the lottery type given to the constructor is "yflhc",
 * bindZodiacItem swaps the title for an image for twelve fixed Chinese titles; other types always
 * show the text. Taps are reported through the llItem child click, so the caller toggles check on
 * the data and refreshes the list to change what is drawn. The nested SpacingItemDecoration spaces
 * items only when the list uses a GridLayoutManager.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

public class OneMinuteAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {

    /**
     * Fixed at construction; decides on every bind which drawing path a cell takes.
     */
    String lotteryType;

    public OneMinuteAdapter(String lotteryType) {
        super(R.layout.adapter_minute_item);
        this.lotteryType = lotteryType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        // Odds are printed with String.valueOf, so no rounding or grouping is applied.
        helper.setText(R.id.tvGameRatio, String.valueOf(item.getOdds()));
        ImageView imgIcon = helper.getView(R.id.mImgIcon);
        RadioButton tvGameFont = helper.getView(R.id.tvGameFont);
        // Made non-clickable so a tap cannot flip the radio on its own; its state comes only from
        // item.check on each bind.
        tvGameFont.setClickable(false);
        tvGameFont.setChecked(item.check);
        // TextUtils.equals is null-safe, so a null lotteryType takes the text path.
        if (TextUtils.equals("yflhc", lotteryType)) {
            bindZodiacItem(imgIcon, tvGameFont, item);
        } else {
            // Rows are reused, so the icon is hidden on every bind rather than relying on the
            // layout default.
            imgIcon.setVisibility(View.GONE);
            tvGameFont.setText(item.getTitle());
            // White when checked and black otherwise; both branches set a color so a reused row
            // never keeps the previous one.
            if (item.check){
                tvGameFont.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                tvGameFont.setTextColor(Color.parseColor("#000000"));
            }
        }
        helper.addOnClickListener(R.id.llItem);
    }

    /**
     * Switching on a String throws NullPointerException when getChineseTitle returns null, so
     * items bound here need a title. Each of the twelve named cases shows its icon and clears the
     * text, picking the _un drawable when checked and the _sel drawable otherwise.
     */
    public void bindZodiacItem(ImageView imgIcon, RadioButton tvGameFont, MinuteTabItem mIN) {
        switch (mIN.getChineseTitle()) {
            case "鼠":
                imgIcon.setVisibility(View.VISIBLE);
                // Text is cleared so only the icon shows; the text color is left as is because
                // there is nothing to draw.
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_shu_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_shu_sel);
                }
                break;
            case "牛":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_niu_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_niu_sel);
                }
                break;
            case "虎":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_hu_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_hu_sel);
                }
                break;
            case "兔":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_tu_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_tu_sel);
                }
                break;
            case "龙":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_long_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_long_sel);
                }
                break;
            case "蛇":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_she_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_she_sel);
                }
                break;
            case "马":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_ma_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_ma_sel);
                }
                break;
            case "羊":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_yang_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_yang_sel);
                }
                break;
            case "猴":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_hou_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_hou_sel);
                }
                break;
            case "鸡":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_ji_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_ji_sel);
                }
                break;
            case "狗":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_gou_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_gou_sel);
                }
                break;
            case "猪":
                imgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                if (mIN.check) {
                    imgIcon.setImageResource(R.drawable.ic_zhu_un);
                } else {
                    imgIcon.setImageResource(R.drawable.ic_zhu_sel);
                }
                break;
            // Any other title gets the same treatment as the non-yflhc path: icon hidden, title
            // shown, color chosen by check.
            default:
                imgIcon.setVisibility(View.GONE);
                tvGameFont.setText(mIN.getTitle());
                if (mIN.check) {
                    tvGameFont.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvGameFont.setTextColor(Color.parseColor("#000000"));
                }
                break;
        }
    }

    /**
     * Gives every item the same left and right inset and a bottom inset derived from the span
     * count.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;
        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With no layout manager, or one that is not a grid, the offsets are left untouched
            // and no spacing is added.
            if (parent.getLayoutManager() == null) {
                return;
            }
            if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
                return;
            }
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount(); // 获取RecyclerView的列数

            // 设置水平间距
            outRect.left = spacing;
            // Each side gets the full spacing, so two neighbors in a row sit 2 * spacing apart
            // while the outer edges get spacing each.
            outRect.right = spacing;

            // 设置垂直间距
            outRect.top = 0;
            // Integer division: spacing 10 with 3 columns gives a bottom of 3, and any spacing
            // smaller than spanCount gives 0.
            outRect.bottom = spacing / spanCount;
        }
    }
}
