/*
 * Declares the binding for the popup_new_setting_main layout: a back image, six text views and a
 * ViewPager2, held as final fields passed in by a subclass constructor. The inflate overloads call
 * inflateInternal with that layout id, and those without a component argument supply
 * DataBindingUtil's default component. bind does the same for a view that is already inflated. No
 * bindable variables are declared.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.live.fox.R;

/**
 * Subclasses supply the concrete views; callers reach them only through these public final fields.
 */
public abstract class PopupNewSettingMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvSound;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * _localFieldCount is the number of observed fields the subclass reports to the base class.
     * Each view field is assigned exactly once here.
     */
    protected PopupNewSettingMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvAward
        , TextView tvDes
        , TextView tvMore
        , TextView tvRecord
        , TextView tvSound
        , TextView tvTitle
        , ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvAward = tvAward;
        this.tvDes = tvDes;
        this.tvMore = tvMore;
        this.tvRecord = tvRecord;
        this.tvSound = tvSound;
        this.tvTitle = tvTitle;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static PopupNewSettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNewSettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupNewSettingMainBinding>inflateInternal(inflater, R.layout.popup_new_setting_main, root, attachToRoot, component);
    }

    @NonNull
    public static PopupNewSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNewSettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PopupNewSettingMainBinding>inflateInternal(inflater, R.layout.popup_new_setting_main, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static PopupNewSettingMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupNewSettingMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, which is looked up by this layout's id.
        return (PopupNewSettingMainBinding)bind(component, view, R.layout.popup_new_setting_main);
    }
}
