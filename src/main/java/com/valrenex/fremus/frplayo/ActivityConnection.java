/*
 * Answers whether the device has an active network that is connected, by asking the system
 * ConnectivityManager through the Context given when the object was built.
 */
package com.valrenex.fremus.frplayo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ActivityConnection {

	private Context ctx;

	public ActivityConnection(Context context) {
		ctx = context;
	}

	//verifica se c'e' una rete attiva e connessa
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// When there is no default network at all the info is null, so being offline gives false.
		return info != null && info.isConnected();
	}
}
