/*
 * Declares typed references to the three views of dialog_game_red_select_room, one RecyclerView
 * and two TextViews, along with factory methods that inflate or bind that layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent to their deprecated counterparts,
 * which call ViewDataBinding and cast the result to this type. DialogGameRedSelectRoomBindingImpl
 * extends this class, supplies the views and implements setV and setVm by storing into mV and mVm,
 * which getV and getVm return.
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
import com.live.fox.ui.dialog.lottery.RedRoomDialog;
import com.live.fox.vm.GameRedVM;

@SuppressWarnings("unused")
public abstract class DialogGameRedSelectRoomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRoom;
    @NonNull
    public final TextView titleGameHelp;
    @NonNull
    public final TextView tvTotal;
    protected RedRoomDialog mV;
    protected GameRedVM mVm;

    /**
     * Views arrive in the order rvRoom, titleGameHelp, tvTotal. The Impl constructor fills these
     * slots from bindings[3], [1] and [2], so any reordering here must be mirrored there.
     */
    protected DialogGameRedSelectRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView rvRoom, TextView titleGameHelp, TextView tvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRoom = rvRoom;
        this.titleGameHelp = titleGameHelp;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static DialogGameRedSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGameRedSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGameRedSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return (DialogGameRedSelectRoomBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_game_red_select_room, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogGameRedSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the returned root view has no parent until the
        // caller attaches it.
        return (DialogGameRedSelectRoomBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_game_red_select_room, null, false, component);
    }

    @NonNull
    public static DialogGameRedSelectRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGameRedSelectRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // This only attaches to a view that was inflated from dialog_game_red_select_room.
        return (DialogGameRedSelectRoomBinding) ViewDataBinding.bind(component, view,
                R.layout.dialog_game_red_select_room);
    }

    /**
     * Null until setV runs; in the Impl, setV only stores the reference.
     */
    @Nullable
    public RedRoomDialog getV() {
        return this.mV;
    }

    public abstract void setV(@Nullable RedRoomDialog v);

    @Nullable
    public GameRedVM getVm() {
        return this.mVm;
    }

    public abstract void setVm(@Nullable GameRedVM vm);
}
