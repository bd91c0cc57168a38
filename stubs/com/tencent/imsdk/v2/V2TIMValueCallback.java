// Stand-in for Tencent IM's value callback (com.tencent.imsdk.v2.V2TIMValueCallback).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T value);

    void onError(int code, String desc);
}
