/*
 * Singleton ObjectFactory that holds no state; create() returns whatever
 * HomeLiveListAdapter.createGameHelper() yields.
 */
package com.live.fox.ui.home;

import factory.ObjectFactory;

public final class HomeAdapterFactory implements ObjectFactory {
    public static final HomeAdapterFactory INSTANCE = new HomeAdapterFactory();

    private HomeAdapterFactory() {
    }

    @Override
    public final Object create() {
        return HomeLiveListAdapter.createGameHelper();
    }
}
