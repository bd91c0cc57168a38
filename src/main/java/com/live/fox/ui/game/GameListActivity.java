/*
 * Shows the games grouped under one platform entry passed in the intent, packs that entry's
 * children into rows by icon type, and opens a tapped game. onCreate reads the serialized "bean"
 * extra, sets the title from it and builds an adapter that draws each grouped row. initData then
 * registers pull-to-refresh and calls bindChildren. Refresh only re-runs bindChildren on the same
 * bean, so no list request is made. A tap goes through enterGame, which either opens another
 * instance of this screen or requests a game string through requestGameUrl and hands it to
 * GameFullWebViewActivity.
 */
package com.live.fox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.NewGamePlatformGameBean;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.GameRequest;

public class GameListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Platform entry read from the intent in onCreate. Its name titles the screen, and its
     * children are regrouped on every bind.
     */
    NewGamePlatformGameBean gameBean;
    /**
     * Assigned inside the setAdapter call in onCreate, so bindChildren must not run before that
     * point.
     */
    BaseQuickAdapter<NewGamePlatformGameBean, BaseViewHolder> adapter;

    // Groups consecutive children by icon type: type 1 stands alone, type 2 in rows of 2, type 3 in rows of 3
    private void bindChildren(NewGamePlatformGameBean gameBean)
    {
        // Clears the loading view and dialog and stops the refresh animation first, because the
        // data comes from the bean already in memory and no request is pending.
        hideLoadingView();
        dismissLoadingDialog();

        hideLoadingView();
        dismissLoadingDialog();
        refreshLayout.finishRefresh();

        // A null children list empties the adapter. gameBean itself must be non-null here.
        List<NewGamePlatformGameBean> list = gameBean.getChildren();

        if (list == null) {
            adapter.setNewData(null);
        } else {

            List<NewGamePlatformGameBean> groupList = new ArrayList<>();

            // group2 and group3 are the rows being filled, and at most one of them is non-null at
            // a time because each branch nulls the other after flushing it. groupIndex holds the
            // icon type of the previous handled item, starting at -1, so a row keeps filling only
            // while the same type repeats.
            NewGamePlatformGameBean group2 = null;
            NewGamePlatformGameBean group3 = null;

            int groupIndex = -1;
            for (int i = 0; i < list.size(); i++) {

                NewGamePlatformGameBean bean = list.get(i);

                // Nothing is flushed after the loop ends, so the last item must add its own open
                // row here. Without this check a trailing partial row would be dropped.
                boolean isFinally = (i == list.size() - 1) ? true : false;

                // Flushes whichever row is open, then adds the item as a row of its own. Example:
                // types 2,2,2,3,1 for items a to e give the rows [a,b], [c], [d] and e, which is
                // four rows from five items. Items whose icon type is not 1, 2 or 3 match no
                // branch, are left out and do not change groupIndex.
                if (bean.getIconType() == 1) {
                    if (group2 != null) {
                        groupList.add(group2);
                    }

                    if (group3 != null) {
                        groupList.add(group3);
                    }

                    groupList.add(bean);

                    group2 = null;
                    group3 = null;

                    groupIndex = 1;
                } else if (bean.getIconType() == 2) {
                    // A new run of type 2 starts here. Any open type-3 row is flushed before a
                    // fresh row is created holding this item.
                    if (groupIndex != 2) {

                        if (group3 != null) {
                            groupList.add(group3);
                        }

                        group2 = new NewGamePlatformGameBean();
                        group2.setIconType(2);
                        group2.setChildren(new ArrayList<>());
                        group2.getChildren().add(bean);

                        if (isFinally) {
                            groupList.add(group2);
                        }

                        group3 = null;
                    } else {

                        // A row already holding 2 games is flushed, and this item starts the next
                        // row.
                        if (group2.getChildren().size() == 2) {
                            groupList.add(group2);

                            group2 = new NewGamePlatformGameBean();
                            group2.setIconType(2);
                            group2.setChildren(new ArrayList<>());
                            group2.getChildren().add(bean);

                            if (isFinally) {
                                groupList.add(group2);
                            }
                        } else {
                            group2.getChildren().add(bean);

                            if (isFinally) {
                                groupList.add(group2);
                            }
                        }
                    }
                    groupIndex = 2;
                } else if (bean.getIconType() == 3) {

                    // Works like the type-2 branch but with rows of 3. An open type-2 row is
                    // flushed first.
                    if (groupIndex != 3) {
                        if (group2 != null) {
                            groupList.add(group2);
                        }

                        group3 = new NewGamePlatformGameBean();
                        group3.setIconType(3);
                        group3.setChildren(new ArrayList<>());
                        group3.getChildren().add(bean);

                        if (isFinally) {
                            groupList.add(group3);
                        }

                        group2 = null;
                    } else {

                        if (group3.getChildren().size() == 3) {
                            groupList.add(group3);

                            group3 = new NewGamePlatformGameBean();
                            group3.setIconType(3);
                            group3.setChildren(new ArrayList<>());
                            group3.getChildren().add(bean);

                            if (isFinally) {
                                groupList.add(group3);
                            }
                        } else {
                            group3.getChildren().add(bean);

                            if (isFinally) {
                                groupList.add(group3);
                            }
                        }
                    }
                    groupIndex = 3;
                }

            }


            LogUtils.warn(" datas size " + groupList.size() + " result size " + list.size());
            // Each entry given to the adapter is either a type-1 game or a synthetic type-2 or
            // type-3 bean whose children are the games in that row.
            adapter.setNewData(groupList);
        }
    }

    /**
     * Rebinds from the in-memory bean; the server is not asked again.
     */
    private void onRefreshRequested(RefreshLayout e) {
        bindChildren(gameBean);
    }

    private void onBackClick(View view) {
        finishWithRestart();
    }

    public static void launch(Context context, NewGamePlatformGameBean gameBean) {
        // Sets the global AppConstants.isReconnecting flag before starting the screen. The bean
        // travels as the "bean" extra that onCreate reads back.
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("bean", gameBean);
        context.startActivity(intent);
    }

    /**
     * Shows the loading dialog first. Every path closes it: directly for a null or category-1
     * entry, or in the requestGameUrl callback.
     */
    private void enterGame(NewGamePlatformGameBean gameBean) {

        showLoadingDialog(getString(R.string.baseLoading), false, false);
        if (gameBean != null) {
            // Category-1 entries open as a new instance of this screen, which then lists that
            // entry's children.
            if (gameBean.getCategory() == 1) {
                dismissLoadingDialog();
                launch(getContext(), gameBean);
            } else {
                requestGameUrl(gameBean);
            }

        } else {
            dismissLoadingDialog();
        }
    }

    private void initData() {

        // Load-more is off because the whole list comes from the bean at once.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        bindChildren(gameBean);
    }


    @Override
    public String getRequestTag() {
        return "GameListActivity";
    }

    /**
     * Sends the entry's type as a string together with its gameId. A 200 code with non-empty data
     * opens GameFullWebViewActivity with the type, that data and the entry id as a string. Any
     * other result shows the server message. The dialog is dismissed in both cases.
     */
    public void requestGameUrl(NewGamePlatformGameBean bean) {

        GameRequest.getInstance().forwardGame("GameListActivity", "" + bean.getType(), bean.getGameId(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200 && !TextUtils.isEmpty(data)) {
                    GameFullWebViewActivity.start(GameListActivity.this, bean.getType(), data, bean.getId() + "");
                } else {
                    ToastUtils.showToast(msg);
                }
                dismissLoadingDialog();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        StatusBarUtils.setLightStatusBar(this, false);
        // This value must be present, because the title is set from it a few lines below and every
        // bind reads it.
        gameBean = (NewGamePlatformGameBean) getIntent().getSerializableExtra("bean");

        findViewById(R.id.common_title_back).setOnClickListener(this::onBackClick);


        TextView tv = findViewById(R.id.common_title_title);
        tv.setText(gameBean.getName());

        recyclerView = findViewById(R.id.refresh_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout = findViewById(R.id.refresh_refresh_layout);


        // Every row uses one item layout with three containers: mLin0 for a single game, mLin1 for
        // a pair and mLin2 for a triple. convert shows the container matching the item's icon type
        // and removes the other two; here setGone with true shows a view and false makes it gone.
        // Click listeners are set on every bind because rows are recycled and must point at the
        // current games.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<NewGamePlatformGameBean, BaseViewHolder>(R.layout.item_gamecontenta, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, NewGamePlatformGameBean item) {

                if (item.getIconType() == 1) {
                    helper.setGone(R.id.mLin0, true);
                    helper.setGone(R.id.mLin1, false);
                    helper.setGone(R.id.mLin2, false);

                    ImageLoader.loadTransparent(GameListActivity.this.getContext(), item.getIcon(), (ImageView) helper.getView(R.id.iv_));
                    helper.getView(R.id.iv_).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            enterGame(item);
                        }
                    });
                } else if (item.getIconType() == 2) {
                    helper.setGone(R.id.mLin0, false);
                    helper.setGone(R.id.mLin1, true);
                    helper.setGone(R.id.mLin2, false);

                    // Index 0 always exists for rows built by bindChildren, since each new row is
                    // created holding one game.
                    ImageLoader.loadTransparent(GameListActivity.this.getContext(), item.getChildren().get(0).getIcon(), (ImageView) helper.getView(R.id.iv_10));
                    helper.getView(R.id.iv_10).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            enterGame(item.getChildren().get(0));
                        }
                    });
                    if (item.getChildren().size() > 1) {
                        // The second slot uses setVisible, so with only one game it becomes
                        // invisible and keeps its space instead of collapsing.
                        helper.setVisible(R.id.mLin11, true);

                        ImageLoader.loadTransparent(GameListActivity.this.getContext(), item.getChildren().get(1).getIcon(), (ImageView) helper.getView(R.id.iv_11));
                        helper.getView(R.id.iv_11).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                enterGame(item.getChildren().get(1));
                            }
                        });
                    } else {
                        helper.setVisible(R.id.mLin11, false);
                    }
                } else {
                    // Reached for type-3 rows, the only other type bindChildren emits. Unlike type
                    // 2, each slot also shows the game's name, and missing slots are made gone.
                    helper.setGone(R.id.mLin0, false);
                    helper.setGone(R.id.mLin1, false);
                    helper.setGone(R.id.mLin2, true);

                    ImageLoader.loadTransparent(GameListActivity.this.getContext(), item.getChildren().get(0).getIcon(), (ImageView) helper.getView(R.id.iv_20));
                    helper.getView(R.id.iv_20).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            enterGame(item.getChildren().get(0));
                        }
                    });
                    helper.setText(R.id.tv_20, item.getChildren().get(0).getName());
                    if (item.getChildren().size() > 1) {
                        helper.setGone(R.id.mLin21, true);

                        ImageLoader.loadTransparent(GameListActivity.this.getContext(), item.getChildren().get(1).getIcon(), (ImageView) helper.getView(R.id.iv_21));
                        helper.getView(R.id.iv_21).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                enterGame(item.getChildren().get(1));
                            }
                        });
                        helper.setText(R.id.tv_21, item.getChildren().get(1).getName());
                    } else {
                        helper.setGone(R.id.mLin21, false);
                    }

                    if (item.getChildren().size() > 2) {
                        helper.setGone(R.id.mLin22, true);

                        ImageLoader.loadTransparent(GameListActivity.this.getContext(), item.getChildren().get(2).getIcon(), (ImageView) helper.getView(R.id.iv_22));
                        helper.getView(R.id.iv_22).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                enterGame(item.getChildren().get(2));
                            }
                        });
                        helper.setText(R.id.tv_22, item.getChildren().get(2).getName());
                    } else {
                        helper.setGone(R.id.mLin22, false);
                    }

                }
            }
        });


        initData();
    }
}
