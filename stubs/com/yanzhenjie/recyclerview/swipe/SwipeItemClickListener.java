// Stand-in for SwipeRecyclerView 1.x: a tap on a row of SwipeMenuRecyclerView, with its adapter position.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
