/*
 * Shows the names of the given bank items as an AlertDialog list, reports the tapped item and its
 * index to the listener, and then reports the dismiss. The mode given at construction only chooses
 * the title. Call setItems and setEventListener before show, because show reads both at that
 * moment.
 */
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.live.fox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list to pick one bank from: the banks the server accepts (mode 2) or the payer accounts of
 * earlier bank transfers (mode 1).
 */
public class BankPickerDialog {
    public static class BankItem {
        public String name;
        public String icon;
    }

    public interface OnItemSelectListener {
        void onItemSelected(BankPickerDialog dialog, BankItem item, int which);

        void onDismiss(BankPickerDialog dialog);
    }

    private final Activity activity;
    private final int mode;
    private List<BankItem> items = new ArrayList<>();
    private OnItemSelectListener listener;

    public BankPickerDialog(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void setItems(List<BankItem> items) {
        this.items = items;
    }

    public void setEventListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).name;
        // Mode 1 gets the payer-account title; any other value gets the other title.
        new AlertDialog.Builder(activity)
                .setTitle(mode == 1 ? R.string.recharge_account_hint : R.string.recharge_account_kaihuhang_hint)
                .setItems(names, (d, which) -> {
                    // A tap on a list row also closes an AlertDialog, so the listener sees
                    // onItemSelected and then onDismiss; with no listener set, both do nothing.
                    if (listener != null) listener.onItemSelected(this, items.get(which), which);
                })
                .setOnDismissListener(d -> {
                    if (listener != null) listener.onDismiss(this);
                })
                .show();
    }
}
