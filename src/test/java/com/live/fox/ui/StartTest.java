/*
 * Runs the real start sequence against the backend replacement. launch grants runtime permissions
 * and builds the manifest's launcher, which must be SplashActivity. followToMain waits for the
 * splash to finish, then builds the MainActivity it started. Tests change the server's
 * ConfigRoutes.Settings to add a /down address, a maintenance flag or notices, and undo each
 * change in finally so a failing test leaves the settings as they were. alertOf picks one
 * activity's alert out of every dialog shown so far.
 */
package com.live.fox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.testsupport.BackendTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.user.EventTracker;
import backend.ConfigRoutes;
import config.DomainConfig;
import dialog.TipDialog;

/** The start: the launcher, the server's start-up answers, then the main screen and its tabs. */
public class StartTest extends BackendTest {

    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted in advance, as if the user had already allowed them when the splash asks.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static MainActivity followToMain(SplashActivity splash) {
        // Both conditions are needed: the splash finishes once it opens the next screen, and peek
        // leaves the intent queued for getNextStartedActivity below.
        waitFor(() -> splash.isFinishing() && shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The alert dialog the activity shows (the first start recreates the splash for its language). */
    private static AlertDialog alertOf(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Matches by base context, since a dialog wraps the activity in a themed context; this
            // also skips dialogs shown by an earlier splash instance.
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) return (AlertDialog) dialog;
        }
        return null;
    }

    @Test
    public void launcherReachesTheMainScreenPastADeadServerAndItsTabsSwitch() {
        ConfigRoutes.Settings settings = server.state(ConfigRoutes.Settings.class, ConfigRoutes.Settings::new);
        // Puts a /down address into serversBefore; the start still settles on the working server,
        // as the base URL assertion shows.
        settings.serversBefore.add(server.url() + "/down");
        MainActivity main;
        try {
            main = followToMain(launch());
        } finally {
            settings.serversBefore.clear();
        }
        assertEquals(server.url(), EventTracker.getBaseUrl());
        View home = main.findViewById(R.id.tv_main_tab_home);
        // the activities tab, which needs no account (this test logs no user in)
        View activities = main.findViewById(R.id.tv_main_tab_activities);
        assertTrue(home.isSelected());
        // Tabs map to fragment tags by position, home to tab0 and activities to tab2; switching
        // hides the old fragment rather than removing it.
        activities.performClick();
        FragmentManager fragments = main.getSupportFragmentManager();
        assertTrue(activities.isSelected());
        assertFalse(home.isSelected());
        assertFalse(fragments.findFragmentByTag("tab2").isHidden());
        assertTrue(fragments.findFragmentByTag("tab0").isHidden());
    }

    @Test
    public void theMainScreenMadeAgainKeepsItsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_main_tab_activities).performClick();
        // recreate() destroys and rebuilds the activity from its saved state; the activities tab
        // must still be selected and shown.
        main.recreate();
        assertTrue(main.get().findViewById(R.id.tv_main_tab_activities).isSelected());
        assertFalse(main.get().getSupportFragmentManager().findFragmentByTag("tab2").isHidden());
        // This test builds MainActivity directly, without the splash, and takes it down itself.
        main.pause().stop().destroy();
    }

    @Test
    public void gatewayErrorOffersARetryThatGoesOn() {
        // With the gateway at /down the first start request fails, and the splash shows a
        // TipDialog under the tag "bank dialog".
        System.setProperty(DomainConfig.GATEWAY_URL, server.url() + "/down");
        SplashActivity splash = launch();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("bank dialog") != null);
        TipDialog retry = (TipDialog) splash.getSupportFragmentManager().findFragmentByTag("bank dialog");
        // The gateway is made good again before the retry tap, so the retry can go on to the main
        // screen.
        System.setProperty(DomainConfig.GATEWAY_URL, server.url());
        retry.requireView().findViewById(R.id.tv_tip_right).performClick();
        followToMain(splash);
    }

    @Test
    public void maintenanceKeepsTheAppAtTheSplash() {
        ConfigRoutes.Settings settings = server.state(ConfigRoutes.Settings.class, ConfigRoutes.Settings::new);
        settings.maintain = true;
        try {
            SplashActivity splash = launch();
            waitFor(() -> alertOf(splash) != null);
            AlertDialog dialog = alertOf(splash);
            assertEquals(splash.getString(R.string.xtwhz), shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Pressing the positive button finishes the splash without starting any other screen.
            waitFor(splash::isFinishing);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            settings.maintain = false;
        }
    }

    @Test
    public void theServersNoticesOpenOverTheMainScreen() {
        ConfigRoutes.Settings settings = server.state(ConfigRoutes.Settings.class, ConfigRoutes.Settings::new);
        // The notice body is HTML; only its title is checked, in the dialog's title list.
        settings.notices.add(Map.of("title", "Deposit bonus", "content", "<p>10% on every deposit today.</p>"));
        try {
            MainActivity main = followToMain(launch());
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("notice") != null);
            View notice = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("notice")).requireView();
            RecyclerView titles = notice.findViewById(R.id.rv_dialog_notice_list_titles);
            // The list binds its row after the dialog opens, so the wait is for exactly one child.
            waitFor(() -> titles.getChildCount() == 1);
            assertEquals("Deposit bonus", ((TextView) titles.getChildAt(0)).getText().toString());
        } finally {
            settings.notices.clear();
        }
    }
}
