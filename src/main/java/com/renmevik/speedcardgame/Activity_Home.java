/*
 * Home screen that shows a logo and four image buttons sized to the screen through the scaling
 * helper C, and routes taps to the game, the help screen, the store listing or the sound toggle.
 * onCreate must bind the views before laying them out, since setlayoutscreen writes layout
 * parameters into the view fields. The sound setting lives in PreferenceManager, and the button's
 * drawable is chosen from it at start and again after each toggle.
 */
package com.renmevik.speedcardgame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellelix.speedcardgame.PreferenceManager;

public class Activity_Home extends Activity implements View.OnClickListener {
    ImageView Logo, Play, Sound, Rate, Help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The private findViewById() needs setContentView to have run first, or every lookup
        // returns null and setting the listeners throws.
        findViewById();
        setlayoutscreen();

        // Replaces the shared AppConstants.interstitial with a newly loading ad each time this
        // screen is created. The ad is static, so it gets the application, not this screen.
        AppConstants.initAdMob(getResources().getString(R.string.Interstrial), getApplicationContext());

        if (PreferenceManager.GetSound()) {
            Sound.setBackgroundResource(R.drawable.sound_on_button);
        } else {
            Sound.setBackgroundResource(R.drawable.sound_off_button);
        }
    }

    /**
     * C keeps only one width and height pair, so each SetSize result is used before the next call
     * overwrites it. For example, on a 1080 by 1920 screen SetSize(631, 281) gives height
     * 1920*281/1280 = 421 and width 421*631/281 = 945.
     */
    public void setlayoutscreen() {
        C.ScreenWidth = getResources().getDisplayMetrics().widthPixels;
        C.ScreenHeight = getResources().getDisplayMetrics().heightPixels;
        C.SetSize(631, 281);
        FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(C.width, C.height, Gravity.CENTER_HORIZONTAL);
        frm.topMargin = C.getHeight(100);
        Logo.setLayoutParams(frm);

        C.SetSize(294, 161);
        LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(C.width, C.height);
        lin.topMargin = C.getHeight(50);
        Play.setLayoutParams(lin);

        C.SetSize(161, 169);
        // This one params object goes to Help, Sound and Rate, so all three share the same size
        // and margins.
        LinearLayout.LayoutParams lin1 = new LinearLayout.LayoutParams(C.width, C.height);
        lin1.topMargin = C.getHeight(50);
        lin1.leftMargin = C.getWidth(30);
        Help.setLayoutParams(lin1);
        Sound.setLayoutParams(lin1);
        Rate.setLayoutParams(lin1);


    }

    /**
     * Takes no arguments, so the calls inside resolve to Activity's findViewById(int), not to this
     * method.
     */
    private void findViewById() {
        Logo = findViewById(R.id.logo);
        Play = findViewById(R.id.play);
        Sound = findViewById(R.id.sound);
        Rate = findViewById(R.id.rate_us);
        Help = findViewById(R.id.help);
        Play.setOnClickListener(this);
        Sound.setOnClickListener(this);
        Rate.setOnClickListener(this);
        Help.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view == Play) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

        } else if (view == Sound) {
            // Flips the stored flag, then reads it back so the drawable matches what was saved.
            if (PreferenceManager.GetSound()) {
                PreferenceManager.SetSound(false);
            } else {
                PreferenceManager.SetSound(true);
            }
            if (PreferenceManager.GetSound()) {
                Sound.setBackgroundResource(R.drawable.sound_on_button);
            } else {
                Sound.setBackgroundResource(R.drawable.sound_off_button);
            }
        } else if (view == Help) {

            Intent i = new Intent(this, Activity_Help.class);
            startActivity(i);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (view == Rate) {
            // A market: URI carrying this app's own package name opens its store listing.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                // No app store here handles market: links, so there is no listing to open.
            }

        }
    }
}
