package meltevex.bkm.rapbeatmaker.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.ayoubfletcher.consentsdk.ConsentSDK;

/**
 * Loads a native ad ahead of the screen that shows it: the high unit first, then the normal one.
 * The loaded ad, if any, waits in loadedAd until the screen takes it.
 */
public class AdsPreloadUtils {
    private final Context context;
    AdView loadedAd;

    public AdsPreloadUtils(Context context) {
        this.context = context;
    }

    public void callPreloadBigNativeDouble(String highId, String normalId) {
        preload(highId, normalId);
    }

    public void callPreloadSmallNativeDouble(String highId, String normalId) {
        preload(highId, normalId);
    }

    private void preload(String highId, String normalId) {
        load(context, highId, new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                load(context, normalId, null, ad -> loadedAd = ad);
            }
        }, ad -> loadedAd = ad);
    }

    interface Loaded {
        void onLoaded(AdView ad);
    }

    /** Loads one ad unit; a failure goes to the listener, a success to loaded. */
    static void load(Context context, String adUnitId, AdListener failure, Loaded loaded) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded.onLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (failure != null) {
                    failure.onAdFailedToLoad(errorCode);
                }
            }
        });
        adView.loadAd(ConsentSDK.getAdRequest(context));
    }

    /** Hands the preloaded ad over once; null when none is loaded. */
    AdView take() {
        AdView ad = loadedAd;
        loadedAd = null;
        return ad;
    }
}
