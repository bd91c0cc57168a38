/*
 * Backs the customer-service screen. Attaching the activity as view lets the callbacks drive it.
 * loadData fetches the entries, showing a loading state until the answer arrives. openChat and
 * openUrl act on whichever entry the screen passes in.
 */
package com.live.fox.ui.mine.activity.kefu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Kefu;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.JumpUtils;

import java.util.List;

import api.client.ConfigApi;

/**
 * Loads the customer-service entries from the server; a link entry opens its page, a chat entry
 * copies its QQ number and opens QQ's chat with it when QQ is installed.
 */
public class ServicesPresenterImpl extends ServicesPresenter {
    private final ServicesActivity activity;

    public ServicesPresenterImpl(ServicesActivity activity) {
        this.activity = activity;
        // This sets the view that loadData and openChat report to, so it must run before either is
        // called.
        attachView(activity);
    }

    @Override
    public String getRequestTag() {
        return "ServicesActivity";
    }

    @Override
    void loadData() {
        view.showLoading();
        ConfigApi.getInstance().getKefuList(getRequestTag(), new HttpCallback<List<Kefu>>() {
            @Override
            public void onResult(int code, String msg, List<Kefu> data) {
                // The loading indicator closes before the result is handled, on both success and
                // failure.
                view.dismissLoadingDialog();
                if (code == 200) {
                    // On 200 the list goes to the view as received, even when it is null or empty.
                    view.showServices(data);
                } else {
                    view.showMessage(msg);
                }
            }
        });
    }

    @Override
    void openChat(String customId, Context context) {
        ClipboardUtils.copyToClipboard(customId);
        view.showMessage(context.getString(R.string.customQQCut));
        Intent chat = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + customId + "&version=1"));
        // When no installed app handles the QQ scheme, nothing is started. The number has already
        // been copied for the user.
        if (chat.resolveActivity(context.getPackageManager()) != null) context.startActivity(chat);
    }

    @Override
    void openUrl(String url) {
        JumpUtils.openUrl(activity, url);
    }
}
