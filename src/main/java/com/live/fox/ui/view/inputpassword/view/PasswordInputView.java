/*
 * Password entry field that keeps an EditText's text handling but paints its own look: a row of
 * maxLength rounded boxes with a filled dot for each entered character, and the box after the last
 * character outlined in the focus color. Attributes are read once in the constructor, which also
 * caps the text length, forces numeric single-line input and installs listeners that hide the soft
 * keyboard. onMeasure picks the size and stores topOffset, onTextChanged stores the character
 * count and redraws, and onDraw uses both.
 */
package com.live.fox.ui.view.inputpassword.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.live.fox.R;

/**
 * 密码输入框
 *
 * 继承EditText, 通过Canvas绘制格子, 使用一个EditText将文字输入
 */
public class PasswordInputView extends AppCompatEditText {
    private int normalColor;   //边框颜色
    private int focusColor;   //焦点边框颜色
    private float cornerRadius;   //框圆角半径
    private float strokeWidth;    //边框粗细
    private float spacing;    //两框之间的距离
    private float boxSize;      //框的大小
    private int maxLength;  //框的个数, 默认六个
    private float topOffset;  //框顶部离容器顶部的距离
    private int dotColor;    //点的颜色
    private float dotRadius; //点的半径

    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Mirrors the current text length; with the length filter it stays within 0..maxLength, so
     * dots never run past the boxes.
     */
    private int inputLength = 0; //已输入的字符数量
    private RectF boxRect = new RectF();

    private Context context;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Without attributes every field keeps its zero default: maxLength is 0, so no boxes are
        // drawn, and no filter, input type or listeners are set.
        if (attrs == null) return;
        Resources.Theme theme = context.getTheme();
        // Values are read by position in the R.styleable.PasswordInputView array, so each index
        // must match that declaration's order; fallbacks such as 0.5f or 36f are raw pixels, not
        // dp.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.PasswordInputView, 0, 0);
        normalColor = ta.getColor(0, ContextCompat.getColor(context, R.color.textMedium));
        focusColor = ta.getColor(2, ContextCompat.getColor(context, R.color.colorBlue));
        strokeWidth = ta.getDimension(3, 0.5f);
        cornerRadius = ta.getDimension(1, 2f);
        dotColor = ta.getColor(6, ContextCompat.getColor(context, R.color.textDark));
        dotRadius = ta.getDimension(8, 6f);
        maxLength = ta.getInteger(7, 6);
        spacing = ta.getDimension(5, 8f);
        boxSize = ta.getDimension(4, 36f);

        //小圆点画笔
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);

        // Recycled only after the last read; the TypedArray can't be used afterwards.
        ta.recycle();
        setCursorVisible(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);

        setupListeners();
    }

    private void setupListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted so the hide runs after the EditText's own click handling, which may
                // request the soft keyboard; entry through the system keyboard is thereby
                // suppressed and text has to be set from code.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindowToken(), 0);
                    }
                });
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindowToken(), 0);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //提示框
        for(int i = 0; i < maxLength; i++){
            // Box i spans spacing + (boxSize + spacing)·i to (boxSize + spacing)·(i + 1); with
            // spacing 8 and boxSize 36, box 0 covers x 8–44 and box 1 covers 52–88.
            boxRect.set(spacing+(boxSize+spacing)*i, topOffset, (boxSize+spacing)*(i+1), topOffset+boxSize);
            // Highlights the next empty box; once all maxLength characters are entered,
            // inputLength equals maxLength and no box gets the focus color.
            if(i == inputLength && hasFocus()){
                //是获取焦点框
                boxPaint.setColor(focusColor);
            } else {
                boxPaint.setColor(normalColor);
            }
            boxPaint.setStrokeWidth(strokeWidth);
            boxPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
        }
        //绘制已输入文字
        float boxCenterY = topOffset + boxSize/2;
        float boxCenterXFirst = spacing + boxSize/2;
        // super.onDraw is never called, so the real characters are never painted, only a dot
        // centred in each filled box, e.g. the third dot at x = 8 + 18 + 44 × 2 = 114.
        for(int i = 0; i < inputLength; i++){
            canvas.drawCircle(boxCenterXFirst+(boxSize+spacing)*i, boxCenterY, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Preferred size, kept when the spec is UNSPECIFIED, is six 36 px boxes with 8 px gaps,
        // giving 272 × 52 before padding. boxSize and spacing are truncated to whole pixels before
        // multiplying.
        int width = (int) boxSize * maxLength + (int) spacing * (maxLength + 1) + getPaddingLeft() + getPaddingRight();
        int height = (int) (boxSize + spacing * 2) + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the parent's size, AT_MOST shrinks the preferred size to fit, UNSPECIFIED
        // keeps it.
        if (widthMode == MeasureSpec.EXACTLY) {
            //精确大小
            width = widthSize;
        } else {
            if (widthMode == MeasureSpec.AT_MOST) {
                //模糊大小
                width = Math.min(width, widthSize);
            }
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            //精确大小
            height = heightSize;
        } else {
            if (heightMode == MeasureSpec.AT_MOST) {
                //模糊大小
                height = Math.min(height, heightSize);
            }
        }
        // Centres the boxes vertically: for the preferred height 52 and boxSize 36 the offset is
        // 8, and a height clamped below boxSize makes it negative. onDraw relies on this value,
        // which is 0 until a measure pass has run.
        topOffset = (height - boxSize) / 2;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Recording the count and invalidating is what makes each typed or deleted character
        // appear or vanish as a dot.
        inputLength = text.length();
        invalidate();
    }
}
