/*
 * Builds a popup anchored to a view that lists menu items in a RecyclerView and reports the tapped
 * position to a listener. createMenuPopup only reorders its arguments for showMenuPopup.
 * showMenuPopup fills the list inside the s override and chains the offsets, size and two flags
 * onto the popup.
 */
package com.live.fox.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.MenuItem;
import com.live.fox.ui.gamedetail.GameBettingDetailActivity;

import java.util.List;

import cn.bingoogolapple.transformerstip.b_2;

public class MenuPopupUtils {

    /** The menu popup of the given size under its anchor, moved by the given offsets. */
    public static b_2 createMenuPopup(List<MenuItem> menuItems, View anchorView, int width, int height, GameBettingDetailActivity.OnMenuItemClickListener itemClickListener, int xOff, int yOff) {
        // The parameter orders differ. Here, width and height come before the listener and the
        // offsets come last, while showMenuPopup takes the offsets first and the size last.
        return showMenuPopup(menuItems, anchorView, xOff, yOff, itemClickListener, width, height);
    }

    public static b_2 showMenuPopup(List<MenuItem> menuItems, final View anchorView, final int xOff, final int yOff, final GameBettingDetailActivity.OnMenuItemClickListener itemClickListener, final int width, final int height) {
        b_2 menuPopup = new b_2(anchorView, R.layout.floatmenu_layout_bottom) {
            @Override
            protected void s(View targetView) {

                final LinearLayoutManager layoutManager = new LinearLayoutManager(anchorView.getContext());
                // targetView must contain a RecyclerView with id mRecyclerView. Otherwise
                // findViewById returns null and the next line throws.
                RecyclerView mRecyclerView = targetView.findViewById(R.id.mRecyclerView);
                mRecyclerView.setLayoutManager(layoutManager);
                BaseQuickAdapter<MenuItem, BaseViewHolder> mAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.adapter_text, menuItems) {
                    @Override
                    protected void convert(BaseViewHolder helper, MenuItem item) {
                        // The position is read when the row is bound and captured for the click.
                        // On a tap, the listener runs first and e() is called afterwards.
                        final int position = helper.getLayoutPosition();


                        helper.setText(R.id.mTvName, item.getName());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 回调View
                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(view, position);
                                }
                                e();
                            }
                        });
                    }


                };
                mAdapter.setNewData(menuItems);

                mRecyclerView.setAdapter(mAdapter);
            }
        };

        // xOff, yOff, width and height go to y, v, z and A in that order. Each call in the chain
        // yields a b_2, ending in the popup that is returned.
        b_2 popup = menuPopup.y(xOff).v(yOff).z(width).A(height).x(true).w(false);
        popup.setAnimationStyle(0);

        return popup;
    }
}
