/*
 * Typed view holder for activity_game_red_history_detail. The six view fields are filled once in
 * the constructor and never change afterwards. The static inflate methods inflate the layout
 * through ViewDataBinding with the default binding component, and bind wraps a view already
 * inflated from that layout. The subclass ActivityGameRedHistoryDetailBindingImpl maps the views
 * and runs the binding.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.live.fox.R;

/**
 * Binding of activity_game_red_history_detail: one red-packet round, its sender and who grabbed how much.
 */
public abstract class ActivityGameRedHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final View headBar;

  @NonNull
  public final RecyclerView rvQiang;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvLotteryName;

  @NonNull
  public final TextView tvPushMoney;

  @NonNull
  public final TextView tvPushUserName;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityGameRedHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View headBar, RecyclerView rvQiang, TextView tvExpect, TextView tvLotteryName, TextView tvPushMoney, TextView tvPushUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
    this.rvQiang = rvQiang;
    this.tvExpect = tvExpect;
    this.tvLotteryName = tvLotteryName;
    this.tvPushMoney = tvPushMoney;
    this.tvPushUserName = tvPushUserName;
  }

  @NonNull
  public static ActivityGameRedHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // When attachToParent is true, the new views are added to root at once; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityGameRedHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_game_red_history_detail, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameRedHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root and no attaching, so the caller adds the returned root view wherever it needs
    // it.
    return ViewDataBinding.<ActivityGameRedHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_game_red_history_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameRedHistoryDetailBinding bind(@NonNull View view) {
    // The layout id tells DataBindingUtil which binding class should wrap the view.
    return (ActivityGameRedHistoryDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_game_red_history_detail);
  }
}
