/*
 * Base for dialog fragments that can put up a loading dialog and that react to their own
 * dismissal. On dismissal they cancel network requests tagged with the subclass's getRequestTag
 * and then notify an optional callback. Only one loading dialog is held at a time: showing a new
 * one first dismisses the previous one.
 */
package com.live.fox.common;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.okgo.OkGoHelper;

import app.dialog.LoadingDialog;

public abstract class BaseDialogFragment extends DialogFragment {
    private OnDismissCallback dismissCallback;
    private LoadingDialog dialog;

    public interface OnDismissCallback {
        void onDismiss();
    }

    public abstract String getRequestTag();

    public void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * cancelable sets both back-cancel and touch-outside cancel on the builder, while cancelOnBack
     * is handed to the built dialog on its own.
     */
    public LoadingDialog showDialog(String message, boolean cancelable, boolean cancelOnBack) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        LoadingDialog.Builder builder = new LoadingDialog.Builder(getActivity()).setMessage(message);
        if (cancelable) {
            builder.setCancelable(true).setCanceledOnTouchOutside(true);
        } else {
            builder.setCancelable(false).setCanceledOnTouchOutside(false);
        }
        this.dialog = builder.build();
        this.dialog.setCancelOnBack(cancelOnBack);
        this.dialog.show();
        return this.dialog;
    }

    public void showLoading() {
        // Not cancelable by touch, but the back key still closes it.
        showDialog(getString(R.string.baseLoading), false, true);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // A null tag skips cancelling, for subclasses that issue no tagged requests.
        if (getRequestTag() != null) {
            OkGoHelper.getInstance().cancelTag(getRequestTag());
        }
        if (this.dismissCallback != null) {
            this.dismissCallback.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissCallback onDismissCallback) {
        this.dismissCallback = onDismissCallback;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            LogUtils.log("ABSDIALOGFRAG", "Exception", e);
        }
    }
}
