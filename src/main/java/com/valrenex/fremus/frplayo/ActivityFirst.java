package com.valrenex.fremus.frplayo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.facebook.AppEventsLogger;
import com.ironsource.mobilcore.MobileCore;
import com.nvjjfu.xpptuu564888.AdConfig;
import com.nvjjfu.xpptuu564888.AdListener;
import com.nvjjfu.xpptuu564888.EulaListener;
import com.nvjjfu.xpptuu564888.Main;

import java.io.InputStream;

public class ActivityFirst extends Activity implements AdListener, EulaListener  {
	
	
	// MobileCore
	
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
	
	// Push credentials
	
    private String senderIdPart01;
    private String senderIdPart02;
    private String senderIdPart03;
    private String senderIdPart04;
    private String senderIdPart05;
    private String senderIdPart06;
    private String senderId;
    
    
	private Main main;
	
	private int APnumber=0;
	private String APstring="000000";
		
	
	private Context ctx;
	@SuppressLint("SimpleDateFormat")
	private Activity act;

	private String varNome;
	private String testo="\nThank you for using this app, please\nrate and share it if you like it!\n";

	boolean bypass;
	LinearLayout lout;
	InputStream inputStream = null; 
	int mAdCount = 0;
	
	
	public void registerReceivers() {
		unregisterReceivers();

		IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");

		registerReceiver(mReceiver, intentFilter);

		registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + "."
				+ "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
	}
	
	public void unregisterReceivers() {
		// Unregister receivers on pause, and before registering them again
		try {
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
			// Throws an error in case it wasn't registered
		}

		try {
			unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			// pass through
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		ctx = this;
        act = this;
        
        mobileCoreKeyPart01="<MOBILECORE_KEY_01>";
        mobileCoreKeyPart02="<MOBILECORE_KEY_02>";
        mobileCoreKeyPart03="<MOBILECORE_KEY_03>";
        mobileCoreKeyPart04="<MOBILECORE_KEY_04>";
        mobileCoreKeyPart05="<MOBILECORE_KEY_05>";
        mobileCoreKeyPart06="<MOBILECORE_KEY_06>";
        mobileCoreKeyPart07="<MOBILECORE_KEY_07>";
        mobileCoreKeyPart08="<MOBILECORE_KEY_08>";
        mobileCoreKeyPart09="<MOBILECORE_KEY_09>";
        mobileCoreKeyPart10="<MOBILECORE_KEY_10>";
        mobileCoreKeyPart11="<MOBILECORE_KEY_11>";
        mobileCoreKeyPart12="<MOBILECORE_KEY_12>";
        mobileCoreKeyPart13="<MOBILECORE_KEY_13>";
        mobileCoreKeyPart14="<MOBILECORE_KEY_14>";
        mobileCoreKeyPart15="<MOBILECORE_KEY_15>";
        
        
        mobileCoreKey=mobileCoreKeyPart01+mobileCoreKeyPart02+mobileCoreKeyPart03+mobileCoreKeyPart04+
        		mobileCoreKeyPart05+mobileCoreKeyPart06+mobileCoreKeyPart07+mobileCoreKeyPart08+
        		mobileCoreKeyPart09+mobileCoreKeyPart10+mobileCoreKeyPart11+mobileCoreKeyPart12+
        			mobileCoreKeyPart13+mobileCoreKeyPart14+mobileCoreKeyPart15;
        
        // Push sender id, in parts
        senderIdPart01="<PUSH_SENDER_ID_01>";
        senderIdPart02="<PUSH_SENDER_ID_02>";
        senderIdPart03="<PUSH_SENDER_ID_03>";
        senderIdPart04="<PUSH_SENDER_ID_04>";
        senderIdPart05="<PUSH_SENDER_ID_05>";
        senderIdPart06="<PUSH_SENDER_ID_06>";
        
        senderId=senderIdPart01+senderIdPart02+senderIdPart03+senderIdPart04+senderIdPart05+senderIdPart06;
        
        
        //KEY-STRING per MobileCore
        
        MobileCore.init(this, mobileCoreKey, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
        
        
        // App id numerico per AdConfig
        
        APnumber=Integer.parseInt(APstring);
               
 		AdConfig.setAppId(APnumber);
		AdConfig.setApiKey("<AD_API_KEY>");
 		AdConfig.setEulaListener(this);
 		AdConfig.setAdListener(this);
 		AdConfig.setCachingEnabled(true);
 		AdConfig.setPlacementId(0);
 		AdConfig.setEulaLanguage(AdConfig.EulaLanguage.ENGLISH);
 		
 		main = new Main(this); 		
 		
 		main.start360BannerAd(this);
 		
    	main.startInterstitialAd(AdConfig.AdType.smartwall);
   	
    	MobileCore.showInterstitial(act, null);
    	
		AppEventsLogger.activateApp(this, "<FACEBOOK_APP_ID>");
    	
    	
     // Contenuti Via Java
        
      final LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setBackgroundColor(Color.parseColor("#b9050d"));
      
      final LinearLayout layout0 = new LinearLayout(this);
      layout0.setOrientation(LinearLayout.VERTICAL);
 
      final LinearLayout layout1 = new LinearLayout(this);
      layout1.setOrientation(LinearLayout.HORIZONTAL);
      layout1.setPadding(10, 10, 10, 10);
      layout1.setGravity(Gravity.CENTER);
      
      // imageview per l'icona
      final ImageView imageviewHeader = new ImageView(this);
      imageviewHeader.setPadding(0, 0 , 15, 0);
      imageviewHeader.setImageResource(getResources().getIdentifier("ic_launcher", "drawable", getApplication().getPackageName()));
      
      final TextView tv = new TextView(this);
      tv.setTextAppearance(this, android.R.style.TextAppearance_Large);
	  tv.setTextColor(Color.parseColor("#fbfbfb"));
	  
	  varNome="Flud Tube Free Videos";
	  tv.setText(varNome);
      
      // Aggiunge al layout1 l'immagine a sinistra e la testata a destra
      layout1.addView(imageviewHeader);
      layout1.addView(tv);
      
      //Aggiunge la testata
      layout0.addView(layout1);
      
      final LinearLayout layout2 = new LinearLayout(this);
      layout2.setOrientation(LinearLayout.VERTICAL);
      layout2.setPadding(40, 20, 40, 20);
      
   // textview per il testo centrale
      final TextView textviewMessage = new TextView(this);
      textviewMessage.setText(testo);
      textviewMessage.setTextAppearance(this, android.R.style.TextAppearance_Medium);
	  textviewMessage.setTextColor(Color.parseColor("#fbfbfb"));
	  textviewMessage.setGravity(Gravity.CENTER);
	  
	  layout2.addView(textviewMessage);
	  
	// imageview per il bottone "web"
      final ImageView imageviewButton_web = new ImageView(this);
      imageviewButton_web.setPadding(0, 0 , 15, 0);
      imageviewButton_web.setImageResource(getResources().getIdentifier("web_button", "drawable", getApplication().getPackageName()));
      
      View.OnClickListener clickWebButton = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              String url = "http://links.example/web";
              Uri uriUrl = Uri.parse(url);
              Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
              startActivity(launchBrowser);
              finish();
          }
      };
      
      imageviewButton_web.setOnClickListener(clickWebButton);
      
      TextView myText = new TextView(this);
      myText.setText("");
      myText.setGravity(Gravity.CENTER);
      
      // Aggiunge la massa centrale (testo)
      layout0.addView(layout2);
      
      // Aggiunge bottone e link Web
      layout0.addView(imageviewButton_web);
      
      final LinearLayout layout5 = new LinearLayout(this);
      layout5.setOrientation(LinearLayout.VERTICAL);
      layout5.setPadding(30, 20, 30, 20);
      
      layout5.addView(myText);
      
      // bottone per re-direct
      
      final Button b2 = new Button(this);
      b2.setText("Support me, rate this app!");
      View.OnClickListener clickb2 = new View.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	    	Toast.makeText(ctx,"Thank you for your vote!", Toast.LENGTH_LONG).show();
    		    String  url = "http://market.android.com/details?id=com.valrenex.fremus.frplayo";
                Uri uriUrl = Uri.parse(url);
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                startActivity(launchBrowser);
    	    }
      };
      b2.setOnClickListener(clickb2);
      
      layout5.addView(b2);
      
      final Button b3 = new Button(this);
      b3.setText("Next, please...");
      
      View.OnClickListener clickb3 = new View.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	    	try {
    				Class<?> clss = Class.forName("com.valrenex.fremus.frplayo.ActivitySecond");
    		        Intent intent = new Intent(getApplicationContext(), clss);
    		        startActivity(intent);
    			} catch (ClassNotFoundException e) {
    				e.printStackTrace();
    			}
    	    	
    	    }
      };
      b3.setOnClickListener(clickb3);
      
      layout5.addView(b3);
      
      // Aggiunge al layout come ultimo elemento i bottoni per re-direct
      layout0.addView(layout5);
      
      final ScrollView sv_BIG = new ScrollView(this);
      sv_BIG.addView(layout0);
      layout.addView(sv_BIG);
      
      setContentView(layout);
     
      
      registerReceivers();
      
     
      PushManager pushManager = new PushManager(ActivityFirst.this, "<PUSH_APP_ID>", senderId);
		
		//Start push manager
	 pushManager.onStartup(this);
		
			checkMessage(getIntent());
		
	}
	
	private void checkMessage(Intent intent) {
		if (null != intent) {
			if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
				showMessage("push message is " + intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
			} else if (intent.hasExtra("REGISTER_EVENT")) {
				showMessage("Enjoy this app!");
			} else if (intent.hasExtra("UNREGISTER_EVENT")) {
				showMessage("unregister");
			} else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
				showMessage("Welcome!");
			} else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
				showMessage("unregister error");
			}

			resetIntentValues();
		}
	}

	private void resetIntentValues() {
		Intent mainAppIntent = getIntent();

		if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
			mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
		} else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
			mainAppIntent.removeExtra("REGISTER_EVENT");
		} else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
			mainAppIntent.removeExtra("UNREGISTER_EVENT");
		} else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
			mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
		} else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
			mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
		}

		setIntent(mainAppIntent);
	}
	
	private void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		checkMessage(intent);
		setIntent(new Intent());
	}
	
	private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
		@Override
		protected void onMessageReceive(Intent intent) {
			showMessage("push message is " + intent.getExtras().getString("pw_data_json_string"));
		}
	};

	BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver() {
		@Override
		public void onRegisterActionReceive(Context context, Intent intent) {
			checkMessage(intent);
		}
	};
	
	@Override
	protected void onPause() {
		super.onPause();

		unregisterReceivers();
	}
	
	@Override
    protected void onResume() {
        super.onResume();

        registerReceivers();
    }	
	
	@Override
	public void onStart() {
	    super.onStart();
	    
	  }
	  
	  @Override
	  protected void onStop() {
	    super.onStop();
	
	   
	  }


	@Override
	public void onDestroy() {
	    super.onDestroy();
	    
	   
	}
	
	

	@Override
	public void optinResult(boolean arg0) {
		
	}

	@Override
	public void showingEula() {
		
	}

	@Override
	public void onAdCached(AdConfig.AdType arg0) {
		
	}

	@Override
	public void onAdClickedListener() {
		
	}

	@Override
	public void onAdClosed() {
		
	}

	@Override
	public void onAdError(String arg0) {
		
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
	public void onIntegrationError(String arg0) {
		
	}

	@Override
	public void noAdListener() {
		
	}
}
