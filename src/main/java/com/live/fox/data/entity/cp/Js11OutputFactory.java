/*
 * Builds the lottery view object for this game by handing a Js11MakeImpl three new MinuteTabItem
 * tabs, indices 0 to 2, and keeping the list each call returns on that tab.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import maker.BetItemMaker;

import java.util.ArrayList;
import java.util.List;

public class Js11OutputFactory extends LotteryTypeFactory{
    public Js11OutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO entity = new LotteryCpVO();
        List<MinuteTabItem> tabItems = new ArrayList<>();
        BetItemMaker makeImpl = new Js11MakeImpl(context);
        // Each pass gives the maker an empty tab, then stores the list it returns on that same tab
        // before adding the tab in order.
        for (int j = 0; j < 3; j++) {
            MinuteTabItem tabItem = new MinuteTabItem();
            List<MinuteTabItem> betItems = makeImpl.outPut(tabItem, j,type);
            tabItem.setBetItems(betItems);
            tabItems.add(tabItem);
        }
        entity.setTabItems(tabItems);
        return entity;
    }
}
