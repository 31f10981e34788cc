/*
 * Shows a splash screen with a logo and an animated loading image while an interstitial ad loads.
 * After 3000 ms the start activity opens: after the ad is closed if the ad has loaded by then,
 * otherwise at once. Screen width and height are stored in MELTEVEX_Help's static fields before
 * its setSize calls, which depend on them.
 */
package meltevex.bkm.rapbeatmaker;

import meltevex.bkm.rapbeatmaker.activities.MELTEVEX_Help;
import meltevex.bkm.rapbeatmaker.activities.MELTEVEX_StartActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MELTEVEX_SplashActivity extends AppCompatActivity {

    ImageView logo, text, imggif;
    Context context;
    SharedPreferences prefobj;
    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MELTEVEX_Help.width = this.getResources().getDisplayMetrics().widthPixels;
        MELTEVEX_Help.height = this.getResources().getDisplayMetrics().heightPixels;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.paswon_activity_splash);
        loadInterstitial();
        // Read again after the fullscreen flags and content view are set, overwriting the values
        // stored before them.
        MELTEVEX_Help.width = this.getResources().getDisplayMetrics().widthPixels;
        MELTEVEX_Help.height = this.getResources().getDisplayMetrics().heightPixels;
        logo = (ImageView) findViewById(R.id.logo);
        text = (ImageView) findViewById(R.id.text);
        imggif = (ImageView) findViewById(R.id.gif);
        Glide.with(this).load(R.drawable.sloading).into(imggif);
        // Sizes are given against a 1080-wide reference and scaled by MELTEVEX_Help.setSize using
        // the stored screen size.
        MELTEVEX_Help.setSize(logo, 1080, 1273, false);
        MELTEVEX_Help.setSize(text, 759, 103, false);
        MELTEVEX_Help.setSize(imggif, 250, 250, false);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                // The ad is checked only once, at the 3 s mark; an ad that loads later is never
                // shown. finish() keeps the splash out of the back stack.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(MELTEVEX_SplashActivity.this, MELTEVEX_StartActivity.class));
                            finish();
                        }
                    });

                    interstitialAd.show();
                } else {

                    startActivity(new Intent(MELTEVEX_SplashActivity.this, MELTEVEX_StartActivity.class));
                    finish();
                }

            }
        }, 3000);

    }

    public static boolean packageisLoad2;
    public static ArrayList<String> packArr2;
    /**
     * Must run before the delayed check, which reads interstitialAd; it is called early in
     * onCreate for that reason.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.rap_splash_intertial));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

}
