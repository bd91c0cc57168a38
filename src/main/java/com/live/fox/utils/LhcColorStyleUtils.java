/*
 * Styles a TextView for a lottery number or play type by setting its text color and background
 * drawable. The type-based methods are switches on an int code, each with its own mapping, and an
 * unmatched code leaves the view's text color and background as they were. applyBallBackground
 * picks a red, blue or green ball drawable from the number itself. Only applyLhcColorByTypeAndText
 * reads the content argument.
 */
package com.live.fox.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.live.fox.R;

/**
 * 六合彩属性设置工具类
 * 用于处理六合彩号码的颜色、背景等样式设置逻辑
 */
public class  LhcColorStyleUtils {

    /**
     * 根据类型设置六合彩号码的颜色和背景样式
     *
     * @param type    号码类型（0-2不同颜色类型）
     * @param content 号码内容
     * @param tv      要设置样式的TextView
     */
    public static void applyLhcColorByType(int type, String content, TextView tv) {
        // Codes 0 to 2 map to white, orange and blue squares; any other code changes nothing.
        switch (type) {
            case 0:
                // 白色背景 + #FF004E文字
                tv.setTextColor(Color.parseColor("#FF004E"));
                tv.setBackgroundResource(R.drawable.shape_lhc_white_square);
                break;
            case 1:
                // 橙色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_orange_square);
                break;
            case 2:
                // 蓝色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_blue_square);
                break;
        }
    }

    /**
     * 根据号码设置球体背景资源
     *
     * @param num 号码（49个有效号码）
     * @param tv  要设置背景的TextView
     */
    public static void applyBallBackground(int num, TextView tv) {
        // 红色球体号码
        if (num == 1 || num == 2 || num == 7 || num == 8 || num == 12 || num == 13 || num == 18 || num == 19 || num == 23 || num == 24 || num == 29 || num == 30 || num == 34 || num == 35 || num == 40 || num == 45 || num == 46) {
            // The red, blue and green lists cover 1 to 49 with no overlap, so each of those
            // numbers gets exactly one ball, for example 20 gets blue and 49 gets green. Any other
            // number, such as 0 or 50, leaves the background unchanged.
            tv.setBackgroundResource(R.drawable.shape_lhc_red_ball);
        }

        // 蓝色球体号码
        if (num == 3 || num == 4 || num == 9 || num == 10 || num == 14 || num == 15 || num == 20 || num == 25 || num == 26 || num == 31 || num == 36 || num == 37 || num == 41 || num == 42 || num == 47 || num == 48) {
            tv.setBackgroundResource(R.drawable.shape_lhc_blue_ball);
        }

        // 绿色球体号码
        if (num == 5 || num == 6 || num == 11 || num == 16 || num == 17 || num == 21 || num == 22 || num == 27 || num == 28 || num == 32 || num == 33 || num == 38 || num == 39 || num == 43 || num == 44 || num == 49) {
            tv.setBackgroundResource(R.drawable.shape_lhc_green_ball);
        }
    }


    /**
     * Unlike applyLhcColorByType, code 2 here uses the orange square like code 1, code 3 colors by
     * the text, and code 4 repeats the white style of code 0.
     */
    public static void applyLhcColorByTypeAndText(int type, String content, TextView tv) {
        switch (type) {
            case 0:
                // 白色背景 + #FF004E文字
                tv.setTextColor(Color.parseColor("#FF004E"));
                tv.setBackgroundResource(R.drawable.shape_lhc_white_square);
                break;
            case 1:
                // 橙色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_orange_square);
                break;
            case 2:
                // 橙色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_orange_square);
                break;

            // Code 3 sets the text color first; its background depends only on content.
            case 3:
                // 根据文字内容选择红/蓝/绿背景
                tv.setTextColor(Color.WHITE);

                // content must not be null here, since equals is called on it. It may match either
                // a fixed key or the localized color name. If none of the three match, the text
                // turns white but the background stays as it was.
                if (content.equals("caipiao_hongbo") || content.equals(tv.getContext().getString(R.string.redString))) {
                    tv.setBackgroundResource(R.drawable.shape_lhc_red_square);
                }
                if (content.equals("caipiao_lanbo") || content.equals(tv.getContext().getString(R.string.blueString))) {
                    tv.setBackgroundResource(R.drawable.shape_lhc_blue_square);
                }
                if (content.equals("caipiao_lvbo") || content.equals(tv.getContext().getString(R.string.greenString))) {
                    tv.setBackgroundResource(R.drawable.shape_lhc_green_square);
                }
                break;
            case 4:
                // 白色背景 + #FF004E文字
                tv.setTextColor(Color.parseColor("#FF004E"));
                tv.setBackgroundResource(R.drawable.shape_lhc_white_square);
                break;

        }
    }


    /**
     * Gives the same mapping as applyLhcColorByType for codes 0 to 2.
     */
    public static void applyLhcColorSimple(int type, String content, TextView tv) {
        switch (type) {
            case 0:
                // 白色背景 + #FF004E文字
                tv.setTextColor(Color.parseColor("#FF004E"));
                tv.setBackgroundResource(R.drawable.shape_lhc_white_square);
                break;
            case 1:
                // 橙色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_orange_square);
                break;
            case 2:
                // 蓝色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_blue_square);
                break;
        }
    }


    /**
     * Same as applyLhcColorSimple, with code 3 added as a second white style matching code 0.
     */
    public static void applyLhcColorAlt(int type, String content, TextView tv) {
        switch (type) {
            case 0:
                // 白色背景 + #FF004E文字
                tv.setTextColor(Color.parseColor("#FF004E"));
                tv.setBackgroundResource(R.drawable.shape_lhc_white_square);
                break;
            case 1:
                // 橙色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_orange_square);
                break;
            case 2:
                // 蓝色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_blue_square);
                break;
            case 3:
                // 白色背景 + #FF004E文字
                tv.setTextColor(Color.parseColor("#FF004E"));
                tv.setBackgroundResource(R.drawable.shape_lhc_white_square);
                break;

        }
    }


    /**
     * Here the codes shift down: 0 gives orange and 1 gives blue, and no code gives the white
     * style.
     */
    public static void applyLhcColorMinimal(int type, String content, TextView tv) {
        switch (type) {

            case 0:
                // 橙色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_orange_square);
                break;
            case 1:
                // 蓝色背景 + 白色文字
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_lhc_blue_square);
                break;


        }
    }

}
