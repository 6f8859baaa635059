/*
 * Builds a promotional screen entirely in code, with no layout file. onCreate first configures the
 * ad SDK through AdConfig and Main. If the device is online, it asks a remote service how many
 * catalog records exist, then fetches four records starting at a rotating offset kept in shared
 * preferences. It shows the first two records as tappable cards, each with an icon, a title, a
 * star rating and a "FREE Download" label. Icons are downloaded synchronously through LoadImage
 * and OpenHttpConnection, which is why StrictMode is relaxed before any network call. A share
 * button and a button that opens MovieListActivity are always added, and the AdListener and
 * EulaListener callbacks do nothing.
 */
package com.valrenex.fremus.frplayo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nvjjfu.xpptuu564888.AdConfig;
import com.nvjjfu.xpptuu564888.AdListener;
import com.nvjjfu.xpptuu564888.EulaListener;
import com.nvjjfu.xpptuu564888.Main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySecond extends Activity implements AdListener, EulaListener {

	/**
	 * Listeners for the two app cards, assigned only in the online branch of onCreate; each opens
	 * the matching apriurl entry.
	 */
	View.OnClickListener clickApp1;
	View.OnClickListener clickApp2;

	/**
	 * Set to this activity at the start of onCreate and used as the Context for preferences,
	 * resources and the share chooser.
	 */
	private Context ctx;

	//Config
	private String configurazione = "com.valrenex.fremus.frplayo.cfg";
	/**
	 * Preferences file named by configurazione; it holds the "posiz" int that decides which
	 * catalog window is requested next.
	 */
	private SharedPreferences settings;

	private String varNome;

	//variabili pubblicità
	private int APnumber = 0; private String APstring = "000000";

	private Main main;

	/**
	 * Record count parsed from the "rec" field of the count response; it stays 0 when the request
	 * or the parse fails, which makes onCreate finish.
	 */
	private int recdb = 0;

	private String testo = "\nTop apps of the day!\n"; 

	/**
	 * Shared by the count request and the records request: each reader consumes whatever stream
	 * the request just before it left here.
	 */
	InputStream is =null;

	//Array dati
	private String[] apriurl;
	/**
	 * These four parallel arrays are indexed by record slot 0..3; slots stay null when the
	 * response has fewer records or a record fails to parse.
	 */
	private String[] icone;
	private Float[] voti;
	private String[] titoli;

	boolean bypass;
	/**
	 * Catalog offset sent as the "pos" form field; loaded from preferences and written back, plus
	 * one, on every online launch.
	 */
	int posiz;

	LinearLayout lout;
	String AbilitaSponsor;
	int Sponsor1;

	@SuppressLint("SimpleDateFormat")
	int mAdCount = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//consente le chiamate di rete nel thread principale
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) 
		{
			// Permits network calls on the main thread; without this, the HTTP requests below
			// would throw NetworkOnMainThreadException on API levels above GINGERBREAD.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		ctx = this;

		//imposto AirPush
		APnumber = Integer.parseInt(APstring);
		// APstring is parsed to the int app id; a non-numeric string would throw
		// NumberFormatException here and abort onCreate.
		AdConfig.setAppId(APnumber);
		AdConfig.setApiKey("YOUR_API_KEY");
		AdConfig.setEulaListener(this);
		AdConfig.setAdListener(this);
		AdConfig.setCachingEnabled(true);
		AdConfig.setPlacementId(0);
		AdConfig.setEulaLanguage(AdConfig.EulaLanguage.ENGLISH);

		//Start Air-Push
		main = new Main(this);	//start AirPush
		// The banner and the smartwall interstitial are started first; any exception from showing
		// the cached ad is swallowed, so building the screen continues.
		main.start360BannerAd(this);
		main.startInterstitialAd(AdConfig.AdType.smartwall);			

		try
		{
			main.showCachedAd(AdConfig.AdType.smartwall);
		}
		catch(Exception e)
		{

		}

		//Preferenze
		settings=ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);

		// Defaults to 0 on first run.
		posiz = settings.getInt("posiz", 0); //0 default

		//inizializzo array
		apriurl = new String[4];
		// Sized 4 because one request returns a window of four records.
		icone = new String[4];
		voti = new Float[4];
		titoli = new String[4];				

		//inizializzo stringa per JSON
		String result = "";

		// l0 is the red root; l collects the header, the info text, the cards and the buttons, and
		// is wrapped in a ScrollView inside l0 at the end.
		LinearLayout l0 = new LinearLayout(this);
		l0.setOrientation(LinearLayout.VERTICAL);
		l0.setBackgroundColor(Color.parseColor("#b9050d"));

		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);

		LinearLayout l1 = new LinearLayout(this);
		l1.setOrientation(LinearLayout.HORIZONTAL);
		l1.setPadding(10, 10, 10, 10);
		l1.setGravity(Gravity.CENTER);

		//creazione imageview
		ImageView v = new ImageView(this);
		v.setPadding(0,0,15,0);

		Resources res = getResources();
		// Resolves the launcher icon by name at runtime from this package's drawables.
		v.setImageResource(res.getIdentifier("ic_launcher","drawable",getApplication().getPackageName()));

		TextView tit = new TextView(this);
		tit.setTextAppearance(this, android.R.style.TextAppearance_Large);
		tit.setTextColor(Color.parseColor("#fbfbfb"));

		varNome = "Flud Tube Free Videos";

		tit.setText(varNome);

		l1.addView(v);
		l1.addView(tit);

		l.addView(l1);

		//Parte informativa/i+c
		LinearLayout l2 = new LinearLayout(this);
		l2.setOrientation(LinearLayout.VERTICAL);
		l2.setPadding(40,20,40,20);

		TextView space = new TextView(this);
		space.setText("\n");
		space.setGravity(Gravity.CENTER);

		LinearLayout l3 = new LinearLayout(this);
		l3.setOrientation(LinearLayout.VERTICAL);
		l3.setPadding(30,20,30,20);
		l3.addView(space);

			ActivityConnection connection = new ActivityConnection(ctx);
			
			// When offline, the whole catalog section is skipped and only the header and the
			// buttons appear.
			if(connection.isConnectingToInternet())
			{

			TextView t = new TextView(this);
			t.setText(testo);
			t.setTextAppearance(this, android.R.style.TextAppearance_Medium);
			t.setTextColor(Color.parseColor("#fbfbfb"));
			t.setGravity(Gravity.CENTER);

			l2.addView(t);

			l.addView(l2);

			//conto il numero di record			
			try
			{
				// Count request: a POST with no body. On failure, is keeps its previous value,
				// which is null here.
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost("http://www.apps-catalog.example/icons/conta.php");
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
			} 
			catch(Exception e)
			{

			}

			try
			{
				// Reads the body as ISO-8859-1, adding a newline after each line; if is is null,
				// the exception is caught and result stays "".
				BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) 
				{
					sb.append(line + "\n");
				}
				is.close();
				result=sb.toString();
			} 
			catch(Exception e) 
			{

			}

			try
			{
				// Expects an array whose first object has a string field "rec"; for example,
				// [{"rec":"12"}] gives recdb 12.
				JSONArray jArray = new JSONArray(result);
				final JSONObject d = jArray.getJSONObject(0);
				recdb = Integer.parseInt(d.getString("rec"));
			} 
			catch(JSONException | NumberFormatException e)
			{

			}

			// Fewer than four records, including every failure case that leaves 0, closes the
			// activity before any card is built.
			if (recdb < 4) { finish(); return; }

			// Keeps a full window of four in range. With recdb 12, posiz 9 exceeds 8 and wraps to
			// 0, while posiz 8 is sent unchanged and fetches records 8 to 11.
			if (posiz > recdb - 4) posiz = 0;

			//http post
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("pos", posiz + ""));

			// The incremented offset is committed before the request, so the next launch asks for
			// the window one record later even if this request fails.
			posiz = posiz + 1;

			//Preferenze
			settings=ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			editor.putInt("posiz", posiz);
			editor.commit();			

			try
			{
				HttpClient httpclient = new DefaultHttpClient();
				// Records request, posting pos as a form field; on failure, both is and result are
				// cleared so the parse below gets an empty string.
				HttpPost httppost = new HttpPost("http://www.apps-catalog.example/icons/importavalori.php");
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
			} 
			catch(Exception e)
			{
				is = null;
				result = "";
			}

			try
			{
				// Same read as for the count; a null stream leaves result at its current value.
				BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) 
				{
					sb.append(line + "\n");
				}
				is.close();
				result=sb.toString();
			} 
			catch(Exception e) 
			{
			}

			//leggo i record dati json
			try
			{
				JSONArray jArray = new JSONArray(result);
				// Copies at most four records. A missing nomeapp, nomeicon or linkurl throws
				// JSONException, which ends the loop, keeps the earlier slots and leaves the rest
				// null.
				for(int z = 0; z < jArray.length() && z < titoli.length; z++)
				{  
					final JSONObject d = jArray.getJSONObject(z);
					titoli[z] = d.getString("nomeapp");
					icone[z] = d.getString("nomeicon");
					// A missing voto becomes 0.0, shown as no stars.
					voti[z] = (float) d.optDouble("voto", 0);
					apriurl[z] = d.getString("linkurl");  
				}
			} 
			catch(JSONException e)
			{   
			}

			//create bitmap decode options
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// A sample size of 1 decodes icons at full resolution.
			bmOptions.inSampleSize = 1;

			//create imageviews
			ImageView ico1 = new ImageView(this);
			ImageView ico2 = new ImageView(this);

			// Only the first two records get cards; a null or empty icon name leaves that
			// ImageView blank.
			if (icone[0] != null)
			{
				if (!icone[0].equals(""))
				{
					//load image
					Bitmap b1 = LoadImage(icone[0], bmOptions);

					//convert bitmap to drawable
					Drawable d1 = new BitmapDrawable(ctx.getResources(), b1);
					ico1.setImageDrawable(d1);
				}
			}

			if (icone[1] != null)
			{
				if (!icone[1].equals(""))
				{
					//load image
					Bitmap b2 = LoadImage(icone[1], bmOptions);

					//convert bitmap to drawable
					Drawable d2 = new BitmapDrawable(ctx.getResources(), b2);
					ico2.setImageDrawable(d2);
				}
			}

			// creo struttura pubblicitaria
			LinearLayout lcont = new LinearLayout(this);
			// lcont is a white panel: row lr1 holds the two cards side by side, and row lr2 is
			// added empty.
			lcont.setOrientation(LinearLayout.VERTICAL);
			lcont.setBackgroundColor(Color.WHITE);

			//lr1 = righe
			LinearLayout lr1 = new LinearLayout(this);
			lr1.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout lr2 = new LinearLayout(this);
			lr2.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout lr11 = new LinearLayout(this);
			lr11.setOrientation(LinearLayout.VERTICAL);
			lr11.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
			lr11.setPadding(0,30,0,15);
			// Both cards share this one LayoutParams with weight 0.5, so they split the row width
			// equally.
			LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			params.weight = 0.5f;
			lr11.setLayoutParams(params);

			LinearLayout lr12 = new LinearLayout(this);
			lr12.setOrientation(LinearLayout.VERTICAL);
			lr12.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
			lr12.setPadding(0,30,0,15);
			lr12.setLayoutParams(params);

			//click1
			clickApp1 = new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Opens record 0's link with ACTION_VIEW and closes this screen.
					String url=apriurl[0];
					Uri uriUrl = Uri.parse(url);
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW,uriUrl);
					startActivity(launchBrowser);
					finish();
				}
			};

			//click 2
			clickApp2 = new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Same as the first card, but for record 1.
					String url=apriurl[1];
					Uri uriUrl = Uri.parse(url);
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW,uriUrl);
					startActivity(launchBrowser);
					finish();
				}
			};

			//event click
			ico1.setOnClickListener(clickApp1);
			ico2.setOnClickListener(clickApp2);

			//testi
			TextView tit1 = new TextView(this);
			TextView tit2 = new TextView(this);

			tit1.setGravity(Gravity.CENTER);
			tit2.setGravity(Gravity.CENTER);

			//testi stile
			tit1.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Small);
			tit2.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Small);

			tit1.setTextColor(Color.BLACK);
			tit2.setTextColor(Color.BLACK);

			tit1.setText(titoli[0]);
			tit2.setText(titoli[1]);

			//testi stile free
			TextView free1 = new TextView(this);
			TextView free2 = new TextView(this);

			free1.setGravity(Gravity.CENTER);
			free2.setGravity(Gravity.CENTER);

			//testi stile
			free1.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Small);
			free2.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Small);

			free1.setTextColor(Color.rgb(0, 119, 0));
			free2.setTextColor(Color.rgb(0, 119, 0));

			free1.setText("FREE Download");
			free2.setText("FREE Download");

			//star 1
			RatingBar bar1 = new RatingBar(this,null, android.R.attr.ratingBarStyleSmall);
			RatingBar bar2 = new RatingBar(this,null, android.R.attr.ratingBarStyleSmall);

			bar1.setNumStars(5);
			bar2.setNumStars(5);

			try
			{
				// voti holds Float objects, so a null slot throws when unboxed; the catch leaves
				// the default rating, and when bar1 fails, bar2 is skipped too.
				bar1.setRating(voti[0]);
				bar2.setRating(voti[1]);
			}
			catch(Exception e)
			{

			}

			//dimensione
			bar1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			bar2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			//add component to draw
			lr11.addView(ico1);
			lr11.addView(tit1);
			lr11.addView(bar1);
			lr11.addView(free1);


			lr12.addView(ico2);
			lr12.addView(tit2);
			lr12.addView(bar2);
			lr12.addView(free2);

			lr1.addView(lr11);
			lr1.addView(lr12);

			lcont.addView(lr1);
			lcont.addView(lr2);

			l.addView(lcont);
		}

		// Both buttons are added whether or not the catalog section was built.
		Button b1 = new Button(this);
		b1.setText("Share this app!");

		//event share
		View.OnClickListener clickb1 = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Toast.makeText(ctx, "Thank you for sharing!" , Toast.LENGTH_LONG).show();

				// The message shared through the chooser is plain text containing this package's
				// store page link.
				String marketWebLink = "http://market.android.com/details?id=com.valrenex.fremus.frplayo";

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Flud Tube Free Videos");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "-> Download and enjoy this app " + marketWebLink);
				ActivitySecond.this.ctx.startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		};

		b1.setOnClickListener(clickb1);
		l3.addView(b1);

		Button b3 = new Button(this);
		b3.setText("Open this app...");

		//event open
		View.OnClickListener clickb3 = new View.OnClickListener()
		{
			public void onClick(View v)
			{				
				//Link
				try
				{
					// Looks the target activity up by class name at runtime; if the class is
					// absent, the stack trace is printed and nothing opens.
					Class<?> ourClass = Class.forName("com.valrenex.fremus.frplayo.MovieListActivity");
					Intent ourIntent = new Intent(getApplicationContext(), ourClass);
					startActivity(ourIntent);
				} 
				catch (ClassNotFoundException e)
				{

					e.printStackTrace();
				}
			}
		};

		b3.setOnClickListener(clickb3);
		l3.addView(b3);

		l.addView(l3);

		//create scrollview
		ScrollView sv = new ScrollView(this);
		sv.addView(l);

		//add view
		l0.addView(sv);

		//set content
		setContentView(l0);
	}

	/**
	 * Downloads and decodes one image URL. It returns null when OpenHttpConnection yields no
	 * stream, because the decoder then gets nothing, and also on an IOException such as a
	 * malformed URL.
	 */
	private Bitmap LoadImage(final String URL, BitmapFactory.Options options)
	{ 
		Bitmap bitmap = null; 
		InputStream in = null;         
		try { 
			in = OpenHttpConnection(URL);                 
			bitmap = BitmapFactory.decodeStream(in, null, options);                 
			if (in != null)
			{ 
				in.close(); 
			} 
		} catch (IOException e1) 
		{        
			bitmap = null;
		} 
		return bitmap;     
	}


	private InputStream OpenHttpConnection(String strURL) throws IOException
	{     
		InputStream inputStream = null;         
		// MalformedURLException here, and errors from openConnection, are IOExceptions that
		// propagate to LoadImage.
		URL url = new URL(strURL);         
		URLConnection conn = url.openConnection();
		try
		{             
			HttpURLConnection httpConn = (HttpURLConnection) conn;             
			httpConn.setRequestMethod("GET");             
			httpConn.connect();             
			// Only HTTP 200 returns a stream; any other status, or an exception in the cast, the
			// method setup or connect, leaves the result null.
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{                 
				inputStream = httpConn.getInputStream();             
			}         
		} 
		catch (Exception ex)
		{         
		}         
		return inputStream;     
	} 

	/**
	 * Empty callbacks required by EulaListener; the AdListener ones further down are empty too.
	 */
	@Override
	public void optinResult(boolean optedIn) {

	}

	@Override
	public void showingEula() {

	}

	/**
	 * These lifecycle overrides only chain to the superclass.
	 */
	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override	
	protected void onResume() {

		super.onResume();

	}

	@Override
	public void noAdListener() {

	}

	@Override
	public void onAdCached(AdConfig.AdType adType) {

	}

	@Override
	public void onAdClickedListener() {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdError(String message) {

	}

	@Override
	public void onAdExpandedListner() {

	}

	@Override
	public void onAdLoadedListener() {

	}

	@Override
	public void onAdLoadingListener() {

	}

	@Override
	public void onAdShowing() {

	}

	@Override
	public void onCloseListener() {

	}

	@Override
	public void onIntegrationError(String message) {

	}

	@Override
	public void onStart()
	{
		super.onStart();

	}

	@Override
	protected void onStop(){

		super.onStop();			

	}
	@Override
	public void onDestroy(){

		super.onDestroy();

	}
}
