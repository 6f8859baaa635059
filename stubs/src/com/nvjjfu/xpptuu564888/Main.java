// Stand-in for the AirPush ad SDK, which no registry serves: it shows no ad and logs each call.
package com.nvjjfu.xpptuu564888;

import android.app.Activity;
import android.util.Log;

public class Main {

	/**
	 * Starts no SDK, and the activity only names the log line.
	 */
	public Main(Activity activity) {
		Log.i("AirPush", "Main " + activity.getClass().getSimpleName());
	}

	public void start360BannerAd(Activity activity) {
		Log.i("AirPush", "start360BannerAd");
	}

	public void startInterstitialAd(AdConfig.AdType adType) {
		Log.i("AirPush", "startInterstitialAd " + adType);
	}

	public void showCachedAd(AdConfig.AdType adType) {
		Log.i("AirPush", "showCachedAd " + adType);
	}
}
