/*
 * Robolectric tests of ActivityShowAds, which reads an ad network name from the aperto extra.
 * Depending on it, the activity starts the matching screen, hands over to an ad network, or
 * finishes at once. The first-run date stored under data in the app's preferences decides whether
 * enough time has passed for anything to be shown.
 */
package com.valrenex.fremus.frplayo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import catalog.CatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityShowAdsTest {

	private ActivityController<ActivityShowAds> show(Intent intent, long firstRun) {
		// A firstRun of 0 leaves the preferences alone so the activity stores its own date. A
		// value of 1, one millisecond after the epoch, is old enough for any waiting period.
		if (firstRun > 0) {
			RuntimeEnvironment.getApplication().getSharedPreferences("com.valrenex.fremus.frplayo.cfg", 0).edit().putLong("data", firstRun).commit();
		}
		return Robolectric.buildActivity(ActivityShowAds.class, intent).setup();
	}

	private Intent aperto(String name) {
		return new Intent().putExtra("aperto", name);
	}

	@Test
	public void mioFullShowsFullScreenImageThatOpensTheApp() throws Exception {
		ActivityShowAds ads = show(aperto("MioFull").putExtra("linkBG", "http://www.apps-catalog.example/icons/photo.png").putExtra("linkApp", "http://links.example/app"), 1).get();
		Intent full = shadowOf(ads).getNextStartedActivity();
		assertEquals(ActivityFullInterstitial.class.getName(), full.getComponent().getClassName());

		// The catalog server runs only while setup drives onCreate, which downloads the linkBG
		// image.
		CatalogServer server = new CatalogServer(CatalogServer.APPS);
		ActivityFullInterstitial interstitial;
		try {
			interstitial = Robolectric.buildActivity(ActivityFullInterstitial.class, full).setup().get();
		} finally {
			server.stop();
		}
		// The content frame's first child is the ImageView passed to setContentView.
		ImageView image = (ImageView) ((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		image.performClick();
		assertEquals("http://links.example/app", shadowOf(interstitial).getNextStartedActivity().getDataString());
		assertTrue(interstitial.isFinishing());
	}

	@Test
	public void wallAirPushAndMobileCoreReachTheirAds() {
		ActivityShowAds wall = show(aperto("MioWall"), 1).get();
		assertEquals(ActivitySecond.class.getName(), shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
		assertFalse(wall.isFinishing());

		// Clearing the log first keeps entries from earlier starts out of the check.
		ShadowLog.clear();
		assertFalse(show(aperto("AirPush"), 1).get().isFinishing());
		assertTrue(logged("AirPush", "showCachedAd smartwall"));
		assertFalse(show(aperto("MobileCore"), 1).get().isFinishing());
		assertTrue(logged("MobileCore", "showInterstitial"));
	}

	private boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.type == Log.INFO && item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void unknownNoneOrTooEarlyFinishes() {
		// the first run stores its date
		show(aperto("AirPush"), 0);
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("com.valrenex.fremus.frplayo.cfg", 0).getLong("data", 0) > 0);

		// DopoGiorni days after the stored date have not passed yet
		assertTrue(show(aperto("AirPush"), System.currentTimeMillis() + 3600 * 1000).get().isFinishing());
		assertFalse(ActivityShowAds.Attiva);

		// RevMob finishes even with a long-past date, and so does an intent with no aperto extra
		// at all.
		assertTrue(show(aperto("RevMob"), 1).get().isFinishing());
		assertFalse(ActivityShowAds.Attiva);
		assertTrue(show(new Intent(), 1).get().isFinishing());
	}
}
