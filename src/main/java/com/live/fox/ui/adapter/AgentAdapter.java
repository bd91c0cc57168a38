/*
 * Binds AgentInfoVO records into adapter_agent_item rows, showing each agent's name and balance,
 * and showing the QQ and WeChat icons only when the record has that contact. Taps on those icons
 * are registered as child clicks, so the host handles them through the adapter's item-child click
 * listener. SpacingItemDecoration puts a gap below each row.
 */
package com.live.fox.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppStateHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.response.AgentInfoVO;
import com.live.fox.utils.DensityUtils;

import java.util.List;

public class AgentAdapter extends BaseQuickAdapter<AgentInfoVO, BaseViewHolder> {

    public AgentAdapter(List<AgentInfoVO> data) {
        super(R.layout.adapter_agent_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentInfoVO item) {
        helper.setText(R.id.tvAgentName, item.getAgentName());
        // The balance text joins three parts with no separators: the localized label, the raw
        // balance value and the current currency symbol.
        helper.setText(R.id.tvBalance, mContext.getString(R.string.agencyBalance) + item.getBalance() + AppStateHolder.getCurrencySymbol());
        if (TextUtils.isEmpty(item.getQq())) {
            // INVISIBLE is used rather than GONE so the icon keeps its space and rows stay aligned
            // whether or not a contact exists.
            helper.getView(R.id.ivQQ).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ivQQ).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ivQQ);
        }
        if (TextUtils.isEmpty(item.getWechat())) {
            helper.getView(R.id.ivWechat).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ivWechat).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ivWechat);
        }
    }

    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row gets an 8 dp bottom offset, converted to pixels with the application
            // context.
            outRect.bottom = DensityUtils.dpToPx(CommonApp.getInstance(), 8.0F);
        }
    }

}
