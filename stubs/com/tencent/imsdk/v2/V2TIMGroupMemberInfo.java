// Stand-in for Tencent IM's group member (com.tencent.imsdk.v2.V2TIMGroupMemberInfo).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
    V2TIMGroupMemberInfo(String userID) {
        super(userID);
    }
}
