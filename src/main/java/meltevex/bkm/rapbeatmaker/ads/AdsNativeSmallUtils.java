package meltevex.bkm.rapbeatmaker.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows a small native ad in a frame: the preloaded one if there is one, else the high unit, then
 * the normal one. nextActivity is called once an ad shows, loadToFail when none could be had.
 */
public class AdsNativeSmallUtils {
    protected final Activity activity;

    public AdsNativeSmallUtils(Activity activity) {
        this.activity = activity;
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }

    /** The rounded background of the ad block. */
    public Drawable getRoundRectForBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.rgb(40, 40, 48));
        drawable.setCornerRadius(activity.getResources().getDisplayMetrics().density * 12);
        return drawable;
    }

    public void callAdMobNativeDouble(AdsPreloadUtils preload, FrameLayout frame, String highId, String normalId,
                                      Activity activity, AdsInterface adsInterface) {
        AdView preloaded = preload == null ? null : preload.take();
        if (preloaded != null) {
            show(frame, preloaded, adsInterface);
            return;
        }
        AdsPreloadUtils.load(activity, highId, new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdsPreloadUtils.load(activity, normalId, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        adsInterface.loadToFail();
                    }
                }, ad -> show(frame, ad, adsInterface));
            }
        }, ad -> show(frame, ad, adsInterface));
    }

    private static void show(FrameLayout frame, AdView ad, AdsInterface adsInterface) {
        frame.removeAllViews();
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adsInterface.nextActivity();
    }
}
