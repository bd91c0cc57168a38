// Stand-in for Tencent IM's message (com.tencent.imsdk.v2.V2TIMMessage): its id.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;

    V2TIMMessage(String msgID) {
        this.msgID = msgID;
    }

    public String getMsgID() {
        return msgID;
    }
}
