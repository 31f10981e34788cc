/*
 * Shows a language picker: a fixed list of ten languages goes into a RecyclerView whose adapter
 * reports taps back through onClickItem, and the entry whose code matches the current selected
 * language is checked in advance. Tapping done saves the choice through SP_Manager, applies the
 * locale and opens the start or guide screen, depending on the "activity" and "from" extras.
 * onCreate finds the views before sizing them and fills the list before the adapter is built. It
 * also shows a native ad behind a shimmer placeholder and preloads another ad pair into a static
 * AdsVariable field.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.Adapter.LanguageAdapter;
import meltevex.bkm.rapbeatmaker.Interface.OnCheckLanguage;
import meltevex.bkm.rapbeatmaker.Model.LanguageModel;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;
import meltevex.bkm.rapbeatmaker.Utils.SP_Manager;
import meltevex.bkm.rapbeatmaker.ads.AdsNativeBigUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsPreloadUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsVariable;
import meltevex.bkm.rapbeatmaker.databinding.ActivityLanguageBinding;

public class LanguageActivity extends BaseActivity implements OnCheckLanguage {
    ActivityLanguageBinding binding;

    ImageView ivback, iv_done;
    RecyclerView rv_recycler;
    String activity;
    RelativeLayout top_bar;
    /**
     * The chosen language. It stays null until an entry matches the saved code or the user taps
     * one, and the done button's null checks depend on it.
     */
    private LanguageModel globalLanguage = null;
    ArrayList<LanguageModel> arrLanguage = new ArrayList<>();
    private long mLastClickTime = 0;

    /**
     * Read from the "from" extra, with -1 when the extra is absent. A value of 1 hides the back
     * button and sends done to the guide screen without finishing this one.
     */
    int From = -1;
    LanguageAdapter languageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen size is stored in static fields, so any class reading MELTEVEX_Help sees the
        // values of the last activity that set them.
        MELTEVEX_Help.width = getResources().getDisplayMetrics().widthPixels;
        MELTEVEX_Help.height = getResources().getDisplayMetrics().heightPixels;

        // The window feature has to be requested before setContentView, and the framework throws
        // if it comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        From = getIntent().getIntExtra("from", -1);

        // allocateMemory has to run first because setDesign and setEvents use the views it finds.
        // setLanguage has to come before setEvents so the adapter gets a filled list.
        allocateMemory();
        setDesign();
        setLanguage();
        setEvents();

        if (From == 1) {
            ivback.setVisibility(View.GONE);
        } else {
            ivback.setVisibility(View.VISIBLE);
            ivback.setOnClickListener(v -> {
                onBackPressed();
            });
        }


        // The static preload slot is replaced on each creation, so a later screen picks up the
        // pair requested here.
        AdsVariable.adsPreloadUtilsIntro = new AdsPreloadUtils(LanguageActivity.this);
        AdsVariable.adsPreloadUtilsIntro.callPreloadSmallNativeDouble(AdsVariable.native_guide_high,
                AdsVariable.native_guide_normal);

        AdsNativeBigUtils adsNativeBigUtils = new AdsNativeBigUtils(LanguageActivity.this);
        binding.mainNative.constraintAds.setBackground(adsNativeBigUtils.getRoundRectForBg());

        // The placeholder stays visible with its shimmer until one of the callbacks below decides
        // between the ad and nothing.
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);
        binding.mainNative.shimmerEffect.startShimmer();

        adsNativeBigUtils.callAdMobNativeDouble(AdsVariable.adsPreloadUtilsLanguage,
                binding.mainNative.nativeView1.flNativeAds,
                AdsVariable.native_language_high,
                AdsVariable.native_language_normal,
                LanguageActivity.this, new AdsNativeBigUtils.AdsInterface() {
                    @Override
                    public void nextActivity() {
                        binding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                        binding.mainNative.shimmerEffect.setVisibility(View.GONE);
                    }

                    @Override
                    public void loadToFail() {
                        // If loading fails, the whole ad area is removed, so no empty box or
                        // shimmer is left behind.
                        binding.mainNative.getRoot().setVisibility(View.GONE);
                    }
                });


    }

    private void setLanguage() {
        // This extra may be null, and done then takes its second branch.
        activity = getIntent().getStringExtra("activity");


        // The list order is the display order. The second argument is the short code compared with
        // the saved selection and passed to setLocale.
        arrLanguage.add(new LanguageModel("English", "en", R.drawable.english_icon, false));
        arrLanguage.add(new LanguageModel("Spanish", "es", R.drawable.spanish_icon, false));
        arrLanguage.add(new LanguageModel("Portuguese", "pt", R.drawable.portuguese_icon, false));
        arrLanguage.add(new LanguageModel("Hindi", "hi", R.drawable.hindi_icon, false));
        arrLanguage.add(new LanguageModel("French", "fr", R.drawable.french_icon, false));
        arrLanguage.add(new LanguageModel("German", "de", R.drawable.german_icon, false));
        arrLanguage.add(new LanguageModel("Punjabi", "pa", R.drawable.punjabi_icon, false));
        arrLanguage.add(new LanguageModel("Russian", "ru", R.drawable.russian_icon, false));
        arrLanguage.add(new LanguageModel("Indonesian", "in", R.drawable.indonesia_icon, false));
        arrLanguage.add(new LanguageModel("Japanese", "ja", R.drawable.japanese_icon, false));

    }

    private void setEvents() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        languageAdapter = new LanguageAdapter(arrLanguage, getApplicationContext(),this);
        rv_recycler.setAdapter(languageAdapter);

        languageAdapter.notifyDataSetChanged();

        // Every entry whose code equals the selected code is checked. For example, with "es"
        // saved, Spanish is checked and becomes globalLanguage. When nothing matches,
        // globalLanguage stays null.
        for (int i = 0; i <= arrLanguage.size() - 1; i++) {
            if (arrLanguage.get(i).getLanguageCode().equals(getSelectedLanguage(getApplicationContext()).toString())) {
                arrLanguage.get(i).setChecked(true);
                languageAdapter.notifyDataSetChanged();
                globalLanguage = arrLanguage.get(i);
            }
        }
        iv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity != null) {
                    // Any other non-null value makes done do nothing, and so does this value when
                    // no language is chosen.
                    if (activity.equals("startActivity")) {
                        // nothing is selected when the current language is not in the list
                        if (globalLanguage != null) {
                            // The preference store is initialised before each group of writes
                            // below.
                            SP_Manager.initializingSharedPreference(getApplicationContext());
                            setLocale(LanguageActivity.this, globalLanguage.getLanguageCode());
                            // setLanguageCode receives the display name, such as "Spanish", while
                            // setLanguageCodeSnip receives the short code, such as "es".
                            SP_Manager.setLanguageCode(globalLanguage.getLanguageName());
                            SP_Manager.setLanguageCodeSnip(globalLanguage.getLanguageCode());
                            SP_Manager.setLanguageSelected(true);
                            Context context = getApplicationContext();
                            Intent i = new Intent(context, MELTEVEX_StartActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }
                } else {
                    if (globalLanguage != null) {
                        SP_Manager.initializingSharedPreference(getApplicationContext());
                        setLocale(getApplicationContext(), globalLanguage.getLanguageCode());
                        SP_Manager.setLanguageCode(globalLanguage.getLanguageName());
                        SP_Manager.setLanguageCodeSnip(globalLanguage.getLanguageCode());
                        SP_Manager.setLanguageSelected(true);
                        // Here this screen is not finished, so back returns to it.
                        // start_click_AdFlag is reset to 0 before the guide opens.
                        if (From == 1) {
                            MELTEVEX_StartActivity.start_click_AdFlag = 0;
                            Intent i = new Intent(LanguageActivity.this, GuideScreenActivity.class);
                            startActivity(i);
                        } else {
                            startActivity(new Intent(LanguageActivity.this, MELTEVEX_StartActivity.class));
                            finish();
                        }
                    } else {
                        // With no choice, only the "selected" flag changes, and the short code is
                        // written back unchanged. The start screen opens only when
                        // MELTEVEX_SplashActivity.checknback is 1; otherwise the user stays here.
                        SP_Manager.initializingSharedPreference(LanguageActivity.this);
                        SP_Manager.setLanguageSelected(true);
                        SP_Manager.setLanguageCodeSnip(SP_Manager.getLanguageCodeSnip());
                        if (MELTEVEX_SplashActivity.checknback == 1) {
                            Intent i = new Intent(LanguageActivity.this, MELTEVEX_StartActivity.class);
                            startActivity(i);
                        }
                    }
                }
            }
        });
    }

    private void allocateMemory() {
        ivback = findViewById(R.id.ivback);
        iv_done = findViewById(R.id.iv_done);
        rv_recycler = findViewById(R.id.rv_recycler);
        top_bar = findViewById(R.id.top_bar);
    }

    /**
     * This relies on allocateMemory having run, since it resizes the views found there.
     */
    private void setDesign() {
        HelperResizer.getHeightAndWidth(getApplicationContext());
        HelperResizer.setSize(top_bar, 1080, 152, true);
        HelperResizer.setSize(iv_done, 51, 50, true);
        HelperResizer.setSize(ivback, 80, 80, true);
    }


    @Override
    public void onClickItem(LanguageModel currentItem) {
        // Called by the adapter through OnCheckLanguage. It only records the choice; nothing is
        // saved until done is tapped.
        globalLanguage = currentItem;
        languageAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        SP_Manager.initializingSharedPreference(this);
        // Before any language has been saved, back closes every activity of the task through
        // finishAffinity instead of returning to an earlier screen.
        if (!SP_Manager.getLanguageSelected()) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }

    }
}
