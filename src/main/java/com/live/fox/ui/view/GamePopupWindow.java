/*
 * Shows a list of strings as a three-column selectable grid in a full-width popup. The adapter
 * highlights whichever row matches selectedIndex. A tap updates that index, redraws every row and
 * reports the position through ItemSelectListener. Overriding dismiss lets a DismissListener run
 * after every dismissal made through this method.
 */
package com.live.fox.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;

public class GamePopupWindow extends PopupWindow {
    private DismissListener dismissListener;
    private ItemSelectListener itemListener;
    /**
     * Starts at 0, so the first item is highlighted before any tap. setItems does not reset it, so
     * after selecting index 4, a new three-item list shows no highlighted row.
     */
    private int selectedIndex = 0;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;

    public interface ItemSelectListener {
        void onItemSelected(int index);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public GamePopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.game_popup_window, null);
        // 设置宽度为屏幕宽度，高度自适应内容
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable; together with focusable and outside-touchable, this
        // lets touches outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setContentView(contentView);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_window);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3, GridLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        adapter= new BaseQuickAdapter(R.layout.item_offcial_recharge, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder vh, Object obj) {
                TextView text = (TextView) vh.getView(R.id.cbOffcial);
                // Compares against the layout position, so the highlight follows the row's current
                // place in the list.
                if(selectedIndex==vh.getLayoutPosition()){
                    text.setTextColor(Color.WHITE);
                    text.setBackgroundResource(R.drawable.shape_them_radius_4);
                }else{
                    text.setTextColor(Color.parseColor("#808080"));
                    text.setBackgroundResource(R.drawable.shape_white_stroke_gray_radius_5);
                }
                // Items are cast to CharSequence, so the data must be text, which setItems'
                // List<String> ensures.
                text.setText((CharSequence) obj);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
                // Without an item listener, a tap changes nothing, not even the highlight.
                if (itemListener != null) {
                    selectedIndex = position;
                    // Rebinds every row so the previously highlighted one returns to the grey
                    // style.
                    BaseQuickAdapter.notifyDataSetChanged();
                    itemListener.onItemSelected(position);
                }
            }
        });
    }
    public void setItems(List<String>list){
       adapter.setNewData(list);
    }
    @Override
    public void dismiss(){
        // The listener runs only after the superclass has closed the window.
        super.dismiss();
        if(dismissListener!=null){
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissClickListener(DismissListener  listener) {
        dismissListener=listener;
    }
    public void setOnItemClickListener(ItemSelectListener  listener) {
        itemListener=listener;
    }
}
