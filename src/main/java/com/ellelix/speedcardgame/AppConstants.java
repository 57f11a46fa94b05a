/*
 * Keeps one shared interstitial ad in a static field. initAdMob builds a new ad for the given unit
 * id and requests it. It also attaches a listener whose close callback calls initAdMob again, so
 * each dismissed ad is followed by a fresh request.
 */
package com.ellelix.speedcardgame;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppConstants {

    public static final String APP_FOLDER = "PhotoEditorPro007";
    public static final String SELECTED_PHOTO = "SELECTED_PHOTO";

    public static void initAdMob(String id, final Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new ToastAdListener(context) {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Load a fresh interstitial once the shown one is dismissed
                initAdMob(context.getResources().getString(R.string.Interstrial), context);
            }
        });


    }

    /**
     * Replaced on each initAdMob call, and null until the first call.
     */
    public static InterstitialAd interstitial;
}
