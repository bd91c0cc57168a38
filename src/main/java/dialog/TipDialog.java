/*
 * Keeps the texts and click handlers in fields set before showing and binds them to the dialog_tip
 * layout in onCreateView. A null left text hides the left button. A button whose listener is null
 * only dismisses. setOnConfirmListener wraps the given listener so the dialog closes first.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

/**
 * A prompt with a title, a message and one or two buttons. With two buttons (setContent) each
 * listener decides what to do, dismissing included; the one-button form (newInstance) closes on
 * confirm, then runs the confirm listener.
 */
public class TipDialog extends DialogFragment {
    private CharSequence title;
    private CharSequence content;
    private CharSequence leftText;
    private CharSequence rightText;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public static TipDialog newInstance(String title, String content, String confirm) {
        TipDialog dialog = new TipDialog();
        dialog.title = title;
        dialog.content = content;
        dialog.rightText = confirm;
        return dialog;
    }

    /**
     * Replaces every field, the right listener included, so setOnConfirmListener must be called
     * after this, not before.
     */
    public void setContent(String title, String content, String leftText, String rightText,
                           View.OnClickListener leftListener, View.OnClickListener rightListener) {
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        // Dismisses before calling the given listener, so the listener runs while the dialog is
        // already closing.
        this.rightListener = v -> {
            dismiss();
            listener.onClick(v);
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog window is built;
        // the window gets no title because the layout draws its own.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_tip, container, false);
        ((TextView) root.findViewById(R.id.tv_tip_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_tip_content)).setText(content);
        TextView left = root.findViewById(R.id.tv_tip_left);
        TextView right = root.findViewById(R.id.tv_tip_right);
        // newInstance leaves leftText null, so the one-button form shows only the right button.
        left.setVisibility(leftText == null ? View.GONE : View.VISIBLE);
        left.setText(leftText);
        right.setText(rightText);
        // The lambdas read the listener fields at click time, so listeners set after the view
        // exists still apply.
        left.setOnClickListener(v -> click(leftListener, v));
        right.setOnClickListener(v -> click(rightListener, v));
        return root;
    }

    /** A button without a listener only closes the dialog. */
    private void click(View.OnClickListener listener, View v) {
        if (listener == null) {
            dismiss();
        } else {
            listener.onClick(v);
        }
    }
}
