// Stand-in for the ad SDK's request (the SDK is not served here): it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
