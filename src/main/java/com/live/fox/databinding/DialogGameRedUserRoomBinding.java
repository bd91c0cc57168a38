/*
 * Declares typed references to the three views of dialog_game_red_user_room, one RecyclerView and
 * two TextViews, along with factory methods that inflate or bind that layout. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent to its deprecated counterpart.
 * That counterpart calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_game_red_user_room and casts the result to this type. A subclass must provide
 * the views to the constructor and implement setV and setVm, and the getters return mV and mVm,
 * which stay null until assigned.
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
import com.live.fox.ui.dialog.lottery.GameRedUserRoomDialogFragment;
import com.live.fox.vm.GameRedVM;

@SuppressWarnings("unused")
public abstract class DialogGameRedUserRoomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRoom;
    @NonNull
    public final TextView titleGameHelp;
    @NonNull
    public final TextView tvUserTotal;
    protected GameRedUserRoomDialogFragment mV;
    protected GameRedVM mVm;

    /**
     * Same shape as the select-room binding, but the third view is tvUserTotal. The RecyclerView
     * field has the same name, rvRoom, in both classes, yet each refers to a view in its own
     * layout.
     */
    protected DialogGameRedUserRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView rvRoom, TextView titleGameHelp, TextView tvUserTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRoom = rvRoom;
        this.titleGameHelp = titleGameHelp;
        this.tvUserTotal = tvUserTotal;
    }

    @NonNull
    public static DialogGameRedUserRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGameRedUserRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. With attachToRoot true the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGameRedUserRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        return (DialogGameRedUserRoomBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_game_red_user_room, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogGameRedUserRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the returned root view has no parent until the
        // caller adds it.
        return (DialogGameRedUserRoomBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_game_red_user_room, null, false, component);
    }

    @NonNull
    public static DialogGameRedUserRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGameRedUserRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first in ViewDataBinding.bind, the reverse of this method's own
        // parameter order, and the view must come from dialog_game_red_user_room.
        return (DialogGameRedUserRoomBinding) ViewDataBinding.bind(component, view,
                R.layout.dialog_game_red_user_room);
    }

    /**
     * Returns mV, which is null until the subclass's setV stores a value.
     */
    @Nullable
    public GameRedUserRoomDialogFragment getV() {
        return this.mV;
    }

    public abstract void setV(@Nullable GameRedUserRoomDialogFragment v);

    /**
     * Returns mVm, which is null until the subclass's setVm stores a value.
     */
    @Nullable
    public GameRedVM getVm() {
        return this.mVm;
    }

    public abstract void setVm(@Nullable GameRedVM vm);
}
