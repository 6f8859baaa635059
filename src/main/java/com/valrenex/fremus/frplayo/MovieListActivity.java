/*
 * Lists every video in the device's external media store, sorted by title, under a header made of
 * the launcher icon and the app name. Tapping a title plays that video in an outside player. The
 * screen is built entirely in code: a red outer layout holds a ScrollView, and its single child
 * stacks the header and the list, so both scroll together.
 */
package com.valrenex.fremus.frplayo;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MovieListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout l0 = new LinearLayout(this);
		l0.setOrientation(LinearLayout.VERTICAL);
		l0.setBackgroundColor(Color.parseColor("#b9050d"));

		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);

		//testata: icona e nome
		LinearLayout l1 = new LinearLayout(this);
		l1.setOrientation(LinearLayout.HORIZONTAL);
		l1.setPadding(10, 10, 10, 10);
		l1.setGravity(Gravity.CENTER);

		ImageView v = new ImageView(this);
		v.setPadding(0, 0, 15, 0);
		v.setImageResource(getResources().getIdentifier("ic_launcher", "drawable", getApplication().getPackageName()));

		TextView tit = new TextView(this);
		tit.setTextAppearance(this, android.R.style.TextAppearance_Large);
		tit.setTextColor(Color.parseColor("#fbfbfb"));
		tit.setText("Flud Tube Free Videos");

		l1.addView(v);
		l1.addView(tit);
		l.addView(l1);

		//elenco dei video del dispositivo
		LinearLayout l2 = new LinearLayout(this);
		l2.setOrientation(LinearLayout.VERTICAL);
		l2.setPadding(40, 20, 40, 20);

		// Only _ID and TITLE are asked for, in that order, which is why the loop reads the id at
		// column 0 and the title at column 1.
		Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE }, null, null, MediaStore.Video.Media.TITLE);
		// A null cursor, as when no provider answers, leaves the list empty instead of failing.
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				// Each row gets its own final Uri, so every click listener keeps its own video.
				// For example, id 9 gives the external video URI with /9 appended.
				final Uri video = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));

				TextView movie = new TextView(this);
				movie.setText(cursor.getString(1));
				movie.setTextAppearance(this, android.R.style.TextAppearance_Medium);
				movie.setTextColor(Color.parseColor("#fbfbfb"));
				movie.setPadding(0, 15, 0, 15);

				//click riproduce il video
				movie.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						Intent play = new Intent(Intent.ACTION_VIEW);
						// Data and type are set in one call because setData alone clears the type
						// and setType alone clears the data.
						play.setDataAndType(video, "video/*");
						startActivity(play);
					}
				});
				l2.addView(movie);
			}
			cursor.close();
		}
		l.addView(l2);

		// A ScrollView takes only one direct child, hence the extra layout l around the header and
		// the list.
		ScrollView sv = new ScrollView(this);
		sv.addView(l);
		l0.addView(sv);

		setContentView(l0);
	}
}
