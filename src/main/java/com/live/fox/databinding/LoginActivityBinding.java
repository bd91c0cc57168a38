/*
 * Holds typed references to the five views of the login_activity layout and two bindable
 * variables, a View and a LoginViewModel. Instances come from the static inflate overloads or from
 * bind on an existing view. LoginActivityBindingImpl fills the fields through the protected
 * constructor and implements both abstract setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogin;
    @NonNull
    public final ImageView layoutBack;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final FrameLayout loginFrameLayout;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds a View variable, not a listener. LoginActivityBindingImpl's setView only stores it, so
     * changing it refreshes nothing.
     */
    @Bindable
    protected View mView;
    /**
     * Read by LoginActivityBindingImpl, which takes the title LiveData from this model to fill
     * tvTitle. It is null until setViewModel runs.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Only stores the views. LoginActivityBindingImpl passes 1 as _localFieldCount for the single
     * LiveData it observes.
     */
    protected LoginActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView ivLogin, @NonNull ImageView layoutBack,
        @NonNull ConstraintLayout layoutRoot, @NonNull FrameLayout loginFrameLayout,
        @NonNull TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogin = ivLogin;
        this.layoutBack = layoutBack;
        this.layoutRoot = layoutRoot;
        this.loginFrameLayout = loginFrameLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
     * root to it.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from login_activity; the lookup is keyed by that layout id.
     */
    public static LoginActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
    }

    /**
     * Despite its name, this returns the bound View variable, not the inflated root; use getRoot
     * for the hierarchy.
     */
    @Nullable
    public View getView() {
        return mView;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable View view);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
