/*
 * Builds a list of bet sections, each with a title and a nested grid of selectable bet options,
 * and keeps the shared BetManager in step with what the user checks. For each row, convert picks a
 * nested adapter by gameType: FMinuteHBetAdapter for "yuxx", otherwise OneMinuteHomeBetAdapter
 * filled from the tabItems entry at the same position. Taps in the nested grid go to one of three
 * click handlers. Each handler toggles the option's check flag, enforces the section's limit, adds
 * or removes the option in BetManager, notifies the listener and refreshes the tapped cell.
 */
package com.live.fox.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.utils.LotteryPowerUtils;

import java.util.List;

import bet.BetManager;

public class GameBettingAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
    /**
     * Sections that feed the nested grids for games other than "yuxx", indexed by parent row
     * position. It must have at least as many entries as rows shown.
     */
    private List<MinuteTabItem> tabItems;
    private LiveGame liveGame;
    /**
     * Chooses the nested adapter and click handler in convert. It is compared with equals, so any
     * unmatched value falls to the general branch.
     */
    String gameType = "";

    public GameBettingAdapter(List<MinuteTabItem> data, String gameType, LiveGame liveGame, List<MinuteTabItem> tabItems) {
        super(R.layout.adapter_game_betting, data);
        this.liveGame = liveGame;
        this.gameType = gameType;
        this.tabItems = tabItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {

        helper.setText(R.id.tv_betting_name, item.getTabTitle());
        RecyclerView recyclerViewBetting = helper.getView(R.id.recyclerView_betting_item);
        // A fresh nested adapter is made on every bind, so nested selection lives in the
        // MinuteTabItem check flags, not in the adapter.
        OneMinuteHomeBetAdapter oneMinuteHomeBetAdapter = new OneMinuteHomeBetAdapter(gameType);
        // The code from LotteryPowerUtils, keyed by game name and row position, is used as the
        // nested grid's column count.
        int betTypeCode = LotteryPowerUtils.getBetTypeCode(liveGame.getName(), helper.getPosition(), true);
        // bindToRecyclerView sets this adapter on the nested list. In the "yuxx" branch a second
        // bind replaces it with FMinuteHBetAdapter.
        oneMinuteHomeBetAdapter.bindToRecyclerView(recyclerViewBetting);
        oneMinuteHomeBetAdapter.onPositionChanged(betTypeCode);
        recyclerViewBetting.setLayoutManager(new GridLayoutManager(mContext, betTypeCode));

        if ("yuxx".equals(gameType)) {
            FMinuteHBetAdapter fMinuteHBetAdapter = new FMinuteHBetAdapter(item.getBetItems());
            int betTypeCodeH = LotteryPowerUtils.getBetTypeCode(liveGame.getName(), helper.getPosition(), true);
            recyclerViewBetting.setLayoutManager(new GridLayoutManager(mContext, betTypeCodeH));
            fMinuteHBetAdapter.bindToRecyclerView(recyclerViewBetting);
            // The parent row position becomes the display mode, so row 0 shows single icons and
            // row 1 shows triples.
            fMinuteHBetAdapter.setMode(helper.getPosition());

            // The lambda captures this row's item, whose bet items are the nested adapter's data.
            // That way the limit count sees the option that was just toggled.
            fMinuteHBetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onHBetItemClick(fMinuteHBetAdapter, item, adapter, view, position);
            });
        } else if ("sd".equals(gameType)) {
            oneMinuteHomeBetAdapter.getData().clear();
            // Each option is stamped with its section title in both type_text_show and tabTitle,
            // so it carries its section name once it is handed to BetManager.
            MinuteTabItem minuteTabItem = tabItems.get(helper.getPosition());
            for (MinuteTabItem subItem : minuteTabItem.getBetItems()) {
                subItem.setType_text_show(minuteTabItem.getTabTitle());
                subItem.setOdds(subItem.getOdds());
                subItem.setTabTitle(minuteTabItem.getTabTitle());

            }
            // The nested adapter holds the same option objects as the section, so check flags set
            // by clicks are visible to the limit count.
            oneMinuteHomeBetAdapter.getData().addAll(minuteTabItem.getBetItems());
            oneMinuteHomeBetAdapter.notifyDataSetChanged();

            oneMinuteHomeBetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onOneMinuteItemClick(oneMinuteHomeBetAdapter, minuteTabItem, adapter, view, position);
            });
        } else {
            oneMinuteHomeBetAdapter.getData().clear();
            MinuteTabItem minuteTabItem = tabItems.get(helper.getPosition());
            for (MinuteTabItem subItem : minuteTabItem.getBetItems()) {
                subItem.setType_text_show(minuteTabItem.getTabTitle());
                subItem.setOdds(subItem.getOdds());
                subItem.setTabTitle(minuteTabItem.getTabTitle());

            }
            oneMinuteHomeBetAdapter.getData().addAll(minuteTabItem.getBetItems());
            oneMinuteHomeBetAdapter.notifyDataSetChanged();

            oneMinuteHomeBetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onHomeBetItemClick(oneMinuteHomeBetAdapter, minuteTabItem, adapter, view, position);
            });
        }
    }

    /**
     * Handles taps for "sd" games. It toggles the tapped option first, then counts every checked
     * option in the section, so the count already includes the new state. For example, with limit
     * 2 and two options checked, a third tap gives a count of 3. The flag is reset to false and
     * the method returns before touching BetManager, the listener or the view. A null limit means
     * no cap.
     */
    private void onOneMinuteItemClick(OneMinuteHomeBetAdapter oneMinuteHomeBetAdapter, MinuteTabItem item, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MinuteTabItem bean = oneMinuteHomeBetAdapter.getData().get(position);
        List<MinuteTabItem> betItems = item.getBetItems();
        bean.check = !bean.check;
        // undo the toggle when more items are checked than the tab allows
        if (item.getLimit() != null) {
            int check = 0;
            for (int i = 0; i < betItems.size(); i++) {
                if (betItems.get(i).check) {
                    check++;
                }
            }
            if (check > item.getLimit()) {
                bean.check = false;
                return;
            }
        }
        // Only a change that passes the limit reaches BetManager, which keeps its list matched to
        // the check flags.
        if (bean.check) {
            BetManager.getInstance().addBetItem(bean);
        } else {
            BetManager.getInstance().removeBetItem(bean);
        }
        if (listener != null) {
            listener.onBetChanged();
        }
        // Redraws only the tapped cell so it shows the new check state.
        oneMinuteHomeBetAdapter.notifyItemChanged(position);
    }

    /**
     * Applies the same toggle, limit check and BetManager update as the "sd" handler, for every
     * gameType other than "yuxx" and "sd".
     */
    private void onHomeBetItemClick(OneMinuteHomeBetAdapter oneMinuteHomeBetAdapter, MinuteTabItem item,
                                    BaseQuickAdapter<?, ?> adapter,
                                    View view,
                                    int position) {
        MinuteTabItem bean = oneMinuteHomeBetAdapter.getData().get(position);

        List<MinuteTabItem> betItems = item.getBetItems();
        bean.check = !bean.check;
        // undo the toggle when more items are checked than the tab allows
        if (item.getLimit() != null) {
            int check = 0;
            for (int i = 0; i < betItems.size(); i++) {
                if (betItems.get(i).check) {
                    check++;
                }
            }
            if (check > item.getLimit()) {
                bean.check = false;
                return;
            }
        }
        if (bean.check) {
            BetManager.getInstance().addBetItem(bean);
        } else {
            BetManager.getInstance().removeBetItem(bean);
        }
        if (listener != null) {
            listener.onBetChanged();
        }
        oneMinuteHomeBetAdapter.notifyItemChanged(position);
    }

    /**
     * Handles taps in "yuxx" grids. Here item is the parent row's own entry, whose bet items are
     * the FMinuteHBetAdapter's data, so bean is among the options counted.
     */
    private void onHBetItemClick(FMinuteHBetAdapter fMinuteHBetAdapter, MinuteTabItem item,
                                 BaseQuickAdapter<?, ?> adapter,
                                 View view,
                                 int position) {

        MinuteTabItem bean = fMinuteHBetAdapter.getData().get(position);

        List<MinuteTabItem> betItems = item.getBetItems();

        bean.check = !bean.check;

        // undo the toggle when more items are checked than the tab allows
        if (item.getLimit() != null) {
            int check = 0;
            for (int i = 0; i < betItems.size(); i++) {
                if (betItems.get(i).check) {
                    check++;
                }
            }
            if (check > item.getLimit()) {
                bean.check = false;
                return;
            }
        }

        if (bean.check) {
            BetManager.getInstance().addBetItem(bean);
        } else {
            BetManager.getInstance().removeBetItem(bean);
        }
        if (listener != null) {
            listener.onBetChanged();
        }
        fMinuteHBetAdapter.notifyItemChanged(position);
    }

    /**
     * Optional callback fired after each accepted toggle. When it is null, nobody is told.
     */
    GameBettingAdapter.OnBetChangeListener listener;

    public void setListener(GameBettingAdapter.OnBetChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called once per accepted check change, after BetManager has been updated.
     */
    public interface OnBetChangeListener {
        void onBetChanged();
    }
}
