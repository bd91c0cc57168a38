/*
 * Holds typed, non-null references to the views of the layout_dice_bet layout, plus two bindable
 * variables: a click listener and a GameDiceVM. Callers get an instance either by inflating the
 * layout through one of the static inflate overloads or by wrapping an already-inflated view with
 * bind. Both paths pass the layout id to ViewDataBinding, which builds the concrete subclass that
 * fills these fields through the protected constructor. getV and getVm return the stored
 * variables, while setV and setVm are left abstract for that subclass to implement.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.vm.GameDiceVM;
import com.live.fox.widget.AutoHideLottieAnimationView;
import com.live.fox.widget.DiceWheelView;
import com.live.fox.widget.RunRandomTextView2;
import com.live.fox.widget.StrokeTextView;

/**
 * Abstract, so it is never instantiated directly. Code that uses this layout should depend on this
 * type and its public fields, while ViewDataBinding picks the concrete class from the layout id.
 */
public abstract class LayoutDiceBetBinding extends ViewDataBinding {
    @NonNull
    public final AutoHideLottieAnimationView animationWinCoin;
    @NonNull
    public final AutoHideLottieAnimationView animationWithdraw;
    @NonNull
    public final ConstraintLayout clBetDice;
    @NonNull
    public final FrameLayout flWithdrawSuccess;
    @NonNull
    public final ImageView ivBet;
    @NonNull
    public final ImageView ivDice1;
    @NonNull
    public final ImageView ivDice2;
    @NonNull
    public final ImageView ivDice3;
    @NonNull
    public final ImageView ivDice4;
    @NonNull
    public final ImageView ivDice5;
    @NonNull
    public final ImageView ivDice6;
    /**
     * Declared as DiceWheelView rather than ImageView, unlike the other iv fields. Only
     * DiceWheelView's own members are reachable through this field without a cast.
     */
    @NonNull
    public final DiceWheelView ivDiceNum;
    @NonNull
    public final ImageView ivHistory;
    @NonNull
    public final LinearLayout llBig;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llEven;
    /**
     * Declared as RelativeLayout, unlike the LinearLayout fields beside it. Code that adds or
     * rearranges its children must use RelativeLayout rules and layout parameters.
     */
    @NonNull
    public final RelativeLayout llMoney;
    @NonNull
    public final LinearLayout llOdd;
    @NonNull
    public final LinearLayout llSmall;
    /**
     * Bindable listener variable. The constructor here leaves it null, and it stays null until
     * setV stores a value; getV returns it unchanged.
     */
    @Bindable
    protected View.OnClickListener mV;
    /**
     * Bindable GameDiceVM variable. Like mV, it is null until setVm stores a value, because
     * nothing in this class assigns it.
     */
    @Bindable
    protected GameDiceVM mVm;
    @NonNull
    public final ConstraintLayout parentView;
    @NonNull
    public final RunRandomTextView2 runTextView;
    @NonNull
    public final TextView start;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBetNum;
    @NonNull
    public final TextView tvBig;
    @NonNull
    public final TextView tvBigOdds;
    @NonNull
    public final TextView tvDice1;
    @NonNull
    public final TextView tvDice2;
    @NonNull
    public final TextView tvDice3;
    @NonNull
    public final TextView tvDice4;
    @NonNull
    public final TextView tvDice5;
    @NonNull
    public final TextView tvDice6;
    @NonNull
    public final TextView tvDiceStart;
    @NonNull
    public final TextView tvEven;
    @NonNull
    public final TextView tvEvenOdds;
    @NonNull
    public final TextView tvMoneyTitle;
    @NonNull
    public final TextView tvMoreLeft;
    @NonNull
    public final TextView tvOdd;
    @NonNull
    public final TextView tvOddOdds;
    @NonNull
    public final TextView tvSmall;
    @NonNull
    public final TextView tvSmallOdds;
    @NonNull
    public final TextView tvSpace1;
    @NonNull
    public final TextView tvSpace2;
    @NonNull
    public final TextView tvSpace3;
    @NonNull
    public final TextView tvSpace4;
    @NonNull
    public final TextView tvSpace5;
    @NonNull
    public final StrokeTextView tvWinBetMoney;
    @NonNull
    public final TextView tvWinBetMoneyBg;
    @NonNull
    public final TextView tvWinMoney;

    /**
     * Receives the views already located in the inflated hierarchy and stores each in its field.
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. Many
     * parameters share the TextView or ImageView type, so the caller's argument order must match
     * this list exactly: a swap still compiles but wires the wrong view to the wrong field.
     */
    protected LayoutDiceBetBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull AutoHideLottieAnimationView animationWinCoin,
        @NonNull AutoHideLottieAnimationView animationWithdraw,
        @NonNull ConstraintLayout clBetDice, @NonNull FrameLayout flWithdrawSuccess,
        @NonNull ImageView ivBet, @NonNull ImageView ivDice1, @NonNull ImageView ivDice2,
        @NonNull ImageView ivDice3, @NonNull ImageView ivDice4, @NonNull ImageView ivDice5,
        @NonNull ImageView ivDice6, @NonNull DiceWheelView ivDiceNum, @NonNull ImageView ivHistory,
        @NonNull LinearLayout llBig, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEven,
        @NonNull RelativeLayout llMoney, @NonNull LinearLayout llOdd, @NonNull LinearLayout llSmall,
        @NonNull ConstraintLayout parentView, @NonNull RunRandomTextView2 runTextView,
        @NonNull TextView start, @NonNull TextView tvBalance, @NonNull TextView tvBetNum,
        @NonNull TextView tvBig, @NonNull TextView tvBigOdds, @NonNull TextView tvDice1,
        @NonNull TextView tvDice2, @NonNull TextView tvDice3, @NonNull TextView tvDice4,
        @NonNull TextView tvDice5, @NonNull TextView tvDice6, @NonNull TextView tvDiceStart,
        @NonNull TextView tvEven, @NonNull TextView tvEvenOdds, @NonNull TextView tvMoneyTitle,
        @NonNull TextView tvMoreLeft, @NonNull TextView tvOdd, @NonNull TextView tvOddOdds,
        @NonNull TextView tvSmall, @NonNull TextView tvSmallOdds, @NonNull TextView tvSpace1,
        @NonNull TextView tvSpace2, @NonNull TextView tvSpace3, @NonNull TextView tvSpace4,
        @NonNull TextView tvSpace5, @NonNull StrokeTextView tvWinBetMoney,
        @NonNull TextView tvWinBetMoneyBg, @NonNull TextView tvWinMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationWinCoin = animationWinCoin;
        this.animationWithdraw = animationWithdraw;
        this.clBetDice = clBetDice;
        this.flWithdrawSuccess = flWithdrawSuccess;
        this.ivBet = ivBet;
        this.ivDice1 = ivDice1;
        this.ivDice2 = ivDice2;
        this.ivDice3 = ivDice3;
        this.ivDice4 = ivDice4;
        this.ivDice5 = ivDice5;
        this.ivDice6 = ivDice6;
        this.ivDiceNum = ivDiceNum;
        this.ivHistory = ivHistory;
        this.llBig = llBig;
        this.llBottom = llBottom;
        this.llEven = llEven;
        this.llMoney = llMoney;
        this.llOdd = llOdd;
        this.llSmall = llSmall;
        this.parentView = parentView;
        this.runTextView = runTextView;
        this.start = start;
        this.tvBalance = tvBalance;
        this.tvBetNum = tvBetNum;
        this.tvBig = tvBig;
        this.tvBigOdds = tvBigOdds;
        this.tvDice1 = tvDice1;
        this.tvDice2 = tvDice2;
        this.tvDice3 = tvDice3;
        this.tvDice4 = tvDice4;
        this.tvDice5 = tvDice5;
        this.tvDice6 = tvDice6;
        this.tvDiceStart = tvDiceStart;
        this.tvEven = tvEven;
        this.tvEvenOdds = tvEvenOdds;
        this.tvMoneyTitle = tvMoneyTitle;
        this.tvMoreLeft = tvMoreLeft;
        this.tvOdd = tvOdd;
        this.tvOddOdds = tvOddOdds;
        this.tvSmall = tvSmall;
        this.tvSmallOdds = tvSmallOdds;
        this.tvSpace1 = tvSpace1;
        this.tvSpace2 = tvSpace2;
        this.tvSpace3 = tvSpace3;
        this.tvSpace4 = tvSpace4;
        this.tvSpace5 = tvSpace5;
        this.tvWinBetMoney = tvWinBetMoney;
        this.tvWinBetMoneyBg = tvWinBetMoneyBg;
        this.tvWinMoney = tvWinMoney;
    }

    /**
     * Inflates a detached hierarchy. It delegates with the default component to the two-argument
     * overload, which passes a null root and attachToRoot false, so the caller must add getRoot()
     * to a parent itself.
     */
    @NonNull
    public static LayoutDiceBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this when the parent is known. The parent supplies layout parameters for the root view,
     * and attachToRoot true also adds the root to it; a null root behaves like the single-argument
     * form.
     */
    @NonNull
    public static LayoutDiceBetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes the binding component explicitly. Every inflate overload ends
     * here or in the two-argument sibling, and both hand R.layout.layout_dice_bet to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static LayoutDiceBetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dice_bet, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with root fixed to null and attachToRoot to false.
     */
    @NonNull
    @Deprecated
    public static LayoutDiceBetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dice_bet, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating a new one. The view must come from
     * layout_dice_bet, because the lookup is keyed by that layout id.
     */
    public static LayoutDiceBetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDiceBetBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDiceBetBinding)bind(component, view, R.layout.layout_dice_bet);
    }

    /**
     * Both getters only return the last stored variable or null. They never read anything back
     * from the views.
     */
    @Nullable
    public View.OnClickListener getV() {
        return mV;
    }

    @Nullable
    public GameDiceVM getVm() {
        return mVm;
    }

    /**
     * The implementing subclass must store the value into mV and mVm for getV and getVm to return
     * it.
     */
    public abstract void setV(@Nullable View.OnClickListener v);

    public abstract void setVm(@Nullable GameDiceVM vm);
}
