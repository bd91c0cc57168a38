/*
 * Shows a bottom sheet 550dp tall and full screen width, which hosts a child ContributeFragment
 * for the anchor id passed to newInstance. newInstance stores the id in the arguments and
 * registers the instance in DefaultConfig.dialogFragments. onCreate reads the id back before
 * onCreateDialog builds the dialog and adds the child fragment into the dialog's content layout.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.common.DefaultConfig;
import com.live.fox.ui.home.ContributeFragment;
import com.live.fox.utils.DensityUtils;

public class ContributeDialogFragment extends DialogFragment {
    /**
     * Filled from the arguments in onCreate, so it is set before onCreateDialog passes it to the
     * child fragment.
     */
    String anchorId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            anchorId = arguments.getString("anchorId");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog            dialog   = new Dialog(requireContext(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_contribute);
        dialog.setCanceledOnTouchOutside(true);
        // The child is added only on first creation. After the fragment is recreated, the child
        // fragment manager restores the existing child, and adding another one would stack a
        // second copy.
        if (savedInstanceState == null) {
            showHomeContent(dialog);
        }

        final Window window=dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        // The height is fixed at 550dp whatever the content is; the width spans the screen.
        layoutParams.height = DensityUtils.dp2px(requireContext(), 550);// 高度
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(layoutParams);
        return dialog;
    }

    private void showHomeContent(Dialog dialog) {
        // Child transactions need the fragment to be attached; if it is not, nothing is shown and
        // no error is raised.
        if (!isAdded()) {
            return;
        }
        FragmentManager        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction        = fragmentManager.beginTransaction();

        // R.id.mFlContent is expected inside dialog_contribute, the content view that
        // onCreateDialog sets just before this call.
        transaction.add(R.id.mFlContent, ContributeFragment.newInstance(anchorId));
        transaction.commit();
    }

    public static ContributeDialogFragment newInstance(String anchorId) {
        ContributeDialogFragment dialogFragment = new ContributeDialogFragment();
        Bundle         bundle         = new Bundle();
        bundle.putString("anchorId", anchorId);
        dialogFragment.setArguments(bundle);
        // Each instance made here is also kept in the shared DefaultConfig.dialogFragments list.
        DefaultConfig.dialogFragments.add(dialogFragment);
        return dialogFragment;
    }
}
