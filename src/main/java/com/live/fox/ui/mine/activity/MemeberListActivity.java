/*
 * Shows a searchable list of members with their contribution and game and live rates. Creation
 * builds the header, wires the search button, sets up the list and makes a first load. Each search
 * or pull-to-refresh calls loadData(true), which sends the current keyword and replaces the rows.
 * An empty or failed reply puts up an empty view with a message. Tapping a row's action view opens
 * a ProxyMemberDialog for that member. Load-more is turned off, so loadData appends only when it
 * is called directly with false.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.live.fox.data.entity.MemeberListItemBean;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.state.AppConstants;
import app.dialog.ProxyMemberDialog;

public class MemeberListActivity extends BaseHeadActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    TextView searchButton;
    EditText proxyInput;
    /**
     * Holds the trimmed search text last submitted, and every load sends it, pull-to-refresh
     * included.
     */
    String keyword="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memeber_list);
        initView();
    }


    private void initView() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.chengyuanliebiao), true);
        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));
        // The service icon and the service text both open MessageActivity.
        rightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext()) ;
            }
        });

        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext()) ;
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        proxyInput = findViewById(R.id.mEditProxy);
        searchButton = findViewById(R.id.mTvSearch);
        // Search clicks go to this activity's onClick, which drops fast repeat taps.
        searchButton.setOnClickListener(this);
        // The adapter and refresh listener must exist before loadData, because its callback writes
        // to both.
        setupRecyclerView();

        loadData(true);
    }

    /**
     * Inflates a new empty view on each call and hands it to the adapter, which shows it only
     * while the list has no rows.
     */
    private void showEmpty(String emptyText) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, parent, false);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText(emptyText);
        ImageView imageView = emptyView.findViewById(R.id.mImageView);
        imageView.setImageResource(R.drawable.ic_nodata);
        // The view passed here replaces any earlier one, so the latest message is the one shown.
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        // Sets AppConstants.isReconnecting to true before launching the screen.
        AppConstants.isReconnecting = true ;
        Intent intent = new Intent(context, MemeberListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "MemeberListActivity";
    }

    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh shows the loading indicator, but the callback dismisses it on every
            // reply.
            showLoading();
        }
        ApiClient.getInstance().getMemberList(keyword, new HttpCallback<List<MemeberListItemBean>>() {
            @Override
            public void onResult(int code, String msg, List<MemeberListItemBean> data) {
                dismissLoadingDialog();
                if (data != null) {
                    LogUtils.w(code + "," + msg + "," + new Gson().toJson(data));
                }
                if (code == 200) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        if (data == null || data.size() == 0) {
                            // Rows are replaced first so that the empty view shows in place of any
                            // stale rows.
                            adapter.setNewData(data);
                            showEmpty(getString(R.string.zanwujilu));
                        } else {
                            adapter.setNewData(data);
                        }
                    }  else {
                        // Append path: the new page is added after the rows already shown.
                        List<MemeberListItemBean> list = adapter.getData();
                        adapter.addData(data);
                        adapter.notifyItemRangeInserted(list.size(), data.size());
                    }
                } else {
                    showEmpty(msg);
                }
                // These run on every outcome, so the error path also stops both spinners.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is created inline and stored in the field at the same time, because later
        // code reaches it through that field.
        recyclerView.setAdapter(adapter=new BaseQuickAdapter<MemeberListItemBean, BaseViewHolder>(R.layout.item_memeber_list, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, MemeberListItemBean item) {
                helper.setText(R.id.mTvName,item.getNickName());
                // The contribution is formatted as money, and both rates get the same formatting
                // with "%" added.
                helper.setText(R.id.mTvGongxian,NumberFormats.formatMoney(item.getPbonus()));
                helper.setText(R.id.mTvGame,NumberFormats.formatMoney(item.getGameRate())+"%");
                helper.setText(R.id.mTvLive,NumberFormats.formatMoney(item.getLiveRate())+"%");

                // Registers the action view as a clickable child, so taps on it reach the listener
                // below.
                helper.addOnClickListener(R.id.mTvCaozuo);
            }
        }) ;

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the dialog receives the
                // member shown in that row.
                MemeberListItemBean memeberListItemBean=(MemeberListItemBean)adapter.getData().get(position);
                ProxyMemberDialog memberDialog = ProxyMemberDialog.newInstance(memeberListItemBean);
                memberDialog.show(getSupportFragmentManager(), "audienceListDialog");
            }
        });
        refreshLayout.setOnRefreshListener(layout -> loadData(true));
        // Only pull-to-refresh is active, and no paging is requested.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        int id = v.getId();
        if(id==R.id.mTvSearch){
            // Takes the new keyword from the input and reloads from scratch. A blank input is
            // trimmed to an empty keyword.
            keyword=proxyInput.getText().toString().trim();
            loadData(true);
        }
    }
}
