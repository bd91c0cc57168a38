/*
 * Builds a single-choice list of network names from the nets in its arguments and checks the one
 * whose name matches the selected net. A tap hands that net to the listener and closes the dialog.
 * The nets and the selection travel in the fragment's Bundle as Serializable values, so create it
 * with newInstance.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.Nets;

import java.util.ArrayList;

/**
 * Lets the user pick the USDT network of an address from the server's list; the current one is
 * marked.
 */
public class NetPickerDialog extends DialogFragment {
    public interface NetSelectedListener {
        void onNetSelected(Nets net);
    }

    private NetSelectedListener listener;

    public static NetPickerDialog newInstance(ArrayList<Nets> nets, Nets selected) {
        NetPickerDialog dialog = new NetPickerDialog();
        Bundle args = new Bundle();
        args.putSerializable("nets", nets);
        args.putSerializable("selected", selected);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnNetSelectedListener(NetSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<Nets> nets = (ArrayList<Nets>) requireArguments().getSerializable("nets");
        Nets selected = (Nets) requireArguments().getSerializable("selected");
        // A missing list gives an empty choice list instead of a failure.
        if (nets == null) nets = new ArrayList<>();
        String[] names = new String[nets.size()];
        // -1 tells setSingleChoiceItems to check no row, and it stays -1 when selected is null or
        // no name matches; e.g. names A, B with selected B give 1.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = nets.get(i).getName();
            if (selected != null && names[i].equals(selected.getName())) checked = i;
        }
        // A final alias, so the lambda can capture the list after the null reassignment above.
        final ArrayList<Nets> choices = nets;
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.chooseudstnet)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    if (listener != null) listener.onNetSelected(choices.get(which));
                    dialog.dismiss();
                })
                .create();
    }
}
