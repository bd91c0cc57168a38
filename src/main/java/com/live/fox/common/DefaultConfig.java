/*
 * Static fields with no logic. dialogFragments holds the same reference as LiveRoomFragment's
 * list, so a dialog added through either class is seen by both; downTime and expectTime are 0
 * until set.
 */
package com.live.fox.common;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * Room-wide values kept across screens: the open room's dialogs (the same list as
 * LiveRoomFragment.dialogFragments) and the room lottery's last down time and expect time.
 */
public class DefaultConfig {
    public static final List<DialogFragment> dialogFragments = LiveRoomFragment.dialogFragments;
    public static long downTime;
    public static long expectTime;
}
