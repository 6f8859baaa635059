/*
 * Robolectric tests of ActivityFirst's start screen. Each test launches the activity through the
 * package's launcher intent and flattens its view tree into a list. It then finds views by exact
 * text or by type and checks what clicking them starts. The static helpers views, withText and
 * ofType are reused by the other test classes.
 */
package com.valrenex.fremus.frplayo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityFirstTest {

	private ActivityFirst activity;
	/**
	 * Collected once in startFromLauncher, after setup has taken the activity through create,
	 * start and resume.
	 */
	private List<View> views;

	@Before
	public void startFromLauncher() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valrenex.fremus.frplayo");
		activity = Robolectric.buildActivity(ActivityFirst.class, launcher).setup().get();
		views = views(activity);
	}

	// the views of an activity's screen, in order
	static List<View> views(Activity activity) {
		List<View> views = new ArrayList<View>();
		// Starting at android.R.id.content leaves the window decor out, so only the views the
		// activity set appear.
		collect(activity.findViewById(android.R.id.content), views);
		return views;
	}

	/**
	 * Depth-first pre-order: each parent is added before its children, and children in index
	 * order, so list order follows the order views were added to their layouts.
	 */
	private static void collect(View view, List<View> views) {
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}

	static View withText(List<View> views, String text) {
		for (View view : views) {
			// The text must match exactly, line breaks included. Buttons match too because they
			// are TextViews.
			if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
				return view;
			}
		}
		// Throwing instead of returning null makes a missing text fail the test at the lookup
		// itself, so callers may ignore the result.
		throw new AssertionError("no view shows " + text);
	}

	static <T extends View> List<T> ofType(List<View> views, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (View view : views) {
			// isInstance also accepts subclasses, so asking for TextView returns Buttons and other
			// TextView subclasses as well.
			if (type.isInstance(view)) {
				found.add(type.cast(view));
			}
		}
		return found;
	}

	private List<ImageView> images() {
		return ofType(views, ImageView.class);
	}

	@Test
	public void startScreenShowsHeaderTextAndButtons() {
		assertNotNull(withText(views, "Flud Tube Free Videos"));
		assertNotNull(withText(views, "\nThank you for using this app, please\nrate and share it if you like it!\n"));
		assertNotNull(withText(views, "Support me, rate this app!"));
		assertNotNull(withText(views, "Next, please..."));
		// The two images are told apart by their drawables' intrinsic widths, which also fixes
		// which one comes first in tree order.
		assertEquals(2, images().size());
		assertEquals(72, images().get(0).getDrawable().getIntrinsicWidth());
		assertEquals(160, images().get(1).getDrawable().getIntrinsicWidth());
	}

	@Test
	public void webButtonOpensWebPageAndFinishes() {
		images().get(1).performClick();
		// getNextStartedActivity removes the intent it returns from Robolectric's record, so each
		// call gives the next activity start, or null.
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://links.example/web", browser.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateThanksAndOpensMarketPage() {
		withText(views, "Support me, rate this app!").performClick();
		assertEquals("Thank you for your vote!", ShadowToast.getTextOfLatestToast());
		assertEquals("http://market.android.com/details?id=com.valrenex.fremus.frplayo", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void nextOpensActivitySecond() {
		withText(views, "Next, please...").performClick();
		assertEquals(ActivitySecond.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
