/*
 * Shows the user's saved USDT entries in a bottom sheet, highlights the one whose card number
 * matches the one passed in, and hands a tapped entry to a listener before closing. onViewCreated
 * first builds the list and adapter, then reads the arguments, which starts the network load. That
 * order matters because the load callback writes into the adapter. The add button opens
 * AddUsdtActivity with the network list from the arguments and closes the sheet. onDestroy cancels
 * the same tag string through OkGoHelper.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Nets;
import com.live.fox.data.entity.USDTBean;
import com.live.fox.ui.mine.activity.moneyout.AddUsdtActivity;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;

public class UsdtListDialog extends DialogFragment {

    private RecyclerView recyclerView;
    private TextView addButton;

    BaseQuickAdapter adapter;
    
    /**
     * Card number of the current selection, compared with each item as rows bind to choose the
     * highlighted background.
     */
    private String cardNo;
    
    /**
     * Passed on unchanged to AddUsdtActivity.
     */
    private ArrayList<Nets> netsList;

    // 卡选择回调接口
    public interface UsdtSelectListener {
        void onSelected(USDTBean selectedUsdt);
    }

    UsdtSelectListener selectListener;

    /**
     * Both values travel in the arguments Bundle; netsList goes in as Serializable.
     */
    public static UsdtListDialog newInstance(String cardNo_,
                                             ArrayList<Nets> netsList) {
        UsdtListDialog dialog = new UsdtListDialog();
        Bundle args = new Bundle();
        args.putString("cardNo", cardNo_);
        args.putSerializable("netsList", netsList);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must come first: readArguments triggers loadUsdtList, whose callback calls
        // adapter.setNewData.
        initViews(view);
        readArguments(getArguments());
    }

    private void loadUsdtList() {
        ApiClient.getInstance().getUsdtList("MyUsdtDialogFragment", new HttpCallback<List<USDTBean>>() {

            @Override
            public void onResult(int code, String msg, List<USDTBean> response) {
                // Only code 200 with a non-empty list replaces the rows. An empty or null list
                // shows the noList toast and keeps the previous rows, and any other code shows the
                // server message.
                if (code == 200) {
                    if (response != null && response.size() != 0) {
                        adapter.setNewData(response);
                    } else {
                        ToastUtils.showToast(getString(R.string.noList));
                    }

                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This inflated view is the one onViewCreated looks up and wires.
        View view = inflater.inflate(R.layout.fragment_my_usdt, container, false);
        return view;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_);
        addButton = view.findViewById(R.id.tv_tjcxk);

        setupAdapter();

        addButton.setOnClickListener(this::openAddUsdt);
    }



    private void readArguments(Bundle bundle) {
        // Without arguments, nothing is read and no load starts, so the list stays empty.
        if (bundle != null) {
            cardNo = bundle.getString("cardNo");
            netsList = (ArrayList<Nets>) bundle.getSerializable("netsList");

            loadUsdtList();
        }
    }

    private void openAddUsdt(View view) {
        // The sheet closes right after launching the add screen.
        AddUsdtActivity.start(getContext(), netsList);
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the list from the last successful
        // load.
        USDTBean selectedUsdt = (USDTBean) adapter.getData().get(position);
        if (selectListener != null) {
            selectListener.onSelected(selectedUsdt);
        }
        dismiss(); // 关闭弹框
    }

    public void setOnItemClickListener(UsdtSelectListener listener) {
        this.selectListener = listener;
    }

    public void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and is kept in the field so the load callback can
        // replace its data.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<USDTBean, BaseViewHolder>(R.layout.item_my_usdt, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, USDTBean item) {
                // 选中状态判断
                if (cardNo.equals(item.getCardNo())) {
                    // The non-matching branch resets the plain background, because a recycled row
                    // would otherwise keep a previous highlight.
                    helper.getView(R.id.ll_p).setBackgroundResource(R.drawable.bankbgb);
                } else {
                    helper.getView(R.id.ll_p).setBackgroundResource(R.drawable.shape_white_radius_20);
                }
                helper.setText(R.id.mTvUsdtName, item.getBankName());
                helper.setText(R.id.mTvUsdtAdd, item.getCardNo());
                helper.setText(R.id.mTvUsdtNet, item.getBankSub());
            }
        });
        // Tapping a row reports it through onItemClick, which then dismisses.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the DialogDefault style, spans full width with wrapped height at the bottom, and
        // has a light 0.1 dim and a transparent background.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_my_usdt);
        dialog.setCanceledOnTouchOutside(true);

        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setDimAmount(.1f);
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        win.setAttributes(params);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGoHelper.getInstance().cancelTag("MyUsdtDialogFragment");
    }
}
