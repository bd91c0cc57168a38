/*
 * Builds and shows a two-button confirmation dialog from the dialog_screen layout. Setters store
 * the title, message and two listeners and return the builder so calls can be chained. show() then
 * inflates the layout, fills it, wires the buttons and opens an AlertDialog of fixed size. Each
 * button dismisses the dialog before its listener runs.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;

public class CustomDialogBuilder {

    private Context context;
    private String title = "";
    private String message = "";
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener confirmListener;
    private AlertDialog dialog;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result: 133 dp at density
     * 1.5 gives 199.5, which the cast turns into 199.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density);
    }

    public CustomDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomDialogBuilder setCancelListener(DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CustomDialogBuilder setConfirmListener(DialogInterface.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CustomDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Every call builds a fresh AlertDialog and stores it in the dialog field, which the button
     * handlers read when they are clicked.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_screen, null);
        builder.setView(dialogView);

        // 初始化控件
        TextView titleTextView = dialogView.findViewById(R.id.titleTextView);
        TextView contentTextView = dialogView.findViewById(R.id.contentTextView);
        TextView cancelButton = dialogView.findViewById(R.id.cancelButton);
        TextView confirmButton = dialogView.findViewById(R.id.confirmButton);

        // 设置标题和内容
        titleTextView.setText(title);
        contentTextView.setText(message);

        // 设置取消按钮点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned before show(), so it is set by the time a click can
                // arrive. Dismissal happens first, then the listener gets BUTTON_NEGATIVE.
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });

        // 设置确定按钮点击事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        dialog = builder.create();
        // A transparent window background lets the inflated layout's own background and shape show
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        // The size is fixed in dp and set after show(), once the window holds the dialog's
        // content. At density 2.0 this gives 568 by 266 pixels.
        int dialogWidth = dpToPx(284);
        int dialogHeight = dpToPx(133);

        // 设置Dialog的宽高
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
    }
}
