/*
 * Read-only wrapper around a single int flag, read through getShowLock.
 */
package com.live.fox.data.entity;

/**
 * The free-user lock of /config/app/base/show: showLock 0 means locked.
 */
public class UserStatusEntity {
    private int showLock;

    public int getShowLock() {
        return showLock;
    }
}
