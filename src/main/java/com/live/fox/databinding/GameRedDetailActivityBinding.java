/*
 * Declares the typed view handle for the red game detail layout: one public final field per
 * exposed view, plus two bound variables, an activity held in mV and a view model held in mVm. A
 * generated subclass calls the protected constructor with the mapped views. Callers obtain
 * instances through the static inflate and bind helpers, which all resolve to the same layout
 * resource. Reads of the variables go through getV and getVm here, while writes go through setV
 * and setVm, which this class leaves abstract for the subclass to implement.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.fox.R;
import com.live.fox.ui.gamedetail.GameRedDetailActivity;
import com.live.fox.vm.GameRedVM;
import com.live.fox.widget.AutoHideLottieAnimationView;
import com.yichen.androidktx.widget.RoundImageView;
import com.yichen.androidktx.widget.ShapeTextView;

/**
 * Abstract because setV, setVm and the binding passes inherited from ViewDataBinding are left to a
 * subclass, while every view reference and factory helper lives here.
 */
public abstract class GameRedDetailActivityBinding extends ViewDataBinding {
  /**
   * Holds the activity read by getV. It stays null until a setV implementation assigns it.
   */
  protected GameRedDetailActivity mV;

  /**
   * Holds the view model read by getVm. It is null until a setVm implementation assigns it.
   */
  protected GameRedVM mVm;

  /**
   * The left series is numbered 1 to 5 and mirrored by animationRight1 to animationRight5. Every
   * animation field except animationRedWait is typed AutoHideLottieAnimationView.
   */
  public final AutoHideLottieAnimationView animationLeft1;

  public final AutoHideLottieAnimationView animationLeft2;

  public final AutoHideLottieAnimationView animationLeft3;

  public final AutoHideLottieAnimationView animationLeft4;

  public final AutoHideLottieAnimationView animationLeft5;

  public final AutoHideLottieAnimationView animationRedBet;

  /**
   * This is the only animation field typed as a plain LottieAnimationView, so it cannot be passed
   * where an AutoHideLottieAnimationView is required.
   */
  public final LottieAnimationView animationRedWait;

  public final AutoHideLottieAnimationView animationRight1;

  public final AutoHideLottieAnimationView animationRight2;

  public final AutoHideLottieAnimationView animationRight3;

  public final AutoHideLottieAnimationView animationRight4;

  public final AutoHideLottieAnimationView animationRight5;

  public final ConstraintLayout clRedBet;

  public final ConstraintLayout clRoundTime;

  /**
   * Both FrameLayout side series skip the suffix 2 (unsuffixed, 1, 3, 4), so code that builds
   * these names or indexes from a counter must not assume a continuous run.
   */
  public final FrameLayout flLeftRich;

  public final FrameLayout flLeftRich1;

  public final FrameLayout flLeftRich3;

  public final FrameLayout flLeftRich4;

  public final FrameLayout flMoney;

  public final FrameLayout flRightRich;

  public final FrameLayout flRightRich1;

  public final FrameLayout flRightRich3;

  public final FrameLayout flRightRich4;

  public final FrameLayout flTopRich;

  public final FrameLayout flTopRichRight;

  public final TextView goldCoin;

  public final ImageView ivBack;

  public final ImageView ivBottom;

  public final ImageView ivMessage;

  public final ImageView ivMid;

  public final ImageView ivMoney;

  /**
   * ImageView series numbered 1 to 5 for each side, the same range as the animation and
   * RoundImageView series.
   */
  public final ImageView ivMoneyLeft1;

  public final ImageView ivMoneyLeft2;

  public final ImageView ivMoneyLeft3;

  public final ImageView ivMoneyLeft4;

  public final ImageView ivMoneyLeft5;

  public final ImageView ivMoneyRight1;

  public final ImageView ivMoneyRight2;

  public final ImageView ivMoneyRight3;

  public final ImageView ivMoneyRight4;

  public final ImageView ivMoneyRight5;

  /**
   * The left RoundImageView set is named ivRichLeftN while the right set is named ivRightRichN, so
   * a search by a single name pattern finds only one side.
   */
  public final RoundImageView ivRichLeft1;

  public final RoundImageView ivRichLeft2;

  public final RoundImageView ivRichLeft3;

  public final RoundImageView ivRichLeft4;

  public final RoundImageView ivRichLeft5;

  public final RoundImageView ivRightRich1;

  public final RoundImageView ivRightRich2;

  public final RoundImageView ivRightRich3;

  public final RoundImageView ivRightRich4;

  public final RoundImageView ivRightRich5;

  public final ImageView ivSelectRoom;

  public final ImageView ivSetting;

  public final ImageView ivTop;

  public final LinearLayout llBottom;

  /**
   * Unlike the FrameLayout series, these LinearLayout fields run unsuffixed and then 1 to 3 with
   * no gap.
   */
  public final LinearLayout llLeftRich;

  public final LinearLayout llLeftRich1;

  public final LinearLayout llLeftRich2;

  public final LinearLayout llLeftRich3;

  /**
   * Despite the ll prefix, these ten fields (left and right, unsuffixed, 1 to 3, and Top) are
   * declared as RelativeLayout, so assigning them to a LinearLayout variable does not compile.
   */
  public final RelativeLayout llRichLeft;

  public final RelativeLayout llRichLeft1;

  public final RelativeLayout llRichLeft2;

  public final RelativeLayout llRichLeft3;

  public final RelativeLayout llRichLeftTop;

  public final RelativeLayout llRichRight;

  public final RelativeLayout llRichRight1;

  public final RelativeLayout llRichRight2;

  public final RelativeLayout llRichRight3;

  public final RelativeLayout llRichRightTop;

  public final LinearLayout llRightRich;

  public final LinearLayout llRightRich1;

  public final LinearLayout llRightRich2;

  public final LinearLayout llRightRich3;

  public final LinearLayout llTopRich;

  public final LinearLayout llTopRichRight;

  public final TextView moneyHint;

  public final TextView roundHint;

  public final ImageView settingRedGame;

  public final RoundImageView sponsorHead;

  public final TextView timeDown;

  public final TextView timeLeft;

  public final TextView tvGoRecharge;

  public final TextView tvGradeIng;

  public final TextView tvMoney;

  public final TextView tvRedBet;

  public final TextView tvRedBetAnimation;

  public final TextView tvRedBetHint;

  /**
   * The gold labels are ShapeTextView: one unsuffixed field, then an unsuffixed field and 1 to 3
   * for each side. The tvRichName series below is numbered the same way but typed as plain
   * TextView.
   */
  public final ShapeTextView tvRichGold;

  public final ShapeTextView tvRichGoldLeft;

  public final ShapeTextView tvRichGoldLeft1;

  public final ShapeTextView tvRichGoldLeft2;

  public final ShapeTextView tvRichGoldLeft3;

  public final ShapeTextView tvRichGoldRight;

  public final ShapeTextView tvRichGoldRight1;

  public final ShapeTextView tvRichGoldRight2;

  public final ShapeTextView tvRichGoldRight3;

  public final TextView tvRichName;

  public final TextView tvRichNameLeft;

  public final TextView tvRichNameLeft1;

  public final TextView tvRichNameLeft2;

  public final TextView tvRichNameLeft3;

  public final TextView tvRichNameRight;

  public final TextView tvRichNameRight1;

  public final TextView tvRichNameRight2;

  public final TextView tvRichNameRight3;

  public final ShapeTextView tvTopRichGoldRight;

  public final TextView tvTopRichNameRight;

  public final ImageView userNum;

  /**
   * Exposed only as a View, so anything beyond View methods needs a cast.
   */
  public final View view;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the layout. The
   * subclass passes them by position, and because many neighbours share a type, swapping two
   * arguments still compiles but wires the wrong view.
   */
  protected GameRedDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoHideLottieAnimationView animationLeft1, AutoHideLottieAnimationView animationLeft2,
      AutoHideLottieAnimationView animationLeft3, AutoHideLottieAnimationView animationLeft4,
      AutoHideLottieAnimationView animationLeft5, AutoHideLottieAnimationView animationRedBet,
      LottieAnimationView animationRedWait, AutoHideLottieAnimationView animationRight1,
      AutoHideLottieAnimationView animationRight2, AutoHideLottieAnimationView animationRight3,
      AutoHideLottieAnimationView animationRight4, AutoHideLottieAnimationView animationRight5,
      ConstraintLayout clRedBet, ConstraintLayout clRoundTime, FrameLayout flLeftRich,
      FrameLayout flLeftRich1, FrameLayout flLeftRich3, FrameLayout flLeftRich4, FrameLayout flMoney,
      FrameLayout flRightRich, FrameLayout flRightRich1, FrameLayout flRightRich3,
      FrameLayout flRightRich4, FrameLayout flTopRich, FrameLayout flTopRichRight, TextView goldCoin,
      ImageView ivBack, ImageView ivBottom, ImageView ivMessage, ImageView ivMid, ImageView ivMoney,
      ImageView ivMoneyLeft1, ImageView ivMoneyLeft2, ImageView ivMoneyLeft3, ImageView ivMoneyLeft4,
      ImageView ivMoneyLeft5, ImageView ivMoneyRight1, ImageView ivMoneyRight2, ImageView ivMoneyRight3,
      ImageView ivMoneyRight4, ImageView ivMoneyRight5, RoundImageView ivRichLeft1,
      RoundImageView ivRichLeft2, RoundImageView ivRichLeft3, RoundImageView ivRichLeft4,
      RoundImageView ivRichLeft5, RoundImageView ivRightRich1, RoundImageView ivRightRich2,
      RoundImageView ivRightRich3, RoundImageView ivRightRich4, RoundImageView ivRightRich5,
      ImageView ivSelectRoom, ImageView ivSetting, ImageView ivTop, LinearLayout llBottom,
      LinearLayout llLeftRich, LinearLayout llLeftRich1, LinearLayout llLeftRich2,
      LinearLayout llLeftRich3, RelativeLayout llRichLeft, RelativeLayout llRichLeft1,
      RelativeLayout llRichLeft2, RelativeLayout llRichLeft3, RelativeLayout llRichLeftTop,
      RelativeLayout llRichRight, RelativeLayout llRichRight1, RelativeLayout llRichRight2,
      RelativeLayout llRichRight3, RelativeLayout llRichRightTop, LinearLayout llRightRich,
      LinearLayout llRightRich1, LinearLayout llRightRich2, LinearLayout llRightRich3,
      LinearLayout llTopRich, LinearLayout llTopRichRight, TextView moneyHint, TextView roundHint,
      ImageView settingRedGame, RoundImageView sponsorHead, TextView timeDown, TextView timeLeft,
      TextView tvGoRecharge, TextView tvGradeIng, TextView tvMoney, TextView tvRedBet,
      TextView tvRedBetAnimation, TextView tvRedBetHint, ShapeTextView tvRichGold,
      ShapeTextView tvRichGoldLeft, ShapeTextView tvRichGoldLeft1, ShapeTextView tvRichGoldLeft2,
      ShapeTextView tvRichGoldLeft3, ShapeTextView tvRichGoldRight, ShapeTextView tvRichGoldRight1,
      ShapeTextView tvRichGoldRight2, ShapeTextView tvRichGoldRight3, TextView tvRichName,
      TextView tvRichNameLeft, TextView tvRichNameLeft1, TextView tvRichNameLeft2,
      TextView tvRichNameLeft3, TextView tvRichNameRight, TextView tvRichNameRight1,
      TextView tvRichNameRight2, TextView tvRichNameRight3, ShapeTextView tvTopRichGoldRight,
      TextView tvTopRichNameRight, ImageView userNum, View view) {
    // _localFieldCount sizes the base class's table of observed objects, so every local field id
    // the subclass uses must stay below it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so a view reference never changes for the life
    // of the binding.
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
    this.clRedBet = clRedBet;
    this.clRoundTime = clRoundTime;
    this.flLeftRich = flLeftRich;
    this.flLeftRich1 = flLeftRich1;
    this.flLeftRich3 = flLeftRich3;
    this.flLeftRich4 = flLeftRich4;
    this.flMoney = flMoney;
    this.flRightRich = flRightRich;
    this.flRightRich1 = flRightRich1;
    this.flRightRich3 = flRightRich3;
    this.flRightRich4 = flRightRich4;
    this.flTopRich = flTopRich;
    this.flTopRichRight = flTopRichRight;
    this.goldCoin = goldCoin;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivMessage = ivMessage;
    this.ivMid = ivMid;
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
    this.ivSetting = ivSetting;
    this.ivTop = ivTop;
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
    this.view = view;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  public static GameRedDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameRedDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Every inflate overload ends here with the same layout resource id, from which
    // inflateInternal inflates the view tree and builds its binding.
    return ViewDataBinding.<GameRedDetailActivityBinding>inflateInternal(inflater, R.layout.game_red_detail_activity, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's layout_ attributes have nothing to resolve against, and the
   * result is not attached anywhere.
   */
  public static GameRedDetailActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameRedDetailActivityBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null root and false makes this the parentless form of the four-argument overload.
    return ViewDataBinding.<GameRedDetailActivityBinding>inflateInternal(inflater, R.layout.game_red_detail_activity, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static GameRedDetailActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameRedDetailActivityBinding bind(View view, Object component) {
    // The lookup is keyed on the layout id, and the cast assumes that the binding built for that
    // id is of this type.
    return (GameRedDetailActivityBinding)bind(component, view, R.layout.game_red_detail_activity);
  }

  /**
   * Returns whatever was last stored in mV, or null if nothing has been stored.
   */
  public GameRedDetailActivity getV() {
    return mV;
  }

  public GameRedVM getVm() {
    return mVm;
  }

  /**
   * getV reads mV, so an implementation must assign mV for getV to return the new value.
   */
  public abstract void setV(GameRedDetailActivity v);

  /**
   * Same contract as setV, applied to mVm and getVm.
   */
  public abstract void setVm(GameRedVM vm);
}
