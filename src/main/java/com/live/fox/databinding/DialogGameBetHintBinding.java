/*
 * Holds the bet reminder dialog's views as final fields, plus one variable of type BetHintDialog.
 * A caller inflates the layout or binds an existing view, then hands the dialog to setV. The
 * setter is left to subclasses, and getV only reads mV back.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.live.fox.R;
import com.live.fox.ui.dialog.lottery.BetHintDialog;

/**
 * Binding of dialog_game_bet_hint: the bet reminder with its agreement box and two buttons.
 */
public abstract class DialogGameBetHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleGameHelp;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CheckBox userAgreement;

  /**
   * Null until something assigns it, so getV on a fresh binding returns null.
   */
  @Nullable
  protected BetHintDialog mV;

  protected DialogGameBetHintBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleGameHelp, TextView tvCancel, TextView tvConfirm, TextView tvContent, CheckBox userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleGameHelp = titleGameHelp;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.userAgreement = userAgreement;
  }

  public abstract void setV(@Nullable BetHintDialog v);

  @Nullable
  public BetHintDialog getV() {
    return mV;
  }

  @NonNull
  public static DialogGameBetHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // Both inflate forms use DataBindingUtil's default component; this one lets the caller choose
    // the parent and whether to attach to it.
    return ViewDataBinding.<DialogGameBetHintBinding>inflateInternal(inflater, R.layout.dialog_game_bet_hint, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameBetHintBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogGameBetHintBinding>inflateInternal(inflater, R.layout.dialog_game_bet_hint, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameBetHintBinding bind(@NonNull View view) {
    // The view must already be the root of dialog_game_bet_hint; the cast depends on it.
    return (DialogGameBetHintBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_bet_hint);
  }
}
