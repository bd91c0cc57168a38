/*
 * Shows five editable bet multiplier fields and a preset switch, and saves both when the confirm
 * button is pressed. onViewCreated reads the "Is Open Preset" flag and the comma-joined "Is Open
 * Preset Multiplier" string from SpUtils, fills the static presetMultipliers list, and copies its
 * five entries into the inputs. Text watchers then write each edit back into the matching list
 * slot, and onPresetToggled reloads the list and the inputs when the switch changes. onClick
 * persists the switch state, and the list too when the switch is on, then dismisses; onDismiss
 * then notifies the optional listener.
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
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.live.fox.R;
import com.live.fox.utils.SpUtils;

import java.util.Arrays;
import java.util.List;

import watcher.SimpleTextWatcher;

import com.live.fox.utils.DensityUtils;

public class BetMultiplierDialogFragment extends base.BaseDialogFragment implements View.OnClickListener {

    private OnDismissListener dismissListener;
    private String initialValue;
    private Dialog dialog;
    /**
     * Static, so it is shared by every instance and outlives a single dialog. Each assignment here
     * yields exactly five entries from Arrays.asList, a fixed-size list: set(index) works for the
     * text watchers, but add or remove would throw UnsupportedOperationException.
     */
    public static List<String> presetMultipliers;
    private EditText input1;
    private EditText input2;
    private EditText input3;
    private EditText input4;
    private EditText input5;
    /**
     * Mirrors the switch; onClick reads it to decide whether the multiplier list is written to
     * SpUtils.
     */
    private boolean presetOpen = false;

    public BetMultiplierDialogFragment() {
    }

    /**
     * Packs the three values into the arguments bundle, which onCreateDialog reads back with
     * defaults of "", -1 and false.
     */
    public static BetMultiplierDialogFragment newInstance(String key, int position, boolean mixed) {
        BetMultiplierDialogFragment fragment = new BetMultiplierDialogFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putInt("position", position);
        args.putBoolean("mixed", mixed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return "BetInputNumbersDialogFragment";
    }

    public interface OnDismissListener {
        void onDismissed();
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * When switched on, this reloads the saved string and uses it only if it splits into exactly
     * five parts; otherwise the defaults are used. An empty saved string leaves the current list
     * unchanged. Switching off always resets to the defaults 1, 2, 5, 10, 20.
     */
    private void onPresetToggled(SwitchCompat btnSwitch, CompoundButton buttonView, boolean isChecked) {
        presetOpen = isChecked;
        if (isChecked) {
            btnSwitch.setChecked(true);
            String presetValue = SpUtils.getDefault().getString("Is Open Preset Multiplier");
            if (!TextUtils.isEmpty(presetValue)) {
                String[] split = presetValue.split(",");
                if (split.length == 5) {
                    presetMultipliers = Arrays.asList(split);
                } else {
                    presetMultipliers = Arrays.asList("1", "2", "5", "10", "20");
                }
            }
        } else {
            presetMultipliers = Arrays.asList("1", "2", "5", "10", "20");
        }

        // Each setText fires that field's watcher, which writes the same value back into the list
        // slot, so the list and the fields stay equal.
        input1.setText(presetMultipliers.get(0));
        input2.setText(presetMultipliers.get(1));
        input3.setText(presetMultipliers.get(2));
        input4.setText(presetMultipliers.get(3));
        input5.setText(presetMultipliers.get(4));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rtvInputOk) {
            SpUtils.getDefault().putBoolean3("Is Open Preset", presetOpen);
            if (presetOpen) {
                // List.toString gives "[1, 2, 5, 10, 20]", and stripping the brackets leaves "1,
                // 2, 5, 10, 20". When this is split on "," on the next load, it gives "1", " 2", "
                // 5", " 10", " 20", with a leading space on every entry after the first.
                String string = presetMultipliers.toString().replace("[", "").replace("]", "");
                SpUtils.getDefault().putString3("Is Open Preset Multiplier", string);
            }
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Bundle args = getArguments();
        if (args != null) {
            String key = args.getString("key", "");
            int pos = args.getInt("position", -1);
            boolean mixedParlay = args.getBoolean("mixed", false);
        }

        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_beishu, container, false);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The dialog field is assigned in onCreateDialog, which DialogFragment runs before
        // onResume, so it is set here. The width is the screen width less 60dp converted to
        // pixels, giving a margin on each side, and the height wraps the content.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DensityUtils.getScreenWidth(requireActivity()) - DensityUtils.dp2px(requireContext(), 60.0F);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(params);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        input1 = view.findViewById(R.id.acetInput1);
        input2 = view.findViewById(R.id.acetInput2);
        input3 = view.findViewById(R.id.acetInput3);
        input4 = view.findViewById(R.id.acetInput4);
        input5 = view.findViewById(R.id.acetInput5);
        SwitchCompat btnSwitch = view.findViewById(R.id.open_preset);
        // Same loading rule as onPresetToggled, applied to the stored flag instead of a switch
        // event.
        boolean isOpen = SpUtils.getDefault().getBoolean("Is Open Preset");
        if (isOpen) {
            btnSwitch.setChecked(true);
            String string = SpUtils.getDefault().getString("Is Open Preset Multiplier");
            if (!TextUtils.isEmpty(string)) {
                String[] split = string.split(",");
                if (split.length == 5) {
                    presetMultipliers = Arrays.asList(split);
                } else {
                    presetMultipliers = Arrays.asList("1", "2", "5", "10", "20");
                }
            }
        } else {
            presetMultipliers = Arrays.asList("1", "2", "5", "10", "20");
        }
        // The listener is attached only after the restored setChecked(true), so restoring the
        // saved state does not call onPresetToggled.
        btnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPresetToggled(btnSwitch, buttonView, isChecked));

        input1.setText(presetMultipliers.get(0));
        input2.setText(presetMultipliers.get(1));
        input3.setText(presetMultipliers.get(2));
        input4.setText(presetMultipliers.get(3));
        input5.setText(presetMultipliers.get(4));


        // 设置确定按钮的点击事件
        View btnConfirm = view.findViewById(R.id.rtvInputOk);
        btnConfirm.setOnClickListener(this);
        // This runs before the watchers are attached, so it changes only the first field and not
        // presetMultipliers.
        if (!TextUtils.isEmpty(initialValue)) {
            input1.setText(initialValue);
        }
        // Each keystroke overwrites the matching slot of the shared list, which is what onClick
        // saves. A cleared field stores "".
        input1.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                presetMultipliers.set(0, s.toString());
            }
        });
        input2.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                presetMultipliers.set(1, s.toString());
            }
        });
        input3.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                presetMultipliers.set(2, s.toString());
            }
        });

        input4.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                presetMultipliers.set(3, s.toString());
            }
        });
        input5.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                presetMultipliers.set(4, s.toString());
            }
        });
    }



}
