/*
 * Typed holder for the fragment_play_record_game_red layout, exposing its RecyclerView and its
 * ShapeLinearLayout top bar. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. The subclass fills both final fields through the protected constructor. No
 * binding variables are declared.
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
import com.yichen.androidktx.widget.ShapeLinearLayout;

public abstract class FragmentPlayRecordGameRedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout sllTop;

  /**
   * The subclass passes recyclerView first and sllTop second. These must match the parameter order
   * here.
   */
  protected FragmentPlayRecordGameRedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ShapeLinearLayout sllTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sllTop = sllTop;
  }

  @NonNull
  public static FragmentPlayRecordGameRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayRecordGameRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, and adds the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayRecordGameRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here with this layout's id.
    return ViewDataBinding.<FragmentPlayRecordGameRedBinding>inflateInternal(inflater, R.layout.fragment_play_record_game_red, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayRecordGameRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayRecordGameRedBinding>inflateInternal(inflater, R.layout.fragment_play_record_game_red, null, false, component);
  }

  public static FragmentPlayRecordGameRedBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayRecordGameRedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (FragmentPlayRecordGameRedBinding)bind(component, view, R.layout.fragment_play_record_game_red);
  }
}
