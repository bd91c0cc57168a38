/*
 * Opens a dialog titled with the formatted coin amount from its arguments, then asks the server
 * for agents and fills the dialog's list when the answer arrives. Each row shows the agent's QQ
 * number when it has one and its WeChat id otherwise. A tap passes 1 or 2, chosen by the same
 * test, together with the agent to the listener, and the dialog stays open.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.response.AgentInfoVO;
import com.live.fox.utils.NumberFormats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.client.ApiBase;
import lottery.AgentListRequest;

/**
 * Agent recharge: shows the coins the amount buys and the server's agents; choosing one hands it
 * to the listener with 1 (reach the agent by QQ) or 2 (by WeChat), whichever the agent has.
 */
public class PayConfirmDialog extends DialogFragment {
    public interface OnConfirmListener {
        void onConfirm(int position, AgentInfoVO infoVO);
    }

    private OnConfirmListener listener;
    private final List<AgentInfoVO> agents = new ArrayList<>();

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getDouble gives 0.0 when the goldCoin key is absent.
        double gold = requireArguments().getDouble("goldCoin");
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(NumberFormats.formatMoney(gold) + getString(R.string.gold))
                .setItems(new String[0], null)
                .create();
        HashMap<String, Object> params = ApiBase.createParams();
        new AgentListRequest().fetch("PayConfirmDialog", params, new HttpCallback<List<AgentInfoVO>>() {
            @Override
            public void onResult(int code, String msg, List<AgentInfoVO> data) {
                // Any other code, a null list or a dialog already detached leaves the list empty;
                // the context check keeps requireContext below from throwing.
                if (code != 200 || data == null || getContext() == null) return;
                agents.addAll(data);
                String[] names = new String[data.size()];
                for (int i = 0; i < names.length; i++) {
                    AgentInfoVO agent = data.get(i);
                    names[i] = agent.getQq() != null && !agent.getQq().isEmpty() ? "QQ " + agent.getQq() : "WeChat " + agent.getWechat();
                }
                dialog.getListView().setAdapter(new android.widget.ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
                dialog.getListView().setOnItemClickListener((parent, view, which, id) -> {
                    AgentInfoVO agent = agents.get(which);
                    // Uses the same QQ test as the row text, e.g. qq "" and wechat "w1" show
                    // "WeChat w1" and pass 2.
                    if (listener != null) listener.onConfirm(agent.getQq() != null && !agent.getQq().isEmpty() ? 1 : 2, agent);
                });
            }
        });
        return dialog;
    }
}
