/*
 * Mutable holder for one lottery's board. A factory fills the title and the tab list, and the
 * board reads them back; tabItems stays null until setTabItems is called.
 */
package com.live.fox.data.entity.response;

import java.util.List;

/**
 * A lottery's bet board: its title and its tabs, each tab a MinuteTabItem holding the bet options.
 */
public class LotteryCpVO {
    private String lotteryTitle;
    private List<MinuteTabItem> tabItems;

    public String getLotteryTitle() {
        return lotteryTitle;
    }

    public void setLotteryTitle(String lotteryTitle) {
        this.lotteryTitle = lotteryTitle;
    }

    public List<MinuteTabItem> getTabItems() {
        return tabItems;
    }

    public void setTabItems(List<MinuteTabItem> tabItems) {
        this.tabItems = tabItems;
    }
}
