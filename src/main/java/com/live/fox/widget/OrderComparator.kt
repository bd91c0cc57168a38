package com.live.fox.widget

import com.live.fox.tools.Ext

/**
 * Orders map entries ascending by their Ext.PokerInfo value's order; any other element type fails
 * the cast.
 */
class OrderComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o1 as Map.Entry<*, Ext.PokerInfo>).value.order,
            (o2 as Map.Entry<*, Ext.PokerInfo>).value.order
        )
    }
}
