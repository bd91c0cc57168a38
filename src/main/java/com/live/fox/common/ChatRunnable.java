/*
 * Runnable that, when run, hands its stored chat entity and owning fragment to
 * LiveRoomFragment.openChatEntity.
 */
package com.live.fox.common;

import com.live.fox.data.entity.ChatEntity;

public final class ChatRunnable implements Runnable {

    public final ChatEntity chat;
    public final LiveRoomFragment owner;

    public ChatRunnable(ChatEntity chat, LiveRoomFragment owner) {
        this.chat = chat;
        this.owner = owner;
    }

    @Override
    public final void run() {
        LiveRoomFragment.openChatEntity(chat, owner);
    }
}
