/*
 * Presenter contract for the services screen: loadData fills the grid, while openUrl and openChat
 * act on a tapped entry's URL or custom id.
 */
package com.live.fox.ui.mine.activity.kefu;

import android.content.Context;

import contract.ServicesView;
import com.live.fox.common.BasePresenter;

import model.BaseModel;

public abstract class ServicesPresenter extends BasePresenter<BaseModel, ServicesView> {

    abstract void loadData();

    abstract void openChat(String customId,Context context);
    abstract void openUrl(String url);
}
