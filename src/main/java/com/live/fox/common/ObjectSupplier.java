package com.live.fox.common;

import supplier.ValueSupplier;

/**
 * Shared stateless supplier; each get() returns the result of BannerCallback.newAdapter().
 */
public final class ObjectSupplier implements ValueSupplier {
    public static final ObjectSupplier INSTANCE = new ObjectSupplier();
    private ObjectSupplier() {}
    @Override public final Object get() { return LiveRoomFragment.BannerCallback.newAdapter(); }
}
