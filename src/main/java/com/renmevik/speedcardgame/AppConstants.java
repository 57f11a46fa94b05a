/*
 * Keeps one shared interstitial ad in a static field; initAdMob replaces it with a new ad that
 * starts loading for the given unit id. When an ad is closed, its listener calls initAdMob again,
 * so a fresh ad is already loading for the next show.
 */
package com.renmevik.speedcardgame;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.ellelix.speedcardgame.ToastAdListener;

public class AppConstants {

    public static final String SELECTED_PHOTO = "SELECTED_PHOTO";
    public static final String APP_FOLDER = "PhotoEditorPro007";


    public static InterstitialAd interstitial;

    public static void initAdMob(String id, final Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(id);

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.


        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new ToastAdListener(context) {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The reload reads the unit id from the Interstrial string resource, not from the
                // id argument of the first call.
                AppConstants.initAdMob(context.getResources().getString(R.string.Interstrial),context);

            }
        });
    }


}
