package com.live.fox.common;

import supplier.ValueSupplier;

/**
 * Shared stateless supplier; each get() returns whatever LiveRoomFragment.emptyResult() produces.
 */
public final class DataSupplier implements ValueSupplier {
    public static final DataSupplier INSTANCE = new DataSupplier();
    private DataSupplier() {}
    @Override public final Object get() { return LiveRoomFragment.emptyResult(); }
}
