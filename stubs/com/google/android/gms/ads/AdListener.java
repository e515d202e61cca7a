/*
 * Stand-in for the Google Mobile Ads listener, which no registry reachable here serves. Only the
 * load callback that the app overrides is here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
