// Stand-in for Facebook's app events analytics, whose old SDK no registry serves: it sends nothing and logs each call.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

	/**
	 * Reports no activation to Facebook, and applicationId is ignored.
	 */
	public static void activateApp(Context context, String applicationId) {
		Log.i("AppEventsLogger", "activateApp " + context.getPackageName());
	}
}
