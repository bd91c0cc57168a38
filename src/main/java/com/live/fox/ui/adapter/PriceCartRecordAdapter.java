/*
 * Renders a list of draw-history rows, each showing an issue number, a row of drawn values and a
 * row of description tags, styled differently per game kind. The multi-item base adapter inflates
 * one of six layouts registered under keys 0 to 5. convert sets the issue text and dispatches on
 * the item's type to one of six binders. The dice binder fills fixed views from its layout. The
 * other five clear two LinearLayouts and rebuild them with TextViews made here, using
 * createNumberView or createBallView for shared sizing and default colors. Those five depend on
 * itemSize, which convert fills in on its first call before any binder runs.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.LhcColorStyleUtils;
import com.live.fox.utils.LotteryPowerUtils;

import java.util.ArrayList;
import java.util.List;

import model.ColorPair;

import com.live.fox.utils.DensityUtils;

/**
 * 价格车走势
 */
public class PriceCartRecordAdapter extends BaseMultiItemQuickAdapter<LsResult, BaseViewHolder> {
    /**
     * Side length in pixels for balls and tags. -1 means not yet computed; convert replaces it
     * with 20dp on the first bind, so the binders never see the sentinel.
     */
    int itemSize = -1;
    /**
     * Ten text and background pairs, all with white text. Only bindPk10Record reads them: drawn
     * value n picks entry (n - 1) % 10, so 1 to 10 map to the ten entries in order.
     */
    List<ColorPair> colorPairs;

    /**
     * lotteryCode is accepted but not stored; every instance gets the same palette and layout
     * table.
     */
    public PriceCartRecordAdapter(List<LsResult> data, String lotteryCode) {
        super(data);
        colorPairs = new ArrayList<>();
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FAE424")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#4992FF")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#686868")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FEAC31")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#69F4FD")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#3549FF")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#9D51FF")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#DA2525")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#810934")));
        colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#349810")));
        // The base adapter inflates the layout registered for each item's getItemType value, while
        // convert picks the binder from getType. The two values need to agree for the ids a binder
        // looks up to exist in the inflated view.
        addItemType(0, R.layout.adapter_price_seizi_record);
        addItemType(1, R.layout.adapter_price_cart_record);
        addItemType(2, R.layout.adapter_price_pk10_record);
        addItemType(3, R.layout.adapter_price_fish_record);
        addItemType(4, R.layout.adapter_price_ssc_record);
        addItemType(5, R.layout.adapter_price_sedie_record);
    }


    // 获取图标球
    private void bindIconBalls(BaseViewHolder holder, LsResult item) {
        // linePrice1 holds the drawn symbols and linePrice2 the description tags.
        LinearLayout numLayout = holder.getView(R.id.linePrice1);
        LinearLayout lhcDescripeLayout = holder.getView(R.id.linePrice2);
        // Cleared before refilling for the same reason as the number row, so an empty description
        // leaves it empty.
        lhcDescripeLayout.removeAllViews();
        List<Integer> lotteryResult = item.getLotteryResult();
        TextView textView = null;

        // The description is a colon-separated list, and getDisplayName turns each piece into the
        // text that is shown.
        if (!TextUtils.isEmpty(item.getDescription())) {
            String itemDescription = item.getDescription();
            String[] descripes = itemDescription.split(":");
            if (descripes != null) {
                List<String> descripShows = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String descript = descripes[i];
                    descript = DescripeShowAdapter.getDisplayName(mContext, descript);
                    descripShows.add(descript);
                    textView = new TextView(mContext);
                    // Clipping to a 10px rounded rectangle that follows the view's current width
                    // and height rounds each tag at whatever size it ends up.
                    textView.setClipToOutline(true);
                    textView.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
                        }
                    });
                    // Tags here are fixed squares of itemSize in both directions, so longer
                    // display text cannot widen the tag.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
                    textView.setMinWidth(itemSize);
                    textView.setLayoutParams(layoutParams);
                    // The params object is already attached to the view and the view is not yet
                    // added, so margin and gravity set afterwards still apply when addView lays it
                    // out.
                    layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 5);
                    layoutParams.gravity = Gravity.CENTER;
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(descript + "");

                    // With five pieces every tag is shown. With three pieces the first is skipped,
                    // so "a:b:c" shows only b and c. Any other count builds the views but adds
                    // none.
                    if (descripes.length == 5) {
                        lhcDescripeLayout.addView(textView);
                    }

                    if (descripes.length == 3) {
                        if (i > 0) {
                            lhcDescripeLayout.addView(textView);
                        }
                    }


                }
            }
        }
        // The number row is emptied before refilling because the holder is recycled and would
        // otherwise keep the previous row's symbols.
        numLayout.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int num = lotteryResult.get(i);
            // createBallView sets the size, margin and default background; the text is then
            // blanked because each value is shown as a picture only.
            textView = createBallView(item, i, String.valueOf(num));
            textView.setText("");
            // Values 1 to 6 each pick one picture. Any other value keeps the background
            // createBallView chose, with no text.
            if ("1".equals(String.valueOf(num))) {
                textView.setBackgroundResource(R.drawable.icon_yxx_fish);
            } else if ("5".equals(String.valueOf(num))) {
                textView.setBackgroundResource(R.drawable.icon_yxx_hulu);
            } else if ("3".equals(String.valueOf(num))) {
                textView.setBackgroundResource(R.drawable.icon_yxx_xie);
            } else if ("2".equals(String.valueOf(num))) {
                textView.setBackgroundResource(R.drawable.icon_yxx_xia);
            } else if ("4".equals(String.valueOf(num))) {
                textView.setBackgroundResource(R.drawable.icon_yxx_coin);
            } else if ("6".equals(String.valueOf(num))) {
                textView.setBackgroundResource(R.drawable.icon_yxx_ji);
            }
            // This replaces the oval outline that createBallView installs for item types 1 and 3,
            // so every symbol here ends up clipped to a 10px rounded rectangle.
            textView.setClipToOutline(true);
            textView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
                }
            });

// 添加TextView到父布局中
            numLayout.addView(textView);


        }

    }


    // 飞盘购彩记录
    private void bindCartRecord(BaseViewHolder holder, LsResult item) {
        LinearLayout numLayout = holder.getView(R.id.linePrice1);
        LinearLayout lhcDescripeLayout = holder.getView(R.id.linePrice2);
        lhcDescripeLayout.removeAllViews();
        List<Integer> lotteryResult = item.getLotteryResult();
        TextView textView;
        // 显示描述信息
        if (!TextUtils.isEmpty(item.getDescription())) {
            String itemDescription = item.getDescription();
            String[] descripes = itemDescription.split(":");
            if (descripes != null) {
                List<String> descripShows = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String descript = descripes[i];
                    descript = DescripeShowAdapter.getDisplayName(mContext, descript);
                    descripShows.add(descript);
                    textView = new TextView(mContext);
                    // With five pieces, the tag at index i is styled with type i. With three
                    // pieces the first is skipped, so pieces 1 and 2 use types 3 and 4, lining up
                    // with the last two slots of the five-piece case.
                    if (descripes.length == 5) {
                        LhcColorStyleUtils.applyLhcColorByTypeAndText(i, descript, textView);
                    }
                    if (descripes.length == 3) {
                        if (i > 0) {
                            LhcColorStyleUtils.applyLhcColorByTypeAndText(i + 2, descript, textView);
                        }
                    }
                    textView.setTextSize(12);
                    // The outline is a fixed 20dp square with 5dp corners, taken from constants
                    // rather than from the tag's measured size.
                    textView.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, DensityUtils.dpToPx(mContext, 20), DensityUtils.dpToPx(mContext, 20), DensityUtils.dpToPx(mContext, 5));
                        }
                    });
                    // The width wraps the text but never drops below itemSize, so short labels
                    // form squares and longer ones grow sideways.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  itemSize);
                    textView.setMinWidth(itemSize);
                    textView.setLayoutParams(layoutParams);
                    layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 5);
                    layoutParams.gravity = Gravity.CENTER;
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(descript + "");
                    if (descripes.length == 5) {
                        lhcDescripeLayout.addView(textView);
                    }
                    if (descripes.length == 3) {
                        if (i > 0) {
                            lhcDescripeLayout.addView(textView);
                        }
                    }
                }
            }


        }
        numLayout.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int num = lotteryResult.get(i);
            textView = createNumberView(item, i, String.valueOf(num));
            // applyBallBackground replaces the background createNumberView chose, keying it on the
            // drawn value instead of the position.
            LhcColorStyleUtils.applyBallBackground(num, textView);
            // A "+" separator is added just before the last ball, so results [3, 5, 8] render as
            // 3, 5, +, 8. A single result gives + and that value, and an empty list adds nothing.
            if (i == lotteryResult.size() - 1) {
                TextView textViewTemp = new TextView(mContext);
                // The separator is wrap_content wide and 20dp high, with a 5dp start margin and
                // white text. It is built directly rather than through createNumberView, so it
                // gets no ball background.
                LinearLayout.LayoutParams layoutParamsTemp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(mContext, 20));
                textView.setMinWidth(DensityUtils.dpToPx(mContext, 20));
                layoutParamsTemp.setMarginStart(DensityUtils.dpToPx(mContext, 5));
                textViewTemp.setLayoutParams(layoutParamsTemp);
                textViewTemp.setGravity(Gravity.CENTER);
                textViewTemp.setText("+");
                textViewTemp.setTextColor(Color.WHITE);
                numLayout.addView(textViewTemp);
            }
            numLayout.addView(textView);
        }
    }

// pk10 记录
    private void bindPk10Record(BaseViewHolder holder, LsResult item) {
        LinearLayout numLayout = holder.getView(R.id.linePrice1);
        LinearLayout lhcDescripeLayout = holder.getView(R.id.linePrice2);
        lhcDescripeLayout.removeAllViews();
        List<Integer> lotteryResult = item.getLotteryResult();
        TextView textView;
        // 显示描述信息
        if (!TextUtils.isEmpty(item.getDescription())) {
            String itemDescription = item.getDescription();
            String[] descripes = itemDescription.split(":");
            if (descripes != null) {
                List<String> descripShows = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String descript = descripes[i];
                    descript = DescripeShowAdapter.getDisplayName(mContext, descript);
                    descripShows.add(descript);
                    textView = new TextView(mContext);
                    // Unlike the other tag loops, every piece is added whatever the count, each
                    // styled by its position i.
                    LhcColorStyleUtils.applyLhcColorSimple(i, descript, textView);
                    textView.setTextSize(12);
                    textView.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, DensityUtils.dpToPx(mContext, 20), DensityUtils.dpToPx(mContext, 20), DensityUtils.dpToPx(mContext, 5));
                        }
                    });
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemSize);
                    textView.setMinWidth(itemSize);
                    textView.setLayoutParams(layoutParams);
                    layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 5);
                    layoutParams.gravity = Gravity.CENTER;
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(descript + "");
                    lhcDescripeLayout.addView(textView);
                }
            }
        }
        numLayout.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int num = lotteryResult.get(i);
            textView = createNumberView(item, i, String.valueOf(num));
            // Example: value 7 gives index 6, the seventh pair, and value 11 wraps back to index
            // 0. The text color and flat background set next replace what createNumberView chose.
            int colorIndex = (num - 1) % 10;
            ColorPair colorPair = colorPairs.get(colorIndex);
            textView.setText(String.valueOf(num));
            textView.setTextColor(colorPair.getTextColor());
            textView.setBackgroundColor(colorPair.getBackgroundColor());

            // Clipping to a 10px rounded rectangle sized from the view itself rounds the flat
            // color background.
            textView.setClipToOutline(true);
            textView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
                }
            });

            numLayout.addView(textView);
        }
    }

    private void bindSedieRecord(BaseViewHolder holder, LsResult item) {
        LinearLayout numLayout = holder.getView(R.id.linePrice1);
        LinearLayout lhcDescripeLayout = holder.getView(R.id.linePrice2);
        lhcDescripeLayout.removeAllViews();
        List<Integer> lotteryResult = item.getLotteryResult();
        TextView textView;
        // 显示描述信息
        if (!TextUtils.isEmpty(item.getDescription())) {
            String itemDescription = item.getDescription();
            String[] descripes = itemDescription.split(":");
            if (descripes != null) {
                List<String> descripShows = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String descript = descripes[i];
                    descript = DescripeShowAdapter.getDisplayName(mContext, descript);
                    descripShows.add(descript);
                    // The tag starts from createNumberView and inherits its default background and
                    // colors. Its layout params are then replaced below with new ones that use a
                    // 5dp margin instead of 10px.
                    textView = createNumberView(item, i, String.valueOf(descript));
                    // A lone piece is styled as index 1 rather than 0, so a one-piece description
                    // looks like the second piece of a longer one.
                    if (descripes.length == 1) {
                        LhcColorStyleUtils.applyLhcColorMinimal(i+1, descript, textView);
                    } else {
                        LhcColorStyleUtils.applyLhcColorMinimal(i, descript, textView);
                    }
                    ColorPair colorPair = LotteryPowerUtils.getColorPair(i);
                    textView.setTextSize(12);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemSize);
                    textView.setMinWidth(itemSize);
                    textView.setLayoutParams(layoutParams);
                    layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 5);
                    layoutParams.gravity = Gravity.CENTER;
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(descript + "");
                    lhcDescripeLayout.addView(textView);


                }
            }
        }
        numLayout.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int num = lotteryResult.get(i);
            textView = createNumberView(item, i, String.valueOf(num));
            textView.setText("");
            // Only value 1 gets the red marker. Every other value, including anything outside the
            // expected range, gets the white one, and the text is cleared so only the marker
            // shows.
            if ("1".equals(String.valueOf(num))) {
                textView.setBackgroundResource(R.drawable.sd_red);
            } else {
                textView.setBackgroundResource(R.drawable.sd_white);
            }
            numLayout.addView(textView);


        }

    }

    // 时时彩显示走势
    private void bindSscRecord(BaseViewHolder holder, LsResult item) {
        LinearLayout numLayout = holder.getView(R.id.linePrice1);
        LinearLayout lhcDescripeLayout = holder.getView(R.id.linePrice2);
        lhcDescripeLayout.removeAllViews();
        List<Integer> lotteryResult = item.getLotteryResult();
        TextView textView;
        // 显示描述信息
        if (!TextUtils.isEmpty(item.getDescription())) {
            String itemDescription = item.getDescription();
            String[] descripes = itemDescription.split(":");
            if (descripes != null) {
                List<String> descripShows = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String descript = descripes[i];
                    descript = DescripeShowAdapter.getDisplayName(mContext, descript);
                    descripShows.add(descript);
                    // createNumberView supplies default colors from the item type;
                    // applyLhcColorAlt then styles the tag by its position, and the layout params
                    // are replaced below.
                    textView = createNumberView(item, i, String.valueOf(descript));
                    textView.setText("" + descript);
                    textView.setTextSize(12);
                    LhcColorStyleUtils.applyLhcColorAlt(i, descript, textView);
                    textView.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, DensityUtils.dpToPx(mContext, 20), DensityUtils.dpToPx(mContext, 20), DensityUtils.dpToPx(mContext, 5));
                        }
                    });
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemSize);
                    textView.setMinWidth(itemSize);
                    textView.setLayoutParams(layoutParams);
                    layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 5);
                    layoutParams.gravity = Gravity.CENTER;
                    textView.setGravity(Gravity.CENTER);
                    lhcDescripeLayout.addView(textView);
                }
            }
        }
        numLayout.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int num = lotteryResult.get(i);
            // Every drawn number gets the same blue ball drawable and white text whatever its
            // value or position, clipped to 10px rounded corners.
            textView = createNumberView(item, i, String.valueOf(num));
            textView.setText(String.valueOf(num));
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.shape_lhc_blue_ball);
            textView.setClipToOutline(true);
            textView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
                }
            });
            numLayout.addView(textView);
        }
    }

// 创建数字显示
    private TextView createNumberView(LsResult item, int i, String num) {
        TextView textView;
        textView = new TextView(mContext);
        // The view is wrap_content wide but at least itemSize, itemSize high, with a left margin
        // of 10 raw pixels rather than dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemSize);
        textView.setMinWidth(itemSize);
        textView.setLayoutParams(layoutParams);
        layoutParams.leftMargin = 10;
        // For any text other than "+", item types 1 and 3 take a color pair that LotteryPowerUtils
        // looks up by position i, and all other types get the blue number drawable. A "+" gets no
        // background. The check uses getItemType, not the getType value convert dispatches on.
        if (!"+".equals(num)) {
            if (item.getItemType() == 1 || item.getItemType() == 3) {
                ColorPair colorPair = LotteryPowerUtils.getColorPair(i);
                textView.setBackgroundColor(colorPair.getBackgroundColor());
                textView.setTextColor(colorPair.getTextColor());

            } else {
                textView.setBackgroundResource(R.drawable.prizer_num_bg_blue);
            }
        }
        layoutParams.gravity = Gravity.CENTER;
        textView.setGravity(Gravity.CENTER);
        textView.setText("" + num);
        return textView;
    }

    // 创建球形显示
    private TextView createBallView(LsResult item, int i, String num) {
        TextView textView;
        textView = new TextView(mContext);
        // Unlike createNumberView, the view is a fixed itemSize square with clipping on, so the
        // outline chosen below shapes its background.
        textView.setClipToOutline(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        textView.setMinWidth(itemSize);
        textView.setLayoutParams(layoutParams);
        layoutParams.leftMargin = 10;
        if (!"+".equals(num)) {
            // Types 1 and 3 get a position-based color pair and an oval outline fixed at 20dp,
            // which matches the view because convert sets itemSize to 20dp. Other types get the
            // blue drawable clipped to 10px rounded corners.
            if (item.getItemType() == 1 || item.getItemType() == 3) {
                ColorPair colorPair = LotteryPowerUtils.getColorPair(i);
                textView.setBackgroundColor(colorPair.getBackgroundColor());
                textView.setTextColor(colorPair.getTextColor());
                textView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setOval(0, 0, DensityUtils.dpToPx(mContext, 20), DensityUtils.dpToPx(mContext, 20));
                    }
                });

            } else {
                textView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
                    }
                });

                textView.setBackgroundResource(R.drawable.prizer_num_bg_blue);
            }
        }
        layoutParams.gravity = Gravity.CENTER;
        textView.setGravity(Gravity.CENTER);
        textView.setText("" + num);
        return textView;
    }

    public void setDotBackground(TextView dotView, int dotNum) {
        // Values 1 to 6 select the matching dot drawable. Any other value leaves the current
        // background untouched, which on a recycled row is whatever the previous row showed.
        if (1 == dotNum) {
            dotView.setBackgroundResource(R.drawable.dot01);
        } else if (2 == dotNum) {
            dotView.setBackgroundResource(R.drawable.dot02);
        } else if (3 == dotNum) {
            dotView.setBackgroundResource(R.drawable.dot03);
        } else if (4 == dotNum) {
            dotView.setBackgroundResource(R.drawable.dot04);
        } else if (5 == dotNum) {
            dotView.setBackgroundResource(R.drawable.dot05);
        } else if (6 == dotNum) {
            dotView.setBackgroundResource(R.drawable.dot06);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LsResult item) {
        // Computed once, on the first bind, when the adapter is attached and getRecyclerView() can
        // supply a context for the dp conversion. Later binds reuse the cached pixel value.
        if(itemSize == -1){
            itemSize = DensityUtils.dpToPx(getRecyclerView().getContext(), 20);
        }
        // Appending "" turns the value into a String, so a null issue shows as the text "null".
        helper.setText(R.id.tv_qihao, item.getExpect() + "");
        // A type outside 0 to 5 matches no case, so only the issue number on the row is updated.
        switch (item.getType()) {
            case 0:
                bindSeiziRecord(helper, item);
                break;
            case 1:
                bindCartRecord(helper, item);
                break;
            case 2:
                bindPk10Record(helper, item);
                break;
            case 3:
                bindIconBalls(helper, item);
                break;
            case 4:
                bindSscRecord(helper, item);
                break;
            case 5:
                bindSedieRecord(helper, item);
                break;
        }

    }

    /**
     * 骰子
     */
    public void bindSeiziRecord(BaseViewHolder helper, final LsResult item) {
        // Repeats what convert already set, so the issue label is filled even when this public
        // method is called on its own.
        helper.setText(R.id.tv_qihao, item.getExpect());

        TextView dot01 = helper.getView(R.id.dot01);
        TextView dot02 = helper.getView(R.id.dot02);
        TextView dot03 = helper.getView(R.id.dot03);
        TextView tvPrizeDescripe1 = helper.getView(R.id.tvPrizeDescripe1);
        TextView tvPrizeDescripe2 = helper.getView(R.id.tvPrizeDescripe2);
        TextView tvPrizeDescripe3 = helper.getView(R.id.tvPrizeDescripe3);

        List<Integer> lotteryResult = item.getLotteryResult();
        if (!TextUtils.isEmpty(item.getDescription())) {
            String itemDescription = item.getDescription();
            String[] descripes = itemDescription.split(":");
            // Each piece is mapped to display text, and the labels below read only the first
            // three; further pieces are ignored.
            if (descripes != null && descripes.length > 0) {
                List<String> descripShows = new ArrayList<>();
                for (String descript : descripes) {
                    descript = DescripeShowAdapter.getDisplayName(mContext, descript);
                    descripShows.add(descript);
                }

                // The labels are updated only when exactly three values were drawn. Otherwise, or
                // when the description is empty, they keep the text and visibility the view
                // already had.
                if (lotteryResult.size() == 3) {
                    // Three ones show "3" and three sixes show "18" in the first label alone. The
                    // other two are hidden with INVISIBLE so they keep their space and the row
                    // does not shift.
                    if (lotteryResult.get(0) == 1 && lotteryResult.get(1) == 1 && lotteryResult.get(2) == 1) {
                        tvPrizeDescripe1.setText("3");
                        tvPrizeDescripe2.setVisibility(View.INVISIBLE);
                        tvPrizeDescripe3.setVisibility(View.INVISIBLE);
                    } else if (lotteryResult.get(0) == 6 && lotteryResult.get(1) == 6 && lotteryResult.get(2) == 6) {
                        tvPrizeDescripe1.setText("18");
                        tvPrizeDescripe2.setVisibility(View.INVISIBLE);
                        tvPrizeDescripe3.setVisibility(View.INVISIBLE);
                    } else {
                        // Making both labels visible again undoes a hide left by an earlier row in
                        // this recycled view. Labels with no matching piece are blanked, so "a:b"
                        // shows a, b and an empty third label.
                        tvPrizeDescripe2.setVisibility(View.VISIBLE);
                        tvPrizeDescripe3.setVisibility(View.VISIBLE);
                        if (descripShows.size() > 0) {
                            tvPrizeDescripe1.setText("" + descripShows.get(0));
                            tvPrizeDescripe2.setText("");
                            tvPrizeDescripe3.setText("");
                        }
                        if (descripShows.size() > 1) {
                            tvPrizeDescripe2.setText("" + descripShows.get(1));
                            tvPrizeDescripe3.setText("");
                        }
                        if (descripShows.size() > 2) {
                            tvPrizeDescripe3.setText("" + descripShows.get(2));
                        }
                    }
                }
            }
        }

        // Positions 0, 1 and 2 go to the three dot views, and any further values fall through the
        // switch unused.
        for (int i = 0; i < lotteryResult.size(); i++) {
            switch (i) {
                case 0:
                    setDotBackground(dot01, lotteryResult.get(i));
                    break;
                case 1:
                    setDotBackground(dot02, lotteryResult.get(i));
                    break;
                case 2:
                    setDotBackground(dot03, lotteryResult.get(i));
                    break;
            }
        }
    }

}
