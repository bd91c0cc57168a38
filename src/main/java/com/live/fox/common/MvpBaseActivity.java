/*
 * Activity base that creates its presenter in onCreate and forwards create, pause, resume and
 * destroy to it. createPresenter must not return null; if it does, onCreate throws a
 * NullPointerException whose message comes from a string resource. On destroy the presenter gets
 * onActivityDestroy first, then onDetach, then onRelease.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.R;

import mvp.MvpPresenter;
import mvp.PageStateView;

public abstract class MvpBaseActivity<P extends MvpPresenter<? extends PageStateView>> extends BaseActivity {

    protected P presenter;

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A presenter that is already set, for example by a field initializer, is kept and
        // createPresenter is not called.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter == null) {
            throw new NullPointerException(getString(R.string.exception_throw));
        }
        presenter.onActivityCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onActivityDestroy(this);
        }

        if (presenter != null) {
            presenter.onDetach();
            presenter.onRelease();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onActivityPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onActivityResume(this);
        }
    }
}
