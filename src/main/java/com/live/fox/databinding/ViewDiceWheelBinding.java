/*
 * Declares the binding type for the view_dice_wheel layout and exposes its single RecyclerView as
 * rvDice. Every static inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.view_dice_wheel. When no component is given, DataBindingUtil's default
 * component is filled in, and the returned binding is cast to this type.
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

public abstract class ViewDiceWheelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDice;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it
   * observes nothing.
   */
  protected ViewDiceWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDice = rvDice;
  }

  public static ViewDiceWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDiceWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewDiceWheelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_dice_wheel, root, attachToRoot, component);
  }

  /**
   * With no parent given, the view is inflated unattached: root is null and attachToRoot is false.
   */
  public static ViewDiceWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDiceWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewDiceWheelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_dice_wheel, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ViewDiceWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDiceWheelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDiceWheelBinding)bind(component, view, R.layout.view_dice_wheel);
  }
}
