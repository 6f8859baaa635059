package com.valrenex.fremus.frplayo;

import static com.valrenex.fremus.frplayo.ActivityFirstTest.ofType;
import static com.valrenex.fremus.frplayo.ActivityFirstTest.views;
import static com.valrenex.fremus.frplayo.ActivityFirstTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import catalog.CatalogServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySecondTest {

	private CatalogServer server;

	@Before
	public void startCatalog() throws Exception {
		server = new CatalogServer(CatalogServer.APPS);
	}

	@After
	public void stopCatalog() {
		server.stop();
	}

	private ActivitySecond start() {
		return Robolectric.buildActivity(ActivitySecond.class).setup().get();
	}

	private static List<String> titles(List<View> views) {
		List<String> titles = new ArrayList<String>();
		for (TextView text : ofType(views, TextView.class)) {
			// Keeps only texts drawn in black, which is how these tests pick out the app names
			// from the rest of the screen.
			if (text.getCurrentTextColor() == Color.BLACK) {
				titles.add(text.getText().toString());
			}
		}
		return titles;
	}

	private int posiz() {
		// Returns the stored offset, or 0 before anything has written it.
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.valrenex.fremus.frplayo.cfg", 0).getInt("posiz", 0);
	}

	@Test
	public void topAppsShowsTwoAppsWithIconsThatOpenTheirLinks() {
		ActivitySecond second = start();
		List<View> views = views(second);
		withText(views, "\nTop apps of the day!\n");
		assertEquals(List.of("Notes Pad", "Sky Weather"), titles(views));
		// 4.5 is the star value the catalog serves for the first app.
		assertEquals(4.5f, ofType(views, RatingBar.class).get(0).getRating(), 0);
		assertEquals(2, ofType(views, RatingBar.class).size());
		withText(views, "FREE Download");
		// Index 1 is the ImageView that opens the first app's market page, as the click below
		// shows.
		ImageView icon = ofType(views, ImageView.class).get(1);
		assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		// One start has moved the stored offset from 0 to 1.
		assertEquals(1, posiz());

		icon.performClick();
		assertEquals("http://market.android.com/details?id=com.example.notes", shadowOf(second).getNextStartedActivity().getDataString());
		assertTrue(second.isFinishing());
	}

	@Test
	public void posizAdvancesAndWrapsPastTheLastFour() {
		// Trace: the first start shows apps from offset 0 and stores 1. The second shows from 1
		// and stores 2. The third shows from 0 again and stores 1.
		start();
		assertEquals(List.of("Sky Weather", "Pocket Chess"), titles(views(start())));
		assertEquals(2, posiz());
		assertEquals(List.of("Notes Pad", "Sky Weather"), titles(views(start())));
		assertEquals(1, posiz());
	}

	@Test
	public void fewerThanFourAppsFinishesAndOfflineShowsNoCatalog() throws Exception {
		server.stop();
		File three = File.createTempFile("apps", ".tsv");
		three.deleteOnExit();
		// Only the first three lines are kept, so conta.php reports rec 3. That is fewer than four
		// apps, and the activity finishes at once.
		Files.write(three.toPath(), Files.readAllLines(new File(CatalogServer.APPS).toPath()).subList(0, 3));
		server = new CatalogServer(three.getPath());
		assertTrue(start().isFinishing());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ActivityConnection.isConnectingToInternet return false. The
		// activity then shows only its share and open buttons, with no rating bars.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ActivitySecond offline = start();
		List<View> views = views(offline);
		assertEquals(0, ofType(views, RatingBar.class).size());
		withText(views, "Share this app!");
		withText(views, "Open this app...");
		assertFalse(offline.isFinishing());
	}

	@Test
	public void emptyRatingOrCountFromTheCatalogDoesNotCrash() throws Exception {
		server.stop();
		File apps = File.createTempFile("apps", ".tsv");
		apps.deleteOnExit();
		List<String> lines = Files.readAllLines(new File(CatalogServer.APPS).toPath());
		// The empty field between the two tabs survives String.split, which drops only trailing
		// empty strings. So voto is served as an empty string and the rating shows 0.
		lines.set(0, "Notes Pad\tnotes.png\t\thttp://market.android.com/details?id=com.example.notes");
		Files.write(apps.toPath(), lines);
		server = new CatalogServer(apps.getPath());
		List<View> views = views(start());
		assertEquals(List.of("Notes Pad", "Sky Weather"), titles(views));
		assertEquals(0, ofType(views, RatingBar.class).get(0).getRating(), 0);

		server.stop();
		// A bare server on the same port answers conta.php with an empty rec, and the activity
		// must finish rather than crash.
		HttpServer count = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		count.createContext("/icons/conta.php", exchange -> {
			byte[] body = "[{\"rec\":\"\"}]".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		count.start();
		try {
			assertTrue(start().isFinishing());
		} finally {
			count.stop(0);
		}
	}

	@Test
	public void shareOpensChooserWithMarketLink() {
		ActivitySecond second = start();
		withText(views(second), "Share this app!").performClick();
		assertEquals("Thank you for sharing!", ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(second).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual share intent in its EXTRA_INTENT extra.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Flud Tube Free Videos", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://market.android.com/details?id=com.valrenex.fremus.frplayo"));
	}

	// the device's media store, the host's part
	public static class Videos extends ContentProvider {

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Ignores the URI, selection and sort order, and always returns the same two rows in
			// this order: Holiday, then Birthday. MatrixCursor takes its column names from the
			// caller's projection, so each row must give exactly as many values as were asked for,
			// here an _ID and a TITLE.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { 7L, "Holiday" });
			cursor.addRow(new Object[] { 9L, "Birthday" });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Test
	public void openThisAppListsTheMoviesAndPlaysOne() {
		ActivitySecond second = start();
		withText(views(second), "Open this app...").performClick();
		Intent open = shadowOf(second).getNextStartedActivity();
		assertEquals(MovieListActivity.class.getName(), open.getComponent().getClassName());

		// Registering under the authority media makes MovieListActivity's media-store query reach
		// Videos.
		Robolectric.buildContentProvider(Videos.class).create("media");
		MovieListActivity movies = Robolectric.buildActivity(MovieListActivity.class, open).setup().get();
		List<View> views = views(movies);
		withText(views, "Flud Tube Free Videos");
		withText(views, "Holiday");
		withText(views, "Birthday").performClick();
		Intent play = shadowOf(movies).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// Birthday's row id, 9, appended to the external video URI.
		assertEquals("content://media/external/video/media/9", play.getDataString());
		assertEquals("video/*", play.getType());
	}
}
