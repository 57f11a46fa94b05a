/*
 * Turns three ad events (load, load failure and close) into a short on-screen Toast naming the
 * event, and appends the error code for a failure.
 */
package com.ellelix.speedcardgame;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that shows a short Toast for each ad event.
 */
public class ToastAdListener extends AdListener {

	/**
	 * Every Toast is built with this context, which is held for as long as the listener lives.
	 */
	private final Context mContext;

	public ToastAdListener(Context context) {
		mContext = context;
	}

	@Override
	public void onAdLoaded() {
		Toast.makeText(mContext, "onAdLoaded()", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Toast.makeText(mContext, "onAdFailedToLoad(" + errorCode + ")", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdClosed() {
		Toast.makeText(mContext, "onAdClosed()", Toast.LENGTH_SHORT).show();
	}
}
