/*
 * A bottom sheet 340dp tall that lists the users supporting a wish, with avatar, name, rank value,
 * gift image and count on each row. newInstance serialises a WishDetailBean into the arguments and
 * registers the instance in DefaultConfig.dialogFragments. onViewCreated reads that bean back,
 * builds a vertical list with 10dp spacing, and fills it from the bean's user list. The back image
 * closes the dialog, and any dismissal is passed on to the optional dismiss listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseDialogFragment;
import com.live.fox.common.DefaultConfig;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.WishDetailBean;
import com.live.fox.ui.dialog.lottery.DialogDismissListener;
import com.live.fox.utils.ImageLoader;

import decoration.SpaceItemDecoration;
import com.live.fox.utils.DensityUtils;

public class ZhuliDialogFragment extends BaseDialogFragment {
    private DialogDismissListener dismissListener;
    private BaseQuickAdapter<User, BaseViewHolder> rankAdapter;
    private RecyclerView recyclerView;
    /**
     * Read from the arguments in onViewCreated; its getList() supplies the rows.
     */
    WishDetailBean detail;

    public static ZhuliDialogFragment newInstance(WishDetailBean wishDetailBean){
        ZhuliDialogFragment dialogFragment = new ZhuliDialogFragment();
        Bundle         bundle         = new Bundle();
        // Storing the bean in the arguments, rather than in a field, lets it survive fragment
        // recreation, because fragment arguments are saved and restored with the fragment.
        bundle.putSerializable("wishDetailBean", wishDetailBean);
        dialogFragment.setArguments(bundle);
        DefaultConfig.dialogFragments.add(dialogFragment);
        return dialogFragment;
    }
    @Override
    public String getRequestTag() {
        return "WishZhuliDialogFragment";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Activity        activity   = requireActivity();
        final Dialog          dialog     = new Dialog(activity, R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_zhuli_fragment);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
            // The height is fixed at 340dp, so longer lists scroll inside the RecyclerView.
            layoutParams.height = DensityUtils.dp2px(activity, 340);// 高度
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.05f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(layoutParams);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_zhuli_fragment, container, false);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        recyclerView = (RecyclerView) root.findViewById( R.id.live_play_recycler_view);
        // The state-loss variant avoids an exception when the tap arrives after the activity has
        // saved its state.
        root.findViewById(R.id.mImgBack).setOnClickListener(v -> dismissAllowingStateLoss());
        if (getArguments() != null) {
            detail = (WishDetailBean) getArguments().getSerializable("wishDetailBean");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankAdapter =new BaseQuickAdapter<User, BaseViewHolder>(R.layout.adapter_zhuli_item) {
            @Override
            protected void convert(BaseViewHolder helper, User item) {
                // A roomHide value of 0 shows the user's avatar; any other value shows a
                // placeholder image. The resource id is boxed so that both branches of the
                // conditional give the loader an object.
                ImageLoader.loadDefault(getActivity(), item.roomHide == 0 ? item.getAvatar() : Integer.valueOf(R.drawable.ic_shenmi), (ImageView) helper.getView(R.id.iv_));
                helper.setText(R.id.mTvName, item.getNickname());
                // Appending an empty string turns the rank value into text before it is set on the
                // view.
                helper.setText(R.id.mTvGift, item.getRankValue() + "");
                ImageLoader.loadTransparent(getActivity(),item.getCover(), (ImageView) helper.getView(R.id.mImgGift));
                // The count is shown with an "x" prefix; for example, a count of 3 shows as "x3".
                helper.setText(R.id.mTvNum, "x" + item.getNum() + "");
            }
        };
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils.dp2px(requireActivity(), 10));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(rankAdapter);
        // setNewData replaces whatever the adapter held with the wish's user list.
        rankAdapter.setNewData(detail.getList());
    }

    public void setOnDialogDismissListener(DialogDismissListener listener) {
        this.dismissListener = listener;
    }
}
