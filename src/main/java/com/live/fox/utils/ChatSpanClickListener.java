/*
 * Stores the arguments for a ChatSpanUtils.ChatSpanSender.send call and makes that call when
 * next() runs, which the shown manager does only when it skips the bind dialog.
 */
package com.live.fox.utils;

import java.util.List;

public final class ChatSpanClickListener implements WeixinBindDialogManager.WeixinBindCallback {
    public final List spans;
    public final String text;
    public final String tag;
    public final int index;

    public ChatSpanClickListener(List spans, String text, String tag, int index) {
        this.spans = spans;
        this.text = text;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public final void next() {
        ChatSpanUtils.ChatSpanSender.send(this.spans, this.text, this.tag, this.index);
    }
}
