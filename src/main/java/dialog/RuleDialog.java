/*
 * Shows a title and a content text in the dialog_rule layout, with a close button that dismisses
 * the dialog. create stores both strings in the arguments Bundle, so onCreateView reads them back
 * and they survive the fragment being recreated.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

/** A rule the server keeps (withdraw, exchange), under its title, with a button that closes it. */
public class RuleDialog extends DialogFragment {

    public static RuleDialog create(String title, String content) {
        RuleDialog dialog = new RuleDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was built without create; a missing key leaves
        // that text empty.
        View view = inflater.inflate(R.layout.dialog_rule, container, false);
        ((TextView) view.findViewById(R.id.tv_rule_title)).setText(requireArguments().getString("title"));
        ((TextView) view.findViewById(R.id.tv_rule_content)).setText(requireArguments().getString("content"));
        view.findViewById(R.id.tv_rule_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
