/*
 * Shows each chat entry's content in tv_message with link movement enabled, so clickable spans
 * respond, and reports taps on the text as child clicks. Its protected constructor passes layout
 * id 0.
 */
package com.live.fox.ui.adapter;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.ChatEntity;

public class LevelChatAdapter extends BaseQuickAdapter<ChatEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatEntity chatEntity) {
        TextView textView = baseViewHolder.getView(R.id.tv_message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(chatEntity.getContent());
        baseViewHolder.addOnClickListener(R.id.tv_message);
    }

    protected LevelChatAdapter() {
        super(0);
    }
}
