/*
 * Chat panel listener that hands every action to LiveRoomFragment.onChatPanelAction with the
 * captured fragment.
 */
package com.live.fox.common;

import com.live.fox.ui.view.ChatPanelView;

public final class ChatPanelCallback implements ChatPanelView.ChatPanelListener {
    public final LiveRoomFragment owner;

    public ChatPanelCallback(LiveRoomFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        LiveRoomFragment.onChatPanelAction(this.owner);
    }
}
