/*
 * Holds one volatile flag, so a write is seen by every thread.
 */
package settings;

/**
 * A process-wide switch of the app; the login screens turn it off while they are shown.
 */
public final class AppSettings {
    private static volatile boolean enabled = true;

    private AppSettings() {
    }

    public static void setEnabled(Boolean enabled) {
        // A null argument turns the switch off.
        AppSettings.enabled = Boolean.TRUE.equals(enabled);
    }
}
