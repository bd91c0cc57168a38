// Stand-in for SwipeRecyclerView 1.x: the open menu a swipe menu tap came from (its side, -1 = right).
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    public static final int RIGHT_DIRECTION = -1;

    private final int direction;
    public SwipeMenuBridge(int direction) {
        this.direction = direction;
    }

    /** Menus are not drawn by this stand-in, so there is nothing to close. */
    public void closeMenu() {
    }

    public int getDirection() {
        return direction;
    }
}
