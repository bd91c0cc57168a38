/*
 * Binds a dialog layout's views to a GameRedVM view model and a GameRedDialog. It keeps ten seat
 * nickname labels and five text labels in step with the view model's LiveData, and it wires seven
 * views' clicks to the dialog. The constructor resolves 107 views through a static id-to-slot
 * table, hands them to the base class, then calls invalidateAll so that every view is marked
 * dirty. setVm, setV and the LiveData callbacks routed through onFieldChange each set one bit in
 * the shared mDirtyFlags word and request a rebind. executeBindings later takes and clears that
 * word under the object's lock, and recomputes and pushes only the values whose bit masks
 * intersect it. LiveData objects are observed through fifteen registration slots, 0 to 14, which
 * executeBindings re-registers each time it reads them, so a replaced view model moves observation
 * onto its new LiveData.
 */
package com.live.fox.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.live.fox.R;
import com.live.fox.data.entity.GameRedUser;
import com.live.fox.ui.dialog.lottery.GameRedDialog;
import com.live.fox.vm.GameRedVM;
import com.yichen.androidktx.widget.ShapeFrameLayout;

import adapters.BindingAdapters;

/**
 * The bits of mDirtyFlags, declared at the end, are laid out as follows: bits 0 to 14 each stand
 * for one observed LiveData slot, bit 15 (0x8000) for the view model, bit 16 (0x10000) for the
 * dialog, and bit 17 (0x20000) for a full invalidation.
 */
public class DialogGameRedBindingImpl extends DialogGameRedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts that need their own binding
        // objects.
        sIncludes = null;
        // Maps the resource id of each view that only needs to be found, and is never written to
        // here, onto its fixed slot in the bindings array. Slot 0 (the root) and slots 1 to 21
        // (the views this binding writes to) are located by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 22 because slots 0 to 21 are taken by the root and the 21 bound
        // views. The table runs without gaps up to 106, which is why the constructor asks
        // mapBindings for 107 slots.
        sViewsWithIds.put(R.id.flGrade, 22);
        sViewsWithIds.put(R.id.ivMoney, 23);
        sViewsWithIds.put(R.id.tvMoney, 24);
        sViewsWithIds.put(R.id.timeLeft, 25);
        sViewsWithIds.put(R.id.timeDown, 26);
        sViewsWithIds.put(R.id.sponsorHead, 27);
        sViewsWithIds.put(R.id.ll_rich_left_top, 28);
        sViewsWithIds.put(R.id.fl_top_rich, 29);
        sViewsWithIds.put(R.id.ivRichLeft1, 30);
        sViewsWithIds.put(R.id.animationLeft1, 31);
        sViewsWithIds.put(R.id.ivMoneyLeft1, 32);
        sViewsWithIds.put(R.id.ll_top_rich, 33);
        sViewsWithIds.put(com.pandalive.ulive.R.id.tv_rich_gold, 34);
        sViewsWithIds.put(R.id.ll_rich_left, 35);
        sViewsWithIds.put(R.id.fl_left_rich, 36);
        sViewsWithIds.put(R.id.ivRichLeft2, 37);
        sViewsWithIds.put(R.id.animationLeft2, 38);
        sViewsWithIds.put(R.id.ivMoneyLeft2, 39);
        sViewsWithIds.put(R.id.ll_left_rich, 40);
        sViewsWithIds.put(R.id.tv_rich_gold_left, 41);
        sViewsWithIds.put(R.id.ll_rich_left_1, 42);
        sViewsWithIds.put(R.id.fl_left_rich_1, 43);
        sViewsWithIds.put(R.id.ivRichLeft3, 44);
        sViewsWithIds.put(R.id.animationLeft3, 45);
        sViewsWithIds.put(R.id.ivMoneyLeft3, 46);
        sViewsWithIds.put(R.id.ll_left_rich_1, 47);
        sViewsWithIds.put(R.id.tv_rich_gold_left_1, 48);
        sViewsWithIds.put(R.id.ll_rich_left_2, 49);
        sViewsWithIds.put(R.id.fl_left_rich_2, 50);
        sViewsWithIds.put(R.id.ivRichLeft4, 51);
        sViewsWithIds.put(R.id.animationLeft4, 52);
        sViewsWithIds.put(R.id.ivMoneyLeft4, 53);
        sViewsWithIds.put(R.id.ll_left_rich_2, 54);
        sViewsWithIds.put(R.id.tv_rich_gold_left_2, 55);
        sViewsWithIds.put(R.id.ll_rich_left_3, 56);
        sViewsWithIds.put(R.id.fl_left_rich_3, 57);
        sViewsWithIds.put(R.id.ivRichLeft5, 58);
        sViewsWithIds.put(R.id.animationLeft5, 59);
        sViewsWithIds.put(R.id.ivMoneyLeft5, 60);
        sViewsWithIds.put(R.id.ll_left_rich_3, 61);
        sViewsWithIds.put(R.id.tv_rich_gold_left_3, 62);
        sViewsWithIds.put(R.id.clRedBet, 63);
        sViewsWithIds.put(R.id.ivRedBet, 64);
        // The animation slots 31, 38, 45, 52 and 59 on the left, 71, 78, 85, 92 and 99 on the
        // right, and 103 are cast to AutoHideLottieAnimationView in the constructor, while slot 65
        // here is cast to a plain LottieAnimationView. Changing one of these views' classes in the
        // layout therefore needs the matching cast changed too, or construction throws
        // ClassCastException.
        sViewsWithIds.put(R.id.animationRedWait, 65);
        sViewsWithIds.put(R.id.ll_rich_right_top, 66);
        sViewsWithIds.put(R.id.ll_top_rich_right, 67);
        sViewsWithIds.put(R.id.tv_top_rich_gold_right, 68);
        sViewsWithIds.put(R.id.fl_top_rich_right, 69);
        sViewsWithIds.put(R.id.ivRightRich1, 70);
        sViewsWithIds.put(R.id.animationRight1, 71);
        sViewsWithIds.put(R.id.ivMoneyRight1, 72);
        sViewsWithIds.put(R.id.ll_rich_right, 73);
        sViewsWithIds.put(R.id.ll_right_rich, 74);
        sViewsWithIds.put(R.id.tv_rich_gold_right, 75);
        sViewsWithIds.put(R.id.fl_right_rich, 76);
        sViewsWithIds.put(R.id.ivRightRich2, 77);
        sViewsWithIds.put(R.id.animationRight2, 78);
        sViewsWithIds.put(R.id.ivMoneyRight2, 79);
        sViewsWithIds.put(R.id.ll_rich_right_1, 80);
        sViewsWithIds.put(R.id.ll_right_rich_1, 81);
        sViewsWithIds.put(R.id.tv_rich_gold_right_1, 82);
        sViewsWithIds.put(R.id.fl_right_rich_1, 83);
        sViewsWithIds.put(R.id.ivRightRich3, 84);
        sViewsWithIds.put(R.id.animationRight3, 85);
        sViewsWithIds.put(R.id.ivMoneyRight3, 86);
        sViewsWithIds.put(R.id.ll_rich_right_2, 87);
        sViewsWithIds.put(R.id.ll_right_rich_2, 88);
        sViewsWithIds.put(R.id.tv_rich_gold_right_2, 89);
        sViewsWithIds.put(R.id.fl_right_rich_2, 90);
        sViewsWithIds.put(R.id.ivRightRich4, 91);
        sViewsWithIds.put(R.id.animationRight4, 92);
        sViewsWithIds.put(R.id.ivMoneyRight4, 93);
        sViewsWithIds.put(R.id.ll_rich_right_3, 94);
        sViewsWithIds.put(R.id.ll_right_rich_3, 95);
        sViewsWithIds.put(R.id.tv_rich_gold_right_3, 96);
        sViewsWithIds.put(R.id.fl_right_rich_3, 97);
        sViewsWithIds.put(R.id.ivRightRich5, 98);
        sViewsWithIds.put(R.id.animationRight5, 99);
        sViewsWithIds.put(R.id.ivMoneyRight5, 100);
        // Slots 101 to 106 cover the bottom bar and its contents. Any new entry must take an
        // unused slot and raise the count passed to mapBindings to stay above the highest slot.
        sViewsWithIds.put(R.id.llBottom, 101);
        sViewsWithIds.put(R.id.settingRedGame, 102);
        sViewsWithIds.put(R.id.animationRedBet, 103);
        sViewsWithIds.put(R.id.tvRedBetAnimation, 104);
        sViewsWithIds.put(R.id.tvRedBetHint, 105);
        sViewsWithIds.put(R.id.ivMessage, 106);
    }
    // views
    @NonNull
    private final ShapeFrameLayout rootView;

    /**
     * Walks the root view once through mapBindings, which fills a 107-slot array laid out as
     * described for sViewsWithIds. It then hands that array to the private constructor, which does
     * the typed setup.
     */
    public DialogGameRedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 107 must be at least one more than the highest slot in use, 106, so that every
        // view found has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the base class expects and passes them positionally,
     * so the order of these arguments has to match the base constructor's parameter order exactly.
     * It then clears the binding tags and schedules the first bind.
     */
    private DialogGameRedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 here is the number of LiveData observer slots the base class allocates. It
        // matches the localFieldId cases 0 to 14 in onFieldChange and the slot numbers given to
        // updateLiveDataRegistration in executeBindings, so observing one more LiveData means
        // raising it.
        super(bindingComponent, root, 15
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[31]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[38]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[45]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[52]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[59]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[103]
            , (LottieAnimationView) bindings[65]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[71]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[78]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[85]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[92]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.FrameLayout) bindings[83]
            , (android.widget.FrameLayout) bindings[90]
            , (android.widget.FrameLayout) bindings[97]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[69]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[64]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[30]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[37]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[44]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[51]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[58]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[70]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[77]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[84]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[91]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[98]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[102]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[34]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[41]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[48]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[55]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[62]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[75]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[82]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[89]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[96]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[68]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[21]
            );
        // Each of the 21 written views carried a tag in the layout that let mapBindings find it.
        // Clearing the tag leaves setTag and getTag free for other use on these views.
        this.goldCoin.setTag(null);
        this.iVGoldRefrash.setTag(null);
        this.ivHistory.setTag(null);
        this.ivSelectRoom.setTag(null);
        // Slot 0 holds the layout root, kept here as its ShapeFrameLayout type. Its tag is cleared
        // the same way as those of the bound views.
        this.rootView = (ShapeFrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.moneyHint.setTag(null);
        this.roundHint.setTag(null);
        this.tvGoRecharge.setTag(null);
        this.tvGradeIng.setTag(null);
        this.tvRedBet.setTag(null);
        this.tvRichName.setTag(null);
        this.tvRichNameLeft.setTag(null);
        this.tvRichNameLeft1.setTag(null);
        this.tvRichNameLeft2.setTag(null);
        this.tvRichNameLeft3.setTag(null);
        this.tvRichNameRight.setTag(null);
        this.tvRichNameRight1.setTag(null);
        this.tvRichNameRight2.setTag(null);
        this.tvRichNameRight3.setTag(null);
        this.tvTopRichNameRight.setTag(null);
        this.userNum.setTag(null);
        this.view.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Runs after every view field is assigned. It sets bit 17, so the first executeBindings
        // pass fills all fifteen text labels and all seven click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20000 rather than ORing into them, replacing the field's initial
     * all-ones value and any earlier bits. Bit 17 appears in every mask that executeBindings tests
     * (for example 0x20000 & 0x28001 = 0x20000), so the next pass recomputes every value and
     * re-registers all fifteen LiveData slots.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings rather than running it in place, so several changes made in a
        // row are applied together in one pass.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, which is the window between a setter or LiveData
     * change and the next executeBindings, since that method zeroes the flags. This layout has no
     * included bindings to ask, so the flags alone decide the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters, the onFieldChange handlers and
        // executeBindings use when they write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 6 goes to setVm and 3 goes to setV. Any other id returns
     * false, which lets callers tell that the variable does not belong to this layout. The casts
     * throw ClassCastException if an object of the wrong type is passed, while null passes the
     * cast and clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((GameRedVM) variable);
        }
        else if (3 == variableId) {
            setV((GameRedDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 15 (0x8000) and schedules a rebind. Every LiveData mask
     * includes 0x8000 (for example 0x28001), so swapping the view model re-reads all fifteen
     * LiveData and re-registers each slot, which drops the observers on the old model's LiveData.
     * Passing null registers null in every slot and passes null to every text setter.
     */
    @Override
    public void setVm(@Nullable GameRedVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Id 6 is the same id that setVariable routes to this setter. Listeners on this binding
        // are told that this property changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Stores the dialog and sets bit 16 (0x10000), which only the mask 0x30000 in executeBindings
     * matches. Only the seven click listeners are rebound as a result, and the text labels are not
     * touched unless other bits are already pending.
     */
    @Override
    public void setV(@Nullable GameRedDialog V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Id 3 matches the id that setVariable routes to setV.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed LiveData in slot localFieldId emits. The slot
     * picks the handler, and each handler sets that slot's bit, slot n giving 1L << n (slot 0
     * gives 0x1, slot 14 gives 0x4000). A true result makes the base class schedule a rebind,
     * while a slot with no case returns false and nothing is marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones executeBindings passes to updateLiveDataRegistration. They
        // follow the order of the read steps, not the seat numbers: slot 0 is seat 8, slot 1 is
        // seat 4 and slot 7 is seat 1.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser8((MutableLiveData<GameRedUser>) object, fieldId);
            case 1 :
                return onChangeVmUser4((MutableLiveData<GameRedUser>) object, fieldId);
            case 2 :
                return onChangeVmBindRoomRoundStr((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmBindBetStr((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmBindRoundMoney((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeVmUser9((MutableLiveData<GameRedUser>) object, fieldId);
            case 6 :
                return onChangeVmUser5((MutableLiveData<GameRedUser>) object, fieldId);
            case 7 :
                return onChangeVmUser1((MutableLiveData<GameRedUser>) object, fieldId);
            case 8 :
                return onChangeVmGoldCoin((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeVmBindRoundDes((MutableLiveData<Spanned>) object, fieldId);
            case 10 :
                return onChangeVmUser6((MutableLiveData<GameRedUser>) object, fieldId);
            case 11 :
                return onChangeVmUser10((MutableLiveData<GameRedUser>) object, fieldId);
            case 12 :
                return onChangeVmUser2((MutableLiveData<GameRedUser>) object, fieldId);
            case 13 :
                return onChangeVmUser7((MutableLiveData<GameRedUser>) object, fieldId);
            case 14 :
                return onChangeVmUser3((MutableLiveData<GameRedUser>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id that LiveData changes arrive with, and marks
     * one bit. For example, a new seat-8 value sets 0x1, which only the two 0x28001 masks match,
     * so only tvRichNameRight1 is refreshed in the next pass.
     */
    private boolean onChangeVmUser8(MutableLiveData<GameRedUser> VmUser8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is getSeat4Data. Bit 0x2 refreshes tvRichNameLeft2 alone.
     */
    private boolean onChangeVmUser4(MutableLiveData<GameRedUser> VmUser4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is getRoundText. Bit 0x4 refreshes tvGradeIng alone.
     */
    private boolean onChangeVmBindRoomRoundStr(MutableLiveData<String> VmBindRoomRoundStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is getGrabText. Bit 0x8 refreshes the text of tvRedBet but leaves its click listener
     * alone.
     */
    private boolean onChangeVmBindBetStr(MutableLiveData<String> VmBindBetStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is getCoinText. Bit 0x10 refreshes moneyHint alone.
     */
    private boolean onChangeVmBindRoundMoney(MutableLiveData<String> VmBindRoundMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is getSeat9Data. Bit 0x20 refreshes tvRichNameRight2 alone.
     */
    private boolean onChangeVmUser9(MutableLiveData<GameRedUser> VmUser9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is getSeat5Data. Bit 0x40 refreshes tvRichNameLeft3 alone.
     */
    private boolean onChangeVmUser5(MutableLiveData<GameRedUser> VmUser5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is getSeat1Data. Bit 0x80 refreshes tvRichName alone.
     */
    private boolean onChangeVmUser1(MutableLiveData<GameRedUser> VmUser1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is getGoldCoinData. Bit 0x100 refreshes goldCoin alone.
     */
    private boolean onChangeVmGoldCoin(MutableLiveData<String> VmGoldCoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is getTipText, the only source carrying a Spanned rather than a String. Bit 0x200
     * refreshes roundHint alone.
     */
    private boolean onChangeVmBindRoundDes(MutableLiveData<Spanned> VmBindRoundDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is getSeat6Data. Bit 0x400 refreshes tvTopRichNameRight alone.
     */
    private boolean onChangeVmUser6(MutableLiveData<GameRedUser> VmUser6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is getSeat10Data. Bit 0x800 refreshes tvRichNameRight3 alone.
     */
    private boolean onChangeVmUser10(MutableLiveData<GameRedUser> VmUser10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is getSeat2Data. Bit 0x1000 refreshes tvRichNameLeft alone.
     */
    private boolean onChangeVmUser2(MutableLiveData<GameRedUser> VmUser2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is getSeat7Data. Bit 0x2000 refreshes tvRichNameRight alone.
     */
    private boolean onChangeVmUser7(MutableLiveData<GameRedUser> VmUser7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is getSeat3Data. Bit 0x4000 refreshes tvRichNameLeft1 alone.
     */
    private boolean onChangeVmUser3(MutableLiveData<GameRedUser> VmUser3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, for each of the fifteen sources whose mask meets the flag
     * snapshot, it fetches the LiveData from the view model, re-registers it in its slot, and
     * reads the value (and, for seats, the nickname) with a null check at each step. Second, it
     * pushes the results to the views under the same masks. Each source mask is 0x20000 | 0x8000 |
     * its own bit, while the click listeners use 0x30000.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a change arriving while views are being
        // updated sets a fresh bit and causes another pass, instead of being wiped out by the
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model and dialog once, so that every step in this pass uses the same
        // objects even if a setter runs meanwhile.
        com.live.fox.vm.GameRedVM vm = mVm;
        GameRedDialog v = mV;
        // The locals start null. A source whose mask misses keeps null, but its write step uses
        // the identical mask and is skipped as well, so no view is given a stale null.
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser1 = null;
        com.live.fox.data.entity.GameRedUser vmUser1RNickName = null;
        java.lang.String vmUser1RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser2 = null;
        com.live.fox.data.entity.GameRedUser vmUser2RNickName = null;
        java.lang.String vmUser2RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser3 = null;
        com.live.fox.data.entity.GameRedUser vmUser3RNickName = null;
        java.lang.String vmUser3RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser4 = null;
        com.live.fox.data.entity.GameRedUser vmUser4RNickName = null;
        java.lang.String vmUser4RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser5 = null;
        com.live.fox.data.entity.GameRedUser vmUser5RNickName = null;
        java.lang.String vmUser5RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser6 = null;
        com.live.fox.data.entity.GameRedUser vmUser6RNickName = null;
        java.lang.String vmUser6RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser7 = null;
        com.live.fox.data.entity.GameRedUser vmUser7RNickName = null;
        java.lang.String vmUser7RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser8 = null;
        com.live.fox.data.entity.GameRedUser vmUser8RNickName = null;
        java.lang.String vmUser8RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser9 = null;
        com.live.fox.data.entity.GameRedUser vmUser9RNickName = null;
        java.lang.String vmUser9RNickName1 = null;
        androidx.lifecycle.LiveData<com.live.fox.data.entity.GameRedUser> vmUser10 = null;
        com.live.fox.data.entity.GameRedUser vmUser10RNickName = null;
        java.lang.String vmUser10RNickName1 = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBindRoomRoundStr = null;
        java.lang.String vmBindRoomRoundStrGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBindBetStr = null;
        java.lang.String vmBindBetStrGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBindRoundMoney = null;
        java.lang.String vmBindRoundMoneyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmGoldCoin = null;
        java.lang.String vmGoldCoinGetValue = null;
        androidx.lifecycle.LiveData<android.text.Spanned> vmBindRoundDes = null;
        android.text.Spanned vmBindRoundDesGetValue = null;



        // Mask 0x28001 is bit 17 | bit 15 | bit 0, so this runs on a full invalidation, a new view
        // model, or a seat-8 change. For example, flags 0x1 give 0x1 & 0x28001 = 0x1, which is
        // nonzero, while flags of just 0x10000 (setV alone) give 0.
        if ((dirtyFlags & 0x28001L) != 0) {


                // With no view model, vmUser8 stays null and every later step in this block falls
                // through to null.
                if (vm != null) {
                    // read vm.getSeat8Data()
                    vmUser8 = vm.getSeat8Data();
                }
                // Registers even when the value is null, which drops the observer on whatever slot
                // 0 held before. Registering the same LiveData again keeps its existing observer.
                updateLiveDataRegistration(0, vmUser8);


                // getValue can be null before any value has been set, in which case the nickname
                // stays null.
                if (vmUser8 != null) {
                    // read vm.getSeat8Data().getValue()
                    vmUser8RNickName = vmUser8.getValue();
                }


                // The nickname, null included, goes unchanged to tvRichNameRight1 in the write
                // phase.
                if (vmUser8RNickName != null) {
                    // read vm.getSeat8Data().getValue().getNickName()
                    vmUser8RNickName1 = vmUser8RNickName.getNickName();
                }
        }
        // Seat 4 follows the same pattern through slot 1, with mask 0x28002 and bit 0x2.
        if ((dirtyFlags & 0x28002L) != 0) {


                if (vm != null) {
                    // read vm.getSeat4Data()
                    vmUser4 = vm.getSeat4Data();
                }
                updateLiveDataRegistration(1, vmUser4);


                if (vmUser4 != null) {
                    // read vm.getSeat4Data().getValue()
                    vmUser4RNickName = vmUser4.getValue();
                }


                if (vmUser4RNickName != null) {
                    // read vm.getSeat4Data().getValue().getNickName()
                    vmUser4RNickName1 = vmUser4RNickName.getNickName();
                }
        }
        // The round text uses slot 2 with mask 0x28004. It has only the getValue step, because the
        // value is a String that goes straight to tvGradeIng.
        if ((dirtyFlags & 0x28004L) != 0) {


                if (vm != null) {
                    // read vm.getRoundText()
                    vmBindRoomRoundStr = vm.getRoundText();
                }
                updateLiveDataRegistration(2, vmBindRoomRoundStr);


                if (vmBindRoomRoundStr != null) {
                    // read vm.getRoundText().getValue()
                    vmBindRoomRoundStrGetValue = vmBindRoomRoundStr.getValue();
                }
        }
        // getGrabText uses slot 3 with mask 0x28008. Its String becomes the text of tvRedBet.
        if ((dirtyFlags & 0x28008L) != 0) {


                if (vm != null) {
                    // read vm.getGrabText()
                    vmBindBetStr = vm.getGrabText();
                }
                updateLiveDataRegistration(3, vmBindBetStr);


                if (vmBindBetStr != null) {
                    // read vm.getGrabText().getValue()
                    vmBindBetStrGetValue = vmBindBetStr.getValue();
                }
        }
        // getCoinText uses slot 4 with mask 0x28010. Its String goes to moneyHint.
        if ((dirtyFlags & 0x28010L) != 0) {


                if (vm != null) {
                    // read vm.getCoinText()
                    vmBindRoundMoney = vm.getCoinText();
                }
                updateLiveDataRegistration(4, vmBindRoundMoney);


                if (vmBindRoundMoney != null) {
                    // read vm.getCoinText().getValue()
                    vmBindRoundMoneyGetValue = vmBindRoundMoney.getValue();
                }
        }
        // Seat 9 uses slot 5 with mask 0x28020. Its nickname goes to tvRichNameRight2.
        if ((dirtyFlags & 0x28020L) != 0) {


                if (vm != null) {
                    // read vm.getSeat9Data()
                    vmUser9 = vm.getSeat9Data();
                }
                updateLiveDataRegistration(5, vmUser9);


                if (vmUser9 != null) {
                    // read vm.getSeat9Data().getValue()
                    vmUser9RNickName = vmUser9.getValue();
                }


                if (vmUser9RNickName != null) {
                    // read vm.getSeat9Data().getValue().getNickName()
                    vmUser9RNickName1 = vmUser9RNickName.getNickName();
                }
        }
        // Seat 5 uses slot 6 with mask 0x28040. Its nickname goes to tvRichNameLeft3.
        if ((dirtyFlags & 0x28040L) != 0) {


                if (vm != null) {
                    // read vm.getSeat5Data()
                    vmUser5 = vm.getSeat5Data();
                }
                updateLiveDataRegistration(6, vmUser5);


                if (vmUser5 != null) {
                    // read vm.getSeat5Data().getValue()
                    vmUser5RNickName = vmUser5.getValue();
                }


                if (vmUser5RNickName != null) {
                    // read vm.getSeat5Data().getValue().getNickName()
                    vmUser5RNickName1 = vmUser5RNickName.getNickName();
                }
        }
        // Seat 1 uses slot 7 with mask 0x28080. Its nickname goes to tvRichName.
        if ((dirtyFlags & 0x28080L) != 0) {


                if (vm != null) {
                    // read vm.getSeat1Data()
                    vmUser1 = vm.getSeat1Data();
                }
                updateLiveDataRegistration(7, vmUser1);


                if (vmUser1 != null) {
                    // read vm.getSeat1Data().getValue()
                    vmUser1RNickName = vmUser1.getValue();
                }


                if (vmUser1RNickName != null) {
                    // read vm.getSeat1Data().getValue().getNickName()
                    vmUser1RNickName1 = vmUser1RNickName.getNickName();
                }
        }
        // getGoldCoinData uses slot 8 with mask 0x28100. Its String goes to goldCoin.
        if ((dirtyFlags & 0x28100L) != 0) {


                if (vm != null) {
                    // read vm.getGoldCoinData()
                    vmGoldCoin = vm.getGoldCoinData();
                }
                updateLiveDataRegistration(8, vmGoldCoin);


                if (vmGoldCoin != null) {
                    // read vm.getGoldCoinData().getValue()
                    vmGoldCoinGetValue = vmGoldCoin.getValue();
                }
        }
        // getTipText uses slot 9 with mask 0x28200. The Spanned value is handed on as it is to
        // roundHint.
        if ((dirtyFlags & 0x28200L) != 0) {


                if (vm != null) {
                    // read vm.getTipText()
                    vmBindRoundDes = vm.getTipText();
                }
                updateLiveDataRegistration(9, vmBindRoundDes);


                if (vmBindRoundDes != null) {
                    // read vm.getTipText().getValue()
                    vmBindRoundDesGetValue = vmBindRoundDes.getValue();
                }
        }
        // Seat 6 uses slot 10 with mask 0x28400. Its nickname goes to tvTopRichNameRight.
        if ((dirtyFlags & 0x28400L) != 0) {


                if (vm != null) {
                    // read vm.getSeat6Data()
                    vmUser6 = vm.getSeat6Data();
                }
                updateLiveDataRegistration(10, vmUser6);


                if (vmUser6 != null) {
                    // read vm.getSeat6Data().getValue()
                    vmUser6RNickName = vmUser6.getValue();
                }


                if (vmUser6RNickName != null) {
                    // read vm.getSeat6Data().getValue().getNickName()
                    vmUser6RNickName1 = vmUser6RNickName.getNickName();
                }
        }
        // Seat 10 uses slot 11 with mask 0x28800. Its nickname goes to tvRichNameRight3.
        if ((dirtyFlags & 0x28800L) != 0) {


                if (vm != null) {
                    // read vm.getSeat10Data()
                    vmUser10 = vm.getSeat10Data();
                }
                updateLiveDataRegistration(11, vmUser10);


                if (vmUser10 != null) {
                    // read vm.getSeat10Data().getValue()
                    vmUser10RNickName = vmUser10.getValue();
                }


                if (vmUser10RNickName != null) {
                    // read vm.getSeat10Data().getValue().getNickName()
                    vmUser10RNickName1 = vmUser10RNickName.getNickName();
                }
        }
        // Seat 2 uses slot 12 with mask 0x29000, which is 0x20000 | 0x8000 | 0x1000. Its nickname
        // goes to tvRichNameLeft.
        if ((dirtyFlags & 0x29000L) != 0) {


                if (vm != null) {
                    // read vm.getSeat2Data()
                    vmUser2 = vm.getSeat2Data();
                }
                updateLiveDataRegistration(12, vmUser2);


                if (vmUser2 != null) {
                    // read vm.getSeat2Data().getValue()
                    vmUser2RNickName = vmUser2.getValue();
                }


                if (vmUser2RNickName != null) {
                    // read vm.getSeat2Data().getValue().getNickName()
                    vmUser2RNickName1 = vmUser2RNickName.getNickName();
                }
        }
        // Seat 7 uses slot 13 with mask 0x2a000, which is 0x20000 | 0x8000 | 0x2000. Its nickname
        // goes to tvRichNameRight.
        if ((dirtyFlags & 0x2a000L) != 0) {


                if (vm != null) {
                    // read vm.getSeat7Data()
                    vmUser7 = vm.getSeat7Data();
                }
                updateLiveDataRegistration(13, vmUser7);


                if (vmUser7 != null) {
                    // read vm.getSeat7Data().getValue()
                    vmUser7RNickName = vmUser7.getValue();
                }


                if (vmUser7RNickName != null) {
                    // read vm.getSeat7Data().getValue().getNickName()
                    vmUser7RNickName1 = vmUser7RNickName.getNickName();
                }
        }
        // Seat 3 uses slot 14 with mask 0x2c000, which is 0x20000 | 0x8000 | 0x4000. Its nickname
        // goes to tvRichNameLeft1.
        if ((dirtyFlags & 0x2c000L) != 0) {


                if (vm != null) {
                    // read vm.getSeat3Data()
                    vmUser3 = vm.getSeat3Data();
                }
                updateLiveDataRegistration(14, vmUser3);


                if (vmUser3 != null) {
                    // read vm.getSeat3Data().getValue()
                    vmUser3RNickName = vmUser3.getValue();
                }


                if (vmUser3RNickName != null) {
                    // read vm.getSeat3Data().getValue().getNickName()
                    vmUser3RNickName1 = vmUser3RNickName.getNickName();
                }
        }
        // Mask 0x30000 is bit 17 | bit 16, so the listeners are rebound only on a full
        // invalidation or after setV, never on setVm or a LiveData change. All seven views receive
        // the same dialog object, null included.
        if ((dirtyFlags & 0x30000L) != 0) {
            ClickBindingAdapter.setOnClick(this.iVGoldRefrash, v);
            ClickBindingAdapter.setOnClick(this.ivHistory, v);
            ClickBindingAdapter.setOnClick(this.ivSelectRoom, v);
            ClickBindingAdapter.setOnClick(this.tvGoRecharge, v);
            ClickBindingAdapter.setOnClick(this.tvRedBet, v);
            ClickBindingAdapter.setOnClick(this.userNum, v);
            ClickBindingAdapter.setOnClick(this.view, v);
        }
        // Each write step below checks the same mask as its read step above, so a view changes
        // only when its own source, the view model or a full invalidation was flagged.
        if ((dirtyFlags & 0x28100L) != 0) {
            BindingAdapters.setText(this.goldCoin, vmGoldCoinGetValue);
        }
        if ((dirtyFlags & 0x28010L) != 0) {
            BindingAdapters.setText(this.moneyHint, vmBindRoundMoneyGetValue);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
            BindingAdapters.setText(this.roundHint, vmBindRoundDesGetValue);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            BindingAdapters.setText(this.tvGradeIng, vmBindRoomRoundStrGetValue);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            // tvRedBet also received a click listener above. Its text and its listener are bound
            // independently, under different masks.
            BindingAdapters.setText(this.tvRedBet, vmBindBetStrGetValue);
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            // Seats map to labels as follows: seat 1 to tvRichName; seats 2 to 5 to tvRichNameLeft
            // and then Left1 to Left3; seat 6 to tvTopRichNameRight; seats 7 to 10 to
            // tvRichNameRight and then Right1 to Right3.
            BindingAdapters.setText(this.tvRichName, vmUser1RNickName1);
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            BindingAdapters.setText(this.tvRichNameLeft, vmUser2RNickName1);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {
            BindingAdapters.setText(this.tvRichNameLeft1, vmUser3RNickName1);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            BindingAdapters.setText(this.tvRichNameLeft2, vmUser4RNickName1);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            BindingAdapters.setText(this.tvRichNameLeft3, vmUser5RNickName1);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {
            BindingAdapters.setText(this.tvRichNameRight, vmUser7RNickName1);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            BindingAdapters.setText(this.tvRichNameRight1, vmUser8RNickName1);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            BindingAdapters.setText(this.tvRichNameRight2, vmUser9RNickName1);
        }
        if ((dirtyFlags & 0x28800L) != 0) {
            BindingAdapters.setText(this.tvRichNameRight3, vmUser10RNickName1);
        }
        if ((dirtyFlags & 0x28400L) != 0) {
            // Seat 6 is the only seat bound to the top-right label. It takes its value from the
            // slot-10 read, under mask 0x28400.
            BindingAdapters.setText(this.tvTopRichNameRight, vmUser6RNickName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.user8
        flag 1 (0x2L): vm.user4
        flag 2 (0x4L): vm.bindRoomRoundStr
        flag 3 (0x8L): vm.bindBetStr
        flag 4 (0x10L): vm.bindRoundMoney
        flag 5 (0x20L): vm.user9
        flag 6 (0x40L): vm.user5
        flag 7 (0x80L): vm.user1
        flag 8 (0x100L): vm.goldCoin
        flag 9 (0x200L): vm.bindRoundDes
        flag 10 (0x400L): vm.user6
        flag 11 (0x800L): vm.user10
        flag 12 (0x1000L): vm.user2
        flag 13 (0x2000L): vm.user7
        flag 14 (0x4000L): vm.user3
        flag 15 (0x8000L): vm
        flag 16 (0x10000L): v
        flag 17 (0x20000L): null
    flag mapping end*/
}
