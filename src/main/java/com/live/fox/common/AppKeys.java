package com.live.fox.common;

/** Keys of the outside SDKs. */
public class AppKeys {
    /** App id of the crash-report SDK; the stand-in in ThirdPartyInit takes any value. */
    public static final String BUGLY_ID = "live-fox";
}
