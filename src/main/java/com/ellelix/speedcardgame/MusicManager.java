/*
 * Plays game sounds from two sources: static MediaPlayers reached through static methods, and a
 * SoundPool whose instance methods also require this app to own the front task. Every play path
 * first checks the stored sound preference. One manager is kept in PreferenceManager.musicManager;
 * getInstance builds a new one when the manager, the pool or returnsound is null. release frees
 * and nulls these, so the next getInstance rebuilds them. The constructor overwrites the static
 * players, so a new instance replaces the old instance's sounds.
 */
package com.ellelix.speedcardgame;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.List;

public class MusicManager {

    /**
     * Shared pool, null after release; getInstance checks it to detect a released manager.
     */
    public static SoundPool spool;
    /**
     * Application context, so the static reference does not hold on to a screen.
     */
    static Context mcontext;
    /**
     * SoundPool sample ids, passed to spool.play by the instance methods of the same names.
     */
    static int throwCard, hukumOpen, throwMindi, mindiWon, oppoMindiWon, winSound, magicFull, magicCollect,
            jokerAnim, loseSound, userTurnCome, hathComing;
    /**
     * Left and right pool volume. The constructor replaces it with the music stream's current
     * level over its maximum, e.g. 9 of 15 gives 0.6.
     */
    float volume = 0.99f;
    static int dealtCard;
    /**
     * One player per clip, static so that the static play methods reach them without an instance.
     */
    static MediaPlayer returnsound, putcard, buttonClick, computcard, throw_card, Play_Winner;

    /**
     * When nothing is missing, the given context is ignored and the existing manager is returned.
     */
    public static MusicManager getInstance(Context context) {
        Logger.Print("wwwwwwwwwwwwwsss MUSIC INSTANCE");
        if (PreferenceManager.musicManager == null || spool == null || returnsound==null) {
            Logger.Print("wwwwwwwwwwwwwsss MUSIC INSTANCE = null");
            PreferenceManager.musicManager = new MusicManager(context);
        }
        return PreferenceManager.musicManager;
    }

    @SuppressWarnings("deprecation")
    public MusicManager(Context context) {
        Logger.Print("wwwwwwwwwwwwwsss MUSIC Contructor");
        // Deprecated constructor, hence the warning suppression: allows up to 10 simultaneous
        // streams on the music stream.
        spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        mcontext = context.getApplicationContext();
        // MediaPlayer.create returns null when it fails, so the following setLooping throws. The
        // catch logs it, and no player after that point gets created.
        try {
            returnsound = MediaPlayer.create(context, R.raw.returnsound);
            returnsound.setLooping(false);

            putcard = MediaPlayer.create(context, R.raw.putcard);
            putcard.setLooping(false);

            buttonClick = MediaPlayer.create(context, R.raw.tap);
            buttonClick.setLooping(false);

            computcard = MediaPlayer.create(context, R.raw.comput);
            computcard.setLooping(false);


            throw_card = MediaPlayer.create(context, R.raw.throw_card);
            throw_card.setLooping(false);

            Play_Winner = MediaPlayer.create(context, R.raw.play_winner);
            Play_Winner.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.Print("wwwwwwwwwwwwwsss MUSIC EXCEPTION CONSTRUCTOR");
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float actualVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Float division gives a fraction between 0 and 1 of the device's current music volume.
        volume = actualVolume / maxVolume;
    }

    // True when the top task belongs to this app
    @SuppressWarnings("deprecation")
    private boolean GameisOn() {
        ActivityManager am = (ActivityManager) mcontext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // The list is ordered most recent first, so entry 0 is the task in front.
        List<ActivityManager.RunningTaskInfo> foregroundTaskInfo = am.getRunningTasks(Integer.MAX_VALUE);
        boolean isActivityFound = false;
        if (foregroundTaskInfo.get(0).topActivity.getPackageName()
                .equalsIgnoreCase(mcontext.getPackageName()))
            isActivityFound = true;
        if (isActivityFound) {
            Logger.Print("_GAME_SOUND : activity true");
            return true;
        }

        Logger.Print("_GAME_SOUND : activity false");
        return false;
    }

    /**
     * Static clip pattern: it plays only when sound is on and the clip is idle. A call while the
     * clip plays is ignored rather than restarting it, and player errors are printed and
     * swallowed.
     */
    public static void Play_Winner() {
        if (PreferenceManager.GetSound()) {
            try {
                if (Play_Winner != null && !Play_Winner.isPlaying()) {
                    Play_Winner.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Pausing and then seeking to 0 stops each playing clip and rewinds it, so its next start
     * plays from the beginning; idle clips are left alone.
     */
    public static void StopAllSound() {
        if (putcard != null && putcard.isPlaying()) {
            putcard.pause();
            putcard.seekTo(0);
        }
        if (buttonClick != null && buttonClick.isPlaying()) {
            buttonClick.pause();
            buttonClick.seekTo(0);
        }
        if (returnsound != null && returnsound.isPlaying()) {
            returnsound.pause();
            returnsound.seekTo(0);
        }
        if (Play_Winner != null && Play_Winner.isPlaying()) {
            Play_Winner.pause();
            Play_Winner.seekTo(0);
        }

        if (throw_card != null && throw_card.isPlaying()) {
            throw_card.pause();
            throw_card.seekTo(0);
        }
        if (computcard != null && computcard.isPlaying()) {
            computcard.pause();
            computcard.seekTo(0);
        }
    }

    public static void throw_card() {
        if (PreferenceManager.GetSound()) {
            // Same idle-only rule as Play_Winner.
            try {
                if (throw_card != null && !throw_card.isPlaying()) {
                    throw_card.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void computcard() {
        if (PreferenceManager.GetSound()) {
            try {
                // Unlike the other clips, a playing computcard is rewound and started again, so
                // each call replays it from the start.
                if (computcard != null && computcard.isPlaying()) {
                    computcard.pause();
                    computcard.seekTo(0);

                }
                if (computcard != null && !computcard.isPlaying()) {
                    computcard.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void buttonClick() {
        if (PreferenceManager.GetSound()) {
            try {
                if (buttonClick != null && !buttonClick.isPlaying()) {
                    buttonClick.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Instance method acting on the static player that all instances share.
     */
    public void stopbuttonClick() {
        try {
            if (buttonClick != null && buttonClick.isPlaying()) {
                buttonClick.pause();
                buttonClick.seekTo(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pool pattern, shared by the instance methods down to hathComing. It plays the sample once
     * (loop 0) at normal rate 1f and priority 1, only while sound is on and the app is in front.
     * Errors are printed.
     */
    public void throwCard() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(throwCard, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hukumOpen() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(hukumOpen, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void throwMindi() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(throwMindi, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mindiWon() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(mindiWon, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void oppoMindiWon() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(oppoMindiWon, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void winSound() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(winSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void magicFull() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(magicFull, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void magicCollect() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(magicCollect, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void jokerAnim() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(jokerAnim, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loseSound() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(loseSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void userTurnCome() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(userTurnCome, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hathComing() {
        try {
            if (GameisOn() && PreferenceManager.GetSound()) {
                spool.play(hathComing, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same idle-only rule as Play_Winner.
     */
    public static void putcard() {
        if (PreferenceManager.GetSound()) {
            try {
                if (putcard != null && !putcard.isPlaying()) {
                    putcard.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void playreturnsound() {
        if (PreferenceManager.GetSound()) {
            try {
                if (returnsound != null && !returnsound.isPlaying()) {
                    returnsound.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops and rewinds returnsound only when it is playing.
     */
    public void stopreturnsound() {
        try {
            if (returnsound != null && returnsound.isPlaying()) {
                returnsound.pause();
                returnsound.seekTo(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the pool and every player and nulls them, which makes the next getInstance build a new
     * manager.
     */
    public void release() {
        Logger.Print("wwwwwwwwwwwwwsss MUSIC release");
        try {
            spool.release();
            spool = null;
            if (returnsound != null) {
                returnsound.release();
                returnsound = null;
            }
            // A temporary array lets one loop release each non-null player. The loop variable
            // cannot clear the fields, so they are all nulled together afterwards.
            for (MediaPlayer player : new MediaPlayer[] {putcard, buttonClick, computcard, throw_card, Play_Winner}) {
                if (player != null) {
                    player.release();
                }
            }
            putcard = buttonClick = computcard = throw_card = Play_Winner = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
