/*
 * Bottom-sheet dialog listing one day's wishes for the logged-in user in a three-column grid, with
 * each wish's progress plus the number and first avatars of the users who helped. It must be
 * created through newInstance, which stores the WishTime argument that onViewCreated reads before
 * binding the views, building the grid adapter and issuing the first loadWishDetail. Each
 * successful response replaces the grid data and the helper summary and is kept in wishDetail,
 * which a tap on the helper count uses to open the helper list. While the dialog is registered on
 * EventBus, a SendWishEvent triggers a reload of today's wishes, and dismissing the dialog
 * notifies the optional dismiss listener.
 */
package anchor.wish;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseDialogFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.WishBean;
import com.live.fox.data.entity.WishDetailBean;
import com.live.fox.data.entity.WishTime;
import com.live.fox.data.entity.event.SendWishEvent;
import com.live.fox.ui.dialog.lottery.DialogDismissListener;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;

import api.client.ApiClient;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import decoration.SpaceItemDecoration;

import app.dialog.ZhuliDialogFragment;

import com.live.fox.utils.ClickThrottle;

import com.live.fox.utils.DensityUtils;

public class WishRecordDialog extends BaseDialogFragment {
    private RecyclerView recyclerView;
    private ImageView avatarView1;
    private ImageView avatarView2;
    private ImageView avatarView3;
    private TextView zhuliView;
    private BaseQuickAdapter<WishBean, BaseViewHolder> adapter;
    private long userId;
    private DialogDismissListener dismissListener;
    /**
     * Day and tab position this dialog shows, read from the arguments in onViewCreated; null when
     * the dialog was not built by newInstance.
     */
    WishTime wishTime;
    /**
     * Last body from a 200 reply, or null before one arrives or when that body was null;
     * showWishDetails reloads instead of opening the list while it is null.
     */
    WishDetailBean wishDetail;

    public static WishRecordDialog newInstance(WishTime wishTime) {
        WishRecordDialog wishDialogFragment = new WishRecordDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wishTime", wishTime);
        wishDialogFragment.setArguments(bundle);
        // Creating through newInstance both stores the arguments and adds the dialog to
        // LiveRoomFragment's static list; a directly constructed instance gets neither.
        LiveRoomFragment.dialogFragments.add(wishDialogFragment);
        return wishDialogFragment;
    }

    /**
     * Until a detail has been loaded, a tap only starts a load for this tab's day using the logged-in user's uid.
     * The helper list opens on a later tap, and only when that list is non-empty. An empty list
     * makes the tap do nothing.
     */
    private void showWishDetails() {
        if(wishDetail == null){
            loadWishDetail(wishTime.getTime(), UserManager.getInstance().getUser().getUid()+"");
        }else{
            if(wishDetail.getList() == null || wishDetail.getList().size() ==  0 ){

            }else{
                ZhuliDialogFragment.newInstance(wishDetail).show(getChildFragmentManager(), ZhuliDialogFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public String getRequestTag() {
        return "AnchorwishRecordItemFragment";
    }

    /**
     * Requests the wish details for the given day and user id, then updates the grid and helper
     * summary from the reply. A reply with any code other than 200 changes nothing and leaves
     * wishDetail as it was.
     */
    public void loadWishDetail(String time, String userId) {
        ApiClient.getInstance().getWishDetail(time, userId, new HttpCallback<WishDetailBean>() {
            @Override
            public void onResponse(int code, String message, WishDetailBean wish) {

                if (code == 200) {
                    // A null body or an empty wish list clears the grid instead of keeping the
                    // earlier items.
                    if (wish == null || wish.getListWish() == null || wish.getListWish().size() == 0) {
                        adapter.setNewData(null);

                    } else {
                        adapter.setNewData(wish.getListWish());
                    }
                    // Stored even when null, so a later tap on the helper count loads again
                    // instead of opening the list.
                    wishDetail = wish;
                    // Up to three avatars are shown, filled from the start of the helper list, and
                    // slots with no helper are cleared; with five helpers the count text begins
                    // with 5 and avatars 1 to 3 show the first three.
                    if (wish != null && wish.getList() != null && wish.getList().size() > 0) {
                        zhuliView.setText(wish.getList().size()+getString(R.string.renyizhuli));
                        if(wish.getList().size() == 1 ){
                            ImageLoader.load(getActivity(), wish.getList().get(0).getAvatar(),
                                    R.drawable.img_default, R.drawable.img_default, avatarView1 );
                            avatarView2.setImageBitmap(null);
                            avatarView3.setImageBitmap(null);
                        }else if(wish.getList().size() == 2 ){
                            ImageLoader.load(getActivity(), wish.getList().get(0).getAvatar(),
                                    R.drawable.img_default, R.drawable.img_default, avatarView1 );
                            ImageLoader.load(getActivity(), wish.getList().get(1).getAvatar(),
                                    R.drawable.img_default, R.drawable.img_default, avatarView2 );
                            avatarView3.setImageBitmap(null);

                        }else{
                            ImageLoader.load(getActivity(), wish.getList().get(0).getAvatar(),
                                    R.drawable.img_default, R.drawable.img_default, avatarView1 );
                            ImageLoader.load(getActivity(), wish.getList().get(1).getAvatar(),
                                    R.drawable.img_default, R.drawable.img_default, avatarView2 );
                            ImageLoader.load(getActivity(), wish.getList().get(2).getAvatar(),
                                    R.drawable.img_default, R.drawable.img_default, avatarView3 );
                        }
                    } else {
                        // With no helpers, all avatars are cleared and the count text starts with
                        // 0.
                        avatarView1.setImageBitmap(null);
                        avatarView2.setImageBitmap(null);
                        avatarView3.setImageBitmap(null);
                        zhuliView.setText("0"+getString(R.string.renyizhuli));
                    }

                }
            }
        });
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_anchor_wish_record_item);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full-width sheet, fixed at 280 dp tall, anchored to the bottom with an almost clear
            // dim.
            lp.height = DensityUtils.dp2px(requireActivity(), 280);

            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.05f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            // Falls back to inflating the same layout that onCreateDialog uses when the base class
            // supplies no view.
            view = inflater.inflate(R.layout.dialog_anchor_wish_record_item, container, false);
        }
        // Guarded because EventBus throws if the same subscriber is registered twice, which could
        // happen when the view is created again; onDestroy unregisters with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Subscribe
    public void onSendGiftEvent(SendWishEvent event) {
        // Only the dialog whose WishTime position is 0 reacts, and it reloads for today's date
        // formatted yyyyMMdd rather than for wishTime's own time.
        if(wishTime!=null && wishTime.getPos() == 0) {
                loadWishDetail(DateUtils.formatNow("yyyyMMdd"), UserManager.getInstance().getUser().getUid() + "");
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.live_play_recycler_view);
        avatarView1 = view.findViewById(R.id.mImgUser1);
        avatarView2 = view.findViewById(R.id.mImgUser2);
        avatarView3 = view.findViewById(R.id.mImgUser3);
        zhuliView = view.findViewById(R.id.mTvZhuli);
        zhuliView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickThrottle reports as too fast are dropped before showWishDetails
                // runs.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
               showWishDetails();
            }
        });

        // Read before the adapter and the first load, which dereferences wishTime.
        if (getArguments() != null) {
            wishTime = (WishTime) getArguments().getSerializable("wishTime");
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new BaseQuickAdapter<WishBean, BaseViewHolder>(R.layout.adapter_wish_record_item) {
            @Override
            protected void convert(BaseViewHolder helper, WishBean item) {
                helper.addOnClickListener(R.id.mImgClose);
                ImageView mImgIcon = helper.getView(R.id.mImgIcon);
                ImageLoader.loadWithTransforms(WishRecordDialog.this.getContext(), item.getCover(), -1,
                        -1, mImgIcon);
                helper.setText(R.id.mTvName, item.getGname());
                // Integer percentage: 7 of 20 gives 35 and 25 of 20 gives 125; a wishTotal of 0
                // makes the division throw ArithmeticException.
                helper.setProgress(R.id.wishProgress, (item.getNumber() * 100) / item.getWishTotal());
                // Counts above the target are shown capped at the target with a plus, so 25 of 20
                // reads "20+ /20".
                if (item.getNumber() > item.getWishTotal()) {
                    helper.setText(R.id.mTvXinNum, item.getWishTotal() + "+ ");
                } else {

                    helper.setText(R.id.mTvXinNum, "" + item.getNumber());
                }
                helper.setText(R.id.mTvXinTotal, "/" + item.getWishTotal());
            }
        };
        recyclerView.setAdapter(adapter);

        int radius = DensityUtils.dp2px(requireActivity(), 10);
        SpaceItemDecoration s = new SpaceItemDecoration(radius);
        recyclerView.addItemDecoration(s);

        // First load for this dialog's day with the current user's uid; getUser() must return a
        // logged-in user here and in every later reload.
        loadWishDetail(wishTime.getTime(),UserManager.getInstance().getUser().getUid()+"" );
    }


    /**
     * Optional callback run after the base dismissal in onDismiss; when it is null, nothing is
     * notified.
     */
    public void setOnDialogDismissListener(DialogDismissListener listener) {
        this.dismissListener = listener;
    }
}
