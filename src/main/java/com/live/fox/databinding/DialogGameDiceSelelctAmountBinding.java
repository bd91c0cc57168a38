/*
 * Declares the amount-selection dialog binding: it exposes the rvAmount list and the tvOK and
 * tvTitle views found at inflation, plus one variable, mV, a DiceAmountSelectDialog whose setter
 * the subclass implements. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_game_dice_selelct_amount, and the overloads without a component use
 * DataBindingUtil's default one.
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
import com.live.fox.ui.dialog.lottery.DiceAmountSelectDialog;

public abstract class DialogGameDiceSelelctAmountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setV assigns this, and getV returns it as stored.
   */
  protected DiceAmountSelectDialog mV;

  /**
   * The subclass passes the views in the order rvAmount, tvOK, tvTitle, taken from binding slots
   * 3, 1 and 2.
   */
  protected DialogGameDiceSelelctAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAmount, TextView tvOK, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAmount = rvAmount;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can mark the variable dirty and schedule a rebind.
   */
  public abstract void setV(@Nullable DiceAmountSelectDialog V);

  @Nullable
  public DiceAmountSelectDialog getV() {
    return mV;
  }

  @NonNull
  public static DialogGameDiceSelelctAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameDiceSelelctAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument form with the default component, keeping root and
    // attachToParent as given.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceSelelctAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogGameDiceSelelctAmountBinding>inflateInternal(inflater, R.layout.dialog_game_dice_selelct_amount, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceSelelctAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves placing the root view to the
    // caller.
    return ViewDataBinding.<DialogGameDiceSelelctAmountBinding>inflateInternal(inflater, R.layout.dialog_game_dice_selelct_amount, null, false, component);
  }

  @NonNull
  public static DialogGameDiceSelelctAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceSelelctAmountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from the amount-selection layout.
    return (DialogGameDiceSelelctAmountBinding)bind(component, view, R.layout.dialog_game_dice_selelct_amount);
  }
}
