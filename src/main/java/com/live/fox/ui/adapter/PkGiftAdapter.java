/*
 * Binds each User to an avatar cell: users with chatHide equal to 1 get the fixed ic_shenmi image,
 * and others have their avatar loaded through ImageLoader.loadDefault using the Context passed at
 * construction.
 */
package com.live.fox.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ImageLoader;

import java.util.List;

public class PkGiftAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    Context context;
    public PkGiftAdapter(List<User> datas, Context context) {
        super(R.layout.adapter_pkgift_item, datas);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, User item) {
        AppCompatImageView rivA = (ShapeableImageView) helper.getView(R.id.rivA);
        // Only the value 1 selects the fixed image; any other value loads the user's avatar.
        if (item.chatHide == 1) {
            rivA.setImageResource(R.drawable.ic_shenmi);
        }else{
            ImageLoader.loadDefault(context,item.getAvatar(),rivA);
        }
    }
}
