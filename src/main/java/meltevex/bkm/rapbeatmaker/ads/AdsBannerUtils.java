/*
 * Builds a new AdView on each call, sizes it as an anchored adaptive banner for the current screen
 * width, and loads a request from ConsentSDK. The banner enters the container only after it loads,
 * replacing whatever the container held, and then nextActivity runs. On failure the container is
 * left as it was and loadToFail runs.
 */
package meltevex.bkm.rapbeatmaker.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ayoubfletcher.consentsdk.ConsentSDK;

/**
 * Loads an adaptive banner into a frame; nextActivity once it loads, loadToFail when it fails.
 */
public class AdsBannerUtils {
    private final Context context;

    public AdsBannerUtils(Context context) {
        this.context = context;
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }

    public void callAdMobBanner(FrameLayout container, String adUnitId, Activity activity, AdsInterface adsInterface) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // Adaptive banner sizes take a width in dp, so pixels are divided by density: 1080 px at
        // density 3.0 gives 360.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels
                / context.getResources().getDisplayMetrics().density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
                adsInterface.nextActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adsInterface.loadToFail();
            }
        });
        adView.loadAd(ConsentSDK.getAdRequest(activity));
    }
}
