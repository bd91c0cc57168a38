/*
 * Shows a centered two-button dialog with a title and a message, and reports only the confirm
 * press. The constructor inflates the layout, fills in the two texts, routes both buttons to
 * onClick and sizes the window. show() builds and displays the dialog in one step. Callers
 * register a ConfirmCallback with setOnDialogEventListener. Cancel only closes the dialog, while
 * confirm closes it and then calls the callback if one is set.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.luck.picture.lib.R;

/**
 * 公共的dialog 标题，内容
 */
public class ConfirmDialog extends Dialog
        implements View.OnClickListener {
    /**
     * Null until setOnDialogEventListener is called; confirming without a listener simply closes
     * the dialog.
     */
    private ConfirmCallback listener;

    public ConfirmDialog(Context context, String title, String content) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.ps_common_dialog);
        Button cancleBtn = (Button) findViewById(R.id.btn_cancel);
        Button oKBtn = (Button) findViewById(R.id.btn_commit);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(content);

        cancleBtn.setOnClickListener(this);
        oKBtn.setOnClickListener(this);
        setWindowAttr();
    }

    /**
     * 设置窗口属性
     */
    private void setWindowAttr() {
        // Both dimensions are WRAP_CONTENT, so the window takes the layout's own size and is
        // centered on screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(params);
    }

    public static ConfirmDialog show(Context context, String title, String content) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, content);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_commit) {
            // The dialog is dismissed before the callback runs, so it is already closed even if
            // the callback opens another screen or throws.
            dismiss();
            if (listener != null)
                listener.onConfirm();
        }
    }

    public void setOnDialogEventListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
