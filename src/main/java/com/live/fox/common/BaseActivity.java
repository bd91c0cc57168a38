/*
 * Base activity that gives its subclasses shared page-state handling: one reusable loading dialog,
 * loading and error views inflated from ViewStubs on first use, toasts, fragment swaps and
 * clipboard copy. setContentView applies the locale and registers with EventBus. onDestroy undoes
 * that registration, cancels this page's OkGo requests by tag and dismisses the dialog. A
 * language-change event recreates the activity so attachBaseContext can apply the new locale.
 * Resources are rescaled to a fixed design width. The app-wide float view is shown on resume and
 * hidden on stop, and AppConstants.isReconnecting lets one stop skip the hiding.
 */
package com.live.fox.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.live.fox.R;
import com.live.fox.data.entity.event.ChangLangEvent;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.okgo.OkGoHelper;

import app.state.AppConstants;
import app.dialog.LoadingDialog;
import app.dialog.MessageToast;
import app.locale.LocaleHelper;
import mvp.PageStateView;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity implements PageStateView {
    /**
     * Each of these views starts null and is set when its ViewStub is first inflated; after that
     * only its visibility changes.
     */
    View loadingView;
    View emptyView;
    View errorView;
    /**
     * One dialog per activity: showLoadingDialog reuses it while it is showing, and
     * dismissLoadingDialog hides it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tag that groups this page's OkGo requests so onDestroy can cancel them; returning null skips
     * the cancel.
     */
    public abstract String getRequestTag();
    protected Context context = this;
    /**
     * Last toast shown by showToast, kept so the next call can cancel it first.
     */
    MessageToast toast;

    @Override
    public void showMessage(CharSequence message) {

    }

    @Override
    public void showTip(boolean loading, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        // Uses the default text, with back and outside touches not cancelling the dialog while
        // true is passed to setOutsideCancel.
        showLoadingDialog(this.getString(R.string.baseLoading), false, true);
    }

    @Override
    public void dismissLoadingDialog() {
        // Safe to call when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showErrorView(View.OnClickListener onRetryClickListener) {
        // After the first inflation only visibility is restored, so the retry listener attached
        // then stays in force and a new onRetryClickListener is not used.
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = findViewById(R.id.errorView);
            // Layouts without an R.id.errorView stub make this a no-op.
            if (viewStub != null) {
                errorView = viewStub.inflate();
                errorView.findViewById(R.id.ll_error)
                        .setOnClickListener(onRetryClickListener);
            }
        }
    }

    public void hideEmptyView() {

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = findViewById(R.id.loadingView);
            if (stub != null) {
                // Inflating replaces the stub in the hierarchy, so this branch runs at most once
                // and later calls take the visibility branch.
                loadingView = stub.inflate();
            }
        }
    }

    public void finishWithRestart() {
        // Set before finish so the onStop that follows does not hide the float view;
        // setFloatViewVisible clears the flag there.
        AppConstants.isReconnecting = true;
        // When restartOnFinish is set and the top activity is still alive, a fresh instance of
        // that activity's class starts before this one finishes; the flag is cleared only when a
        // top-activity reference exists.
        if (CommonApp.restartOnFinish) {
            WeakReference<Activity> topActivity = CommonApp.topActivity;
            if (topActivity != null) {
                Activity activity = topActivity.get();
                if (activity != null) {
                    startActivity(new Intent(activity, activity.getClass()));
                }

                CommonApp.restartOnFinish = false;
            }
        }
        finish();
    }

    public void replaceFragment(int layoutId, Fragment fragment) {
        replaceFragmentWithStack(layoutId, fragment, false);
    }

    /**
     * With addToBackStack, the back key returns to the fragment that was in the container before.
     */
    public void replaceFragmentWithStack(int layoutId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction tx = this.getSupportFragmentManager().beginTransaction();
        tx.replace(layoutId, fragment);
        if (addToBackStack) {
            tx.addToBackStack((String) null);
        }

        // Per the fragment library, commit is asynchronous and throws if called after the activity
        // has saved its state.
        tx.commit();
    }

    public LoadingDialog showLoadingDialog(String text, boolean cancel, boolean cancelOutside) {
        // While a dialog is showing it is returned unchanged, so the text and flags of this call
        // are ignored.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            return this.loadingDialog;
        } else {
            LoadingDialog.Builder builder = (new LoadingDialog.Builder(this)).setMessage(text);
            // cancel drives both builder flags together, while cancelOutside is passed separately
            // to the built dialog.
            if (cancel) {
                builder.setCancelable(true).setCancelOnTouchOutside(true);
            } else {
                builder.setCancelable(false).setCancelOnTouchOutside(false);
            }

            this.loadingDialog = builder.create();
            this.loadingDialog.setOutsideCancel(cancelOutside);
            this.loadingDialog.show();
            return this.loadingDialog;
        }
    }

    public LoadingDialog showLoadingDialogWithOptions(String text, boolean cancel, boolean cancelOutside, boolean dismiss) {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            return this.loadingDialog;
        } else {
            LoadingDialog.Builder builder = (new LoadingDialog.Builder(this)).setMessage(text);
            if (cancel) {
                builder.setCancelable(true).setCancelOnTouchOutside(true);
            } else {
                builder.setCancelable(false).setCancelOnTouchOutside(false);
            }

            // The only difference from showLoadingDialog is this extra flag handed to the builder
            // before create.
            builder.setNewDismiss(dismiss);
            this.loadingDialog = builder.create();
            this.loadingDialog.setOutsideCancel(cancelOutside);
            this.loadingDialog.show();
            return this.loadingDialog;
        }
    }

    public void showDefaultLoadingDialog() {
        this.showLoadingDialog(this.getString(R.string.baseLoading), false, false);
    }

    public void showToast(boolean center, String info, int duration) {
        // The previous toast is cancelled even when the new text is empty, so an empty call just
        // clears it.
        if (this.toast != null) {
            this.toast.cancel();
        }

        if (!StringUtils.isEmpty(info)) {
            MessageToast.Builder builder = new MessageToast.Builder(this);
            this.toast = builder.setMessage(info).setCenter(center).create(duration);
            this.toast.show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the app locale so every resource lookup in this activity
        // uses it.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public Resources getResources() {
        // Scales density so the screen width equals a design width of 375 in portrait and 812
        // otherwise; a view 375 wide fills a portrait screen.
        return com.blankj.utilcode.util.ScreenUtils.isPortrait() ? AdaptScreenUtils.adaptWidth(super.getResources(), 375) : AdaptScreenUtils.adaptWidth(super.getResources(), 812);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithRestart, so it may start the top activity again instead of
        // only closing.
        this.finishWithRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps callbacks of pending requests from reaching a destroyed page.
        if (this.getRequestTag() != null) {
            OkGoHelper.getInstance().cancelTag(this.getRequestTag());
        }

        EventBus.getDefault().unregister(this);

        this.dismissLoadingDialog();
    }

    @Subscribe
    public void onMainEvent(ChangLangEvent event) {
        // Recreating runs attachBaseContext again, which picks up the new language.
        this.recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the float view on return only while AppConstants.isPaused is set and an anchor is
        // current.
        this.setFloatViewVisible(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.setFloatViewVisible(false);
    }

    public void setFloatViewVisible(boolean visible) {
        if (visible) {
            if (AppConstants.isPaused && AppConstants.currentAnchor != null) {
                CommonApp.getInstance().getFloatView().updateVisibility(true, this);
            }
        } else if (AppConstants.isPaused && !AppConstants.isReconnecting) {
            CommonApp.getInstance().getFloatView().updateVisibility(false, this);
        } else {
            AppConstants.isReconnecting = false;
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        // The locale is applied before the layout is inflated so its strings resolve in the chosen
        // language.
        LocaleHelper.applyLocale(this);
        // The guard avoids a second registration when setContentView runs more than once, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.setContentView(layoutResID);
    }

    public void setTopPaddingStatusBarHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height grows by the status bar height and the same amount becomes top padding, so the
        // content keeps its size below the status bar; the height is added on every call while the
        // padding is replaced.
        params.height += StatusBarUtils.getStatusBarHeight();
        view.setLayoutParams(params);
        view.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
    }

    public void copyToClipboard(String str) {
        // Copies the text as a plain-text clip, replacing the current one, then shows a
        // confirmation toast.
        ClipboardManager cmb = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData threadId = ClipData.newPlainText("", str);
        cmb.setPrimaryClip(threadId);
        ToastUtils.showToast(this.context.getString(R.string.copySuccess));
    }
}
