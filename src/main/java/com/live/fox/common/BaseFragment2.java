/*
 * Turns BaseFragment into a template in which a subclass names only its layout and fills optional
 * hooks. Request tags and the fragment context come from getters that subclasses can override.
 */
package com.live.fox.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseFragment whose view is inflated from getLayoutId(). onPreCreate runs in onCreate and
 * onInitData after the view exists; the request tag is the fragment tag, by default the page name.
 */
public abstract class BaseFragment2 extends BaseFragment {
    /** Set by subclasses once their views are bound. */
    protected boolean viewCreated;

    public abstract int getLayoutId();

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getFragmentTag() {
        return getPageName();
    }

    /**
     * Overriding getPageName or getFragmentTag changes the tag carried by every request of this
     * fragment.
     */
    @Override
    public String getRequestTag() {
        return getFragmentTag();
    }

    public Context getFragmentContext() {
        return getContext();
    }

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void onInitData(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onPreCreate runs before any view exists; views can be found only from onInitData on.
        super.onCreate(savedInstanceState);
        onPreCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView as well as returned, so subclasses can search it. attachToRoot is false
        // because the fragment manager adds the view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // By now rootView is set and the base class's onViewCreated has run.
        super.onViewCreated(view, savedInstanceState);
        onInitData(savedInstanceState);
    }
}
