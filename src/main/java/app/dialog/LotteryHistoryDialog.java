/*
 * Shows a bottom-sheet list of past draw results for one lottery, paged from the server through a
 * pull-to-refresh layout. onViewCreated reads the lottery name from the arguments, builds the
 * list, then starts the first refresh. The refresh and load-more listeners move the page counter
 * and call requestHistory, whose callback replaces or appends rows. Each row shows its draw number
 * plus two horizontal lists, one of drawn numbers and one of description parts. Requests share one
 * tag, so dismissing the dialog cancels any that are still pending and notifies an optional
 * dismiss listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.LsResult;
import com.live.fox.ui.adapter.DescripeShowAdapter;
import com.live.fox.ui.adapter.PrizeShowAdapter;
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

public class LotteryHistoryDialog extends DialogFragment {
    private String lotteryName;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TextView titleView;
    private PrizeShowAdapter prizeAdapter;
    private DescripeShowAdapter descAdapter;
    private DialogDismissListener dismissListener;
    /**
     * Gates the dismiss listener call in onDismiss.
     */
    private boolean callbackOnDismiss=true;
    BaseQuickAdapter historyAdapter;
    /**
     * Zero-based page index sent with each request. Refresh resets it to 0, and load-more
     * increments it before asking.
     */
    int page = 0;
    /**
     * Scratch lists reused by every row bind. Both this list and descriptions are cleared at the
     * start of each convert() call, then filled for that row only.
     */
    List<String> lotteryNumbers = new ArrayList<>();
    List<String> descriptions = new ArrayList<>();

    /**
     * The tag passed here is the one onDismiss cancels. On success a refresh replaces the rows,
     * while an empty refresh shows a toast and keeps what was already listed; load-more appends. A
     * page of fewer than 10 results marks the end, so 7 results stop further load-more until the
     * next refresh turns it back on.
     */
    private void requestHistory( boolean isRefresh){
       LotteryApi.getInstance().getLotteryResultHistoryByName("LotteryHistoryDialogFragment",lotteryName,page,new HttpCallback<List<LsResult>>(){
           @Override
           public void onResult(int code, String msg, List<LsResult> data) {
               if(code==200){
                   if (isRefresh) {
                       refreshLayout.finishRefresh();
                       // Turned back on here because an earlier short page may have switched
                       // load-more off.
                       refreshLayout.setEnableLoadMore(true);
                       if (data == null || data.size() == 0) {
                           ToastUtils.showToast(getString(R.string.noList));
                       }else{
                           historyAdapter.setNewData(data);
                       }
                   } else {
                       refreshLayout.finishLoadMore();
                       if (data != null) {
                           historyAdapter.addData(data);
                       }
                   }
                   if (data != null && data.size() < 10) {
                       refreshLayout.finishLoadMoreWithNoMoreData();
                   }
               }else{
                   if (isRefresh) {
                       refreshLayout.finishRefresh();
                   } else {
                       refreshLayout.finishLoadMore();
                       // Undoes the increment made before the request, so the next load-more asks
                       // for the same page again.
                       page--;
                   }
                   ToastUtils.showToast(msg);
               }
           }
       });
    }

    private void initViews(View root) {
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.rv_);
        titleView = root.findViewById(R.id.tvTitle);
        titleView.setText(getString(R.string.kaijianglishi));
        setupRecyclerView();
    }


    /**
     * The arguments go in a Bundle so they survive recreation of the fragment. The instance is
     * also recorded in a shared list on LiveRoomFragment.
     */
    public static LotteryHistoryDialog newInstance(String lotteryName, String nickName) {
        LotteryHistoryDialog dialog = new LotteryHistoryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("lotteryName", lotteryName);
        bundle.putString("nickName", nickName);
        dialog.setArguments(bundle);
        LiveRoomFragment.dialogFragments.add(dialog);
        return dialog;
    }
    public void setupRecyclerView() {
        // Rows for jsks use the k3 item layout; every other lottery uses the general one.
        // lotteryName must already be set, so this runs after onViewCreated reads the arguments.
        final int layoutId=lotteryName.equals("jsks")?R.layout.item_history_open_prize_k3:R.layout.item_history_open_prize;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // This is a raw adapter, so each item is cast to LsResult in convert(). New adapters for
        // the two inner lists are made on every bind and stored in fields, so those fields point
        // at the last bound row.
        historyAdapter=new BaseQuickAdapter(layoutId,new ArrayList()){
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                LsResult lsResult = (LsResult) o;
                baseViewHolder.setText(R.id.tv_qihao, lsResult.getExpect());
                final RecyclerView rvOpenPrize = baseViewHolder.getView(R.id.rvOpenPrize);
                final RecyclerView rvOpenPrizeDescripe = baseViewHolder.getView(R.id.rvOpenPrizeDescripe);
                prizeAdapter = new PrizeShowAdapter(new ArrayList<>(), lotteryName,true);
                rvOpenPrize.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                rvOpenPrize.setAdapter(prizeAdapter);
                descAdapter = new DescripeShowAdapter(new ArrayList<>(), lotteryName);
                rvOpenPrizeDescripe.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
                rvOpenPrizeDescripe.setAdapter(descAdapter);
                //正常开奖
                lotteryNumbers.clear();
                descriptions.clear();
                if (lsResult.getLotteryResult() != null && !lsResult.getLotteryResult().isEmpty()) {
                    List<String> lotteryResultStr = new ArrayList<>();
                    // Draw numbers arrive as Integers and are turned into strings for the inner
                    // adapter.
                    for(Integer value:lsResult.getLotteryResult()){
                        lotteryResultStr.add(""+value.intValue());
                    }
                    lotteryNumbers.addAll(lotteryResultStr);
                    prizeAdapter.getData().clear();
                    // For yflhc a plus sign goes before the last number: [1,2,3,4,5,6,7] becomes
                    // [1,2,3,4,5,6,+,7].
                    if ("yflhc".equals(lotteryName)&&lotteryNumbers.size() > 1){
                        lotteryNumbers.add(lotteryNumbers.size()-1,"+");
                    }
                    prizeAdapter.getData().addAll(lotteryNumbers);
                    prizeAdapter.notifyDataSetChanged();
                }
                //开奖描述
                if (!TextUtils.isEmpty(lsResult.getDescription())){
                    String kjdescription = lsResult.getDescription();
                    // Splits the description on colons. For yflhc, five parts are all kept, and
                    // three parts keep only the last two, so a:b:c yields b and c. Any other count
                    // keeps nothing, and the inner list stays empty. Other lotteries keep every
                    // part.
                    String[] kjmscs = kjdescription.split(":");
                    if (kjmscs != null) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < kjmscs.length; i++) {
                            String array = kjmscs[i];
                            //六合彩
                            if (lotteryName.equals("yflhc")){
                                if (kjmscs.length == 5) {
                                    list.add(array);
                                }
                                // with three parts the first one is skipped
                                if (kjmscs.length == 3 && i > 0) {
                                    list.add(array);
                                }
                            }else{
                                list.add(array);
                            }
                        }
                        if (!list.isEmpty()){
                            descriptions.addAll(list);
                            descAdapter.getData().clear();
                            descAdapter.getData().addAll(descriptions);
                            descAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        recyclerView.setAdapter(historyAdapter);
        // Pull-to-refresh restarts from page 0.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 0;
                requestHistory(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                requestHistory(false);
            }
        });
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The window is stretched to full width, wraps its height and sits at the bottom with a
        // light dim and the action-sheet animation style. Taps outside close it.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setDimAmount(0.05f);
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        win.setAttributes(params);

        return dialog;
    }
    /**
     * Inflates the same layout the dialog was given. DialogFragment uses this returned view as the
     * dialog's content, and onViewCreated wires into it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件
        View view = inflater.inflate(R.layout.fragment_cplist, container, false);

        return view;
    }

    /**
     * Besides the optional callback, this cancels any request still running under the shared tag,
     * so a late response does not reach a closed dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callbackOnDismiss) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
        OkGoHelper.getInstance().cancelTag("LotteryHistoryDialogFragment");
    }

    /**
     * Reads lotteryName before initViews, because the row layout choice in setupRecyclerView
     * depends on it, then loads page 0 as a refresh.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        lotteryName = bundle.getString("lotteryName");
        bundle.getString("nickName");
        initViews(view);
        requestHistory(true);
    }

    public void setOnDialogDismissListener(DialogDismissListener listener) {
        this.dismissListener = listener;
    }
}
