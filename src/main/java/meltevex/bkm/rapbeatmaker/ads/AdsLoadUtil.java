/*
 * Creates a new interstitial on each call and shows it as soon as it loads, so nextActivity runs
 * only after the user closes the ad, and loadToFail runs when loading fails. The constructor
 * stores nothing; only the activity passed to callAdMobAds is used.
 */
package meltevex.bkm.rapbeatmaker.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ayoubfletcher.consentsdk.ConsentSDK;

/**
 * Loads and shows a fullscreen ad: nextActivity after it is closed, loadToFail when it cannot be
 * loaded.
 */
public class AdsLoadUtil {
    public AdsLoadUtil(Activity activity) {
    }

    public interface FullscreenAds {
        void nextActivity();

        void loadToFail();
    }

    public void callAdMobAds(String adUnitId, Activity activity, FullscreenAds fullscreenAds) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                fullscreenAds.nextActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                fullscreenAds.loadToFail();
            }
        });
        // Loading starts only here, after the listener has been attached.
        interstitialAd.loadAd(ConsentSDK.getAdRequest(activity));
    }
}
