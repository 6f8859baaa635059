// Replacement for the push client's event transmitter: it tells the app of registration events by broadcast.
package com.arellomobile.android.push;

import android.content.Context;
import android.content.Intent;

public class PushEventsTransmitter {

	public static void onRegisterError(Context context, String errorId) {
		transmit(context, "REGISTER_ERROR_EVENT", errorId);
	}

	static void transmit(Context context, String event, String value) {
		Intent intent = new Intent(context.getPackageName() + ".com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION");
		intent.putExtra(event, value);
		context.sendBroadcast(intent);
	}
}
