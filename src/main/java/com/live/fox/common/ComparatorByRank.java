/*
 * Raw Comparator that orders two objects by delegating to AudienceListCallback.compareAudienceExp
 * with the BinaryFunction given at construction.
 */
package com.live.fox.common;

import java.util.Comparator;

import function.BinaryFunction;

public final class ComparatorByRank implements Comparator {

    public final BinaryFunction comparator;

    public ComparatorByRank(BinaryFunction comparator) { this.comparator = comparator; }

    @Override
    public final int compare(Object o1, Object o2) {
        return LiveRoomFragment.AudienceListCallback.compareAudienceExp(comparator, o1, o2);
    }
}
