/*
 * Mutable data holder for one player row; amount is a boxed Double, so it may be null.
 */
package com.live.fox.ui.dialog.lottery;

public class BetPlayerItem {
    public String avatarUrl;
    public String nickname;
    public Double amount;
    public String userId;
}
