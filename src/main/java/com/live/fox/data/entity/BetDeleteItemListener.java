/*
 * Single no-argument callback; implementers decide what delete() removes.
 */
package com.live.fox.data.entity;

public interface BetDeleteItemListener {
    void delete();
}
