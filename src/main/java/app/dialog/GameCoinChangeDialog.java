/*
 * Lets the user type a whole-number coin amount for one game platform and reports it, with a
 * direction code, to a listener. newInstance packs a game-coin value and a serialized balance
 * bean, and onViewCreated reads the bean back. bindData then fills the title, the rate line and
 * the hint from that bean. Each transfer button parses the input as a long, rejects zero, calls
 * onTransfer with 2 or 1, and dismisses. The dialog does not perform the transfer itself.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.NewGameBalanceBean;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

public class GameCoinChangeDialog extends DialogFragment implements View.OnClickListener {
    private EditText inputEdit;
    private TextView titleView;
    private TextView rightDesView;

    private Bundle arguments;
    private NewGameBalanceBean balanceBean;
    /**
     * Set in bindData and used as the prefix of the zero-amount toast.
     */
    String platformName;


    public static GameCoinChangeDialog newInstance(double gamecoin,NewGameBalanceBean balanceBean) {
        GameCoinChangeDialog dialog = new GameCoinChangeDialog();
        Bundle args = new Bundle();
        args.putDouble("gamecoin", gamecoin);
        args.putSerializable("bean", balanceBean);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar, a transparent background and a custom animation. Because
        // setCancelable(false) is set, back presses and outside touches do not close it; in this
        // code dismiss is called by the close icon and after a transfer.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
        }
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_gamecoinchange, container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * Runs during onCreateView, so the fields are set before onViewCreated calls bindData.
     */
    private void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.tv_title);
        ImageView gameIconIv = rootView.findViewById(R.id.iv_logo);
        rightDesView = rootView.findViewById(R.id.tv_rightdes);
        inputEdit = rootView.findViewById(R.id.et_);

        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        rootView.findViewById(R.id.tv_down).setOnClickListener(this);
        rootView.findViewById(R.id.tv_up).setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        arguments = getArguments();
        if (arguments != null) {
            double gameMoney = arguments.getDouble("gamecoin", 0);
            // The bean read here is the source of everything bindData shows.
            balanceBean = (NewGameBalanceBean) arguments.getSerializable("bean");
            balanceBean.getBalance();
        }
        bindData();
        // Focus goes straight to the input so typing can start at once.
        inputEdit.requestFocus();
    }

    public void bindData() {
        titleView.setText(balanceBean.getGamePlatformName());
        platformName=balanceBean.getGamePlatformName();
        // The rate line formats three values into my_balance: the fixed "1", the bean's rate and
        // the platform name. For example, a rate of "1000" and a platform named X give the
        // arguments ("1", "1000", "X").
        String consteleswitch="1"; //切换金额比例

        String rateLong = getRate();
        String pt = balanceBean.getGamePlatformName();
        String ss = String.format(getString(R.string.my_balance), consteleswitch, rateLong, pt);
        rightDesView.setText(ss);
        inputEdit.setHint(getString(R.string.hint_new_game_goin_change));
    }

    private String getRate() {
        String rate=balanceBean.getRate();
        return rate;
    }

    @Override
    public void onClick(View v) {
        String input;
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_down) {
            input = inputEdit.getText().toString().trim();
            if (StringUtils.isEmpty(input))return;
            // The catch takes any Exception, so a throw from the listener also ends in the
            // inputMoney toast and skips dismiss.
            try {
                long amount = (Long.parseLong(input));
                // Only zero is refused here; a signed value such as -5 parses and is passed on
                // unchanged.
                if (amount == 0) {
                    ToastUtils.showToast(platformName + getString(R.string.cannotEntered));
                    return;
                }
                if (listener != null) {
                    listener.onTransfer(2, amount);
                }
                dismiss();
            } catch (Exception e) {
                ToastUtils.showToast(getString(R.string.inputMoney));
            }
        } else if (id == R.id.tv_up) {
            input = inputEdit.getText().toString().trim();
            if (StringUtils.isEmpty(input))return;
            long amount;
            try {
                amount = Long.parseLong(input);
            } catch (NumberFormatException e) {
                ToastUtils.showToast(getString(R.string.inputMoney));
                return;
            }
            if (amount == 0) {
                ToastUtils.showToast(platformName + getString(R.string.cannotEntered));
                return;
            }

            if (listener != null) {
                listener.onTransfer(1, amount);
            }
            dismiss();
        }
    }

    /**
     * type is 2 for tv_down and 1 for tv_up, and amount is the parsed non-zero value.
     */
    public interface CoinChangeListener {
        void onTransfer(int type, long amount);
    }

    /**
     * Optional; with none set, the buttons still validate and dismiss.
     */
    CoinChangeListener listener;

    public void setListener(CoinChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
