/* Stand-in for the Mobile Ads SDK's AdListener (see MobileAds): each callback is empty. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
