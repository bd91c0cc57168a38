/*
 * Binds option cells that show odds and a title through a RadioButton driven by each item's check
 * flag, drawing images instead of text when lotteryType is "yflhc". Child clicks on llItem are
 * reported to the adapter's listener while the radio itself ignores taps, so selection changes
 * come from updating check and rebinding. The constructor is protected and passes 0 as the layout
 * id, so instances come from this package or a subclass.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

public class OneMinuteHomeAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {

    /**
     * Package-visible and compared on each bind; while it is null, TextUtils.equals returns false
     * and every cell uses the text path.
     */
    String lotteryType;

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        // Odds are printed with String.valueOf, without rounding or grouping.
        helper.setText(R.id.tvGameRatio, String.valueOf(item.getOdds()));
        ImageView imgIcon = helper.getView(R.id.mImgIcon);
        RadioButton tvGameFont = helper.getView(R.id.tvGameFont);
        // Non-clickable so the radio only reflects item.check and taps go to llItem instead.
        tvGameFont.setClickable(false);
        // Must run before the color check below, which reads isChecked() rather than item.check.
        tvGameFont.setChecked(item.check);
        if (TextUtils.equals("yflhc", lotteryType)) {
            bindZodiacItem(imgIcon, tvGameFont, item);
        } else {
            imgIcon.setVisibility(View.GONE);
            tvGameFont.setText(item.getTitle());
            // Reads the radio state set just above from item.check, so the color still follows the
            // data.
            if (tvGameFont.isChecked()){
                tvGameFont.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                tvGameFont.setTextColor(Color.parseColor("#000000"));
            }
        }
        helper.addOnClickListener(R.id.llItem);
    }

    /**
     * A null getChineseTitle throws NullPointerException in this String switch. Each of the twelve
     * named cases shows its icon and empties the text, using the _un drawable when checked and the
     * _sel drawable otherwise.
     */
    public void bindZodiacItem(ImageView imgIcon, RadioButton tvGameFont, MinuteTabItem mIN) {
        switch (mIN.getChineseTitle()) {
            case "鼠":
                imgIcon.setVisibility(View.VISIBLE);
                // Empty text leaves only the icon visible; the text color is not touched here.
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
            // Titles outside the twelve cases fall back to the text styling: icon hidden, title
            // shown, white when checked and black when not.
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
     * Protected, so only same-package code or subclasses can create one; 0 is passed on as the
     * layout resource id.
     */
    protected OneMinuteHomeAdapter() {
        super(0);
    }
}
