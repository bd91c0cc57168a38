/*
 * Declares the password-reset layout's binding: public references to its views, the held
 * LoginViewModel, and static factories. The factories inflate R.layout.login_resetpwd_fragment, or
 * bind an existing view, through ViewDataBinding, which returns the concrete binding for that
 * layout. Subclasses supply setViewModel and the update logic; getViewModel returns the protected
 * field they write.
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
import com.live.fox.ui.login.LoginViewModel;

abstract public class LoginResetpwdFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.Button btnLogin;
  @NonNull
  public final android.widget.EditText etCode;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etCpwd;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etPwd;
  @NonNull
  public final android.widget.LinearLayout layoutRoot;
  @NonNull
  public final android.widget.TextView tvGetphonecode;
  @NonNull
  public final android.widget.TextView tvTelphone;
  // variables
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the view arguments are taken from the subclass's mapped binding array.
   */
  protected LoginResetpwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnLogin
      , android.widget.EditText etCode
      , com.google.android.material.textfield.TextInputEditText etCpwd
      , com.google.android.material.textfield.TextInputEditText etPwd
      , android.widget.LinearLayout layoutRoot
      , android.widget.TextView tvGetphonecode
      , android.widget.TextView tvTelphone
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etCpwd = etCpwd;
    this.etPwd = etPwd;
    this.layoutRoot = layoutRoot;
    this.tvGetphonecode = tvGetphonecode;
    this.tvTelphone = tvTelphone;
  }
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static LoginResetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; the inflated view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginResetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LoginResetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoginResetpwdFragmentBinding>inflateInternal(inflater, R.layout.login_resetpwd_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static LoginResetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoginResetpwdFragmentBinding>inflateInternal(inflater, R.layout.login_resetpwd_fragment, null, false, bindingComponent);
  }
  @NonNull
  public static LoginResetpwdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LoginResetpwdFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from login_resetpwd_fragment, passing the layout id so the
    // base class can return the binding for that layout.
    return (LoginResetpwdFragmentBinding)bind(bindingComponent, view, R.layout.login_resetpwd_fragment);
  }
}
