package com.arellomobile.android.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

public class PushGCMIntentService extends GCMBaseIntentService
{
	@Override
	protected void onRegistered(Context context, String registrationId)
	{
		Log.i("GCMIntentService", "Device registered: regId = " + registrationId);
		DeviceRegistrar.registerWithServer(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId)
	{
		Log.i("GCMIntentService", "Device unregistered");
		DeviceRegistrar.unregisterWithServer(context, registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent data)
	{	
		Boolean viewmsg=true;
     
	    String titolo = data.getExtras().getString("title", "");
	    String linkBG = data.getExtras().getString("header");
	    String linkApp = data.getExtras().getString("l");
	    
		Log.i("GCMIntentService","Received message "+titolo);
		
		if(titolo.equals("MioWall")) {
			
			viewmsg=false;
			
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "MioWall");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("AppLovin")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "AppLovin");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("AirPush")) {
			
			viewmsg=false;
			
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "AirPush");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("Refresh")) {
			
			viewmsg=false;
			
		 }
		
		if(titolo.equals("AdColony")) {
			
			viewmsg=false;
			
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "AdColony");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("MioFull")) {
			
			viewmsg=false;
			
 			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "MioFull");
		       
		        intent.putExtra("linkBG", linkBG);
		        intent.putExtra("linkApp", linkApp);
		        
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		 }
		if(titolo.equals("RevMob")) {
			
			viewmsg=false;
			
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "RevMob");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
			
		 }
		
		if(titolo.equals("TapContext")) {
			
			viewmsg=false;
		
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "TapContext");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("Millennial")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "Millennial");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("Vungle")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "Vungle");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
   	    
		 }
		
		if(titolo.equals("MobileCore")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "MobileCore");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
			
		 }
		
		if(titolo.equals("AdBuddiz")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "AdBuddiz");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("StartApp")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "StartApp");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

		 }
		
		if(titolo.equals("PinInterstitial")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "PinInterstitial");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

		 }
		
		if(titolo.equals("PinVideo")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "PinVideo");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("PinTwin")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "PinTwin");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("PinNote")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "PinNote");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		 }
		
		if(titolo.equals("AdMob")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "AdMob");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
			
		 }
		
		if(titolo.equals("AVocarrot")) {
			
			viewmsg=false;
			try {
				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivityShowAds");
		        Intent intent = new Intent(context, clss);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.putExtra("aperto", "AVocarrot");
		        startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

		 }
		
		// Only messages that did not trigger an ad screen become a notification
		if(viewmsg) {
			PushServiceHelper.generateNotification(context, data);
		}
		
	}

	@Override
	protected void onDeletedMessages(Context context, int total)
	{
		Log.i("GCMIntentService", "Received deleted messages notification");
	}

	@Override
	protected void onError(Context context, String errorId)
	{
		Log.e("GCMIntentService", "Messaging registration error: " + errorId);
		PushEventsTransmitter.onRegisterError(context, errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId)
	{
		Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		return super.onRecoverableError(context, errorId);
	}
}
