/*
 * Shows one rank board inside a centered dialog, 500dp tall, by hosting a RankItemFragment as a
 * child fragment. newInstance packs the rank item and type into arguments and registers the dialog
 * in LiveRoomFragment.dialogFragments. onCreate unpacks the arguments, and onCreateDialog adds the
 * child fragment to mFlContent before sizing the window.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.ui.home.RankItemFragment;
import com.live.fox.utils.DensityUtils;

public class YesterdayRankDialog extends DialogFragment {
    RankConfigBean.ChildrenDTO rankItem;
    int rankType;

    private void showRankFragment(Dialog dialog) {
        // If mFlContent already holds a fragment, such as one restored with the dialog's state,
        // nothing is added, so only one board is shown.
        if (getChildFragmentManager().findFragmentById(R.id.mFlContent) != null) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        RankItemFragment rankItemFragment = RankItemFragment.newInstance(rankItem, rankType);
        ft.add(R.id.mFlContent, rankItemFragment);
        ft.commit();
    }

    public YesterdayRankDialog() {
    }

    public static YesterdayRankDialog newInstance(RankConfigBean.ChildrenDTO rankItem, int type) {
        final YesterdayRankDialog dialog = new YesterdayRankDialog();
        Bundle args = new Bundle();
        args.putSerializable("childrenDTO", rankItem);
        args.putInt("type", type);
        dialog.setArguments(args);
        // Every instance built here is also added to LiveRoomFragment's static dialogFragments
        // collection.
        LiveRoomFragment.dialogFragments.add(dialog);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.rankItem = (RankConfigBean.ChildrenDTO) bundle.getSerializable("childrenDTO");
            this.rankType = bundle.getInt("type");
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        Dialog dialog = new Dialog(context, R.style.BottomDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yesterday_rank);
        dialog.setCanceledOnTouchOutside(true);
        showRankFragment(dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrib = window.getAttributes();
        attrib.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is fixed at 500dp, converted to pixels for this screen's density.
        attrib.height = DensityUtils.dpToPx(requireContext(), 500f);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation); //添加动画
        window.setAttributes(attrib);
        return dialog;
    }
}
