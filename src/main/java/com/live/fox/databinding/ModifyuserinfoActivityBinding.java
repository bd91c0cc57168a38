/*
 * Declares the typed binding for the modifyuserinfo_activity layout. It holds a final field for
 * each view, two bindable variables (a page type and a RegisterViewModel) and static factories
 * that inflate or attach the layout. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.modifyuserinfo_activity, which create the concrete
 * ModifyuserinfoActivityBindingImpl for that layout. That subclass owns the dirty flags and pushes
 * view-model values into these views. Callers set the variables through the abstract setters, and
 * the getters return the last stored value.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.country.RegisterViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;

public abstract class ModifyuserinfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etCpwd;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMinicamera;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final View modifyUserTitle;

  @NonNull
  public final RadioGroup rbSex;

  @NonNull
  public final RadioButton rvSex1;

  @NonNull
  public final RadioButton rvSex2;

  @Bindable
  protected LoginPageType mLoginPageType;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved from its bindings array, plus the number of
   * observed values the superclass must track.
   */
  protected ModifyuserinfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextInputEditText etCpwd, TextInputEditText etNickname,
      TextInputEditText etPwd, ShapeableImageView ivHead, ImageView ivMinicamera,
      LinearLayout layoutRoot, View modifyUserTitle, RadioGroup rbSex, RadioButton rvSex1,
      RadioButton rvSex2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCpwd = etCpwd;
    this.etNickname = etNickname;
    this.etPwd = etPwd;
    this.ivHead = ivHead;
    this.ivMinicamera = ivMinicamera;
    this.layoutRoot = layoutRoot;
    this.modifyUserTitle = modifyUserTitle;
    this.rbSex = rbSex;
    this.rvSex1 = rvSex1;
    this.rvSex2 = rvSex2;
  }

  public abstract void setLoginPageType(@Nullable LoginPageType loginPageType);

  @Nullable
  public LoginPageType getLoginPageType() {
    return mLoginPageType;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyuserinfoActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the app-wide default component from DataBindingUtil, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyuserinfoActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params for the root; with true the
    // root is added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyuserinfoActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModifyuserinfoActivityBinding>inflateInternal(
        inflater, R.layout.modifyuserinfo_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModifyuserinfoActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must add the
    // returned view to a hierarchy itself.
    return ViewDataBinding.<ModifyuserinfoActivityBinding>inflateInternal(
        inflater, R.layout.modifyuserinfo_activity, null, false, component);
  }

  public static ModifyuserinfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyuserinfoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from modifyuserinfo_activity instead of inflating a new one.
    // The cast holds because bind picks the binding class by that layout id.
    return (ModifyuserinfoActivityBinding)bind(component, view, R.layout.modifyuserinfo_activity);
  }
}
