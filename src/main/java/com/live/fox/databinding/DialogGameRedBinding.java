/*
 * Holds typed references to the views of the dialog_game_red layout and creates them through the
 * data binding runtime. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_game_red, and both bind overloads end in ViewDataBinding.bind, each casting the
 * result to this type. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent and pass it on. A concrete subclass hands the views to the
 * protected constructor, which copies them into public final fields, and it implements setV and
 * setVm. The getters read mV and mVm back, and these stay null until something assigns them.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.fox.R;
import com.live.fox.ui.dialog.lottery.GameRedDialog;
import com.live.fox.vm.GameRedVM;
import com.live.fox.widget.AutoHideLottieAnimationView;
import com.yichen.androidktx.widget.RoundImageView;
import com.yichen.androidktx.widget.ShapeTextView;

/**
 * Abstract, so only a subclass can be built, and that subclass must implement both variable
 * setters. Every view field is final and is set exactly once, in the constructor.
 */
@SuppressWarnings("unused")
public abstract class DialogGameRedBinding extends ViewDataBinding {
    /**
     * animationLeft1 to animationLeft5 and animationRight1 to animationRight5 form two rows of
     * five. The ivMoneyLeft/Right and the ivRichLeft/ivRightRich image fields also run from 1 to
     * 5, so code that walks these rows by position has five slots on each side.
     */
    @NonNull
    public final AutoHideLottieAnimationView animationLeft1;
    @NonNull
    public final AutoHideLottieAnimationView animationLeft2;
    @NonNull
    public final AutoHideLottieAnimationView animationLeft3;
    @NonNull
    public final AutoHideLottieAnimationView animationLeft4;
    @NonNull
    public final AutoHideLottieAnimationView animationLeft5;
    @NonNull
    public final AutoHideLottieAnimationView animationRedBet;
    /**
     * The only animation field typed as plain LottieAnimationView rather than
     * AutoHideLottieAnimationView. Code written against the subclass type cannot be given this
     * view.
     */
    @NonNull
    public final LottieAnimationView animationRedWait;
    @NonNull
    public final AutoHideLottieAnimationView animationRight1;
    @NonNull
    public final AutoHideLottieAnimationView animationRight2;
    @NonNull
    public final AutoHideLottieAnimationView animationRight3;
    @NonNull
    public final AutoHideLottieAnimationView animationRight4;
    @NonNull
    public final AutoHideLottieAnimationView animationRight5;
    @Nullable
    public final ConstraintLayout clRedBet;
    @NonNull
    public final FrameLayout flGrade;
    /**
     * Each side has an unnumbered container plus numbered ones 1 to 3, while the image and
     * animation rows run to 5. Because the counts differ, one index loop cannot cover both groups.
     */
    @NonNull
    public final FrameLayout flLeftRich;
    @NonNull
    public final FrameLayout flLeftRich1;
    @NonNull
    public final FrameLayout flLeftRich2;
    @NonNull
    public final FrameLayout flLeftRich3;
    @NonNull
    public final FrameLayout flRightRich;
    @NonNull
    public final FrameLayout flRightRich1;
    @NonNull
    public final FrameLayout flRightRich2;
    @NonNull
    public final FrameLayout flRightRich3;
    @NonNull
    public final FrameLayout flTopRich;
    @NonNull
    public final FrameLayout flTopRichRight;
    @NonNull
    public final TextView goldCoin;
    @NonNull
    public final ImageView iVGoldRefrash;
    @NonNull
    public final ImageView ivHistory;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivMoney;
    @NonNull
    public final ImageView ivMoneyLeft1;
    @NonNull
    public final ImageView ivMoneyLeft2;
    @NonNull
    public final ImageView ivMoneyLeft3;
    @NonNull
    public final ImageView ivMoneyLeft4;
    @NonNull
    public final ImageView ivMoneyLeft5;
    @NonNull
    public final ImageView ivMoneyRight1;
    @NonNull
    public final ImageView ivMoneyRight2;
    @NonNull
    public final ImageView ivMoneyRight3;
    @NonNull
    public final ImageView ivMoneyRight4;
    @NonNull
    public final ImageView ivMoneyRight5;
    @NonNull
    public final ImageView ivRedBet;
    /**
     * The left avatars are named ivRichLeftN but the right ones ivRightRichN. Any code that builds
     * or searches for these names must follow each side's own word order.
     */
    @NonNull
    public final RoundImageView ivRichLeft1;
    @NonNull
    public final RoundImageView ivRichLeft2;
    @NonNull
    public final RoundImageView ivRichLeft3;
    @NonNull
    public final RoundImageView ivRichLeft4;
    @NonNull
    public final RoundImageView ivRichLeft5;
    @NonNull
    public final RoundImageView ivRightRich1;
    @NonNull
    public final RoundImageView ivRightRich2;
    @NonNull
    public final RoundImageView ivRightRich3;
    @NonNull
    public final RoundImageView ivRightRich4;
    @NonNull
    public final RoundImageView ivRightRich5;
    @NonNull
    public final ImageView ivSelectRoom;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * llLeftRich* and llRichLeft* are separate fields that hold different views despite the
     * near-identical names, and the same is true of llRightRich* and llRichRight*. Check the exact
     * field before changing one.
     */
    @NonNull
    public final LinearLayout llLeftRich;
    @NonNull
    public final LinearLayout llLeftRich1;
    @NonNull
    public final LinearLayout llLeftRich2;
    @NonNull
    public final LinearLayout llLeftRich3;
    @NonNull
    public final LinearLayout llRichLeft;
    @NonNull
    public final LinearLayout llRichLeft1;
    @NonNull
    public final LinearLayout llRichLeft2;
    @NonNull
    public final LinearLayout llRichLeft3;
    @NonNull
    public final LinearLayout llRichLeftTop;
    @NonNull
    public final LinearLayout llRichRight;
    @NonNull
    public final LinearLayout llRichRight1;
    @NonNull
    public final LinearLayout llRichRight2;
    @NonNull
    public final LinearLayout llRichRight3;
    @NonNull
    public final LinearLayout llRichRightTop;
    @NonNull
    public final LinearLayout llRightRich;
    @NonNull
    public final LinearLayout llRightRich1;
    @NonNull
    public final LinearLayout llRightRich2;
    @NonNull
    public final LinearLayout llRightRich3;
    @NonNull
    public final LinearLayout llTopRich;
    @NonNull
    public final LinearLayout llTopRichRight;
    @NonNull
    public final TextView moneyHint;
    @NonNull
    public final TextView roundHint;
    @NonNull
    public final ImageView settingRedGame;
    @NonNull
    public final RoundImageView sponsorHead;
    @NonNull
    public final TextView timeDown;
    @NonNull
    public final TextView timeLeft;
    @NonNull
    public final TextView tvGoRecharge;
    @NonNull
    public final TextView tvGradeIng;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvRedBet;
    @NonNull
    public final TextView tvRedBetAnimation;
    @NonNull
    public final TextView tvRedBetHint;
    /**
     * The gold labels are ShapeTextView while the matching name labels below are plain TextView. A
     * helper that takes one type cannot be used for both labels in a pair.
     */
    @NonNull
    public final ShapeTextView tvRichGold;
    @NonNull
    public final ShapeTextView tvRichGoldLeft;
    @NonNull
    public final ShapeTextView tvRichGoldLeft1;
    @NonNull
    public final ShapeTextView tvRichGoldLeft2;
    @NonNull
    public final ShapeTextView tvRichGoldLeft3;
    @NonNull
    public final ShapeTextView tvRichGoldRight;
    @NonNull
    public final ShapeTextView tvRichGoldRight1;
    @NonNull
    public final ShapeTextView tvRichGoldRight2;
    @NonNull
    public final ShapeTextView tvRichGoldRight3;
    @NonNull
    public final TextView tvRichName;
    @NonNull
    public final TextView tvRichNameLeft;
    @NonNull
    public final TextView tvRichNameLeft1;
    @NonNull
    public final TextView tvRichNameLeft2;
    @NonNull
    public final TextView tvRichNameLeft3;
    @NonNull
    public final TextView tvRichNameRight;
    @NonNull
    public final TextView tvRichNameRight1;
    @NonNull
    public final TextView tvRichNameRight2;
    @NonNull
    public final TextView tvRichNameRight3;
    @NonNull
    public final ShapeTextView tvTopRichGoldRight;
    @NonNull
    public final TextView tvTopRichNameRight;
    @NonNull
    public final ImageView userNum;
    @NonNull
    public final View view;
    /**
     * Protected and without a setter in this class, so only a subclass assigns mV and mVm. Both
     * start as null.
     */
    protected GameRedDialog mV;
    protected GameRedVM mVm;

    /**
     * The subclass passes the views by position, and neighbours of the same type, such as
     * ivRichLeft1 and ivRichLeft2 or tvRichNameLeft1 and tvRichNameLeft2, could be swapped without
     * a compile error. Adding a view needs a field, a parameter here and an assignment below, with
     * the caller updated to match.
     */
    protected DialogGameRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AutoHideLottieAnimationView animationLeft1, AutoHideLottieAnimationView animationLeft2,
                                   AutoHideLottieAnimationView animationLeft3, AutoHideLottieAnimationView animationLeft4,
                                   AutoHideLottieAnimationView animationLeft5, AutoHideLottieAnimationView animationRedBet,
                                   LottieAnimationView animationRedWait, AutoHideLottieAnimationView animationRight1,
                                   AutoHideLottieAnimationView animationRight2, AutoHideLottieAnimationView animationRight3,
                                   AutoHideLottieAnimationView animationRight4, AutoHideLottieAnimationView animationRight5,
                                   ConstraintLayout clRedBet, FrameLayout flGrade, FrameLayout flLeftRich,
                                   FrameLayout flLeftRich1, FrameLayout flLeftRich2, FrameLayout flLeftRich3,
                                   FrameLayout flRightRich, FrameLayout flRightRich1, FrameLayout flRightRich2,
                                   FrameLayout flRightRich3, FrameLayout flTopRich, FrameLayout flTopRichRight,
                                   TextView goldCoin, ImageView iVGoldRefrash, ImageView ivHistory, ImageView ivMessage,
                                   ImageView ivMoney, ImageView ivMoneyLeft1, ImageView ivMoneyLeft2, ImageView ivMoneyLeft3,
                                   ImageView ivMoneyLeft4, ImageView ivMoneyLeft5, ImageView ivMoneyRight1,
                                   ImageView ivMoneyRight2, ImageView ivMoneyRight3, ImageView ivMoneyRight4,
                                   ImageView ivMoneyRight5, ImageView ivRedBet, RoundImageView ivRichLeft1,
                                   RoundImageView ivRichLeft2, RoundImageView ivRichLeft3, RoundImageView ivRichLeft4,
                                   RoundImageView ivRichLeft5, RoundImageView ivRightRich1, RoundImageView ivRightRich2,
                                   RoundImageView ivRightRich3, RoundImageView ivRightRich4, RoundImageView ivRightRich5,
                                   ImageView ivSelectRoom, LinearLayout llBottom, LinearLayout llLeftRich,
                                   LinearLayout llLeftRich1, LinearLayout llLeftRich2, LinearLayout llLeftRich3,
                                   LinearLayout llRichLeft, LinearLayout llRichLeft1, LinearLayout llRichLeft2,
                                   LinearLayout llRichLeft3, LinearLayout llRichLeftTop, LinearLayout llRichRight,
                                   LinearLayout llRichRight1, LinearLayout llRichRight2, LinearLayout llRichRight3,
                                   LinearLayout llRichRightTop, LinearLayout llRightRich, LinearLayout llRightRich1,
                                   LinearLayout llRightRich2, LinearLayout llRightRich3, LinearLayout llTopRich,
                                   LinearLayout llTopRichRight, TextView moneyHint, TextView roundHint, ImageView settingRedGame,
                                   RoundImageView sponsorHead, TextView timeDown, TextView timeLeft, TextView tvGoRecharge,
                                   TextView tvGradeIng, TextView tvMoney, TextView tvRedBet, TextView tvRedBetAnimation,
                                   TextView tvRedBetHint, ShapeTextView tvRichGold, ShapeTextView tvRichGoldLeft,
                                   ShapeTextView tvRichGoldLeft1, ShapeTextView tvRichGoldLeft2, ShapeTextView tvRichGoldLeft3,
                                   ShapeTextView tvRichGoldRight, ShapeTextView tvRichGoldRight1, ShapeTextView tvRichGoldRight2,
                                   ShapeTextView tvRichGoldRight3, TextView tvRichName, TextView tvRichNameLeft,
                                   TextView tvRichNameLeft1, TextView tvRichNameLeft2, TextView tvRichNameLeft3,
                                   TextView tvRichNameRight, TextView tvRichNameRight1, TextView tvRichNameRight2,
                                   TextView tvRichNameRight3, ShapeTextView tvTopRichGoldRight, TextView tvTopRichNameRight,
                                   ImageView userNum, View view) {
        // The super call must come first in a Java constructor. It hands the component, root view
        // and local field count to ViewDataBinding before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationLeft1 = animationLeft1;
        this.animationLeft2 = animationLeft2;
        this.animationLeft3 = animationLeft3;
        this.animationLeft4 = animationLeft4;
        this.animationLeft5 = animationLeft5;
        this.animationRedBet = animationRedBet;
        this.animationRedWait = animationRedWait;
        this.animationRight1 = animationRight1;
        this.animationRight2 = animationRight2;
        this.animationRight3 = animationRight3;
        this.animationRight4 = animationRight4;
        this.animationRight5 = animationRight5;
        // This may store null, since clRedBet is the one parameter whose field is declared
        // @Nullable.
        this.clRedBet = clRedBet;
        this.flGrade = flGrade;
        this.flLeftRich = flLeftRich;
        this.flLeftRich1 = flLeftRich1;
        this.flLeftRich2 = flLeftRich2;
        this.flLeftRich3 = flLeftRich3;
        this.flRightRich = flRightRich;
        this.flRightRich1 = flRightRich1;
        this.flRightRich2 = flRightRich2;
        this.flRightRich3 = flRightRich3;
        this.flTopRich = flTopRich;
        this.flTopRichRight = flTopRichRight;
        this.goldCoin = goldCoin;
        this.iVGoldRefrash = iVGoldRefrash;
        this.ivHistory = ivHistory;
        this.ivMessage = ivMessage;
        this.ivMoney = ivMoney;
        this.ivMoneyLeft1 = ivMoneyLeft1;
        this.ivMoneyLeft2 = ivMoneyLeft2;
        this.ivMoneyLeft3 = ivMoneyLeft3;
        this.ivMoneyLeft4 = ivMoneyLeft4;
        this.ivMoneyLeft5 = ivMoneyLeft5;
        this.ivMoneyRight1 = ivMoneyRight1;
        this.ivMoneyRight2 = ivMoneyRight2;
        this.ivMoneyRight3 = ivMoneyRight3;
        this.ivMoneyRight4 = ivMoneyRight4;
        this.ivMoneyRight5 = ivMoneyRight5;
        this.ivRedBet = ivRedBet;
        this.ivRichLeft1 = ivRichLeft1;
        this.ivRichLeft2 = ivRichLeft2;
        this.ivRichLeft3 = ivRichLeft3;
        this.ivRichLeft4 = ivRichLeft4;
        this.ivRichLeft5 = ivRichLeft5;
        this.ivRightRich1 = ivRightRich1;
        this.ivRightRich2 = ivRightRich2;
        this.ivRightRich3 = ivRightRich3;
        this.ivRightRich4 = ivRightRich4;
        this.ivRightRich5 = ivRightRich5;
        this.ivSelectRoom = ivSelectRoom;
        this.llBottom = llBottom;
        this.llLeftRich = llLeftRich;
        this.llLeftRich1 = llLeftRich1;
        this.llLeftRich2 = llLeftRich2;
        this.llLeftRich3 = llLeftRich3;
        this.llRichLeft = llRichLeft;
        this.llRichLeft1 = llRichLeft1;
        this.llRichLeft2 = llRichLeft2;
        this.llRichLeft3 = llRichLeft3;
        this.llRichLeftTop = llRichLeftTop;
        this.llRichRight = llRichRight;
        this.llRichRight1 = llRichRight1;
        this.llRichRight2 = llRichRight2;
        this.llRichRight3 = llRichRight3;
        this.llRichRightTop = llRichRightTop;
        this.llRightRich = llRightRich;
        this.llRightRich1 = llRightRich1;
        this.llRightRich2 = llRightRich2;
        this.llRightRich3 = llRightRich3;
        this.llTopRich = llTopRich;
        this.llTopRichRight = llTopRichRight;
        this.moneyHint = moneyHint;
        this.roundHint = roundHint;
        this.settingRedGame = settingRedGame;
        this.sponsorHead = sponsorHead;
        this.timeDown = timeDown;
        this.timeLeft = timeLeft;
        this.tvGoRecharge = tvGoRecharge;
        this.tvGradeIng = tvGradeIng;
        this.tvMoney = tvMoney;
        this.tvRedBet = tvRedBet;
        this.tvRedBetAnimation = tvRedBetAnimation;
        this.tvRedBetHint = tvRedBetHint;
        this.tvRichGold = tvRichGold;
        this.tvRichGoldLeft = tvRichGoldLeft;
        this.tvRichGoldLeft1 = tvRichGoldLeft1;
        this.tvRichGoldLeft2 = tvRichGoldLeft2;
        this.tvRichGoldLeft3 = tvRichGoldLeft3;
        this.tvRichGoldRight = tvRichGoldRight;
        this.tvRichGoldRight1 = tvRichGoldRight1;
        this.tvRichGoldRight2 = tvRichGoldRight2;
        this.tvRichGoldRight3 = tvRichGoldRight3;
        this.tvRichName = tvRichName;
        this.tvRichNameLeft = tvRichNameLeft;
        this.tvRichNameLeft1 = tvRichNameLeft1;
        this.tvRichNameLeft2 = tvRichNameLeft2;
        this.tvRichNameLeft3 = tvRichNameLeft3;
        this.tvRichNameRight = tvRichNameRight;
        this.tvRichNameRight1 = tvRichNameRight1;
        this.tvRichNameRight2 = tvRichNameRight2;
        this.tvRichNameRight3 = tvRichNameRight3;
        this.tvTopRichGoldRight = tvTopRichGoldRight;
        this.tvTopRichNameRight = tvTopRichNameRight;
        this.userNum = userNum;
        // The parameter named view shadows the field, which is why this.view is needed on the
        // left-hand side.
        this.view = view;
    }

    /**
     * Takes no parent, so it reaches inflateInternal through the component overload with a null
     * root and attachToRoot false. The returned root view has no parent until the caller adds it.
     */
    @NonNull
    public static DialogGameRedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this overload when a parent is available. With attachToRoot true the inflated view is
     * added to root; with false, root is used only for layout parameters.
     */
    @NonNull
    public static DialogGameRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated because it takes the component explicitly. The component may be null, and the
     * other overloads always pass the default one.
     */
    @NonNull
    @Deprecated
    public static DialogGameRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.dialog_game_red resolving to a binding of this type in the
        // runtime.
        return (DialogGameRedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_game_red, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogGameRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogGameRedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_game_red, null, false
                , component);
    }

    /**
     * Wraps a view already inflated from dialog_game_red instead of inflating a new one, using the
     * default component.
     */
    @NonNull
    public static DialogGameRedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGameRedBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first and the view second, the reverse of this
        // method's own parameter order.
        return (DialogGameRedBinding) ViewDataBinding.bind(component, view, R.layout.dialog_game_red);
    }

    /**
     * Returns whatever the subclass last stored in mV, or null before any assignment.
     */
    @Nullable
    public GameRedDialog getV() {
        return this.mV;
    }

    /**
     * Left abstract so the subclass decides what happens on assignment. This class only provides
     * the getter.
     */
    public abstract void setV(@Nullable GameRedDialog v);

    /**
     * Returns mVm, which is null until the subclass's setVm stores a value.
     */
    @Nullable
    public GameRedVM getVm() {
        return this.mVm;
    }

    public abstract void setVm(@Nullable GameRedVM vm);
}
