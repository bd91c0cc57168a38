/*
 * Lists gifts in a four-column grid, tracks the selected one by index, and sends it with a count
 * of one to a listener. The list comes from GiftManager's cache when that is non-empty, and
 * otherwise from ConfigApi, whose filtered result then fills the cache. Item taps reach
 * onGiftItemClick, which stores the position in selected and redraws the grid so that convert can
 * mark the chosen row.
 */
package com.live.fox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import api.client.ConfigApi;
import storage.GiftManager;

/**
 * The live room's gift panel: the server's gifts in a grid (children of the layout that holds it:
 * rv_gift, tv_balance, tv_send_gift). A tap selects a gift; send hands it to the listener.
 */
public class GiftPanelView extends LinearLayout {
    public interface GiftSendListener {
        void onSend(Gift gift, int count);
    }

    private final GiftAdapter adapter = new GiftAdapter();
    private TextView balanceText;
    private GiftSendListener listener;
    /**
     * Adapter position of the chosen gift; -1 means none is chosen, and send then only shows a
     * hint.
     */
    private int selected = -1;

    public GiftPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView grid = findViewById(R.id.rv_gift);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.setAdapter(adapter);
        adapter.setOnItemClickListener(new GiftPanelItemClickListener(this));
        balanceText = findViewById(R.id.tv_balance);
        findViewById(R.id.tv_send_gift).setOnClickListener(v -> {
            if (selected < 0) {
                ToastUtils.showToast(getContext().getString(R.string.room_choose_gift));
            } else if (listener != null) {
                // getItem reads the adapter's current list at selected, so the index must still
                // match the list on screen.
                listener.onSend(adapter.getItem(selected), 1);
            }
        });
    }

    public void setListener(GiftSendListener listener) {
        this.listener = listener;
    }

    /** Shows the panel; the gift list is asked for once and kept in GiftManager. */
    public void open(double balance) {
        setVisibility(View.VISIBLE);
        showBalance(balance);
        List<Gift> gifts = GiftManager.getInstance().getGiftList();
        if (!gifts.isEmpty()) {
            // The adapter gets a copy, so later changes to the adapter's list leave the cached
            // list as it was.
            adapter.setNewData(new ArrayList<>(gifts));
            return;
        }
        // An empty cache triggers a request on every open, until a non-empty list has been stored.
        ConfigApi.getInstance().getGiftList("GiftPanelView", new HttpCallback<List<Gift>>() {
            @Override
            public void onResult(int code, String msg, List<Gift> data) {
                // On a failure code or missing data, the server message is shown and the grid
                // keeps what it had.
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                data.removeIf(gift -> gift.getType() == 1); // shop items are not sent as gifts
                // The filtered list is the one cached, so later opens also leave out the removed
                // type.
                GiftManager.getInstance().setGiftList(data);
                adapter.setNewData(new ArrayList<>(data));
            }
        });
    }

    public void showBalance(double balance) {
        balanceText.setText(NumberFormats.formatMoney(balance));
    }

    public static void onGiftItemClick(GiftPanelView panelView, BaseQuickAdapter adapter, View view, int position) {
        panelView.selected = position;
        // Every row is rebound, which clears the old selection mark and sets the new one in
        // convert.
        adapter.notifyDataSetChanged();
    }

    private class GiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
        GiftAdapter() {
            super(R.layout.item_room_gift, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Gift gift) {
            helper.setText(R.id.tv_gift_name, gift.getGname());
            helper.setText(R.id.tv_gift_price, NumberFormats.formatMoney(gift.getGoldCoin()));
            ImageLoader.loadDefault(mContext, gift.getCover(), (ImageView) helper.getView(R.id.iv_gift));
            // The row's selected state drives its look, by comparing the holder's current position
            // with selected.
            helper.itemView.setSelected(helper.getAdapterPosition() == selected);
        }
    }
}
