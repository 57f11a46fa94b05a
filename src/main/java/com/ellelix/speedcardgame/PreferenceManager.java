/*
 * Opens the app's "speed" SharedPreferences once, in the Application's onCreate, and keeps it and
 * a single editor in static fields. Any screen can then read and write win counts, the first-run
 * flag, an ID and the sound setting through static calls. Those calls dereference the static
 * fields, so they work only after onCreate has run. It also registers a lifecycle listener that
 * clears the app's notifications whenever an activity is destroyed.
 */
package com.ellelix.speedcardgame;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class PreferenceManager extends Application {
    public static int ReconnectionAttempts = 5;
    public static boolean isReconnect = true;
    public static int ReconnectionDelay = 5000;
    private static final boolean LOAD_BALANCING = false;
    private static boolean isAppisRunning = false;
    static SharedPreferences.Editor prefEditor;
    static SharedPreferences preferences;
    public static MusicManager musicManager;


    public static boolean isLoadBalancingEnabled() {
        return LOAD_BALANCING;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("speed", MODE_PRIVATE);
        // One editor is shared by every setter; each setter puts one value and commits it
        // synchronously on the calling thread.
        prefEditor = preferences.edit();
        try {
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                    // Runs for every activity destroyed, including one recreated after a
                    // configuration change, so any notification the app has posted is removed
                    // then.
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getReconnectionAttempts() {
        return ReconnectionAttempts;
    }

    /**
     * Stores the given value under "c_win", replacing the old one; callers must pass the new total
     * themselves, since nothing here increments it.
     */
    public static void SetComputer_Win(int id) {
        prefEditor.putInt("c_win", id).commit();
    }

    public static int GetComputer_Win() {
        return preferences.getInt("c_win", 0);
    }

    public static void SetMy_Win(int id) {
        prefEditor.putInt("My_Win", id).commit();
    }

    public static int GetMy_Win() {
        return preferences.getInt("My_Win", 0);
    }


    /**
     * Writes the key "FirstTime", the same key GetFirstTime reads, where nothing stored yet
     * defaults to true and so reads as a first run.
     */
    public static void SetFristTime(boolean id) {
        prefEditor.putBoolean("FirstTime", id).commit();
    }

    public static boolean GetFirstTime() {
        return preferences.getBoolean("FirstTime", true);
    }

    public static void SetId(String id) {
        prefEditor.putString("ID", id).commit();
    }

    public static String GetId() {
        return preferences.getString("ID", "");
    }

    public static void SetSound(boolean status) {
        prefEditor.putBoolean("SOUND", status).commit();
    }

    public static boolean GetSound() {
        // Defaults to true, so sound is on until a false value has been saved.
        return preferences.getBoolean("SOUND", true);
    }

}
