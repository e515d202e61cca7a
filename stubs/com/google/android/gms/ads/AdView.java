/*
 * Stand-in for the Google Mobile Ads banner view, which no registry reachable here serves. It is a
 * plain View that inflates from a layout; the layout gives it its size and colour, and loadAd
 * fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, while the real banner requests and displays an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
