/*
 * Shows an anchor's card as a centered, full-width dialog. The Anchor given to newInstance goes
 * into the fragment arguments, is read back in onCreate, and is drawn by bindViews when
 * onCreateDialog builds the window. The card number stays masked until the progress percentage
 * reaches 100; then the fetch button reveals it, and below that it shows a toast instead.
 */
package com.live.fox.ui.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ToastUtils;

public class AnchorCardDialog extends DialogFragment {
    ImageView avatarView;
    TextView nameView;
    TextView hintView;
    ProgressBar progressBar;
    TextView goldView;
    TextView contactView;
    TextView fetchButton;
    /**
     * Set only in onCreate from the "anchor" argument, and bindViews dereferences it, so the
     * dialog must be created through newInstance.
     */
    Anchor anchor;

    public interface AnchorCardCallback {
        void onCardClick(View view, Anchor anchor);
    }

    @Override
    public int getTheme() {
        return R.style.dialog_left;
    }

    /**
     * Must run after setContentView, because every lookup here searches the dialog's inflated
     * layout.
     */
    private void bindViews(final Dialog dialog) {
        avatarView = (ImageView) dialog.findViewById(R.id.mImgUser);
        nameView = (TextView) dialog.findViewById(R.id.mTvName);
        hintView = (TextView) dialog.findViewById(R.id.mTvHint);
        contactView = (TextView) dialog.findViewById(R.id.mTvContact);
        progressBar = (ProgressBar) dialog.findViewById(R.id.mProgress);
        fetchButton = (TextView) dialog.findViewById(R.id.mTvHuoqu);
        goldView = (TextView) dialog.findViewById(R.id.mTvPro);
        View closeView = dialog.findViewById(R.id.mImgClose);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ImageLoader.loadDefaultSize(getContext(), anchor.getLiveCard().getAvatar(), avatarView);
        nameView.setText(anchor.getLiveCard().getNickName() + getString(R.string.demingpian));
        // Falls back to a fixed string resource when the sign is null or empty, since
        // TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(anchor.getLiveCard().getSign())) {
            hintView.setText(anchor.getLiveCard().getSign());
        } else {
            hintView.setText(getString(R.string.tawangjishudoiansm));
        }
        // The contact line starts masked in an accent color; the fetch handler below replaces it
        // with the real card number.
        contactView.setText("************");
        contactView.setTextColor(Color.parseColor("#DEAB6A"));
        progressBar.setProgress(anchor.getLiveCard().getPercentage());
        // For example, a current count of 300 shows as "300/" followed by the target after
        // NumberFormats.formatMoney.
        goldView.setText(anchor.getLiveCard().getGoldCoinNow() + "/" + NumberFormats.formatMoney(anchor.getLiveCard().getGoldCoin()));
        // 点击获取按钮：进度满 100 时显示名片号，否则提示
        fetchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The percentage is read again at click time rather than cached: at 99 the toast
                // appears, and at 100 or more the mask is swapped for getCardNo() in a darker
                // color.
                if (anchor.getLiveCard().getPercentage() >= 100) {
                    contactView.setText(anchor.getLiveCard().getCardNo());
                    contactView.setTextColor(Color.parseColor("#333333"));
                } else {
                    ToastUtils.showToast(getString(R.string.zengsongkehuoqu));
                }
            }
        });
    }

    public void setCallback(AnchorCardCallback callback) {
    }

    /**
     * Storing the anchor as a Serializable argument keeps it across fragment recreation; the
     * instance is also recorded in LiveRoomFragment.dialogFragments.
     */
    public static AnchorCardDialog newInstance(Anchor anchor) {
        AnchorCardDialog anchorCardDialog = new AnchorCardDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("anchor", anchor);
        anchorCardDialog.setArguments(bundle);
        LiveRoomFragment.dialogFragments.add(anchorCardDialog);
        return anchorCardDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Runs before onCreateDialog, so anchor is already set when bindViews reads it.
            anchor = (Anchor) bundle.getSerializable("anchor");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.layout_live_anchor_card);
        dialog.setCanceledOnTouchOutside(true);
        bindViews(dialog);
        Window dialogWindow = dialog.getWindow();
        // The width and height edits only take effect when setAttributes is called at the end.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置 Dialog 显示的位置
        dialogWindow.setGravity(Gravity.CENTER); // 中心位置
        // A transparent window background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogWindow.setAttributes(params);
        return dialog;
    }
}
