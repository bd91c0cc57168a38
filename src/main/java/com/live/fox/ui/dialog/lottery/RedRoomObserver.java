/*
 * Lifecycle observer that passes each emitted value, untyped, to RedRoomDialog.callFunction along
 * with the owner given at construction.
 */
package com.live.fox.ui.dialog.lottery;

public final class RedRoomObserver implements androidx.lifecycle.Observer {

    public final rb.l_2 owner;

    public RedRoomObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        RedRoomDialog.callFunction(owner, value);
    }
}
