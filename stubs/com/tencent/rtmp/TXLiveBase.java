// Stand-in for Tencent's live player SDK (com.tencent.rtmp.TXLiveBase), not served and native: no
// console to switch, the flag is only kept.
package com.tencent.rtmp;

public class TXLiveBase {
    private static boolean consoleEnabled;

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }
}
