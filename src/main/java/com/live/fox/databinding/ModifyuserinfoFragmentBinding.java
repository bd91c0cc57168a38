/*
 * Declares the typed binding for the modifyuserinfo_fragment layout. It holds final fields for its
 * views, a page-type variable, a LoginViewModel variable and static factories that inflate or
 * attach that layout. Every factory passes R.layout.modifyuserinfo_fragment to
 * ViewDataBinding.inflateInternal or bind, which create the concrete subclass for the layout. That
 * subclass implements the two abstract setters and keeps the views in step with the view model.
 * Unlike the activity binding, it takes a LoginViewModel and has no title view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.LoginViewModel;

public abstract class ModifyuserinfoFragmentBinding extends ViewDataBinding {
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
  public final RadioGroup rbSex;

  @NonNull
  public final RadioButton rvSex1;

  @NonNull
  public final RadioButton rvSex2;

  @Bindable
  protected LoginPageType mLoginPageType;

  /**
   * The subclass setters write these fields, and the getters return them as they are, so a getter
   * yields null until its setter has run.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views arrive already resolved from the layout; the count tells the superclass how many
   * observed values to track.
   */
  protected ModifyuserinfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, TextInputEditText etCpwd, TextInputEditText etNickname,
      TextInputEditText etPwd, ShapeableImageView ivHead, ImageView ivMinicamera,
      LinearLayout layoutRoot, RadioGroup rbSex, RadioButton rvSex1, RadioButton rvSex2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCpwd = etCpwd;
    this.etNickname = etNickname;
    this.etPwd = etPwd;
    this.ivHead = ivHead;
    this.ivMinicamera = ivMinicamera;
    this.layoutRoot = layoutRoot;
    this.rbSex = rbSex;
    this.rvSex1 = rvSex1;
    this.rvSex2 = rvSex2;
  }

  public abstract void setLoginPageType(@Nullable LoginPageType loginPageType);

  @Nullable
  public LoginPageType getLoginPageType() {
    return mLoginPageType;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyuserinfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyuserinfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params for the root; with true the
    // root is added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyuserinfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModifyuserinfoFragmentBinding>inflateInternal(
        inflater, R.layout.modifyuserinfo_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModifyuserinfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must add the
    // view to a hierarchy itself.
    return ViewDataBinding.<ModifyuserinfoFragmentBinding>inflateInternal(
        inflater, R.layout.modifyuserinfo_fragment, null, false, component);
  }

  public static ModifyuserinfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyuserinfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from modifyuserinfo_fragment. The cast relies on bind choosing
    // the binding class by that layout id.
    return (ModifyuserinfoFragmentBinding)bind(component, view, R.layout.modifyuserinfo_fragment);
  }
}
