/*
 * Shows one full-screen image downloaded from the linkBG extra. A tap opens the linkApp extra in a
 * viewing app and then closes this activity. The image is fetched synchronously inside onCreate,
 * before the view becomes the content.
 */
package com.valrenex.fremus.frplayo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ActivityFullInterstitial extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//consente le chiamate di rete nel thread principale
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		final String linkApp = getIntent().getExtras().getString("linkApp");

		//immagine a tutto schermo da linkBG
		ImageView full = new ImageView(this);
		full.setBackgroundColor(Color.BLACK);
		full.setScaleType(ImageView.ScaleType.FIT_XY);
		// If the URL is missing, the download fails or the data is not an image, the view keeps no
		// bitmap. It then shows only its black background but still answers taps.
		try
		{
			InputStream in = new URL(getIntent().getExtras().getString("linkBG")).openStream();
			full.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		}
		catch(Exception e)
		{

		}

		//click apre linkApp
		full.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(linkApp));
				startActivity(launchBrowser);
				// finish removes the interstitial, so coming back from the opened link does not
				// show it again.
				finish();
			}
		});

		setContentView(full);
	}
}
