/*
 * A reusable message dialog with a title, a body text and optional cancel and confirm buttons,
 * whose texts and click handlers the caller supplies through setData before the dialog is shown.
 * onCreateDialog gives the window a rounded white background, no dimming and a slide animation,
 * and reads an optional "marginDp" argument. onCreateView inflates and binds the views, then
 * onViewCreated copies the stored fields into them once. onResume sizes the window to the screen
 * width minus that margin, with a height that wraps its content.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.utils.DensityUtils;

public class CommonDialogFragment extends DialogFragment {
    private String               title;
    private String               content;
    private String               cancelText;
    private String               confirmText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;
    private Dialog   dialog;

    /**
     * Horizontal space kept free around the dialog, in dp. It defaults to 32 and is replaced by
     * the "marginDp" argument in onCreateDialog, which runs before onResume uses it.
     */
    private int marginDp = 32;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The texts and listeners come from setData and are not kept, so a dialog that the system
        // makes again (after a rotation) closes instead of showing without its buttons.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field because onResume sizes this same dialog's window later.
        dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_white_radius_20));
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        window.setDimAmount(0f);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
        if (getArguments() != null) {
            marginDp = getArguments().getInt("marginDp", 32);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window             window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.getScreenWidth(requireContext())
                - DensityUtils.dp2px(requireContext(), marginDp);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty title removes the title row entirely. Empty content or button texts only
        // leave the layout's own text in place.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        // A button without a listener is hidden. A shown button does not close the dialog by
        // itself, so its listener has to call dismiss if that is wanted.
        if (cancelListener == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(cancelListener);
        }

        if (confirmListener == null) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setOnClickListener(confirmListener);
        }
    }

    private void bindViews(View view) {
        titleView     = view.findViewById(R.id.dialog_common_title);
        contentView   = view.findViewById(R.id.dialog_common_content);
        cancelButton  = view.findViewById(R.id.dialog_common_cancel);
        confirmButton = view.findViewById(R.id.dialog_common_confirm);
    }

    /**
     * Must be called before the view is created, because onViewCreated reads these fields only
     * once. Later calls do not change a dialog that is already showing.
     */
    public void setData(String title, String content, String cancelText, String confirmText, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        this.title           = title;
        this.content         = content;
        this.cancelText      = cancelText;
        this.confirmText     = confirmText;
        this.cancelListener  = cancelListener;
        this.confirmListener = confirmListener;
    }
}
