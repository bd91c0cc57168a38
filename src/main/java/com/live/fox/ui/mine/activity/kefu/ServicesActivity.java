/*
 * Shows customer-service contacts in a three-column grid and sends a tap either to a web link or
 * to a chat. onCreate inflates the layout, then initView finds the list, builds the grid and asks
 * the presenter to load data. The presenter hands results back through showServices, which
 * replaces the adapter's list. Each cell shows a nickname and an icon. A tapped entry of type 2
 * opens its URL through the presenter, and any other type opens a chat keyed by its custom id.
 */
package com.live.fox.ui.mine.activity.kefu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.MvpBaseHeadActivity;
import com.live.fox.data.entity.Kefu;
import com.live.fox.data.entity.LanguageUtilsEntity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StatusBarUtils;
import app.state.AppConstants;
import contract.ServicesView;
import decoration.SpaceItemDecoration;
import com.live.fox.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ServicesActivity extends MvpBaseHeadActivity<ServicesPresenter> implements ServicesView {

    RecyclerView recyclerView;
    BaseQuickAdapter adapter;

    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, ServicesActivity.class));
    }

    private void initView() {
        // The list must be found before setupGrid, which sets its layout manager and adapter.
        recyclerView = findViewById(R.id.rv_);
        StatusBarUtils.setStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.customerService), true);

        // The grid is built before loading starts, so the adapter already exists when showServices
        // runs.
        setupGrid();
        presenter.loadData();
    }


    @Override
    protected ServicesPresenter createPresenter() {
        return new ServicesPresenterImpl(this);
    }

    public void setupGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The 6 dp spacing is converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 6.0F)));
        ServicesActivity activity = this;
        // The adapter starts with an empty list and stays empty until showServices supplies data.
        adapter =   adapter = new BaseQuickAdapter<Kefu, BaseViewHolder>(R.layout.item_kefu, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Kefu item) {

                String nickname = item.getNickname();
                // A nickname wrapped in braces holds JSON with per-language texts
                if (!TextUtils.isEmpty(nickname)
                        && nickname.startsWith("{") && nickname.endsWith("}")) {
                    LanguageUtilsEntity languageEntity = new Gson().fromJson(nickname, LanguageUtilsEntity.class);
                    // The braced text is parsed by Gson, and the name shown is whatever
                    // LanguageUtilsEntity.getLanguage returns for it.
                    nickname = LanguageUtilsEntity.getLanguage(languageEntity);
                    helper.setText(R.id.tv_name, nickname);
                } else {
                    helper.setText(R.id.tv_name, nickname);
                }
                ImageView imgView = helper.getView(R.id.iv_);
                // The icon URL is loaded into the cell's image with the transparent loader.
                ImageLoader.loadTransparent(mContext, item.getIcon(), imgView);
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> activity.onKefuItemClick(adapter,view,position));

        recyclerView.setAdapter(adapter);
    }

    private void onKefuItemClick(BaseQuickAdapter  adapter, View view, int position) {
        Kefu item = (Kefu)adapter.getItem(position);
        // Type 2 goes to a URL, and every other type goes to a chat.
        if (item.getType() == 2) {
            presenter.openUrl(item.getUrl());
        } else {
            // The numeric custom id becomes a string by concatenation with an empty string.
            presenter.openChat("" + item.getCustomId(), this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches it.
        setContentView(R.layout.kefu_activity);
        initView();
    }

    @Override
    public void showServices(List<Kefu> data) {
        // setNewData swaps in the whole list and does not append to it.
        adapter.setNewData(data);
    }
}
