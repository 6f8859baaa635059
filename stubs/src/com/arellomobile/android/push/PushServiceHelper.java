// Replacement for the push client's helper: a push message becomes a notification that opens the app, and a broadcast to the app.
package com.arellomobile.android.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PushServiceHelper {

	public static void generateNotification(Context context, Intent message) {
		JSONObject json = new JSONObject();
		Bundle extras = message.getExtras();
		try {
			for (String key : extras.keySet()) {
				json.put(key, String.valueOf(extras.get(key)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		open.putExtra("PUSH_RECEIVE_EVENT", json.toString());
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(extras.getString("title"))
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);

		Intent broadcast = new Intent(context.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
		broadcast.putExtra("pw_data_json_string", json.toString());
		context.sendBroadcast(broadcast);
	}
}
