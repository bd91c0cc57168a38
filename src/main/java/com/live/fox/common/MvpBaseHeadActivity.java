/*
 * Header-activity base that builds its presenter in onCreate and forwards create, pause, resume
 * and destroy to it. A null presenter from createPresenter makes onCreate throw a
 * NullPointerException. Teardown calls onActivityDestroy, then onDetach and onRelease. The request
 * tag is "MvpBaseHeadActivity" unless a subclass overrides it.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.R;

import mvp.MvpPresenter;

public abstract class MvpBaseHeadActivity<P extends MvpPresenter> extends BaseHeadActivity {

    protected P presenter;

    @Override
    public String getRequestTag() {
        return "MvpBaseHeadActivity";
    }

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter that is already set is kept and createPresenter is not called.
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
