/*
 * Runs a three-page onboarding pager with three dot indicators, Next and Done buttons, and a
 * native ad block. onCreate stores the screen size in MELTEVEX_Help, starts preloading
 * start-screen ads into the shared AdsVariable holder and loads the guide's native ad. It then
 * calls allocateMemory, setDesign and setEvents in that order, because the last two use the views
 * and the arrGuide list that the first fills. Page changes, Next taps and onClickItem callbacks
 * all repaint the dots with the same position-to-dot mapping. Done records completion and opens
 * MELTEVEX_StartActivity; Back closes the whole task.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.Adapter.GuideScreenAdapter;
import meltevex.bkm.rapbeatmaker.Interface.OnGuideCheck;
import meltevex.bkm.rapbeatmaker.Model.GuideModel;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;
import meltevex.bkm.rapbeatmaker.Utils.SP_Manager;
import meltevex.bkm.rapbeatmaker.Utils.SharedPrefManager;
import meltevex.bkm.rapbeatmaker.ads.AdsNativeSmallUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsPreloadUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsVariable;
import meltevex.bkm.rapbeatmaker.databinding.ActivityGuideScreenBinding;

public class GuideScreenActivity extends BaseActivity implements OnGuideCheck {
    ActivityGuideScreenBinding binding;

    ViewPager2 viewpager;
    GuideScreenAdapter guideScreenAdapter;
    TextView btn_next, btn_done;
    SharedPrefManager sharedPrefManager;
    ImageView iv_ProgressImage, iv_ProgressImage2, iv_ProgressImage3;

    /**
     * Filled once in allocateMemory; its order sets the page order, and its size of three matches
     * the three dots.
     */
    ArrayList<GuideModel> arrGuide = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen size in pixels is written to static fields of MELTEVEX_Help before any layout is
        // built.
        MELTEVEX_Help.width = getResources().getDisplayMetrics().widthPixels;
        MELTEVEX_Help.height = getResources().getDisplayMetrics().heightPixels;
        // requestWindowFeature has to run before setContentView; Android throws an
        // AndroidRuntimeException if a feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityGuideScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The preloader is kept in the static AdsVariable.adsPreloadUtilsstart, so it outlives
        // this activity. It is asked for a small native ad using the native_start_high and
        // native_start_normal values.
        AdsVariable.adsPreloadUtilsstart = new AdsPreloadUtils(this);
        AdsVariable.adsPreloadUtilsstart.callPreloadSmallNativeDouble(AdsVariable.native_start_high, AdsVariable.native_start_normal);

        AdsNativeSmallUtils adsNativeSmallUtils = new AdsNativeSmallUtils(this);
        // The shimmer placeholder is shown until the ad arrives; the ad container itself becomes
        // visible only in the success callback.
        binding.mainNative.constraintAds.setBackground(adsNativeSmallUtils.getRoundRectForBg());
        binding.mainNative.shimmerEffect.startShimmer();
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);
        // Loads the guide ad through the intro preloader into flNativeAds, passing the guide high
        // and normal values. On success the ad replaces the shimmer; on failure the whole ad block
        // is set to GONE, so it takes no space.
        adsNativeSmallUtils.callAdMobNativeDouble(AdsVariable.adsPreloadUtilsIntro, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_guide_high, AdsVariable.native_guide_normal, this, new AdsNativeSmallUtils.AdsInterface() {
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

        allocateMemory();
        setDesign();
        setEvents();

    }

    /**
     * Reads the screen dimensions into HelperResizer, then sizes each of the three dots with the
     * same 35, 35 arguments. allocateMemory must already have found the dot views.
     */
    private void setDesign() {
        HelperResizer.getHeightAndWidth(getApplicationContext());
        HelperResizer.setSize(iv_ProgressImage, 35, 35, true);
        HelperResizer.setSize(iv_ProgressImage2, 35, 35, true);
        HelperResizer.setSize(iv_ProgressImage3, 35, 35, true);
    }

    private void setEvents() {

        // The adapter receives arrGuide and this activity as its OnGuideCheck.
        guideScreenAdapter = new GuideScreenAdapter(arrGuide, getApplicationContext(), this);
        viewpager.setAdapter(guideScreenAdapter);
        guideScreenAdapter.notifyDataSetChanged();

        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // limit is the page count, which is 3 with the shown data. Positions 0 to 2 each
                // light their own dot. The last page (limit - 1 = 2) swaps Next for Done, and any
                // earlier page swaps them back, so swiping backwards from the last page restores
                // Next.
                int limit = viewpager.getAdapter().getItemCount();
                if (position == 0) {
                    iv_ProgressImage.setImageResource(R.drawable.fill_n);
                    iv_ProgressImage2.setImageResource(R.drawable.unfill_n);
                    iv_ProgressImage3.setImageResource(R.drawable.unfill_n);
                }
                if (position == 1) {
                    iv_ProgressImage.setImageResource(R.drawable.unfill_n);
                    iv_ProgressImage2.setImageResource(R.drawable.fill_n);
                    iv_ProgressImage3.setImageResource(R.drawable.unfill_n);
                }
                if (position == 2) {
                    iv_ProgressImage.setImageResource(R.drawable.unfill_n);
                    iv_ProgressImage2.setImageResource(R.drawable.unfill_n);
                    iv_ProgressImage3.setImageResource(R.drawable.fill_n);
                }
                if (position == limit - 1) {
                    btn_next.setVisibility(View.GONE);
                    btn_done.setVisibility(View.VISIBLE);
                } else {
                    btn_next.setVisibility(View.VISIBLE);
                    btn_done.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace with three pages: on page 0, position = 1 < 3, so the pager moves to page
                // 1; getCurrentItem is then 1, not 2, so Next stays. On page 1 the move goes to
                // page 2 and Done replaces Next.
                int current = viewpager.getCurrentItem();


                int position = current + 1;

                // These blocks paint the dots for the page being left, not the one being entered.
                // The page change that follows fires onPageSelected, which paints the dots for the
                // new page.
                if (current == 0) {
                    iv_ProgressImage.setImageResource(R.drawable.fill_n);
                    iv_ProgressImage2.setImageResource(R.drawable.unfill_n);
                    iv_ProgressImage3.setImageResource(R.drawable.unfill_n);
                    btn_next.setVisibility(View.VISIBLE);
                    btn_done.setVisibility(View.GONE);
                }
                if (current == 1) {
                    iv_ProgressImage.setImageResource(R.drawable.unfill_n);
                    iv_ProgressImage2.setImageResource(R.drawable.fill_n);
                    iv_ProgressImage3.setImageResource(R.drawable.unfill_n);
                    btn_next.setVisibility(View.VISIBLE);
                    btn_done.setVisibility(View.GONE);
                }
                if (current == 2) {
                    iv_ProgressImage.setImageResource(R.drawable.unfill_n);
                    iv_ProgressImage2.setImageResource(R.drawable.unfill_n);
                    iv_ProgressImage3.setImageResource(R.drawable.fill_n);
                    btn_next.setVisibility(View.GONE);
                    btn_done.setVisibility(View.VISIBLE);
                }

                // The bounds check keeps a tap on the last page from moving past the end; on that
                // page the tap only updates button visibility.
                if (position < viewpager.getAdapter().getItemCount()) {
                    viewpager.setCurrentItem(position, true);
                }
                // Visibility is decided from the pager's item after the move, so it agrees with
                // onPageSelected for the same page.
                if (viewpager.getCurrentItem() == viewpager.getAdapter().getItemCount() - 1) {
                    btn_next.setVisibility(View.GONE);
                    btn_done.setVisibility(View.VISIBLE);
                } else {
                    btn_next.setVisibility(View.VISIBLE);
                    btn_done.setVisibility(View.GONE);
                }

            }
        });

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completion is stored through SP_Manager and sharedPrefManager before the next
                // screen starts. finish() removes the guide from the back stack, so Back from the
                // start screen does not return here.
                Intent i = new Intent(getApplicationContext(), MELTEVEX_StartActivity.class);
                SP_Manager.setGuideCompleted(true);
                sharedPrefManager.SaveUser();
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Must run before setDesign and setEvents. Each model receives the same string resource for
     * both text arguments plus one drawable, in page order g_one, g_two, g_three.
     */
    private void allocateMemory() {
        sharedPrefManager = new SharedPrefManager(getApplicationContext());
        viewpager = findViewById(R.id.viewpager);
        iv_ProgressImage = findViewById(R.id.iv_ProgressImage);
        iv_ProgressImage2 = findViewById(R.id.iv_ProgressImage2);
        iv_ProgressImage3 = findViewById(R.id.iv_ProgressImage3);

        btn_next = findViewById(R.id.btn_next);
        btn_done = findViewById(R.id.btn_done);

        arrGuide.add(new GuideModel(getString(R.string.g_one), getString(R.string.g_one), R.drawable.g_one));
        arrGuide.add(new GuideModel(getString(R.string.g_two), getString(R.string.g_two), R.drawable.g_two));
        arrGuide.add(new GuideModel(getString(R.string.g_three), getString(R.string.g_three), R.drawable.g_three));
    }

    /**
     * OnGuideCheck callback: sizes any image passed in with the fixed 941, 764 arguments through
     * HelperResizer.
     */
    @Override
    public void setSizeImage(ImageView imageView) {
        HelperResizer.setSize(imageView, 941, 764, true);
    }

    @Override
    public void onClickItem(GuideModel model, int position) {
        if (position == 0) {
            iv_ProgressImage.setImageResource(R.drawable.fill_n);
            iv_ProgressImage2.setImageResource(R.drawable.unfill_n);
            iv_ProgressImage3.setImageResource(R.drawable.unfill_n);
        }
        if (position == 1) {
            iv_ProgressImage.setImageResource(R.drawable.unfill_n);
            iv_ProgressImage2.setImageResource(R.drawable.fill_n);
            iv_ProgressImage3.setImageResource(R.drawable.unfill_n);
        }
        if (position == 2) {
            iv_ProgressImage.setImageResource(R.drawable.unfill_n);
            iv_ProgressImage2.setImageResource(R.drawable.unfill_n);
            iv_ProgressImage3.setImageResource(R.drawable.fill_n);
        }
    }

    /**
     * finishAffinity closes this activity and all beneath it in the task, and super is not called,
     * so Back exits the app instead of returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
