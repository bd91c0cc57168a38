// Stand-in for ru.oleg543.utils.Window (an unknown utility library, served nowhere): sets window
// flags on an android.view.Window.
package ru.oleg543.utils;

public final class Window {
    private Window() {
    }

    public static void addFlags(android.view.Window window, int flags) {
        window.addFlags(flags);
    }
}
