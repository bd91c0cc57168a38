/*
 * Binds lottery draw history rows in a RecyclerView, one layout per game kind, drawing each draw's
 * numbers and result labels as small coloured tiles. The constructor maps item types 0 to 5 to
 * layouts, and convert sends each row to a binder chosen by the item's getType() value. Most
 * binders rebuild two LinearLayouts on every bind: linePrice1 gets one tile per drawn number, and
 * linePrice2 gets one tile per colon-separated part of the description. The tile size is read from
 * ballSize, which convert works out lazily, so the binders must only run through convert.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class PriceCartRecordHAdapter extends BaseMultiItemQuickAdapter<LsResult, BaseViewHolder> {

    /**
     * Tile height and minimum width in pixels; -1 means not yet computed, because the conversion
     * from 20dp needs a Context that only exists once the adapter is attached.
     */
    int ballSize = -1;
    /**
     * Ten text/background colour pairs, indexed 0 to 9; only bindPk10Record reads them, picking
     * one from the drawn number.
     */
    List<ColorPair> colorSchemes;

    /**
     * Fills the pk10 colour table and registers the layouts. Each layout must contain the view ids
     * its binder looks up (tv_qihao, plus linePrice1/linePrice2 or the dot and tvPrizeDescripe
     * views); otherwise getView returns null and the cast or call fails.
     */
    public PriceCartRecordHAdapter(List<LsResult> data, String type) {
        super(data);
        // 初始化配色方案
        colorSchemes = new ArrayList<>();
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FAE424"))); // 0
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#4992FF"))); // 1
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#686868"))); // 2
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FEAC31"))); // 3
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#69F4FD"))); // 4
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#3549FF"))); // 5
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#9D51FF"))); // 6
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#DA2525"))); // 7
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#810934"))); // 8
        colorSchemes.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#349810"))); // 9

        // The keys 0 to 5 here are the values matched against each entity's item type to pick a
        // layout, and they line up with the cases in convert.
        addItemType(0, R.layout.adapter_price_seizi_record_h);
        addItemType(1, R.layout.adapter_price_cart_record_h);
        addItemType(2, R.layout.adapter_price_pk10_record_h);
        addItemType(3, R.layout.adapter_price_fish_record_h);
        addItemType(4, R.layout.adapter_price_ssc_record_h);
        addItemType(5, R.layout.adapter_price_sedie_record_h);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsResult item) {
        // Computed once, on the first bind, and reused for every row afterwards.
        if (ballSize == -1) ballSize = DensityUtils.dp2px(getRecyclerView().getContext(), 20.0F);

        helper.setText(R.id.tv_qihao, item.getExpect() + "");
        // Dispatch uses getType(), while layout choice uses the item type. An unmatched value
        // leaves the row with only its period number set.
        switch (item.getType()) {
            case 0: bindSeiziRecord(helper, item); break;
            case 1: bindCartRecord(helper, item); break;
            case 2: bindPk10Record(helper, item); break;
            case 3: bindFishRecord(helper, item); break;
            case 4: bindSscRecord(helper, item); break;
            case 5: bindSediRecord(helper, item); break;
        }
    }

    /**
     seizi record
     */
    public void bindSeiziRecord(BaseViewHolder helper, LsResult item) {
        helper.setText(R.id.tv_qihao, item.getExpect());
        TextView tvShao = helper.getView(R.id.dot01);
        TextView tvFen = helper.getView(R.id.dot02);
        TextView tvCall = helper.getView(R.id.dot03);

        TextView tvPrizeDescripe1 = helper.getView(R.id.tvPrizeDescripe1);
        TextView tvPrizeDescripe2 = helper.getView(R.id.tvPrizeDescripe2);
        TextView tvPrizeDescripe3 = helper.getView(R.id.tvPrizeDescripe3);

        List<Integer> lotteryResult = item.getLotteryResult();
        if (!TextUtils.isEmpty(item.getDescription())) {
            // Parts are mapped to display text one by one, so "a:b:c" gives three labels in the
            // same order.
            String[] descripes = item.getDescription().split(":");
            if (null != descripes && descripes.length > 0) {
                List<String> descripeList = new ArrayList<>();

                for (String num : descripes) {
                    String convertNum = DescripeShowAdapter.getDisplayName(mContext, num);
                    descripeList.add(convertNum);
                }

                // Three 1s show only "3" and three 6s show only "18", i.e. 1+1+1 and 6+6+6, with
                // the other two labels hidden.
                if (lotteryResult.size() == 3) {
                    //三个1
                    if ((1 == lotteryResult.get(0)) && (1 == lotteryResult.get(1)) && (1 == lotteryResult.get(2))) {
                        tvPrizeDescripe1.setText("3");
                        tvPrizeDescripe2.setVisibility(View.INVISIBLE);
                        tvPrizeDescripe3.setVisibility(View.INVISIBLE);
                    }
                    //三个6
                    else if ((6 == lotteryResult.get(0)) && (6 == lotteryResult.get(1)) && (6 == lotteryResult.get(2))) {
                        tvPrizeDescripe1.setText("18");
                        tvPrizeDescripe2.setVisibility(View.INVISIBLE);
                        tvPrizeDescripe3.setVisibility(View.INVISIBLE);
                    }
                    //其他
                    else {
                        // Visibility is restored here because a recycled row may have been hidden
                        // by one of the triple branches above.
                        tvPrizeDescripe2.setVisibility(View.VISIBLE);
                        tvPrizeDescripe3.setVisibility(View.VISIBLE);
                        // Each check clears the later labels first and then fills them if there
                        // are more parts. For example, one part gives label1 only, and two parts
                        // give label1 and label2 with label3 empty.
                        if (descripeList.size() > 0) {
                            tvPrizeDescripe1.setText(descripeList.get(0) + "");
                            tvPrizeDescripe2.setText("");
                            tvPrizeDescripe3.setText("");

                        }

                        if (descripeList.size() > 1) {
                            tvPrizeDescripe2.setText(descripeList.get(1) + "");
                            tvPrizeDescripe3.setText("");
                        }

                        if (descripeList.size() > 2) {
                            tvPrizeDescripe3.setText(descripeList.get(2) + "");
                        }
                    }
                }
            }
        }

        // Only indexes 0 to 2 have a view, so any results after the third are ignored.
        for (int i = 0; i < lotteryResult.size(); i++) {
            if (0 == i) {
                setDotBackground(tvShao, lotteryResult.get(i));
            } else if (1 == i) {
                setDotBackground(tvFen, lotteryResult.get(i));
            } else if (2 == i) {
                setDotBackground(tvCall, lotteryResult.get(i));
            }
        }
    }

    /**
     cart record
     */
    private void bindCartRecord(BaseViewHolder helper, LsResult item) {
        LinearLayout line1 = ((LinearLayout) helper.getView(R.id.linePrice1));
        LinearLayout line2 = ((LinearLayout) helper.getView(R.id.linePrice2));

        List<Integer> lotteryResult = item.getLotteryResult();
        line2.removeAllViews();
        if (!TextUtils.isEmpty(item.getDescription())) {
            String[] descripes = item.getDescription().split(":");
            if (null != descripes) {
                List<String> descripeList = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String s = descripes[i];
                    String convertNum = DescripeShowAdapter.getDisplayName(mContext, s);
                    descripeList.add(convertNum);

                    TextView tvBall = new TextView(mContext);
                    // A five-part description colours every part with its own index. A three-part
                    // one skips part 0 and colours parts 1 and 2 with types 3 and 4 (i + 2). For
                    // any other length, tiles are built but never added.
                    if (descripes.length == 5) {
                        LhcColorStyleUtils.applyLhcColorByTypeAndText(i, convertNum, tvBall);
                    }
                    if (descripes.length == 3) {
                        if (i > 0) LhcColorStyleUtils.applyLhcColorByTypeAndText(i + 2, convertNum, tvBall);
                    }
                    tvBall.setTextSize(12);
                    // The outline is a fixed 20dp square with 5dp corners, whatever size the tile
                    // actually measures.
                    tvBall.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            int radius = DensityUtils.dp2px(mContext, 5.0f);
                            int width = DensityUtils.dp2px(mContext, 20.0f);
                            int height = DensityUtils.dp2px(mContext, 20.0f);

                            // 设置圆角矩形：左, 上, 右, 下, 圆角半径
                            outline.setRoundRect(0, 0, width, height, radius);
                        }
                    });

                    LinearLayout.LayoutParams tvBallLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ballSize);
                    tvBall.setMinWidth(ballSize);
                    tvBall.setLayoutParams(tvBallLp);
                    // Editing the params after setLayoutParams still works, because the view keeps
                    // this same object and reads its fields at layout time.
                    tvBallLp.leftMargin = DensityUtils.dp2px(mContext, 5);
                    tvBallLp.gravity = Gravity.CENTER;
                    tvBall.setGravity(Gravity.CENTER);
                    tvBall.setText("" + convertNum);
                    if (descripes.length == 5)line2.addView(tvBall);
                    if (descripes.length == 3) {
                        if (i > 0) line2.addView(tvBall);
                    }
                }
            }
        }

        line1.removeAllViews();
        // Each drawn number becomes a tile; a white "+" is inserted just before the last one. For
        // example, [3, 8, 12] shows 3, 8, +, 12.
        for (int i = 0; i < lotteryResult.size(); i++) {
            int integer = lotteryResult.get(i);
            TextView tvBall = createBallView(item, i, String.valueOf(integer));
            LhcColorStyleUtils.applyBallBackground(integer, tvBall);
            if (i == lotteryResult.size() - 1) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams tvBallLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mContext, 20.0f));
                tvBall.setMinWidth(DensityUtils.dp2px(mContext, 20.0f));
                tvBallLp.setMarginStart(DensityUtils.dp2px(mContext, 5.0f));
                textView.setLayoutParams(tvBallLp);
                textView.setGravity(Gravity.CENTER);
                textView.setText("+");
                textView.setTextColor(Color.WHITE);
                line1.addView(textView);

            }
            line1.addView(tvBall);
        }
    }

    /**
     * 号码球通用
     */
    private TextView createBallView(LsResult item, int index, String num) {
        TextView tvBall = new TextView(mContext);
        LinearLayout.LayoutParams tvBallLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ballSize);
        tvBall.setMinWidth(ballSize);
        tvBall.setLayoutParams(tvBallLp);
        tvBallLp.leftMargin = 10;
        if (!"+".equals(num)) {
            if (item.getItemType() == 1 || item.getItemType() == 3) {
                ColorPair colorPair = LotteryPowerUtils.getColorPair(index);
                // 更新背景颜色
                tvBall.setBackgroundColor(colorPair.getBackgroundColor());
                // 更新文本颜色
                tvBall.setTextColor(colorPair.getTextColor());
            } else {
                tvBall.setBackgroundResource(R.drawable.prizer_num_bg_blue);
            }
        }
        tvBallLp.gravity = Gravity.CENTER;
        tvBall.setGravity(Gravity.CENTER);
        tvBall.setText("" + num);
        return tvBall;
    }

    /**
     * 椭圆通用
     */
    private TextView createOvalBallView(LsResult item, int index, String num) {
        TextView tvBall = new TextView(mContext);
        tvBall.setClipToOutline(true);
        LinearLayout.LayoutParams tvBallLp = new LinearLayout.LayoutParams(ballSize, ballSize);
        tvBall.setMinWidth(ballSize);
        tvBall.setLayoutParams(tvBallLp);
        tvBallLp.leftMargin = 10;
        if (!"+".equals(num)) {
            if (item.getItemType() == 1 || item.getItemType() == 3) {
                ColorPair colorPair = LotteryPowerUtils.getColorPair(index);
                // 更新背景颜色
                tvBall.setBackgroundColor(colorPair.getBackgroundColor());
                // 更新文本颜色
                tvBall.setTextColor(colorPair.getTextColor());

                tvBall.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setOval(
                                0,
                                0,
                                DensityUtils.dp2px(mContext, 20.0F),
                                DensityUtils.dp2px(mContext, 20.0F));
                    }
                });

            } else {
                tvBall.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        int radius = 10; // 圆角大小
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
                tvBall.setBackgroundResource(R.drawable.prizer_num_bg_blue);
            }
        }
        tvBallLp.gravity = Gravity.CENTER;
        tvBall.setGravity(Gravity.CENTER);
        tvBall.setText("" + num);
        return tvBall;
    }


    /**
     * fish record
     */
    private void bindFishRecord(BaseViewHolder helper, LsResult item) {
        LinearLayout line1 = ((LinearLayout) helper.getView(R.id.linePrice1));
        LinearLayout line2 = ((LinearLayout) helper.getView(R.id.linePrice2));

        List<Integer> lotteryResult = item.getLotteryResult();
        line2.removeAllViews();
        if (!TextUtils.isEmpty(item.getDescription())) {
            String[] descripes = item.getDescription().split(":");
            if (null != descripes) {
                List<String> descripeList = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String s = descripes[i];
                    String convertNum = DescripeShowAdapter.getDisplayName(mContext, s);
                    descripeList.add(convertNum);

                    TextView tvBall = new TextView(mContext);
                    tvBall.setClipToOutline(true);
                    tvBall.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            int radius = 10; // 圆角大小
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                        }
                    });

                    LinearLayout.LayoutParams tvBallLp = new LinearLayout.LayoutParams(ballSize, ballSize);
                    tvBall.setMinWidth(ballSize);
                    tvBall.setLayoutParams(tvBallLp);
                    tvBallLp.leftMargin = DensityUtils.dp2px(mContext, 5);
                    tvBallLp.gravity = Gravity.CENTER;
                    tvBall.setGravity(Gravity.CENTER);
                    tvBall.setText("" + convertNum);

                    // Same filter as the cart rows: all five parts, or only the last two of three;
                    // other lengths add nothing.
                    if (descripes.length == 5) line2.addView(tvBall);
                    if (descripes.length == 3) {
                        if (i > 0) line2.addView(tvBall);
                    }
                }
            }
        }

        line1.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int integer = lotteryResult.get(i);
            // Text is cleared because the icon alone shows the value. Values 1 to 6 each get their
            // own icon, and any other value keeps the background set by createOvalBallView.
            TextView tvBall = createOvalBallView(item, i, String.valueOf(integer));
            tvBall.setText("");
            if ("1".equals(String.valueOf(integer))) {
                tvBall.setBackgroundResource(R.drawable.icon_yxx_fish);
            } else if ("5".equals(String.valueOf(integer))) {
                tvBall.setBackgroundResource(R.drawable.icon_yxx_hulu);
            } else if ("3".equals(String.valueOf(integer))) {
                tvBall.setBackgroundResource(R.drawable.icon_yxx_xie);
            } else if ("2".equals(String.valueOf(integer))) {
                tvBall.setBackgroundResource(R.drawable.icon_yxx_xia);
            } else if ("4".equals(String.valueOf(integer))) {
                tvBall.setBackgroundResource(R.drawable.icon_yxx_coin);
            } else if ("6".equals(String.valueOf(integer))) {
                tvBall.setBackgroundResource(R.drawable.icon_yxx_ji);
            }

            tvBall.setClipToOutline(true);
            // This rounded-rect outline replaces any oval outline set in createOvalBallView, so
            // every fish tile is clipped the same way.
            tvBall.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int radius = 10; // 圆角大小
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });

            line1.addView(tvBall);
        }
    }

    /**
     pk10 record
     */
    private void bindPk10Record(BaseViewHolder helper, LsResult item) {
        LinearLayout line1 = ((LinearLayout) helper.getView(R.id.linePrice1));
        LinearLayout line2 = ((LinearLayout) helper.getView(R.id.linePrice2));

        List<Integer> lotteryResult = item.getLotteryResult();
        line2.removeAllViews();
        if (!TextUtils.isEmpty(item.getDescription())) {
            String[] descripes = item.getDescription().split(":");
            if (null != descripes) {
                List<String> descripeList = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String s = descripes[i];
                    String convertNum = DescripeShowAdapter.getDisplayName(mContext, s);
                    descripeList.add(convertNum);

                    TextView tvBall = new TextView(mContext);
                    LhcColorStyleUtils.applyLhcColorSimple(i, convertNum, tvBall);

                    tvBall.setTextSize(12);
                    tvBall.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            int radius = DensityUtils.dp2px(mContext, 5.0f);
                            int width = DensityUtils.dp2px(mContext, 20.0f);
                            int height = DensityUtils.dp2px(mContext, 20.0f);

                            // 设置圆角矩形：左, 上, 右, 下, 圆角半径
                            outline.setRoundRect(0, 0, width, height, radius);
                        }
                    });

                    LinearLayout.LayoutParams tvBallLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ballSize);
                    tvBall.setMinWidth(ballSize);
                    tvBall.setLayoutParams(tvBallLp);
                    tvBallLp.leftMargin = DensityUtils.dp2px(mContext, 5);
                    tvBallLp.gravity = Gravity.CENTER;
                    tvBall.setGravity(Gravity.CENTER);
                    tvBall.setText("" + convertNum);
                    line2.addView(tvBall);
                }
            }
        }

        line1.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int integer = lotteryResult.get(i);
            TextView tvBall = createBallView(item, i, String.valueOf(integer));

            // The number picks its colour pair by (integer - 1) % 10. For example, 1 uses index 0,
            // 10 uses index 9, and 13 uses index 2. This overrides any colours createBallView set.
            ColorPair colorPair = colorSchemes.get((integer - 1) % 10);
            tvBall.setText(String.valueOf(integer));
            tvBall.setTextColor(colorPair.getTextColor());
            tvBall.setBackgroundColor(colorPair.getBackgroundColor());

            tvBall.setClipToOutline(true);
            tvBall.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int radius = 10; // 圆角大小
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });

            line1.addView(tvBall);
        }
    }

    /**
     * sedie record
     */
    private void bindSediRecord(BaseViewHolder helper, LsResult item) {
        LinearLayout line1 = ((LinearLayout) helper.getView(R.id.linePrice1));
        LinearLayout line2 = ((LinearLayout) helper.getView(R.id.linePrice2));

        List<Integer> lotteryResult = item.getLotteryResult();
        line2.removeAllViews();
        if (!TextUtils.isEmpty(item.getDescription())) {
            String[] descripes = item.getDescription().split(":");
            if (null != descripes) {
                List<String> descripeList = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String s = descripes[i];
                    String convertNum = DescripeShowAdapter.getDisplayName(mContext, s);
                    descripeList.add(convertNum);

                    TextView tvBall = createBallView(item, i, convertNum);
                    // A single-part description is coloured as index 1 rather than 0, so a lone
                    // part gets the same style as the second of several.
                    if (descripes.length == 1) {
                        LhcColorStyleUtils.applyLhcColorMinimal(i + 1, convertNum, tvBall);
                    } else {
                        LhcColorStyleUtils.applyLhcColorMinimal(i, convertNum, tvBall);
                    }
                    ColorPair colorPair = LotteryPowerUtils.getColorPair(i);
                    tvBall.setTextSize(12);
                    // New params replace the ones from createBallView, so these tiles use a 5dp
                    // margin instead of 10px.
                    LinearLayout.LayoutParams tvBallLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ballSize);
                    tvBall.setMinWidth(ballSize);
                    tvBall.setLayoutParams(tvBallLp);
                    tvBallLp.leftMargin = DensityUtils.dp2px(mContext, 5);
                    tvBallLp.gravity = Gravity.CENTER;
                    tvBall.setGravity(Gravity.CENTER);
                    tvBall.setText("" + convertNum);
                    line2.addView(tvBall);
                }
            }
        }

        line1.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int integer = lotteryResult.get(i);
            TextView tvBall = createBallView(item, i, String.valueOf(integer));
            tvBall.setText("");
            // Value 1 gets the sd_red drawable, and every other value, including unexpected ones,
            // gets sd_white.
            if ("1".equals(String.valueOf(integer))) {
                tvBall.setBackgroundResource(R.drawable.sd_red);
            } else {
                tvBall.setBackgroundResource(R.drawable.sd_white);
            }
            line1.addView(tvBall);
        }
    }


    /**
     * ssc record
     */
    private void bindSscRecord(BaseViewHolder helper, LsResult item) {
        LinearLayout line1 = ((LinearLayout) helper.getView(R.id.linePrice1));
        LinearLayout line2 = ((LinearLayout) helper.getView(R.id.linePrice2));

        List<Integer> lotteryResult = item.getLotteryResult();
        line2.removeAllViews();
        if (!TextUtils.isEmpty(item.getDescription())) {
            String[] descripes = item.getDescription().split(":");
            if (null != descripes) {
                List<String> descripeList = new ArrayList<>();
                for (int i = 0; i < descripes.length; i++) {
                    String s = descripes[i];
                    String convertNum = DescripeShowAdapter.getDisplayName(mContext, s);
                    descripeList.add(convertNum);

                    TextView tvBall = createBallView(item, i, convertNum);
                    tvBall.setText("" + convertNum);
                    tvBall.setTextSize(12);
                    // Styling is applied after the text is set, so the colours it picks can depend
                    // on the final display text.
                    LhcColorStyleUtils.applyLhcColorAlt(i, convertNum, tvBall);
                    tvBall.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            int radius = DensityUtils.dp2px(mContext, 5.0f);
                            int width = DensityUtils.dp2px(mContext, 20.0f);
                            int height = DensityUtils.dp2px(mContext, 20.0f);

                            // 设置圆角矩形：左, 上, 右, 下, 圆角半径
                            outline.setRoundRect(0, 0, width, height, radius);
                        }
                    });

                    LinearLayout.LayoutParams tvBallLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ballSize);
                    tvBall.setMinWidth(ballSize);
                    tvBall.setLayoutParams(tvBallLp);
                    tvBallLp.leftMargin = DensityUtils.dp2px(mContext, 5);
                    tvBallLp.gravity = Gravity.CENTER;
                    tvBall.setGravity(Gravity.CENTER);
                    line2.addView(tvBall);
                }
            }
        }

        line1.removeAllViews();
        for (int i = 0; i < lotteryResult.size(); i++) {
            int integer = lotteryResult.get(i);
            TextView tvBall = createBallView(item, i, String.valueOf(integer));
            tvBall.setText(String.valueOf(integer));
            // The fixed white text and blue drawable replace whatever createBallView chose for
            // this item type.
            tvBall.setTextColor(Color.WHITE);
            tvBall.setBackgroundResource(R.drawable.shape_lhc_blue_ball);
            tvBall.setClipToOutline(true);
            tvBall.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int radius = 10; // 圆角大小
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            line1.addView(tvBall);
        }
    }


    // 按点数设置骰子背景
    public void setDotBackground(TextView tv, int num) {
        if (1 == num) {
            tv.setBackgroundResource(R.drawable.dot01);
        } else if (2 == num) {
            tv.setBackgroundResource(R.drawable.dot02);
        } else if (3 == num) {
            tv.setBackgroundResource(R.drawable.dot03);
        } else if (4 == num) {
            tv.setBackgroundResource(R.drawable.dot04);
        } else if (5 == num) {
            tv.setBackgroundResource(R.drawable.dot05);
        } else if (6 == num) {
            tv.setBackgroundResource(R.drawable.dot06);
        }
    }
}
