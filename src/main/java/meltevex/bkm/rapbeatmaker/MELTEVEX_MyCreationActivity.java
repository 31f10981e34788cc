/*
 * Lists the app's saved MP3 recordings, newest first, and opens a share/delete screen for the one
 * tapped. The screen is full-screen with an adaptive banner ad. onCreate looks up the views in
 * init before resize sizes them. Each onResume runs a background loader whose result replaces the
 * list adapter, so the list is rebuilt whenever the screen comes back into view. The rate-us
 * dialog in Continue and onDestroy share the isOdd flag, which is kept in private preferences
 * between launches.
 */
package meltevex.bkm.rapbeatmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import meltevex.bkm.rapbeatmaker.activities.MELTEVEX_StartActivity;
import meltevex.bkm.rapbeatmaker.Adapter.MELTEVEX_AudioAdapter;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

public class MELTEVEX_MyCreationActivity extends AppCompatActivity implements MELTEVEX_AudioAdapter.MyCreationClick {


    public RecyclerView music_recycler;
    public ProgressBar progressBar;
    Context mContext;
    public MELTEVEX_AudioAdapter audioAdapter;
    /**
     * Request code passed with the Play Store intent in Continue; this class has no result handler
     * for it.
     */
    private static final int RESULT_FROM_SHARE = 99;
    ImageView back, done, iv_line;
    LinearLayout top_bar;
    TextView my_header_text;
    private FrameLayout adContainerView;
    AdView adView;
    boolean fromCreation;
    /**
     * Read from preferences at start, set by the rate-us dialog buttons, and written back negated
     * in onDestroy. An untouched value therefore alternates between launches: a stored true is
     * saved as false on exit and read as false next time.
     */
    Boolean isOdd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, which is why it comes first
        // here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meltevex_activity_my_creation);
        mContext = MELTEVEX_MyCreationActivity.this;
        SharedPreferences p = getSharedPreferences("yes", MODE_PRIVATE);
        isOdd = p.getBoolean("isOdd", true);

        // init must run before resize, since resize sets layout params on views that init looks up
        // and would otherwise hit null fields.
        init();
        resize();

        // The listener does nothing, and loadBanner below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        this.adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_mycreation_id));
        this.adContainerView.addView(adView);
        loadBanner();
    }

    /**
     * Scales the bar, back icon and divider from a 1080x1920 reference using integer division. On
     * a 720x1280 screen the bar is 1280*152/1920 = 101 px tall and the back icon is 720*80/1080 =
     * 53 px square.
     */
    private void resize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams topbar = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height * 152 / 1920);
        top_bar.setLayoutParams(topbar);

        LinearLayout.LayoutParams img_back = new LinearLayout.LayoutParams(
                width * 80 / 1080, width * 80 / 1080);
        back.setLayoutParams(img_back);

        LinearLayout.LayoutParams img_line = new LinearLayout.LayoutParams(
                width * 1052 / 1080, height * 4 / 1920);
        iv_line.setLayoutParams(img_line);
    }

    private void init() {
        // The temp folder is deleted first, and MELTEVEX_FileUtils is built in both branches so it
        // is constructed even if the deletion throws.
        try {
            MELTEVEX_Helper.deleteFolder(new File(MELTEVEX_FileUtils.tempfiles));
            new MELTEVEX_FileUtils(mContext);
        } catch (Exception e) {
            new MELTEVEX_FileUtils(mContext);
        }

        iv_line = (ImageView) findViewById(R.id.iv_line);
        my_header_text = (TextView) findViewById(R.id.my_header_text);
        my_header_text.setText("MY CREATION");
        top_bar = (LinearLayout) findViewById(R.id.top_bar);
        done = (ImageView) findViewById(R.id.ivoption);
        back = (ImageView) findViewById(R.id.ivback);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        music_recycler = (RecyclerView) findViewById(R.id.music_recycler);
        music_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        done.setVisibility(View.INVISIBLE);

        fromCreation = getIntent().getBooleanExtra("fromCreation", false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is created each time, since an AsyncTask instance can run only once.
        // Reloading on every resume picks up files added or removed while the screen was away.
        dataLoader tetLoader = new dataLoader();
        tetLoader.execute();
    }

    @Override
    public void onMyCreationItemClick(int position, String path) {
        Intent intentt = new Intent(mContext, MELTEVEX_Creaationnn_ShareDeleteActivity.class);
        intentt.putExtra("path", path);
        intentt.putExtra("fromCreation", true);
        startActivity(intentt);
        // This screen is finished, so returning from the share/delete screen does not land back on
        // this list.
        finish();
    }

    public class dataLoader extends AsyncTask<Void, Void, ArrayList<File>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<File> doInBackground(Void... params) {
            ArrayList<File> fileArrayList = getAllAudio();
            // getAllAudio returns null when the folder cannot be listed; sorting is skipped then
            // and null is passed on to the adapter.
            if (fileArrayList != null) {
                // Newest first
                Collections.sort(fileArrayList, new Comparator<File>() {
                    @Override
                    public int compare(File lhs, File rhs) {
                        // The arguments are swapped for descending order: files modified at 200
                        // and 100 come out with 200 first.
                        return Long.compare(rhs.lastModified(), lhs.lastModified());
                    }
                });
            }

            return fileArrayList;
        }

        @Override
        public void onPostExecute(ArrayList<File> fileArrayList) {
            super.onPostExecute(fileArrayList);
            progressBar.setVisibility(View.GONE);
            // Runs on the main thread, so the adapter is built and attached here rather than in
            // doInBackground; this activity serves as its click callback.
            audioAdapter = new MELTEVEX_AudioAdapter(mContext, fileArrayList, MELTEVEX_MyCreationActivity.this);
            music_recycler.setAdapter(audioAdapter);
        }
    }

    public ArrayList<File> getAllAudio() {
        ArrayList<File> arrayList = new ArrayList<>();
        File f = new File(MELTEVEX_FileUtils.musicPath);
        // listFiles gives null when the path is not a directory or cannot be read.
        final File[] list = f.listFiles();
        if (list == null) {

            return null;
        } else {
            for (File file : list) {
                // This is a substring test on the full path, not an extension check. Any path
                // containing ".mp3" anywhere is kept, such as one ending in ".mp3.tmp".
                if (file.getAbsolutePath().contains(".mp3")) {
                    arrayList.add(file);
                }
            }
        }
        return arrayList;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows a non-cancelable rate-us dialog sized from the same 1080x1920 reference: 880x612 for
     * the popup and 328x95 for each of the two buttons placed side by side.
     */
    public void Continue() {
        final Dialog dialogzoomnew = new Dialog(this);
        dialogzoomnew.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogzoomnew.setContentView(R.layout.rateus_popup);
        dialogzoomnew.setCancelable(false);
        dialogzoomnew.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogzoomnew.show();


        TextView msg = (TextView) dialogzoomnew.findViewById(R.id.textViewMsg);
        msg.setText("Are you want to rate this app?");
        ImageView btn_ok = (ImageView) dialogzoomnew.findViewById(R.id.btn_ok);
        RelativeLayout rl_popup = dialogzoomnew.findViewById(R.id.popup);
        ImageView btn_cancel = (ImageView) dialogzoomnew.findViewById(R.id.btn_cancel);
        // On a 720x1280 screen the popup is 720*880/1080 = 586 by 1280*612/1920 = 408 px.
        RelativeLayout.LayoutParams ok = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 880 / 1080, getResources().getDisplayMetrics().heightPixels * 612 / 1920);
        ok.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl_popup.setLayoutParams(ok);

        RelativeLayout.LayoutParams oktxt = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 328 / 1080, getResources().getDisplayMetrics().heightPixels * 95 / 1920);
        oktxt.rightMargin = 40;
        btn_ok.setLayoutParams(oktxt);

        RelativeLayout.LayoutParams cancels = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 328 / 1080, getResources().getDisplayMetrics().heightPixels * 95 / 1920);
        cancels.leftMargin = 40;
        cancels.addRule(RelativeLayout.RIGHT_OF, R.id.btn_ok);
        btn_cancel.setLayoutParams(cancels);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MELTEVEX_MyCreationActivity.this, MELTEVEX_StartActivity.class);
                startActivity(intent);
                finish();
                dialogzoomnew.dismiss();
                // This is set after finish but still before onDestroy runs, so onDestroy reads
                // false and stores true.
                isOdd = false;
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogzoomnew.dismiss();
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Request code 99; the activity then finishes right away.
                startActivityForResult(goToMarket, RESULT_FROM_SHARE);
                isOdd = true;
                finish();
            }
        });
    }

    public void back(View view) {
        onBackPressed();
    }

    //******************** ADS *********************//

    private void loadBanner() {
        // Create the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * The adaptive size API wants the width in dp, so pixels are divided by density: 1080 px at
     * density 2.75 gives 392 dp after truncation.
     */
    private AdSize getAdSize() {
        // Use the full screen width for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onDestroy() {
        SharedPreferences p = getSharedPreferences("yes", MODE_PRIVATE);
        // apply writes asynchronously, so onDestroy does not block on disk.
        p.edit().putBoolean("isOdd", !isOdd).apply();
        super.onDestroy();
    }
}
