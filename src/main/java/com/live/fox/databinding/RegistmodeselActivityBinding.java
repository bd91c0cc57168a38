/*
 * Declares the binding for the registmodesel_activity layout: ten views held as public final
 * fields, plus two bindable variables, a View and a RegisterViewModel. The variables' setters are
 * abstract and left to the concrete subclass. The getters only return the protected fields, so
 * they show whatever that setter stored. The inflate and bind overloads resolve the layout by id,
 * and those without a component argument supply DataBindingUtil's default component.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.country.RegisterViewModel;

import com.live.fox.R;

public abstract class RegistmodeselActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLoginByPass;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final LinearLayout ivKefu;

    @NonNull
    public final ImageView layoutBack;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout loginTitleBox;

    @NonNull
    public final TextView mTvQuhao;

    @NonNull
    public final LinearLayout tvRegister;

    @NonNull
    public final TextView tvRegisterSendcode;

    /**
     * Bindable so that expressions in the layout can refer to it. It is read back through getView.
     */
    @Bindable
    protected View mView;

    /**
     * Holds the view model supplied through setViewModel. getViewModel returns it as is, null
     * included.
     */
    @Bindable
    protected RegisterViewModel mViewModel;

    /**
     * Views arrive already cast from the subclass; _localFieldCount is passed on to the base class
     * unchanged.
     */
    protected RegistmodeselActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLoginByPass
        , EditText etPassword
        , EditText etUsername
        , LinearLayout ivKefu
        , ImageView layoutBack
        , LinearLayout layoutRoot
        , LinearLayout loginTitleBox
        , TextView mTvQuhao
        , LinearLayout tvRegister
        , TextView tvRegisterSendcode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginByPass = btnLoginByPass;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivKefu = ivKefu;
        this.layoutBack = layoutBack;
        this.layoutRoot = layoutRoot;
        this.loginTitleBox = loginTitleBox;
        this.mTvQuhao = mTvQuhao;
        this.tvRegister = tvRegister;
        this.tvRegisterSendcode = tvRegisterSendcode;
    }

    /**
     * Implemented by the concrete subclass; the getter below only reads mView.
     */
    public abstract void setView(@Nullable View view);

    @Nullable
    public View getView() {
        return mView;
    }

    /**
     * Implemented by the concrete subclass; getViewModel returns what it stored.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RegistmodeselActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegistmodeselActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RegistmodeselActivityBinding>inflateInternal(inflater, R.layout.registmodesel_activity, root, attachToRoot, component);
    }

    @NonNull
    public static RegistmodeselActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegistmodeselActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RegistmodeselActivityBinding>inflateInternal(inflater, R.layout.registmodesel_activity, null, false, component);
    }

    /**
     * Wraps an existing view of this layout, using the default component.
     */
    public static RegistmodeselActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegistmodeselActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, which is looked up by this layout's id.
        return (RegistmodeselActivityBinding)bind(component, view, R.layout.registmodesel_activity);
    }
}
