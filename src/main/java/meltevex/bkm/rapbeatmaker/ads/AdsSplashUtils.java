package meltevex.bkm.rapbeatmaker.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

/**
 * The splash's ad setup: starts the ad service, then asks for the native preload of the next
 * screen and moves on. The remote ad configuration at configUrl has no known format, so it is
 * not read and AdsVariable keeps its defaults.
 */
public class AdsSplashUtils {
    public interface SplashInterface {
        void nextActivity();

        void callNativePreload();
    }

    public AdsSplashUtils(Activity activity, String configUrl, SplashInterface splashInterface) {
        MobileAds.initialize(activity, initializationStatus -> {
            splashInterface.callNativePreload();
            new Handler(Looper.getMainLooper()).post(splashInterface::nextActivity);
        });
    }
}
