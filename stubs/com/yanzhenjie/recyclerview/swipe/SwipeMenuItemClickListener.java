// Stand-in for SwipeRecyclerView 1.x: a tap on a swipe menu item of the row at the adapter position.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
