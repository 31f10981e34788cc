/*
 * Plays a chosen backing track while recording the microphone into a WAV file, and hands both file
 * paths to the edit screen when the take is done. init prepares a MediaPlayer from the intent's
 * "path" extra, starts the seek bar polling and attaches a Visualizer to the player's audio
 * session, whose capture callbacks feed the GL renderer. The record button drives startRecording,
 * a state machine over recordingState shared with onPause, onDestroy and the seek bar listener.
 * The first take starts only after a 4 second countdown, which creates a fresh recorder and
 * restarts the track from zero so voice and beat line up. Lyrics typed on the screen are kept in
 * shared preferences.
 */
package meltevex.bkm.rapbeatmaker;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.util.Pair;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import omrecorder.AudioRecordConfig;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;
import omrecorder.PullableSource;
import omrecorder.Recorder;

import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FFTFrame;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_WaveFormFrame;
import meltevex.bkm.rapbeatmaker.render.MELTEVEX_GLScene;
import meltevex.bkm.rapbeatmaker.render.MELTEVEX_SceneController;
import meltevex.bkm.rapbeatmaker.render.MELTEVEX_VisualizerRenderer;
import meltevex.bkm.rapbeatmaker.scene.MELTEVEX_RainbowSpectrumScene;

/**
 * The activity is its own seek bar listener, player completion listener and visualizer capture
 * listener, so all three callback groups below share the same player, renderer and state fields.
 */
public class MELTEVEX_VoiceRecorderActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, Visualizer.OnDataCaptureListener {

    /**
     * Recording states. The normal cycle is IsStopped -> IsRecording -> IsPaused <-> IsResumed.
     * startMusicEditAcitivity returns recordingState to IsStopped once the take is stopped, and on
     * its failure path.
     */
    final int IsPaused=2;
    final int IsRecording=1;
    final int IsResumed=3;
    final int IsStopped=0;
    ImageView ivoption, recordAudio, playPauseMusic, preview, counting_circle, chng_music;
    View saveLyrics, clearLyrics;
    LinearLayout top_bar;
    SeekBar musicSeekbar;
    TextView trackName, countDownTextView, headPhoneTextView, my_header_text;
    ConstraintLayout bottomTools, countDownParent;
    private final String TAG = "MELTEVEX_VoiceRecorderActivity";
    ImageView ivback;
    /**
     * Starts at 0, the same value as IsStopped; the switch statements in startRecording compare it
     * against the state constants.
     */
    int recordingState = 0;
    Context mContext;
    MediaPlayer mediaPlayer;
    /**
     * Stays null until the first countdown finishes; initRecorder builds a new one for each take,
     * which is why most calls on it are guarded by a null check.
     */
    Recorder recorder;
    AudioManager am;
    /**
     * Comes from the intent's "path" extra, and onActivityResult replaces it when another song is
     * chosen.
     */
    String musicPath;
    /**
     * Set by getNewFile when a recorder is built; startMusicEditAcitivity passes its absolute path
     * on as "recordedAudio".
     */
    File audioFile;
    Handler seekBarHandler = new Handler();
    /**
     * The "RAPMAKER" preference file; only the "savedLyrics" key is used here.
     */
    SharedPreferences preferences;
    LinearLayout vis_lay;
    /**
     * Receives the waveform and FFT frames from the capture callbacks; onActivityResult replaces
     * it, so the callbacks always write to the latest renderer.
     */
    MELTEVEX_VisualizerRenderer mRender;
    MELTEVEX_SceneController mSceneController;
    List<Pair<String, ? extends MELTEVEX_GLScene>> mSceneList;
    EditText lyricsEditText;
    Visualizer mVisualizer;
    String lyricsText;
    /** The take's countdown; onPause cancels it and onResume starts it again. */
    CountDownTimer countDownTimer;

    /**
     * Polls the player position into the seek bar and reschedules itself every 100 ms, until
     * onDestroy removes it. The seek
     * bar max is the duration in milliseconds, so the two units match.
     */
    Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            musicSeekbar.setProgress(mediaPlayer.getCurrentPosition());
            seekBarHandler.postDelayed(this, 100);
        }
    };


    /**
     * Window features are requested before setContentView, which Android requires. init must run
     * before setSize, because setSize resizes views that init looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meltevex_activity_voice_recorder);
        mContext = this;
        init();
        setSize();
    }

    /**
     * Scales views from a 1080x1920 reference layout with integer math. For example, on a 720 px
     * wide screen the back and option icons get 720*80/1080 = 53 px, the fraction truncated. On a
     * 1280 px tall screen the top bar gets 1280*152/1920 = 101 px. One LayoutParams object is
     * shared by the back and option icons.
     */
    private void setSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height * 152 / 1920);
        top_bar.setLayoutParams(layoutParams);
        layoutParams = new LinearLayout.LayoutParams(width * 80 / 1080, width * 80 / 1080);
        ivback.setLayoutParams(layoutParams);
        ivoption.setLayoutParams(layoutParams);
        MELTEVEX_Helper.setSize(bottomTools, 1080, 242, true);
        MELTEVEX_Helper.setSize(recordAudio, 140, 140, true);
        MELTEVEX_Helper.setSize(playPauseMusic, 114, 114, true);
        MELTEVEX_Helper.setSize(chng_music, 254, 114, true);
        MELTEVEX_Helper.setSize(preview, 114, 114, true);
        MELTEVEX_Helper.setSize(clearLyrics, 380, 132, true);
        MELTEVEX_Helper.setSize(saveLyrics, 380, 132, true);
        MELTEVEX_Helper.setSize(counting_circle, 531, 529, true);
        // Samsung devices on Android 9 (API 28) get a 450 unit high visualizer area instead of
        // 750.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && (Build.BRAND.equalsIgnoreCase("samsung")))
            MELTEVEX_Helper.setSize(vis_lay, 1080, 450, true);
        else MELTEVEX_Helper.setSize(vis_lay, 1080, 750, true);
        MELTEVEX_Helper.setMargin(vis_lay, 0, 50, 0, 0);
        MELTEVEX_Helper.setSize(lyricsEditText, 988, 724, true);
        MELTEVEX_Helper.setMargin(clearLyrics, 135, 0, 0, 80);
        MELTEVEX_Helper.setMargin(saveLyrics, 0, 0, 140, 0);
        MELTEVEX_Helper.setMargin(lyricsEditText, 0, 10, 0, 0);

    }

    @Override
    public void onPause() {
        // The track pauses every time the screen is left, in any state, and through
        // pauseMediaPlayer this also enables preview.
        pauseMediaPlayer();
        // Leaving the screen while recording pauses both the recorder and the track. The state
        // becomes IsPaused, so the next record tap resumes rather than restarts. A running
        // countdown is cancelled instead, and onResume starts it again.
        if (countDownParent.getVisibility() == View.VISIBLE) {
            countDownTimer.cancel();
        } else if (recordingState == IsRecording || recordingState == IsResumed) {
            recordingState = IsPaused;
            recordAudio.setImageResource(R.drawable.start_record);
            if (recorder != null) {
                recorder.pauseRecording();
            }
            pauseMediaPlayer();
        }
        super.onPause();
    }

    /**
     * CountDownTimer.start counts from its full length again, so a countdown interrupted by
     * onPause restarts at 4 seconds rather than where it stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (countDownParent.getVisibility() == View.VISIBLE) {
            countDownTimer.start();
        }
    }

    /**
     * Looks up the views, restores the saved lyrics (empty text when none are saved) and prepares
     * the player for the track path. The intent must carry a "path" extra, because new File needs
     * a non-null path.
     */
    @SuppressLint("LongLogTag")
    private void init() {
        chng_music = findViewById(R.id.chng_music);
        top_bar = findViewById(R.id.top_bar);
        my_header_text = findViewById(R.id.my_header_text);
        my_header_text.setText("RECORD AUDIO");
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
        preferences = getSharedPreferences("RAPMAKER", Context.MODE_PRIVATE);
        preview.setEnabled(false);
        lyricsText = preferences.getString("savedLyrics", "");
        lyricsEditText.setText(lyricsText);
        musicPath = getIntent().getStringExtra("path");
        mediaPlayer = new MediaPlayer();
        trackName.setText(new File(musicPath).getName());
        am = (AudioManager) getSystemService(AUDIO_SERVICE);
        // prepare runs synchronously, so the duration is known before the seek bar max is set. Any
        // failure here shows a toast and finishes the activity.
        try {
            mediaPlayer.setDataSource(musicPath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            Toast.makeText(mContext, "Something went wrong please try again", Toast.LENGTH_LONG).show();
            Log.e(TAG, "init: ", e);
            finish();
        }
        // The seek bar max is the track duration in milliseconds, the same unit getCurrentPosition
        // returns to the polling runnable.
        musicSeekbar.setMax(mediaPlayer.getDuration());
        // The first poll runs after 50 ms, and each run after that reschedules itself.
        seekBarHandler.postDelayed(seekBarRunnable, 50);
        musicSeekbar.setOnSeekBarChangeListener(this);
        // The instance is not kept; only its construction with the context happens here.
        new MELTEVEX_FileUtils(mContext);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The visualizer is attached to the player's audio session, so the player must already
        // exist at this point.
        startVisualizer();
        chng_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, MELTEVEX_SelectSongActivity.class);
                i.putExtra("fromChange", "true");
                // The chosen song comes back in onActivityResult under request code 22.
                startActivityForResult(i, 22);

            }
        });

    }


    /**
     * Runs only when the song picker returns RESULT_OK for request code 22. It builds a new player
     * for the returned path and repeats the visualizer and seek bar setup that init and
     * startVisualizer do, so the new track drives the display.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 22) {
            musicPath = data.getStringExtra("path");
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(musicPath);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(this);
                // The visualizer capture size is capped at 512 and the renderer gets half of it.
                // For example, a maximum of 1024 becomes 512 bytes per capture and 256 for the
                // renderer, since an FFT capture of n bytes holds n/2 frequency values.
                int captureSize = Visualizer.getCaptureSizeRange()[1];
                if (captureSize > 512) {
                    captureSize = 512;
                }
                TextureView surfaceView = new TextureView(mContext);
                vis_lay.addView(surfaceView);
                mRender = new MELTEVEX_VisualizerRenderer(mContext, captureSize / 2);
                surfaceView.setSurfaceTextureListener(mRender);

                surfaceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        mRender.onSurfaceTextureSizeChanged(null, v.getWidth(), v.getHeight());
                    }
                });

                surfaceView.requestLayout();

                mRender.setSceneController(
                        mSceneController = new MELTEVEX_SceneController() {
                            @Override
                            public void onSetup(Context context, int width, int height) {
                                mSceneList = new ArrayList<>();
                                changeScene(new MELTEVEX_RainbowSpectrumScene(context, width, height));
                            }
                        }
                );


                // The visualizer listens to the player's session id, so it shows the backing
                // track, not the microphone.
                mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                mVisualizer.setCaptureSize(captureSize);
                mVisualizer.setDataCaptureListener(this,
                        Visualizer.getMaxCaptureRate(), true, true);
                mVisualizer.setEnabled(true);
            } catch (Exception e) {
                Toast.makeText(mContext, "Something went wrong please try again", Toast.LENGTH_LONG).show();
                Log.e("MELTEVEX_Voice", "init: ", e);
                finish();
            }
            musicSeekbar.setMax(mediaPlayer.getDuration());
            seekBarHandler.postDelayed(seekBarRunnable, 50);
            musicSeekbar.setOnSeekBarChangeListener(this);
            trackName.setText(new File(musicPath).getName());

        }
    }

    /**
     * Handler for finishing the take. While the countdown overlay is visible it only disables
     * preview and saves nothing. Otherwise it pauses the track, stops the recorder and opens the
     * edit screen with the recorded WAV path and the track path. If no take has started, recorder
     * is null and the stop call throws, so the catch path resets the state, pauses and goes back
     * to song selection.
     */
    @SuppressLint("LongLogTag")
    public void startMusicEditAcitivity(View view) {
        if (countDownParent.getVisibility() == View.VISIBLE) {
            preview.setEnabled(false);
        }
        else {
            try {
                pauseMediaPlayer();
                recordAudio.setImageResource(R.drawable.start_record);
                recorder.stopRecording();
                recordingState = IsStopped;
                Intent i = new Intent(mContext, MELTEVEX_BassVoiceEditActivity.class);
                i.putExtra("recordedAudio", audioFile.getAbsolutePath());
                i.putExtra("musicFile", musicPath);
                // finish does not end the activity at once, so the toast and the preview update
                // below still run after the edit screen is started.
                startActivity(i);
                finish();
                Toast.makeText(mContext, "Audio Saved", Toast.LENGTH_LONG).show();
                preview.setEnabled(true);
            } catch (Exception e) {
                Log.e(TAG, "startMusicEditAcitivity: ", e);
                Toast.makeText(mContext, "Failed to record please try again", Toast.LENGTH_LONG).show();
                recordingState = 0;
                pauseMediaPlayer();
                recordAudio.setImageResource(R.drawable.start_record);
                preview.setEnabled(false);
                // onBackPressed here goes to the song selection screen rather than plain back
                // navigation.
                onBackPressed();
            }
        }
    }

    /**
     * Adds a TextureView to the visualizer area with the renderer as its surface listener, so the
     * renderer can draw on it. The visualizer then captures the track's audio at the maximum rate
     * and delivers both waveform and FFT data to the callbacks at the end of the class.
     */
    private void startVisualizer() {
        int captureSize = Visualizer.getCaptureSizeRange()[1];
        if (captureSize > 512) {
            captureSize = 512;
        }
        TextureView surfaceView = new TextureView(mContext);
        vis_lay.addView(surfaceView);
        mRender = new MELTEVEX_VisualizerRenderer(mContext, captureSize / 2);
        surfaceView.setSurfaceTextureListener(mRender);

        // Each layout change forwards the view's current width and height to the renderer. The
        // surface texture argument is null, so only the size is passed on.
        surfaceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mRender.onSurfaceTextureSizeChanged(null, v.getWidth(), v.getHeight());
            }
        });

        surfaceView.requestLayout();

        mRender.setSceneController(
                mSceneController = new MELTEVEX_SceneController() {
                    // Whenever onSetup runs it creates a new scene list and installs the rainbow
                    // spectrum scene at the given width and height.
                    @Override
                    public void onSetup(Context context, int width, int height) {
                        mSceneList = new ArrayList<>();
                        changeScene(new MELTEVEX_RainbowSpectrumScene(context, width, height));
                    }
                }
        );


        mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
        mVisualizer.setCaptureSize(captureSize);
        mVisualizer.setDataCaptureListener(this,
                Visualizer.getMaxCaptureRate(), true, true);
        mVisualizer.setEnabled(true);
    }


    /**
     * Toggles the track for the play/pause button. startRecording disables that button during a
     * take, so this only runs outside one.
     */
    public void playSelectedTrack(View view) {
        if (mediaPlayer.isPlaying()) {
            pauseMediaPlayer();
        } else {
            playMediaPlayer("play selected track");
        }
    }

    @SuppressLint("LongLogTag")
    public void playMediaPlayer(String s) {
        Log.i(TAG, "playMediaPlayer: started from " + s);
        mediaPlayer.start();
        playPauseMusic.setImageResource(R.drawable.pause_record_state_pressed);
    }

    /**
     * Every pause, including the one from onCompletion, also makes preview tappable.
     */
    private void pauseMediaPlayer() {
        mediaPlayer.pause();
        playPauseMusic.setImageResource(R.drawable.play_record_state_pressed);
        preview.setEnabled(true);
    }

    /**
     * rec_flag and inPauseState are always set to 1 together, once a tap has passed the headset
     * check or the dialog's OK. Later taps skip both checks. Nothing in this class sets them back
     * to 0.
     */
    int rec_flag=0;
    int inPauseState=0;
    @SuppressLint("LongLogTag")
    public void startRecording(View view) {
        if (rec_flag == 1 && inPauseState == 1) {
            preview.setEnabled(false);
            switch (recordingState) {
                case IsStopped:
                    recordingState = IsRecording;
                    countDownParent.setVisibility(View.VISIBLE);
                    // A 4000 ms countdown that ticks every 1000 ms. Each tick shows the remaining
                    // milliseconds divided by 1000 and truncated, so 2999 ms shows 2.
                    countDownTimer = new CountDownTimer(4 * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            countDownTextView.setText(String.valueOf((int) (l / 1000)));
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the overlay is hidden, a new recorder and
                            // WAV file are created and recording starts. The track is then rewound
                            // to 0 and played, so the take begins with the beat.
                            countDownParent.setVisibility(View.GONE);
                            initRecorder();
                            recordAudio.setImageResource(R.drawable.recording);
                            if (recorder != null) {
                                recorder.startRecording();
                            }
                            mediaPlayer.seekTo(0);
                            playMediaPlayer("from isStopped state");
                            recordAudio.setEnabled(true);
                        }
                    };
                    countDownTimer.start();
                    // Play/pause is locked while a take runs, so the track cannot drift from the
                    // recording. Record waits for the countdown, whose onFinish enables it again.
                    playPauseMusic.setEnabled(false);
                    recordAudio.setEnabled(false);
                    break;
                case IsRecording:
                    // Pausing a take re-enables play/pause, so the track can be listened to while
                    // paused.
                    try {
                        playPauseMusic.setEnabled(true);
                        recordingState = IsPaused;
                        recordAudio.setImageResource(R.drawable.start_record);
                        if (recorder != null) {
                            recorder.pauseRecording();
                        }
                        pauseMediaPlayer();
                    } catch (Exception e) {
                        Log.e(TAG, "startRecording: failed to save audio ", e);
                    }
                    break;
                case IsPaused:
                    // Resuming locks play/pause again and restarts the track from where it was
                    // paused, keeping it in step with the resumed recording.
                    playPauseMusic.setEnabled(false);
                    recordingState = IsResumed;
                    recordAudio.setImageResource(R.drawable.recording);
                    playMediaPlayer("from is paused");
                    if (recorder != null) {
                        recorder.resumeRecording();
                    }
                    break;
                case IsResumed:
                    playPauseMusic.setEnabled(true);
                    recordingState = IsPaused;
                    recordAudio.setImageResource(R.drawable.start_record);
                    if (recorder != null) {
                        recorder.pauseRecording();
                    }
                    pauseMediaPlayer();
                    break;
            }
            return;
        }
        // AudioManager reports a wired headset; this check is made only until the first approved
        // tap sets the flags.
        if (am.isWiredHeadsetOn()) {
            rec_flag = 1;
            inPauseState = 1;
            preview.setEnabled(false);
            switch (recordingState) {
                case IsStopped:
                    recordingState = IsRecording;
                    countDownParent.setVisibility(View.VISIBLE);
                    countDownTimer = new CountDownTimer(4 * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            countDownTextView.setText(String.valueOf((int) (l / 1000)));
                        }

                        @Override
                        public void onFinish() {
                            countDownParent.setVisibility(View.GONE);
                            initRecorder();
                            recordAudio.setImageResource(R.drawable.recording);
                            if (recorder != null) {
                                recorder.startRecording();
                            }
                            mediaPlayer.seekTo(0);
                            playMediaPlayer("from isStopped state");
                            recordAudio.setEnabled(true);
                        }
                    };
                    countDownTimer.start();
                    playPauseMusic.setEnabled(false);
                    recordAudio.setEnabled(false);
                    break;
                case IsRecording:
                    try {
                        playPauseMusic.setEnabled(true);
                        recordingState = IsPaused;
                        recordAudio.setImageResource(R.drawable.start_record);
                        if (recorder != null) {
                            recorder.pauseRecording();
                        }
                        pauseMediaPlayer();
                    } catch (Exception e) {
                        Log.e(TAG, "startRecording: failed to save audio ", e);
                    }
                    break;
                case IsPaused:
                    playPauseMusic.setEnabled(false);
                    recordingState = IsResumed;
                    recordAudio.setImageResource(R.drawable.recording);
                    playMediaPlayer("from is paused");
                    if (recorder != null) {
                        recorder.resumeRecording();
                    }
                    break;
                case IsResumed:
                    playPauseMusic.setEnabled(true);
                    recordingState = IsPaused;
                    recordAudio.setImageResource(R.drawable.start_record);
                    if (recorder != null) {
                        recorder.pauseRecording();
                    }
                    pauseMediaPlayer();
                    break;
            }
            return;
        }

        // No wired headset: ask the user before recording
        final Dialog popUpDialog = new Dialog(mContext);
        popUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpDialog.setContentView(R.layout.recording_popup);
        final LinearLayout popUp = popUpDialog.findViewById(R.id.popup);
        final View cancleRecord = popUpDialog.findViewById(R.id.cancle);
        final View yesOK = popUpDialog.findViewById(R.id.ok);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        popUp.setLayoutParams(new LinearLayout.LayoutParams(width * 916 / 1080, height * 840 / 1920));
        LinearLayout.LayoutParams ivParam = new LinearLayout.LayoutParams(width * 736 / 1080, height * 148 / 1920);
        cancleRecord.setLayoutParams(ivParam);
        yesOK.setLayoutParams(ivParam);
        cancleRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpDialog.dismiss();
            }
        });
        yesOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK sets the approval flags before running the state switch, so later taps go
                // straight to the first block.
                popUpDialog.dismiss();
                rec_flag = 1;
                inPauseState = 1;
                preview.setEnabled(false);
                switch (recordingState) {
                    case IsStopped:
                        recordingState = IsRecording;
                        countDownParent.setVisibility(View.VISIBLE);
                        countDownTimer = new CountDownTimer(4 * 1000, 1000) {
                            @Override
                            public void onTick(long l) {
                                countDownTextView.setText(String.valueOf((int) (l / 1000)));
                            }

                            @Override
                            public void onFinish() {
                                countDownParent.setVisibility(View.GONE);
                                initRecorder();
                                recordAudio.setImageResource(R.drawable.recording);
                                if (recorder != null) {
                                    recorder.startRecording();
                                }
                                mediaPlayer.seekTo(0);
                                playMediaPlayer("from isStopped state");
                                recordAudio.setEnabled(true);
                            }
                        };
                        countDownTimer.start();
                        playPauseMusic.setEnabled(false);
                        recordAudio.setEnabled(false);
                        break;
                    case IsRecording:
                        try {
                            playPauseMusic.setEnabled(true);
                            recordingState = IsPaused;
                            recordAudio.setImageResource(R.drawable.start_record);
                            if (recorder != null) {
                                recorder.pauseRecording();
                            }
                            pauseMediaPlayer();

                        } catch (Exception e) {
                            Log.e(TAG, "startRecording: failed to save audio ", e);
                        }
                        break;
                    case IsPaused:
                        playPauseMusic.setEnabled(false);
                        recordingState = IsResumed;
                        recordAudio.setImageResource(R.drawable.recording);
                        playMediaPlayer("from is paused");
                        if (recorder != null) {
                            recorder.resumeRecording();

                        }
                        break;
                    case IsResumed:
                        playPauseMusic.setEnabled(true);
                        recordingState = IsPaused;
                        recordAudio.setImageResource(R.drawable.start_record);
                        if (recorder != null) {
                            recorder.pauseRecording();
                        }
                        pauseMediaPlayer();
                        break;
                }
            }
        });
        popUpDialog.show();
    }

    /**
     * Builds the WAV name from the current time in milliseconds, for example 1700000000000.wav,
     * appended directly to the temp music folder string. That string must therefore end with a
     * path separator. The result is also stored in audioFile for the edit screen.
     */
    private File getNewFile() {
        String musicFolder = MELTEVEX_FileUtils.getTempMusics();
        long timeStamp = System.currentTimeMillis();
        String audioFileName = musicFolder + timeStamp + ".wav";
        audioFile = new File(audioFileName);
        return audioFile;
    }

    /**
     * apply writes the preference in the background; the lyrics text is restored by init on the
     * next launch.
     */
    public void saveLyrics(View view) {
        preferences.edit().putString("savedLyrics", lyricsEditText.getText().toString()).apply();
        Toast.makeText(mContext, "Lyrics Saved Successfully.!!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Saving the empty text also clears the stored lyrics, so they stay cleared on the next
     * launch.
     */
    public void clearLyrics(View view) {
        lyricsEditText.setText("");
        saveLyrics(view);
    }

    /**
     * Microphone source at 44100 Hz, mono, 16-bit PCM, which comes to 44100 * 2 = 88200 bytes of
     * audio per second.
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
     * Each call creates a new output file through getNewFile and a new WAV recorder. No chunk
     * listener is set, so the audio is only written to the file.
     */
    public void initRecorder() {
        recorder = OmRecorder.wav(
                new PullTransport.Default(mic(), (PullTransport.OnAudioChunkPulledListener) null), getNewFile()
        );
    }


    /**
     * Only a user drag (b is true) moves the track, and only while stopped, so seeking cannot
     * shift the track during a take. The runnable's setProgress calls come with b false, so they
     * do not seek the player back.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (b && recordingState == IsStopped) {
            mediaPlayer.seekTo(i);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * At the end of the track the play/pause button is reset; the recorder is not touched, so a
     * running take keeps recording.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        pauseMediaPlayer();
    }

    /**
     * Back always opens the song selection screen and finishes this one, so onDestroy then stops
     * any unfinished take.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(mContext, MELTEVEX_SelectSongActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        mRender.updateWaveFormFrame(new MELTEVEX_WaveFormFrame(bytes, 0, bytes.length / 2));
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        mRender.updateFFTFrame(new MELTEVEX_FFTFrame(bytes, 0, bytes.length / 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the seek bar updates and the visualizer capture callbacks, finishes an unfinished
        // take (back leaves without Done) and releases the visualizer and the player.
        seekBarHandler.removeCallbacks(seekBarRunnable);
        if (recordingState != IsStopped && recorder != null) {
            recorder.stopRecording();
        }
        // The visualizer is disabled before it is released, so no more capture callbacks reach the
        // renderer.
        mVisualizer.setEnabled(false);
        mVisualizer.release();
        mediaPlayer.release();
    }
}
