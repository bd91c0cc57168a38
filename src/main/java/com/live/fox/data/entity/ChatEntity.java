/*
 * Holds one chat line as an immutable record: the message's protocol, its raw JSON and the text
 * already built for the list. The content is a CharSequence, so styled spans survive to display.
 */
package com.live.fox.data.entity;

import org.json.JSONObject;

/**
 * One line of a live room's chat: the IM message's JSON, its protocol (the message type) and the
 * text the chat list shows for it.
 */
public class ChatEntity {
    private final int protocol;
    private final JSONObject jsonObject;
    private final CharSequence content;

    /**
     * Stores the JSONObject reference as passed, so later changes to that object show through
     * getJsonObject.
     */
    public ChatEntity(int protocol, JSONObject jsonObject, CharSequence content) {
        this.protocol = protocol;
        this.jsonObject = jsonObject;
        this.content = content;
    }

    public int getProtocol() {
        return protocol;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public CharSequence getContent() {
        return content;
    }
}
