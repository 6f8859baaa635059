// Stand-in for the AirPush ad SDK's settings, which no registry serves: it keeps nothing and logs each call.
package com.nvjjfu.xpptuu564888;

import android.util.Log;

public class AdConfig {

	public enum AdType { smartwall }

	public enum EulaLanguage { ENGLISH }

	public static void setAppId(int appId) {
		Log.i("AirPush", "setAppId " + appId);
	}

	public static void setApiKey(String apiKey) {
		Log.i("AirPush", "setApiKey");
	}

	/**
	 * The listener is dropped, as in setAdListener, so no AirPush callback ever fires here.
	 */
	public static void setEulaListener(EulaListener listener) {
		Log.i("AirPush", "setEulaListener");
	}

	public static void setAdListener(AdListener listener) {
		Log.i("AirPush", "setAdListener");
	}

	public static void setCachingEnabled(boolean enabled) {
		Log.i("AirPush", "setCachingEnabled " + enabled);
	}

	public static void setPlacementId(int placementId) {
		Log.i("AirPush", "setPlacementId " + placementId);
	}

	public static void setEulaLanguage(EulaLanguage language) {
		Log.i("AirPush", "setEulaLanguage " + language);
	}
}
