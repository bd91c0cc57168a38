/*
 * Supplies the fixed bet options for one lottery game, one tab per call: outPut takes a tab index,
 * sets that tab's title, tabType, span count and spacing, and returns a new list of bet items for
 * it. Indices 0 to 4 give big, small, single and doubles, then totals 4 to 17, then faces 1 to 6
 * three times with different odds; any other index returns an empty list. Every item id joins the
 * caller's type string, the tab's localized title and the item's 1-based position, so each title
 * must be set before its items are made.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import maker.BetItemMaker;

import java.util.ArrayList;
import java.util.List;

import com.live.fox.utils.DensityUtils;

/**
 * Implements BetItemMaker so a factory can request tabs by index; one instance serves every index
 * and keeps no state besides the context.
 */
public class JsksMakeImpl implements BetItemMaker {
    /**
     * Used for every string lookup and every dp-to-pixel conversion, so a null context makes
     * outPut throw at its first lookup for indices 0 to 4.
     */
    private Context context;
    public JsksMakeImpl(Context context) {
        this.context=context;
    }

    /**
     * Mutates the passed tabItem and returns a separate list; the caller must attach that list
     * itself, as JsksOutputFactory does with setBetItems. The type argument only feeds the item
     * ids.
     */
    @Override
    public List<MinuteTabItem> outPut(MinuteTabItem tabItem, int index, String type) {
        // A fresh list per call, so tabs never share item lists; it stays empty when no branch
        // matches.
        List<MinuteTabItem> betItems=new ArrayList<>();
        if (index == 0) {
            // Set first because every setId below reads getTabTitle(); moving it after the items
            // would put whatever title the tab held before into the ids.
            tabItem.setTabTitle(context.getString(R.string.daxiao));
            // tabType runs 1 to 5 across the branches, one above the index, and matches the item
            // type string set in the same branch.
            tabItem.tabType = 1;

            // The same class models both the tab and each option placed in it.
            MinuteTabItem betItem = new MinuteTabItem();
            betItem.setTitle(context.getString(R.string.big));
            // The title follows the locale through resources, while the chinese title is a fixed
            // literal that is the same on every device.
            betItem.setChineseTitle("大");
            // All four options in this tab pay the same 1.96.
            betItem.setOdds(1.96);
            // All four options here share type_text 大小 and type 1, including single and doubles,
            // so these two fields group by tab rather than by option.
            betItem.type_text = "大小";
            betItem.type = "1";
            // Example: with type T and tab title S, the four ids are T-S-1 to T-S-4; because S is
            // localized, the same option gets a different id under another language.
            betItem.setId(type + "-" + tabItem.getTabTitle() + "-1");
            betItems.add(betItem);

            MinuteTabItem betItem1 = new MinuteTabItem();
            betItem1.setTitle(context.getString(R.string.small));
            betItem1.setChineseTitle("小");
            betItem1.setOdds(1.96);
            betItem1.type_text = "大小";
            betItem1.type = "1";
            betItem1.setId(type + "-" + tabItem.getTabTitle() + "-2");
            betItems.add(betItem1);

            MinuteTabItem betItem2 = new MinuteTabItem();
            betItem2.setTitle(context.getString(R.string.single));
            betItem2.setChineseTitle("单");
            betItem2.setOdds(1.96);
            betItem2.type_text = "大小";
            betItem2.type = "1";
            betItem2.setId(type + "-" + tabItem.getTabTitle() + "-3");
            betItems.add(betItem2);

            MinuteTabItem betItem3 = new MinuteTabItem();
            betItem3.setTitle(context.getString(R.string.doubles));
            betItem3.setChineseTitle("双");
            betItem3.setOdds(1.96);
            betItem3.type_text = "大小";
            betItem3.type = "1";
            betItem3.setId(type + "-" + tabItem.getTabTitle() + "-4");
            betItems.add(betItem3);

            // Four items at span count 4 fill exactly one group of four.
            tabItem.setSpanCount(4);
            // 10dp is converted to pixels with the context's density; the last three tabs use 40dp
            // instead.
            tabItem.setSpace(DensityUtils.dp2px(context, 10.0F));
        }else if (index==1){
            // Total tab: fourteen items for totals 4 through 17, ids suffixed 1 to 14 in that
            // order, so the suffix is the total minus 3.
            tabItem.setTabTitle(context.getString(R.string.zonghe));
            tabItem.tabType = 2;

            // Totals are stored as plain strings in both title fields, so they read the same in
            // every locale.
            MinuteTabItem betItem = new MinuteTabItem();
            betItem.setTitle("4");
            betItem.setChineseTitle("4");
            // Odds are symmetric about the middle: 4 and 17 pay 63.00, 5 and 16 pay 31.50, down to
            // 10 and 11 at 7.00; the list has no entry for 3 or 18.
            betItem.setOdds(63.00);
            betItem.type_text = "总和";
            betItem.type = "2";
            betItem.setId(type + "-" + tabItem.getTabTitle() + "-1");
            betItems.add(betItem);

            MinuteTabItem betItem1 = new MinuteTabItem();
            betItem1.setTitle("5");
            betItem1.setChineseTitle("5");
            betItem1.setOdds(31.50);
            betItem1.type_text = "总和";
            betItem1.type = "2";
            betItem1.setId(type + "-" + tabItem.getTabTitle() + "-2");
            betItems.add(betItem1);

            MinuteTabItem betItem2 = new MinuteTabItem();
            betItem2.setTitle("6");
            betItem2.setChineseTitle("6");
            betItem2.setOdds(19.00);
            betItem2.type_text = "总和";
            betItem2.type = "2";
            betItem2.setId(type + "-" + tabItem.getTabTitle() + "-3");
            betItems.add(betItem2);

            MinuteTabItem betItem3 = new MinuteTabItem();
            betItem3.setTitle("7");
            betItem3.setChineseTitle("7");
            betItem3.setOdds(12.60);
            betItem3.type_text = "总和";
            betItem3.type = "2";
            betItem3.setId(type + "-" + tabItem.getTabTitle() + "-4");
            betItems.add(betItem3);

            MinuteTabItem betItem4 = new MinuteTabItem();
            betItem4.setTitle("8");
            betItem4.setChineseTitle("8");
            betItem4.setOdds(9.00);
            betItem4.type_text = "总和";
            betItem4.type = "2";
            betItem4.setId(type + "-" + tabItem.getTabTitle() + "-5");
            betItems.add(betItem4);

            MinuteTabItem betItem5 = new MinuteTabItem();
            betItem5.setTitle("9");
            betItem5.setChineseTitle("9");
            betItem5.setOdds(7.50);
            betItem5.type_text = "总和";
            betItem5.type = "2";
            betItem5.setId(type + "-" + tabItem.getTabTitle() + "-6");
            betItems.add(betItem5);

            MinuteTabItem betItem6 = new MinuteTabItem();
            betItem6.setTitle("10");
            betItem6.setChineseTitle("10");
            // 10 and 11 are the only neighbours with equal odds, the lowest point of the table.
            betItem6.setOdds(7.00);
            betItem6.type_text = "总和";
            betItem6.type = "2";
            betItem6.setId(type + "-" + tabItem.getTabTitle() + "-7");
            betItems.add(betItem6);

            MinuteTabItem betItem7 = new MinuteTabItem();
            betItem7.setTitle("11");
            betItem7.setChineseTitle("11");
            betItem7.setOdds(7.00);
            betItem7.type_text = "总和";
            betItem7.type = "2";
            betItem7.setId(type + "-" + tabItem.getTabTitle() + "-8");
            betItems.add(betItem7);

            MinuteTabItem betItem8 = new MinuteTabItem();
            betItem8.setTitle("12");
            betItem8.setChineseTitle("12");
            betItem8.setOdds(7.50);
            betItem8.type_text = "总和";
            betItem8.type = "2";
            betItem8.setId(type + "-" + tabItem.getTabTitle() + "-9");
            betItems.add(betItem8);

            MinuteTabItem betItem9 = new MinuteTabItem();
            betItem9.setTitle("13");
            betItem9.setChineseTitle("13");
            betItem9.setOdds(9.00);
            betItem9.type_text = "总和";
            betItem9.type = "2";
            betItem9.setId(type + "-" + tabItem.getTabTitle() + "-10");
            betItems.add(betItem9);

            MinuteTabItem betItem10 = new MinuteTabItem();
            betItem10.setTitle("14");
            betItem10.setChineseTitle("14");
            betItem10.setOdds(12.60);
            betItem10.type_text = "总和";
            betItem10.type = "2";
            betItem10.setId(type + "-" + tabItem.getTabTitle() + "-11");
            betItems.add(betItem10);

            MinuteTabItem betItem11 = new MinuteTabItem();
            betItem11.setTitle("15");
            betItem11.setChineseTitle("15");
            betItem11.setOdds(19.00);
            betItem11.type_text = "总和";
            betItem11.type = "2";
            betItem11.setId(type + "-" + tabItem.getTabTitle() + "-12");
            betItems.add(betItem11);

            MinuteTabItem betItem12 = new MinuteTabItem();
            betItem12.setTitle("16");
            betItem12.setChineseTitle("16");
            betItem12.setOdds(31.50);
            betItem12.type_text = "总和";
            betItem12.type = "2";
            betItem12.setId(type + "-" + tabItem.getTabTitle() + "-13");
            betItems.add(betItem12);

            MinuteTabItem betItem13 = new MinuteTabItem();
            betItem13.setTitle("17");
            betItem13.setChineseTitle("17");
            betItem13.setOdds(63.00);
            betItem13.type_text = "总和";
            betItem13.type = "2";
            betItem13.setId(type + "-" + tabItem.getTabTitle() + "-14");
            betItems.add(betItem13);

            // Fourteen items at span count 7 divide into two groups of seven, totals 4 to 10 and
            // 11 to 17.
            tabItem.setSpanCount(7);
            tabItem.setSpace(DensityUtils.dp2px(context, 10.0F));
        }else if (index == 2) {
            // Single tab: faces 1 to 6, each at the same 1.96 as the first tab, with id suffix
            // equal to the face number.
            tabItem.setTabTitle(context.getString(R.string.danshai));
            tabItem.tabType = 3;

            MinuteTabItem betItem = new MinuteTabItem();
            betItem.setTitle("1");
            betItem.setChineseTitle("1");
            betItem.setOdds(1.96);
            betItem.type_text = "单骰";
            betItem.type = "3";
            betItem.setId(type + "-" + tabItem.getTabTitle() + "-1");
            betItems.add(betItem);

            MinuteTabItem betItem1 = new MinuteTabItem();
            betItem1.setTitle("2");
            betItem1.setChineseTitle("2");
            betItem1.setOdds(1.96);
            betItem1.type_text = "单骰";
            betItem1.type = "3";
            betItem1.setId(type + "-" + tabItem.getTabTitle() + "-2");
            betItems.add(betItem1);

            MinuteTabItem betItem2 = new MinuteTabItem();
            betItem2.setTitle("3");
            betItem2.setChineseTitle("3");
            betItem2.setOdds(1.96);
            betItem2.type_text = "单骰";
            betItem2.type = "3";
            betItem2.setId(type + "-" + tabItem.getTabTitle() + "-3");
            betItems.add(betItem2);

            MinuteTabItem betItem3 = new MinuteTabItem();
            betItem3.setTitle("4");
            betItem3.setChineseTitle("4");
            betItem3.setOdds(1.96);
            betItem3.type_text = "单骰";
            betItem3.type = "3";
            betItem3.setId(type + "-" + tabItem.getTabTitle() + "-4");
            betItems.add(betItem3);

            MinuteTabItem betItem4 = new MinuteTabItem();
            betItem4.setTitle("5");
            betItem4.setChineseTitle("5");
            betItem4.setOdds(1.96);
            betItem4.type_text = "单骰";
            betItem4.type = "3";
            betItem4.setId(type + "-" + tabItem.getTabTitle() + "-5");
            betItems.add(betItem4);

            MinuteTabItem betItem5 = new MinuteTabItem();
            betItem5.setTitle("6");
            betItem5.setChineseTitle("6");
            betItem5.setOdds(1.96);
            betItem5.type_text = "单骰";
            betItem5.type = "3";
            betItem5.setId(type + "-" + tabItem.getTabTitle() + "-6");
            betItems.add(betItem5);

            // Six items at span count 3 give two groups of three; this tab and the next two use
            // 40dp spacing, four times that of the first two tabs.
            tabItem.setSpanCount(3);
            tabItem.setSpace(DensityUtils.dp2px(context, 40.0F));
        }else if (index == 3) {
            // Pair tab repeats the single tab's titles, ids and layout; only tabType 4, type 4,
            // the type text and odds of 9.81 on every face differ.
            tabItem.setTabTitle(context.getString(R.string.duizi));
            tabItem.tabType = 4;

            MinuteTabItem betItem = new MinuteTabItem();
            betItem.setTitle("1");
            betItem.setChineseTitle("1");
            betItem.setOdds(9.81);
            betItem.type_text = "对子";
            betItem.type = "4";
            betItem.setId(type + "-" + tabItem.getTabTitle() + "-1");
            betItems.add(betItem);

            MinuteTabItem betItem1 = new MinuteTabItem();
            betItem1.setTitle("2");
            betItem1.setChineseTitle("2");
            betItem1.setOdds(9.81);
            betItem1.type_text = "对子";
            betItem1.type = "4";
            betItem1.setId(type + "-" + tabItem.getTabTitle() + "-2");
            betItems.add(betItem1);

            MinuteTabItem betItem2 = new MinuteTabItem();
            betItem2.setTitle("3");
            betItem2.setChineseTitle("3");
            betItem2.setOdds(9.81);
            betItem2.type_text = "对子";
            betItem2.type = "4";
            betItem2.setId(type + "-" + tabItem.getTabTitle() + "-3");
            betItems.add(betItem2);

            MinuteTabItem betItem3 = new MinuteTabItem();
            betItem3.setTitle("4");
            betItem3.setChineseTitle("4");
            betItem3.setOdds(9.81);
            betItem3.type_text = "对子";
            betItem3.type = "4";
            betItem3.setId(type + "-" + tabItem.getTabTitle() + "-4");
            betItems.add(betItem3);

            MinuteTabItem betItem4 = new MinuteTabItem();
            betItem4.setTitle("5");
            betItem4.setChineseTitle("5");
            betItem4.setOdds(9.81);
            betItem4.type_text = "对子";
            betItem4.type = "4";
            betItem4.setId(type + "-" + tabItem.getTabTitle() + "-5");
            betItems.add(betItem4);

            MinuteTabItem betItem5 = new MinuteTabItem();
            betItem5.setTitle("6");
            betItem5.setChineseTitle("6");
            betItem5.setOdds(9.81);
            betItem5.type_text = "对子";
            betItem5.type = "4";
            betItem5.setId(type + "-" + tabItem.getTabTitle() + "-6");
            betItems.add(betItem5);

            tabItem.setSpanCount(3);
            tabItem.setSpace(DensityUtils.dp2px(context, 40.0F));
        }else if (index == 4) {
            // Triple tab: faces 1 to 6 at 169.00 each, then one extra item titled 1-6 at 28.16, so
            // it holds seven items rather than six.
            tabItem.setTabTitle(context.getString(R.string.baozi));
            tabItem.tabType = 5;

            MinuteTabItem betItem = new MinuteTabItem();
            betItem.setTitle("1");
            betItem.setChineseTitle("1");
            betItem.setOdds(169.00);
            betItem.type_text = "豹子";
            betItem.type = "5";
            betItem.setId(type + "-" + tabItem.getTabTitle() + "-1");
            betItems.add(betItem);

            MinuteTabItem betItem1 = new MinuteTabItem();
            betItem1.setTitle("2");
            betItem1.setChineseTitle("2");
            betItem1.setOdds(169.00);
            betItem1.type_text = "豹子";
            betItem1.type = "5";
            betItem1.setId(type + "-" + tabItem.getTabTitle() + "-2");
            betItems.add(betItem1);

            MinuteTabItem betItem2 = new MinuteTabItem();
            betItem2.setTitle("3");
            betItem2.setChineseTitle("3");
            betItem2.setOdds(169.00);
            betItem2.type_text = "豹子";
            betItem2.type = "5";
            betItem2.setId(type + "-" + tabItem.getTabTitle() + "-3");
            betItems.add(betItem2);

            MinuteTabItem betItem3 = new MinuteTabItem();
            betItem3.setTitle("4");
            betItem3.setChineseTitle("4");
            betItem3.setOdds(169.00);
            betItem3.type_text = "豹子";
            betItem3.type = "5";
            betItem3.setId(type + "-" + tabItem.getTabTitle() + "-4");
            betItems.add(betItem3);

            MinuteTabItem betItem4 = new MinuteTabItem();
            betItem4.setTitle("5");
            betItem4.setChineseTitle("5");
            betItem4.setOdds(169.00);
            betItem4.type_text = "豹子";
            betItem4.type = "5";
            betItem4.setId(type + "-" + tabItem.getTabTitle() + "-5");
            betItems.add(betItem4);

            MinuteTabItem betItem5 = new MinuteTabItem();
            betItem5.setTitle("6");
            betItem5.setChineseTitle("6");
            betItem5.setOdds(169.00);
            betItem5.type_text = "豹子";
            betItem5.type = "5";
            betItem5.setId(type + "-" + tabItem.getTabTitle() + "-6");
            betItems.add(betItem5);

            MinuteTabItem betItem6 = new MinuteTabItem();
            betItem6.setTitle("1-6");
            betItem6.setChineseTitle("1-6");
            // The 1-6 item has its own literal odds of 28.16 against 169.00 for a single face;
            // nothing here computes one from the other.
            betItem6.setOdds(28.16);
            betItem6.type_text = "豹子";
            betItem6.type = "5";
            // Its id suffix 7 follows the six single faces; inserting an item before it would
            // shift this suffix and its id.
            betItem6.setId(type + "-" + tabItem.getTabTitle() + "-7");
            betItems.add(betItem6);

            // Seven items at span count 4 make one group of four and a remainder of three.
            tabItem.setSpanCount(4);
            tabItem.setSpace(DensityUtils.dp2px(context, 40.0F));
        }
        // For any index outside 0 to 4 no branch runs, so the list is empty and tabItem keeps
        // whatever title, type and layout it already had.
        return betItems;
    }
}
