/*
 * Gives typed access to the country-code dialog's RecyclerView and cancel TextView. A caller
 * either inflates the layout through a factory method or wraps a view that is already inflated
 * with bind. Both paths use DataBindingUtil's default component, and the two view fields are set
 * once in the constructor and never change afterwards.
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
 * Binding of dialog_country_code_select: the list of dial codes and a cancel button.
 */
public abstract class DialogCountryCodeSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCountryCode;

  @NonNull
  public final TextView tvCancel;

  protected DialogCountryCodeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCountryCode, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCountryCode = rvCountryCode;
    this.tvCancel = tvCancel;
  }

  /**
   * Passes root and attachToParent through to inflateInternal; with attachToParent false the root
   * only supplies layout parameters.
   */
  @NonNull
  public static DialogCountryCodeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return ViewDataBinding.<DialogCountryCodeSelectBinding>inflateInternal(inflater, R.layout.dialog_country_code_select, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCountryCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return ViewDataBinding.<DialogCountryCodeSelectBinding>inflateInternal(inflater, R.layout.dialog_country_code_select, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCountryCodeSelectBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_country_code_select layout; the cast depends on that.
    return (DialogCountryCodeSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_country_code_select);
  }
}
