/*
 * Lets the user browse device audio grouped into folders, preview a track, and return the chosen
 * file's path to the calling screen. Setup fills the views, creates one shared MediaPlayer and
 * starts a background folder scan. Its result feeds a horizontal folder list and then loads the
 * first folder's files. Folder taps reload the file list, file taps start or pause the preview,
 * and choosing a file or going back ends the screen with a result. A banner ad sized to the screen
 * width is also loaded.
 */
package meltevex.bkm.rapbeatmaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.Adapter.MELTEVEX_UserSongFileAdapter;
import meltevex.bkm.rapbeatmaker.Adapter.MELTEVEX_UserSongFolderAdapter;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Bucket;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

/**
 * Acts as the click listener for both adapters, so folder and file rows report back into this
 * activity.
 */
public class MELTEVEX_UserSongSelectActivity extends AppCompatActivity implements MELTEVEX_UserSongFolderAdapter.UserBeatFolderClicksListener, MELTEVEX_UserSongFileAdapter.UserBeatFileClicksListener {


    Context mContext;
    RecyclerView userFoldersRecycler, userFilesRecyler;
    private static final String TAG = "USERSONGSELECT";
    MELTEVEX_UserSongFolderAdapter userSongFolderAdapter;
    MELTEVEX_UserSongFileAdapter userSongFileAdapter;
    MediaPlayer mediaPlayer;
    /**
     * Row index of the track last started, or -1 before any preview, used to tell a pause tap from
     * a new-track tap.
     */
    int playingPosition = -1;
    ImageView back,done,iv_line;
    TextView my_header_text;
    LinearLayout top_bar;



    /**
     * The window flags are set before setContentView, and init runs before setSize because setSize
     * resizes the views that init looks up.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meltevex_activity_user_song_select);


        mContext = this;
        init();
        setSize();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Create a new ad view.
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is built in code and added to the container before loadBanner gives it a
        // size and request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_usersongselect_id));
        adContainerView.addView(adView);

        loadBanner();
    }


    /**
     * Scales margins and sizes against a 1080x1920 reference with integer division, so results
     * round down.
     */
    private void setSize() {


        /* Main Body */

        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;

        // On this brand and API level the folder list gets the same margins but no vertical
        // centering.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.N) && (Build.BRAND.equalsIgnoreCase("panasonic"))){
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.topMargin = h*25/1920;
            layoutParams1.leftMargin = w*50/1080;
            userFoldersRecycler.setLayoutParams(layoutParams1);

        }else {
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.topMargin = h*25/1920;
            layoutParams1.leftMargin = w*50/1080;
            layoutParams1.gravity = Gravity.CENTER_VERTICAL;
            userFoldersRecycler.setLayoutParams(layoutParams1);
        }




        /* End */


        /* Top Bar */

        LinearLayout.LayoutParams top_bar_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h*152/1920);
        // Sets the top bar height from the line above; on a 720x1280 screen it is 1280*152/1920 =
        // 101 px.
        top_bar.setLayoutParams(top_bar_layout);

        // The back button is a square of w*80/1080, e.g. 720*80/1080 = 53 px on a 720-wide screen.
        LinearLayout.LayoutParams back_button = new LinearLayout.LayoutParams(w*80/1080, w*80/1080);
        back.setLayoutParams(back_button);

        LinearLayout.LayoutParams iv_line_layout = new LinearLayout.LayoutParams(w*1052/1080, h*4/1920);
        iv_line.setLayoutParams(iv_line_layout);

        /* End */



    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        // Only pauses, so the player stays set up until onDestroy releases it.
        if(mediaPlayer !=  null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();

            }
        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the shared player can't be used again, so no preview may start after this
        // point.
        mediaPlayer.release();
    }

    private void init() {
        top_bar = findViewById(R.id.top_bar);

        my_header_text =findViewById(R.id.my_header_text);
        my_header_text.setText("SELECT SONG");

        back  = findViewById(R.id.ivback);


        done = findViewById(R.id.ivoption);
        done.setVisibility(View.INVISIBLE);

        iv_line = findViewById(R.id.iv_line);

        userFoldersRecycler = findViewById(R.id.userSongsFolders);
        userFilesRecyler = findViewById(R.id.userSongsFiles);

        findViewById(R.id.ivoption).setVisibility(View.INVISIBLE);
        // One player is reused for every preview, so starting a track always replaces the previous
        // one.
        mediaPlayer = new MediaPlayer();

        // The scan runs off the main thread, and its result then drives the first file load.
        new folderLoader().execute();
    }

    @Override
    public void onFolderClick(MELTEVEX_Bucket bucket, int position) {
        // The selected index is a static field on the adapter class, read when its rows are
        // rebound after the new file list loads.
        MELTEVEX_UserSongFolderAdapter.selectedPosition = position;
        // Pauses the current preview so it doesn't keep playing after the file list changes. A
        // player that is not playing (nothing prepared yet) is left alone.
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        new filesLoader(bucket).execute();
    }

    @Override
    public void onBeatFilePlay(String path, final int position) {
        // Tapping the playing row pauses it. Any other tap, including the same row while paused,
        // resets the player and plays from the start. For example, with row 3 playing, a tap on 3
        // pauses it and a second tap on 3 restarts it.
        if(position == playingPosition && mediaPlayer.isPlaying()){

            mediaPlayer.pause();
        }else {
            try{
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                // prepare is synchronous, so it returns only when the file is ready or throws.
                mediaPlayer.prepare();
                mediaPlayer.start();
                playingPosition= position;
            }catch (Exception e){
                // A failed load keeps the old playingPosition, and the error is only logged.
                Log.e(TAG, "onBeatFilePlay: ",e);
            }
        }
    }

    @Override
    public void onBeatFileSelected(String path, int position) {
        Intent intent = new Intent();
        intent.putExtra("path",path);
        // The caller reads the chosen file from the "path" extra.
        setResult(RESULT_OK,intent);
        // Closes the picker right away, so the result is delivered to the caller.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving without a choice returns no path.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private FrameLayout adContainerView;
    AdView adView;

    /**
     * The ad size must be set before loadAd is called.
     */
    private void loadBanner() {
        // Get the adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Width in dp comes from pixels over density, e.g. 1080 px at density 2.75 gives 392 dp after
     * truncation.
     */
    private AdSize getAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * folderList is replaced on the background thread and only read afterwards in onPostExecute on
     * the main thread.
     */
    public class folderLoader extends AsyncTask<Void,Void,Void>{
        ArrayList<MELTEVEX_Bucket> folderList = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            folderList = MELTEVEX_Helper.getAudioFolder(mContext);
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            userSongFolderAdapter = new MELTEVEX_UserSongFolderAdapter(mContext,folderList,MELTEVEX_UserSongSelectActivity.this);
            userFoldersRecycler.setAdapter(userSongFolderAdapter);
            userFoldersRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            // With no folders, no file load starts and the file list stays empty.
            if(folderList.size()!=0){
                new filesLoader(folderList.get(0)).execute();
            }
        }
    }

    /**
     * Loads the audio paths for a single folder, found by that folder's path.
     */
    public class filesLoader extends AsyncTask<Void,Void,Void>{
        MELTEVEX_Bucket folderBucket;
        ArrayList<String> imagePaths = new ArrayList<>();

        public filesLoader(MELTEVEX_Bucket folderBucket) {
            this.folderBucket = folderBucket;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            imagePaths = MELTEVEX_Helper.getAudioByBucket(mContext,folderBucket.getPath());
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Each load builds a new adapter, so the previous folder's files are dropped rather
            // than merged.
            userFilesRecyler.setLayoutManager(new LinearLayoutManager(mContext));
            userSongFileAdapter = new MELTEVEX_UserSongFileAdapter(mContext,imagePaths,MELTEVEX_UserSongSelectActivity.this);
            userFilesRecyler.setAdapter(userSongFileAdapter);
            // Rebinds the folder rows so they pick up the selectedPosition set when a folder was
            // clicked. The first load runs with the default value.
            userSongFolderAdapter.notifyDataSetChanged();
        }
    }
}
