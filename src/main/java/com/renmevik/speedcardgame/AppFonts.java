/*
 * Loads two typefaces from the assets fonts folder each time it is constructed and exposes them as
 * public fields.
 */
package com.renmevik.speedcardgame;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class AppFonts {
    
    public Typeface PSRegular;
    public Typeface PSRegular1;
    
    public AppFonts(AssetManager mgr) {
        PSRegular = Typeface.createFromAsset(mgr, "fonts/FaberSansPro75reduced.ttf");
        PSRegular1 = Typeface.createFromAsset(mgr, "fonts/Philosopher-Regular.ttf");
        
    }
}
