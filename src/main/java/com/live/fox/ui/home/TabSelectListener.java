/*
 * Holds an owner and a list given at construction and forwards each tab selection, with its
 * position, to the static TabClickHandler.handleTabSelect.
 */
package com.live.fox.ui.home;

import java.util.List;

import ui.indicator.OnTabSelectListener;

public final class TabSelectListener implements OnTabSelectListener {

    public final TabClickHandler owner;

    public final List list;

    public TabSelectListener(TabClickHandler owner,List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void onTabSelect(int position) {
        TabClickHandler.handleTabSelect(owner,this.list, position);
    }
}
