/*
 * Binds each MinuteTabItem bet option to one grid cell. Each cell shows the item's odds and a
 * checked or unchecked style taken from the item's check flag. The gameType fixed at construction
 * picks one of four rendering paths. "yflhc" swaps the label for a zodiac icon through
 * setAnimalIcon, and "jsks" draws dice faces through setDotImages for some type_text values. "sd"
 * fills four colored tiles from the Chinese title, and any other value shows the plain title. The
 * radio button is made unclickable, so selection only changes when the caller flips item.check and
 * rebinds; taps are reported through the child-click listener on llItem.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.utils.GsonUtils;

/**
 * Item views are reused by the list, so each branch of convert sets the colors and visibility of
 * the views it relies on every time an item is bound.
 */
public class OneMinuteHomeBetAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
    /**
     * Compared with TextUtils.equals, so a null or unrecognized value takes the plain-title path;
     * no method here reassigns it after construction.
     */
    String gameType;

    /**
     * Every game type shares one item layout; convert decides which of its views are shown for the
     * current gameType.
     */
    public OneMinuteHomeBetAdapter(String gameType) {
        super(R.layout.adapter_minute_home_bet_item);
        this.gameType = gameType;
    }

    public void onPositionChanged(int position) {

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MinuteTabItem gameBetItems) {
        baseViewHolder.getLayoutPosition();
        // The odds text is set the same way on every path; only its color changes with the branch
        // and the check state.
        baseViewHolder.setText(R.id.tvGameRatio, String.valueOf(gameBetItems.getOdds()));
        // The icon, label and odds views are fetched once here and reused by each branch below.
        ImageView mImgIcon = baseViewHolder.getView(R.id.mImgIcon);
        RadioButton tvGameFont = baseViewHolder.getView(R.id.tvGameFont);
        TextView tvGameRatio = baseViewHolder.getView(R.id.tvGameRatio);
        // The button must not toggle itself on touch: its checked state comes only from
        // item.check. The color choices below read isChecked() right after this line, so they
        // always match the flag.
        tvGameFont.setClickable(false);
        tvGameFont.setChecked(gameBetItems.check);

        // In the yflhc path, background and colors follow the check state, and then setAnimalIcon
        // decides whether the label becomes an icon.
        if (TextUtils.equals("yflhc", gameType)) {
            if (tvGameFont.isChecked()) {
                baseViewHolder.setBackgroundRes(R.id.mLinBg, R.drawable.ic_bet_item_sel);
                // Checked items use "#1E7D5B" for both label and odds on the selected background;
                // unchecked items use "#EAC295" on the unselected one. Every branch repeats this
                // pair.
                tvGameFont.setTextColor(Color.parseColor("#1E7D5B"));
                tvGameRatio.setTextColor(Color.parseColor("#1E7D5B"));
            } else {
                baseViewHolder.setBackgroundRes(R.id.mLinBg, R.drawable.ic_bet_item_unsel);
                tvGameFont.setTextColor(Color.parseColor("#EAC295"));
                tvGameRatio.setTextColor(Color.parseColor("#EAC295"));
            }
            // Called after the colors are applied, so a non-zodiac title restored as text already
            // carries the check color.
            setAnimalIcon(mImgIcon, tvGameFont, gameBetItems);

        } else if (TextUtils.equals("jsks", gameType)) { // 极速快三
            // The label is made visible and given the title here; the dice cases below may remove
            // it again and show dot images instead.
            tvGameFont.setVisibility(View.VISIBLE);
            mImgIcon.setVisibility(View.GONE);
            tvGameFont.setText(gameBetItems.getTitle());
            if (tvGameFont.isChecked()) {
                baseViewHolder.setBackgroundRes(R.id.mLinBg, R.drawable.ic_bet_item_sel);
                tvGameFont.setTextColor(Color.parseColor("#1E7D5B"));
                tvGameRatio.setTextColor(Color.parseColor("#1E7D5B"));
            } else {
                baseViewHolder.setBackgroundRes(R.id.mLinBg, R.drawable.ic_bet_item_unsel);
                tvGameFont.setTextColor(Color.parseColor("#EAC295"));
                tvGameRatio.setTextColor(Color.parseColor("#EAC295"));
            }
            //豹子 1 2 3 4 5 6
            //对子 1 2 3 4 5 6
            //单骰 1 2 3 4 5 6

            if (TextUtils.equals(gameBetItems.getType_text(), "豹子") && TextUtils.equals(gameBetItems.getTitle(), "1-6")) {
                // A 豹子 item titled "1-6" keeps its text label. setVisible(false) hides the dice
                // row but keeps its space, unlike setGone. This test must come before the plain 豹子
                // test, or that branch would take the item and pass "1-6" to setDotImages, where
                // it matches no face.
                baseViewHolder.setGone(R.id.tvGameFont, true);
                baseViewHolder.setVisible(R.id.mLInkS, false);
            } else if (TextUtils.equals(gameBetItems.getType_text(), "豹子")) {
                // In setGone here, true shows the view and false removes it from layout. The label
                // goes and all three dice views show, each set to the face named by the title; for
                // example, title "4" gives three dot04 images.
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, true);
                baseViewHolder.setGone(R.id.mImgIcon1, true);
                baseViewHolder.setGone(R.id.mImgIcon2, true);
                baseViewHolder.setGone(R.id.mImgIcon3, true);
                ImageView iv1 = baseViewHolder.getView(R.id.mImgIcon1);
                ImageView iv2 = baseViewHolder.getView(R.id.mImgIcon2);
                ImageView iv3 = baseViewHolder.getView(R.id.mImgIcon3);
                setDotImages(iv1, iv2, iv3, gameBetItems.getTitle());
            } else if (TextUtils.equals(gameBetItems.getType_text(), "对子")) {
                // 对子 uses two dice. The third view is removed and passed as null so setDotImages
                // skips it; title "2" gives two dot02 images.
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, true);
                baseViewHolder.setGone(R.id.mImgIcon1, true);
                baseViewHolder.setGone(R.id.mImgIcon2, true);
                baseViewHolder.setGone(R.id.mImgIcon3, false);
                ImageView iv1 = baseViewHolder.getView(R.id.mImgIcon1);
                ImageView iv2 = baseViewHolder.getView(R.id.mImgIcon2);
                setDotImages(iv1, iv2, null, gameBetItems.getTitle());
            } else if (TextUtils.equals(gameBetItems.getType_text(), "单骰")) {
                // 单骰 shows a single die, so only the first view is shown and receives the face.
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, true);
                baseViewHolder.setGone(R.id.mImgIcon1, true);
                baseViewHolder.setGone(R.id.mImgIcon2, false);
                baseViewHolder.setGone(R.id.mImgIcon3, false);
                ImageView iv1 = baseViewHolder.getView(R.id.mImgIcon1);
                setDotImages(iv1, null, null, gameBetItems.getTitle());
            } else {
                // Any other type_text keeps the text label and removes the dice row entirely.
                baseViewHolder.setGone(R.id.tvGameFont, true);
                baseViewHolder.setGone(R.id.mLInkS, false);
            }
        } else if (TextUtils.equals("sd", gameType)) { // 色碟
            // Logs every sd item as JSON at error level under the tag "tabItems" on each bind.
            Log.e("tabItems", "色蝶 " + GsonUtils.toJson(gameBetItems));
            tvGameFont.setVisibility(View.VISIBLE);
            mImgIcon.setVisibility(View.GONE);
            tvGameFont.setText(gameBetItems.getTitle());
            if (tvGameFont.isChecked()) {
                baseViewHolder.setBackgroundRes(R.id.mLinBg, R.drawable.ic_bet_item_sel);
                tvGameFont.setTextColor(Color.parseColor("#1E7D5B"));
                tvGameRatio.setTextColor(Color.parseColor("#1E7D5B"));
            } else {
                baseViewHolder.setBackgroundRes(R.id.mLinBg, R.drawable.ic_bet_item_unsel);
                tvGameFont.setTextColor(Color.parseColor("#EAC295"));
                tvGameRatio.setTextColor(Color.parseColor("#EAC295"));
            }

            // Each recognized Chinese title shows the mLinSD tile row and sets all four tiles, in
            // a fixed order, from ic_se_bai and ic_se_hong. The label and the dice row are
            // removed.
            if (TextUtils.equals(gameBetItems.getChineseTitle(), "四白")) {
                baseViewHolder.setGone(R.id.mLinSD, true);
                baseViewHolder.setVisible(R.id.mLinSe2, false);
                baseViewHolder.setImageResource(R.id.mImgSd1, R.drawable.ic_se_bai);
                baseViewHolder.setImageResource(R.id.mImgSd2, R.drawable.ic_se_bai);
                baseViewHolder.setImageResource(R.id.mImgSd3, R.drawable.ic_se_bai);
                baseViewHolder.setImageResource(R.id.mImgSd4, R.drawable.ic_se_bai);
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, false);
            } else if (TextUtils.equals(gameBetItems.getChineseTitle(), "四红")) {
                baseViewHolder.setGone(R.id.mLinSD, true);
                baseViewHolder.setVisible(R.id.mLinSe2, false);
                baseViewHolder.setImageResource(R.id.mImgSd1, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd2, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd3, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd4, R.drawable.ic_se_hong);
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, false);
            } else if (TextUtils.equals(gameBetItems.getChineseTitle(), "三白一红")) {
                baseViewHolder.setGone(R.id.mLinSD, true);
                baseViewHolder.setVisible(R.id.mLinSe2, false);
                baseViewHolder.setImageResource(R.id.mImgSd1, R.drawable.ic_se_bai);
                baseViewHolder.setImageResource(R.id.mImgSd2, R.drawable.ic_se_bai);
                baseViewHolder.setImageResource(R.id.mImgSd3, R.drawable.ic_se_bai);
                baseViewHolder.setImageResource(R.id.mImgSd4, R.drawable.ic_se_hong);
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, false);
            } else if (TextUtils.equals(gameBetItems.getChineseTitle(), "三红一白")) {
                baseViewHolder.setGone(R.id.mLinSD, true);
                baseViewHolder.setVisible(R.id.mLinSe2, false);
                baseViewHolder.setImageResource(R.id.mImgSd1, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd2, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd3, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd4, R.drawable.ic_se_bai);
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, false);
            } else if (TextUtils.equals(gameBetItems.getChineseTitle(), "两红两白")) {
                baseViewHolder.setGone(R.id.mLinSD, true);
                baseViewHolder.setVisible(R.id.mLinSe2, false);
                // 两红两白 puts the two ic_se_bai tiles first and the two ic_se_hong tiles last.
                baseViewHolder.setImageResource(R.id.mImgSd1, R.drawable.ic_se_bai);
                baseViewHolder.setImageResource(R.id.mImgSd2, R.drawable.ic_se_bai);
                baseViewHolder.setImageResource(R.id.mImgSd3, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd4, R.drawable.ic_se_hong);
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, false);
            } else if (TextUtils.equals(gameBetItems.getChineseTitle(), "四白或四红")) {
                // This is the only title that makes mLinSe2 visible; the other recognized titles
                // hide it with setVisible(false). The four tiles in mLinSD are all set to
                // ic_se_hong here.
                baseViewHolder.setGone(R.id.mLinSD, true);
                baseViewHolder.setVisible(R.id.mLinSe2, true);
                baseViewHolder.setImageResource(R.id.mImgSd1, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd2, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd3, R.drawable.ic_se_hong);
                baseViewHolder.setImageResource(R.id.mImgSd4, R.drawable.ic_se_hong);
                baseViewHolder.setGone(R.id.tvGameFont, false);
                baseViewHolder.setGone(R.id.mLInkS, false);
            } else {
                // A title that is not listed drops the tile row and falls back to showing the text
                // label.
                baseViewHolder.setGone(R.id.mLinSD, false);
                baseViewHolder.setGone(R.id.tvGameFont, true);
                baseViewHolder.setGone(R.id.mLInkS, false);
            }

        } else {
            // Other game types, including a null gameType, show only the title text with the check
            // colors and no icon.
            tvGameFont.setVisibility(View.VISIBLE);
            mImgIcon.setVisibility(View.GONE);
            tvGameFont.setText(gameBetItems.getTitle());
            if (tvGameFont.isChecked()) {
                baseViewHolder.setBackgroundRes(R.id.mLinBg, R.drawable.ic_bet_item_sel);
                tvGameFont.setTextColor(Color.parseColor("#1E7D5B"));
                tvGameRatio.setTextColor(Color.parseColor("#1E7D5B"));
            } else {
                baseViewHolder.setBackgroundRes(R.id.mLinBg, R.drawable.ic_bet_item_unsel);
                tvGameFont.setTextColor(Color.parseColor("#EAC295"));
                tvGameRatio.setTextColor(Color.parseColor("#EAC295"));
            }
        }
        // Runs on every path. It registers llItem as a child-click target, so taps reach the
        // adapter's OnItemChildClickListener with this item's position.
        baseViewHolder.addOnClickListener(R.id.llItem);
    }

    // Shows the dice face for the given title on each non-null view
    public void setDotImages(ImageView iv1, ImageView iv2, ImageView iv3, String title) {
        // The title must not be null, since a switch on a null String throws NullPointerException.
        // A title other than "1" to "6" matches no case and leaves the images unchanged. Null
        // views are skipped, which lets callers draw fewer than three dice.
        switch (title) {
            case "1":
                if (iv1 != null)
                    iv1.setImageResource(R.drawable.dot01);
                if (iv2 != null)
                    iv2.setImageResource(R.drawable.dot01);
                if (iv3 != null)
                    iv3.setImageResource(R.drawable.dot01);
                break;
            case "2":
                if (iv1 != null)
                    iv1.setImageResource(R.drawable.dot02);
                if (iv2 != null)
                    iv2.setImageResource(R.drawable.dot02);
                if (iv3 != null)
                    iv3.setImageResource(R.drawable.dot02);
                break;
            case "3":
                if (iv1 != null)
                    iv1.setImageResource(R.drawable.dot03);
                if (iv2 != null)
                    iv2.setImageResource(R.drawable.dot03);
                if (iv3 != null)
                    iv3.setImageResource(R.drawable.dot03);
                break;
            case "4":
                if (iv1 != null)
                    iv1.setImageResource(R.drawable.dot04);
                if (iv2 != null)
                    iv2.setImageResource(R.drawable.dot04);
                if (iv3 != null)
                    iv3.setImageResource(R.drawable.dot04);
                break;
            case "5":
                if (iv1 != null)
                    iv1.setImageResource(R.drawable.dot05);
                if (iv2 != null)
                    iv2.setImageResource(R.drawable.dot05);
                if (iv3 != null)
                    iv3.setImageResource(R.drawable.dot05);
                break;
            case "6":
                if (iv1 != null)
                    iv1.setImageResource(R.drawable.dot06);
                if (iv2 != null)
                    iv2.setImageResource(R.drawable.dot06);
                if (iv3 != null)
                    iv3.setImageResource(R.drawable.dot06);
                break;
        }
    }

    // Zodiac items show an icon instead of text; others fall back to the title
    public void setAnimalIcon(ImageView mImgIcon, RadioButton tvGameFont, MinuteTabItem item) {
        // Matches the twelve listed Chinese titles exactly; a null title throws
        // NullPointerException from the switch. On a match the label is cleared and removed, and
        // the icon shows its _sel drawable when item.check is true, otherwise its _un drawable.
        // For example, "龙" with check false gets ic_bet_long_un.
        switch (item.getChineseTitle()) {
            case "鼠":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_shu_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_shu_un);
                }
                break;
            case "牛":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_niu_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_niu_un);
                }
                break;
            case "虎":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_hu_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_hu_un);
                }
                break;
            case "兔":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_tu_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_tu_un);
                }
                break;
            case "龙":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_long_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_long_un);
                }
                break;
            case "蛇":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_she_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_she_un);
                }
                break;
            case "马":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_ma_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_ma_un);
                }
                break;
            case "羊":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_yang_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_yang_un);
                }
                break;
            case "猴":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_hou_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_hou_un);
                }
                break;
            case "鸡":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_ji_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_ji_un);
                }
                break;
            case "狗":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_gou_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_gou_un);
                }
                break;
            case "猪":
                mImgIcon.setVisibility(View.VISIBLE);
                tvGameFont.setText("");
                tvGameFont.setVisibility(View.GONE);
                if (item.check) {
                    mImgIcon.setImageResource(R.drawable.ic_bet_zhu_sel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_bet_zhu_un);
                }
                break;
            default:
                // Non-zodiac titles hide the icon and show the title as text, which undoes what an
                // earlier zodiac bind may have left on this reused view.
                mImgIcon.setVisibility(View.GONE);
                tvGameFont.setText(item.getTitle());
                tvGameFont.setVisibility(View.VISIBLE);
                break;
        }
    }

}
