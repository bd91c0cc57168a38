/*
 * Shows one shop item from the Gift in its arguments and lets the user buy it. Opening the view
 * starts a request for the user's items, and a match on gid turns the buy button into a disabled
 * owned label. A purchase disables the button while its request runs, then marks the item owned on
 * success or enables the button again. Both answers are ignored for the views once the fragment is
 * detached.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ToastUtils;

import java.util.List;

import api.client.ApiClient;

/**
 * A shop item: its picture, name, description and price, with a buy button that pays with the
 * balance. An item the user owns (from the server's list, or just bought) shows as owned.
 */
public class GiftDetailDialog extends DialogFragment {
    private Gift gift;
    private TextView buyButton;

    /**
     * The gift goes into the arguments, which are kept when the fragment is recreated, rather than
     * only into a field.
     */
    public static GiftDetailDialog newInstance(Gift gift) {
        GiftDetailDialog dialog = new GiftDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("gift", gift);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_detail, container, false);
        // Read before any view is filled; with no arguments set, requireArguments throws.
        gift = (Gift) requireArguments().getSerializable("gift");
        ImageLoader.loadTransparent(getContext(), gift.getCover(), (ImageView) view.findViewById(R.id.iv_gift_cover));
        ((TextView) view.findViewById(R.id.tv_gift_name)).setText(gift.getGname());
        ((TextView) view.findViewById(R.id.tv_gift_des)).setText(gift.getDescript());
        ((TextView) view.findViewById(R.id.tv_gift_price)).setText(NumberFormats.formatMoney(gift.getGoldCoin()));
        buyButton = view.findViewById(R.id.tv_gift_buy);
        buyButton.setOnClickListener(v -> buy());
        ApiClient.getInstance().getMyPropList("GiftDetailDialog", new HttpCallback<List<Gift>>() {
            @Override
            public void onResult(int code, String msg, List<Gift> owned) {
                // Any code other than 200, or a null list, leaves the button as it is.
                if (code != 200 || owned == null || !isAdded()) return;
                for (Gift item : owned) {
                    // Several matches only repeat the same change.
                    if (item.getGid() == gift.getGid()) showOwned();
                }
            }
        });
        return view;
    }

    private void showOwned() {
        buyButton.setText(R.string.shop_owned);
        buyButton.setEnabled(false);
    }

    private void buy() {
        // Disabled before the request so a second tap cannot send another purchase.
        buyButton.setEnabled(false);
        ApiClient.getInstance().buyProp("GiftDetailDialog", gift.getGid(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                // The server's message is shown whether or not the fragment is still attached.
                ToastUtils.showToast(msg);
                if (!isAdded()) return;
                if (code == 200) {
                    showOwned();
                } else {
                    buyButton.setEnabled(true);
                }
            }
        });
    }
}
