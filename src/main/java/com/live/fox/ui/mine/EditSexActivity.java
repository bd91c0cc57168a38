/*
 * Lets the user pick one of two sex options and returns the choice to the screen that launched it.
 * onCreate reads the "sex" extra into the sex field, and initView uses that field to show the
 * check mark on one row. Tapping a row writes 1 or 2 back as the result and closes the screen.
 * Touches outside a focused EditText hide the soft keyboard.
 */
package com.live.fox.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.StatusBarUtils;

public class EditSexActivity extends BaseHeadActivity {
    /**
     * Set only from the "sex" extra, and stays 0 when there is no intent or no extra.
     */
    int sex = 0;//1=男，2=女

    @Override
    public String getRequestTag() {
        return EditSexActivity.class.getSimpleName();
    }

    public void readSexFromIntent(Intent intent) {
        if (intent != null) {
            sex = intent.getIntExtra("sex", 0);
        }

    }

    /**
     * On ACTION_DOWN the keyboard is hidden if the focused view is an EditText and the touch falls
     * outside it, then normal dispatch runs. Every other action goes to the window and then to
     * onTouchEvent, the same steps Activity.dispatchTouchEvent takes for events that are not
     * ACTION_DOWN.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
    }

    /**
     * Uses strict inequalities against the view's bounds in window coordinates, so a point on the
     * border counts as outside. Example: an EditText at (40, 100) sized 200 by 50 contains only 40
     * < x < 240 and 100 < y < 150, so a touch at (10, 120) returns true. A null or non-EditText
     * view returns false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private ImageView boyChooseView, girlChooseView;
    private LinearLayout boyLayout, girlLayout;

    public void initView() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithRightText(getString(R.string.sex), "", true);
        boyChooseView = findViewById(R.id.mBoyChoose);
        girlChooseView = findViewById(R.id.mGrilChoose);
        boyLayout = findViewById(R.id.mLinBoy);
        girlLayout = findViewById(R.id.mLinGril);
        boyLayout.setOnClickListener(this);
        girlLayout.setOnClickListener(this);

        // Any value other than 1, including the default 0, shows the mark on the second row.
        if (sex == 1) {
            boyChooseView.setVisibility(View.VISIBLE);
            girlChooseView.setVisibility(View.GONE);
        } else {
            boyChooseView.setVisibility(View.GONE);
            girlChooseView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.mLinBoy:
                // The result reuses the intent that started this screen, so its other extras go
                // back along with the new "sex" value.
                intent = this.getIntent();
                intent.putExtra("sex", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.mLinGril:
                intent = this.getIntent();
                intent.putExtra("sex", 2);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sex);
        // Must come before initView, which reads sex to choose the marked row.
        readSexFromIntent(getIntent());
        initView();
    }
}
