/*
 * Shows a preview screen for one audio file whose path arrives in the "path" intent extra, with
 * play/pause, share and delete actions. Setup reads the duration from metadata and prepares a
 * MediaPlayer asynchronously. onPrepared then starts playback, a 100 ms loop that updates the
 * elapsed-time text, and a background read of the whole file whose bytes feed the waveform view,
 * which a 200 ms timer shades by playback position. The isPrepared flag, shared by the player
 * callbacks, keeps play and pause away from a player that is not ready. Back navigation depends on
 * the "fromCreation" extra and on the "rate" and "yes" values in "MyPrefs", which may first bring
 * up a star-rating dialog. Banner and interstitial ads are requested at creation with
 * consent-aware requests.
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

import meltevex.bkm.rapbeatmaker.activities.MELTEVEX_StartActivity;
import meltevex.bkm.rapbeatmaker.activities.ResizeUtils;
import meltevex.bkm.rapbeatmaker.Utils.Helper;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

public class MELTEVEX_ShareDeleteActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Copied from the "fromCreation" extra in init; onBackPressed uses it to choose between simply
     * finishing and routing to the start screen.
     */
    boolean fromCreation = false;
    /**
     * Mirrors what the play/pause icon shows, and playPause toggles on it; because play and pause
     * return early while unprepared, the flag stays false until the player is ready.
     */
    boolean isAudioPlaying = false;
    Context mContext;
    View share, delete;
    ImageView playPause, back;
    String audioPath;
    MediaPlayer mediaPlayer;
    TextView fullLengthText, progressText;
    Handler seekBarHandler = new Handler();
    private static final String TAG = "MELTEVEX_ShareDeleteActivity";
    ImageView option, audioImage;
    LinearLayout p_footer;
    LinearLayout top_bar;
    AudioWaveView progressSeek;
    TextView my_header_text, file_name;
    /**
     * Reposts itself every 100 ms, so once onPrepared starts it, it keeps running until onDestroy
     * clears the handler; a position of 65,000 ms shows as "1:05".
     */
    Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            progressText.setText(milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
            seekBarHandler.postDelayed(this, 100);
        }
    };
    /**
     * Created by reScheduleTimer only after the waveform bytes load; onDestroy cancels it if it
     * exists.
     */
    Timer timerBeatPos;
    timerTask_BeatPos timerTaskBeatPos;
    ImageView iv_line;
    Dialog pwindow;
    ImageView star1, star2, star3, star4, star5;
    /**
     * Holds the five star views in on-screen order, so a list index matches the star index that
     * updateRatings receives (0 for the first star, 4 for the last).
     */
    ArrayList<ImageView> ratingStars = new ArrayList<>();
    boolean isFromlist = false;
    boolean isPlay = false;
    /** Set once onPrepared runs; until then, and after an error, play and pause leave the player alone. */
    boolean isPrepared = false;
    boolean isRated = false;
    /**
     * Holds the index of the last tapped star, not a star count, so 2 means three stars; the
     * submit handler branches on it below, at or above 3.
     */
    int totalRatings = 0;

    /**
     * Keys in use are "rate", a counter of returns that paces the rating prompt, and "yes", which
     * once true makes back go straight to the start screen.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    boolean hasRated = false;

    private FrameLayout adContainerView;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and fullscreen window features must be requested before setContentView, or the
        // window rejects them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meltevex_activity_audio_player);
        mContext = this;
        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // The completion listener is empty, so the banner and interstitial requests below go out
        // without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner is built in code and added to the container first; its size is set only in
        // loadBanner, because the adaptive size depends on the screen width.
        adView = new AdView(MELTEVEX_ShareDeleteActivity.this);
        adView.setAdUnitId(getString(R.string.rap_share_banner));
        adContainerView.addView(adView);
        loadBanner();
        // setSize reads the view fields that init assigns, so init has to run first or setSize
        // would hit null views.
        init();
        setSize();
        loadInterstitial();
    }

    /**
     * Scales views from a 1080x1920 reference layout, multiplying before dividing so integer math
     * keeps precision; on a 720-pixel-wide screen the back icon becomes 720*80/1080 = 53 px
     * square.
     */
    private void setSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height * 152/1920);
        top_bar.setLayoutParams(params);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 80/1080, width * 80/1080);
        back.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width * 1052/1080, height * 4/1920);
        iv_line.setLayoutParams(param);

        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(width * 460/1080, height * 620/1920);
        audioImage.setLayoutParams(imageParam);

        LinearLayout.LayoutParams playPauseParam = new LinearLayout.LayoutParams(width * 178/1080, width * 178/1080);
        playPause.setLayoutParams(playPauseParam);

        LinearLayout.LayoutParams seekParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height * 150/1920);
        progressSeek.setLayoutParams(seekParam);

        MELTEVEX_Helper.setSize(share, 484, 162, true);
        MELTEVEX_Helper.setSize(delete, 484, 162, true);

        // On API 24 only, the footer gets 262 reference units of height instead of 232.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
            MELTEVEX_Helper.setSize(p_footer, 1080, 262, true);
        }else {
            MELTEVEX_Helper.setSize(p_footer, 1080, 232, true);
        }

        MELTEVEX_Helper.setMargin(progressSeek, 50, 0,50,0);
    }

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
        audioPath = getIntent().getStringExtra("path");
        // Keeps the text after the last slash, so ".../Beats/song.mp3" shows "song.mp3"; a path
        // without a slash gives -1 + 1 = 0 and shows the whole string.
        String fileName  = audioPath.substring(audioPath.lastIndexOf("/") + 1);
        file_name.setText(fileName);
        fromCreation = getIntent().getBooleanExtra("fromCreation", false);
        // Opened from the creations list: back returns there.
        isFromlist = fromCreation;
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(audioPath);
        // The duration metadata is a millisecond count in text form, parsed and then formatted
        // like the running position.
        fullLengthText.setText(milliSecondsToTimer(Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
        // release is declared to throw the checked IOException here, so the call must be wrapped;
        // a failure is only logged.
        try {
            metadataRetriever.release();
        } catch (IOException e) {
            Log.e(TAG, "init: ", e);
        }
        mediaPlayer = new MediaPlayer();
        try {
            // A data source that cannot be set lands in the catch, which shows a toast; the player
            // then never prepares, so isPrepared stays false.
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnPreparedListener(this);
            // Playback starts only in onPrepared. Until then, play/pause taps are ignored.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            Toast.makeText(mContext, "Failed to load please try again", Toast.LENGTH_LONG).show();
            Log.e("MUSICPLAYER", "init: ", e);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; hours and their colon appear only when
     * nonzero, and only seconds are zero-padded. For 3,725,000 ms: 1 hour, 125,000 ms left gives 2
     * minutes, and 5,000 ms gives 5 seconds, so the result is "1:2:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        String hourString = "";
        long hours = milliseconds / (1000 * 60 * 60);
        long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            hourString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = hourString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * Starts or resumes the player and switches the button icon to pause.
     */
    public void play() {
        if (!isPrepared) return;
        mediaPlayer.start();
        playPause.setImageResource(R.drawable.p_pause_button);
        isAudioPlaying = true;
    }

    /**
     * Holds the current position and switches the icon back to play; onPause, onCompletion and the
     * delete dialog all go through here.
     */
    public void pause() {
        if (!isPrepared) return;
        mediaPlayer.pause();
        playPause.setImageResource(R.drawable.p_play_button);
        isAudioPlaying = false;
    }

    /**
     * Hands the tap to onBackPressed, so this path and the system back key share the same routing.
     */
    public void back(View view) {
        onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (fromCreation) {
            if (isFromlist) {
                finish();
            }
        } else {
            if (!sharedpreferences.getBoolean("yes", false)) {
                // Ask for a rating on every third return
                int currentCount = sharedpreferences.getInt("rate", 0);
                if (currentCount % 3 == 0) {
                    Continue();
                    editor.putInt("rate", currentCount + 1);
                    editor.apply();
                    editor.commit();

                } else {
                    editor.putInt("rate", currentCount + 1);
                    editor.apply();
                    editor.commit();
                    startActivity(new Intent(this, MELTEVEX_StartActivity.class));
                    finish();
                }

            } else {
                Intent intent = new Intent(this, MELTEVEX_StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        }
    }

    @Override
    public void onPause() {
        // pause does nothing before preparation, so leaving the screen early does not touch the
        // player.
        pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The handler loop and the waveform timer are stopped before release, because both read
        // the player's position and would otherwise run against a released player.
        seekBarHandler.removeCallbacksAndMessages(null);
        if (timerBeatPos != null) timerBeatPos.cancel();
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts automatically once the file is prepared, unless the screen was left
        // first. The waveform file read begins only now.
        isPrepared = true;
        // A screen left before the file was ready stays paused, as onPause leaves it.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) play();
        // Starts the elapsed-time loop, which from here reposts itself until onDestroy.
        seekBarHandler.postDelayed(seekBarRunnable, 100);
        // Reads the file for the waveform on a background thread, so a large file does not block
        // the UI thread.
        new loadMusic().execute();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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

    @Override
    public void onCompletion(MediaPlayer mp) {
        mediaPlayer.seekTo(0);
        pause();
    }

    @SuppressLint("WrongConstant")
    public void share(View view) {
        File myFile = new File(audioPath);
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        Uri path = FileProvider.getUriForFile(mContext, getPackageName(), myFile);
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentShareFile.setType(URLConnection.guessContentTypeFromName(myFile.getName()));
        intentShareFile.putExtra(Intent.EXTRA_STREAM, path);
        startActivity(Intent.createChooser(intentShareFile, "Share File"));
    }

    public void delete(View view) {
        showDeleteDialog();
    }

    /** Deletes the song once the user confirms. */
    private void deleteAudio() {
        File file = new File(audioPath);
        // A file that is already gone ends here with no message and no navigation.
        if (!file.exists()) {
            return;
        }
        boolean deleted = file.delete();
        if (deleted) {
            // After a successful delete, the screen leaves through the same back routing as a
            // normal exit.
            onBackPressed();
        } else {
            Toast.makeText(mContext, "failed to delete", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sizes the dialog parts in the 1080x1920 reference units and pauses playback while it is
     * open. Yes dismisses the dialog and then deletes; No only dismisses, and playback stays
     * paused until the user taps play.
     */
    private void showDeleteDialog() {
        final Dialog deleteDialog = new Dialog(mContext);
        deleteDialog.setContentView(R.layout.meltevex_deletedialog);

        ImageView trimYes, trimNo, popupText;
        ConstraintLayout popupBg;

        trimYes = deleteDialog.findViewById(R.id.trimYes);
        trimNo = deleteDialog.findViewById(R.id.trimNo);
        popupText = deleteDialog.findViewById(R.id.popupText);
        popupBg = deleteDialog.findViewById(R.id.popupBg);

        MELTEVEX_Helper.setSize(trimYes, 188, 101, true);
        MELTEVEX_Helper.setSize(trimNo, 188, 101, true);
        MELTEVEX_Helper.setSize(popupText, 200, 77, true);
        MELTEVEX_Helper.setSize(popupBg, 871, 671, true);
        MELTEVEX_Helper.setMargin(popupText, 0, 230, 0, 0);

        deleteDialog.show();
        pause();
        trimYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteAudio();
            }
        });
        trimNo.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Chooses the action from isAudioPlaying; before preparation both branches return early, so
     * taps have no effect.
     */
    public void playPause(View view) {
        if (isAudioPlaying) {
            pause();
        } else {
            play();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class loadMusic extends AsyncTask<Void, Void, byte[]> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("LongLogTag")
        @Override
        public byte[] doInBackground(Void... voids) {
            try {
                File file = new File(audioPath);
                // The buffer is sized from the file length cast to int, so the whole file is held
                // in one array.
                byte[] audio = new byte[(int) file.length()];
                FileInputStream fileInputStream = new FileInputStream(file);
                fileInputStream.read(audio);
                fileInputStream.close();
                return audio;
            } catch (Exception e) {
                Log.e(TAG, "init: Failed to load file", e);
                return null;
            }
        }

        @Override
        public void onPostExecute(byte[] audioBytes) {
            super.onPostExecute(audioBytes);
            // Only with data does the position timer start; the waveform gets the raw bytes and is
            // disabled, so it shows progress but does not respond to touch.
            if (audioBytes != null) {
                reScheduleTimer();
                progressSeek.setRawData(audioBytes);
                progressSeek.setEnabled(false);
            }
        }
    }

    /**
     * The first tick comes after 100 ms and then one every 200 ms; the daemon flag means the timer
     * thread does not keep the process alive. Each call replaces the stored timer and task.
     */
    public void reScheduleTimer() {
        this.timerBeatPos = new Timer("alertTimer", true);
        this.timerTaskBeatPos = new timerTask_BeatPos();
        this.timerBeatPos.schedule(this.timerTaskBeatPos, 100, 200);
    }

    /**
     * Runs on the timer's own thread and moves each update onto the UI thread, because it touches
     * both the view and the player.
     */
    private class timerTask_BeatPos extends TimerTask {

        private timerTask_BeatPos() {
        }

        public void run() {
            MELTEVEX_ShareDeleteActivity.this.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                public void run() {
                    try {
                        // A reported duration of exactly 1 ms resets the shading to 0 and skips
                        // the percentage math.
                        if (mediaPlayer.getDuration() == 1) {
                            progressSeek.setProgress(0);
                            return;
                        }
                        // Position times 100 is divided in integer math before the float
                        // conversion, so 30,000 ms of 120,000 ms gives 3,000,000 / 120,000 = 25;
                        // any exception, such as from a released player, is caught and logged.
                        float shade = (mediaPlayer.getCurrentPosition() * 100) / mediaPlayer.getDuration();
                        // Clamps the shading so it never goes past 100, even if the position reads
                        // beyond the duration.
                        if (shade <= 100) {
                            progressSeek.setProgress(shade);
                            progressSeek.invalidate();
                        } else if (shade>100) {
                            progressSeek.setProgress(100);
                            progressSeek.invalidate();
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "run: ", e);
                    }
                }
            });
        }
    }

    /**
     * Requests a full-screen ad with the same consent-aware request builder the banner uses.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(MELTEVEX_ShareDeleteActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_sharedelete_id));
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Builds a rating dialog that cannot be cancelled, shows an animation first, and after 2,600
     * ms hides it and reveals the rating row; a second timer hides the animation again at 3,000
     * ms. The stars set the score, and the two buttons decide where the user goes next.
     */
    public void Continue() {
        pwindow = new Dialog(this, R.style.MaterialDialogSheet);
        pwindow.setContentView(R.layout.dialog_rating);
        pwindow.setCancelable(false);
        ImageView bok = (ImageView) pwindow.findViewById(R.id.ratenow);
        ImageView bno = (ImageView) pwindow.findViewById(R.id.notnow);
        LinearLayout linear = (LinearLayout) pwindow.findViewById(R.id.popuplay);

        star1 = (ImageView) pwindow.findViewById(R.id.star1);
        star2 = (ImageView) pwindow.findViewById(R.id.star2);
        star3 = (ImageView) pwindow.findViewById(R.id.star3);
        star4 = (ImageView) pwindow.findViewById(R.id.star4);
        star5 = (ImageView) pwindow.findViewById(R.id.star5);
        // The list is cleared before refilling, so showing the dialog again leaves exactly five
        // entries and updateRatings indexes stay 0 to 4.
        ratingStars.clear();
        ratingStars.add(star1);
        ratingStars.add(star2);
        ratingStars.add(star3);
        ratingStars.add(star4);
        ratingStars.add(star5);
        ImageView gif = pwindow.findViewById(R.id.mygif);
        ResizeUtils.SetUILinearVivo(this, linear, 900, 950);
        ResizeUtils.SetUILinear(this, star1, 83, 76);
        ResizeUtils.SetUILinear(this, star2, 83, 76);
        ResizeUtils.SetUILinear(this, star3, 83, 76);
        ResizeUtils.SetUILinear(this, star4, 83, 76);
        ResizeUtils.SetUILinear(this, star5, 83, 76);

        // Both buttons are 350/1080 of the screen width and 100/1920 of the screen height, with a
        // 20 px gap on their facing sides.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 350 / 1080, getResources().getDisplayMetrics().heightPixels * 100 / 1920);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 20, 0);
        bok.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 350 / 1080, getResources().getDisplayMetrics().heightPixels * 100 / 1920);
        params1.gravity = Gravity.CENTER;
        params1.setMargins(20, 0, 0, 0);
        bno.setLayoutParams(params1);
        final ImageView mygif = pwindow.findViewById(R.id.mygif);
        ResizeUtils.SetUILinear(this, pwindow.findViewById(R.id.starlayout), 600, 150);

        Glide.with(this).load(R.drawable.rategif).into(mygif);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mygif.setVisibility(View.GONE);
                pwindow.findViewById(R.id.linear_rate).setVisibility(View.VISIBLE);
            }
        }, 2600);

        try {
            Helper.freeMemory();
            InputStream ins = getAssets().open("rate_animation.gif");
            int size = ins.available();
            byte[] buffer = new byte[size];
            ins.read(buffer);
            ins.close();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mygif.setVisibility(View.GONE);
                }
            }, 3000);
        } catch (Exception e) {

        }

        // Each star passes its zero-based index and marks that a rating was given; submit refuses
        // to proceed until one of them is tapped.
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
                isRated = true;
                updateRatings(1);

            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRated = true;
                updateRatings(2);

            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRated = true;
                updateRatings(3);
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRated = true;
                updateRatings(4);

            }
        });

        // One to three stars (index below 3) writes "yes" false and "rate" 0; reading them back
        // then takes the count 0 branch, which opens the start screen and sets "rate" to 1, and a
        // thank-you toast follows. Five stars (index 4) sets "yes" true and opens the store
        // listing through a market URI, falling back to the web page if that fails. Four stars
        // opens the web store page for result 99 and sets "rate" to 1.
        bok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (isRated) {
                    hasRated = true;
                    editor.putBoolean("yes", false);
                    editor.putInt("rate", 0);
                    editor.apply();
                    editor.commit();

                    if (totalRatings < 3) {
                        pwindow.dismiss();
                        try {

                            if (!sharedpreferences.getBoolean("yes", false)) {
                                int currentCount = sharedpreferences.getInt("rate", 0);
                                if (currentCount % 3 == 0) {
                                    Intent intent = new Intent(getApplicationContext(), MELTEVEX_StartActivity.class);
                                    startActivity(intent);
                                    finish();

                                    editor.putInt("rate", currentCount + 1);
                                    editor.apply();
                                    editor.commit();

                                } else {
                                    editor.putInt("rate", currentCount + 1);
                                    editor.apply();
                                    editor.commit();
                                    startActivity(new Intent(getApplicationContext(), MELTEVEX_StartActivity.class));
                                    finish();
                                }
                            } else {
                                Intent intent = new Intent(getApplicationContext(), MELTEVEX_StartActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                            Toast.makeText(getApplicationContext(), "Thank you For Your Valuable Feedback", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                        }
                    } else if (totalRatings > 3) {
                        editor.putBoolean("yes", true);
                        editor.putInt("rate", 1);
                        editor.apply();
                        editor.commit();
                        pwindow.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intent);
                        } catch (Exception e) {

                            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(in);
                        }
                    } else {
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())), 99);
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

        // Not now goes to the start screen without touching the preferences; onBackPressed already
        // raised the counter before the dialog opened.
        bno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwindow.dismiss();
                startActivity(new Intent(MELTEVEX_ShareDeleteActivity.this, MELTEVEX_StartActivity.class));
                finish();
            }
        });
        pwindow.show();
    }

    /**
     * Fills every star up to and including index p and empties the rest, so p = 2 fills the first
     * three of five.
     */
    public void updateRatings(int p) {
        totalRatings = p;
        for (int i = 0; i < ratingStars.size(); i++) {
            if (i <= p) {
                ratingStars.get(i).setImageResource(R.drawable.rating_fill_star);
            } else {
                ratingStars.get(i).setImageResource(R.drawable.rating_empty_star);
            }
        }
    }
    /**
     * The adaptive size has to be set on the AdView before loadAd is called.
     */
    private void loadBanner() {
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =
                ConsentSDK.getAdRequest(this);
        adView.loadAd(adRequest);
    }
    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * 1080 px at density 2.625 gives (int) 411.4 = 411.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
