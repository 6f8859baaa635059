/*
 * Robolectric tests of the app's PushGCMIntentService. Each test feeds the service a GCM intent as
 * the host would, then checks the toasts, notifications and activity starts that follow.
 * ActivityFirst is set up first wherever its response to a registration or a message is checked.
 */
package com.valrenex.fremus.frplayo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.arellomobile.android.push.PushGCMIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushGCMIntentServiceTest {

	private Application app = RuntimeEnvironment.getApplication();

	// the GCM host's part: it delivers its intent to the app's service
	static void host(Intent intent) {
		// handleIntent runs the service's work on the test thread. Idling the main looper then
		// runs whatever that work posted, such as toasts and broadcast deliveries, before the
		// caller asserts.
		Robolectric.buildIntentService(PushGCMIntentService.class, intent).create().handleIntent();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent message(String title) {
		// RECEIVE is the action of an incoming push message, and the title extra picks what the
		// app does with it.
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", title);
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void registrationAnswerOrErrorReachesActivityFirst() {
		ActivityFirst activity = Robolectric.buildActivity(ActivityFirst.class).setup().get();
		// Setting up ActivityFirst is enough for it to ask the GCM host for a registration.
		Intent register = shadowOf(activity).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("com.google.android.gsf", register.getPackage());
		assertTrue(register.getStringExtra("sender").startsWith("<PUSH_SENDER_ID_01>"));
		assertNotNull(register.getParcelableExtra("app"));

		host(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "device-1"));
		assertEquals("Enjoy this app!", ShadowToast.getTextOfLatestToast());

		host(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
		// A registration error still greets the user, with a different text from a successful
		// registration.
		assertEquals("Welcome!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messageShowsInFrontAndItsNotificationOpensActivityFirst() throws Exception {
		Robolectric.buildActivity(ActivityFirst.class).setup();
		host(message("New videos today"));
		String toast = ShadowToast.getTextOfLatestToast();
		// The toast shows every extra of the message as a JSON object, the title among them.
		assertTrue(toast, toast.startsWith("push message is {") && toast.contains("\"title\":\"New videos today\""));

		Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("New videos today", shadowOf(notification).getContentText());
		// Sending the content intent, as a tap on the notification would, records an ActivityFirst
		// start on the application.
		notification.contentIntent.send();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(ActivityFirst.class.getName(), open.getComponent().getClassName());

		// Reset so the next toast can only come from the activity the notification opened.
		ShadowToast.reset();
		ActivityFirst opened = Robolectric.buildActivity(ActivityFirst.class, open).setup().get();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertFalse(opened.getIntent().hasExtra("PUSH_RECEIVE_EVENT"));
	}

	@Test
	public void adNetworkTitlesOpenActivityShowAdsAndNoTitlePostsANotification() {
		String[] titles = { "MioWall", "AppLovin", "AirPush", "AdColony", "RevMob", "TapContext", "Millennial", "Vungle",
				"MobileCore", "AdBuddiz", "StartApp", "PinInterstitial", "PinVideo", "PinTwin", "PinNote", "AdMob", "AVocarrot" };
		for (String title : titles) {
			host(message(title));
			// getNextStartedActivity removes each start it returns, so every loop pass sees only
			// its own title's start.
			Intent ads = shadowOf(app).getNextStartedActivity();
			assertEquals(ActivityShowAds.class.getName(), ads.getComponent().getClassName());
			assertEquals(title, ads.getStringExtra("aperto"));
		}

		// For MioFull, the message's header and l extras are passed on as linkBG and linkApp.
		host(message("MioFull").putExtra("header", "http://www.apps-catalog.example/icons/photo.png").putExtra("l", "http://links.example/app"));
		Intent full = shadowOf(app).getNextStartedActivity();
		assertEquals("MioFull", full.getStringExtra("aperto"));
		assertEquals("http://www.apps-catalog.example/icons/photo.png", full.getStringExtra("linkBG"));
		assertEquals("http://links.example/app", full.getStringExtra("linkApp"));

		host(message("Refresh"));
		assertNull(shadowOf(app).getNextStartedActivity());
		// Zero notifications here also shows that none of the titled messages above posted one.
		assertEquals(0, shadowOf(notifications()).size());

		// A message without a title starts nothing and posts a notification instead.
		host(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Hello"));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(1, shadowOf(notifications()).size());
	}
}
