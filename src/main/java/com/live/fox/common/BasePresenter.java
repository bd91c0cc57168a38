/*
 * Base presenter holding a model and a page-state view. Its lifecycle hooks are meant to be called
 * by the host activity or fragment. Only the two destroy hooks do any work: each cancels requests
 * tagged with getRequestTag. attachView sets the view, onDetach clears it and onRelease drops the
 * model, so the view is null after onDetach.
 */
package com.live.fox.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.live.fox.utils.okgo.OkGoHelper;

import model.BaseModel;
import mvp.MvpPresenter;
import mvp.PageStateView;

public abstract class BasePresenter<M extends BaseModel, V extends PageStateView> implements MvpPresenter<V> {

    protected M model;

    protected V view;

    public abstract String getRequestTag();

    public void onActivityCreate(Activity activity) {

    }

    public void onActivityDestroy(Activity activity) {
        if (getRequestTag() != null) {
            OkGoHelper.getInstance().cancelTag(getRequestTag());
        }
    }

    public void onActivityPause(Activity activity) {

    }

    public void onActivityResume(Activity activity) {

    }

    public void onFragmentCreated(Fragment target) {

    }

    public void onFragmentAttached(Fragment target) {

    }

    public void onFragmentDestroyed(Fragment target) {
        if (getRequestTag() != null) {
            OkGoHelper.getInstance().cancelTag(getRequestTag());
        }
    }

    public void onFragmentVisibilityChanged(Fragment target, boolean visible) {

    }

    public void attachView(V v) {
        this.view = v;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    /**
     * Only the model is dropped here; the view is cleared separately in onDetach.
     */
    @Override
    public void onRelease() {
        this.model = null;
    }
}
