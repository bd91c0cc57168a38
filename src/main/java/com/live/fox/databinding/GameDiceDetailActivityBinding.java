/*
 * Typed holder for the game_dice_detail_activity layout. It exposes four ImageViews and betLayout,
 * a nested LayoutDiceBetBinding for an included layout. It declares two @Bindable variables: a
 * GameDiceDetailActivity and a GameDiceVM. Each has a getter here and an abstract setter that the
 * concrete subclass implements. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.gamedetail.GameDiceDetailActivity;
import com.live.fox.vm.GameDiceVM;

public abstract class GameDiceDetailActivityBinding extends ViewDataBinding {
  /**
   * This is a binding object of its own, not a View. Its views are reached through its fields.
   */
  @NonNull
  public final LayoutDiceBetBinding betLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTop;

  /**
   * Stays null until setV is called. Only the subclass writes it.
   */
  @Bindable
  protected GameDiceDetailActivity mV;

  @Bindable
  protected GameDiceVM mVm;

  /**
   * The subclass passes the nested bet binding and the four ImageViews in this order.
   */
  protected GameDiceDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutDiceBetBinding betLayout, ImageView ivBack, ImageView ivBg,
      ImageView ivSetting, ImageView ivTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betLayout = betLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSetting = ivSetting;
    this.ivTop = ivTop;
  }

  /**
   * The subclass decides whether a new value marks bindings dirty and requests a rebind.
   */
  public abstract void setV(@Nullable GameDiceDetailActivity v);

  @Nullable
  public GameDiceDetailActivity getV() {
    // Returns whatever setV last stored, or null before any call.
    return mV;
  }

  public abstract void setVm(@Nullable GameDiceVM vm);

  @Nullable
  public GameDiceVM getVm() {
    // Returns whatever setVm last stored, or null before any call.
    return mVm;
  }

  @NonNull
  public static GameDiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameDiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameDiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here with this layout's id.
    return ViewDataBinding.<GameDiceDetailActivityBinding>inflateInternal(inflater, R.layout.game_dice_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GameDiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameDiceDetailActivityBinding>inflateInternal(inflater, R.layout.game_dice_detail_activity, null, false, component);
  }

  public static GameDiceDetailActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDiceDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (GameDiceDetailActivityBinding)bind(component, view, R.layout.game_dice_detail_activity);
  }
}
