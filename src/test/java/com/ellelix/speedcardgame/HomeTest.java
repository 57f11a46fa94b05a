/*
 * Checks the home screen. It verifies that both home and the bingo board are launcher entries,
 * that its buttons start the game, the help and a store listing, that the sound toggle persists,
 * and that closing home clears posted notifications. launch, clickAndGetStarted and backgroundOf
 * are shared with the game and help tests.
 */
package com.ellelix.speedcardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static ActivityController<Activity_Home> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start and resume, so the screen is fully shown when the controller
        // returns.
        return Robolectric.buildActivity(Activity_Home.class, launcher).setup();
    }

    static String clickAndGetStarted(Activity_Home home, View button) {
        button.performClick();
        // Reads the intent the click fired from the shadow's queue of started activities; if the
        // click started nothing, the queue yields null and getComponent throws.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    static int backgroundOf(View view) {
        // The view needs a background created from a resource id, because the shadow reports which
        // id was used.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void appStartsAtHomeAndPlayOpensTheGame() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> launchers = new ArrayList<>();
        // Restricting the query to the app's own package lists only its own launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertTrue(launchers.contains(Activity_Home.class.getName()));
        assertTrue(launchers.contains(BingoGame.class.getName()));

        ActivityController<Activity_Home> controller = launch();
        Activity_Home home = controller.get();
        // The application object must be the PreferenceManager class that stores the settings.
        assertTrue(home.getApplication() instanceof PreferenceManager);
        assertEquals(MainActivity.class.getName(), clickAndGetStarted(home, home.Play));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted before teardown, so the test can see that leaving home clears
        // it.
        notifications.notify(1, new Notification());
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void soundButtonFlipsTheStoredChoiceAndANewHomeShowsIt() {
        Activity_Home home = launch().get();
        assertEquals(R.drawable.sound_on_button, backgroundOf(home.Sound));

        home.Sound.performClick();
        assertFalse(PreferenceManager.GetSound());
        assertEquals(R.drawable.sound_off_button, backgroundOf(home.Sound));
        // A freshly launched home reads the stored choice, so the off image carries over to new
        // instances.
        assertEquals(R.drawable.sound_off_button, backgroundOf(launch().get().Sound));

        home.Sound.performClick();
        assertTrue(PreferenceManager.GetSound());
        assertEquals(R.drawable.sound_on_button, backgroundOf(home.Sound));
    }

    @Test
    public void buttonsOpenTheGameTheHelpAndTheStoreListing() {
        Activity_Home home = launch().get();
        assertEquals(MainActivity.class.getName(), clickAndGetStarted(home, home.Play));
        assertEquals(Activity_Help.class.getName(), clickAndGetStarted(home, home.Help));

        home.Rate.performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The listing opens through the market scheme with the app's package id.
        assertEquals("market://details?id=com.ellelix.speedcardgame", rate.getData().toString());

        // With activity checking on, Robolectric throws when an intent resolves to no activity, so
        // the second tap must survive the case where no store exists.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.Rate.performClick();
    }
}
