/*
 * Base fragment implementing the page-state view. It lazily inflates the empty, empty-with-button,
 * error and loading views from ViewStubs found in rootView. It holds one loading dialog and one
 * toast at a time, and wraps the attach context through LocaleHelper. The stub-backed views do
 * nothing until a subclass sets rootView. Requests tagged with getRequestTag are cancelled in
 * onDestroy, and the loading dialog is dismissed earlier, in onDestroyView.
 */
package com.live.fox.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.fox.R;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.okgo.OkGoHelper;

import app.dialog.LoadingDialog;
import app.dialog.MessageToast;
import app.locale.LocaleHelper;
import mvp.PageStateView;

public abstract class BaseFragment extends Fragment implements PageStateView {
    /**
     * Each stub-backed view stays null until its first show call inflates it. Later calls reuse
     * the cached view, because an inflated stub is removed from the hierarchy and findViewById no
     * longer finds it.
     */
    View emptyView;
    private View emptyButtonView;
    View errorView;
    private LoadingDialog loadingDialog;
    View loadingView;
    MessageToast toast;
    protected View rootView;

    public abstract String getRequestTag();

    @Override
    public void dismissLoadingDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public Activity getHostActivity() {
        return requireActivity();
    }

    public void hideEmptyView() {
        if (this.emptyView != null) {
            // 8 is View.GONE, so the hidden view takes no layout space.
            this.emptyView.setVisibility(8);
        }
    }

    public void hideLoadingView() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(8);
        }
    }


    /**
     * Grows the view's height by the status bar height and pads its top by the same amount, so the
     * content sits below the bar while the view extends under it. The view must already have
     * layout params, and each call adds the height again. Example: a 48px view with a 24px status
     * bar becomes 72px tall with 24px of top padding.
     */
    public void applyStatusBarPadding(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height += StatusBarUtils.getStatusBarHeight();
        view.setLayoutParams(params);
        view.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
    }


    public void showEmptyView(String message) {
        if (this.rootView != null) {
            if (this.emptyView == null) {
                ViewStub viewStub = (ViewStub) this.rootView.findViewById(R.id.emptyView);
                if (viewStub != null) {
                    this.emptyView = viewStub.inflate();
                }
            }
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
                ((TextView) this.emptyView.findViewById(R.id.tv_empty)).setText(message);
            }
        }
    }

    /**
     * Uses its own stub and cache, separate from showEmptyView. The message, button text and click
     * listener are reset on every call.
     */
    public void showEmptyViewWithButton(String message, String buttonText, View.OnClickListener buttonClickListener) {
        if (this.rootView != null) {
            if (this.emptyButtonView == null) {
                ViewStub viewStub = (ViewStub) this.rootView.findViewById(R.id.emptyViewWithButton);
                if (viewStub != null) {
                    this.emptyButtonView = viewStub.inflate();
                }
            }
            if (this.emptyButtonView != null) {
                TextView textView = (TextView) this.emptyButtonView.findViewById(R.id.tv_empty);
                Button button = (Button) this.emptyButtonView.findViewById(R.id.btn_empty);
                textView.setText(message);
                button.setText(buttonText);
                button.setOnClickListener(buttonClickListener);
                this.emptyButtonView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A previous dialog is dismissed and replaced. cancelable controls both back and touch-outside
     * cancel on the builder; cancelOnBack is set on the dialog separately.
     */
    public LoadingDialog showLoadingDialog(String message, boolean cancelable, boolean cancelOnBack) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        LoadingDialog.Builder builder = new LoadingDialog.Builder(getActivity()).setMessage(message);
        if (cancelable) {
            builder.setCancelable(true).setCanceledOnTouchOutside(true);
        } else {
            builder.setCancelable(false).setCanceledOnTouchOutside(false);
        }
        this.loadingDialog = builder.build();
        this.loadingDialog.setCancelOnBack(cancelOnBack);
        this.loadingDialog.show();
        return this.loadingDialog;
    }

    /** The loading dialog that back and a touch outside can close. */
    public void showLoadingCancelable() {
        showLoadingDialog(getString(R.string.baseLoading), true, true);
    }

    /**
     * Neither back nor a touch outside closes this dialog.
     */
    public void showLoadingMessage() {
        showLoadingDialog(getString(R.string.baseLoading), false, false);
    }

    /** The loading dialog while a request runs; back closes it. */
    public void showProgressDialog() {
        showLoadingDialog(getString(R.string.baseLoading), false, true);
    }

    public void showLoadingView() {
        // The condition reduces to rootView set and loadingView still null, so the stub is
        // inflated once; later calls only make the view visible.
        if (!(this.rootView == null || this.loadingView != null || this.rootView == null)) {
            ViewStub viewStub = (ViewStub) this.rootView.findViewById(R.id.loadingView);
            if (viewStub != null) {
                this.loadingView = viewStub.inflate();
            }
        }
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Same settings as showProgressDialog: not cancelable by touch, but closable with back.
        showLoadingDialog(getString(R.string.baseLoading), false, true);
    }


    @Override
    public void onAttach(Context context) {
        // The superclass receives the context returned by LocaleHelper.wrapContext rather than the
        // raw one.
        super.onAttach(LocaleHelper.wrapContext(context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null tag skips the cancel.
        if (getRequestTag() != null) {
            OkGoHelper.getInstance().cancelTag(getRequestTag());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the loading dialog together with the view, so the dialog does not remain after
        // the fragment's UI is gone.
        dismissLoadingDialog();
    }


    @Override
    public void showErrorView(View.OnClickListener retryListener) {
        if (this.rootView != null) {
            if (this.errorView == null) {
                ViewStub viewStub = this.rootView.findViewById(R.id.errorView);
                if (viewStub != null) {
                    this.errorView = viewStub.inflate();
                }
            }
            if (this.errorView != null) {
                // The retry listener goes on the ll_error child and is replaced on each call.
                this.errorView.findViewById(R.id.ll_error).setOnClickListener(retryListener);
                this.errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showToast(boolean success, String message) {
        // Cancels the previous toast before building the next one, so rapid calls show only the
        // latest message.
        if (this.toast != null) {
            this.toast.cancel();
        }
        this.toast = new MessageToast.Builder(getActivity()).setMessage(message).setSuccess(success).create(0);
        this.toast.show();
    }
}
