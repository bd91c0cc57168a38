/*
 * Holds typed references to the views of the fragment_play_record_dice layout: five ShapeTextView
 * tabs, a ShapeLinearLayout top bar, a SmartRefreshLayout, a StateLayout and a RecyclerView. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind. The concrete subclass built by the library fills the
 * final fields through the protected constructor. No binding variables are declared, so callers
 * only use the view fields.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yichen.androidktx.widget.ShapeLinearLayout;
import com.yichen.androidktx.widget.ShapeTextView;
import com.yichen.statelayout.StateLayout;

public abstract class FragmentPlayRecordDiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout sllTop;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvMonth;

  @NonNull
  public final ShapeTextView tvSeven;

  @NonNull
  public final ShapeTextView tvThree;

  @NonNull
  public final ShapeTextView tvToday;

  @NonNull
  public final ShapeTextView tvYesterday;

  /**
   * Each field is set once here. The subclass passes the views in this parameter order from its
   * bindings array, so reordering the parameters means changing that call too. _localFieldCount is
   * the number of observed objects.
   */
  protected FragmentPlayRecordDiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ShapeLinearLayout sllTop, SmartRefreshLayout smartRefresh,
      StateLayout stateLayout, ShapeTextView tvMonth, ShapeTextView tvSeven, ShapeTextView tvThree,
      ShapeTextView tvToday, ShapeTextView tvYesterday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sllTop = sllTop;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvMonth = tvMonth;
    this.tvSeven = tvSeven;
    this.tvThree = tvThree;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @NonNull
  public static FragmentPlayRecordDiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayRecordDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayRecordDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id fragment_play_record_dice.
    return ViewDataBinding.<FragmentPlayRecordDiceBinding>inflateInternal(inflater, R.layout.fragment_play_record_dice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayRecordDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayRecordDiceBinding>inflateInternal(inflater, R.layout.fragment_play_record_dice, null, false, component);
  }

  public static FragmentPlayRecordDiceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayRecordDiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of bind for this layout id is cast to this type.
    return (FragmentPlayRecordDiceBinding)bind(component, view, R.layout.fragment_play_record_dice);
  }
}
