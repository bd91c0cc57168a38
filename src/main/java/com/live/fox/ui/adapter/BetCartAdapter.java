/*
 * Binds each bet-cart entry to an adapter_minute_cart row. The row shows a bracketed selection
 * label, the total stake, the odds and a "gameName-selection" bet name. When gameType is "yuxx",
 * titles "1" to "6" pick one of six string resources. For any other gameType the label is looked
 * up in GameCache by gameType followed by the item's text, and the raw text is shown when the
 * lookup is empty. Taps on the trash icon, the odds and the amount box reach the host through
 * BaseQuickAdapter's child-click listener.
 */
package com.live.fox.ui.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.utils.GameCache;
import com.live.fox.utils.NumberFormats;

import java.util.List;

public class BetCartAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
    /**
     * gameType chooses the "yuxx" branch and prefixes every GameCache key, and gameName prefixes
     * tvBetName. gameType must not be null, because convert calls equals on it.
     */
    private String gameType, gameName;


    /**
     * The list passed here becomes the adapter's data, and each element is drawn with the
     * adapter_minute_cart layout.
     */
    public BetCartAdapter(String gameType, String gameName, List<MinuteTabItem> dataList) {
        super(R.layout.adapter_minute_cart, dataList);
        this.gameType = gameType;
        this.gameName = gameName;
    }

    @Override
    protected void convert(BaseViewHolder holder, MinuteTabItem item) {
        String title = item.getTitle();
        // title must be non-null here. For "yuxx", a title outside "1" to "6" sets no text in this
        // block.
        if(gameType.equals("yuxx")){
            if(title.equals("1")){
                holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.yu)+")");
            }else if(title.equals("2")){
                holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.xia)+")");
            }else if(title.equals("3")){
                holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.pangxie)+")");
            }else if(title.equals("4")){
                holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.jinqian)+")");
            }else if(title.equals("5")){
                holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.hulu)+")");
            }else if(title.equals("6")){
                holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.ji)+")");
            }
        }else{
            // The key is gameType and title joined with no separator, e.g. gameType "k3" and title
            // "1" give "k31".
            String key = gameType + title;
            String result = GameCache.getTranslation(key);
            Log.e("gameNamesd","gameName "+gameName+" gameType "+gameType+" key "+key+" result "+result);
            // TextUtils.isEmpty is true for both null and "", so either kind of missing
            // translation shows the raw title, e.g. "(1)".
            if(TextUtils.isEmpty(result)){
                holder.setText(R.id.tvBigOrSmall, "("+title+")");
            }else{
                holder.setText(R.id.tvBigOrSmall, "("+result+")");
            }
        }
        // Any exception in this block, such as betMoney being null or not a number, skips every
        // remaining step. The row then gets no odds, no bet name and no click registrations, and
        // the stack trace is only printed.
        try {
            // The stake is betMoney parsed as a double times mutiple, e.g. "2" and 5 give
            // formatMoney(10.0).
            holder.setText(R.id.item_bet_amount, NumberFormats.formatMoney(Double.parseDouble(item.betMoney) * item.mutiple));
            holder.setText(R.id.tvRatio, item.getOdds() + "");
            // For "yuxx" the title label is set again with the same mapping. The bet name then
            // follows the same translate-or-fallback rule as the else branch.
            if(gameType.equals("yuxx")){
                if(title.equals("1")){
                    holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.yu)+")");
                }else if(title.equals("2")){
                    holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.xia)+")");
                }else if(title.equals("3")){
                    holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.pangxie)+")");
                }else if(title.equals("4")){
                    holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.jinqian)+")");
                }else if(title.equals("5")){
                    holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.hulu)+")");
                }else if(title.equals("6")){
                    holder.setText(R.id.tvBigOrSmall, "("+mContext.getString(R.string.ji)+")");
                }
                // This key uses type_text_show rather than title, e.g. "yuxx" plus "A" gives
                // "yuxxA". With no translation the row shows gameName, a dash and the raw text.
                String key = gameType + item.type_text_show;
                String result = GameCache.getTranslation(key);
                if (TextUtils.isEmpty(result)) {
                    holder.setText(R.id.tvBetName, gameName + "-" + item.type_text_show);
                } else{
                    holder.setText(R.id.tvBetName, gameName + "-" + result);
                }
            }else{
                String key = gameType + item.type_text_show;
                String result = GameCache.getTranslation(key);
                Log.e("gameNamesd","gameName "+gameName+" gameType "+gameType+" key "+key+" 中间 "+result);
                if (TextUtils.isEmpty(result)) {
                    holder.setText(R.id.tvBetName, gameName + "-" + item.type_text_show);
                } else{
                    holder.setText(R.id.tvBetName, gameName + "-" + result);
                }
            }
            // Registering these ids sends taps on them to the adapter's item-child-click listener.
            // They are registered only when the steps above finished without an exception.
            holder.addOnClickListener(R.id.ivTrash);
            holder.addOnClickListener(R.id.tvRatio);
            holder.addOnClickListener(R.id.item_confirm_money_box);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
