/*
 * Shows a URL with two actions, and each one closes the dialog after it runs. Copy puts the URL on
 * the clipboard and confirms with a toast; send opens the system chooser with the URL as plain
 * text.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.ToastUtils;

/**
 * The user's invitation link, to copy or to hand to another app through the system's share sheet.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Activity activity, String url) {
        super(activity, R.style.CommonDialog);
        setContentView(R.layout.dialog_share);
        ((TextView) findViewById(R.id.tv_share_url)).setText(url);
        findViewById(R.id.tv_share_copy).setOnClickListener(v -> {
            ClipboardUtils.copyToClipboard(url);
            ToastUtils.showToast(activity.getString(R.string.copySuccess));
            dismiss();
        });
        findViewById(R.id.tv_share_send).setOnClickListener(v -> {
            // ACTION_SEND with EXTRA_TEXT lets any app that accepts plain text receive the link;
            // the chooser's title comes from the share string.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
            dismiss();
        });
    }
}
