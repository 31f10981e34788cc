/*
 * Shows the splash screen: it records the screen size, sizes the logo, the text and the looping
 * loading animation, and hands control to AdsSplashUtils, which reports back through two
 * callbacks. callNativePreload preloads one native ad into a shared AdsVariable slot, and
 * nextactivity opens the next screen. Both callbacks make the same two preference checks, so the
 * preloaded ad matches the screen that opens: language selection first, then the guide, then the
 * start screen. Before navigating, the activity also seeds
 * MELTEVEX_StartActivity.start_click_AdFlag, which controls the ad timing on the start screen.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.SP_Manager;
import meltevex.bkm.rapbeatmaker.Utils.SharedPrefManager;
import meltevex.bkm.rapbeatmaker.ads.AdsPreloadUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsSplashUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsVariable;

public class MELTEVEX_SplashActivity extends BaseActivity {
    AdsSplashUtils adsSplashUtils;
    SharedPreferences prefobj;

    Context context;
    SharedPrefManager sharedPrefManager;

    ImageView logo, text, imggif;

    public static int checknback;
    public static ArrayList<String> packArr2;
    public static boolean packageisLoad2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Screen size goes into MELTEVEX_Help's static fields; the same values are written again
        // after setContentView, before the setSize calls use the helper.
        MELTEVEX_Help.width = getResources().getDisplayMetrics().widthPixels;
        MELTEVEX_Help.height = getResources().getDisplayMetrics().heightPixels;

        // requestWindowFeature has to run before setContentView, or Android throws when the window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.paswon_activity_splash);

        sharedPrefManager = new SharedPrefManager(getApplicationContext());

        MELTEVEX_Help.width = getResources().getDisplayMetrics().widthPixels;
        MELTEVEX_Help.height = getResources().getDisplayMetrics().heightPixels;
        logo = findViewById(R.id.logo);
        text = findViewById(R.id.text);
        imggif = findViewById(R.id.gif);

        // Glide plays the sloading drawable in the gif view while the ad configuration loads.
        Glide.with(this).load(R.drawable.sloading).into(imggif);


        MELTEVEX_Help.setSize(logo, 1080, 1273, false);
        MELTEVEX_Help.setSize(text, 759, 103, false);
        MELTEVEX_Help.setSize(imggif, 250, 250, false);

        // Loads the remote ad configuration, then preloads the native ad for the next screen
        new AdsSplashUtils(this, "https://ads-config.example/config_V7.txt",
                new AdsSplashUtils.SplashInterface() {
                    @Override
                    public void nextActivity() {
                        // Seeding the counter with 1 makes it odd, so the first Start or Creation
                        // click skips the fullscreen ad (1 % 2 != 0); the second click sees 2 and
                        // shows one, unless the online flag resets the counter to 0.
                        MELTEVEX_StartActivity.start_click_AdFlag = 1;
                        nextactivity();
                    }

                    @Override
                    public void callNativePreload() {
                        // Preference order matches nextactivity, so the slot that gets filled
                        // belongs to the screen about to open.
                        SP_Manager.initializingSharedPreference(MELTEVEX_SplashActivity.this);
                        if (!SP_Manager.getLanguageSelected()) {
                            AdsVariable.adsPreloadUtilsLanguage = new AdsPreloadUtils(MELTEVEX_SplashActivity.this);
                            // The language screen gets a big native ad and the guide and start
                            // screens get small ones; each call takes a high-priority unit id and
                            // a normal one.
                            AdsVariable.adsPreloadUtilsLanguage.callPreloadBigNativeDouble(AdsVariable.native_language_high, AdsVariable.native_language_normal);

                        } else if (!SP_Manager.getGuideCompleted()) {
                            AdsVariable.adsPreloadUtilsIntro = new AdsPreloadUtils(MELTEVEX_SplashActivity.this);
                            AdsVariable.adsPreloadUtilsIntro.callPreloadSmallNativeDouble(AdsVariable.native_guide_high, AdsVariable.native_guide_normal);
                        }else{
                            AdsVariable.adsPreloadUtilsstart = new AdsPreloadUtils(MELTEVEX_SplashActivity.this);
                            AdsVariable.adsPreloadUtilsstart.callPreloadSmallNativeDouble(AdsVariable.native_start_high, AdsVariable.native_start_normal);

                        }
                    }
                });

    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so both the null check and
     * isConnected must pass for this to be true.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void nextactivity() {

        // With a connection the routing runs at once; without one, the same routing runs after a
        // 1000 ms delay.
        if (isNetworkAvailable()) {
            // Runs on the main thread, whichever thread called the callback, because startActivity
            // and finish are UI operations.
            runOnUiThread(() -> {
                SP_Manager.initializingSharedPreference(this);
                if (!SP_Manager.getLanguageSelected()) {
                    // This branch does not call finish, so the splash stays below the language
                    // screen; the "from" extra is 1.
                    startActivity(new Intent(MELTEVEX_SplashActivity.this, LanguageActivity.class).putExtra("from", 1));
                } else if (!SP_Manager.getGuideCompleted()) {
                    startActivity(new Intent(getApplicationContext(), GuideScreenActivity.class));
                    finish();

                } else {
                    startActivity(new Intent(MELTEVEX_SplashActivity.this, MELTEVEX_StartActivity.class));
                    finish();
                }

            });
        }else {
            new Handler().postDelayed(() -> {
                runOnUiThread(() -> {
                    SP_Manager.initializingSharedPreference(this);
                    if (!SP_Manager.getLanguageSelected()) {
                        startActivity(new Intent(MELTEVEX_SplashActivity.this, LanguageActivity.class).putExtra("from", 1));
                    } else if (!SP_Manager.getGuideCompleted()) {
                        startActivity(new Intent(MELTEVEX_SplashActivity.this, GuideScreenActivity.class));
                        finish();

                    } else {
                        startActivity(new Intent(MELTEVEX_SplashActivity.this, MELTEVEX_StartActivity.class));
                        finish();
                    }

                });
            }, 1000);
        }
    }

    /**
     * Back presses are swallowed, so the splash cannot be dismissed while the ad configuration is
     * still loading.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
