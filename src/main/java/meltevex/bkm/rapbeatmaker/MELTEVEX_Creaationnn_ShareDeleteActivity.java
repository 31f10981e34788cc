/*
 * Previews one saved audio file whose path arrives in the "path" intent extra, and lets the user
 * play or pause it, share it through a content URI, or delete it. onCreate loads ads, finds the
 * views and starts preparing the player asynchronously. onPrepared then starts playback, a 100 ms
 * handler loop that prints the elapsed time, and a background read of the whole file whose bytes
 * feed the waveform view; after that read, a 200 ms timer moves the waveform's percentage
 * progress. isPrepared gates every play and pause call, and onDestroy stops both loops before
 * releasing the player. Leaving the screen goes through onBackPressed, which counts exits in
 * shared preferences under "rate" and shows a star-rating dialog every third exit, starting with
 * the first, until "yes" is stored as true.
 */
package meltevex.bkm.rapbeatmaker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rm.com.audiowave.AudioWaveView;

import meltevex.bkm.rapbeatmaker.activities.ResizeUtils;
import meltevex.bkm.rapbeatmaker.Utils.Helper;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

/**
 * Acts as its own MediaPlayer listener for preparation, completion and errors, so player events
 * arrive in the methods below.
 */
public class MELTEVEX_Creaationnn_ShareDeleteActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "MELTEVEX_ShareDeleteActivity";
    Context mContext;
    MediaPlayer mediaPlayer;
    /**
     * star1 to star5 are assigned only when Continue builds the rating dialog.
     */
    ImageView back, option, audioImage, playPause, star1, star2, star3, star4, star5;
    View share, delete;
    TextView file_name, my_header_text, fullLengthText, progressText;
    LinearLayout p_footer, top_bar;
    ImageView iv_line;
    AudioWaveView progressSeek;
    boolean fromCreation = false;
    String audioPath;
    /**
     * Tracks whether start was called last, so playPause knows which way to toggle; it stays false
     * until the player is prepared, because play returns early before then.
     */
    boolean isAudioPlaying = false;
    AdView adView;
    InterstitialAd interstitialAd;
    Handler seekBarHandler = new Handler();
    /**
     * Rewrites the elapsed-time label every 100 ms by reposting itself; it keeps running while
     * paused and stops only when onDestroy clears the handler.
     */
    Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            progressText.setText(milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
            seekBarHandler.postDelayed(this, 100);
        }
    };
    /**
     * The "MyPrefs" file holds "rate", the exit counter, and "yes", which turns the rating prompt
     * off once true.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    private FrameLayout adContainerView;
    /**
     * Null until reScheduleTimer runs after the waveform has data, which is why onDestroy checks
     * it before cancelling.
     */
    Timer timerBeatPos;
    timerTask_BeatPos timerTaskBeatPos;
    /**
     * Holds the five dialog stars in order, so index i in updateRatings is star i + 1.
     */
    ArrayList<ImageView> ratingStars = new ArrayList<>();
    Dialog pwindow;
    boolean isFromlist = false;
    boolean isPlay = false;
    /** Set once onPrepared runs; until then, and after an error, play and pause leave the player alone. */
    boolean isPrepared = false;
    /**
     * Set by any star tap; the rate-now button refuses to submit until it is true.
     */
    boolean isRated = false;
    /**
     * Zero-based index of the tapped star, from 0 for one star to 4 for five stars; the rate-now
     * thresholds compare against this index.
     */
    int totalRatings = 0;
    boolean hasRated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so these window calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display on during the preview; onBackPressed clears the flag when the user
        // leaves.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meltevex_activity_audio_player);

        mContext = this;

        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);

        // The banner view is built in code and placed in the layout container, and then loadBanner
        // gives it an adaptive size and requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.rap_share_banner));
        adContainerView.addView(adView);

        loadBanner();

        // init must run before setSize, because setSize resizes the views that init looks up.
        init();
        setSize();
        loadInterstitial();
    }

    /**
     * Scales fixed sizes from a 1080 by 1920 reference layout to the real screen with integer
     * arithmetic: on a 720-pixel-wide screen the back button becomes 720 * 80 / 1080 = 53 pixels.
     * The back and play buttons use the width for both sides, so they stay square.
     */
    private void setSize() {
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h * 152 / 1920);
        top_bar.setLayoutParams(linparams);
        linparams = new LinearLayout.LayoutParams(w * 80 / 1080, w * 80 / 1080);
        back.setLayoutParams(linparams);
        linparams = new LinearLayout.LayoutParams(w * 1052 / 1080, h * 4 / 1920);
        iv_line.setLayoutParams(linparams);
        linparams = new LinearLayout.LayoutParams(w * 460 / 1080, h * 620 / 1920);
        audioImage.setLayoutParams(linparams);
        linparams = new LinearLayout.LayoutParams(w * 178 / 1080, w * 178 / 1080);
        playPause.setLayoutParams(linparams);
        linparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h * 150 / 1920);
        progressSeek.setLayoutParams(linparams);
        MELTEVEX_Helper.setSize(share, 484, 162, true);
        MELTEVEX_Helper.setSize(delete, 484, 162, true);
        // Android 7.0 (API level 24) gets a taller footer reference height, 262 instead of 232.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            MELTEVEX_Helper.setSize(p_footer, 1080, 262, true);
        } else {
            MELTEVEX_Helper.setSize(p_footer, 1080, 232, true);
        }
        MELTEVEX_Helper.setMargin(progressSeek, 50, 0, 50, 0);
    }

    @SuppressLint("WrongConstant")
    private void init() {
        top_bar = findViewById(R.id.top_bar);
        p_footer = findViewById(R.id.p_footer);
        iv_line = findViewById(R.id.iv_line);
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        audioImage = findViewById(R.id.audio_image);
        option = findViewById(R.id.ivoption);
        option.setVisibility(View.INVISIBLE);
        file_name = findViewById(R.id.file_name);
        my_header_text = findViewById(R.id.my_header_text);
        my_header_text.setText("PREVIEW AUDIO");
        playPause = findViewById(R.id.playpause);
        progressSeek = findViewById(R.id.progress_seek);
        fullLengthText = findViewById(R.id.full_length_text);
        progressText = findViewById(R.id.progress_text);
        back = findViewById(R.id.ivback);
        // The path extra must be present, since audioPath is used at once. The shown name is the
        // text after the last slash, so "/music/beat.mp3" shows "beat.mp3"; a path with no slash
        // shows whole, because lastIndexOf returns -1.
        audioPath = getIntent().getStringExtra("path");
        String file = audioPath.substring(audioPath.lastIndexOf("/") + 1);
        file_name.setText(file);
        fromCreation = getIntent().getBooleanExtra("fromCreation", false);
        // The total length comes from the file's metadata as a millisecond count in text form, so
        // this label is filled before the player is ready.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(audioPath);
        long tmpFullLenthInMillis = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            mmr.release();
        } catch (IOException e) {
            Log.e(TAG, "init: ", e);
        }
        fullLengthText.setText(milliSecondsToTimer(tmpFullLenthInMillis));
        // The prepared listener is registered before prepareAsync so that onPrepared fires later.
        // Until then play and pause do nothing, and if any setup step throws, only the toast
        // appears and the player never becomes prepared.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            Toast.makeText(mContext, "Failed to load please try again", Toast.LENGTH_LONG).show();
            Log.e("MUSICPLAYER", "init: ", e);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Hours appear only when non-zero,
     * seconds are padded to two digits, and minutes are not padded. 65000 ms gives "1:05"; 3725000
     * ms gives 1 hour, 125000 / 60000 = 2 minutes and 5 seconds, so "1:2:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * The icon and isAudioPlaying change only after the player is touched, so a call before
     * preparation leaves both as they were.
     */
    public void play() {
        if (!isPrepared) return;
        mediaPlayer.start();
        playPause.setImageResource(R.drawable.p_pause_button);
        isAudioPlaying = true;
    }

    public void pause() {
        if (!isPrepared) return;
        mediaPlayer.pause();
        playPause.setImageResource(R.drawable.p_play_button);
        isAudioPlaying = false;
    }

    public void back(View view) {
        onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // While "yes" is false, the stored counter decides. Counts 0, 3, 6 and so on show the
        // rating dialog and keep this screen open beneath it; other counts open the creation list
        // and finish. The counter goes up by one either way, so a fresh install shows the dialog
        // on the first exit.
        if (!sharedpreferences.getBoolean("yes", false)) {

            int i = sharedpreferences.getInt("rate", 0);

            if (i % 3 == 0) {

                Continue();
                i++;
                editor.putInt("rate", i);
                editor.apply();
                editor.commit();
            } else {
                i++;
                editor.putInt("rate", i);
                editor.apply();
                editor.commit();


                startActivity(new Intent(MELTEVEX_Creaationnn_ShareDeleteActivity.this, MELTEVEX_MyCreationActivity.class));
                finish();
            }

        } else {
            // Once a five-star submit has stored "yes" as true, exits go straight to the creation
            // list, which is brought forward with the screens above it in the task cleared.
            Intent intent = new Intent(MELTEVEX_Creaationnn_ShareDeleteActivity.this, MELTEVEX_MyCreationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onPause() {
        // Pausing before super stops the sound when the screen is left. Before preparation this
        // does nothing, and onPrepared then declines to start because the activity is no longer
        // resumed.
        pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both progress loops read the player, so they are stopped before release; otherwise the
        // handler loop would call getCurrentPosition on a released player.
        seekBarHandler.removeCallbacksAndMessages(null);
        if (timerBeatPos != null) timerBeatPos.cancel();
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Playback starts as soon as preparation finishes, unless the screen was left first. The
     * waveform load starts only at this point, so the progress timer never runs before the player
     * is prepared.
     */
    @Override
    public void onPrepared(final MediaPlayer mp) {
        isPrepared = true;
        // A screen left before the file was ready stays paused, as onPause leaves it.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) play();
        // Starts the elapsed-time loop, which keeps reposting itself until onDestroy.
        seekBarHandler.postDelayed(seekBarRunnable, 100);
        // Reads the file for the waveform off the main thread; the waveform timer starts only if
        // that read succeeds.
        new loadMusic().execute();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user-driven changes seek, so progress set from code never moves the player.
        if (fromUser) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @SuppressLint("StaticFieldLeak")
    class loadMusic extends AsyncTask<Void, Void, byte[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("LongLogTag")
        @Override
        protected byte[] doInBackground(Void... voids) {
            byte[] soundBytes;
            try {
                File file = new File(audioPath);
                // The buffer is sized from the file length, so the whole file is held in memory: a
                // 4,000,000-byte file needs a 4,000,000-byte array.
                int size = (int) file.length();
                soundBytes = new byte[size];

                InputStream inputStream = new FileInputStream(file);
                inputStream.read(soundBytes);
                inputStream.close();
            } catch (Exception e) {
                soundBytes = null;
                Log.e(TAG, "init: Failed to load file", e);
            }
            return soundBytes;
        }

        @Override
        protected void onPostExecute(byte[] soundBytes) {
            super.onPostExecute(soundBytes);
            if (soundBytes != null) {
                // The position timer starts only once the waveform has data to move across.
                reScheduleTimer();
                progressSeek.setRawData(soundBytes);
                progressSeek.setEnabled(false);
            }
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds to the start and shows the play icon, so the next tap plays the file again from
        // 0:00.
        mediaPlayer.seekTo(0);
        pause();
    }

    @SuppressLint("WrongConstant")
    public void share(View view) {
        // The FileProvider authority is the package name, so the app's declared provider must use
        // that authority. The read grant lets the chosen app open the content URI. The MIME type
        // is guessed from the file extension and is null when the extension is unknown.
        final File file = new File(audioPath);
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri photoURI = FileProvider.getUriForFile(mContext, getPackageName(), file);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType(URLConnection.guessContentTypeFromName(file.getName()));
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivity(Intent.createChooser(share, "Share File"));
    }

    public void delete(View view) {
        final File file = new File(audioPath);
        // If the file is already gone, the screen stays as it is and no message appears.
        if (!file.exists()) {
            return;
        }
        boolean deleted = file.delete();
        // A successful delete leaves through onBackPressed, so the exit counter and rating prompt
        // apply just as on a normal back press.
        if (deleted) {
            onBackPressed();
        } else {
            Toast.makeText(mContext, "failed to delete", Toast.LENGTH_LONG).show();
        }
    }

    private void showDeleteDialog() {
        final Dialog deleteDialog = new Dialog(mContext);
        deleteDialog.setContentView(R.layout.meltevex_deletedialog);
        ImageView ivYes = deleteDialog.findViewById(R.id.trimYes);
        ImageView ivNo = deleteDialog.findViewById(R.id.trimNo);
        ImageView trimTxt = deleteDialog.findViewById(R.id.popupText);
        ConstraintLayout popupBg = deleteDialog.findViewById(R.id.popupBg);
        MELTEVEX_Helper.setSize(ivYes, 188, 101, true);
        MELTEVEX_Helper.setSize(ivNo, 188, 101, true);
        MELTEVEX_Helper.setSize(trimTxt, 200, 77, true);
        MELTEVEX_Helper.setSize(popupBg, 871, 671, true);
        MELTEVEX_Helper.setMargin(trimTxt, 0, 230, 0, 0);
        deleteDialog.show();
        // Playback is paused while this dialog is up; both buttons only dismiss it and leave
        // playback paused.
        pause();
        ivYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        ivNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.show();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("POIUYTRE", "onError: what= " + what + " : extra " + extra);
        // The player is unusable now: play and pause leave it alone, and returning true keeps
        // MediaPlayer from calling onCompletion, whose seek would fail again.
        isPrepared = false;
        return true;
    }

    public void playPause(View view) {
        // Before preparation, play returns early, so isAudioPlaying stays false and each tap tries
        // play again.
        if (isAudioPlaying) {
            pause();
        } else {
            play();
        }
    }

    public void reScheduleTimer() {
        // A daemon timer does not keep the process alive. The first tick comes after 100 ms and
        // later ones every 200 ms. Each call creates a new timer, and onDestroy cancels only the
        // latest one stored here.
        timerBeatPos = new Timer("alertTimer", true);
        timerTaskBeatPos = new timerTask_BeatPos();
        timerBeatPos.schedule(timerTaskBeatPos, 100, 200);
    }

    private class timerTask_BeatPos extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the timer's own thread, so the work on the player and the view is
            // moved to the main thread.
            runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                public void run() {
                    try {
                        float timerpos1 = 0.0f;

                        if (mediaPlayer.getDuration() == 1) {
                            progressSeek.setProgress(0);
                        } else {
                            // Progress is a whole percentage, truncated by integer division: at
                            // 45000 ms of 180000 ms it is 4500000 / 180000 = 25.
                            long timerpos = (mediaPlayer.getCurrentPosition() * 100) / mediaPlayer.getDuration();
                            timerpos1 = (float) timerpos;
                            // Values above 100 are clamped, so the waveform is never drawn past
                            // its end.
                            if (timerpos1 <= 100) {

                                progressSeek.setProgress(timerpos1);
                                progressSeek.invalidate();
                            } else if (timerpos1 > 100) {

                                progressSeek.setProgress(100);
                                progressSeek.invalidate();
                            }
                        }
                    } catch (Exception e) {
                        // An exception in one tick is logged instead of being thrown on the main
                        // thread, and later ticks still run.
                        Log.e(TAG, "run: ", e);
                    }
                }
            });
        }
    }

    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_sharedelete_id));
        // The request comes from ConsentSDK, as it does for the banner.
        AdRequest interstitialRequest = ConsentSDK.getAdRequest(this);
        interstitialAd.loadAd(interstitialRequest);
    }

    public void Continue() {
        // Builds the rating dialog. It cannot be dismissed with back or an outside tap, so the
        // user must pick rate now or not now to leave it.
        pwindow = new Dialog(this, R.style.MaterialDialogSheet);
        pwindow.setContentView(R.layout.dialog_rating);
        pwindow.setCancelable(false);
        ImageView mRatenow = pwindow.findViewById(R.id.ratenow);
        ImageView mNotnow = pwindow.findViewById(R.id.notnow);
        LinearLayout poplay = pwindow.findViewById(R.id.popuplay);
        star1 = pwindow.findViewById(R.id.star1);
        star2 = pwindow.findViewById(R.id.star2);
        star3 = pwindow.findViewById(R.id.star3);
        star4 = pwindow.findViewById(R.id.star4);
        star5 = pwindow.findViewById(R.id.star5);

        // Clearing first keeps the list at exactly five stars when the dialog is built again.
        ratingStars.clear();
        ratingStars.add(star1);
        ratingStars.add(star2);
        ratingStars.add(star3);
        ratingStars.add(star4);
        ratingStars.add(star5);

        ImageView mygif = pwindow.findViewById(R.id.mygif);


        ResizeUtils.SetUILinearVivo(MELTEVEX_Creaationnn_ShareDeleteActivity.this, poplay, 900, 950);
        ResizeUtils.SetUILinear(MELTEVEX_Creaationnn_ShareDeleteActivity.this, star1, 83, 76);
        ResizeUtils.SetUILinear(MELTEVEX_Creaationnn_ShareDeleteActivity.this, star2, 83, 76);
        ResizeUtils.SetUILinear(MELTEVEX_Creaationnn_ShareDeleteActivity.this, star3, 83, 76);
        ResizeUtils.SetUILinear(MELTEVEX_Creaationnn_ShareDeleteActivity.this, star4, 83, 76);
        ResizeUtils.SetUILinear(MELTEVEX_Creaationnn_ShareDeleteActivity.this, star5, 83, 76);

        LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 350 / 1080, getResources().getDisplayMetrics().heightPixels * 100 / 1920);
        linparams.gravity = Gravity.CENTER;
        linparams.setMargins(0, 0, 20, 0);
        mRatenow.setLayoutParams(linparams);

        linparams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 350 / 1080, getResources().getDisplayMetrics().heightPixels * 100 / 1920);
        linparams.gravity = Gravity.CENTER;
        linparams.setMargins(20, 0, 0, 0);
        mNotnow.setLayoutParams(linparams);

        final ImageView mygiff = pwindow.findViewById(R.id.mygif);
        View mhide = pwindow.findViewById(R.id.starlayout);

        ResizeUtils.SetUILinear(MELTEVEX_Creaationnn_ShareDeleteActivity.this, mhide, 600, 150);
        Glide.with(MELTEVEX_Creaationnn_ShareDeleteActivity.this).load(R.drawable.rategif).into(mygiff);
        Handler h = new Handler();
        // After 2600 ms the animation view is hidden and the linear_rate layout is shown in its
        // place.
        h.postDelayed(new Runnable() {

            @Override
            public void run() {
                mygiff.setVisibility(View.GONE);
                pwindow.findViewById(R.id.linear_rate).setVisibility(View.VISIBLE);

            }
        }, 2600);


        // A second hide of the animation at 3000 ms is posted only if the asset opens and reads
        // without error; any exception here is ignored.
        try {
            Helper.freeMemory();
            InputStream open = getAssets().open("rate_animation.gif");

            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mygiff.setVisibility(View.GONE);

                }
            }, 3000);


        } catch (Exception e) {

        }
        // Each star passes its zero-based position, so the third star records 2, and each tap
        // marks the dialog as rated.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateRatings(0);
                isRated = true;
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateRatings(1);
                isRated = true;
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateRatings(2);
                isRated = true;
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateRatings(3);
                isRated = true;
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateRatings(4);
                isRated = true;
            }
        });

        mRatenow.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // Every submit first resets the prompt state to "yes" false and a counter of 0;
                // the branches below may overwrite both values.
                if (isRated) {
                    hasRated = true;
                    editor.putBoolean("yes", false);
                    editor.putInt("rate", 0);
                    editor.apply();
                    editor.commit();
                    // One to three stars (indexes 0 to 2) return to the creation list. Because the
                    // counter was just set to 0, the i % 3 == 0 branch runs, which opens the list
                    // and stores 1, so the prompt returns on the third exit after this one.
                    if (totalRatings < 3) {
                        pwindow.dismiss();
                        try {
                            if (!sharedpreferences.getBoolean("yes", false)) {
                                int i = sharedpreferences.getInt("rate", 0);
                                if (i % 3 == 0) {
                                    startActivity(new Intent(getApplicationContext(), MELTEVEX_MyCreationActivity.class));
                                    finish();
                                    editor.putInt("rate", i + 1);
                                    editor.apply();
                                    editor.commit();
                                    return;
                                } else {
                                    editor.putInt("rate", i + 1);
                                    editor.apply();
                                    editor.commit();
                                    startActivity(new Intent(getApplicationContext(), MELTEVEX_MyCreationActivity.class));
                                    finish();
                                }

                            } else {
                                Intent intent = new Intent(getApplicationContext(), MELTEVEX_MyCreationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }

                            Toast.makeText(getApplicationContext(), "Thank you For Your Valuable Feedback", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    } else if (totalRatings > 3) {
                        // Five stars (index 4) turn the prompt off by storing "yes" as true, then
                        // open the store listing. The market URI is tried first, and the web page
                        // is the fallback when no app handles it.
                        editor.putBoolean("yes", true);
                        editor.putInt("rate", 1);
                        editor.apply();
                        editor.commit();
                        pwindow.dismiss();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }


                    } else {
                        // Four stars (index 3) open the web store page and keep the prompt on,
                        // storing a counter of 1 so the dialog returns on the third exit after
                        // this one.
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MELTEVEX_Creaationnn_ShareDeleteActivity.this.getPackageName())), 99);
                        editor.putBoolean("yes", false);
                        editor.putInt("rate", 1);
                        editor.commit();
                        pwindow.dismiss();

                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please give stars and then click on Submit..", Toast.LENGTH_SHORT).show();
                }
            }
        });


        mNotnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not now leaves without changing the counter, which onBackPressed already
                // advanced before showing the dialog.
                pwindow.dismiss();
                startActivity(new Intent(MELTEVEX_Creaationnn_ShareDeleteActivity.this, MELTEVEX_MyCreationActivity.class));
                finish();
            }
        });

        pwindow.show();

    }

    public void updateRatings(int progress1) {

        // Fills every star up to and including the tapped index, so index 2 fills the first three
        // and empties the last two; tapping a lower star after a higher one shrinks the rating.
        totalRatings = progress1;

        for (int i = 0; i < ratingStars.size(); i++) {

            if (i <= progress1) {
                ratingStars.get(i).setImageResource(R.drawable.rating_fill_star);
            } else {
                ratingStars.get(i).setImageResource(R.drawable.rating_empty_star);
            }
        }

    }

    private void loadBanner() {
        // Get the adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banners take a width in density-independent pixels: 1080 pixels at density 2.75
        // gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
}
