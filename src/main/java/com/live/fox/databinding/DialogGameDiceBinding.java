/*
 * Declares the dice dialog binding's public face: the betLayout binding of an included layout plus
 * two variables, mVm and mV, whose setters are left to the subclass so it can mark them dirty. The
 * static inflate and bind helpers all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_game_dice, and the short forms fill in DataBindingUtil's default component.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.dialog.lottery.BetDiceDialog;
import com.live.fox.vm.GameDiceVM;

public abstract class DialogGameDiceBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDiceBetBinding betLayout;

  protected GameDiceVM mVm;

  protected BetDiceDialog mV;

  protected DialogGameDiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDiceBetBinding betLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betLayout = betLayout;
  }

  /**
   * Abstract so the subclass can record a dirty bit and request a rebind as well as storing mVm.
   */
  public abstract void setVm(@Nullable GameDiceVM Vm);

  @Nullable
  public GameDiceVM getVm() {
    return mVm;
  }

  public abstract void setV(@Nullable BetDiceDialog V);

  @Nullable
  public BetDiceDialog getV() {
    return mV;
  }

  @NonNull
  public static DialogGameDiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameDiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.dialog_game_dice and returns its binding; root and attachToParent are
    // passed through unchanged.
    return ViewDataBinding.<DialogGameDiceBinding>inflateInternal(inflater, R.layout.dialog_game_dice, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGameDiceBinding>inflateInternal(inflater, R.layout.dialog_game_dice, null, false, component);
  }

  @NonNull
  public static DialogGameDiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, matching it against R.layout.dialog_game_dice.
    return (DialogGameDiceBinding)bind(component, view, R.layout.dialog_game_dice);
  }
}
