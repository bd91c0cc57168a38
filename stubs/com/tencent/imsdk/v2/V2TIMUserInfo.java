// Stand-in for Tencent IM's user (com.tencent.imsdk.v2.V2TIMUserInfo).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private final String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
