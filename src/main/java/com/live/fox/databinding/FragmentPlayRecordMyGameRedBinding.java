/*
 * Typed holder for the fragment_play_record_my_game_red layout. It exposes five ShapeTextView
 * tabs, a top ShapeLinearLayout, a header LinearLayout with three TextViews (tvExpect,
 * tvPushTitle, tvPullTitle) and a RecyclerView. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. The subclass supplies all eleven views through the protected constructor.
 * No binding variables are declared.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.yichen.androidktx.widget.ShapeLinearLayout;
import com.yichen.androidktx.widget.ShapeTextView;

public abstract class FragmentPlayRecordMyGameRedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout sllTop;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final ShapeTextView tvMonth;

  @NonNull
  public final TextView tvPullTitle;

  @NonNull
  public final TextView tvPushTitle;

  @NonNull
  public final ShapeTextView tvSeven;

  @NonNull
  public final ShapeTextView tvThree;

  @NonNull
  public final ShapeTextView tvToday;

  @NonNull
  public final ShapeTextView tvYesterday;

  /**
   * The parameters run in name order, and the subclass's call must list its slots in the same
   * sequence. Moving a parameter without changing that call would assign views to the wrong fields
   * or fail the casts.
   */
  protected FragmentPlayRecordMyGameRedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llItemTitle, RecyclerView recyclerView,
      ShapeLinearLayout sllTop, TextView tvExpect, ShapeTextView tvMonth, TextView tvPullTitle,
      TextView tvPushTitle, ShapeTextView tvSeven, ShapeTextView tvThree, ShapeTextView tvToday,
      ShapeTextView tvYesterday) {
    // _localFieldCount is the number of observed objects, which is 0 from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemTitle = llItemTitle;
    this.recyclerView = recyclerView;
    this.sllTop = sllTop;
    this.tvExpect = tvExpect;
    this.tvMonth = tvMonth;
    this.tvPullTitle = tvPullTitle;
    this.tvPushTitle = tvPushTitle;
    this.tvSeven = tvSeven;
    this.tvThree = tvThree;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @NonNull
  public static FragmentPlayRecordMyGameRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayRecordMyGameRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, and adds the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayRecordMyGameRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here with this layout's id.
    return ViewDataBinding.<FragmentPlayRecordMyGameRedBinding>inflateInternal(inflater, R.layout.fragment_play_record_my_game_red, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayRecordMyGameRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayRecordMyGameRedBinding>inflateInternal(inflater, R.layout.fragment_play_record_my_game_red, null, false, component);
  }

  public static FragmentPlayRecordMyGameRedBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayRecordMyGameRedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (FragmentPlayRecordMyGameRedBinding)bind(component, view, R.layout.fragment_play_record_my_game_red);
  }
}
