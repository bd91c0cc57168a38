/*
 * Binds each letter into one item layout that holds both sides, showing one side and hiding the
 * other. The other user's avatar is the fallback image, and setOtherAvatar can update it.
 */
package com.live.fox.ui.honelive;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ImageLoader;

import java.util.List;

/**
 * The letters of one conversation: a letter with layout 1 (sent by the logged-in user) on the
 * right, the other user's on the left with the other user's avatar.
 */
public class ChatAdapter extends BaseQuickAdapter<Letter, BaseViewHolder> {
    private String otherAvatar;

    public ChatAdapter(List<Letter> letters, User otherUser) {
        super(R.layout.item_chat_letter, letters);
        // otherUser must not be null here.
        otherAvatar = otherUser.getAvatar();
    }

    /** The avatar shown beside the other user's letters, when a letter brings a newer one. */
    public void setOtherAvatar(String avatar) {
        otherAvatar = avatar;
        // Rebinds every row so that older letters without their own avatar take the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Letter letter) {
        // Only layout 1 counts as mine; every other value is drawn on the other side.
        boolean mine = letter.getLayout() == 1;
        helper.setGone(R.id.layout_chat_other, !mine);
        helper.setGone(R.id.layout_chat_mine, mine);
        if (mine) {
            helper.setText(R.id.tv_chat_mine, letter.getContent());
            ImageLoader.loadDefault(mContext, letter.getAvatar(), (ImageView) helper.getView(R.id.iv_chat_mine));
        } else {
            helper.setText(R.id.tv_chat_other, letter.getContent());
            // A letter's own avatar wins; a null or empty one falls back to otherAvatar.
            String avatar = TextUtils.isEmpty(letter.getAvatar()) ? otherAvatar : letter.getAvatar();
            ImageLoader.loadDefault(mContext, avatar, (ImageView) helper.getView(R.id.iv_chat_other));
        }
    }
}
