/*
 * Keeps a dice-betting layout in step with a GameDiceVM and one click listener by recording what
 * changed in a 64-bit dirty mask. setVm, setV, invalidateAll and the per-LiveData change callbacks
 * only set bits and ask for a rebind. executeBindings then takes a snapshot of the mask and reads
 * just the LiveData values whose bits are set. It re-registers those LiveData for later change
 * callbacks and writes only to the views those bits cover. Bits 0–33 stand for the 34 observed
 * LiveData slots, bit 34 for the view model, bit 35 for the listener and bit 36 for a full
 * refresh; higher bits exist only in the local snapshot during one pass.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.live.fox.BR;
import com.live.fox.R;
import com.live.fox.widget.AutoHideLottieAnimationView;
import com.live.fox.widget.RunRandomTextView2;

import adapters.BindingAdapters;

/**
 * Its own state is the dirty mask, which is read and written only while synchronized on this
 * instance. As a result, a bit set by a setter or change callback while a binding pass runs is
 * kept for the next pass instead of being lost.
 */
public class LayoutDiceBetBindingImpl extends LayoutDiceBetBinding  {

    /**
     * A null value tells mapBindings that the layout has no included sub-layouts to resolve into
     * the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the layout ids of views that receive no bound value, each mapped to its own slot from
     * 35 to 48, so mapBindings can place them in the array by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0–34 are not listed here; they are the views whose tags the constructor clears
        // afterwards, and executeBindings writes to most of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start, 35);
        sViewsWithIds.put(R.id.tvSpace1, 36);
        sViewsWithIds.put(R.id.tvSpace2, 37);
        sViewsWithIds.put(R.id.tvSpace3, 38);
        sViewsWithIds.put(R.id.tvSpace4, 39);
        sViewsWithIds.put(R.id.tvSpace5, 40);
        sViewsWithIds.put(R.id.tvMoreLeft, 41);
        sViewsWithIds.put(R.id.clBetDice, 42);
        sViewsWithIds.put(R.id.tvBig, 43);
        sViewsWithIds.put(R.id.tvSmall, 44);
        sViewsWithIds.put(R.id.tvOdd, 45);
        sViewsWithIds.put(R.id.tvEven, 46);
        sViewsWithIds.put(R.id.tvMoneyTitle, 47);
        sViewsWithIds.put(R.id.llBottom, 48);
    }
    // runtime flag invalidations
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 49 slots, indexes 0 through 48: the
     * tagged views take slots 0–34 and the views listed in sViewsWithIds take 35–48. The array is
     * then handed to the private constructor.
     */
    public LayoutDiceBetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The 34 passed to super is the number of LiveData slots this binding observes, which matches
     * the ids 0–33 used with updateLiveDataRegistration and the 34 cases in onFieldChange. Each
     * array slot is cast to the view type the superclass constructor expects, so the argument
     * order must keep matching its parameter list.
     */
    private LayoutDiceBetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 34
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[30]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.live.fox.widget.DiceWheelView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.live.fox.widget.RunRandomTextView2) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (com.live.fox.widget.StrokeTextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            );
        // The tags are cleared only after mapBindings has already used them to fill the array, so
        // removing them here does not affect which view lands in which slot.
        this.animationWinCoin.setTag(null);
        this.animationWithdraw.setTag(null);
        this.flWithdrawSuccess.setTag(null);
        this.ivBet.setTag(null);
        this.ivDice1.setTag(null);
        this.ivDice2.setTag(null);
        this.ivDice3.setTag(null);
        this.ivDice4.setTag(null);
        this.ivDice5.setTag(null);
        this.ivDice6.setTag(null);
        this.ivDiceNum.setTag(null);
        this.ivHistory.setTag(null);
        this.llBig.setTag(null);
        this.llEven.setTag(null);
        this.llMoney.setTag(null);
        this.llOdd.setTag(null);
        this.llSmall.setTag(null);
        this.parentView.setTag(null);
        this.runTextView.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBetNum.setTag(null);
        this.tvBigOdds.setTag(null);
        this.tvDice1.setTag(null);
        this.tvDice2.setTag(null);
        this.tvDice3.setTag(null);
        this.tvDice4.setTag(null);
        this.tvDice5.setTag(null);
        this.tvDice6.setTag(null);
        this.tvDiceStart.setTag(null);
        this.tvEvenOdds.setTag(null);
        this.tvOddOdds.setTag(null);
        this.tvSmallOdds.setTag(null);
        this.tvWinBetMoney.setTag(null);
        this.tvWinBetMoneyBg.setTag(null);
        this.tvWinMoney.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can be found again
        // from the inflated root.
        setRootTag(root);
        // Schedules the first full pass. Without it, every bound view would keep its layout
        // defaults until some setter or LiveData change happened to set a bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs because bit 36 alone is enough. Every mask that guards a view write
     * in executeBindings contains 0x1000000000, for example 0x1400000001 for llMoney's alpha and
     * 0x1800000000 for the click listeners, so one refresh bit re-reads and re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000000L;
        }
        requestRebind();
    }

    /**
     * Any bit left in the mask means work is waiting. The read takes the same lock as the setters,
     * so a bit just set by another caller is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 6 goes to setVm and 3 goes to setV. Any other id
     * returns false so the caller learns the variable is not part of this layout. An object of the
     * wrong type for a matching id fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (6 == variableId) {
                setVm((com.live.fox.vm.GameDiceVM) variable);
            }
            else if (3 == variableId) {
                setV((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 34 (0x400000000), which is part of every LiveData read mask of the form 0x14...L.
     * The next pass therefore re-fetches all 34 LiveData from the new model and moves each slot's
     * registration over to them. The listener block guarded by 0x1800000000 does not re-run for
     * this change. A null model is accepted: every read then falls back to null, false or 0.
     */
    @Override
    public void setVm(@Nullable com.live.fox.vm.GameDiceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets bit 35 (0x800000000), which appears only in the listener mask 0x1800000000 and is left
     * out of the read mask 0x17ffffffff. Swapping the listener therefore re-attaches it to the
     * eight clickable views without touching any LiveData.
     */
    @Override
    public void setV(@Nullable android.view.View.OnClickListener V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called with the slot id a LiveData was registered under, and dispatches to the handler that
     * sets that slot's bit. Each cast must match the type of LiveData read for that slot in
     * executeBindings. An unknown slot returns false, so no bit is set and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanWinMoney((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDice1Src((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmShowWinMoneyBtn((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmUserCoin((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmOddOdds((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmBindWithdrawCoinText((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmDice3Src((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmCanBetEven((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmWinCoin((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmCanBetSmall((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmDice6Msg((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmDice4Src((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmBigOdds((MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmOpenDice((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeVmIsShowDiceAnim((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmCanBetBig((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmEvenOdds((MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmDice6Src((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeVmShowWithdrawCoin((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeVmDice3Msg((MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeVmDice1Msg((MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeVmDice4Msg((MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeVmBetAmount((MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeVmCanBetOdd((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeVmCanClickWithdraw((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeVmPlayWinAnim((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeVmWithdrawCoin((MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeVmSmallOdds((MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeVmDice2Msg((MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeVmWithdrawAnim((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeVmDice5Src((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 31 :
                return onChangeVmDice5Msg((MutableLiveData<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeVmShowDiceStart((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onChangeVmDice2Src((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, filled from vm.isWin(), sets bit 0x1. That bit drives only llMoney's alpha. Only a
     * notification whose fieldId equals BR._all is recorded; any other fieldId returns false and
     * leaves the mask unchanged.
     */
    private boolean onChangeVmCanWinMoney(MutableLiveData<java.lang.Boolean> vmCanWinMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, filled from getSlot1Img, sets bit 0x2, which re-reads the image resource for
     * ivDice1.
     */
    private boolean onChangeVmDice1Src(MutableLiveData<java.lang.Integer> vmDice1Src, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, filled from getWithdrawEnabled, sets bit 0x4. This bit appears in llMoney's
     * visibility mask and in all four bet-option masks, because each option is enabled only
     * together with this value.
     */
    private boolean onChangeVmShowWinMoneyBtn(MutableLiveData<java.lang.Boolean> vmShowWinMoneyBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, filled from getGoldCoinText, sets bit 0x8, which refreshes the text of tvBalance.
     */
    private boolean onChangeVmUserCoin(MutableLiveData<java.lang.String> vmUserCoin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, filled from getSingleOdds, sets bit 0x10, which refreshes the text of tvOddOdds.
     */
    private boolean onChangeVmOddOdds(MutableLiveData<java.lang.String> vmOddOdds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, filled from getWithdrawCoinText, sets bit 0x20. That bit refreshes runTextView's
     * text, while its running state comes from slot 18.
     */
    private boolean onChangeVmBindWithdrawCoinText(MutableLiveData<java.lang.String> vmBindWithdrawCoinText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, filled from getSlot3Img, sets bit 0x40, which updates the image of ivDice3.
     */
    private boolean onChangeVmDice3Src(MutableLiveData<java.lang.Integer> vmDice3Src, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, filled from getBetEnabled, sets bit 0x80. That bit drives llEven's alpha and
     * clickability; slot 23 registers the same getter for llOdd.
     */
    private boolean onChangeVmCanBetEven(MutableLiveData<java.lang.Boolean> vmCanBetEven, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, filled from getWinAmount, sets bit 0x100. One read feeds both tvWinBetMoney and
     * tvWinBetMoneyBg.
     */
    private boolean onChangeVmWinCoin(MutableLiveData<java.lang.String> vmWinCoin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, filled from getXHasOdds, sets bit 0x200, which drives llSmall's alpha and
     * clickability.
     */
    private boolean onChangeVmCanBetSmall(MutableLiveData<java.lang.Boolean> vmCanBetSmall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, filled from getResultText, sets bit 0x400, which refreshes the text of tvDice6.
     */
    private boolean onChangeVmDice6Msg(MutableLiveData<java.lang.String> vmDice6Msg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, filled from getSlot4Img, sets bit 0x800, which updates the image of ivDice4.
     */
    private boolean onChangeVmDice4Src(MutableLiveData<java.lang.Integer> vmDice4Src, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, filled from getDOdds, sets bit 0x1000, which refreshes the text of tvBigOdds.
     */
    private boolean onChangeVmBigOdds(MutableLiveData<java.lang.String> vmBigOdds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, filled from getLastDiceNum, sets bit 0x2000. It shares a read block with slot 14
     * because both values go into one scrollToFaceFrom call on ivDiceNum.
     */
    private boolean onChangeVmOpenDice(MutableLiveData<java.lang.Integer> vmOpenDice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, filled from getShowLoading, sets bit 0x4000. That bit re-runs the same ivDiceNum
     * block as slot 13.
     */
    private boolean onChangeVmIsShowDiceAnim(MutableLiveData<java.lang.Boolean> vmIsShowDiceAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, filled from getDHasOdds, sets bit 0x8000, which drives llBig's alpha and
     * clickability.
     */
    private boolean onChangeVmCanBetBig(MutableLiveData<java.lang.Boolean> vmCanBetBig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, filled from getDoubleOdds, sets bit 0x10000, which refreshes the text of
     * tvEvenOdds.
     */
    private boolean onChangeVmEvenOdds(MutableLiveData<java.lang.String> vmEvenOdds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, filled from getCurrentDiceImg, sets bit 0x20000, which updates the image of
     * ivDice6.
     */
    private boolean onChangeVmDice6Src(MutableLiveData<java.lang.Integer> vmDice6Src, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, filled from isBetting, sets bit 0x40000. That bit drives both flWithdrawSuccess's
     * visibility and runTextView's running state.
     */
    private boolean onChangeVmShowWithdrawCoin(MutableLiveData<java.lang.Boolean> vmShowWithdrawCoin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, filled from getSlot3Name, sets bit 0x80000, which refreshes the text of tvDice3.
     */
    private boolean onChangeVmDice3Msg(MutableLiveData<java.lang.String> vmDice3Msg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, filled from getSlot1Name, sets bit 0x100000, which refreshes the text of tvDice1.
     */
    private boolean onChangeVmDice1Msg(MutableLiveData<java.lang.String> vmDice1Msg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, filled from getSlot4Name, sets bit 0x200000, which refreshes the text of tvDice4.
     */
    private boolean onChangeVmDice4Msg(MutableLiveData<java.lang.String> vmDice4Msg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, filled from getBetAmountInput, sets bit 0x400000, which refreshes the text of
     * tvBetNum.
     */
    private boolean onChangeVmBetAmount(MutableLiveData<java.lang.String> vmBetAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, filled from getBetEnabled (the same getter as slot 7), sets bit 0x800000. That bit
     * drives llOdd's alpha and clickability.
     */
    private boolean onChangeVmCanBetOdd(MutableLiveData<java.lang.Boolean> vmCanBetOdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, filled from getWithdrawEnabled (the same getter as slot 2), sets bit 0x1000000.
     * That bit drives only llMoney's clickability.
     */
    private boolean onChangeVmCanClickWithdraw(MutableLiveData<java.lang.Boolean> vmCanClickWithdraw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, filled from getWinResult, sets bit 0x2000000, which re-applies showAnimated on
     * animationWinCoin.
     */
    private boolean onChangeVmPlayWinAnim(MutableLiveData<java.lang.Boolean> vmPlayWinAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, filled from getWithdrawCoinAmount, sets bit 0x4000000, which refreshes the text of
     * tvWinMoney.
     */
    private boolean onChangeVmWithdrawCoin(MutableLiveData<java.lang.String> vmWithdrawCoin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, filled from getXOdds, sets bit 0x8000000, which refreshes the text of tvSmallOdds.
     */
    private boolean onChangeVmSmallOdds(MutableLiveData<java.lang.String> vmSmallOdds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, filled from getSlot2Name, sets bit 0x10000000, which refreshes the text of tvDice2.
     */
    private boolean onChangeVmDice2Msg(MutableLiveData<java.lang.String> vmDice2Msg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, filled from getWithdrawSuccess, sets bit 0x20000000, which re-applies showAnimated
     * on animationWithdraw.
     */
    private boolean onChangeVmWithdrawAnim(MutableLiveData<java.lang.Boolean> vmWithdrawAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30, filled from getSlot5Img, sets bit 0x40000000, which updates the image of ivDice5.
     */
    private boolean onChangeVmDice5Src(MutableLiveData<java.lang.Integer> vmDice5Src, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31, filled from getSlot5Name, sets bit 0x80000000. The literal carries an L suffix, so
     * it stays a positive long and does not sign-extend into the higher bits.
     */
    private boolean onChangeVmDice5Msg(MutableLiveData<java.lang.String> vmDice5Msg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32, filled from getBetDone, sets bit 0x100000000. That bit drives ivBet's clickability
     * and tvDiceStart's visibility.
     */
    private boolean onChangeVmShowDiceStart(MutableLiveData<java.lang.Boolean> vmShowDiceStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33, filled from getSlot2Img, sets bit 0x200000000, which updates the image of ivDice2.
     */
    private boolean onChangeVmDice2Src(MutableLiveData<java.lang.Integer> vmDice2Src, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the field zeroed in one locked step. A callback that fires
        // during the rest of the pass therefore sets a fresh bit that survives for the next pass
        // instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals. If setVm or setV runs mid-pass, this pass still
        // works from a single model and listener; the new values are covered by the bits those
        // setters set.
        com.live.fox.vm.GameDiceVM vm = mVm;
        android.view.View.OnClickListener v = mV;
        // Each local keeps its default of null, false or 0 when its read block is skipped. That
        // default never reaches a view, because every view write below is guarded by the same mask
        // as the read that fills it. Keep each read mask and write mask paired when changing a
        // block.
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowWinMoneyBtn = null;
        java.lang.Boolean vmShowWinMoneyBtnGetValue = null;
        boolean showWinMoneyBtn = false;
        int llMoneyVisibility = 0;
        float llMoneyAlpha = 0.0f;
        int dice1Src = 0;
        java.lang.String userCoin = null;
        java.lang.String oddOdds = null;
        java.lang.String bindWithdrawCoinText = null;
        int dice3Src = 0;
        boolean canBetEven = false;
        java.lang.String winCoin = null;
        boolean canBetSmall = false;
        java.lang.String dice6Msg = null;
        int dice4Src = 0;
        java.lang.String bigOdds = null;
        java.lang.Integer openDice = null;
        boolean isShowDiceAnim = false;
        boolean canBetBig = false;
        java.lang.String evenOdds = null;
        int dice6Src = 0;
        boolean showWithdrawCoin = false;
        int flWithdrawSuccessVisibility = 0;
        java.lang.String dice3Msg = null;
        java.lang.String dice1Msg = null;
        java.lang.String dice4Msg = null;
        java.lang.String betAmount = null;
        boolean canBetOdd = false;
        boolean canClickWithdraw = false;
        boolean playWinAnim = false;
        java.lang.String withdrawCoin = null;
        java.lang.String smallOdds = null;
        java.lang.String dice2Msg = null;
        boolean withdrawAnim = false;
        int dice5Src = 0;
        java.lang.String dice5Msg = null;
        boolean showDiceStart = false;
        int tvDiceStartVisibility = 0;
        int dice2Src = 0;

        // The mask 0x17ffffffff covers bits 0–34 plus bit 36 but leaves out bit 35. A pass caused
        // only by setV therefore skips every LiveData read and runs just the listener block.
        if ((dirtyFlags & 0x17ffffffffL) != 0) {

                // Runs for slot 0, a new model or a full refresh, because 0x1400000001 combines
                // bits 36, 34 and 0.
                if ((dirtyFlags & 0x1400000001L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanWinMoney = null;
                        if (vm != null) {
                            // read vm.canWinMoney
                            vmCanWinMoney = vm.isWin();
                        }
                        // Re-points slot 0 at whatever LiveData the current model returns, so a
                        // replaced model's LiveData is observed instead of the old one's.
                        updateLiveDataRegistration(0, vmCanWinMoney);

                        // read vm.canWinMoney.getValue()
                        boolean canWinMoney = safeUnbox(vmCanWinMoney != null ? vmCanWinMoney.getValue() : null);
                    if((dirtyFlags & 0x1400000001L) != 0) {
                        if(canWinMoney) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }

                        // read vm.canWinMoney.getValue() ? 1.0f : 0.7f
                        llMoneyAlpha = (canWinMoney) ? (1.0f) : (0.7f);
                }

                // A missing LiveData or a null value unboxes to 0, and that 0 is what
                // setImageResourceOrClear receives for ivDice1.
                if ((dirtyFlags & 0x1400000002L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> vmDice1Src = null;
                        if (vm != null) {
                            // read vm.dice1Src
                            vmDice1Src = vm.getSlot1Img();
                        }
                        updateLiveDataRegistration(1, vmDice1Src);

                        // read vm.dice1Src.getValue()
                        dice1Src = safeUnbox(vmDice1Src != null ? vmDice1Src.getValue() : null);
                }

                // Unlike the other blocks, this one keeps the LiveData and its raw Boolean in
                // variables declared outside the block. The re-read after the main block can then
                // reuse them when the model is null.
                if ((dirtyFlags & 0x1400000004L) != 0) {
                        if (vm != null) {
                            // read vm.showWinMoneyBtn
                            vmShowWinMoneyBtn = vm.getWithdrawEnabled();
                        }
                        updateLiveDataRegistration(2, vmShowWinMoneyBtn);

                        if (vmShowWinMoneyBtn != null) {
                            // read vm.showWinMoneyBtn.getValue()
                            vmShowWinMoneyBtnGetValue = vmShowWinMoneyBtn.getValue();
                        }

                        showWinMoneyBtn = safeUnbox(vmShowWinMoneyBtnGetValue);
                    if((dirtyFlags & 0x1400000004L) != 0) {
                        if(showWinMoneyBtn) {
                                dirtyFlags |= 0x10000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000000L;
                        }
                    }

                        // read vm.showWinMoneyBtn.getValue() ? View.VISIBLE : View.GONE
                        llMoneyVisibility = (showWinMoneyBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                if ((dirtyFlags & 0x1400000008L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmUserCoin = null;
                        if (vm != null) {
                            // read vm.userCoin
                            vmUserCoin = vm.getGoldCoinText();
                        }
                        updateLiveDataRegistration(3, vmUserCoin);

                        // Strings are not unboxed. A null LiveData or a null value reaches
                        // BindingAdapters.setText as null.
                        if (vmUserCoin != null) {
                            // read vm.userCoin.getValue()
                            userCoin = vmUserCoin.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400000010L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmOddOdds = null;
                        if (vm != null) {
                            // read vm.oddOdds
                            vmOddOdds = vm.getSingleOdds();
                        }
                        updateLiveDataRegistration(4, vmOddOdds);

                        if (vmOddOdds != null) {
                            // read vm.oddOdds.getValue()
                            oddOdds = vmOddOdds.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400000020L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmBindWithdrawCoinText = null;
                        if (vm != null) {
                            // read vm.bindWithdrawCoinText
                            vmBindWithdrawCoinText = vm.getWithdrawCoinText();
                        }
                        updateLiveDataRegistration(5, vmBindWithdrawCoinText);

                        if (vmBindWithdrawCoinText != null) {
                            // read vm.bindWithdrawCoinText.getValue()
                            bindWithdrawCoinText = vmBindWithdrawCoinText.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400000040L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> vmDice3Src = null;
                        if (vm != null) {
                            // read vm.dice3Src
                            vmDice3Src = vm.getSlot3Img();
                        }
                        updateLiveDataRegistration(6, vmDice3Src);

                        // read vm.dice3Src.getValue()
                        dice3Src = safeUnbox(vmDice3Src != null ? vmDice3Src.getValue() : null);
                }

                // The mask includes bit 2 as well as bit 7 because llEven's state depends on both
                // values. A change in getWithdrawEnabled must also re-evaluate this option.
                if ((dirtyFlags & 0x1400000084L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanBetEven = null;
                        if (vm != null) {
                            // read vm.canBetEven
                            vmCanBetEven = vm.getBetEnabled();
                        }
                        updateLiveDataRegistration(7, vmCanBetEven);

                        // read vm.canBetEven.getValue()
                        canBetEven = safeUnbox(vmCanBetEven != null ? vmCanBetEven.getValue() : null);
                    if((dirtyFlags & 0x1400000084L) != 0) {
                        if(canBetEven) {
                                // The bit 0x10000000000, set when canBetEven is true, is one of
                                // the four bits the showWinMoneyBtn re-read tests after the main
                                // block.
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x1400000100L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmWinCoin = null;
                        if (vm != null) {
                            // read vm.winCoin
                            vmWinCoin = vm.getWinAmount();
                        }
                        updateLiveDataRegistration(8, vmWinCoin);

                        if (vmWinCoin != null) {
                            // read vm.winCoin.getValue()
                            winCoin = vmWinCoin.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400000204L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanBetSmall = null;
                        if (vm != null) {
                            // read vm.canBetSmall
                            vmCanBetSmall = vm.getXHasOdds();
                        }
                        updateLiveDataRegistration(9, vmCanBetSmall);

                        // read vm.canBetSmall.getValue()
                        canBetSmall = safeUnbox(vmCanBetSmall != null ? vmCanBetSmall.getValue() : null);
                    if((dirtyFlags & 0x1400000204L) != 0) {
                        if(canBetSmall) {
                                // The bit 0x1000000000000000, set when getXHasOdds holds true, is
                                // the re-read trigger for the small option.
                                dirtyFlags |= 0x1000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x1400000400L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmDice6Msg = null;
                        if (vm != null) {
                            // read vm.dice6Msg
                            vmDice6Msg = vm.getResultText();
                        }
                        updateLiveDataRegistration(10, vmDice6Msg);

                        if (vmDice6Msg != null) {
                            // read vm.dice6Msg.getValue()
                            dice6Msg = vmDice6Msg.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400000800L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> vmDice4Src = null;
                        if (vm != null) {
                            // read vm.dice4Src
                            vmDice4Src = vm.getSlot4Img();
                        }
                        updateLiveDataRegistration(11, vmDice4Src);

                        // read vm.dice4Src.getValue()
                        dice4Src = safeUnbox(vmDice4Src != null ? vmDice4Src.getValue() : null);
                }

                if ((dirtyFlags & 0x1400001000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmBigOdds = null;
                        if (vm != null) {
                            // read vm.bigOdds
                            vmBigOdds = vm.getDOdds();
                        }
                        updateLiveDataRegistration(12, vmBigOdds);

                        if (vmBigOdds != null) {
                            // read vm.bigOdds.getValue()
                            bigOdds = vmBigOdds.getValue();
                        }
                }

                // The two LiveData share one block because scrollToFaceFrom needs both. A change
                // in either slot re-reads both values.
                if ((dirtyFlags & 0x1400006000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> vmOpenDice = null;
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowDiceAnim = null;
                        if (vm != null) {
                            // read vm.openDice
                            vmOpenDice = vm.getLastDiceNum();
                            // read vm.isShowDiceAnim
                            vmIsShowDiceAnim = vm.getShowLoading();
                        }
                        updateLiveDataRegistration(13, vmOpenDice);
                        updateLiveDataRegistration(14, vmIsShowDiceAnim);

                        // openDice stays a boxed Integer, so a null value is passed on to
                        // scrollToFaceFrom as null rather than as 0.
                        if (vmOpenDice != null) {
                            // read vm.openDice.getValue()
                            openDice = vmOpenDice.getValue();
                        }
                        // read vm.isShowDiceAnim.getValue()
                        isShowDiceAnim = safeUnbox(vmIsShowDiceAnim != null ? vmIsShowDiceAnim.getValue() : null);
                }

                if ((dirtyFlags & 0x1400008004L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanBetBig = null;
                        if (vm != null) {
                            // read vm.canBetBig
                            vmCanBetBig = vm.getDHasOdds();
                        }
                        updateLiveDataRegistration(15, vmCanBetBig);

                        // read vm.canBetBig.getValue()
                        canBetBig = safeUnbox(vmCanBetBig != null ? vmCanBetBig.getValue() : null);
                    if((dirtyFlags & 0x1400008004L) != 0) {
                        if(canBetBig) {
                                // The bit 0x40000000000000, set when getDHasOdds holds true, is
                                // the re-read trigger for the big option.
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x1400010000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmEvenOdds = null;
                        if (vm != null) {
                            // read vm.evenOdds
                            vmEvenOdds = vm.getDoubleOdds();
                        }
                        updateLiveDataRegistration(16, vmEvenOdds);

                        if (vmEvenOdds != null) {
                            // read vm.evenOdds.getValue()
                            evenOdds = vmEvenOdds.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400020000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> vmDice6Src = null;
                        if (vm != null) {
                            // read vm.dice6Src
                            vmDice6Src = vm.getCurrentDiceImg();
                        }
                        updateLiveDataRegistration(17, vmDice6Src);

                        // read vm.dice6Src.getValue()
                        dice6Src = safeUnbox(vmDice6Src != null ? vmDice6Src.getValue() : null);
                }

                if ((dirtyFlags & 0x1400040000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowWithdrawCoin = null;
                        if (vm != null) {
                            // read vm.showWithdrawCoin
                            vmShowWithdrawCoin = vm.isBetting();
                        }
                        updateLiveDataRegistration(18, vmShowWithdrawCoin);

                        // read vm.showWithdrawCoin.getValue()
                        showWithdrawCoin = safeUnbox(vmShowWithdrawCoin != null ? vmShowWithdrawCoin.getValue() : null);
                    if((dirtyFlags & 0x1400040000L) != 0) {
                        if(showWithdrawCoin) {
                                dirtyFlags |= 0x100000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000000L;
                        }
                    }

                        // read vm.showWithdrawCoin.getValue() ? View.VISIBLE : View.GONE
                        flWithdrawSuccessVisibility = (showWithdrawCoin) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                if ((dirtyFlags & 0x1400080000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmDice3Msg = null;
                        if (vm != null) {
                            // read vm.dice3Msg
                            vmDice3Msg = vm.getSlot3Name();
                        }
                        updateLiveDataRegistration(19, vmDice3Msg);

                        if (vmDice3Msg != null) {
                            // read vm.dice3Msg.getValue()
                            dice3Msg = vmDice3Msg.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400100000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmDice1Msg = null;
                        if (vm != null) {
                            // read vm.dice1Msg
                            vmDice1Msg = vm.getSlot1Name();
                        }
                        updateLiveDataRegistration(20, vmDice1Msg);

                        if (vmDice1Msg != null) {
                            // read vm.dice1Msg.getValue()
                            dice1Msg = vmDice1Msg.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400200000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmDice4Msg = null;
                        if (vm != null) {
                            // read vm.dice4Msg
                            vmDice4Msg = vm.getSlot4Name();
                        }
                        updateLiveDataRegistration(21, vmDice4Msg);

                        if (vmDice4Msg != null) {
                            // read vm.dice4Msg.getValue()
                            dice4Msg = vmDice4Msg.getValue();
                        }
                }

                if ((dirtyFlags & 0x1400400000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmBetAmount = null;
                        if (vm != null) {
                            // read vm.betAmount
                            vmBetAmount = vm.getBetAmountInput();
                        }
                        updateLiveDataRegistration(22, vmBetAmount);

                        if (vmBetAmount != null) {
                            // read vm.betAmount.getValue()
                            betAmount = vmBetAmount.getValue();
                        }
                }

                // Reads the same getBetEnabled getter as the slot 7 block, but under its own slot.
                // A change in either slot's bit therefore re-evaluates llOdd independently of
                // llEven.
                if ((dirtyFlags & 0x1400800004L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanBetOdd = null;
                        if (vm != null) {
                            // read vm.canBetOdd
                            vmCanBetOdd = vm.getBetEnabled();
                        }
                        updateLiveDataRegistration(23, vmCanBetOdd);

                        // read vm.canBetOdd.getValue()
                        canBetOdd = safeUnbox(vmCanBetOdd != null ? vmCanBetOdd.getValue() : null);
                    if((dirtyFlags & 0x1400800004L) != 0) {
                        if(canBetOdd) {
                                // The bit 0x40000000000, set when canBetOdd is true, is the
                                // re-read trigger for the odd option.
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                }

                // Reads getWithdrawEnabled again under slot 24. llMoney's clickability follows
                // this read, while its visibility follows the slot 2 read.
                if ((dirtyFlags & 0x1401000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanClickWithdraw = null;
                        if (vm != null) {
                            // read vm.canClickWithdraw
                            vmCanClickWithdraw = vm.getWithdrawEnabled();
                        }
                        updateLiveDataRegistration(24, vmCanClickWithdraw);

                        // read vm.canClickWithdraw.getValue()
                        canClickWithdraw = safeUnbox(vmCanClickWithdraw != null ? vmCanClickWithdraw.getValue() : null);
                }

                // A null model or a null value unboxes to false, which is what showAnimated
                // receives for animationWinCoin.
                if ((dirtyFlags & 0x1402000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmPlayWinAnim = null;
                        if (vm != null) {
                            // read vm.playWinAnim
                            vmPlayWinAnim = vm.getWinResult();
                        }
                        updateLiveDataRegistration(25, vmPlayWinAnim);

                        // read vm.playWinAnim.getValue()
                        playWinAnim = safeUnbox(vmPlayWinAnim != null ? vmPlayWinAnim.getValue() : null);
                }

                if ((dirtyFlags & 0x1404000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmWithdrawCoin = null;
                        if (vm != null) {
                            // read vm.withdrawCoin
                            vmWithdrawCoin = vm.getWithdrawCoinAmount();
                        }
                        updateLiveDataRegistration(26, vmWithdrawCoin);

                        if (vmWithdrawCoin != null) {
                            // read vm.withdrawCoin.getValue()
                            withdrawCoin = vmWithdrawCoin.getValue();
                        }
                }

                if ((dirtyFlags & 0x1408000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmSmallOdds = null;
                        if (vm != null) {
                            // read vm.smallOdds
                            vmSmallOdds = vm.getXOdds();
                        }
                        updateLiveDataRegistration(27, vmSmallOdds);

                        if (vmSmallOdds != null) {
                            // read vm.smallOdds.getValue()
                            smallOdds = vmSmallOdds.getValue();
                        }
                }

                if ((dirtyFlags & 0x1410000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmDice2Msg = null;
                        if (vm != null) {
                            // read vm.dice2Msg
                            vmDice2Msg = vm.getSlot2Name();
                        }
                        updateLiveDataRegistration(28, vmDice2Msg);

                        if (vmDice2Msg != null) {
                            // read vm.dice2Msg.getValue()
                            dice2Msg = vmDice2Msg.getValue();
                        }
                }

                if ((dirtyFlags & 0x1420000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmWithdrawAnim = null;
                        if (vm != null) {
                            // read vm.withdrawAnim
                            vmWithdrawAnim = vm.getWithdrawSuccess();
                        }
                        updateLiveDataRegistration(29, vmWithdrawAnim);

                        // read vm.withdrawAnim.getValue()
                        withdrawAnim = safeUnbox(vmWithdrawAnim != null ? vmWithdrawAnim.getValue() : null);
                }

                if ((dirtyFlags & 0x1440000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> vmDice5Src = null;
                        if (vm != null) {
                            // read vm.dice5Src
                            vmDice5Src = vm.getSlot5Img();
                        }
                        updateLiveDataRegistration(30, vmDice5Src);

                        // read vm.dice5Src.getValue()
                        dice5Src = safeUnbox(vmDice5Src != null ? vmDice5Src.getValue() : null);
                }

                if ((dirtyFlags & 0x1480000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmDice5Msg = null;
                        if (vm != null) {
                            // read vm.dice5Msg
                            vmDice5Msg = vm.getSlot5Name();
                        }
                        updateLiveDataRegistration(31, vmDice5Msg);

                        if (vmDice5Msg != null) {
                            // read vm.dice5Msg.getValue()
                            dice5Msg = vmDice5Msg.getValue();
                        }
                }

                // getBetDone feeds two writes from one value: ivBet's clickability and
                // tvDiceStart's visibility.
                if ((dirtyFlags & 0x1500000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowDiceStart = null;
                        if (vm != null) {
                            // read vm.showDiceStart
                            vmShowDiceStart = vm.getBetDone();
                        }
                        updateLiveDataRegistration(32, vmShowDiceStart);

                        // read vm.showDiceStart.getValue()
                        showDiceStart = safeUnbox(vmShowDiceStart != null ? vmShowDiceStart.getValue() : null);
                    if((dirtyFlags & 0x1500000000L) != 0) {
                        if(showDiceStart) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }

                        // read vm.showDiceStart.getValue() ? View.VISIBLE : View.GONE
                        tvDiceStartVisibility = (showDiceStart) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                if ((dirtyFlags & 0x1600000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> vmDice2Src = null;
                        if (vm != null) {
                            // read vm.dice2Src
                            vmDice2Src = vm.getSlot2Img();
                        }
                        updateLiveDataRegistration(33, vmDice2Src);

                        // read vm.dice2Src.getValue()
                        dice2Src = safeUnbox(vmDice2Src != null ? vmDice2Src.getValue() : null);
                }
        }
        // vm.showWinMoneyBtn is read again when any bet option is enabled
        if ((dirtyFlags & 0x1040050000000000L) != 0) {
                // For example, suppose only slot 7 changed and holds true. The showWinMoneyBtn
                // block was skipped because 0x1400000004 misses 0x80, so showWinMoneyBtn is still
                // false. But bit 0x10000000000 was set, so this block fetches getWithdrawEnabled,
                // and llEven gets the real value instead of a false default. When the model is
                // null, the LiveData reference from earlier in the pass is kept.
                vmShowWinMoneyBtn = (vm != null) ? vm.getWithdrawEnabled() : vmShowWinMoneyBtn;
                // Registering slot 2 again keeps its observation pointed at the LiveData just
                // fetched, whether or not the earlier block ran in this pass.
                updateLiveDataRegistration(2, vmShowWinMoneyBtn);

                // When no LiveData is available, this falls back to the raw value captured earlier
                // in the pass. If that was never set either, it unboxes from null to false.
                showWinMoneyBtn = safeUnbox(vmShowWinMoneyBtn != null ? vmShowWinMoneyBtn.getValue() : vmShowWinMoneyBtnGetValue);
            if((dirtyFlags & 0x1400000004L) != 0) {
                if(showWinMoneyBtn) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
        }

        boolean llEvenEnabled = false;
        float llEvenAlpha = 0.0f;
        if ((dirtyFlags & 0x1400000084L) != 0) {
                // read vm.canBetEven.getValue() && vm.showWinMoneyBtn.getValue()
                llEvenEnabled = (canBetEven) ? (showWinMoneyBtn) : (false);
            if((dirtyFlags & 0x1400000084L) != 0) {
                if(llEvenEnabled) {
                        dirtyFlags |= 0x400000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000000L;
                }
            }
                llEvenAlpha = (llEvenEnabled) ? (1.0f) : (0.8f);
        }

        boolean llOddEnabled = false;
        float llOddAlpha = 0.0f;
        if ((dirtyFlags & 0x1400800004L) != 0) {
                // read vm.canBetOdd.getValue() && vm.showWinMoneyBtn.getValue()
                llOddEnabled = (canBetOdd) ? (showWinMoneyBtn) : (false);
            if((dirtyFlags & 0x1400800004L) != 0) {
                if(llOddEnabled) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
                llOddAlpha = (llOddEnabled) ? (1.0f) : (0.8f);
        }

        boolean llBigEnabled = false;
        float llBigAlpha = 0.0f;
        if ((dirtyFlags & 0x1400008004L) != 0) {
                // read vm.canBetBig.getValue() && vm.showWinMoneyBtn.getValue()
                llBigEnabled = (canBetBig) ? (showWinMoneyBtn) : (false);
            if((dirtyFlags & 0x1400008004L) != 0) {
                if(llBigEnabled) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
                llBigAlpha = (llBigEnabled) ? (1.0f) : (0.8f);
        }

        boolean llSmallEnabled = false;
        float llSmallAlpha = 0.0f;
        if ((dirtyFlags & 0x1400000204L) != 0) {
                // read vm.canBetSmall.getValue() && vm.showWinMoneyBtn.getValue()
                llSmallEnabled = (canBetSmall) ? (showWinMoneyBtn) : (false);
            if((dirtyFlags & 0x1400000204L) != 0) {
                if(llSmallEnabled) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                llSmallAlpha = (llSmallEnabled) ? (1.0f) : (0.8f);
        }

        if ((dirtyFlags & 0x1402000000L) != 0) {
            // Applied on slot 25, a new model or a full refresh. The boolean comes unboxed, so a
            // missing value arrives as false.
            AutoHideLottieAnimationView.showAnimated(this.animationWinCoin, playWinAnim);
        }
        if ((dirtyFlags & 0x1420000000L) != 0) {
            AutoHideLottieAnimationView.showAnimated(this.animationWithdraw, withdrawAnim);
        }
        // flWithdrawSuccess's visibility and runTextView's running state always change together
        // here, because both come from the slot 18 read.
        if ((dirtyFlags & 0x1400040000L) != 0) {
            this.flWithdrawSuccess.setVisibility(flWithdrawSuccessVisibility);
            RunRandomTextView2.setRunning(this.runTextView, showWithdrawCoin);
        }
        if ((dirtyFlags & 0x1800000000L) != 0) {
            // Runs only on bit 35 or bit 36, so replacing the model does not re-attach listeners.
            // All eight views receive the same listener object.
            ViewBindingAdapters.setThrottledClickListener(this.ivBet, v);
            ViewBindingAdapters.setThrottledClickListener(this.ivHistory, v);
            ViewBindingAdapters.setThrottledClickListener(this.llBig, v);
            ViewBindingAdapters.setThrottledClickListener(this.llEven, v);
            ViewBindingAdapters.setThrottledClickListener(this.llMoney, v);
            ViewBindingAdapters.setThrottledClickListener(this.llOdd, v);
            ViewBindingAdapters.setThrottledClickListener(this.llSmall, v);
            ViewBindingAdapters.setThrottledClickListener(this.tvDiceStart, v);
        }
        if ((dirtyFlags & 0x1500000000L) != 0) {
            // ivBet's clickability comes from getBetDone rather than from the bet options' enabled
            // rule. It can therefore be clickable while all four bet options are disabled.
            this.ivBet.setClickable(showDiceStart);
            this.tvDiceStart.setVisibility(tvDiceStartVisibility);
        }
        if ((dirtyFlags & 0x1400000002L) != 0) {
            // Each dice image is guarded by its own slot's bit, so a change in one slot redraws
            // only that image. The value passed is 0 when no image value is available.
            ViewBindingAdapters.setImageResourceOrClear(this.ivDice1, dice1Src);
        }
        if ((dirtyFlags & 0x1600000000L) != 0) {
            ViewBindingAdapters.setImageResourceOrClear(this.ivDice2, dice2Src);
        }
        if ((dirtyFlags & 0x1400000040L) != 0) {
            ViewBindingAdapters.setImageResourceOrClear(this.ivDice3, dice3Src);
        }
        if ((dirtyFlags & 0x1400000800L) != 0) {
            ViewBindingAdapters.setImageResourceOrClear(this.ivDice4, dice4Src);
        }
        if ((dirtyFlags & 0x1440000000L) != 0) {
            ViewBindingAdapters.setImageResourceOrClear(this.ivDice5, dice5Src);
        }
        if ((dirtyFlags & 0x1400020000L) != 0) {
            ViewBindingAdapters.setImageResourceOrClear(this.ivDice6, dice6Src);
        }
        if ((dirtyFlags & 0x1400006000L) != 0) {
            // Re-applied whenever slot 13, slot 14, the model or a full refresh marks it dirty,
            // with the current face number and the current animation flag together.
            com.live.fox.widget.DiceWheelView.scrollToFaceFrom(this.ivDiceNum, openDice, isShowDiceAnim);
        }
        if ((dirtyFlags & 0x1400008004L) != 0) {
            // View.setAlpha exists only from API level 11. Below that, the alpha is skipped but
            // clickability is still set.
            if (getBuildSdkInt() >= 11) {
                this.llBig.setAlpha(llBigAlpha);
            }
            this.llBig.setClickable(llBigEnabled);
        }
        if ((dirtyFlags & 0x1400000084L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.llEven.setAlpha(llEvenAlpha);
            }
            this.llEven.setClickable(llEvenEnabled);
        }
        // llMoney takes three properties from three separate reads: alpha from slot 0,
        // clickability from slot 24 and visibility from slot 2. Each is written under its own
        // mask, so one can change without the others.
        if ((dirtyFlags & 0x1400000001L) != 0 && getBuildSdkInt() >= 11) {
            this.llMoney.setAlpha(llMoneyAlpha);
        }
        if ((dirtyFlags & 0x1401000000L) != 0) {
            this.llMoney.setClickable(canClickWithdraw);
        }
        if ((dirtyFlags & 0x1400000004L) != 0) {
            this.llMoney.setVisibility(llMoneyVisibility);
        }
        if ((dirtyFlags & 0x1400800004L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.llOdd.setAlpha(llOddAlpha);
            }
            this.llOdd.setClickable(llOddEnabled);
        }
        if ((dirtyFlags & 0x1400000204L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.llSmall.setAlpha(llSmallAlpha);
            }
            this.llSmall.setClickable(llSmallEnabled);
        }
        if ((dirtyFlags & 0x1400000020L) != 0) {
            // runTextView's text comes from slot 5 here, separate from its running state, which is
            // set from slot 18 above.
            BindingAdapters.setText(this.runTextView, bindWithdrawCoinText);
        }
        if ((dirtyFlags & 0x1400000008L) != 0) {
            BindingAdapters.setText(this.tvBalance, userCoin);
        }
        if ((dirtyFlags & 0x1400400000L) != 0) {
            BindingAdapters.setText(this.tvBetNum, betAmount);
        }
        if ((dirtyFlags & 0x1400001000L) != 0) {
            BindingAdapters.setText(this.tvBigOdds, bigOdds);
        }
        if ((dirtyFlags & 0x1400100000L) != 0) {
            BindingAdapters.setText(this.tvDice1, dice1Msg);
        }
        if ((dirtyFlags & 0x1410000000L) != 0) {
            BindingAdapters.setText(this.tvDice2, dice2Msg);
        }
        if ((dirtyFlags & 0x1400080000L) != 0) {
            BindingAdapters.setText(this.tvDice3, dice3Msg);
        }
        if ((dirtyFlags & 0x1400200000L) != 0) {
            BindingAdapters.setText(this.tvDice4, dice4Msg);
        }
        if ((dirtyFlags & 0x1480000000L) != 0) {
            BindingAdapters.setText(this.tvDice5, dice5Msg);
        }
        if ((dirtyFlags & 0x1400000400L) != 0) {
            BindingAdapters.setText(this.tvDice6, dice6Msg);
        }
        if ((dirtyFlags & 0x1400010000L) != 0) {
            BindingAdapters.setText(this.tvEvenOdds, evenOdds);
        }
        if ((dirtyFlags & 0x1400000010L) != 0) {
            BindingAdapters.setText(this.tvOddOdds, oddOdds);
        }
        if ((dirtyFlags & 0x1408000000L) != 0) {
            BindingAdapters.setText(this.tvSmallOdds, smallOdds);
        }
        if ((dirtyFlags & 0x1400000100L) != 0) {
            // The same winCoin string is written to both views, so their texts stay identical
            // after every pass that marks slot 8.
            BindingAdapters.setText(this.tvWinBetMoney, winCoin);
            BindingAdapters.setText(this.tvWinBetMoneyBg, winCoin);
        }
        if ((dirtyFlags & 0x1404000000L) != 0) {
            // tvWinMoney shows the getWithdrawCoinAmount string from slot 26. This differs from
            // runTextView's text, which is read from getWithdrawCoinText under slot 5.
            BindingAdapters.setText(this.tvWinMoney, withdrawCoin);
        }
    }
}
