/*
 * Shows, in a bottom dialog, the ranked list of users who contributed to an anchor in a PK, as
 * returned by GiftApi. onCreate reads anchorId from the arguments before onCreateDialog builds the
 * views. The autoRefresh call at the end of onCreateDialog triggers onRefresh, which runs
 * loadContributors. Pull-to-refresh repeats the same request, and load-more is turned off, so each
 * reply replaces the whole list.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ResIdUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import api.client.GiftApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PkContributeDialog extends DialogFragment implements View.OnClickListener {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    BaseQuickAdapter adapter;

    private void onRefresh(RefreshLayout refreshLayout) {
        loadContributors();
    }

    public PkContributeDialog() {
    }

    /**
     * Anchor whose contributors are requested; it is read in onCreate from the "anchorId" argument
     * set by newInstance.
     */
    String anchorId;

    public static PkContributeDialog newInstance(String anchorId) {
        final PkContributeDialog dialog = new PkContributeDialog();
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Any 200 reply, including a null or empty list, becomes the adapter's whole data set. The
     * data is logged when it is not null, and finishRefresh runs for every code, so the spinner
     * also stops on failure.
     */
    public void loadContributors() {
        GiftApi.getInstance().getPkContributors(PkContributeDialog.class.getSimpleName(), anchorId, new HttpCallback<List<User>>() {
            @Override
            public void onResult(int code, String msg, List<User> data) {
                if(data != null) LogUtils.error(code + "," + msg + "," + new Gson().toJson(data));
                if (code == 200) {
                    if (data == null || data.size() == 0) {
                        adapter.setNewData(data);
                    } else {
                        adapter.setNewData(data);
                    }
                }
                refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onClick(View view) {
        final int id = view.getId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.anchorId = bundle.getString("anchorId");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = getActivity();
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pk_contribute);
        dialog.setCanceledOnTouchOutside(true);
        // The views are found on the dialog itself, so they exist before the adapter and refresh
        // listener are attached below.
        refreshLayout = dialog.findViewById(R.id.refreshLayout);
        recyclerView = dialog.findViewById(R.id.mRecyclerView);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new BaseQuickAdapter<User, BaseViewHolder>(R.layout.adapter_pk_coutribute_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, User bean) {
                // Rank is the zero-based row position plus one, and ++i makes i equal to that
                // rank. Ranks below 10 get a leading zero: position 0 shows "01", while position 9
                // gives rank 10 and shows "10".
                int i = holder.getLayoutPosition();
                int index = ++i;
                String rank = "0" + index;
                if (index < 10) {
                    holder.setText(R.id.mTvPos, rank);
                } else {
                    holder.setText(R.id.mTvPos, i + "");
                }
                // The top three ranks use the first color and every other rank uses the second.
                if (index == 1 || index == 2 || index == 3) {
                    holder.setTextColor(R.id.mTvPos, Color.parseColor("#FE507E"));
                } else {
                    holder.setTextColor(R.id.mTvPos, Color.parseColor("#666666"));
                }
                ShapeableImageView imageView = holder.getView(R.id.iv_);
                ImageLoader.loadDefault(mContext, bean.getAvatar(), imageView);
                holder.setText(R.id.mTvNmae, bean.getNickname());
                // The level icon is looked up from the user's rank level through ResIdUtils.
                holder.setImageResource(R.id.mImgAnchorLevel, ResIdUtils.getLevelResId(bean.getRankObjectLevel()));
                holder.setText(R.id.mTvContribute, bean.getRankValue() + "");
            }
        };
        recyclerView.setAdapter(adapter);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrib = window.getAttributes();
        attrib.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrib.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation); //添加动画
        window.setAttributes(attrib);
        // Starts the first load through onRefresh as soon as the dialog is created.
        refreshLayout.autoRefresh();
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
