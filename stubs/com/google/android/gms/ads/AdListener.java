// Stand-in for the ad SDK's listener (the SDK is not served here): only the close is reported.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
