/*
 * Records the microphone into a WAV file while a chosen backing track plays, and shows the track's
 * audio as a spectrum on a texture view. init loads the track into a MediaPlayer, starts the seek
 * bar updates and attaches a Visualizer to the player's audio session; its waveform and FFT
 * captures are passed to the renderer. Record taps go through startRecording. The first accepted
 * tap runs a four-second countdown whose onFinish creates a new recorder and file, starts it and
 * restarts the track from zero; later taps pause and resume the recorder and player together.
 * startMusicEditAcitivity stops the take and opens the edit screen with both paths.
 * recordingState, the two headset flags and one shared click timestamp tie these handlers
 * together.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import omrecorder.AudioRecordConfig;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;
import omrecorder.PullableSource;
import omrecorder.Recorder;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FFTFrame;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_WaveFormFrame;
import meltevex.bkm.rapbeatmaker.ads.AdsLoadUtil;
import meltevex.bkm.rapbeatmaker.ads.AdsVariable;
import meltevex.bkm.rapbeatmaker.render.MELTEVEX_GLScene;
import meltevex.bkm.rapbeatmaker.render.MELTEVEX_SceneController;
import meltevex.bkm.rapbeatmaker.render.MELTEVEX_VisualizerRenderer;
import meltevex.bkm.rapbeatmaker.scene.MELTEVEX_RainbowSpectrumScene;

/**
 * Acts as its own listener for three sources: user seek bar drags move the track only while no
 * take exists, track completion pauses the player, and Visualizer captures are forwarded to the
 * current renderer.
 */
public class MELTEVEX_VoiceRecorderActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, Visualizer.OnDataCaptureListener {
    /**
     * Minimum gap in milliseconds between accepted taps. startRecording, saveLyrics and
     * onBackPressed share one mLastClickTime, so an accepted tap on any of them blocks all three.
     * Example: save accepted at 10000 ms and back pressed at 11000 ms gives 11000 - 10000 = 1000,
     * which is below 1500, so back is ignored.
     */
    public static final int NEXT_CLICK_TIME = 1500;
    /**
     * Its visibility serves as the "countdown running" test in onPause, onResume and
     * startMusicEditAcitivity.
     */
    ConstraintLayout countDownParent;
    TextView countDownTextView, headPhoneTextView;
    EditText lyricsEditText;
    Context mContext;
    /**
     * The backing track. onActivityResult points this field at a new player, and from then on the
     * controls, the seek bar runnable and onDestroy all act on that newer player.
     */
    MediaPlayer mediaPlayer;
    SeekBar musicSeekbar;
    /**
     * Recording states. Taps move IsStopped to IsRecording, then IsPaused and IsResumed alternate.
     * startMusicEditAcitivity sets IsStopped again once the take is stopped, or on its error path.
     */
    final int IsPaused = 2;
    final int IsRecording = 1;
    final int IsResumed = 3;
    final int IsStopped = 0;
    int recordingState = IsStopped;
    /** The take's countdown; onPause cancels it and onResume starts it again. */
    CountDownTimer countDownTimer;
    /**
     * Set by getNewFile each time a take starts; the edit screen launch reads its absolute path.
     */
    File audioFile;
    /**
     * Created only in a countdown's onFinish, so it is null until the first countdown ends; hence
     * the null checks before each pause and resume.
     */
    Recorder recorder;
    Handler seekBarHandler = new Handler();
    /**
     * Reposts itself every 100 ms, so every postDelayed call with this runnable starts a chain
     * that keeps running until onDestroy removes them all. Progress is in milliseconds to match
     * the seek bar max.
     */
    Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            musicSeekbar.setProgress(mediaPlayer.getCurrentPosition());
            seekBarHandler.postDelayed(this, 100);
        }
    };
    String lyricsText;
    String musicPath;
    /**
     * Private preferences file "RAPMAKER"; the lyrics live under the key "savedLyrics".
     */
    SharedPreferences preferences;
    RelativeLayout saveLyrics, clearLyrics;
    TextView trackName;
    LinearLayout top_bar;
    TextView my_header_text;
    ImageView ivback, ivoption;
    ImageView playPauseMusic, preview, recordAudio, chng_music;

    ConstraintLayout bottomTools;
    LinearLayout vis_lay;
    ImageView counting_circle;

    AudioManager am;
    /**
     * rec_flag and inPauseState are both set to 1 together, when a wired headset is found or the
     * dialog's OK is tapped. Nothing here sets them back to 0, so after that startRecording skips
     * the headset check and the dialog for the rest of this screen's life.
     */
    int rec_flag = 0;
    int inPauseState = 0;

    private long mLastClickTime = 0;

    TextView tv_clear, tv_saveLyrics;
    AdsLoadUtil adsLoadUtil;

    ImageView iv_line;

    private final String TAG = "MELTEVEX_VoiceRecorderActivity";

    /**
     * Renderer fed by the capture callbacks; startVisualizer sets it, and each track change
     * replaces it.
     */
    MELTEVEX_VisualizerRenderer mRender;
    MELTEVEX_SceneController mSceneController;
    Visualizer mVisualizer;
    /**
     * Assigned a fresh list each time a scene controller's onSetup runs.
     */
    List<Pair<String, ? extends MELTEVEX_GLScene>> mSceneList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meltevex_activity_voice_recorder);
        HelperResizer.getHeightAndWidth(getApplicationContext());


        mContext = this;

        // init must run first: setSize reads the view fields that init fills from the layout.
        init();
        setSize();

        // Used only when a take is finished, to show an interstitial before the edit screen opens.
        adsLoadUtil = new AdsLoadUtil(this);

    }

    /**
     * Passes design sizes to two helpers. Several views go through both helpers, and the
     * MELTEVEX_Helper calls come later; lyricsEditText, for example, gets 988 x 606 and then 988 x
     * 724.
     */
    private void setSize() {

        HelperResizer.getHeightAndWidth(getApplicationContext());
        HelperResizer.setSize(ivback, 80, 80, true);
        HelperResizer.setSize(ivoption, 80, 80, true);
        HelperResizer.setSize(lyricsEditText, 988, 606, true);
        HelperResizer.setSize(clearLyrics, 380, 132, true);
        HelperResizer.setSize(saveLyrics, 380, 132, true);

        HelperResizer.setSize(playPauseMusic, 114, 114, true);


        MELTEVEX_Helper.setSize(bottomTools, 1080, 242, true);
        MELTEVEX_Helper.setSize(recordAudio, 140, 140, true);
        MELTEVEX_Helper.setSize(playPauseMusic, 114, 114, true);
        MELTEVEX_Helper.setSize(chng_music, 254, 114, true);
        MELTEVEX_Helper.setSize(preview, 114, 114, true);
        MELTEVEX_Helper.setSize(clearLyrics, 380, 132, true);
        MELTEVEX_Helper.setSize(saveLyrics, 380, 132, true);

        MELTEVEX_Helper.setSize(counting_circle, 531, 529, true);

        // The visualizer area is 450 high instead of 750 only on Android 9 (API 28) devices whose
        // brand is "samsung", compared case-insensitively.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Build.BRAND.equalsIgnoreCase("samsung")) {
            MELTEVEX_Helper.setSize(vis_lay, 1080, 450, true);
        } else {
            MELTEVEX_Helper.setSize(vis_lay, 1080, 750, true);
        }
        MELTEVEX_Helper.setMargin(vis_lay, 0, 50, 0, 0);

        MELTEVEX_Helper.setSize(lyricsEditText, 988, 724, true);
        MELTEVEX_Helper.setMargin(clearLyrics, 135, 0, 0, 80);
        MELTEVEX_Helper.setMargin(saveLyrics, 0, 0, 140, 0);
        MELTEVEX_Helper.setMargin(lyricsEditText, 0, 10, 0, 0);


    }

    @Override
    public void onPause() {
        // Leaving the screen pauses an active take and moves it to IsPaused, so the next record
        // tap resumes the same file instead of starting a new one. A running countdown is
        // cancelled instead, and onResume starts it again.
        pauseMediaPlayer();
        if (countDownParent.getVisibility() == View.VISIBLE) {
            countDownTimer.cancel();
        } else if (recordingState == IsRecording || recordingState == IsResumed) {
            recordingState = IsPaused;
            recordAudio.setSelected(false);
            if (recorder != null)
                recorder.pauseRecording();
            pauseMediaPlayer();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CountDownTimer.start begins again from the full 4000 ms, so a countdown cancelled in
        // onPause restarts from the top rather than continuing where it stopped.
        if (countDownParent.getVisibility() == View.VISIBLE) {
            countDownTimer.start();
        }
    }


    private void init() {
        chng_music = findViewById(R.id.chng_music);
        top_bar = findViewById(R.id.top_bar);
        my_header_text = findViewById(R.id.my_header_text);
        my_header_text.setText(getString(R.string.record_audio));
        ivoption = findViewById(R.id.ivoption);
        bottomTools = findViewById(R.id.bottomTools);
        vis_lay = findViewById(R.id.vis_lay);
        ivback = findViewById(R.id.ivback);
        trackName = findViewById(R.id.trackName);
        countDownParent = findViewById(R.id.countDownParent);
        countDownTextView = findViewById(R.id.countDownText);
        headPhoneTextView = findViewById(R.id.headPhoneStatsText);
        musicSeekbar = findViewById(R.id.musicSeekBar);
        recordAudio = findViewById(R.id.recordAudio);
        playPauseMusic = findViewById(R.id.playPause);
        preview = findViewById(R.id.preview);
        saveLyrics = findViewById(R.id.saveLyrics);
        lyricsEditText = findViewById(R.id.lyricsEditText);
        clearLyrics = findViewById(R.id.clearAll);

        counting_circle = findViewById(R.id.counting_circle);

        tv_clear = findViewById(R.id.tv_clear);
        tv_saveLyrics = findViewById(R.id.tv_saveLyrics);

        // Lyrics saved earlier are restored, with an empty string when none were saved.
        preferences = getSharedPreferences("RAPMAKER", Context.MODE_PRIVATE);
        // Preview stays off until pauseMediaPlayer first runs, which turns it on.
        preview.setEnabled(false);
        lyricsText = preferences.getString("savedLyrics", "");
        lyricsEditText.setText(lyricsText);

        musicPath = getIntent().getStringExtra("path");
        mediaPlayer = new MediaPlayer();
        trackName.setText(new File(musicPath).getName());
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // prepare() is synchronous, so the duration read just after is available once it succeeds.
        try {
            mediaPlayer.setDataSource(musicPath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            Toast.makeText(mContext, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_LONG).show();
            Log.e(TAG, "init: ", e);
            finish();
        }


        // The maximum is the track length in milliseconds, the same unit getCurrentPosition gives
        // the runnable. Example: a 180 s track sets the max to 180000.
        musicSeekbar.setMax(mediaPlayer.getDuration());
        seekBarHandler.postDelayed(seekBarRunnable, 50);
        musicSeekbar.setOnSeekBarChangeListener(this);
        // The instance is not stored; getNewFile later uses the static getTempMusics.
        new MELTEVEX_FileUtils(mContext);

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The Visualizer binds to the player's audio session id, so this call has to come after
        // the player is created.
        startVisualizer();

        // chng_music and preview both open the song picker with request code 22 and "fromChange"
        // set to "true"; onActivityResult handles the choice.
        chng_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MELTEVEX_SelectSongActivity.class);
                intent.putExtra("fromChange", "true");
                startActivityForResult(intent, 22);
            }
        });

        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MELTEVEX_SelectSongActivity.class);
                intent.putExtra("fromChange", "true");
                startActivityForResult(intent, 22);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 22 is handled; a cancelled pick leaves the current
        // track and visualizer as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22) {
                musicPath = data.getStringExtra("path");
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(musicPath);
                    mediaPlayer.prepare();
                    mediaPlayer.setOnCompletionListener(this);

                    // Uses the largest capture size the Visualizer allows, capped at 512 bytes;
                    // the renderer gets half. Example: a maximum of 1024 becomes 512, and the
                    // renderer is built for 256.
                    int capture_size = Visualizer.getCaptureSizeRange()[1];

                    if (capture_size > 512) {
                        capture_size = 512;
                    }

                    // Adds another TextureView and renderer to vis_lay. mRender and
                    // mSceneController now point at the new pair, so the capture callbacks feed
                    // only this one.
                    TextureView view = new TextureView(mContext);
                    vis_lay.addView(view);
                    mRender = new MELTEVEX_VisualizerRenderer(mContext, capture_size / 2);
                    view.setSurfaceTextureListener(mRender);
                    view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            mRender.onSurfaceTextureSizeChanged(null, v.getWidth(), v.getHeight());
                        }
                    });
                    view.requestLayout();
                    mSceneController = new MELTEVEX_SceneController() {
                        @Override
                        public void onSetup(Context context, int width, int height) {
                            mSceneList = new ArrayList();
                            changeScene(new MELTEVEX_RainbowSpectrumScene(context, width, height));
                        }
                    };
                    mRender.setSceneController(mSceneController);
                    // The new Visualizer listens to the new player's session, with the same
                    // capture size and maximum rate as in startVisualizer.
                    mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                    mVisualizer.setCaptureSize(capture_size);
                    mVisualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate(), true, true);
                    mVisualizer.setEnabled(true);


                } catch (Exception e) {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_LONG).show();
                    Log.e("MELTEVEX_Voice", "init: ", e);
                    finish();
                }


                // The seek bar range becomes the new track's length in milliseconds.
                musicSeekbar.setMax(mediaPlayer.getDuration());
                seekBarHandler.postDelayed(seekBarRunnable, 50);
                musicSeekbar.setOnSeekBarChangeListener(this);
                trackName.setText(new File(musicPath).getName());
            }
        }
    }


    /**
     * Ends the take and moves on to editing. While the countdown is showing it only disables
     * preview and leaves recordingState unchanged.
     */
    public void startMusicEditAcitivity(View v) {
        if (countDownParent.getVisibility() == View.VISIBLE) {
            preview.setEnabled(false);
        } else {
            try {
                pauseMediaPlayer();
                recordAudio.setSelected(false);
                // When no countdown has finished yet, recorder is still null, so this call throws
                // and the catch block resets the controls and goes back. That back press is
                // dropped if it falls within 1500 ms of the last accepted tap.
                recorder.stopRecording();
                // The take is finished: nothing is left to pause, resume or stop.
                recordingState = IsStopped;
                // Both callbacks open the edit screen with the same two extras and then finish, so
                // the recording reaches the editor whether the ad shows or fails to load.
                adsLoadUtil.callAdMobAds(AdsVariable.fullscreen_voice_record_normal, this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void nextActivity() {
                        Intent intent = new Intent(mContext, MELTEVEX_BassVoiceEditActivity.class);
                        intent.putExtra("recordedAudio", audioFile.getAbsolutePath());
                        intent.putExtra("musicFile", musicPath);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void loadToFail() {
                        Intent intent = new Intent(mContext, MELTEVEX_BassVoiceEditActivity.class);
                        intent.putExtra("recordedAudio", audioFile.getAbsolutePath());
                        intent.putExtra("musicFile", musicPath);
                        startActivity(intent);
                        finish();
                    }
                });
                preview.setEnabled(true);

            } catch (Exception e) {
                Log.e(TAG, "startMusicEditAcitivity: ", e);
                recordingState = IsStopped;
                pauseMediaPlayer();
                recordAudio.setSelected(false);
                preview.setEnabled(false);
                onBackPressed();
            }

        }
    }

    /**
     * Builds the visualizer for the current player. The scene controller picks a rainbow spectrum
     * scene once the surface size is known. The Visualizer then delivers waveform and FFT captures
     * at its maximum rate to this activity's callbacks.
     */
    private void startVisualizer() {

        int capture_size = Visualizer.getCaptureSizeRange()[1];

        if (capture_size > 512) {
            capture_size = 512;
        }

        TextureView view = new TextureView(mContext);
        vis_lay.addView(view);
        mRender = new MELTEVEX_VisualizerRenderer(mContext, capture_size / 2);
        view.setSurfaceTextureListener(mRender);
        // Each layout pass sends the view's current size to the renderer, with a null
        // SurfaceTexture, so the drawing follows resizes.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mRender.onSurfaceTextureSizeChanged(null, v.getWidth(), v.getHeight());
            }
        });
        view.requestLayout();
        mSceneController = new MELTEVEX_SceneController() {
            @Override
            public void onSetup(Context context, int width, int height) {
                mSceneList = new ArrayList();
                changeScene(new MELTEVEX_RainbowSpectrumScene(context, width, height));
            }
        };
        mRender.setSceneController(mSceneController);
        mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
        mVisualizer.setCaptureSize(capture_size);
        mVisualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate(), true, true);
        // Enabled only after the capture size and listener are set.
        mVisualizer.setEnabled(true);


    }


    /**
     * Toggles the backing track. While a take runs, the record tap controls play/pause, and this
     * button is disabled.
     */
    public void playSelectedTrack(View v) {
        if (mediaPlayer.isPlaying()) {
            pauseMediaPlayer();
        } else {
            playMediaPlayer("play selected track");
        }
    }


    /**
     * The from argument is used only in the log line.
     */
    public void playMediaPlayer(String from) {
        Log.i(TAG, "playMediaPlayer: started from " + from);
        mediaPlayer.start();
        playPauseMusic.setImageResource(R.drawable.pause_record_state_pressed);
    }


    /**
     * Every stop of playback also turns preview on, including onPause, track completion and record
     * pauses.
     */
    private void pauseMediaPlayer() {
        mediaPlayer.pause();
        playPauseMusic.setImageResource(R.drawable.play_record_state_pressed);
        preview.setEnabled(true);
    }

    public void startRecording(View view) {

        /**
         *  Mis-clicking prevention, using threshold of 1500 ms
         */
        if (SystemClock.elapsedRealtime() - mLastClickTime < NEXT_CLICK_TIME) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // Once a headset or the dialog has been accepted, taps go straight to the state switch.
        // Stopped moves to Recording and starts the countdown; Recording and Resumed move to
        // Paused; Paused moves to Resumed.
        if (rec_flag == 1 && inPauseState == 1) {
            preview.setEnabled(false);
            switch (recordingState) {
                case IsStopped:
                    recordingState = IsRecording;
                    countDownParent.setVisibility(View.VISIBLE);
                    // Four seconds in one-second ticks. The text shows whole seconds left,
                    // truncated; for example, 2400 ms left shows "2".
                    countDownTimer = new CountDownTimer(4000, 1000) {

                        public void onTick(long millisUntilFinished) {
                            countDownTextView.setText(String.valueOf((int) (millisUntilFinished / 1000)));
                        }

                        public void onFinish() {
                            countDownParent.setVisibility(View.GONE);
                            initRecorder();
                            recordAudio.setSelected(true);
                            recordAudio.setSelected(true);
                            if (recorder != null)
                                recorder.startRecording();
                            // The track restarts from zero as the recorder starts, so the take and
                            // the track begin together.
                            mediaPlayer.seekTo(0);
                            playMediaPlayer("from isStopped state");
                            recordAudio.setEnabled(true);
                        }

                    }.start();
                    // Play/pause stays disabled during the countdown and the first take, so the
                    // track can't be paused apart from the recorder. Record waits for the
                    // countdown, whose onFinish enables it again.
                    playPauseMusic.setEnabled(false);
                    recordAudio.setEnabled(false);

                    break;
                // A pause stops the recorder and the track together and gives play/pause back, so
                // the track can be played alone between takes.
                case IsRecording:
                    try {
                        playPauseMusic.setEnabled(true);
                        recordingState = IsPaused;
                        recordAudio.setSelected(false);
                        if (recorder != null)
                            recorder.pauseRecording();

                        pauseMediaPlayer();
                    } catch (Exception e) {
                        Log.e(TAG, "startRecording: failed to save audio ", e);
                    }
                    break;
                // The track is started first and the recorder resumes right after, still writing
                // to the same file.
                case IsPaused:
                    playPauseMusic.setEnabled(false);
                    recordingState = IsResumed;
                    recordAudio.setSelected(true);
                    playMediaPlayer("from is paused");
                    if (recorder != null)
                        recorder.resumeRecording();
                    break;
                case IsResumed:
                    playPauseMusic.setEnabled(true);
                    recordingState = IsPaused;
                    recordAudio.setSelected(false);
                    if (recorder != null)
                        recorder.pauseRecording();
                    pauseMediaPlayer();

                    break;
            }

        } else {
            // Taken only on the first accepted tap; after this the flags send later taps through
            // the branch above.
            if (am.isWiredHeadsetOn()) {
                rec_flag = 1;
                inPauseState = 1;
                preview.setEnabled(false);
                switch (recordingState) {
                    case IsStopped:
                        recordingState = IsRecording;
                        countDownParent.setVisibility(View.VISIBLE);
                        countDownTimer = new CountDownTimer(4000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                countDownTextView.setText(String.valueOf((int) (millisUntilFinished / 1000)));
                            }

                            public void onFinish() {
                                countDownParent.setVisibility(View.GONE);
                                initRecorder();
                                recordAudio.setSelected(true);
                                if (recorder != null)
                                    recorder.startRecording();
                                mediaPlayer.seekTo(0);
                                playMediaPlayer("from isStopped state");
                                recordAudio.setEnabled(true);
                            }

                        }.start();
                        playPauseMusic.setEnabled(false);
                        recordAudio.setEnabled(false);

                        break;
                    case IsRecording:
                        try {
                            playPauseMusic.setEnabled(true);
                            recordingState = IsPaused;
                            recordAudio.setSelected(false);
                            if (recorder != null)
                                recorder.pauseRecording();

                            pauseMediaPlayer();
                        } catch (Exception e) {
                            Log.e(TAG, "startRecording: failed to save audio ", e);
                        }
                        break;
                    case IsPaused:
                        playPauseMusic.setEnabled(false);
                        recordingState = IsResumed;
                        recordAudio.setSelected(true);
                        playMediaPlayer("from is paused");
                        if (recorder != null)
                            recorder.resumeRecording();
                        break;
                    case IsResumed:
                        playPauseMusic.setEnabled(true);
                        recordingState = IsPaused;
                        recordAudio.setSelected(false);
                        if (recorder != null)
                            recorder.pauseRecording();
                        pauseMediaPlayer();

                        break;
                }


            } else {

                // No wired headset: ask the user before recording
                final Dialog dialog = new Dialog(mContext, R.style.Base_Theme_AppCompat_Dialog_Alert);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.recording_popup);
                LinearLayout popup = dialog.findViewById(R.id.popup);
                RelativeLayout cancelButton = dialog.findViewById(R.id.cancle);
                RelativeLayout okButton = dialog.findViewById(R.id.ok);

                HelperResizer.setSize(cancelButton, 736, 148, true);
                HelperResizer.setSize(okButton, 736, 148, true);


                HelperResizer.setSize(popup, 916, 840, true);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK sets the same flags as a headset does and then runs the same state
                        // switch, so later taps skip the dialog.
                        dialog.dismiss();
                        rec_flag = 1;
                        inPauseState = 1;
                        preview.setEnabled(false);
                        switch (recordingState) {
                            case IsStopped:
                                recordingState = IsRecording;
                                countDownParent.setVisibility(View.VISIBLE);
                                countDownTimer = new CountDownTimer(4000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                        countDownTextView.setText(String.valueOf((int) (millisUntilFinished / 1000)));
                                    }

                                    public void onFinish() {
                                        countDownParent.setVisibility(View.GONE);
                                        initRecorder();
                                        recordAudio.setSelected(true);
                                        if (recorder != null)
                                            recorder.startRecording();
                                        mediaPlayer.seekTo(0);
                                        playMediaPlayer("from isStopped state");
                                        recordAudio.setEnabled(true);
                                    }

                                }.start();
                                playPauseMusic.setEnabled(false);
                                recordAudio.setEnabled(false);

                                break;
                            case IsRecording:
                                try {
                                    playPauseMusic.setEnabled(true);
                                    recordingState = IsPaused;
                                    recordAudio.setSelected(false);
                                    if (recorder != null)
                                        recorder.pauseRecording();

                                    pauseMediaPlayer();
                                } catch (Exception e) {
                                    Log.e(TAG, "startRecording: failed to save audio ", e);
                                }
                                break;
                            case IsPaused:
                                playPauseMusic.setEnabled(false);
                                recordingState = IsResumed;
                                recordAudio.setSelected(true);
                                playMediaPlayer("from is paused");
                                if (recorder != null)
                                    recorder.resumeRecording();
                                break;
                            case IsResumed:
                                playPauseMusic.setEnabled(true);
                                recordingState = IsPaused;
                                recordAudio.setSelected(false);
                                if (recorder != null)
                                    recorder.pauseRecording();
                                pauseMediaPlayer();

                                break;
                        }


                    }
                });


                dialog.show();


            }


        }


    }


    /**
     * The name is the temp folder prefix, then the current time in milliseconds, then ".wav"; for
     * example, prefix + 12345 + ".wav". It also stores the file in audioFile, which the edit
     * screen launch reads.
     */
    private File getNewFile() {
        String mUniqueIDPrefix = MELTEVEX_FileUtils.getTempMusics();
        long Id = System.currentTimeMillis();

        audioFile = new File(mUniqueIDPrefix + Id + ".wav");
        return audioFile;
    }

    /**
     * Shares the click throttle with recording and back. apply() writes the lyrics in the
     * background without blocking the UI.
     */
    public void saveLyrics(View v) {

        if (SystemClock.elapsedRealtime() - mLastClickTime < NEXT_CLICK_TIME) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        preferences.edit().putString("savedLyrics", lyricsEditText.getText().toString()).apply();
        Toast.makeText(mContext, getString(R.string.lyrics_saved_successfully), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the emptied text through saveLyrics. If that falls within 1500 ms of another accepted
     * tap, the save is skipped: the field is cleared, but the stored lyrics stay.
     */
    public void clearLyrics(View v) {
        lyricsEditText.setText("");
        saveLyrics(v);
    }

    /**
     * Mono 16-bit PCM at 44100 Hz from the microphone, which is 44100 x 2 = 88200 bytes of audio
     * per second.
     */
    private PullableSource mic() {
        return new PullableSource.Default(
                new AudioRecordConfig.Default(
                        MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT,
                        AudioFormat.CHANNEL_IN_MONO, 44100
                )
        );
    }

    /**
     * Builds a WAV recorder with no chunk listener. Each call makes a new file through getNewFile,
     * so every countdown produces a separate file.
     */
    public void initRecorder() {
        recorder = OmRecorder.wav(
                new PullTransport.Default(mic(), (PullTransport.OnAudioChunkPulledListener) null),
                getNewFile());
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Seeks only on user drags and only while no take exists. Updates from seekBarRunnable
        // arrive with fromUser false, so they never seek, and during a take the track position
        // can't be moved.
        if (b && recordingState == IsStopped)
            mediaPlayer.seekTo(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // At the end of the track this shows the play icon and enables preview; recordingState and
        // the recorder are left as they are.
        pauseMediaPlayer();
    }

    @Override
    public void onBackPressed() {
        // Shares the throttle, so a back press within 1500 ms of an accepted record or save tap is
        // ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < NEXT_CLICK_TIME) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        super.onBackPressed();
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        // Called at the rate given to setDataCaptureListener; each capture goes to whichever
        // renderer mRender holds at that moment.
        mRender.updateWaveFormFrame(new MELTEVEX_WaveFormFrame(bytes, 0, bytes.length / 2));
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        // A Visualizer FFT capture of n bytes holds n / 2 frequency bins. With a 512-byte capture
        // that gives 256 bins, the same size the renderer was built with (capture_size / 2).
        mRender.updateFFTFrame(new MELTEVEX_FFTFrame(bytes, 0, bytes.length / 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends every seek bar chain, finishes an unfinished take and releases the Visualizer and
        // the player held in the fields, which are the ones created last.
        seekBarHandler.removeCallbacks(seekBarRunnable);
        if (recordingState != IsStopped && recorder != null)
            recorder.stopRecording();
        // Released before the player whose audio session it is attached to.
        mVisualizer.setEnabled(false);
        mVisualizer.release();
        mediaPlayer.release();
    }
}
