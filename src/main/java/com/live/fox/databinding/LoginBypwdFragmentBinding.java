/*
 * Holds typed references to the five views of the login_bypwd_fragment layout and two bindable
 * variables, a LoginPageType and a LoginViewModel. Instances come from the static inflate
 * overloads, which inflate that layout, or from bind on a view already inflated from it. A
 * concrete subclass fills the view fields through the protected constructor and implements both
 * abstract setters. The getters here only return the stored variables.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.LoginViewModel;

public abstract class LoginBypwdFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextInputEditText etPhonecode;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvGetphonecode;
    @NonNull
    public final TextView tvNum;
    /**
     * Both variables start null, since the constructor sets neither; each getter returns null
     * until its setter has stored a value.
     */
    @Bindable
    protected LoginPageType mLoginPageType;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * tvGetphonecode and tvNum share the TextView type, so swapping them in the caller's argument
     * list would compile but store each view in the other's field.
     */
    protected LoginBypwdFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull Button btnLogin, @NonNull TextInputEditText etPhonecode,
        @NonNull LinearLayout layoutRoot, @NonNull TextView tvGetphonecode, @NonNull TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhonecode = etPhonecode;
        this.layoutRoot = layoutRoot;
        this.tvGetphonecode = tvGetphonecode;
        this.tvNum = tvNum;
    }

    @NonNull
    public static LoginBypwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
     * root to it; with a null root the view is returned detached.
     */
    @NonNull
    public static LoginBypwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginBypwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_bypwd_fragment, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false, so the caller attaches
     * getRoot() itself.
     */
    @NonNull
    @Deprecated
    public static LoginBypwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_bypwd_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from login_bypwd_fragment instead of inflating a new one; the
     * lookup is keyed by that layout id.
     */
    public static LoginBypwdFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBypwdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginBypwdFragmentBinding)bind(component, view, R.layout.login_bypwd_fragment);
    }

    @Nullable
    public LoginPageType getLoginPageType() {
        return mLoginPageType;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementing subclass must write mLoginPageType and mViewModel for getLoginPageType and
     * getViewModel to return the new values.
     */
    public abstract void setLoginPageType(@Nullable LoginPageType loginPageType);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
