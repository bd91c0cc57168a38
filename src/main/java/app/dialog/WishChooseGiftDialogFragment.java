/*
 * A bottom dialog for choosing one gift and a quantity, which then reports both to a caller-set
 * callback. The gifts come from GiftManager with duplicate gids removed, and are laid out as pages
 * of 8 in 4-column grids inside a ViewPager. A row of radio buttons beneath acts as a page
 * indicator, with the current page's button drawn wider. The quantity is either one of three
 * presets (50, 200 or 1000), tracked by selectedIndex, or a number typed into the other field.
 * currentPage is shared by the page-change listener and the grid click handler: the handler uses
 * it to turn a tapped cell into an index in the full gift list. Closing the dialog by any route
 * also notifies the dismiss listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseDialogFragment;
import com.live.fox.common.DefaultConfig;
import com.live.fox.data.entity.Gift;
import com.live.fox.ui.dialog.lottery.DialogDismissListener;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;

import storage.GiftManager;
import adapter.GiftGridAdapter;
import adapter.GiftPagerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WishChooseGiftDialogFragment extends BaseDialogFragment {

    ViewPager  viewPager;
    private View selectedView;
    /**
     * Index of the page now shown. onPageSelected updates it, and it is read when resolving a grid
     * tap and when shrinking the previous indicator button.
     */
    private int currentPage = 0;
    GiftPagerAdapter pagerAdapter;
    List<Gift>       gifts;
    RadioGroup       radioGroup;
    GiftGridAdapter gridAdapter;
    List<ViewGroup>  pages;
    TextView tv50, tv200, tv1000;
    EditText otherInput;
    /**
     * 0, 1 and 2 mean the 50, 200 and 1000 presets; -1 means the typed amount is used.
     * resetBackgrounds also reads it to know which preset is highlighted.
     */
    int      selectedIndex = -1;
    /**
     * Stays null until a grid cell is tapped; the confirm button refuses to proceed while it is
     * null.
     */
    Gift    selectedGift;

    /**
     * Optional. When it is null, confirm only closes the dialog and reports nothing.
     */
    OnGiftSelectedListener callback;
    private DialogDismissListener dismissListener;

    public interface OnGiftSelectedListener {
        void onGiftSelected(Gift gift, int giftNum);
    }

    public void setCallback(OnGiftSelectedListener callback) {
        this.callback = callback;
    }

    @Override
    public String getRequestTag() {
        return "WishChooseGiftDialogFragment";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Activity  activity  = requireActivity();
        final Dialog    dialog    = new Dialog(activity, R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wish_choose_gift);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width  = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.05f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(layoutParams);
        }

        return dialog;
    }

    /**
     * Puts the live id into the arguments and registers the instance in
     * DefaultConfig.dialogFragments.
     */
    public static WishChooseGiftDialogFragment newInstance(long liveId){
        WishChooseGiftDialogFragment dialogFragment = new WishChooseGiftDialogFragment();
        Bundle         bundle         = new Bundle();
        bundle.putLong("liveId", liveId);
        dialogFragment.setArguments(bundle);
        DefaultConfig.dialogFragments.add(dialogFragment);
        return dialogFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class view when it supplies one; otherwise it inflates the same layout
        // that onCreateDialog sets as the dialog content.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_wish_choose_gift,container,false);
        }
        return view;
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first, then the listener, so the listener sees the fragment
        // already dismissed.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            getArguments().getLong("liveId", 0L);
        }
        viewPager = view.findViewById(R.id.mViewPager);
        radioGroup = view.findViewById(R.id.radioGroup_main);
        tv50       = view.findViewById(R.id.mTv50);
        tv200      = view.findViewById(R.id.mTv200);
        tv1000     = view.findViewById(R.id.mTv1000);
        otherInput = view.findViewById(R.id.mEditOther);

        // resetBackgrounds must run before selectedIndex is overwritten, because it clears the
        // highlight of whichever preset the old index names.
        tv50.setOnClickListener(v -> {
            resetBackgrounds();
            tv50.setBackgroundResource(R.drawable.bg_ff4387_stoke_radius_4);
            selectedIndex = 0;
        });

        tv200.setOnClickListener(v -> {
            resetBackgrounds();
            tv200.setBackgroundResource(R.drawable.bg_ff4387_stoke_radius_4);
            selectedIndex = 1;
        });

        tv1000.setOnClickListener(v -> {
            resetBackgrounds();
            tv1000.setBackgroundResource(R.drawable.bg_ff4387_stoke_radius_4);
            selectedIndex = 2;
        });

        otherInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the typed amount drops the preset highlight and sets the index to
                // -1, so confirm parses the text instead of using a preset.
                resetBackgrounds();
                selectedIndex = -1;
            }
        });

        // ✅ “確定”
        view.findViewById(R.id.mTVSure).setOnClickListener(v -> {
            if (selectedGift == null) {
                ToastUtils.showToast(getString(R.string.dialog_wish_choose_gift_title));
                return;
            }
            if (callback != null) {
                // How the amount is worked out: index 1 gives 200; index -1 with the text " 30 "
                // trims to "30" and gives 30. Empty or non-numeric text makes parseInt throw, the
                // amount stays 0, and a toast is shown instead of calling the callback.
                int amount = 0;
                if (selectedIndex == 0) amount = 50;
                else if (selectedIndex == 1) amount = 200;
                else if (selectedIndex == 2) amount = 1000;
                else {
                    try {
                        amount = Integer.parseInt(otherInput.getText().toString().trim());
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (amount == 0) {
                    ToastUtils.showToast(getString(R.string.dialog_wish_choose_gift_title));
                    return;
                }
                callback.onGiftSelected(selectedGift, amount);
            }
            // Reached after a successful callback and also whenever no callback is set; the
            // state-loss variant does not throw if state has already been saved.
            dismissAllowingStateLoss();
        });
        // The indicator is built before the pager, and both use the same 8-per-page split, so the
        // number of indicator buttons matches the number of pages.
        gifts=getUniqueGifts();
        updateIndicator(gifts,0);
        setupPager(gifts);
    }

    /**
     * 返回去除重复 gid 后的礼物列表
     *
     * @return 返回可送list
     */
    public static List<Gift> getUniqueGifts() {
        // Keeps the first gift for each gid and preserves list order. For example, gids [3, 5, 3,
        // 7] give the gifts for 3, 5 and 7. The check relies on equals and hashCode of the gid
        // value.
        List<Gift> giftList = GiftManager.getInstance().getGiftList();
        List<Gift>  uniqueGifts  = new ArrayList<>();
        Set<Object> seenKeys     = new HashSet<>();
        for (int i = 0; i < giftList.size(); i++) {
            if (!seenKeys.contains(giftList.get(i).getGid())) {
                seenKeys.add(giftList.get(i).getGid());
                uniqueGifts.add(giftList.get(i));
            }
        }
        return uniqueGifts;

    }

    private void updateIndicator(List<Gift> gifts, int index) {
        if (gifts == null || gifts.size() == 0) return;
        // The page count rounds up. For example, 17 gifts give 17 / 8 = 2, plus 1 for the
        // remainder, so 3 pages.
        int pages = gifts.size() / 8;
        if (gifts.size() % 8 != 0) pages++;

        int currentChildCount = radioGroup.getChildCount();

        // Surplus buttons are removed at index pages each time, because the later children shift
        // left. For example, 5 children and 3 pages remove index 3 twice.
        if (currentChildCount > pages) {
            // 多餘的 radioButton 移除
            for (int i = pages; i < currentChildCount; i++) {
                radioGroup.removeViewAt(pages);
            }
        } else if (currentChildCount < pages) {
            // 少的補 radioButton
            for (int i = currentChildCount; i < pages; i++) {
                RadioButton radioButton = new AppCompatRadioButton(getContext());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(getContext(), 5), LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = 3;
                radioButton.setLayoutParams(linearParams);
                radioButton.setButtonDrawable(R.drawable.select_gift);
                radioGroup.addView(radioButton, i);
            }
        }

        // 重設每個 RadioButton 的寬度與邊距
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            if (index == i) {
                linearParams.width = DensityUtils.dp2px(getContext(), 5);
            } else {
                linearParams.width = DensityUtils.dp2px(getContext(), 3);
            }
            linearParams.leftMargin = 3;
            radioButton.setLayoutParams(linearParams);
        }

        // 設置選中狀態
        ((RadioButton) radioGroup.getChildAt(index)).setChecked(true);
    }

    private void resetBackgrounds() {
        // Only the preset named by the current index is cleared; -1 clears nothing.
        switch (selectedIndex) {
            case 0:
                tv50.setBackground(null);
                break;
            case 1:
                tv200.setBackground(null);
                break;
            case 2:
                tv1000.setBackground(null);
                break;
        }
    }
    /**
     * Each page gets its own grid and adapter. The adapter receives the full gift list and the
     * page position, and the gridAdapter field ends up holding the last page's adapter.
     */
    private RecyclerView createGridPage(int position, List<Gift> gifts) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 隐藏滚动条
        recyclerView.setVerticalScrollBarEnabled(false); // 隐藏垂直滚动条
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 隐藏滚动条效果
        gridAdapter = new GiftGridAdapter(getContext(), gifts, position);
        recyclerView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new GiftGridAdapter.OnGridItemClickListener() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                // 退出前界面恢复
                if (selectedView != null && selectedView != view) {
                    selectedView.findViewById(R.id.iv_select).setVisibility(View.INVISIBLE);
                    ((TextView) selectedView.findViewById(R.id.tv_item_gift_panel_value)).setTextColor(Color.parseColor("#FFFFFF"));
                }
                //当前界面选择
                ImageView selectImg = view.findViewById(R.id.iv_select);
                selectImg.setVisibility(View.VISIBLE);
                TextView textView = view.findViewById(R.id.tv_item_gift_panel_value);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                selectImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_big));
                // 处理点击事件
                selectedGift = gifts.get(currentPage * 8 + itemPosition);
                LogUtils.w("currentChildPager:" + currentPage + ", position:" + itemPosition);
                selectedView = view;
            }
        });

        return recyclerView;
    }

    private void setupPager(List<Gift> gifts) {
        pages = new ArrayList<>();
        // Same round-up as updateIndicator, so each indicator button lines up with one grid page.
        int max = gifts.size() / 8;
        if (gifts.size() % 8 != 0) max++;
        LogUtils.w("初始化 页数:" + max);
        for (int i = 0; i < max; i++) {
            pages.add(createGridPage(i, gifts));
        }

        pagerAdapter = new GiftPagerAdapter(pages, null);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The new page's button is widened first. The button at currentPage, which still
                // holds the previous page, is then narrowed, and only after that is currentPage
                // moved to i; updating it earlier would narrow the wrong button.
                RadioButton select = (RadioButton) radioGroup.getChildAt(i);

                LinearLayout.LayoutParams linearParamsSelect = (LinearLayout.LayoutParams) select.getLayoutParams();
                linearParamsSelect.width = DensityUtils.dp2px(getContext(), 5);
                linearParamsSelect.leftMargin = 3;
                select.setLayoutParams(linearParamsSelect);

                RadioButton defaultcheck = (RadioButton) radioGroup.getChildAt(currentPage);
                LinearLayout.LayoutParams linearParamsDefault = (LinearLayout.LayoutParams) defaultcheck.getLayoutParams();
                linearParamsDefault.width = DensityUtils.dp2px(getContext(), 3);
                linearParamsDefault.leftMargin = 3;
                defaultcheck.setLayoutParams(linearParamsDefault);

                select.setChecked(true);
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void setOnDialogDismissListener(DialogDismissListener listener) {
        this.dismissListener = listener;
    }
}
