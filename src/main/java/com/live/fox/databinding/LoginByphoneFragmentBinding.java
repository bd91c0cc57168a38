/*
 * Holds typed references to the three views of login_byphone_fragment and one bindable
 * LoginViewModel. Instances come from the static inflate overloads or from bind on an existing
 * view. LoginByphoneFragmentBindingImpl supplies the views and implements setViewModel, binding
 * etPhone's text to the model's phone LiveData in both directions.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

public abstract class LoginByphoneFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    /**
     * Only this view's text is bound to the model; btnLogin has no binding expression and is held
     * for direct use.
     */
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final LinearLayout layoutRoot;
    /**
     * Null until setViewModel stores a model; getViewModel returns it unchanged.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    protected LoginByphoneFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull Button btnLogin, @NonNull TextInputEditText etPhone,
        @NonNull LinearLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhone = etPhone;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
     * root to it.
     */
    @NonNull
    public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_byphone_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_byphone_fragment, null, false, component);
    }

    /**
     * The view must have been inflated from login_byphone_fragment.
     */
    public static LoginByphoneFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginByphoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginByphoneFragmentBinding)bind(component, view, R.layout.login_byphone_fragment);
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
