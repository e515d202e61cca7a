/*
 * Shows a closing screen with a banner ad and two buttons. One button leaves for the app's store
 * listing, and the other just finishes this activity. Back asks for confirmation in a dialog
 * instead of leaving on a single press.
 */
package com.daltanor.airh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class exit extends Activity {
	private AdView mAdView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
		
		// The banner is loaded once per creation, with a request built from default settings.
		mAdView = findViewById(R.id.adView2);
		
		mAdView.loadAd(new AdRequest.Builder().build());
		
		LinearLayout ratebutton = findViewById(R.id.ratebutton);
		LinearLayout exitbutton = findViewById(R.id.exitbutton);
		
		ratebutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() only marks this activity for teardown, so the store intent below still
				// starts, and back from the store does not return here. Without a store app the
				// store's web page opens instead.
				finish();
				Intent intentyes = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.daltanor.airh"));
				try {
					startActivity(intentyes);
				}
				catch (ActivityNotFoundException e) {
					// Runs when no installed app handles the market scheme, opening the same
					// listing as a web page; a failure of this second start is not caught.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.daltanor.airh")));
				}
			}
		});
		
		exitbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish(); 
				
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		// Cancelable, so back or a touch outside dismisses the dialog and keeps this screen open,
		// the same as pressing No.
		AlertDialog.Builder builderalert1 = new AlertDialog.Builder(this);
		builderalert1.setCancelable(true);
		builderalert1.setMessage("Do you really want to exit App?");
		builderalert1.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
							
						finish();
						
					}
				});
		// The No listener is empty: the dialog closes by itself and nothing else happens.
		builderalert1.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builderalert1.show();
	}
	
}
