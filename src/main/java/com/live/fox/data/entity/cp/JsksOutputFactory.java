/*
 * Assembles the lottery view object for this game from five tabs, each made by passing a new
 * MinuteTabItem and its index 0 to 4 to a JsksMakeImpl and attaching the returned bet items to
 * that tab.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import maker.BetItemMaker;

import java.util.ArrayList;
import java.util.List;

public class JsksOutputFactory extends LotteryTypeFactory {

    public JsksOutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO entity = new LotteryCpVO();
        List<MinuteTabItem> tabItems = new ArrayList<>();

        BetItemMaker makeImpl = new JsksMakeImpl(context);
        // The bound of 5 covers every index JsksMakeImpl fills; a higher index would add a tab the
        // maker leaves unset with an empty item list.
        for (int index = 0; index < 5; index++) {
            MinuteTabItem tabItem = new MinuteTabItem();
            List<MinuteTabItem> betItems = makeImpl.outPut(tabItem, index,type);
            tabItem.setBetItems(betItems);
            tabItems.add(tabItem);
        }
        entity.setTabItems(tabItems);
        return entity;
    }
}
