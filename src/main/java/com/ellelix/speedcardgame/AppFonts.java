/*
 * Loads two typefaces from the app's font assets once, at construction, into public fields that
 * callers read directly.
 */
package com.ellelix.speedcardgame;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class AppFonts {

	public Typeface PSRegular,PSRegular1;
	
	public AppFonts(final AssetManager assets) {
		PSRegular = Typeface.createFromAsset(assets, "fonts/FaberSansPro75reduced.ttf");
		PSRegular1 = Typeface.createFromAsset(assets, "fonts/Philosopher-Regular.ttf");
	}
	
}
