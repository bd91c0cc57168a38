/*
 * Shows the main balance and the platform's money, reads an amount, and passes it with a direction
 * to the TransferListener set by the caller. The up button means in (1) and the down button means
 * out (2). The fragment itself moves nothing and closes after handing the amount on.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.utils.NumberFormats;

/**
 * Moves an amount between the main balance and one game platform: "in" (1) to the platform,
 * "out" (2) back to the main balance. The listener does the transfer.
 */
public class TransferDialogFragment extends DialogFragment {
    public interface TransferListener {
        void onTransfer(int direction, long amount);
    }

    /**
     * Held only in a field, not in the arguments, so it is null after the fragment is recreated
     * and the caller must set it again.
     */
    private TransferListener callback;

    /**
     * The values go into the arguments, which are kept when the fragment is recreated.
     */
    public static TransferDialogFragment newInstance(double goldCoin, int transferType, long platformMoney) {
        TransferDialogFragment dialog = new TransferDialogFragment();
        Bundle args = new Bundle();
        args.putDouble("goldCoin", goldCoin);
        args.putInt("transferType", transferType);
        args.putLong("platformMoney", platformMoney);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(TransferListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_gamecoinchange, container, false);
        Bundle args = requireArguments();
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.accountBalance);
        ((TextView) root.findViewById(R.id.tv_rightdes)).setText(NumberFormats.formatMoney(args.getDouble("goldCoin"))
                + " / " + args.getLong("platformMoney"));
        EditText input = root.findViewById(R.id.et_);
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_up).setOnClickListener(v -> transfer(input, 1));
        root.findViewById(R.id.tv_down).setOnClickListener(v -> transfer(input, 2));
        return root;
    }

    private void transfer(EditText input, int direction) {
        String text = input.getText().toString().trim();
        // An empty or blank input does nothing and keeps the dialog open.
        if (TextUtils.isEmpty(text)) return;
        // With no listener the dialog still closes and the amount is dropped.
        if (callback != null) callback.onTransfer(direction, Long.parseLong(text));
        dismiss();
    }
}
