/*
 * Plays one of fourteen short sounds with a matching vibration when its button is tapped. It also
 * hosts a banner ad, a full-screen interstitial and an options menu for sharing, contacting, store
 * links and exit. onCreate prepares every player up front and routes all fourteen buttons to the
 * single onClick, which picks the player by view id; onDestroy releases them. Leaving, whether by
 * back plus confirmation or by the Exit menu item, finishes this activity and opens the exit
 * screen.
 */
package com.daltanor.airh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class second extends Activity implements View.OnClickListener{

	/**
	 * These players are static, so they belong to the class rather than to one screen: each
	 * onCreate replaces them, and onDestroy releases whichever ones are stored at that moment.
	 */
	static MediaPlayer hornmp,bullmp,armymp,whipmp,fartmp,hotmp,gunmp,clapsmp,nuclearmp,tvmp,trainmp,truckmp,heartmp,hatmp;
	private CheckBox checkbox;
	private Vibrator vibrator;   
	private Thread vibrateThread;
	private InterstitialAd interstitial;
	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);

		mAdView = findViewById(R.id.adView1);
		mAdView.loadAd(new AdRequest.Builder().build());
		// Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        
      
        AdRequest adRequest = new AdRequest.Builder()
        .build();

        interstitial.loadAd(adRequest);
        // Shows the interstitial the moment loading finishes, so it covers this screen as soon as
        // an ad arrives; isLoaded is checked again just before show.
        interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if(interstitial.isLoaded()){
					interstitial.show();
				}
			}
		});

		// Each player is created once here and reused for every tap; create also prepares it, so
		// start can run at once in onClick.
		hornmp = MediaPlayer.create(this,R.raw.hornair);
		whipmp= MediaPlayer.create(this,R.raw.whip);
		fartmp= MediaPlayer.create(this,R.raw.fartsound);
		hotmp= MediaPlayer.create(this,R.raw.hot_girl);
		gunmp= MediaPlayer.create(this,R.raw.gunn);
		clapsmp= MediaPlayer.create(this,R.raw.claps);
		nuclearmp= MediaPlayer.create(this,R.raw.nuclearsound);
		tvmp= MediaPlayer.create(this,R.raw.tv_bip);
		trainmp= MediaPlayer.create(this,R.raw.train);
		armymp= MediaPlayer.create(this,R.raw.army);
		truckmp= MediaPlayer.create(this,R.raw.truck);
		heartmp= MediaPlayer.create(this,R.raw.heartbeat);
		hatmp= MediaPlayer.create(this,R.raw.hatcap);
		bullmp= MediaPlayer.create(this,R.raw.bullole);

		Button hornButton = findViewById(R.id.horn_btn);                  
		hornButton.setOnClickListener(this);
		Button whipButton = findViewById(R.id.whip_btn);
		whipButton.setOnClickListener(this);
		Button fartButton = findViewById(R.id.fart_btn);
		fartButton.setOnClickListener(this);
		Button hotButton = findViewById(R.id.hotgirl_btn);
		hotButton.setOnClickListener(this);
		Button gunButton = findViewById(R.id.gun_btn);
		gunButton.setOnClickListener(this);
		Button clapsButton = findViewById(R.id.claps );
		clapsButton.setOnClickListener(this);
		Button nuclearButton = findViewById(R.id.nuclear_btn);
		nuclearButton.setOnClickListener(this);
		Button tvButton = findViewById(R.id.tv_btn);
		tvButton.setOnClickListener(this);
		Button trainButton = findViewById(R.id.train_btn);
		trainButton.setOnClickListener(this);
		Button armyButton = findViewById(R.id.army_btn);
		armyButton.setOnClickListener(this);
		Button truckButton = findViewById(R.id.truck_btn);
		truckButton.setOnClickListener(this);
		Button heartButton = findViewById(R.id.heart_btn);
		heartButton.setOnClickListener(this);
		Button hatButton = findViewById(R.id.hat_btn);
		hatButton.setOnClickListener(this);
		Button  bullButton = findViewById(R.id.bull_btn);
		bullButton.setOnClickListener(this);
	}

	/**
	 * Gives 100 ms of vibration, then opens the options menu filled by onCreateOptionsMenu; its
	 * single View parameter matches the signature of a layout click handler.
	 */
	public void myOnClickMethod(View v){
		final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(100);
		this.openOptionsMenu();
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builderalert = new AlertDialog.Builder(this);
		builderalert.setCancelable(true);
		builderalert.setMessage("Do you really want to exit App?");
		builderalert.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() { 
			// finish comes before startActivity but only schedules teardown, so the exit screen
			// still opens and back from it does not return here.
			public void onClick(DialogInterface dialog, int which) {					
				final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				vibrator.vibrate(100);
				finish();
				Intent intentad = new Intent(getApplicationContext(), exit.class);
				startActivity(intentad);
			}
		});

		builderalert.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
			// No only gives feedback, 100 ms of vibration; the dialog closes by itself and this
			// screen stays.
			public void onClick(DialogInterface dialog, int which) {
				final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				vibrator.vibrate(100);
			}

		});
		builderalert.show();

	}

	/**
	 * Dispatches on the tapped view's id, and an id with no case does nothing. Each case starts
	 * its own player, then vibrates for a fixed time in milliseconds: 100 for short sounds, 1000
	 * for several others, 3000 for bull, 5000 for train, 11000 for horn (11 s) and 17000 for
	 * nuclear (17 s). start on a player that has finished plays it again from the beginning, while
	 * one still playing just keeps going.
	 */
	public void onClick(View v) {



		switch (v.getId()) {
		case R.id.horn_btn:
			hornmp.start();
			Vibrator hornVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			hornVibrator.vibrate(11000);
			break;
		case R.id.whip_btn:
			whipmp.start();
			Vibrator whipVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			whipVibrator.vibrate(1000);
			break;
		case R.id.fart_btn:
			fartmp.start();
			Vibrator fartVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			fartVibrator.vibrate(1000);                      
			break;
		case R.id.hotgirl_btn:
			hotmp.start();
			Vibrator hotVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			hotVibrator.vibrate(1000);
			break;
		case R.id.gun_btn:
			gunmp.start();
			Vibrator gunVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			gunVibrator.vibrate(1000);
			break;
		case R.id.claps:
			clapsmp.start();
			Vibrator clapsVibrator= (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			clapsVibrator.vibrate(100);
			break;
		case R.id.nuclear_btn:
			nuclearmp.start();
			Vibrator nuclearVibrator= (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			nuclearVibrator.vibrate(17000);
			break; 
		case R.id.tv_btn:
			tvmp.start();
			Vibrator tvVibrator= (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			tvVibrator.vibrate(100);
			break;	
		case R.id.train_btn:
			trainmp.start();
			Vibrator trainVibrator= (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			trainVibrator.vibrate(5000);
			break; 	
		case R.id.army_btn:
			armymp.start();
			Vibrator armyVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			armyVibrator.vibrate(100);                
			break;
		case R.id.truck_btn:
			truckmp.start();
			Vibrator truckVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			truckVibrator.vibrate(100);                 
			break;
		case R.id.heart_btn:
			heartmp.start();
			Vibrator heartVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			heartVibrator.vibrate(100);                 
			break;
		case R.id.hat_btn:
			hatmp.start();
			Vibrator hatVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			hatVibrator.vibrate(100);                  
			break;
		case R.id.bull_btn:
			bullmp.start();
			Vibrator bullVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			bullVibrator.vibrate(3000);                  
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// Frees every player's native resources before super.onDestroy; the static fields still
		// point at these released players until the next onCreate replaces them.
		hornmp.release();
		whipmp.release();
		fartmp.release();
		hotmp.release();
		gunmp.release();
		clapsmp.release();
		nuclearmp.release();
		tvmp.release();
		trainmp.release();
		armymp.release();
		truckmp.release();
		heartmp.release();
		hatmp.release();
		bullmp.release();

		super.onDestroy();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true and is changed only in the final branch, so every recognised item reports
		// itself handled and any other id returns the superclass result.
		boolean handled = true;

		if (item.getItemId() == R.id.share) {

			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(100);
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, "Please Downlaod Android App of Air Horn.\nPlease click below link to download Air Horn \n"
					+ "http://play.google.com/store/apps/details?id=com.daltanor.airh");

			// The chooser asks the user to pick a target app each time, even if a default exists
			// for plain-text sends.
			startActivity(Intent.createChooser(share, "Share Text"));

		}
		else if (item.getItemId() == R.id.contact) {

			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(100);
			// This is a plain ACTION_SEND with the address in EXTRA_EMAIL, so any app that accepts
			// text/plain sends can take it, not only mail apps.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			final String aEmailList[] = { "support@mail.example" };
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Air Horn");
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Air Horn");
			startActivity(emailIntent);
		}
		else if (item.getItemId() == R.id.Exit) {
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(100);
			// Uses the same order as the Yes button of the back dialog: finish, then open the exit
			// screen.
			finish();
			Intent intentad = new Intent(getApplicationContext(), exit.class);
			startActivity(intentad);
		}
		else {
			if (item.getItemId() == R.id.like) {
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(100);
				// The app-scheme link is tried first; any exception, including no app able to open
				// it, falls back to the web page.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
					startActivity(intent );
				}
				catch (Exception e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example")));
				}
			}
			else if (item.getItemId() == R.id.MoreApps) {
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(100);
				// Opens the developer's store page as an https link in whichever app handles it.
				Intent intentyes = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
				startActivity(intentyes);
			}
			else {
				handled = super.onOptionsItemSelected(item);
			}
		}
		return handled;
	}


}
