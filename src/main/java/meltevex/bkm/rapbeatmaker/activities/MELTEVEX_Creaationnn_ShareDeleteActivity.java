/*
 * Plays one saved recording, named by the intent's "path" extra, and lets the user share it or
 * delete it. onCreate reads the file's duration for the length label, sizes the views and starts
 * preparing a MediaPlayer in the background. Once the player is ready, onPrepared starts playback
 * and the 100 ms time-label loop, then reads the file in the background; those bytes feed the
 * waveform view and a 200 ms progress timer. The isPrepared flag is set in onPrepared and cleared
 * in onError, and play and pause check it. Back and a successful delete both open the creations
 * list, and a separate rating dialog leads there or to the store listing.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rm.com.audiowave.AudioWaveView;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.Helper;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

/**
 * The activity is its own prepared, completion and error listener for mediaPlayer; init registers
 * all three on the player it creates.
 */
public class MELTEVEX_Creaationnn_ShareDeleteActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "MELTEVEX_ShareDeleteActivity";

    LinearLayout top_bar;
    ImageView back, option, audioImage, iv_line,
            iv_forward, iv_backward, playPause;
    TextView file_name, fullLengthText, progressText,my_header_text, tv_share,tv_delete;
    RelativeLayout share, delete;
    /**
     * Leaving the screen pauses playback. Before the player is prepared, pause() returns at once,
     * so onPrepared's RESUMED check is what keeps a late-ready file from starting.
     */
    @Override
    public void onPause()  {
        pause();
        super.onPause();
    }

    AudioWaveView progressSeek;

    SharedPreferences.Editor editor;
    String audioPath;
    boolean fromCreation = false;
    boolean isAudioPlaying = false;
    MediaPlayer mediaPlayer;
    Handler seekBarHandler = new Handler();
    private FrameLayout adContainerView;
    Dialog pwindow;
    ImageView star1, star2, star3, star4, star5;
    SharedPreferences sharedpreferences;
    /**
     * Reposts itself every 100 ms, so once onPrepared starts it the time label keeps updating
     * until onDestroy clears the handler. It reads mediaPlayer, so it must not run after release.
     */
    Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            progressText.setText(milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
            seekBarHandler.postDelayed(this, 100);
        }
    };
    ArrayList<ImageView> ratingStars = new ArrayList<>();
    Context mContext;
    boolean isFromlist = false;
    boolean isPlay = false;
    /** Set once onPrepared runs; until then, and after an error, play and pause leave the player alone. */
    boolean isPrepared = false;
    boolean isRated = false;
    /**
     * Holds the zero-based index of the last tapped star (0 to 4), not a count; the rate-now
     * branches compare against it.
     */
    int totalRatings = 0;
    boolean hasRated = false;
    /**
     * Created only by reScheduleTimer after the waveform bytes load; onDestroy cancels it if it
     * exists.
     */
    Timer timerBeatPos;
    timerTask_BeatPos timerTaskBeatPos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.meltevex_activity_audio_player);

        mContext = this;

        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // init must run before setSize, because setSize resizes the view fields that init looks
        // up; in the other order those fields are still null.
        init();
        setSize();
    }

    private void setSize() {
        // Sizes are scaled from a 1080 x 1920 reference layout. For example, on a 720 px wide
        // screen the back button gets 80 * 720 / 1080 = 53 px each side, using integer division.
        int screen_width   = getResources ().getDisplayMetrics ().widthPixels;
        int screen_height  = getResources ().getDisplayMetrics ().heightPixels;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, screen_height*152/1920);
        top_bar.setLayoutParams (params);

        params  = new LinearLayout.LayoutParams (screen_width  * 80 / 1080, screen_width * 80 / 1080);
        back.setLayoutParams (params);

        params  = new LinearLayout.LayoutParams (screen_width  * 1052/ 1080,  screen_height*4/1920);
        iv_line.setLayoutParams (params);

        params = new LinearLayout.LayoutParams (screen_width * 460 / 1080, screen_height*620/1920);
        audioImage.setLayoutParams (params);

        params  = new LinearLayout.LayoutParams (screen_width * 178 / 1080, screen_width * 178 / 1080);
        playPause.setLayoutParams (params);

        params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, screen_height*150/1920);
        progressSeek.setLayoutParams (params);

        params  = new LinearLayout.LayoutParams (screen_width  * 142 / 1080, screen_width * 142 / 1080);
        iv_forward.setLayoutParams (params);

        params  = new LinearLayout.LayoutParams (screen_width  * 142 / 1080, screen_width * 142 / 1080);
        iv_backward.setLayoutParams (params);

        MELTEVEX_Helper.setMargin(playPause, 30,0,30, 0);
        MELTEVEX_Helper.setSize(share, 484, 162, true);
        MELTEVEX_Helper.setSize(delete, 484, 162, true);

        MELTEVEX_Helper.setMargin(progressSeek, 50,0,50, 0);



        HelperResizer.getHeightAndWidth(getApplicationContext());
        HelperResizer.setSize(back, 80, 80, true);
        HelperResizer.setSize(option, 80, 80, true);

        HelperResizer.setSize(audioImage, 460, 620, true);
        HelperResizer.setSize(iv_backward, 142, 142, true);
        HelperResizer.setSize(iv_forward, 142, 142, true);
        HelperResizer.setSize(playPause, 178, 178, true);

        HelperResizer.setSize(share, 308, 124, true);
        HelperResizer.setSize(tv_share, 220, 124, true);
        HelperResizer.setSize(delete, 308, 124, true);
        HelperResizer.setSize(tv_delete, 220, 124, true);




    }

    private void init() {
        top_bar   = findViewById (R.id.top_bar);
        iv_line = findViewById (R.id.iv_line);;

        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);

        audioImage = findViewById(R.id.audio_image);
        option = findViewById(R.id.ivoption);
        option.setVisibility(View.INVISIBLE);
        file_name = findViewById(R.id.file_name);
        my_header_text = findViewById(R.id.my_header_text);
        my_header_text.setText(getString(R.string.preview_audio));

        playPause = findViewById(R.id.playpause);
        progressSeek = findViewById(R.id.progress_seek);
        fullLengthText = findViewById(R.id.full_length_text);
        progressText = findViewById(R.id.progress_text);

        back = findViewById(R.id.ivback);

        iv_forward = findViewById(R.id.iv_forward);
        iv_backward = findViewById(R.id.iv_backward);

        tv_share = findViewById(R.id.tv_share);
        tv_delete = findViewById(R.id.tv_delete);



        // The intent must carry a non-null "path" extra; substring and setDataSource both fail on
        // null.
        audioPath = getIntent().getStringExtra("path");
        String fileName = audioPath.substring(audioPath.lastIndexOf("/") + 1);
        file_name.setText(fileName);
        fromCreation = getIntent().getBooleanExtra("fromCreation", false);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(audioPath);
        // The duration metadata is a string in milliseconds; parseLong throws if the retriever
        // returns none.
        fullLengthText.setText(milliSecondsToTimer(Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            Log.e(TAG, "init: ", e);
        }
        // Preparation is asynchronous, so play() stays a no-op until onPrepared sets isPrepared.
        // Any failure while setting up only shows a toast, and the screen stays open without
        // audio.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            Toast.makeText(mContext, getString(R.string.failed_to_load_please_try_again), Toast.LENGTH_LONG).show();
            Log.e("MUSICPLAYER", "init: ", e);
        }

        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer != null) {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    // Skips 5 s ahead only if that stays before the end. At 118,000 ms of 120,000
                    // the target 123,000 is not below the duration, so nothing happens.
                    int newPosition = currentPosition + 5000;

                    if(newPosition < mediaPlayer.getDuration()) {
                        mediaPlayer.seekTo(newPosition);
                    }
                }
            }
        });

        // Set OnClickListener for backward button
        iv_backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer != null) {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    // Skips 5 s back only when the result is above zero. At 3,000 ms the target is
                    // -2,000, so the position stays put rather than jumping to 0.
                    int newPosition = currentPosition - 5000;

                    if(newPosition > 0) {
                        mediaPlayer.seekTo(newPosition);
                    }
                }
            }
        });
    }

    /**
     * Formats as [h:]m:ss, with only the seconds zero-padded. For example, 3,725,000 ms gives
     * hours 1, remainder 125,000, minutes 2 and seconds 5, so "1:2:05"; 65,000 ms gives "1:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliseconds / (1000*60*60));
        int minutes = (int) (milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Keeps the button icon and isAudioPlaying in step with the player, which playPause relies on
     * to choose between play and pause.
     */
    public void play() {
        if (!isPrepared) return;
        mediaPlayer.start();
        playPause.setImageResource(R.drawable.pause_button_new);
        isAudioPlaying = true;
    }

    public void pause() {
        if (!isPrepared) return;
            mediaPlayer.pause();
            playPause.setImageResource(R.drawable.play_button_new);
            isAudioPlaying = false;
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * Always opens a new creations-list screen and finishes this one, rather than returning to
     * whatever screen was below.
     */
    @Override
    public void onBackPressed() {
            startActivity(new Intent(this ,MELTEVEX_MyCreationActivity.class ));
            finish();
    }

    @Override
    public void onDestroy() {
        // Both update loops call into mediaPlayer, so they are stopped before the player is
        // released.
        seekBarHandler.removeCallbacksAndMessages(null);
        if (timerBeatPos != null) timerBeatPos.cancel();
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Starts playback automatically unless the screen was left first, starts the 100 ms time label
     * updates, and loads the file bytes for the waveform.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        // A screen left before the file was ready stays paused, as onPause leaves it.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) play();
        // The label loop starts only here, because getCurrentPosition needs a prepared player.
        seekBarHandler.postDelayed(seekBarRunnable, 100);
        // The file is read off the main thread; the waveform and progress timer start only when
        // that read succeeds.
        new loadMusic().execute();

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set from code is ignored, so updating the bar cannot
        // start a seek loop.
        if(fromUser) {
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
        // Rewinds to the start and resets the button to play, so the next tap replays from 0 ms.
        mediaPlayer.seekTo(0);
        pause();
    }

    public void share(View view) {
        File file = new File(audioPath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The authority passed is the package name, so the manifest must declare a FileProvider
        // with that authority covering this path. The read grant lets the receiving app open the
        // URI.
        Uri uri = FileProvider.getUriForFile(mContext, getPackageName(), file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The MIME type comes from the file extension alone.
        intent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share File"));
    }

    /** Asks first: the confirm dialog's OK deletes the song. */
    public void delete(View view) {
        showDeleteDialog();
    }

    /**
     * Deletes the song once the user confirms. Does nothing if the file is already gone. After a
     * successful delete it goes back to the creations list.
     */
    private void deleteAudio() {
        File file = new File(audioPath);
        if (!file.exists())
            return;
        if (file.delete())
            onBackPressed();
        else
            Toast.makeText(mContext, getString(R.string.failed_to_delete), Toast.LENGTH_LONG).show();
    }

    /**
     * Sizes the dialog parts from fixed reference dimensions through MELTEVEX_Helper. Only the OK
     * button goes on to delete; both buttons close the dialog.
     */
    private void showDeleteDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.meltevex_deletedialog);

        ImageView okay = dialog.findViewById(R.id.trimYes);
        ImageView cancel = dialog.findViewById(R.id.trimNo);
        ImageView popupText = dialog.findViewById(R.id.popupText);
        ConstraintLayout mlayout = dialog.findViewById(R.id.popupBg);

        MELTEVEX_Helper.setSize(okay, 188, 101, true);
        MELTEVEX_Helper.setSize(cancel, 188, 101, true);
        MELTEVEX_Helper.setSize(popupText, 200, 77, true);
        MELTEVEX_Helper.setSize(mlayout, 871, 671, true);

        MELTEVEX_Helper.setMargin(popupText,0,230,0,0);

        dialog.show();
        // Playback is paused while the user decides, and it is not resumed if they cancel.
        pause();

        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteAudio();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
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
     * Reads the whole recording into memory in the background for the waveform view. A failure is
     * logged and yields null.
     */
    class loadMusic extends AsyncTask<Void, Void, byte[]> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public byte[] doInBackground(Void... voids) {
            try {
                File file = new File(audioPath);
                // The buffer is sized to the file length cast to int, so the file is read in one
                // array.
                byte bytes[] = new byte[(int) file.length()];
                FileInputStream fis = new FileInputStream(file);
                fis.read(bytes);
                fis.close();
                return bytes;
            } catch (Exception e) {
                Log.e(TAG, "init: Failed to load file", e);
            }
            return null;
        }

        @Override
        public void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            // On a failed read neither the progress timer nor the waveform starts, and the label
            // loop alone shows progress. The waveform is disabled, so touching it does nothing.
            if (bytes != null) {
                reScheduleTimer();
                progressSeek.setRawData(bytes);
                progressSeek.setEnabled(false);
            }

        }
    }

    /**
     * Chooses by isAudioPlaying. Before the player is prepared, play() returns without setting the
     * flag, so taps have no effect until then.
     */
    public void playPause(View view) {
        if(isAudioPlaying) {
            pause();
        }
        else {
            play();
        }
    }

    /**
     * A daemon timer runs the task first after 100 ms and then every 200 ms. Each run hops to the
     * UI thread, because views may only be changed there.
     */
    public void reScheduleTimer() {
        timerBeatPos = new Timer("alertTimer", true);
        timerTaskBeatPos = new timerTask_BeatPos();
        timerBeatPos.schedule(timerTaskBeatPos, 100, 200);
    }

    private class timerTask_BeatPos extends TimerTask {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (mediaPlayer.getDuration() != 1) {
                            // The percentage uses integer arithmetic before the float conversion.
                            // For example, 45,000 ms into 120,000 gives 4,500,000 / 120,000 = 37.
                            // Any duration other than 1 takes this path, values above 100 are held
                            // at 100, and exceptions from the player are only logged.
                            float percent = ((mediaPlayer.getCurrentPosition() * 100) / mediaPlayer.getDuration());
                            if (percent <= 100) {
                                progressSeek.setProgress(percent);
                                progressSeek.invalidate();
                            } else if (percent > 100) {
                                progressSeek.setProgress(100);
                                progressSeek.invalidate();
                            }
                        } else {
                            progressSeek.setProgress(0);
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "run: ", e);

                    }

                }
            });
        }
    }


    /**
     * Builds and shows a rating dialog that cannot be cancelled. Its five stars set totalRatings,
     * and its two buttons are the only ways out. Both buttons can finish this activity.
     */
    public void Continue() {

        pwindow = new Dialog(this, R.style.MaterialDialogSheet);
        pwindow.setContentView(R.layout.dialog_rating);


        // Back and outside taps cannot close this dialog, so rate-now or not-now must dismiss it.
        pwindow.setCancelable(false);
        ImageView rateNow = pwindow.findViewById(R.id.ratenow);
        ImageView notNow = pwindow.findViewById(R.id.notnow);
        LinearLayout popuplay = pwindow.findViewById(R.id.popuplay);

        star1 = pwindow.findViewById(R.id.star1);
        star2 = pwindow.findViewById(R.id.star2);
        star3 = pwindow.findViewById(R.id.star3);
        star4 = pwindow.findViewById(R.id.star4);
        star5 = pwindow.findViewById(R.id.star5);

        // The list is cleared first, so showing the dialog again does not leave stale star views
        // in ratingStars.
        ratingStars.clear();
        ratingStars.add(star1);
        ratingStars.add(star2);
        ratingStars.add(star3);
        ratingStars.add(star4);
        ratingStars.add(star5);


        final ImageView myGifView = pwindow.findViewById(R.id.mygif);

        ResizeUtils.SetUILinearVivo(this, popuplay, 900, 950);
        ResizeUtils.SetUILinear(this, star1, 83, 76);
        ResizeUtils.SetUILinear(this, star2, 83, 76);
        ResizeUtils.SetUILinear(this, star3, 83, 76);
        ResizeUtils.SetUILinear(this, star4, 83, 76);
        ResizeUtils.SetUILinear(this, star5, 83, 76);


        // The two buttons get the same scaled size (350 x 100 at 1080 x 1920), with a 20 px gap on
        // their facing sides.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels) * 350 / 1080, (getResources().getDisplayMetrics().heightPixels) * 100 / 1920);
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.setMargins(0,0,20,0);
        rateNow.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels) * 350 / 1080, (getResources().getDisplayMetrics().heightPixels) * 100 / 1920);
        layoutParams1.gravity= Gravity.CENTER;
        layoutParams1.setMargins(20,0,0,0);
        notNow.setLayoutParams(layoutParams1);


        ImageView mygif = pwindow.findViewById(R.id.mygif);

        ResizeUtils.SetUILinear(this, pwindow.findViewById(R.id.starlayout), 600, 150);


        Glide.with(this)
                .load(R.drawable.rategif)
                .into(mygif);

        // The animation plays for 2.6 s, then gives way to the rating controls.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mygif.setVisibility(View.GONE);
                pwindow.findViewById(R.id.linear_rate).setVisibility(View.VISIBLE);
            }
        }, 2600);


        try {
            // The asset bytes are read into a buffer, and a second timed hide of the animation
            // follows at 3 s; any error here is ignored and the dialog still shows.
            Helper.freeMemory();
            InputStream ims = getAssets().open("rate_animation.gif");

            int size = ims.available();
            byte[] buffer = new byte[size]; //declare the size of the byte array with size of the file
            ims.read(buffer); //read file
            ims.close();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This code will execute after 3 seconds
                    mygif.setVisibility(View.GONE);

                }
            }, 3000);
        } catch (Exception e) {
        }


        // Each star passes its zero-based index, so star1 is 0 and star5 is 4; isRated lets
        // rate-now proceed.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRatings(0);
                isRated = true;
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRatings(1);
                isRated = true;
            }
        });

        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRatings(2);
                isRated = true;
            }
        });

        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRatings(3);
                isRated = true;
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRatings(4);
                isRated = true;
            }
        });


        rateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tapped star, rate-now only shows a toast and the dialog stays open.
                if (isRated) {
                    hasRated = true;

                    editor.putBoolean("yes", false);
                    editor.putInt("rate", 0);
                    editor.apply();
                    editor.commit();

                    // Indexes 0 to 2 (one to three stars) stay in the app and lead back to the
                    // creations list; index 4 goes to the store; index 3 is the remaining case.
                    if (totalRatings < 3) {
                        pwindow.dismiss();
                        try {
                            if (!sharedpreferences.getBoolean("yes", false)) {
                                int rateCount = sharedpreferences.getInt("rate", 0);
                                // Both branches write rate + 1 and open the creations list. Only
                                // the first returns early, so it skips the thank-you toast below.
                                if ((rateCount % 3) == 0) {

                                    startActivity(new Intent(getApplicationContext(), MELTEVEX_MyCreationActivity.class));
                                    finish();

                                    editor.putInt("rate", rateCount + 1);
                                    editor.apply();
                                    editor.commit();
                                    return;
                                } else {


                                    editor.putInt("rate", rateCount + 1);
                                    editor.apply();
                                    editor.commit();
                                    startActivity(new Intent(getApplicationContext(), MELTEVEX_MyCreationActivity.class));
                                    finish();


                                }

                            } else {
                                Intent intent = new Intent(getApplicationContext(), MELTEVEX_MyCreationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();

                            }

                            // Reached after the counter branch that does not return, and after the
                            // "yes" branch.
                            Toast.makeText(getApplicationContext(), getString(R.string.thank_you_for_your_valuable_feedback), Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                        }
                    } else if (totalRatings > 3) {
                        // Index 4 (five stars) records yes = true and rate = 1, then opens the
                        // store listing.
                        editor.putBoolean("yes", true);
                        editor.putInt("rate", 1);
                        editor.apply();
                        editor.commit();
                        pwindow.dismiss();

                        try {
                            // If no app handles the store scheme, startActivity throws and the web
                            // listing is opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=" + getPackageName())));
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("http://play.google.com/store/apps/details?id=" + getPackageName())));


                        }
                    } else {

                        // Index 3 (four stars) opens the web listing with request code 99 and
                        // stores yes = false, rate = 1. This activity stays open.
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://play.google.com/store/apps/details?id=" + getPackageName())), 99);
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

        notNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog and goes to the creations list without writing any
                // preference.
                pwindow.dismiss();
                startActivity(new Intent(MELTEVEX_Creaationnn_ShareDeleteActivity.this, MELTEVEX_MyCreationActivity.class));

                finish();

            }
        });

        pwindow.show();

    }

    /**
     * Fills every star up to and including the given index and empties the rest. For example,
     * updateRatings(2) fills star1 to star3 and empties star4 and star5. The index is also stored
     * in the totalRatings field.
     */
    public void updateRatings(int totalRatings) {
        this.totalRatings = totalRatings;
        for (int i = 0; i < ratingStars.size(); i++) {
            if (i <= totalRatings) {
                ratingStars.get(i).setImageResource(R.drawable.rating_fill_star);

            } else {
                ratingStars.get(i).setImageResource(R.drawable.rating_empty_star);

            }
        }
    }
}
