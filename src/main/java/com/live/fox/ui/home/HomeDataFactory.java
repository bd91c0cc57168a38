package com.live.fox.ui.home;

import factory.ObjectFactory;

/**
 * Stateless singleton; every create() call returns a new HotLiveFragment.GameHelper.
 */
public final class HomeDataFactory implements ObjectFactory {
    public static final HomeDataFactory INSTANCE = new HomeDataFactory();

    private HomeDataFactory() {
    }

    @Override
    public final Object create() {
        return new HotLiveFragment.GameHelper();
    }
}
