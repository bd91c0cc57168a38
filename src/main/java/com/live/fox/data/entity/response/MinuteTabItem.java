/*
 * Mutable item used at two levels: a tab holds its options in betItems, and each option carries
 * the play code, odds, stake and choice flags. appendBet turns stored LotteryItem lines back into
 * chosen options and hands each one to BetManager. Most fields are public and also have accessors,
 * so callers may use either.
 */
package com.live.fox.data.entity.response;

import java.util.ArrayList;
import java.util.List;

import bet.BetManager;

/**
 * A tab of a lottery's bet board (tabTitle, betItems) or one bet option in it: its title, the
 * play code sent to the server (chineseTitle as num, type, type_text), the odds, whether it is
 * chosen (check), the stake per chip (betMoney) and the multiple.
 */
public class MinuteTabItem {
    /** The shown name of the lottery whose board is open. */
    public static String lotteryTitle;

    public boolean check;
    public boolean hncheck;
    public String id;
    public String title;
    public String chineseTitle;
    public String tabTitle;
    public String type;
    public String type_text;
    public String type_text_show;
    public String type_textShow;
    public String numShoW;
    public double odds;
    /**
     * The stake is kept as text. It starts at "0", and appendBet writes whole amounts into it.
     */
    public String betMoney = "0";
    /**
     * The multiple of the stake, starting at 1.
     */
    public int mutiple = 1;
    public double money;
    public int tabType;
    public String expect;
    public long liveId;
    /**
     * A boxed Integer, so getLimit returns null when no limit was set, and unboxing it without a
     * check throws.
     */
    private Integer limit;
    private int space;
    private int spanCount;
    /**
     * Starts as an empty list, so getBetItems returns null only after setBetItems is given null.
     */
    private List<MinuteTabItem> betItems = new ArrayList<>();

    /**
     * Puts the lines of an earlier bet back into the cart (BetManager), as chosen options of the
     * given lottery, so that the confirm dialog can place them again.
     */
    public static void appendBet(List<LotteryItem> lines, String lotteryName) {
        // A null list adds nothing, and an empty list loops zero times.
        if (lines == null) return;
        for (LotteryItem line : lines) {
            MinuteTabItem item = new MinuteTabItem();
            // The id joins lottery, type and number with dashes; for example, lottery A, type t
            // and num 5 give A-t-5. The same line re-entered twice therefore gets the same id.
            item.id = lotteryName + "-" + line.type + "-" + line.num;
            item.title = line.numShoW;
            item.chineseTitle = line.num;
            item.type = line.type;
            item.type_text = line.type_text;
            item.type_text_show = line.type_textShow;
            // Both display fields get the same text, since LotteryItem carries only type_textShow.
            item.type_textShow = line.type_textShow;
            item.numShoW = line.numShoW;
            // The rebate stored on the bet line becomes the option's odds.
            item.odds = line.rebate;
            // Money is cut to a whole number before it becomes text; for example, 12.9 becomes
            // "12".
            item.betMoney = String.valueOf((long) line.money);
            // Marked as chosen before it is handed to the cart.
            item.check = true;
            BetManager.getInstance().addBet(item);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChineseTitle() {
        return chineseTitle;
    }

    public void setChineseTitle(String chineseTitle) {
        this.chineseTitle = chineseTitle;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public List<MinuteTabItem> getBetItems() {
        return betItems;
    }

    public void setBetItems(List<MinuteTabItem> betItems) {
        this.betItems = betItems;
    }

    public double getOdds() {
        return odds;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public void setType_text_show(String type_text_show) {
        this.type_text_show = type_text_show;
    }

    public String getType_textShow() {
        return type_textShow;
    }

    public void setType_textShow(String type_textShow) {
        this.type_textShow = type_textShow;
    }

    public void setNumShoW(String numShoW) {
        this.numShoW = numShoW;
    }

    public Integer getLimit() {
        return limit;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** Lines this option adds to a bet: one per chosen option. */
    public int getBetCount() {
        return 1;
    }
}
