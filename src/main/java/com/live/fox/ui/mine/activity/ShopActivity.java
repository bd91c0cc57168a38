/*
 * Lists shop items as a vertical list of Gift rows. initView sets up the RecyclerView and its
 * adapter before calling fetchGifts, because the reply writes into adapter. The ConfigApi reply is
 * cut down to visible type-1 items and sorted by their sort value. A failed request shows the
 * server message as the empty view. Tapping a row's buy button opens a gift detail dialog, and
 * tapping its image opens an SVGA preview.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.client.ConfigApi;
import decoration.SpaceItemDecoration;
import app.dialog.GiftDetailDialog;
import app.dialog.SvgaPreviewDialog;
import com.live.fox.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * description:商城界面
 * <br>
 *
 */
public class ShopActivity extends BaseHeadActivity {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Created in setupRecyclerView. fetchGifts and showEmptyView write to it, so it must exist
     * before the first request is made.
     */
    BaseQuickAdapter<Gift, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        initView();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopActivity.class));
    }

    public static void dispatchItemChildClick(ShopActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.onItemChildClick(adapter, view, position);
    }

    /**
     * convert registers only car_buy and car_buy_avatar as clickable children, so the else branch
     * handles taps on the image.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Gift gift = (Gift)adapter.getItem(position);
        if(view.getId() == R.id.car_buy){
            GiftDetailDialog.newInstance(gift).show(getSupportFragmentManager(),"dialogFragment");
        }else {
            SvgaPreviewDialog mSvgaDialog = new SvgaPreviewDialog();
            Bundle args = new Bundle();
            // The gift travels in the fragment arguments as a Serializable under this key, so it
            // stays available if the dialog is recreated.
            args.putSerializable("svga gift key", gift);
            mSvgaDialog.setArguments(args);
            mSvgaDialog.show(getSupportFragmentManager(), "show svga preview dialog");
        }
    }

    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.shoppingmall), true);
        recyclerView = findViewById(R.id.rv_);
        refreshLayout = findViewById(R.id.refreshLayout);
        setupRecyclerView();
        fetchGifts();
    }

    @Override
    public String getRequestTag() {
        return "ShopActivity";
    }

    public void fetchGifts() {
        ConfigApi.getInstance().getPropList("ShopActivity", new HttpCallback<List<Gift>>() {
            @Override
            public void onResult(int code, String msg, List<Gift> data) {
                // Logs the code, message and JSON form of the list only when data is present.
                if(data!=null){
                    LogUtils.log(code + "," + msg + "," + new Gson().toJson(data));
                }
                if (code == 200) {
                    if (data != null) {
                        List<Gift> giftList = new ArrayList<>();
                        for(int i = 0; i<data.size(); i++){
                            // Only items with type 1 and isShow 1 are kept. A 200 reply with null
                            // data leaves the current list unchanged.
                            if(data.get(i).getType()==1&&data.get(i).getIsShow()==1){
                                giftList.add(data.get(i));
                            }
                        }
                        Collections.sort(giftList, new Comparator<Gift>() {
                            @Override
                            public int compare(Gift o1, Gift o2) {
                                // Sorts ascending by sort value, so items with sort 3, 1 and 2 are
                                // shown in the order 1, 2, 3.
                                return o1.getSort() - o2.getSort();
                            }
                        });
                        adapter.setNewData(giftList);
                    }
                } else {
                    // On a non-200 code the list is replaced with whatever data came back,
                    // possibly null, and the message becomes the empty-state text.
                    adapter.setNewData(data);
                    showEmptyView(msg);
                }
            }
        });
    }

    //无记录页面
    private void showEmptyView(String emptyStr){
        ViewGroup mViewPagerParent = (ViewGroup) recyclerView.getParent();
        // Inflated against the RecyclerView's parent for layout params but not attached to it. The
        // adapter shows it when it has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, mViewPagerParent, false);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText(emptyStr);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    public void setupRecyclerView() {
        // Pure scroll mode keeps only the overscroll bounce, so the layout never triggers refresh
        // or load-more.
        this.refreshLayout.setEnablePureScrollMode(true);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Spacing is given as 6dp and converted to pixels for the current screen density.
        final SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 6f));
        recyclerView.addItemDecoration(spaceItemDecoration);
        adapter = new BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_shoping, new ArrayList()) {

            @Override
            protected void convert(BaseViewHolder helper, Gift item) {
                ImageLoader.loadTransparent(ShopActivity.this.context, item.getCover(), (ImageView) helper.getView(R.id.car_buy_avatar));
                helper.setText(R.id.car_buy_name, item.getGname());
                // Both branches set the description text and visibility because rows are recycled.
                // Without the else branch, a row could still show an earlier item's description.
                if(!TextUtils.isEmpty(item.getDescript())){
                    TextView tv_details = helper.getView(R.id.car_buy_details);
                    tv_details.setText(item.getDescript());
                    tv_details.setVisibility(View.VISIBLE);
                } else {
                    TextView tv_details = helper.getView(R.id.car_buy_details);
                    tv_details.setText("");
                    tv_details.setVisibility(View.GONE);
                }
                helper.getView(R.id.car_buy).setVisibility(View.VISIBLE);
                // Registering these child ids sends their taps to the listener set at the end of
                // setupRecyclerView, which passes them on to onItemChildClick.
                helper.addOnClickListener(R.id.car_buy);
                helper.addOnClickListener(R.id.car_buy_avatar);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

}
