/*
 * Shows a centered one-button notice with a message. The constructor inflates the layout, sets the
 * text, wires the OK button and sizes the window. show() only constructs the dialog, so the caller
 * must call show() on the returned dialog to display it. When a ClickCallback is set, OK passes
 * the view to it and leaves closing the dialog to the callback; without one, OK dismisses the
 * dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.luck.picture.lib.R;

/**
 * 公共的dialog 内容
 */
public class RemindDialog extends Dialog
        implements View.OnClickListener {

    /**
     * When set, this listener replaces the default dismiss on OK.
     */
    private ClickCallback listener;
    private final TextView okButton;
    private final TextView contentView;

    public RemindDialog(Context context, String content) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.ps_remind_dialog);
        okButton = (TextView) findViewById(R.id.btnOk);
        contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setText(content);
        okButton.setOnClickListener(this);
        setWindowAttr();
    }

    /**
     * Returns the dialog without displaying it.
     */
    public static RemindDialog show(Context context, String content) {
        return new RemindDialog(context, content);
    }

    /**
     * 设置窗口属性
     */
    private void setWindowAttr() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            if (listener != null) {
                // The dialog stays open unless the callback dismisses it.
                listener.onClick(v);
            } else {
                dismiss();
            }
        }
    }

    public void setOnDialogClickListener(ClickCallback listener) {
        this.listener = listener;
    }

    public interface ClickCallback {
        void onClick(View v);
    }
}
