/*
 * Binds live-room chat lines. Each message gets a black text shadow sized from screen density, a
 * background chosen by protocol, and link movement so spans in the content can be clicked.
 */
package com.live.fox.ui.adapter;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.ChatEntity;
import com.live.fox.utils.ImageLoader;

import java.util.List;

public class LiveRoomChatAdapter extends BaseQuickAdapter<ChatEntity, BaseViewHolder> {

    public LiveRoomChatAdapter(List<ChatEntity> data) {
        super(R.layout.item_live_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatEntity chatEntity) {
        TextView textView = baseViewHolder.getView(R.id.tv_message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The shadow radius is one dp in pixels, with offsets a third of it. At density 3.0 that
        // gives a 3px radius and 1px offsets.
        float d = mContext.getResources().getDisplayMetrics().density;
        float dd = d * 1;
        textView.setShadowLayer(dd, dd / 3.0f, dd / 3.0f, mContext.getResources().getColor(R.color.black));
        // Background and text are set only when the entry and its JSON object are both present.
        // Protocols 26 and 56 get bg_cp_bets_aiai, and all others get the rounded dark shape.
        if (chatEntity != null && chatEntity.getJsonObject() != null) {
            int protocol = chatEntity.getProtocol();
            if (protocol == 26 || protocol == 56) {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.bg_cp_bets_aiai);
            } else {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_black_25_radius_10_aiai);
            }
            textView.setText(chatEntity.getContent());
        }
        ImageLoader.setupTextView(textView);
        baseViewHolder.addOnClickListener(R.id.tv_message);
    }
}
