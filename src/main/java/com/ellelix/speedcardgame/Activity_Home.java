/*
 * Builds the home screen: it binds the logo and four image buttons, sizes them through C from a
 * 720×1280 reference layout, and handles their taps. Play and Help open their screens with a
 * right-to-left slide. Sound flips the stored sound preference and swaps its icon to match. Rate
 * opens the app's store listing.
 */
package com.ellelix.speedcardgame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Activity_Home extends Activity implements OnClickListener{
	ImageView Logo,Play,Sound,Rate,Help;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Must run before setlayoutscreen, which sets layout params on these fields and would fail
		// on unbound views.
		findViewById();
		setlayoutscreen();

		// Starts loading the first interstitial; AppConstants loads a new one each time a shown ad
		// is closed. The ad is kept in a static field, so it gets the application, not this screen.
		AppConstants.initAdMob(getResources().getString(R.string.Interstrial),getApplicationContext());
		// The icon shows the stored preference at start; onClick keeps it in step after each
		// toggle.
		if (PreferenceManager.GetSound())
			Sound.setBackgroundResource(R.drawable.sound_on_button);
		else
			Sound.setBackgroundResource(R.drawable.sound_off_button);

	}
	public void setlayoutscreen(){
		// C scales every size from these two values, so they must be set before any SetSize,
		// getHeight or getWidth call.
		C.ScreenWidth = getResources().getDisplayMetrics().widthPixels;
		C.ScreenHeight = getResources().getDisplayMetrics().heightPixels;

		// SetSize leaves its result in C.width and C.height, so they are read at once, before the
		// next SetSize overwrites them. At a 1920 px screen height, 631×281 becomes 945×421.
		C.SetSize(631, 281);
		ViewGroup.MarginLayoutParams param = new FrameLayout.LayoutParams(C.width, C.height, Gravity.CENTER_HORIZONTAL);
		param.topMargin = C.getHeight(100);
		Logo.setLayoutParams(param);

		C.SetSize(294,161);
		param = new LinearLayout.LayoutParams(C.width, C.height);
		param.topMargin = C.getHeight(50);
		Play.setLayoutParams(param);

		C.SetSize(161, 169);
		param = new LinearLayout.LayoutParams(C.width, C.height);
		param.topMargin = C.getHeight(50);
		param.leftMargin = C.getWidth(30);
		Help.setLayoutParams(param);
		// The three views share one params object, so all three get the same size and the same
		// margins.
		Sound.setLayoutParams(param);
		Rate.setLayoutParams(param);
	}
	/**
	 * This no-argument overload binds the views; the calls with an id inside it resolve to
	 * Activity's own findViewById.
	 */
	private void findViewById() {
		Logo=findViewById(R.id.logo);
		Play=findViewById(R.id.play);
		Sound=findViewById(R.id.sound);
		Rate=findViewById(R.id.rate_us);
		Help=findViewById(R.id.help);

		Play.setOnClickListener(this);
		Sound.setOnClickListener(this);
		Rate.setOnClickListener(this);
		Help.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if(v==Play){
			Intent i=new Intent(this,MainActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
		}if (v==Sound){
			// Flips the preference, then reads it back to pick the matching icon.
			if (PreferenceManager.GetSound())
				PreferenceManager.SetSound(false);
			else 
				PreferenceManager.SetSound(true);
			if (PreferenceManager.GetSound())
				Sound.setBackgroundResource(R.drawable.sound_on_button);
			else
				Sound.setBackgroundResource(R.drawable.sound_off_button);
		}else if (v==Help){
			Intent i=new Intent(this,Activity_Help.class);
			startActivity(i);
			overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
		}
		else if (v==Rate){
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				// No app store here handles market: links, so there is no listing to open.
			}
		}
	}

}
