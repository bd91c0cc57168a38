// Stand-in for Tencent IM's SDK settings (com.tencent.imsdk.v2.V2TIMSDKConfig): nothing to set here.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
