/*
 * Decides, when launched, whether to show an ad or a promotional screen, and which one. The
 * first-run time is stored in shared preferences under "data". Only after DopoGiorni days from
 * that time does the activity read the "aperto" extra and route it: "MioFull" starts
 * ActivityFullInterstitial with the linkBG and linkApp extras, "MioWall" starts ActivitySecond,
 * "AirPush" shows the cached smartwall ad, and "MobileCore" shows a MobileCore interstitial. Any
 * other value, a missing extra, or an unelapsed delay finishes the activity at once. Any touch
 * also closes it.
 */
package com.valrenex.fremus.frplayo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;

import com.ironsource.mobilcore.MobileCore;
import com.nvjjfu.xpptuu564888.AdConfig;
import com.nvjjfu.xpptuu564888.AdListener;
import com.nvjjfu.xpptuu564888.EulaListener;
import com.nvjjfu.xpptuu564888.Main;

import java.util.Date;

public class ActivityShowAds extends Activity implements AdListener, EulaListener {

	private Main main;

	/**
	 * The fifteen parts are joined in order into mobileCoreKey before MobileCore.init.
	 */
	private String mobileCoreKeyPart01;
	private String mobileCoreKeyPart02;
	private String mobileCoreKeyPart03;
	private String mobileCoreKeyPart04;
	private String mobileCoreKeyPart05;

	private String mobileCoreKeyPart06;
	private String mobileCoreKeyPart07;
	private String mobileCoreKeyPart08;
	private String mobileCoreKeyPart09;
	private String mobileCoreKeyPart10;	
	
	private String mobileCoreKeyPart11;
	private String mobileCoreKeyPart12;
	private String mobileCoreKeyPart13;
	private String mobileCoreKeyPart14;
	private String mobileCoreKeyPart15;	
	
	private String mobileCoreKey;
	
	private Context ctx;
	private String aperto = "";
	
	//shared preference
	private String configurazione = "com.valrenex.fremus.frplayo.cfg";
	private SharedPreferences settings;

	/**
	 * Public and static, so other code can see whether this screen is up; set true in onCreate,
	 * and cleared on each early finish and in onStop.
	 */
	public static boolean Attiva = false;
	private int APnumber = 0; private String APstring = "000000";
	
	/**
	 * dataatt is the stored first-run time in milliseconds; oggi is the current time when onCreate
	 * runs.
	 */
	private Long dataatt, oggi;
	
	/**
	 * DopoGiorni is parsed from DP, giving the number of days to wait after first run.
	 */
	private int DopoGiorni = 0; private String DP = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Attiva = true;
		ctx = this;
		
		DopoGiorni = Integer.parseInt(DP);
		
		mobileCoreKeyPart01 = "YOUR_MOBILECORE_DEV_HASH";
		mobileCoreKeyPart02 = "";
		mobileCoreKeyPart03 = "";
		mobileCoreKeyPart04 = "";
		mobileCoreKeyPart05 = "";
		mobileCoreKeyPart06 = "";
		mobileCoreKeyPart07 = "";
		mobileCoreKeyPart08 = "";
		mobileCoreKeyPart09 = "";
		mobileCoreKeyPart10 = "";
		mobileCoreKeyPart11 = "";
		mobileCoreKeyPart12 = "";
		mobileCoreKeyPart13 = "";
		mobileCoreKeyPart14 = "";
		mobileCoreKeyPart15 = "";		
		
		mobileCoreKey = mobileCoreKeyPart01 + mobileCoreKeyPart02 + mobileCoreKeyPart03 + mobileCoreKeyPart04 + mobileCoreKeyPart05 + mobileCoreKeyPart06 + mobileCoreKeyPart07 + mobileCoreKeyPart08 + mobileCoreKeyPart09 + mobileCoreKeyPart10 + mobileCoreKeyPart11 + mobileCoreKeyPart12 + mobileCoreKeyPart13 + mobileCoreKeyPart14 + mobileCoreKeyPart15;
		// MobileCore is initialised for interstitials before any routing, so the "MobileCore"
		// branch can show one.
		MobileCore.init(this, mobileCoreKey, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);		
		
		APnumber = Integer.parseInt(APstring);
		AdConfig.setAppId(APnumber);
		AdConfig.setApiKey("YOUR_API_KEY");
		AdConfig.setEulaListener(this);
		AdConfig.setAdListener(this);
		AdConfig.setCachingEnabled(true);
		AdConfig.setPlacementId(0);
		AdConfig.setEulaLanguage(AdConfig.EulaLanguage.ENGLISH);
		
		main = new Main(this);	//start AirPush
		main.startInterstitialAd(AdConfig.AdType.smartwall);		
		
		//Leggo la data attuale e la stora alla prima visualizzazione
		settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);		
		// A value of 0 means no first-run time has been stored yet; the current time is then
		// saved, so the delay counts from the first launch.
		dataatt = settings.getLong("data", 0);  //valore default 0
		
		if (dataatt == 0)
		{			
			final Date date = new Date(System.currentTimeMillis());
			
			//data di attivazione app
			settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			dataatt = date.getTime();
			
			editor.putLong("data",dataatt);
			editor.commit();
		}
		
		//calcolo
		Long d = dataatt + (DopoGiorni * 24 * 3600 * 1000);
		
		oggi = System.currentTimeMillis();
		
		//Logica di visualizzazione
		if (oggi > d)
		{
			unlockScreen();
			
			try
			{
				// getExtras() returns null when the intent carries no extras; the resulting
				// exception is caught and treated as an empty value.
				aperto = this.getIntent().getExtras().getString("aperto");			
			}
			catch (Exception e)
			{
				aperto = "";
			}
	
			if (aperto == null || aperto.equals("")) { Attiva = false; finish(); }
			else
			{
				// Only these four values are routed. After routing, this activity stays open until
				// it is touched or stopped.
				if(aperto.equals("MioFull") || aperto.equals("MioWall") || aperto.equals("AirPush") || aperto.equals("MobileCore"))
				{			
					try
					{
						unlockScreen();
			
						if(aperto.equals("MioFull"))
						{		
							// Both links are forwarded as extras under the same names; they may be
							// null if the launching intent lacks them.
							String linkBG = this.getIntent().getExtras().getString("linkBG");
							String linkApp = this.getIntent().getExtras().getString("linkApp");
							//Link
							Class<?> ourClass = Class.forName("com.valrenex.fremus.frplayo.ActivityFullInterstitial");
							Intent ourIntent = new Intent(getApplicationContext(), ourClass);
							ourIntent.putExtra("linkBG", linkBG);
							ourIntent.putExtra("linkApp", linkApp);
							startActivity(ourIntent);
						}			
			
						if(aperto.equals("MioWall"))
						{
							//Link
							Class<?> ourClass = Class.forName("com.valrenex.fremus.frplayo.ActivitySecond");
							Intent ourIntent = new Intent(getApplicationContext(), ourClass);
							startActivity(ourIntent);
						}			
			
						if(aperto.equals("AirPush"))
						{										
							try
							{
								// An exception from the ad SDK is swallowed, so this activity
								// still stays up.
								main.showCachedAd(AdConfig.AdType.smartwall);
							}
							catch (Exception e) 
							{
	
							}
						}
				
						if(aperto.equals("MobileCore"))
						{
							MobileCore.showInterstitial(this, null);
						}
					}
					catch(Exception e)
					{
			
					}
				}
				else
				{
					Attiva = false;
					finish();
				}
			}			
		}
		else
		{
			Attiva = false;
			finish();
		}
	}
	
	@Override
	protected void onPause() 
	{		
		super.onPause();		
	}
	
	@Override	
	protected void onResume() 
	{
		super.onResume();
	
		
		unlockScreen();
	}

	@Override
	protected void onStop(){
		
		super.onStop();		
		// Clears the flag when the activity leaves the screen, including after it launched one of
		// the routed screens.
		Attiva = false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		// Any touch on this activity's window closes it and consumes the event.
		finish();
		return true;
	}
	
	/**
	 * Has an empty body, so the calls in onCreate and onResume have no effect.
	 */
	private void unlockScreen() 
	{
		
	}

	/**
	 * Empty AdListener and EulaListener callbacks, present only to satisfy the interfaces.
	 */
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
	public void noAdListener() {
		
	}

	@Override
	public void optinResult(boolean optedIn) {
		
	}

	@Override
	public void showingEula() {
		
	}
	
}
