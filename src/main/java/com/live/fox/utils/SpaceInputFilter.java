/*
 * Drops input whose source is exactly one space by returning empty text; returning null keeps any
 * other input, spaces inside included.
 */
package com.live.fox.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditText控件拒绝输入[空]字符
 */
public class SpaceInputFilter implements InputFilter{

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if(source.equals(" ")) return "";
        return null;
    }
}
