/*
 * Binds the red-game detail layout to a GameRedVM and the detail activity. The constructors turn
 * the inflated view tree into a 110-slot array, hand it to the base binding and schedule a full
 * first pass. Setting vm or v, or a change in any of the 14 observed LiveData values, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * rereads and re-registers only the LiveData whose bits are set, and writes the results: ten user
 * nicknames into name labels, four round and coin values into text views, and the activity as
 * click target for seven views.
 */
package com.live.fox.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.live.fox.R;
import com.live.fox.data.entity.GameRedUser;
import com.live.fox.ui.gamedetail.GameRedDetailActivity;

import adapters.BindingAdapters;

/**
 * The view fields used below, such as goldCoin, tvRichName and view, and the variables mVm and mV,
 * are declared in GameRedDetailActivityBinding. This subclass fills them from the bindings array
 * and supplies the dirty-bit and rebind logic.
 */
public class GameRedDetailActivityBindingImpl extends GameRedDetailActivityBinding {

    /**
     * Set to null in the static block, so mapBindings has no included layouts to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to that view's slot in the bindings array. It covers the views that are found
     * by id rather than by a binding expression.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout, taken from bindings[0]. It is held here because the base class
     * has no field for it.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Pending-change bits, read, set and cleared only inside synchronized(this). The starting
     * value of -1 marks every bit dirty, until the constructor's invalidateAll replaces it with
     * 0x8000.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 22 because 0 to 21 hold the root and the 21 views with binding
        // expressions, which are found by their layout tags. The ids listed here fill slots 22 to
        // 109, which is why mapBindings is asked for 110 slots.
        sViewsWithIds.put(R.id.iv_top, 22);
        sViewsWithIds.put(R.id.iv_mid, 23);
        sViewsWithIds.put(R.id.iv_bottom, 24);
        sViewsWithIds.put(R.id.flMoney, 25);
        sViewsWithIds.put(R.id.ivMoney, 26);
        sViewsWithIds.put(R.id.tvMoney, 27);
        sViewsWithIds.put(R.id.clRoundTime, 28);
        sViewsWithIds.put(R.id.sponsorHead, 29);
        sViewsWithIds.put(R.id.timeLeft, 30);
        sViewsWithIds.put(R.id.timeDown, 31);
        sViewsWithIds.put(R.id.ll_rich_left_top, 32);
        sViewsWithIds.put(R.id.fl_top_rich, 33);
        sViewsWithIds.put(R.id.ivRichLeft1, 34);
        sViewsWithIds.put(R.id.animationLeft1, 35);
        sViewsWithIds.put(R.id.ivMoneyLeft1, 36);
        sViewsWithIds.put(R.id.ll_top_rich, 37);
        sViewsWithIds.put(com.pandalive.ulive.R.id.tv_rich_gold, 38);
        sViewsWithIds.put(R.id.ll_rich_left, 39);
        sViewsWithIds.put(R.id.fl_left_rich, 40);
        sViewsWithIds.put(R.id.ivRichLeft2, 41);
        sViewsWithIds.put(R.id.animationLeft2, 42);
        sViewsWithIds.put(R.id.ivMoneyLeft2, 43);
        sViewsWithIds.put(R.id.ll_left_rich, 44);
        sViewsWithIds.put(R.id.tv_rich_gold_left, 45);
        sViewsWithIds.put(R.id.ll_rich_left_1, 46);
        sViewsWithIds.put(R.id.fl_left_rich_1, 47);
        sViewsWithIds.put(R.id.ivRichLeft3, 48);
        sViewsWithIds.put(R.id.animationLeft3, 49);
        sViewsWithIds.put(R.id.ivMoneyLeft3, 50);
        sViewsWithIds.put(R.id.ll_left_rich_1, 51);
        sViewsWithIds.put(R.id.tv_rich_gold_left_1, 52);
        sViewsWithIds.put(R.id.ll_rich_left_2, 53);
        sViewsWithIds.put(R.id.fl_left_rich_4, 54);
        sViewsWithIds.put(R.id.ivRichLeft4, 55);
        sViewsWithIds.put(R.id.animationLeft4, 56);
        sViewsWithIds.put(R.id.ivMoneyLeft4, 57);
        sViewsWithIds.put(R.id.ll_left_rich_2, 58);
        sViewsWithIds.put(R.id.tv_rich_gold_left_2, 59);
        sViewsWithIds.put(R.id.ll_rich_left_3, 60);
        sViewsWithIds.put(R.id.fl_left_rich_3, 61);
        sViewsWithIds.put(R.id.ivRichLeft5, 62);
        sViewsWithIds.put(R.id.animationLeft5, 63);
        sViewsWithIds.put(R.id.ivMoneyLeft5, 64);
        sViewsWithIds.put(R.id.ll_left_rich_3, 65);
        sViewsWithIds.put(R.id.tv_rich_gold_left_3, 66);
        sViewsWithIds.put(R.id.clRedBet, 67);
        sViewsWithIds.put(R.id.ll_rich_right_top, 68);
        sViewsWithIds.put(R.id.fl_top_rich_right, 69);
        sViewsWithIds.put(R.id.ivRightRich1, 70);
        sViewsWithIds.put(R.id.animationRight1, 71);
        sViewsWithIds.put(R.id.ivMoneyRight1, 72);
        sViewsWithIds.put(R.id.ll_top_rich_right, 73);
        sViewsWithIds.put(R.id.tv_top_rich_gold_right, 74);
        sViewsWithIds.put(R.id.ll_rich_right, 75);
        sViewsWithIds.put(R.id.fl_right_rich, 76);
        sViewsWithIds.put(R.id.ivRightRich2, 77);
        sViewsWithIds.put(R.id.animationRight2, 78);
        sViewsWithIds.put(R.id.ivMoneyRight2, 79);
        sViewsWithIds.put(R.id.ll_right_rich, 80);
        sViewsWithIds.put(R.id.tv_rich_gold_right, 81);
        sViewsWithIds.put(R.id.ll_rich_right_1, 82);
        sViewsWithIds.put(R.id.fl_right_rich_1, 83);
        sViewsWithIds.put(R.id.ivRightRich3, 84);
        sViewsWithIds.put(R.id.animationRight3, 85);
        sViewsWithIds.put(R.id.ivMoneyRight3, 86);
        sViewsWithIds.put(R.id.ll_right_rich_1, 87);
        sViewsWithIds.put(R.id.tv_rich_gold_right_1, 88);
        sViewsWithIds.put(R.id.ll_rich_right_2, 89);
        sViewsWithIds.put(R.id.fl_right_rich_4, 90);
        sViewsWithIds.put(R.id.ivRightRich4, 91);
        sViewsWithIds.put(R.id.animationRight4, 92);
        sViewsWithIds.put(R.id.ivMoneyRight4, 93);
        sViewsWithIds.put(R.id.ll_right_rich_2, 94);
        sViewsWithIds.put(R.id.tv_rich_gold_right_2, 95);
        sViewsWithIds.put(R.id.ll_rich_right_3, 96);
        sViewsWithIds.put(R.id.fl_right_rich_3, 97);
        sViewsWithIds.put(R.id.ivRightRich5, 98);
        sViewsWithIds.put(R.id.animationRight5, 99);
        sViewsWithIds.put(R.id.ivMoneyRight5, 100);
        sViewsWithIds.put(R.id.ll_right_rich_3, 101);
        sViewsWithIds.put(R.id.tv_rich_gold_right_3, 102);
        sViewsWithIds.put(R.id.llBottom, 103);
        sViewsWithIds.put(R.id.settingRedGame, 104);
        sViewsWithIds.put(R.id.animationRedWait, 105);
        sViewsWithIds.put(R.id.animationRedBet, 106);
        sViewsWithIds.put(R.id.tvRedBetAnimation, 107);
        sViewsWithIds.put(R.id.tvRedBetHint, 108);
        sViewsWithIds.put(R.id.ivMessage, 109);
    }

    /**
     * Entry point for an inflated root: mapBindings walks the view tree and returns the filled
     * array, and the private constructor casts its entries.
     */
    public GameRedDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 110, sIncludes, sViewsWithIds));
    }
    private GameRedDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed slots, 0 to 13. It matches the cases in onFieldChange and
        // the registration ids in executeBindings. The casts must follow the parameter order of
        // GameRedDetailActivityBinding, and each index must be the slot that view occupies in the
        // bindings array.
        super(bindingComponent, root, 14
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[35]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[42]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[49]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[56]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[63]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[106]
            , (com.airbnb.lottie.LottieAnimationView) bindings[105]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[71]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[78]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[85]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[92]
            , (com.live.fox.widget.AutoHideLottieAnimationView) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.FrameLayout) bindings[83]
            , (android.widget.FrameLayout) bindings[97]
            , (android.widget.FrameLayout) bindings[90]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[69]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[100]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[34]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[41]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[48]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[55]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[62]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[70]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[77]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[84]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[91]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[98]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[96]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[104]
            , (com.yichen.androidktx.widget.RoundImageView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[38]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[45]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[52]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[59]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[66]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[81]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[88]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[95]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[102]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[74]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[20]
            );
        // The 22 bound views, the root included, were located through their layout tags. Each tag
        // is cleared once its view is held in a field.
        this.goldCoin.setTag(null);
        this.ivBack.setTag(null);
        this.ivSelectRoom.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full pass. Until that pass runs, hasPendingBindings reports true and
        // no text or click target has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.live.fox.vm.GameRedVM) variable);
        }
        else if (3 == variableId) {
            setV((GameRedDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.live.fox.vm.GameRedVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2000 is part of every LiveData mask, so a new vm rereads and re-registers all 14
            // fields on the next pass. With a null vm every value read there is null.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setV(GameRedDetailActivity V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser8((MutableLiveData<GameRedUser>) object, fieldId);
            case 1 :
                return onChangeVmUser4((MutableLiveData<GameRedUser>) object, fieldId);
            case 2 :
                return onChangeVmBindRoomRoundStr((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmBindRoundMoney((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmUser9((MutableLiveData<GameRedUser>) object, fieldId);
            case 5 :
                return onChangeVmUser1((MutableLiveData<GameRedUser>) object, fieldId);
            case 6 :
                return onChangeVmGoldCoin((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeVmBindRoundDes((MutableLiveData<Spanned>) object, fieldId);
            case 8 :
                return onChangeVmUser6((MutableLiveData<GameRedUser>) object, fieldId);
            case 9 :
                return onChangeVmUser10((MutableLiveData<GameRedUser>) object, fieldId);
            case 10 :
                return onChangeVmUser2((MutableLiveData<GameRedUser>) object, fieldId);
            case 11 :
                return onChangeVmUser7((MutableLiveData<GameRedUser>) object, fieldId);
            case 12 :
                return onChangeVmUser3((MutableLiveData<GameRedUser>) object, fieldId);
            case 13 :
                return onChangeVmUser5((MutableLiveData<GameRedUser>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeVmUser8(MutableLiveData<GameRedUser> VmUser8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 to 0x1000 map one to one onto slots 0 to 12, and 0x10000 onto slot
                    // 13 (user5). 0x2000, 0x4000 and 0x8000 stay reserved for vm, v and full rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (user4) sets 0x2. Only the 0xa002 tests include it, so a change in user4 refreshes
     * tvRichNameLeft2 and nothing else.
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
     * Slot 2 sets 0x4. The 0xa004 tests then reread bindRoomRoundStr and write it to tvGradeIng.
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
     * Slot 3 sets 0x8. The 0xa008 tests then reread bindRoundMoney and write it to moneyHint.
     */
    private boolean onChangeVmBindRoundMoney(MutableLiveData<String> VmBindRoundMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (user9) sets 0x10. The 0xa010 tests then refresh only tvRichNameRight2.
     */
    private boolean onChangeVmUser9(MutableLiveData<GameRedUser> VmUser9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (user1) sets 0x20. The 0xa020 tests then refresh only tvRichName.
     */
    private boolean onChangeVmUser1(MutableLiveData<GameRedUser> VmUser1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40. The 0xa040 tests then reread goldCoin and write it to the goldCoin view.
     */
    private boolean onChangeVmGoldCoin(MutableLiveData<String> VmGoldCoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80. The 0xa080 tests then reread the Spanned bindRoundDes and write it to
     * roundHint.
     */
    private boolean onChangeVmBindRoundDes(MutableLiveData<Spanned> VmBindRoundDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (user6) sets 0x100. The 0xa100 tests then refresh only tvTopRichNameRight.
     */
    private boolean onChangeVmUser6(MutableLiveData<GameRedUser> VmUser6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (user10) sets 0x200. The 0xa200 tests then refresh only tvRichNameRight3.
     */
    private boolean onChangeVmUser10(MutableLiveData<GameRedUser> VmUser10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (user2) sets 0x400. The 0xa400 tests then refresh only tvRichNameLeft.
     */
    private boolean onChangeVmUser2(MutableLiveData<GameRedUser> VmUser2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (user7) sets 0x800. The 0xa800 tests then refresh only tvRichNameRight.
     */
    private boolean onChangeVmUser7(MutableLiveData<GameRedUser> VmUser7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (user3) sets 0x1000. Together with vm and full rebind this makes the mask 0xb000,
     * which refreshes tvRichNameLeft1.
     */
    private boolean onChangeVmUser3(MutableLiveData<GameRedUser> VmUser3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (user5) sets 0x10000, the first bit above the three reserved ones. Its mask is
     * therefore 0x1a000, not 0xa000 plus a low bit.
     */
    private boolean onChangeVmUser5(MutableLiveData<GameRedUser> VmUser5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and zeroes the flags in one locked step. A change that arrives during
        // the pass sets a fresh bit and leads to another pass, instead of being cleared by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUser10NickName = null;
        java.lang.String vmUser7NickName = null;
        java.lang.String vmUser1NickName = null;
        java.lang.String vmUser9NickName = null;
        java.lang.String vmUser3NickName = null;
        java.lang.String vmUser6NickName = null;
        java.lang.String vmBindRoomRoundStr = null;
        java.lang.String vmGoldCoin = null;
        com.live.fox.data.entity.GameRedUser vmUser1 = null;
        java.lang.String vmUser4NickName = null;
        java.lang.String vmUser5NickName = null;
        java.lang.String vmBindRoundMoney = null;
        com.live.fox.data.entity.GameRedUser vmUser4 = null;
        com.live.fox.data.entity.GameRedUser vmUser2 = null;
        // mV is copied once into a local, so the click block binds one activity even if setV runs
        // during the pass.
        com.live.fox.ui.gamedetail.GameRedDetailActivity v = mV;
        android.text.Spanned vmBindRoundDes = null;
        com.live.fox.data.entity.GameRedUser vmUser8 = null;
        java.lang.String vmUser8NickName = null;
        com.live.fox.data.entity.GameRedUser vmUser9 = null;
        java.lang.String vmUser2NickName = null;
        // mVm is read once. If it is null, every LiveData below is null, each value stays null,
        // and each touched view is written with null.
        com.live.fox.vm.GameRedVM vm = mVm;
        com.live.fox.data.entity.GameRedUser vmUser3 = null;
        com.live.fox.data.entity.GameRedUser vmUser6 = null;
        com.live.fox.data.entity.GameRedUser vmUser7 = null;
        com.live.fox.data.entity.GameRedUser vmUser10 = null;

        // 0x1bfff is every bit except 0x4000, so a change to v alone skips all LiveData reads. Only
        // the click block below depends on v.
        if ((dirtyFlags & 0x1bfffL) != 0) {


            // Worked case: a change in user8 leaves dirtyFlags at 0x1. Then 0x1 & 0x1bfff is
            // nonzero and 0x1 & 0xa001 is nonzero, while 0x1 & 0xa002 and every other mask give 0,
            // so user8 is the only value reread.
            if ((dirtyFlags & 0xa001L) != 0) {
                    // read vm.user8
                    LiveData<GameRedUser> vmUser8Data = (vm != null) ? vm.getUser8() : null;
                    // Points slot 0 at the LiveData just fetched, so its later changes arrive in
                    // onFieldChange as slot 0. Passing null clears the slot's registration, which
                    // happens when vm is null.
                    updateLiveDataRegistration(0, vmUser8Data);
                    // read vm.user8.getValue()
                    vmUser8 = (vmUser8Data != null) ? vmUser8Data.getValue() : null;
                    // read vm.user8.getValue().getNickName()
                    vmUser8NickName = (vmUser8) != null ? vmUser8.getNickName() : null;
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                    // read vm.user4
                    LiveData<GameRedUser> vmUser4Data = (vm != null) ? vm.getUser4() : null;
                    updateLiveDataRegistration(1, vmUser4Data);
                    // read vm.user4.getValue()
                    vmUser4 = (vmUser4Data != null) ? vmUser4Data.getValue() : null;
                    // read vm.user4.getValue().getNickName()
                    vmUser4NickName = (vmUser4) != null ? vmUser4.getNickName() : null;
            }
            // The mask 0x1a000 is the user5 bit 0x10000 plus vm and full rebind. The nickname is
            // derived inside the block because the user value is not needed later.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    // read vm.user5
                    LiveData<GameRedUser> vmUser5Data = (vm != null) ? vm.getUser5() : null;
                    updateLiveDataRegistration(13, vmUser5Data);
                    GameRedUser vmUser5 = (vmUser5Data != null) ? vmUser5Data.getValue() : null;
                    vmUser5NickName = (vmUser5) != null ? vmUser5.getNickName() : null;
            }
            // String values need no nickname step: the LiveData value itself is what gets written.
            if ((dirtyFlags & 0xa004L) != 0) {
                    // read vm.bindRoomRoundStr
                    LiveData<String> vmBindRoomRoundStrData = (vm != null) ? vm.getBindRoomRoundStr() : null;
                    updateLiveDataRegistration(2, vmBindRoomRoundStrData);
                    // read vm.bindRoomRoundStr.getValue()
                    vmBindRoomRoundStr = (vmBindRoomRoundStrData != null) ? vmBindRoomRoundStrData.getValue() : null;
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                    // read vm.bindRoundMoney
                    LiveData<String> vmBindRoundMoneyData = (vm != null) ? vm.getBindRoundMoney() : null;
                    updateLiveDataRegistration(3, vmBindRoundMoneyData);
                    // read vm.bindRoundMoney.getValue()
                    vmBindRoundMoney = (vmBindRoundMoneyData != null) ? vmBindRoundMoneyData.getValue() : null;
            }
            if ((dirtyFlags & 0xa010L) != 0) {
                    // read vm.user9
                    LiveData<GameRedUser> vmUser9Data = (vm != null) ? vm.getUser9() : null;
                    updateLiveDataRegistration(4, vmUser9Data);
                    // read vm.user9.getValue()
                    vmUser9 = (vmUser9Data != null) ? vmUser9Data.getValue() : null;
                    // read vm.user9.getValue().getNickName()
                    vmUser9NickName = (vmUser9) != null ? vmUser9.getNickName() : null;
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                    // read vm.user1
                    LiveData<GameRedUser> vmUser1Data = (vm != null) ? vm.getUser1() : null;
                    updateLiveDataRegistration(5, vmUser1Data);
                    // read vm.user1.getValue()
                    vmUser1 = (vmUser1Data != null) ? vmUser1Data.getValue() : null;
                    // read vm.user1.getValue().getNickName()
                    vmUser1NickName = (vmUser1) != null ? vmUser1.getNickName() : null;
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                    // read vm.goldCoin
                    LiveData<String> vmGoldCoinData = (vm != null) ? vm.getGoldCoin() : null;
                    updateLiveDataRegistration(6, vmGoldCoinData);
                    // read vm.goldCoin.getValue()
                    vmGoldCoin = (vmGoldCoinData != null) ? vmGoldCoinData.getValue() : null;
            }
            // This value is a Spanned, not a String, so it keeps any spans set by the view model
            // when it reaches roundHint.
            if ((dirtyFlags & 0xa080L) != 0) {
                    // read vm.bindRoundDes
                    LiveData<android.text.Spanned> vmBindRoundDesData = (vm != null) ? vm.getBindRoundDes() : null;
                    updateLiveDataRegistration(7, vmBindRoundDesData);
                    // read vm.bindRoundDes.getValue()
                    vmBindRoundDes = (vmBindRoundDesData != null) ? vmBindRoundDesData.getValue() : null;
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                    // read vm.user6
                    LiveData<GameRedUser> vmUser6Data = (vm != null) ? vm.getUser6() : null;
                    updateLiveDataRegistration(8, vmUser6Data);
                    // read vm.user6.getValue()
                    vmUser6 = (vmUser6Data != null) ? vmUser6Data.getValue() : null;
                    // read vm.user6.getValue().getNickName()
                    vmUser6NickName = (vmUser6) != null ? vmUser6.getNickName() : null;
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                    // read vm.user10
                    LiveData<GameRedUser> vmUser10Data = (vm != null) ? vm.getUser10() : null;
                    updateLiveDataRegistration(9, vmUser10Data);
                    // read vm.user10.getValue()
                    vmUser10 = (vmUser10Data != null) ? vmUser10Data.getValue() : null;
                    // read vm.user10.getValue().getNickName()
                    vmUser10NickName = (vmUser10) != null ? vmUser10.getNickName() : null;
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                    // read vm.user2
                    LiveData<GameRedUser> vmUser2Data = (vm != null) ? vm.getUser2() : null;
                    updateLiveDataRegistration(10, vmUser2Data);
                    // read vm.user2.getValue()
                    vmUser2 = (vmUser2Data != null) ? vmUser2Data.getValue() : null;
                    // read vm.user2.getValue().getNickName()
                    vmUser2NickName = (vmUser2) != null ? vmUser2.getNickName() : null;
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                    // read vm.user7
                    LiveData<GameRedUser> vmUser7Data = (vm != null) ? vm.getUser7() : null;
                    updateLiveDataRegistration(11, vmUser7Data);
                    // read vm.user7.getValue()
                    vmUser7 = (vmUser7Data != null) ? vmUser7Data.getValue() : null;
                    // read vm.user7.getValue().getNickName()
                    vmUser7NickName = (vmUser7) != null ? vmUser7.getNickName() : null;
            }
            // The mask is 0x1000 plus vm 0x2000 and full rebind 0x8000, which gives 0xb000. A
            // flags value of 0x2000 alone, from setVm, therefore enters this block as well as
            // every other read block.
            if ((dirtyFlags & 0xb000L) != 0) {
                    // read vm.user3
                    LiveData<GameRedUser> vmUser3Data = (vm != null) ? vm.getUser3() : null;
                    updateLiveDataRegistration(12, vmUser3Data);
                    // read vm.user3.getValue()
                    vmUser3 = (vmUser3Data != null) ? vmUser3Data.getValue() : null;
                    // read vm.user3.getValue().getNickName()
                    vmUser3NickName = (vmUser3) != null ? vmUser3.getNickName() : null;
            }
        }
        // Each write mask repeats its read mask. A view is written only in a pass where its value
        // was just read, because otherwise the local is still null and writing it would blank the
        // view.
        if ((dirtyFlags & 0xa040L) != 0) {

            BindingAdapters.setText(this.goldCoin, vmGoldCoin);
        }
        // 0xc000 means v or full rebind. This is the only block that uses the activity, and the
        // same v is passed for all seven views.
        if ((dirtyFlags & 0xc000L) != 0) {

            ClickBindingAdapter.bindClick(this.ivBack, v);
            ClickBindingAdapter.bindClick(this.ivSelectRoom, v);
            ClickBindingAdapter.bindClick(this.ivSetting, v);
            ClickBindingAdapter.bindClick(this.tvGoRecharge, v);
            ClickBindingAdapter.bindClick(this.tvRedBet, v);
            ClickBindingAdapter.bindClick(this.userNum, v);
            ClickBindingAdapter.bindClick(this.view, v);
        }
        if ((dirtyFlags & 0xa008L) != 0) {

            BindingAdapters.setText(this.moneyHint, vmBindRoundMoney);
        }
        if ((dirtyFlags & 0xa080L) != 0) {

            // Receives the Spanned read from bindRoundDes, not a String.
            BindingAdapters.setText(this.roundHint, vmBindRoundDes);
        }
        if ((dirtyFlags & 0xa004L) != 0) {

            BindingAdapters.setText(this.tvGradeIng, vmBindRoomRoundStr);
        }
        if ((dirtyFlags & 0xa020L) != 0) {

            // User nicknames go to labels as follows: user1 to tvRichName, user2 to user5 to the
            // four left labels, user6 to tvTopRichNameRight, and user7 to user10 to the four right
            // labels.
            BindingAdapters.setText(this.tvRichName, vmUser1NickName);
        }
        if ((dirtyFlags & 0xa400L) != 0) {

            BindingAdapters.setText(this.tvRichNameLeft, vmUser2NickName);
        }
        if ((dirtyFlags & 0xb000L) != 0) {

            BindingAdapters.setText(this.tvRichNameLeft1, vmUser3NickName);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            BindingAdapters.setText(this.tvRichNameLeft2, vmUser4NickName);
        }
        // Tested with 0x1a000 so that it matches the user5 read block. A mismatch would write a
        // null nickname into tvRichNameLeft3.
        if ((dirtyFlags & 0x1a000L) != 0) {

            BindingAdapters.setText(this.tvRichNameLeft3, vmUser5NickName);
        }
        if ((dirtyFlags & 0xa800L) != 0) {

            BindingAdapters.setText(this.tvRichNameRight, vmUser7NickName);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            BindingAdapters.setText(this.tvRichNameRight1, vmUser8NickName);
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            BindingAdapters.setText(this.tvRichNameRight2, vmUser9NickName);
        }
        if ((dirtyFlags & 0xa200L) != 0) {

            BindingAdapters.setText(this.tvRichNameRight3, vmUser10NickName);
        }
        if ((dirtyFlags & 0xa100L) != 0) {

            // Last write block. user6 is read in the 0xa100 block, so a change in it alone
            // refreshes only this label.
            BindingAdapters.setText(this.tvTopRichNameRight, vmUser6NickName);
        }
    }
}
