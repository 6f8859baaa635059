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

	private String MC01;
	private String MC02;
	private String MC03;
	private String MC04;
	private String MC05;

	private String MC06;
	private String MC07;
	private String MC08;
	private String MC09;
	private String MC10;	
	
	private String MC11;
	private String MC12;
	private String MC13;
	private String MC14;
	private String MC15;	
	
	private String MCSUM;
	
	private Context ctx;
	private String aperto = "";
	
	//shared preference
	private String configurazione = "com.valrenex.fremus.frplayo.cfg";
	private SharedPreferences settings;

	public static boolean Attiva = false;
	private int APnumber = 0; private String APstring = "000000";
	
	private Long dataatt, oggi;
	
	private int DopoGiorni = 0; private String DP = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Attiva = true;
		ctx = this;
		
		DopoGiorni = Integer.parseInt(DP);
		
		MC01 = "YOUR_MOBILECORE_DEV_HASH";
		MC02 = "";
		MC03 = "";
		MC04 = "";
		MC05 = "";
		MC06 = "";
		MC07 = "";
		MC08 = "";
		MC09 = "";
		MC10 = "";
		MC11 = "";
		MC12 = "";
		MC13 = "";
		MC14 = "";
		MC15 = "";		
		
		MCSUM = MC01 + MC02 + MC03 + MC04 + MC05 + MC06 + MC07 + MC08 + MC09 + MC10 + MC11 + MC12 + MC13 + MC14 + MC15;
		MobileCore.init(this, MCSUM, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);		
		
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
				aperto = this.getIntent().getExtras().getString("aperto");			
			}
			catch (Exception e)
			{
				aperto = "";
			}
	
			if (aperto == null || aperto.equals("")) { Attiva = false; finish(); }
			else
			{
				if(aperto.equals("MioFull") || aperto.equals("MioWall") || aperto.equals("AirPush") || aperto.equals("MobileCore"))
				{			
					try
					{
						unlockScreen();
			
						if(aperto.equals("MioFull"))
						{		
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
		Attiva = false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		finish();
		return true;
	}
	
	private void unlockScreen() 
	{
		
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
	public void noAdListener() {
		
	}

	@Override
	public void optinResult(boolean optedIn) {
		
	}

	@Override
	public void showingEula() {
		
	}
	
}
