/*
 * Attaches a presenter to the app's dialog fragment base. The presenter class comes from the
 * subclass's @PresenterBinding annotation and is built by reflection in onCreate, and onDestroy
 * takes it through three teardown calls. The dialog also acts as a PageStateView, and its request
 * tag comes from a chain of name getters that ends in the simple class name.
 */
package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.fox.common.BasePresenter;
import com.live.fox.utils.ToastUtils;

import mvp.PageStateView;
import mvp.PresenterBinding;

/**
 * A dialog fragment with a presenter: the class named by the subclass's @PresenterBinding is created
 * in onCreate, gets this dialog as its view, and is released when the dialog is destroyed.
 */
public abstract class BaseDialogFragment<T extends BasePresenter> extends com.live.fox.common.BaseDialogFragment implements PageStateView {
    protected T presenter;

    public T getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PresenterBinding binding = getClass().getAnnotation(PresenterBinding.class);
        // A presenter assigned before onCreate is kept. Without the annotation the field stays
        // null, so subclasses must check it before use.
        if (presenter == null && binding != null) {
            try {
                // Needs a no-argument constructor that reflection can reach. A missing or
                // inaccessible constructor, or one that throws, surfaces as IllegalStateException
                // with the cause attached.
                presenter = (T) binding.value().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + binding.value(), e);
            }
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter first hears of this dialog's destruction, then is detached from its view,
        // then is released; the field still holds it afterwards.
        if (presenter != null) {
            presenter.onFragmentDestroyed(this);
            presenter.onDetach();
            presenter.onRelease();
        }
    }

    @Override
    public String getRequestTag() {
        return getLogTag();
    }

    public String getLogTag() {
        return getTagName();
    }

    public String getTagName() {
        return getFragmentTag();
    }

    public String getFragmentTag() {
        return getPageName();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void showErrorView(View.OnClickListener onRetryClickListener) {
    }

    /** A short message about a bet or request; success only picks the wording's tone. */
    public void showResultTip(boolean success, String message) {
        ToastUtils.showToast(message);
    }
}
