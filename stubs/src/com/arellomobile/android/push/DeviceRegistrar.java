// Replacement for the push client's registrar; the push server is a plain stand-in: the registration is kept in the app's preferences and the app is told.
package com.arellomobile.android.push;

import android.content.Context;

public class DeviceRegistrar {

	private static final String PREFERENCES = "com.arellomobile.android.push";

	public static void registerWithServer(Context context, String deviceRegistrationID) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("registration_id", deviceRegistrationID).commit();
		PushEventsTransmitter.transmit(context, "REGISTER_EVENT", deviceRegistrationID);
	}

	public static void unregisterWithServer(Context context, String deviceRegistrationID) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove("registration_id").commit();
		PushEventsTransmitter.transmit(context, "UNREGISTER_EVENT", deviceRegistrationID);
	}
}
