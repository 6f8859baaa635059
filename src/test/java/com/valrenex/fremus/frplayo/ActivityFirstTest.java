package com.valrenex.fremus.frplayo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
	private List<View> views = new ArrayList<View>();

	@Before
	public void startFromLauncher() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valrenex.fremus.frplayo");
		activity = Robolectric.buildActivity(ActivityFirst.class, launcher).setup().get();
		collect(activity.findViewById(android.R.id.content));
	}

	private void collect(View view) {
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	static View withText(List<View> views, String text) {
		for (View view : views) {
			if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
				return view;
			}
		}
		throw new AssertionError("no view shows " + text);
	}

	private List<ImageView> images() {
		List<ImageView> images = new ArrayList<ImageView>();
		for (View view : views) {
			if (view instanceof ImageView) {
				images.add((ImageView) view);
			}
		}
		return images;
	}

	@Test
	public void startScreenShowsHeaderTextAndButtons() {
		assertNotNull(withText(views, "Flud Tube Free Videos"));
		assertNotNull(withText(views, "\nThank you for using this app, please\nrate and share it if you like it!\n"));
		assertNotNull(withText(views, "Support me, rate this app!"));
		assertNotNull(withText(views, "Next, please..."));
		assertEquals(2, images().size());
		assertEquals(72, images().get(0).getDrawable().getIntrinsicWidth());
		assertEquals(160, images().get(1).getDrawable().getIntrinsicWidth());
	}

	@Test
	public void webButtonOpensWebPageAndFinishes() {
		images().get(1).performClick();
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
