/*
 * Keeps a live audience list in item_audience cells. A viewer is added only when no entry has the
 * same uid, and the list is re-sorted by experience after each add. Viewers are removed by uid.
 * Both methods change the adapter's backing list from getData() in place and then refresh the
 * whole list. Each cell gets a noble badge background for VIP levels 6 to 10. It shows either the
 * viewer's avatar or a fixed image when the viewer's roomHide flag is set.
 */
package com.live.fox.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Audience;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.ui.mine.activity.noble.NobleBadgeHelper;
import com.live.fox.utils.ImageLoader;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AudienceAdapter extends BaseQuickAdapter<Audience, BaseViewHolder> {
    public AudienceAdapter(List<Audience> audienceList) {
        super(R.layout.item_audience, audienceList);
    }

    @SuppressLint("CheckResult")
    public void addAudience(Audience u) {
        // A null audience is ignored with no refresh.
        if (u == null) {
            return;
        }

        List<Audience> audienceList = getData();
        boolean isJoinRoom = false;
        for (Audience b : audienceList) {
            if (b.getUid() == u.getUid()) {
                isJoinRoom = true;
                break;
            }
        }
        // A viewer whose uid is already listed leaves the list and display unchanged.
        if (isJoinRoom) return;
        audienceList.add(u);

        // 按userExp 从大到小排序
        Collections.sort(audienceList, new Comparator<Audience>() {
            @Override
            public int compare(Audience o1, Audience o2) {
                // Both values are cut to int before subtracting. Example: o1 has 100 and o2 has
                // 250, so 250 - 100 = 150, which is positive, and o2 sorts ahead of o1.
                return (int) o2.getUserExp() - (int) o1.getUserExp();
            }
        });

        notifyDataSetChanged();

    }

    public void removeAudience(long userId) {
        List<Audience> audienceList = getData();
        for (int i = 0; i < audienceList.size(); i++) {
            if (audienceList.get(i).getUid() == userId) {
                audienceList.remove(i);
                // Only the first entry with the uid is removed. When none matches, nothing changes
                // and no refresh happens.
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Audience item) {
        // 贵族徽章背景
        FunctionItem functionItem = null;
        boolean is = false;
        // Levels 6, 7, 8, 9 and 10 map to noble items 1 to 5, that is level minus five. Any other
        // level, including 1 to 5, leaves is false.
        if (item.getVipLevel() > 0) {
            if (item.getVipLevel() == 6) {
                functionItem = NobleBadgeHelper.getNobleItem(helper.itemView.getContext(), 1);
                is = true;
            } else if (item.getVipLevel() == 7) {
                functionItem = NobleBadgeHelper.getNobleItem(helper.itemView.getContext(), 2);
                is = true;
            } else if (item.getVipLevel() == 8) {
                functionItem = NobleBadgeHelper.getNobleItem(helper.itemView.getContext(), 3);
                is = true;
            } else if (item.getVipLevel() == 9) {
                functionItem = NobleBadgeHelper.getNobleItem(helper.itemView.getContext(), 4);
                is = true;
            } else if (item.getVipLevel() == 10) {
                functionItem = NobleBadgeHelper.getNobleItem(helper.itemView.getContext(), 5);
                is = true;
            }

        }
        // The else branch resets the background to 0. A recycled holder would otherwise keep the
        // previous viewer's badge on a non-noble viewer.
        if (is) {
            ((RelativeLayout)helper.getView(R.id.rlNick)).setBackgroundResource(functionItem.circleBg);
        } else {
            ((RelativeLayout)helper.getView(R.id.rlNick)).setBackgroundResource(0);
        }

        ImageView ivAudienceAvatar = helper.getView(R.id.iv_audienceavatar);
        // A roomHide of 0 loads the viewer's avatar URL. Any other value shows the ic_shenmi
        // drawable instead.
        if (item.getRoomHide() == 0){
            ImageLoader.loadDefault(mContext, item.getAvatar(), ivAudienceAvatar);
        }else {
            ImageLoader.loadDefault(mContext, R.drawable.ic_shenmi ,ivAudienceAvatar);
        }
    }
}
