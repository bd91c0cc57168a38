/*
 * Offers a photo-or-video choice in a bottom sheet built on DialogFragment. onCreateView removes
 * the title and clears the background, and onViewCreated routes the three text views to onClick.
 * onStart stretches the window to screen width at the bottom each time the fragment starts.
 * Choosing photo or video reports index 0 or 1 to the OnItemClickListener and clears
 * DialogDismissEnabled. Every click then dismisses, and onDismiss passes that flag to the
 * DismissCallback so the receiver can tell a choice from a cancel.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.luck.picture.lib.R;

import com.luck.picture.lib.interfaces.OnItemClickListener;
import com.live.fox.utils.DensityUtils;

public class PictureSelectDialog extends DialogFragment implements View.OnClickListener {
    private OnItemClickListener itemClickListener;
    private DismissCallback dismissCallback;
    /**
     * Starts true and is set to false only when a photo or video click reaches a listener. It is
     * not set back to true anywhere in this class, so a reused instance keeps false.
     */
    private boolean DialogDismissEnabled = true;
    /**
     * 设置dialog的宽为屏幕的宽
     */
    private void applyDialogLayout() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // This runs after super.onStart(), once the dialog and its window exist. The width
                // is the full screen width and the height wraps the content.
                window.setLayout(DensityUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }
    }

    public static PictureSelectDialog newInstance() {
        PictureSelectDialog dialog = new PictureSelectDialog();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Without an item listener the flag stays true, so even a photo or video click reaches
        // onDismiss2 as a plain dismissal.
        if (itemClickListener != null) {
            if (id == R.id.ps_tv_photo) {
                itemClickListener.onItemClick(view, 0);
                DialogDismissEnabled = false;
            } else if (id == R.id.ps_tv_video) {
                itemClickListener.onItemClick(view, 1);
                DialogDismissEnabled = false;
            }
        }
        // Cancel and both choices all close the sheet. The state-loss variant avoids an exception
        // if the host has already saved its state.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return inflater.inflate(R.layout.ps_dialog_camera_selected, container);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            // forceDismiss is true for cancel or any other dismissal, and false after a choice was
            // reported.
            dismissCallback.onDismiss2(DialogDismissEnabled, dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDialogLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView ps_tv_photo = view.findViewById(R.id.ps_tv_photo);
        TextView ps_tv_video = view.findViewById(R.id.ps_tv_video);
        TextView ps_tv_cancel = view.findViewById(R.id.ps_tv_cancel);
        ps_tv_video.setOnClickListener(this);
        ps_tv_photo.setOnClickListener(this);
        ps_tv_cancel.setOnClickListener(this);
    }

    public void setOnDismissListener(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Replaces DialogFragment.show so the add is committed even after the host's state is
        // saved, where a plain commit would throw.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public interface DismissCallback {
        void onDismiss2(boolean forceDismiss, DialogInterface dialogInterface);
    }
}
