/*
 * Dialog built on the dialog_login layout that lets callers reveal an optional title, an optional
 * description and up to two buttons. The constructor sizes the window to full width and centers it
 * vertically, hides the title and description, and routes both button clicks to handlers that
 * forward to a registered listener. Each showFirstButton or showSecondButton call sets the button
 * text, shows its row, stores its listener and recomputes which dividers are visible.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.R;

public class TwoButtonDialog extends Dialog {
    private final TextView titleText;
    private final TextView descriptionText;
    private final Button button1;
    private final View divider1;
    private final Button button2;
    private final View divider2;
    private final TextView codeLabel;
    private final EditText codeInput;
    private final Activity activity;
    private final RelativeLayout layout1;
    private final RelativeLayout layout2;
    private OnButtonClickListener firstListener;
    private OnButtonClickListener secondListener;

    public TwoButtonDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        setCanceledOnTouchOutside(true);

        // The attributes object is edited in place and then handed back through setAttributes
        // below, which is what makes the window apply the new size and position.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().y = 0;
        getWindow().setGravity(Gravity.CENTER_VERTICAL);
        getWindow().setAttributes(getWindow().getAttributes());
        // activity may be null here, but showTitle with empty text then calls activity.getString,
        // so that case needs a non-null activity.
        if (activity != null) setOwnerActivity(activity);
        this.activity = activity;

        setContentView(R.layout.dialog_login);

        this.descriptionText = findViewById(com.pandalive.ulive.R.id.tv_des);
        this.titleText = findViewById(R.id.tvPromptTitle);
        this.divider1 = findViewById(R.id.line_1);
        this.button1 = findViewById(R.id.btn_1);
        this.divider2 = findViewById(R.id.line_2);
        this.button2 = findViewById(R.id.btn_2);
        this.layout1 = findViewById(R.id.rl_layout1);
        this.layout2 = findViewById(R.id.rl_layout2);
        codeInput = findViewById(R.id.etYZM);
        codeLabel = findViewById(R.id.tvYZM);

        titleText.setVisibility(View.GONE);
        descriptionText.setVisibility(View.GONE);

        button1.setOnClickListener(v -> handleFirstClick(v));
        button2.setOnClickListener(v -> handleSecondClick(v));

    }

    /**
     * With one button row visible, only divider1 shows; with both visible, both dividers show. Any
     * other mix, including an INVISIBLE row, hides both dividers and forces both rows to GONE.
     */
    private void updateDividerVisibility() {
        if (layout1.getVisibility() == View.VISIBLE && layout2.getVisibility() == View.GONE) {
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.GONE);
        } else if (layout1.getVisibility() == View.GONE && layout2.getVisibility() == View.VISIBLE) {
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.GONE);
        } else if (layout1.getVisibility() == View.VISIBLE && layout2.getVisibility() == View.VISIBLE) {
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
        } else {
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        }
    }

    private void handleFirstClick(View v) {
        // With no listener registered, the click does nothing. The dialog is never dismissed
        // automatically, so the listener has to call dismiss on the dialog it receives.
        if (firstListener != null) {
            firstListener.onClick(v, this);
        }
    }

    private void handleSecondClick(View v) {
        if (secondListener != null) {
            secondListener.onClick(v, this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface OnButtonClickListener {
        void onClick(View view, TwoButtonDialog dialog);
    }

    public void showFirstButton(String text, OnButtonClickListener listener) {
        button1.setText(text);
        layout1.setVisibility(View.VISIBLE);
        firstListener = listener;
        // Turned back on with each button added, overriding any earlier
        // setCanceledOnTouchOutside(false).
        setCanceledOnTouchOutside(true);
        updateDividerVisibility();
    }

    public void showSecondButton(String text, OnButtonClickListener listener) {
        button2.setText(text);
        layout2.setVisibility(View.VISIBLE);
        secondListener = listener;
        setCanceledOnTouchOutside(true);
        updateDividerVisibility();
    }

    public void showTitle(String text) {
        titleText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            titleText.setText(text);
        } else {
            // A null or empty title falls back to the dialog_words string.
            titleText.setText(activity.getString(R.string.dialog_words));
        }
    }

    public void showDescription(String text) {
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setText(text);
    }


    @Override
    public void show() {
        super.show();
    }
}
