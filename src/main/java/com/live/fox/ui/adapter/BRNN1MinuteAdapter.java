/*
 * Renders bet-area tabs. Positions 0 to 3 each get their own selector background and text tag, and
 * taps on tvGameFont are registered as child clicks. When valueMap has been set, each tab also
 * shows two amounts. The first is the map entry for the tab's label, raised to the values entry
 * when that is larger. The second is the values entry.
 */
package com.live.fox.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.HashMap;

public class BRNN1MinuteAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {

    ArrayList<Double> values;

    HashMap<String, Double> valueMap;

    View itemView;

    protected BRNN1MinuteAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        // Holds the view of the most recently bound row. It is overwritten on every bind.
        itemView = helper.itemView;
        int position = helper.getPosition();
        RadioButton tv = helper.getView(R.id.tvGameFont);
        // Positions past 3 get no background or tag here, so a recycled view keeps what it had.
        if (position == 0) {
            tv.setBackgroundResource(R.drawable.lottory_brnn1_items1_selector);
            tv.setTag("天");
        } else if (helper.getPosition() == 1) {
            tv.setBackgroundResource(R.drawable.lottory_brnn1_items2_selector);
            tv.setTag("地");
        } else if (helper.getPosition() == 2) {
            tv.setBackgroundResource(R.drawable.lottory_brnn1_items3_selector);
            tv.setTag("玄");
        } else if (helper.getPosition() == 3) {
            tv.setBackgroundResource(R.drawable.lottory_brnn1_items4_selector);
            tv.setTag("黃");
        }
        // Amounts are drawn only once valueMap is set. values is optional, and when it is null the
        // second amount stays 0.0.
        if (valueMap != null) {
            Double value = 0.0D;
            if (values != null) {
                value = values.get(position);
            }
            if (getLabel(position) != null) {
                Double v2 = valueMap.get(getLabel(position));
                // Only integer parts are compared. Example: map 50.0 and values 80.5 give 50 < 80,
                // so the text is "80.5 / 80.5". Map 80.9 and values 80.2 have equal parts, so it
                // stays "80.9 / 80.2".
                if (v2.intValue() < value.intValue()) {
                    v2 = value;
                }
                ((TextView) helper.itemView.findViewById(R.id.tv_coin)).setText(v2+" / "+value);
            }
        }
        helper.addOnClickListener(R.id.tvGameFont);
    }

    /**
     * Returns a fixed label for positions 0 to 3 and an empty string for any other position. It is
     * used as the valueMap key.
     */
    public String getLabel(int position) {
        String label = "";
        switch (position) {
            case 0:
                label = "天";
                break;
            case 1:
                label = "地";
                break;
            case 2:
                label = "玄";
                break;
            case 3:
                label = "黄";
                break;
            default:
                break;
        }
        return label;
    }

}
