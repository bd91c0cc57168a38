/*
 * Screens must implement the loading and error views. The message calls default to toasts: showTip
 * ignores loading, showToast ignores success, and showMessage does nothing.
 */
package mvp;

import android.content.Context;
import android.view.View;

import com.live.fox.utils.ToastUtils;

/** What a presenter may ask of its screen: loading, error and message display. */
public interface PageStateView {

    Context getContext();

    void showLoading();

    void dismissLoadingDialog();

    void showErrorView(View.OnClickListener onRetryClickListener);

    default void showMessage(CharSequence message) {
    }

    default void showTip(boolean loading, String msg) {
        ToastUtils.showToast(msg);
    }

    default void showToast(boolean success, String message) {
        ToastUtils.showToast(message);
    }
}
