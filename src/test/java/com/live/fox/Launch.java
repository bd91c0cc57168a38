/*
 * Runs RunApp through JUnitCore from a plain main(), prints each failure with its trace, and exits
 * with 0 on success or 1 on failure.
 */
package com.live.fox;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** A main() that runs RunApp outside Surefire: the README's start command. */
public final class Launch {
    public static void main(String[] args) {
        // Robolectric is told not to use preinstrumented jars unless the caller already set the
        // property.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> { System.err.println(f); System.err.println(f.getTrace()); });
        System.out.println(r.wasSuccessful() ? "app ran" : "app failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
