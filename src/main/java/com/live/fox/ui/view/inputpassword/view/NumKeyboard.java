/*
 * Numeric keypad built as a LinearLayout that inflates a keyboard layout, fills its GridView with
 * twelve KeyItem entries and, on each tap, edits the text of a target TextView. All three
 * constructors run initView, which sizes the grid gaps from the screen and wires the click
 * listener. The listener reads keys back through the adapter by grid position, so the order in
 * createKeys is the order of the grid cells. onMeasure reports the full screen width and a fixed
 * share of the screen height, whatever the parent asks for.
 */
package com.live.fox.ui.view.inputpassword.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;

import java.util.ArrayList;
import java.util.List;

import adapter.KeyboardAdapter;
import entity.KeyItem;

/**
 * <p>数字键盘
 */
public class NumKeyboard extends LinearLayout {

    private Context context;

    private GridView keyGrid;

    private KeyboardAdapter adapter;

    /**
     * Target of key presses; taps change nothing while it is null.
     */
    private TextView display;

    public NumKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public NumKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NumKeyboard(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Positions 0–8 hold digits 1–9, position 9 a type 1003 key that the click handler ignores, 10
     * the digit 0, and 11 a type 1002 key that deletes.
     */
    private List<KeyItem> createKeys(){
        List<KeyItem> list;
        list = new ArrayList<>();
        //数字1-9
        for(int i = 1; i <= 9; i++){
            list.add(new KeyItem(1001, i));
        }
        //无操作的键
        list.add(new KeyItem(1003));
        //数字0
        list.add(new KeyItem(1001, 0));
        //退格键
        list.add(new KeyItem(1002));
        return list;
    }

    private void initView(){
        // Gaps scale with the screen: on a 1080 × 1920 display hPadding is 17 px (1080 × 0.016 =
        // 17.28) and vPadding 19 px (1920 × 0.01 = 19.2).
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        int hPadding = (int)(widthPixels*0.016);
        int heightPixels = getContext().getResources().getDisplayMetrics().heightPixels;
        int vPadding = (int)(heightPixels*0.01);

        View layout = View.inflate(context, R.layout.view_keyboard, this);
        keyGrid = (GridView)layout.findViewById(R.id.gv_keyboard);
        adapter = new KeyboardAdapter(context);
        adapter.setData(createKeys());
        keyGrid.setAdapter(adapter);

        keyGrid.setHorizontalSpacing(hPadding);
        keyGrid.setVerticalSpacing(vPadding);

        keyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(display == null) return;

                KeyItem key = (KeyItem) adapter.getItem(position);
                switch (key.getType()){
                    case 1001:
                        //输入数字
                        display.append(key.getValue()+"");
                        break;
                    case 1002:
                        //没有可删除的内容
                        if(display.length() == 0){
                            return;
                        }
                        //删除一位数字
                        CharSequence text = display.getText();
                        // Drops only the last character; the empty case already returned, so
                        // length − 1 is never negative.
                        text = text.subSequence(0, display.length()-1);
                        display.setText(text);
                        break;
                    default:break;
                }
            }
        });

        layout.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getContext().getResources().getDisplayMetrics().heightPixels;
        // super measures against the parent's specs, but the result is then replaced: on a 1080 ×
        // 1920 screen the view is 1080 × 741 px (1920 × 0.386 = 741.12, truncated).
        setMeasuredDimension(widthPixels, (int)(heightPixels * 0.386));
    }
}
