/*
 * Lists the app's saved MP3 creations, newest first, and opens one in the share/delete screen when
 * tapped. Every onResume starts a background task that scans the music folder, sorts the files by
 * modification time and hands them to the adapter, which calls back into this activity on a tap.
 * The banner ad is shown only for lists of six or more files and while a network is connected. The
 * isOdd flag is read from preferences on create, may be set by the rate dialog, and is saved
 * negated on destroy.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import meltevex.bkm.rapbeatmaker.Adapter.MELTEVEX_AudioAdapter;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;
import meltevex.bkm.rapbeatmaker.ads.AdsBannerUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsVariable;
import meltevex.bkm.rapbeatmaker.databinding.MeltevexActivityMyCreationBinding;

public class MELTEVEX_MyCreationActivity extends BaseActivity implements MELTEVEX_AudioAdapter.MyCreationClick {
    /**
     * Used only as the request code for the store-page intent started from the rate dialog.
     */
    private static final int RESULT_FROM_SHARE = 99;
    public MELTEVEX_AudioAdapter audioAdapter;
    public RecyclerView music_recycler;
    public ProgressBar progressBar;
    ImageView back, done, iv_line;
    boolean fromCreation;

    ImageView fromStorage;

    Context mContext;

    LinearLayout top_bar;
    MeltevexActivityMyCreationBinding binding;
    TextView my_header_text;
    /**
     * Initial value is replaced in onCreate by the stored preference. Since onDestroy saves the
     * negation, a plain open-and-close flips the stored value each time.
     */
    Boolean isOdd = true;
    private FrameLayout adContainerView;
    TextView tv_storage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = MeltevexActivityMyCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;
        SharedPreferences prefs = getSharedPreferences("yes", MODE_PRIVATE);
        isOdd = prefs.getBoolean("isOdd", true);
        // init must run before resize, because resize sizes views that init looks up and would
        // otherwise hit null fields.
        init();
        resize();

    }

    /**
     * Scales the header views from a 1080x1920 reference using integer division. For example, on a
     * 720-pixel-wide screen the back button becomes 720*80/1080 = 53 pixels square. On a
     * 2400-pixel-high screen the top bar becomes 2400*152/1920 = 190 pixels high.
     */
    private void resize() {
        HelperResizer.getHeightAndWidth(getApplicationContext());
        HelperResizer.setSize(back, 80, 80, true);
        HelperResizer.setSize(done, 80, 80, true);
        HelperResizer.setSize(binding.nodata, 854, 422, true);
        if (fromStorage != null) {
            HelperResizer.setSize(fromStorage, 690, 162, true);
        }
        if (tv_storage != null) {
            HelperResizer.setSize(tv_storage, 550, 160, true);
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height * 152 / 1920);
        top_bar.setLayoutParams(layoutParams1);
        // These LayoutParams are set after HelperResizer has sized back, so they replace whatever
        // it applied to that view.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(width * 80 / 1080, width * 80 / 1080);
        back.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width * 1052 / 1080, height * 4 / 1920);
        iv_line.setLayoutParams(layoutParams2);

    }

    /**
     * Clears the temp folder on each create, then binds the views and reads the fromCreation
     * extra, which defaults to false.
     */
    private void init() {
        try {
            // MELTEVEX_FileUtils is constructed whether or not clearing the temp folder throws.
            MELTEVEX_Helper.deleteFolder(new File(MELTEVEX_FileUtils.tempfiles));
            new MELTEVEX_FileUtils(mContext);

        } catch (Exception e) {
            new MELTEVEX_FileUtils(mContext);
        }
        iv_line=findViewById(R.id.iv_line);
        my_header_text = findViewById(R.id.my_header_text);
        my_header_text.setText(getString(R.string.my_creation_title));
        top_bar = findViewById(R.id.top_bar);
        done = findViewById(R.id.ivoption);
        back = findViewById(R.id.ivback);
        progressBar = findViewById(R.id.loading_progress);
        music_recycler = findViewById(R.id.music_recycler);
        fromStorage = findViewById(R.id.fromStorage);
        // A layout manager must be set before the adapter arrives in onPostExecute, or the
        // RecyclerView will not lay out any rows.
        music_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        done.setVisibility(View.INVISIBLE);
        fromCreation = getIntent().getBooleanExtra("fromCreation", false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume makes the list pick up files added or removed while another screen
        // was in front.
        new dataLoader().execute();
    }

    @Override
    public void onMyCreationItemClick(int position, String path) {
        Intent intent = new Intent(mContext, MELTEVEX_Creaationnn_ShareDeleteActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fromCreation", true);
        startActivity(intent);
        finish();
    }


    /**
     * Runs the directory scan and sort off the main thread. The pre- and post-execute steps toggle
     * the progress bar and fill the UI on the main thread.
     */
    public class dataLoader extends AsyncTask<Void, Void, ArrayList<File>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<File> doInBackground(Void... voids) {
            // Null here means the music folder could not be listed. In that case sorting is
            // skipped and null is passed through to the adapter.
            ArrayList<File> list = getAllAudio();
            Log.e("JORDAN", "doInBackground: " + list);
            if (list != null) {
                // Newest files first
                Collections.sort(list, new Comparator<File>() {

                    public int compare(File f1, File f2) {
                        // Larger lastModified sorts earlier; equal times compare as equal.
                        return Long.compare(f2.lastModified(), f1.lastModified());

                    }
                });
            }
            return list;
        }

        @Override
        public void onPostExecute(ArrayList<File> audioFiles) {
            super.onPostExecute(audioFiles);
            progressBar.setVisibility(View.GONE);
            // The adapter is created even when audioFiles is null, so it receives the null list as
            // is.
            audioAdapter = new MELTEVEX_AudioAdapter(mContext, audioFiles,
                    MELTEVEX_MyCreationActivity.this);
            music_recycler.setAdapter(audioAdapter);

            // With a null list neither the empty-state view nor the banner visibility is changed,
            // so both keep their layout defaults.
            if (audioFiles != null) {
                if (audioFiles.isEmpty()) {
                    binding.noData.setVisibility(View.VISIBLE);
                } else {
                    binding.noData.setVisibility(View.GONE);

                }

                // Six is the threshold: five files hide the banner, and six or more show it along
                // with its shimmer placeholder.
                if (audioFiles.size() >= 6) {
                    binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                    binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
                } else {
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.adViewContainer.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                }
            }

            // The shimmer is started whatever the count. When the banner was hidden just above, it
            // runs on a view that is already gone.
            binding.mainbanner.shimmerEffect.startShimmer();
            AdsBannerUtils.AdsInterface adsInterface = new AdsBannerUtils.AdsInterface() {
                @Override
                public void nextActivity() {
                    // This callback checks the network and the file count again, so the banner
                    // stays hidden when offline or with fewer than six files, even though loading
                    // got this far.
                    if (isNetworkAvailable()) {
                        if (audioFiles != null && audioFiles.size() >= 6) {
                            binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                            binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
                        } else {
                            binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                            binding.mainbanner.adViewContainer.setVisibility(View.GONE);
                            binding.mainbanner.getRoot().setVisibility(View.GONE);
                        }
                    } else {
                        binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                        binding.mainbanner.adViewContainer.setVisibility(View.GONE);
                        binding.mainbanner.getRoot().setVisibility(View.GONE);
                    }
                }

                @Override
                public void loadToFail() {
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.adViewContainer.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                }
            };
            new AdsBannerUtils(getApplicationContext()).callAdMobBanner(
                    binding.mainbanner.adViewContainer,
                    AdsVariable.banner_uninstall_app, MELTEVEX_MyCreationActivity.this, adsInterface
            );
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which this method treats as
     * offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Matches any file whose absolute path contains ".mp3" anywhere, so a name such as
     * beat.mp3.tmp is included. It returns null rather than an empty list when listFiles fails,
     * for example because the folder does not exist.
     */
    public ArrayList<File> getAllAudio() {
        ArrayList<File> audioList = new ArrayList<>();
        String path = MELTEVEX_FileUtils.musicPath;
        File[] listFile = new File(path).listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                if (file.getAbsolutePath().contains(".mp3")) {
                    audioList.add(file);
                }
            }
        } else {
            return null;
        }
        return audioList;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds a non-cancelable rate prompt sized from the same 1080x1920 reference. Its two buttons
     * both leave this activity, and each sets isOdd just before onDestroy saves it.
     */
    public void Continue() {
        Dialog dialogzoomnew = new Dialog(this);
        dialogzoomnew.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogzoomnew.setContentView(R.layout.rateus_popup);
        dialogzoomnew.setCancelable(false);
        dialogzoomnew.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialogzoomnew.show();

        TextView textViewMsg = dialogzoomnew.findViewById(R.id.textViewMsg);
        textViewMsg.setText(getString(R.string.are_you_want_to_rate_this_app));

        ImageView Ok = dialogzoomnew.findViewById(R.id.btn_ok);
        RelativeLayout Ok2 = dialogzoomnew.findViewById(R.id.popup);
        ImageView Cancel = dialogzoomnew.findViewById(R.id.btn_cancel);

        // The popup is 880/1080 of screen width by 612/1920 of height, centered. On a 1080x1920
        // screen that is exactly 880x612 pixels.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 880 / 1080, getResources().getDisplayMetrics().heightPixels * 612 / 1920);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        Ok2.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 328 / 1080, getResources().getDisplayMetrics().heightPixels * 95 / 1920);
        // The 40-pixel margins are fixed pixel values and are not scaled with the screen like the
        // button sizes.
        layoutParams2.rightMargin = 40;
        Ok.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 328 / 1080, getResources().getDisplayMetrics().heightPixels * 95 / 1920);
        layoutParams3.leftMargin = 40;
        // Cancel is placed to the right of the OK button, so btn_ok must stay in the same
        // RelativeLayout.
        layoutParams3.addRule(RelativeLayout.RIGHT_OF, R.id.btn_ok);
        Cancel.setLayoutParams(layoutParams3);

        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MELTEVEX_MyCreationActivity.this, MELTEVEX_StartActivity.class);
                MELTEVEX_MyCreationActivity.this.startActivity(intent);
                MELTEVEX_MyCreationActivity.this.finish();
                dialogzoomnew.dismiss();
                // finish has already been requested, but onDestroy runs after this click handler
                // returns, so it saves the negation of false, which is true.
                isOdd = false;
            }

        });
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogzoomnew.dismiss();
                // The store page is addressed by this app's own package name, read at runtime.
                Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=" + MELTEVEX_MyCreationActivity.this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                MELTEVEX_MyCreationActivity.this.startActivityForResult(intent, RESULT_FROM_SHARE);
                // isOdd is set to true here, so onDestroy stores false once this activity
                // finishes.
                isOdd = true;
                finish();
            }
        });
    }

    /**
     * Likely wired from the layout's onClick attribute, so the method must stay public and take a
     * single View parameter.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        SharedPreferences settings = getSharedPreferences("yes", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Writing the negation means the value read on the next onCreate is the opposite of the
        // value isOdd holds now. apply writes asynchronously, so the new value is visible to the
        // next read without blocking teardown.
        editor.putBoolean("isOdd", !isOdd);
        editor.apply();
        super.onDestroy();
    }
}
