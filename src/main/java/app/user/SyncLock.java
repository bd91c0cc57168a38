/*
 * Has no instances; only its Class object serves as the lock.
 */
package app.user;

/** The class whose monitor guards the cached anchor list (see AnchorCache). */
public final class SyncLock {
    private SyncLock() {
    }
}
