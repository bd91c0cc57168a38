/*
 * Shows recommended live rooms as cards with a rounded cover image, the nickname, the getRq value
 * as text, and a status badge. Ads get an invisible badge that still takes up its space. Other
 * rooms pick a badge icon from their room type, and a running PK replaces it with the PK icon; the
 * chosen drawable, possibly null, is then set on the badge view.
 */
package com.live.fox.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;

public class RecommendLiveListAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {

    public RecommendLiveListAdapter() {
        super(R.layout.item_recommend_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchor item) {
        ImageView imageView = helper.getView(R.id.recommend_live_cover);
        // Logs the cover URL on every bind.
        LogUtils.log("Avatar "+item.getAvatar());
        ImageLoader.loadRoundedCorners(mContext, item.getAvatar(), imageView);
        helper.setText(R.id.recommend_live_name, item.getNickname());
        helper.setText(R.id.recommend_live_audience, String.valueOf(item.getRq()));
        ImageView imageView1 = helper.getView(R.id.layout_living);
        // Ads hide the badge with INVISIBLE, which keeps its space, and leave its current drawable
        // untouched.
        if(item.getIsAd()==1){
            imageView1.setVisibility(View.INVISIBLE);
        }else{
            Drawable drawable = null;
            // Type 0 removes the badge from layout and leaves the drawable null. Types 1 to 3 show
            // one icon each. Any other type keeps the previous visibility with a null drawable.
            switch (item.getType()) {
                case 0:
                    imageView1.setVisibility(View.GONE);
                    break;
                case 1:
                    imageView1.setVisibility(View.VISIBLE);
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_times);
                    break;
                case 2:
                    imageView1.setVisibility(View.VISIBLE);
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_frequency);
                    break;
                case 3:
                    imageView1.setVisibility(View.VISIBLE);
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_live_room_lock);
                    break;
            }
            // A PK in progress overrides the room type badge
            if (item.isPking()) {
                imageView1.setVisibility(View.VISIBLE);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_pk);
            }
            // Setting a null drawable clears the image, which covers the type 0 and unknown-type
            // cases.
            imageView1.setImageDrawable(drawable);
        }
    }
}
