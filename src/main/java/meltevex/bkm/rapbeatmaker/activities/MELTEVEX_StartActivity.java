/*
 * Serves as the app's home screen: it asks for audio and storage permissions, shows a small native
 * ad, and opens the beat picker, the creations list, the privacy policy or the language screen.
 * onCreate first fills the shared language native slot in AdsVariable. It then shows the
 * start-screen ad that the splash preloaded, with a shimmer placeholder until the ad loads, and
 * resizes the views. Button listeners are attached in init, which runs only once the permissions
 * are granted: directly from onCreate, or later from the permission result. The Start and Creation
 * buttons share the static start_click_AdFlag counter, which decides whether a fullscreen ad comes
 * before navigation. RatingLayout builds a star-rating dialog whose choice is kept in R_or_Not and
 * RatePriority.
 */
package meltevex.bkm.rapbeatmaker.activities;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import meltevex.bkm.rapbeatmaker.MELTEVEX_PrivacyPolicy;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;
import meltevex.bkm.rapbeatmaker.ads.AdsLoadUtil;
import meltevex.bkm.rapbeatmaker.ads.AdsNativeSmallUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsPreloadUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsVariable;
import meltevex.bkm.rapbeatmaker.databinding.MeltevexActivityStartBinding;


public class MELTEVEX_StartActivity extends BaseActivity {

    Context mContext;
    MeltevexActivityStartBinding binding;

    /**
     * Shared by the Start and Creation buttons and seeded by the splash; an even value means the
     * click tries a fullscreen ad first.
     */
    public static int start_click_AdFlag = 0;

    AdsLoadUtil adsLoadUtil;

    boolean allPermissionsGranted = true;
    String[] permissions;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public final static int MULTIPLE_PERMISSIONS = 10;
    ImageView star1, star2, star3, star4, star5;
    /**
     * R_or_Not becomes 1 once any star is picked.
     * RatePriority is 1 for four or five stars and 0 otherwise.
     */
    int emptyStar = R.drawable.rating_empty_star;
    int filledStar = R.drawable.rating_fill_star;
    int R_or_Not = 0;
    int RatePriority;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = MeltevexActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = MELTEVEX_StartActivity.this;
        adsLoadUtil = new AdsLoadUtil(this);

        // From API 33 the list requests READ_MEDIA_AUDIO, POST_NOTIFICATIONS and READ_MEDIA_IMAGES
        // in place of READ_EXTERNAL_STORAGE. The order matters because the result handler reads
        // grantResults by index 0 to 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }

        // Fills the same language preload slot the splash may have filled, replacing it with a
        // fresh preloader.
        AdsVariable.adsPreloadUtilsLanguage = new AdsPreloadUtils(this);
        AdsVariable.adsPreloadUtilsLanguage.callPreloadBigNativeDouble(AdsVariable.native_language_high, AdsVariable.native_language_normal);
        AdsNativeSmallUtils adsNativeSmallUtils = new AdsNativeSmallUtils(this);
        // The shimmer runs until the callback either reveals the ad frame and hides the shimmer,
        // or hides the whole ad container when loading fails.
        binding.mainNative.constraintAds.setBackground(adsNativeSmallUtils.getRoundRectForBg());
        binding.mainNative.shimmerEffect.startShimmer();
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);

        // Uses the start-screen preloader that the splash put in AdsVariable, with the high unit
        // id first and the normal one second.
        adsNativeSmallUtils.callAdMobNativeDouble(AdsVariable.adsPreloadUtilsstart, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_start_high, AdsVariable.native_start_normal, this, new AdsNativeSmallUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                binding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                binding.mainNative.shimmerEffect.setVisibility(View.GONE);
            }

            @Override
            public void loadToFail() {
                binding.mainNative.getRoot().setVisibility(View.GONE);
            }
        });



        // Views are resized whether or not permissions are granted, so the layout is correct even
        // while the permission prompt is showing.
        allocateMemory();


        // Without every checked permission the buttons get no listeners now; init runs later only
        // if onRequestPermissionsResult finds the first three results granted.
        if (haveCheckPermissions()) {
            init();
        } else {
            Log.d(TAG, "onCreate: Not");
            requestPermissions(permissions, MULTIPLE_PERMISSIONS);
        }


    }

    private void allocateMemory() {
        // Both helpers must record the screen size before HelperResizer.setSize scales the views
        // below.
        MELTEVEX_Helper.getheightandwidth(mContext);
        HelperResizer.getHeightAndWidth(getApplicationContext());


        HelperResizer.setSize(binding.logo, 978, 492, true);
        HelperResizer.setSize(binding.start, 429, 479, true);
        HelperResizer.setSize(binding.tvStart, 429, 350, true);
        HelperResizer.setSize(binding.tvCreation, 429, 350, true);
        HelperResizer.setSize(binding.creation, 429, 479, true);
        HelperResizer.setSize(binding.ivLanguage, 90, 90, true);
        HelperResizer.setSize(binding.ivPrivacy, 90, 90, true);
        HelperResizer.setSize(binding.llBg, 1000, 479, true);

    }


    private void runTimePermissions() {
        allPermissionsGranted = true;
    }


    private void init() {

        Log.d(TAG, "init: Ok");
        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An online flag of "0" resets the counter to 0 on every click, so every click
                // attempts the fullscreen ad. Otherwise the counter alternates: starting at 1 from
                // the splash, click one sees 1 (no ad, counter becomes 2) and click two sees 2
                // (ad, counter becomes 3).
                if (AdsVariable.start_click_AdFlagOnline.equalsIgnoreCase("0")) {
                    start_click_AdFlag = 0;
                }

                // A fullscreen ad is shown on every other click
                if (start_click_AdFlag % 2 == 0) {
                    // Tries the high-priority fullscreen unit, then the normal one if that fails.
                    // Each of the three outcomes ends in exactly one openBeats call, so the user
                    // always reaches the beat picker.
                    adsLoadUtil.callAdMobAds(AdsVariable.fullscreen_start_high, MELTEVEX_StartActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            openBeats();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callAdMobAds(AdsVariable.fullscreen_start_normal, MELTEVEX_StartActivity.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    openBeats();
                                }

                                @Override
                                public void loadToFail() {
                                    openBeats();
                                }
                            });
                        }
                    });
                } else {
                    openBeats();
                }

                // Incremented on every click, whether or not an ad was requested, which is what
                // makes the ad alternate between clicks.
                start_click_AdFlag++;

            }
        });
        binding.creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AdsVariable.start_click_AdFlagOnline.equalsIgnoreCase("0")) {
                    start_click_AdFlag = 0;
                }

                // Same alternation and fallback as the Start button, but every path opens
                // MELTEVEX_MyCreationActivity.
                if (start_click_AdFlag % 2 == 0) {
                    adsLoadUtil.callAdMobAds(AdsVariable.fullscreen_start_high, MELTEVEX_StartActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            startActivity(new Intent(mContext, MELTEVEX_MyCreationActivity.class));
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callAdMobAds(AdsVariable.fullscreen_start_normal, MELTEVEX_StartActivity.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    startActivity(new Intent(mContext, MELTEVEX_MyCreationActivity.class));
                                }

                                @Override
                                public void loadToFail() {
                                    startActivity(new Intent(mContext, MELTEVEX_MyCreationActivity.class));
                                }
                            });
                        }
                    });
                } else {
                    startActivity(new Intent(mContext, MELTEVEX_MyCreationActivity.class));
                }
                start_click_AdFlag++;

            }
        });

        binding.ivPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MELTEVEX_PrivacyPolicy.class));
            }
        });

        binding.ivLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LanguageActivity.class);
                // The "activity" extra tells the language screen it was opened from here; the
                // splash passes "from" instead.
                intent.putExtra("activity","startActivity");
                startActivity(intent);
            }
        });
    }

    public void openBeats() {
        // MELTEVEX_FileUtils is built only for the work its constructor does with the context; the
        // instance is not kept.
        new MELTEVEX_FileUtils(mContext);
        startActivity(new Intent(mContext, MELTEVEX_SelectSongActivity.class));


    }

    private boolean haveCheckPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // On API 33 and later this requires RECORD_AUDIO, WRITE_EXTERNAL_STORAGE,
            // READ_MEDIA_AUDIO and POST_NOTIFICATIONS to all be granted.
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {

                Log.d(TAG, "haveCheckPermissions: OK");
                return true;
            } else {
                Log.d(TAG, "haveCheckPermissions: Not");
                return false;

            }

        } else {
            // Below API 33 all three requested permissions must be granted.
            return checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MULTIPLE_PERMISSIONS:
                // If request is cancelled, the result arrays are empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Only the first three entries decide; on API 33 those are RECORD_AUDIO,
                    // READ_MEDIA_AUDIO and POST_NOTIFICATIONS. If any is denied, init is skipped
                    // and the buttons stay inactive until the activity is recreated.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        init();
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult: Not");
                    }

                } else {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        init();
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult: Not");
                    }
                }
                return;

        }

    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task, so back
        // leaves the app instead of returning to an earlier screen.
        finishAffinity();

    }

    /**
     * Called by each star's listener with the drawable for each of the five stars, marking a
     * rating as chosen. RateFrom is stored as the priority that decides what Rate Now does.
     */
    public void PressClick(int firstStar, int secondStar, int thirdStar, int fourthStar, int fifthStar, int RateFrom) {
        R_or_Not = 1;
        RatePriority = RateFrom;
        star1.setImageResource(firstStar);
        star2.setImageResource(secondStar);
        star3.setImageResource(thirdStar);
        star4.setImageResource(fourthStar);
        star5.setImageResource(fifthStar);
    }

    public void RatingLayout() {
        // Builds a non-cancellable rating dialog and stores its star views in fields so PressClick
        // can redraw them.
        Dialog xDialog = new Dialog(this);

        xDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        xDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        xDialog.setCancelable(false);


        xDialog.setContentView(R.layout.dialog_rating);


        LinearLayout Apps = xDialog.findViewById(R.id.popuplay);
        ImageView NotNow = xDialog.findViewById(R.id.notnow);
        ImageView RateNow = xDialog.findViewById(R.id.ratenow);
        ImageView GIF = xDialog.findViewById(R.id.mygif);
        star1 = xDialog.findViewById(R.id.star1);
        star2 = xDialog.findViewById(R.id.star2);
        star3 = xDialog.findViewById(R.id.star3);
        star4 = xDialog.findViewById(R.id.star4);
        star5 = xDialog.findViewById(R.id.star5);

        ResizeUtils.SetUILinearVivo(this, Apps, 900, 950);
        ResizeUtils.SetUILinear(this, NotNow, 350, 100);
        ResizeUtils.SetUILinear(this, RateNow, 350, 100);


        ResizeUtils.SetUILinear(this, star1, 83, 76);
        ResizeUtils.SetUILinear(this, star2, 83, 76);
        ResizeUtils.SetUILinear(this, star3, 83, 76);
        ResizeUtils.SetUILinear(this, star4, 83, 76);
        ResizeUtils.SetUILinear(this, star5, 83, 76);


        MELTEVEX_Help.setMargin(NotNow, 0, 0, 20, 10, true);
        MELTEVEX_Help.setMargin(RateNow, 20, 0, 0, 10, true);

        // The star row is sized as a block; each star above is sized individually.
        ResizeUtils.SetUILinear(this, xDialog.findViewById(R.id.starlayout), 600, 150);


        Glide.with(this).load(R.drawable.rategif).into(GIF);
        // The animation shows for 2600 ms, then is hidden and the rating controls appear.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GIF.setVisibility(View.GONE);
                xDialog.findViewById(R.id.linear_rate).setVisibility(View.VISIBLE);
            }
        }, 2600L);

        NotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xDialog.dismiss();
            }
        });


        RateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no star chosen the dialog stays open and shows a toast. Four or five stars
                // open the app's store listing through the market scheme, falling back to the web
                // listing if no app handles that intent; fewer stars only show a thank-you toast.
                if (R_or_Not == 1) {
                    // 5 to 4
                    if (RatePriority == 1) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    } else {
                        Toast.makeText(MELTEVEX_StartActivity.this, "Thank you for your Feedback !", Toast.LENGTH_SHORT).show();
                    }

                    // Dismissed on both rated paths, after the store opens or the toast shows.
                    xDialog.dismiss();

                } else {
                    // If Any Rating is not selected than, Toast Will be shown
                    Toast toast = Toast.makeText(MELTEVEX_StartActivity.this, "Please choose proper rating before rate now", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });


        // Star n fills stars 1 to n; for example star3 gives filled, filled, filled, empty, empty
        // with priority 0, so Rate Now shows the thank-you toast.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(filledStar, emptyStar, emptyStar, emptyStar, emptyStar, 0);
            }
        });

        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(filledStar, filledStar, emptyStar, emptyStar, emptyStar, 0);
            }
        });

        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(filledStar, filledStar, filledStar, emptyStar, emptyStar, 0);
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four or more stars pass priority 1, which sends Rate Now to the store.
                PressClick(filledStar, filledStar, filledStar, filledStar, emptyStar, 1);
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(filledStar, filledStar, filledStar, filledStar, filledStar, 1);
            }
        });


        xDialog.show();
    }
}
