/*
 * Shows a bottom-anchored grid of betting chips, four per row, built from LiveGame.chipsVOS(), and
 * keeps the chosen chip as an index in the BetManager singleton. Ordinary chips store their index
 * as soon as they are tapped. The last chip opens an EditTextDialog instead, and only a submitted
 * amount from 2 to 20000 is written into that chip's value and selected. The int passed to
 * newInstance is stored as the "flag" argument and read into mode in onViewCreated. On dismiss,
 * mode is used to find the host lottery dialog by its class-name tag and make it redraw its chip
 * display, or to call the dismiss listener instead.
 */
package com.live.fox.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.ui.dialog.lottery.BrnnBetDialogFragment;
import com.live.fox.ui.dialog.lottery.OneMinuteGameDialog;
import com.live.fox.ui.dialog.lottery.PlayOneLotteryDialog;
import com.live.fox.ui.dialog.lottery.PlayTwoLotteryDialog;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.ToastUtils;

import java.util.List;

import base.BaseDialogFragment;

import bet.BetManager;

import decoration.SpaceItemDecoration;

import com.live.fox.utils.DensityUtils;

public class ChipsDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Created once per view in setupEditDialog and reused for every tap on the last chip.
     */
    private EditTextDialog editDialog;
    /**
     * Called only when mode is 4, or any value other than 1, 2, 3 and 5. It may be null.
     */
    private DialogInterface.OnDismissListener dismissListener;
    private BaseQuickAdapter<LiveGame, BaseViewHolder> adapter2;
    /**
     * Host selector read from the "flag" argument. It stays 0 when there are no arguments, which
     * sends onDismiss to its default branch.
     */
    private int mode;

    @Override
    public void onClick(View v) {
        // Only the confirm button is wired here. Closing the dialog runs onDismiss, which tells
        // the host to show the newly chosen chip.
        if (v.getId() == R.id.rtvOk) {
            dismiss();
        }
    }

    public void setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Bottom sheet style: full width, height wrapping the content, bottom gravity, a light
        // 0.05 dim, and a transparent background so the layout's own shapes show.
        Dialog baseDialog = new Dialog(requireContext(), R.style.DialogDefault);
        baseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        baseDialog.setContentView(R.layout.fragment_chips);
        baseDialog.setCanceledOnTouchOutside(true);
        Window window = baseDialog.getWindow();
        // getWindow can return null; in that case the window setup is skipped and the defaults
        // apply.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.05f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(attributes);
        }
        return baseDialog;
    }

    public static ChipsDialog newInstance(int i) {
        ChipsDialog dialog = new ChipsDialog();
        Bundle bundle = new Bundle();
        // The int is boxed and stored under "flag", and onViewCreated reads it back with getInt.
        // Values 1, 2, 3 and 5 pick PlayOneLotteryDialog, PlayTwoLotteryDialog,
        // OneMinuteGameDialog and BrnnBetDialogFragment as the host to refresh.
        bundle.putSerializable("flag", i);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public String getFragmentTag() {
        return "ChipsDialogFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned here is the one onViewCreated receives, so the grid and confirm button
        // are wired on it.
        return inflater.inflate(R.layout.fragment_chips, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // requireActivity throws when the fragment is detached, so the host lookup runs only while
        // the fragment is still added.
        if (isAdded()) {

            Fragment fragment = null;
            // Each host is looked up by its simple class name used as a fragment tag; for example,
            // mode 3 finds the fragment tagged "OneMinuteGameDialog". A missing tag leaves
            // fragment null, and nothing is refreshed.
            switch (mode) {
                case 1:
                    fragment = requireActivity().getSupportFragmentManager().findFragmentByTag(PlayOneLotteryDialog.class.getSimpleName());
                    break;
                case 2:
                    fragment = requireActivity().getSupportFragmentManager().findFragmentByTag(PlayTwoLotteryDialog.class.getSimpleName());
                    break;
                case 3:
                    fragment = requireActivity().getSupportFragmentManager().findFragmentByTag(OneMinuteGameDialog.class.getSimpleName());
                    break;
                case 4:
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                    break;
                case 5:
                    fragment = requireActivity().getSupportFragmentManager().findFragmentByTag(BrnnBetDialogFragment.class.getSimpleName());
                    break;
                default:
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
            }

            // Each host type names its chip refresh differently, so the instanceof chain picks the
            // matching call.
            if (fragment != null) {
                if (fragment instanceof PlayOneLotteryDialog) {
                    ((PlayOneLotteryDialog) fragment).refreshChips();
                } else if (fragment instanceof OneMinuteGameDialog) {
                    ((OneMinuteGameDialog) fragment).updateChipDisplay();
                } else if (fragment instanceof PlayTwoLotteryDialog){
                    ((PlayTwoLotteryDialog)fragment).updateChips();
                } else if (fragment instanceof BrnnBetDialogFragment) {
                    ((BrnnBetDialogFragment) fragment).updateCodeBadge();
                }
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // mode must be set before any dismissal, since onDismiss reads it.
            mode = arguments.getInt("flag");
        }

        RecyclerView rvChips = view.findViewById(R.id.rvChips);
        TextView rtvOk = view.findViewById(R.id.rtvOk);
        rtvOk.setOnClickListener(this);

        // 一行四个筹码
        rvChips.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Puts an 8dp gap between cells, converted to pixels for the decoration.
        rvChips.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(requireActivity(), 8)));

        // Built before the adapter so editDialog is never null when the last chip is tapped.
        setupEditDialog();

        BaseQuickAdapter<LiveGame, BaseViewHolder> adapter =
                new BaseQuickAdapter<LiveGame, BaseViewHolder>(R.layout.adapter_chips_item, LiveGame.chipsVOS()) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, LiveGame item) {
                TextView view = helper.getView(R.id.tvChip);
                view.setBackgroundResource(item.resId);

                LinearLayout rll = helper.getView(R.id.rll);
                // Registers the whole cell as a child click target, which is routed to
                // onChipChildClick.
                helper.addOnClickListener(R.id.rll);
                // Cells are recycled, so the ring must be cleared on unchecked items, not only
                // drawn on checked ones.
                if (item.check) {
                    rll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_them_stroke_radius_20));
                } else {
                    rll.setBackground(null);
                }

                TextView tv = helper.getView(R.id.tvChip);
                // Only the last, custom chip sizes its text by length. "20000" (5 characters) gets
                // 8sp, and "500" or "50" gets 12sp. One- or four-character values such as "1000"
                // keep 16sp, as do null values and every other chip.
                if (helper.getLayoutPosition() == LiveGame.chipsVOS().size() - 1) {
                    if (item.value != null) {
                        if (item.value.length() > 4) {
                            tv.setTextSize(8);
                        } else if (item.value.length() == 3) {
                            tv.setTextSize(12);
                        } else if (item.value.length() == 2) {
                            tv.setTextSize(12);
                        } else {
                            tv.setTextSize(16);
                        }
                    } else {
                        tv.setTextSize(16);
                    }
                } else {
                    tv.setTextSize(16);
                }

                helper.setText(R.id.tvChip, item.value);
            }
        };
        adapter2 = adapter;
        rvChips.setAdapter(adapter);
        adapter2.setOnItemChildClickListener(this::onChipChildClick);
        // Marks the stored chip as checked when the dialog opens. The stored index must lie within
        // the chip list, or get throws.
        adapter2.getData().get(BetManager.getInstance().getSelectedChipIndex()).check = true;
        adapter2.notifyDataSetChanged();
    }

    /**
     * Checks exactly the tapped item and unchecks the rest. For normal chips the BetManager index
     * is updated at once. For the last chip it is updated only after a valid amount is submitted.
     */
    private void onChipChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<LiveGame> list = adapter2.getData();
        for (int j = 0; j < list.size(); j++) {
            if (position == j) {
                list.get(j).check = true;
            } else {
                list.get(j).check = false;
            }
        }
        //点击最后一项 多倍筹码选项 ->弹出多倍筹码选择框
        if (position == LiveGame.chipsVOS().size() - 1) {
            // Showing an already-added fragment instance fails, so a second tap while the edit
            // dialog is open is ignored.
            if (editDialog.isAdded()){
                return;
            }
            // PARCELABLE_KEY doubles as the fragment tag.
            editDialog.show(getChildFragmentManager(), EditTextDialog.PARCELABLE_KEY);
        } else {
            BetManager.getInstance().setSelectedChipIndex(position);
        }
        // Redraws all cells so the selection ring moves.
        adapter2.notifyDataSetChanged();
    }

    private void setupEditDialog(){
        // The title, confirm label and hint travel as an EditTextEntity in the arguments, which
        // EditTextDialog reads when it builds its view.
        editDialog = new EditTextDialog();
        Bundle bundle = new Bundle();
        EditTextDialog.EditTextEntity value = new EditTextDialog.EditTextEntity();
        value.setTitle(getString(R.string.modifyBet));
        value.setSubmitText(getString(R.string.picture_confirm));
        value.setHint(getString(R.string.edit_text_dialog_hint));
        bundle.putParcelable(EditTextDialog.PARCELABLE_KEY, value);
        editDialog.setArguments(bundle);

        editDialog.setSubmitListener(this::onCustomAmountEntered);
    }

    private void onCustomAmountEntered(@NonNull String content){
        // Repeated taps in quick succession are dropped.
        if (ClickThrottle.isFastClick()){
            return;
        }
        if (TextUtils.isEmpty(content)) {
            //多倍筹码 为空弹吐司提示
            ToastUtils.showToast(getString(R.string.chips_multiple_chip));
            return;
        }
        // Checked on the raw text before parsing. "1000000" (7 characters) is rejected here, while
        // "999999" passes on and is then rejected by the 20000 cap.
        if (content.length() > 6) {
            //最大长度6位数
            ToastUtils.showToast(getString(R.string.chips_big_toast));
            return;
        }
        int amountToAdd = Integer.parseInt(content);
        // The accepted range is 2 to 20000 inclusive. "1" shows the too-small toast, "2" and
        // "20000" pass, and "20001" shows the too-large toast. Every rejection leaves the edit
        // dialog open.
        if (amountToAdd < 2){
            ToastUtils.showToast(getString(R.string.chips_small_toast));
            return;
        }
        if (amountToAdd > 20000) {
            //大于两万弹吐司
            ToastUtils.showToast(getString(R.string.chips_big_toast));
            return;
        }
        // The custom chip is the last item. Its text is rewritten from the parsed number, so
        // "0050" is stored as "50", and then it becomes the selected chip.
        int multipleChip = LiveGame.chipsVOS().size() - 1;
        adapter2.getData().get(multipleChip).value = String.valueOf(amountToAdd);
        BetManager.getInstance().setSelectedChipIndex(multipleChip);
        adapter2.notifyDataSetChanged();

        // Closed only after a valid amount has been stored.
        editDialog.dismiss();

    }
}
