/*
 * Output is one line per non-blank text, prefixed with the view's class so Buttons stand out, and
 * one line per image that has a drawable, giving its intrinsic size. It asserts nothing.
 */
package com.valrenex.fremus.frplayo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app from its launcher under Robolectric and prints what its screen shows; run by name only (see README).
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.valrenex.fremus.frplayo");
		ActivityFirst activity = Robolectric.buildActivity(ActivityFirst.class, launcher).setup().get();
		System.out.println("\n== " + activity.getClass().getSimpleName() + " ==");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// Text is trimmed first, so texts made only of line breaks or spaces print nothing.
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
			System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText().toString().trim());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			System.out.println("[image " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
