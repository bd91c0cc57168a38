/*
 * Collects a bet amount for one entry held by BetManager and writes it back into that entry.
 * newInstance supplies the entry key, a list position and a mixed flag, and onCreateDialog copies
 * them into fields before the view exists. onClick later uses the mixed flag to choose between the
 * mixed map and the plain key lookup. On confirm, the amount is stored as a string in that entry's
 * betMoney and the dialog closes. onDismiss then hands the stored position back to the registered
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import base.BaseDialogFragment;
import bet.BetManager;
import app.state.AppConstants;
import com.live.fox.utils.DensityUtils;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

public class BetInputDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Host callback that receives the position read from the arguments, or -1 when the bundle
     * lacks that key.
     */
    public interface BetDismissListener {
        void onDismissed(int pos);
    }

    private String betKey;
    private int position;
    private boolean mixed;

    private AppCompatEditText inputEdit;
    private Dialog dialog;
    private BetDismissListener dismissListener;
    /**
     * Copied into the input field once the view is created, but only when it is non-empty.
     */
    private String presetText; // 用于回显默认金额
    /**
     * The values travel in a Bundle so they survive fragment recreation, and these keys must match
     * the ones read back in onCreateDialog.
     */
    public static BetInputDialog newInstance(String key, int pos, boolean mixed) {
        BetInputDialog dialog = new BetInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putInt("position", pos);
        bundle.putBoolean("mixed", mixed);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public String getFragmentTag() {
        return "BetInputDialogFragment";
    }

    public void setDismissListener(BetDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the confirm button is handled, and empty input shows a tip while keeping the dialog
        // open.
        if (id == R.id.rtvInputOk) {
            String inputAmount = inputEdit.getText().toString();
            if (TextUtils.isEmpty(inputAmount)) {
                showTip(false, getString(R.string.canNotEmpty));
            } else {
                int betAmount = Integer.parseInt(inputAmount);
                // Amounts below AppConstants.maxRetryCount get the range tip and the dialog stays
                // open. For example, if that constant were 10, input 5 is refused and input 10
                // goes through.
                if (betAmount < AppConstants.maxRetryCount) {
                    showTip(false, getString(R.string.betRange));
                } else {
                    // With no arguments or an empty key, nothing is written and dismiss is not
                    // reached.
                    if (getArguments() != null && !TextUtils.isEmpty(betKey)) {
                        // The mixed flag picks the store: the mixed map entry is cast to
                        // MinuteTabItem, otherwise BetManager.getItem looks it up by the same key.
                        // The dialog returns no value, and the amount lives only in the betMoney
                        // it sets here.
                        if (mixed) {
                            MinuteTabItem minuteTabItem = (MinuteTabItem) BetManager.getInstance().getMixedItems().get(betKey);
                            minuteTabItem.betMoney = String.valueOf(betAmount);
                        } else {
                            MinuteTabItem tabItem = BetManager.getInstance().getItem(betKey);
                            tabItem.betMoney = String.valueOf(betAmount);
                        }
                        dismiss();
                    }
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reading the arguments here means onClick and onDismiss depend on this having run before
        // them.
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Bundle arguments = getArguments();
        if (null != arguments) {
            betKey = arguments.getString("key", "");
            position = arguments.getInt("position", -1);
            mixed = arguments.getBoolean("mixed", false);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_input, container, false);
        return contentView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports the position read in onCreateDialog on every dismissal, including outside
        // touches, since cancel-on-outside is enabled.
        dismissListener.onDismissed(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing is applied on resume, once the dialog window exists. Width is the screen width
        // minus 60dp converted by DensityUtils, height wraps content, and the window is centred
        // with a transparent background.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.getScreenWidth(requireActivity())- DensityUtils.dp2px(requireContext(),60);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // inputEdit must be assigned before a confirm click can be handled, so the listener is
        // attached only after the lookup.
        inputEdit = view.findViewById(R.id.acetInput);
        view.findViewById(R.id.rtvInputOk).setOnClickListener(this);

        // 注入默认金额
        if (!TextUtils.isEmpty(presetText)) {
            inputEdit.setText(presetText);
        }
    }
}
