// Stand-in for SwipeRecyclerView 1.x: fills the left and right swipe menus of a row.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
