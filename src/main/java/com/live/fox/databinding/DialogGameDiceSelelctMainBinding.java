/*
 * Declares the main dice amount-picker binding. It holds six views found at inflation: the
 * centerBg container, the parentView frame, ivBack, rvAmount, tvOK and tvTitle. It also holds one
 * variable, mV, a DiceAmountPickerDialog whose setter the subclass implements so it can schedule a
 * rebind. The inflate and bind helpers each resolve to R.layout.dialog_game_dice_selelct_main,
 * using DataBindingUtil's default component when none is given.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.ui.dialog.lottery.DiceAmountPickerDialog;

public abstract class DialogGameDiceSelelctMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout centerBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setV writes this, and getV returns it as stored.
   */
  protected DiceAmountPickerDialog mV;

  /**
   * The subclass fills these from slots 4, 1, 3, 5, 2 and 6 of its bindings array, in parameter
   * order.
   */
  protected DialogGameDiceSelelctMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout centerBg, ImageView ivBack, FrameLayout parentView,
      RecyclerView rvAmount, TextView tvOK, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerBg = centerBg;
    this.ivBack = ivBack;
    this.parentView = parentView;
    this.rvAmount = rvAmount;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind.
   */
  public abstract void setV(@Nullable DiceAmountPickerDialog V);

  @Nullable
  public DiceAmountPickerDialog getV() {
    return mV;
  }

  @NonNull
  public static DialogGameDiceSelelctMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameDiceSelelctMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Fills in the default component and keeps root and attachToParent as given.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceSelelctMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with the same layout id, so each returns a
    // binding for the main picker layout.
    return ViewDataBinding.<DialogGameDiceSelelctMainBinding>inflateInternal(inflater, R.layout.dialog_game_dice_selelct_main, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceSelelctMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGameDiceSelelctMainBinding>inflateInternal(inflater, R.layout.dialog_game_dice_selelct_main, null, false, component);
  }

  @NonNull
  public static DialogGameDiceSelelctMainBinding bind(@NonNull View view) {
    // Binds an existing view of the main picker layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameDiceSelelctMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogGameDiceSelelctMainBinding)bind(component, view, R.layout.dialog_game_dice_selelct_main);
  }
}
