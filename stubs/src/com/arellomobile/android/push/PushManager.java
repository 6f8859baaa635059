// Replacement for the push client's manager, whose SDK no registry serves in this form: onStartup asks the GCM host for a registration.
package com.arellomobile.android.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushManager {

	private String appId;
	private String senderId;

	public PushManager(Context context, String appId, String senderId) {
		this.appId = appId;
		this.senderId = senderId;
	}

	public void onStartup(Context context) {
		Log.i("PushManager", "onStartup " + appId);
		Intent registration = new Intent("com.google.android.c2dm.intent.REGISTER");
		registration.setPackage("com.google.android.gsf");
		registration.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		registration.putExtra("sender", senderId);
		context.startService(registration);
	}
}
