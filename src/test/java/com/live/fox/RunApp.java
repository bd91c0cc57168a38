/*
 * Boots the whole app once under Robolectric against the backend replacement and reports what the
 * user would see. start chains the steps. open turns an explicit intent into a resumed activity.
 * settle pumps the main looper while answers arrive from network threads. dump prints the visible
 * view tree before the window is drawn into a PNG. The backend URL properties are set before the
 * launcher activity is built.
 */
package com.live.fox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import config.DomainConfig;

/**
 * "Start" the app under Robolectric: start the backend replacement and point the app's settings at
 * it, resolve the manifest's launcher activity, bring it to RESUMED, follow it to the screen it
 * opens, print that screen's view tree and write a PNG. Not matched by Surefire's default includes,
 * so it runs only when asked for: mvn test -Dtest=RunApp (or through Launch.main).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        System.setProperty(DomainConfig.GATEWAY_URL, backend.url());
        System.setProperty(DomainConfig.BASE_URL, backend.url());
        System.out.println("backend replacement: " + backend.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(launcher, 0);
        // Takes the first launcher match; a manifest without one stops the run here with an
        // exception.
        String name = found.get(0).activityInfo.name;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("launcher activity: " + name + " (resolved from manifest: " + !found.isEmpty() + ")");

        // The user allows the permissions the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(pm.getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // setClassName makes the launcher intent explicit, so open can read its component.
        Activity activity = open(launcher.setClassName(RuntimeEnvironment.getApplication(), name));
        // The launcher closes once it has opened the next screen (after the server's answers): follow it.
        long end = System.currentTimeMillis() + 20_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) settle(10);
        // getNextStartedActivity removes the intent from the shadow's queue. If the launcher has
        // not finished within 20 s, the launcher screen itself is dumped.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null) {
            activity = open(next);
            System.out.println("opened: " + activity.getClass().getName());
            // A second of looper time lets the new screen's own requests answer before it is
            // dumped.
            settle(1000);
        }

        View decor = activity.getWindow().getDecorView();
        dump(decor, "");

        // createBitmap needs a non-zero size, which the decor view has once setup() has laid it
        // out; NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path can be overridden with -Dscreen.png; the parent directory is created first so
        // the stream can open.
        File out = new File(System.getProperty("screen.png", "target/run/screen.png"));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }

    /**
     * Loads the class named by the intent's component and drives it through create, start, resume
     * and visible with the intent attached; a non-explicit intent has no component and fails here.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for a while; the server's answers arrive from other threads. */
    private static void settle(long millis) throws InterruptedException {
        // Each pass runs every task due on the main looper, then sleeps 10 ms so the network
        // threads can post more.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final idle runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints one line per view, indented two spaces per level: class, #id name if any, quoted text
     * for TextViews, then left,top and width x height. A hidden or zero-width view is skipped
     * along with its whole subtree.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that are not resource ids; such views print
            // without an id.
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
