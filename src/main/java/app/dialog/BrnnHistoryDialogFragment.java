/*
 * Bottom-sheet dialog that pages through the draw history for the lottery name passed in its
 * arguments. onViewCreated reads the arguments, builds the list and refresh layout, then requests
 * page 0. Pull-to-refresh resets pageIndex to 0 and replaces the adapter rows, while load-more
 * increments pageIndex and appends. Each request is tagged "BrnnHistoryDialogFragment", so
 * onDismiss can cancel pending calls through OkGoHelper before it calls the optional dismiss
 * listener. newInstance also registers the fragment in LiveRoomFragment.dialogFragments.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.LsResult;
import com.live.fox.ui.adapter.BRNNReSultAdapter;
import com.live.fox.ui.dialog.lottery.DialogDismissListener;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.okgo.OkGoHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.LotteryApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BrnnHistoryDialogFragment extends DialogFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView titleView;
    BRNNReSultAdapter adapter;
    private DialogDismissListener dismissListener;
    /**
     * Zero-based page sent with each request. Load-more raises it before the call, and a failed
     * load-more lowers it again so the same page is retried.
     */
    int pageIndex = 0;
    private String lotteryName;
    /**
     * Gates the dismiss listener call in onDismiss; it starts true.
     */
    private boolean notifyOnDismiss = true;

    public BrnnHistoryDialogFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        titleView.setText(getString(R.string.kaijianglishi));

        setupList();
    }

    public static BrnnHistoryDialogFragment newInstance(String lotteryName, String nickName) {
        BrnnHistoryDialogFragment fragment = new BrnnHistoryDialogFragment();
        Bundle args = new Bundle();
        args.putString("lotteryName", lotteryName);
        args.putString("nickName", nickName);
        fragment.setArguments(args);
        // Every call adds one more entry to the static LiveRoomFragment.dialogFragments list.
        LiveRoomFragment.dialogFragments.add(fragment);
        return fragment;
    }

    public void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter gets lotteryName here, so onViewCreated has to assign lotteryName before it
        // calls initViews.
        adapter = new BRNNReSultAdapter(new ArrayList<>(), lotteryName);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                requestData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
                requestData(false);

            }
        });

    }

    private void requestData(boolean isRefresh) {
        // This tag must match the cancelTag call in onDismiss, or in-flight requests would survive
        // dismissal.
        LotteryApi.getInstance().getLotteryResultHistoryByName("BrnnHistoryDialogFragment", lotteryName, pageIndex, new HttpCallback<List<LsResult>>() {
            @Override
            public void onResponse(int errno, String errmsg, List<LsResult> data) {
                // Only errno 200 is handled as success. Any other code shows errmsg and ends the indicator.
                if (errno == 200) {
                    // A successful refresh ends the indicator and re-enables load-more. An empty
                    // or null first page shows a toast and keeps any rows already shown.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        if (data == null || data.size() == 0) {
                            ToastUtils.showToast(getString(R.string.noList));
                        } else {
                            adapter.setNewData(data);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (data != null) {
                            adapter.addData(data);
                        }
                    }
                    // A page with fewer than 10 rows triggers refreshLayout.finishLoadMoreWithNoMoreData(). A null page skips
                    // this check.
                    if (data != null &&data.size()<10 ) {
                        // For example, a page of 10 rows keeps load-more active, so one more
                        // request is made; if it returns 0 rows, 0 < 10 ends paging here.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ToastUtils.showToast(errmsg);
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again.
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is set up before the dialog is shown: full width, wrapped height, aligned to
        // the bottom, with a light 0.05 dim and a transparent background.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05f);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);
        return dialog;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels requests still in flight, so their callbacks do not run against this dismissed
        // fragment's views.
        OkGoHelper.getInstance().cancelTag("BrnnHistoryDialogFragment");

        if (notifyOnDismiss && dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        // Assumes arguments exist, which newInstance guarantees; a fragment built with the bare
        // constructor would throw a NullPointerException here.
        this.lotteryName = args.getString("lotteryName");
        String nickName = args.getString("nickName");
        initViews(view);
        requestData(true);
    }


    public void setOnDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dismissListener = dialogDismissListener;
    }
}
