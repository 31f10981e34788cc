/*
 * Plays a beat file and a recorded voice file together through BASS, lets the user set each one's
 * volume and seek both at once, and applies voice effects from four swipeable fragments to the
 * voice channel only. onCreate loads both files into looping tempo streams, starts playback and a
 * 100 ms position timer. Fragment callbacks write into shared parameter structs and push them to
 * effect handles on chan2, while boolean flags record which effects are on. On save, a worker
 * thread rebuilds the voice from its file with those same structs and flags, encodes it, and opens
 * the share screen, after an interstitial ad if one has loaded. initMusicFiles must run before
 * initViewPagerAdapter, because the filter range is read from the voice file's sample rate.
 */
package meltevex.bkm.rapbeatmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;
import com.un4seen.bass.BASSenc;
import com.un4seen.bass.BASSmix;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

import meltevex.bkm.rapbeatmaker.Adapter.MELTEVEX_ViewPagerAdapter;
import meltevex.bkm.rapbeatmaker.Fragments.MELTEVEX_BiQuadFragment;
import meltevex.bkm.rapbeatmaker.Fragments.MELTEVEX_ChorusFragment;
import meltevex.bkm.rapbeatmaker.Fragments.MELTEVEX_ReverbFragment;
import meltevex.bkm.rapbeatmaker.Fragments.MELTEVEX_VoiceChangeFragment;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_AudioProfile;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;
import meltevex.bkm.rapbeatmaker.views.MELTEVEX_MixingVolumeVisualizerView;

/**
 * Implements the seek bar and all four fragment listener interfaces itself, so every control and
 * effect page calls straight back into this activity and shares its channel handles and parameter
 * structs.
 */
public class MELTEVEX_BassVoiceEditActivity extends AppCompatActivity implements
        SeekBar.OnSeekBarChangeListener
        , OnRangeChangedListener
        , MELTEVEX_BiQuadFragment.BiQuadEventListener
        , MELTEVEX_ReverbFragment.ReverbFragEventListener
        , MELTEVEX_ChorusFragment.ChorusFragEventListener
        , MELTEVEX_VoiceChangeFragment.VoiceChangeListener {

    private static final String TAG = "MELTEVEX_BassVoice";
    /**
     * Biquad parameters for the high pass and low pass filters. The fragment callbacks edit them,
     * the apply methods push them to the live handles, and both save paths reuse them on a fresh
     * stream.
     */
    BASS_FX.BASS_BFX_BQF biQuadHighPass = new BASS_FX.BASS_BFX_BQF();
    BASS_FX.BASS_BFX_BQF biQuadLowPass = new BASS_FX.BASS_BFX_BQF();

    TextView beatText, voiceOneText;
    TextView my_header_text;
    ImageView ivoption, liness;
    LinearLayout top_bar, buttonContainer;
    ConstraintLayout beatVoiceContainer;
    ConstraintLayout voiceOneContainer;
    protected int MAXDURATION;
    /**
     * Beat channel handle. Once initMusicFiles has run, it holds the looping tempo stream that
     * wraps the beat file's decode stream.
     */
    int chan1;
    /**
     * Voice channel handle, also a looping tempo stream. Every live effect, filter, voice profile
     * and tempo change is attached to this channel only.
     */
    int chan2;
    int bpmChan = 0;
    /**
     * DX8 chorus parameters, shared by the live chorus on chan2 and by the chorus added during a
     * save.
     */
    BASS.BASS_DX8_CHORUS chorus = new BASS.BASS_DX8_CHORUS();
    private BASS.BASS_DX8_PARAMEQ dx8Parameq = new BASS.BASS_DX8_PARAMEQ();
    BASS_FX.BASS_BFX_FREEVERB freeverb = new BASS_FX.BASS_BFX_FREEVERB();
    /**
     * Filled in initMusicFiles from the decode streams, before they are wrapped. info2.freq, the
     * voice file's sample rate, sets the filter range handed to the biquad fragment.
     */
    BASS.BASS_CHANNELINFO info1 = new BASS.BASS_CHANNELINFO();
    BASS.BASS_CHANNELINFO info2 = new BASS.BASS_CHANNELINFO();
    Context mContext;
    InterstitialAd interstitialAd;
    ImageView iv_line, ivback;
    /**
     * Effect handles returned by BASS_ChannelSetFX on chan2. Each stays 0 until its switch is
     * first turned on, and is replaced by a new handle every time that switch is turned on again.
     */
    int reverbHandle, highPassHandle, lowPassHandle, chorusbHandle, voiceChangeHandle;
    View duetButton;
    MELTEVEX_MixingVolumeVisualizerView beatVolumeVisualizer;
    MELTEVEX_MixingVolumeVisualizerView voiceOneVolumeVisualizer;
    MELTEVEX_MixingVolumeVisualizerView voiceTwoVolumeVisualizer;

    RangeSeekBar beatSeek;
    RangeSeekBar voiceOneSeek;
    VerticalSeekBar voiceTwoSeek;
    ViewPager effectViewPager;
    View voiceChangerButton;
    SeekBar musicSeekBar;

    ImageView playPause;
    ImageView eqaulizer1;
    ImageView eqaulizer2;

    /**
     * Record which switch effects are on. The save paths read these flags to rebuild the same
     * chain on a new stream, because the live handles belong to chan2 and cannot be moved to
     * another stream.
     */
    boolean isChorusEnabled = false;
    boolean isFreeverbEnabled = false;
    boolean isHighPassEnabled = false;
    boolean isLowPassEnabled = false;
    /**
     * Starts true because initMusicFiles begins playback as soon as the files load.
     */
    boolean isMusicPlaying = true;
    boolean isVoiceChangeEnabled = false;
    /**
     * Last values from the voice change sliders. 0 for both leaves speed and pitch unchanged,
     * which is what the off state of the voice switch applies.
     */
    float tempoPitch = 0;
    float tempoRate = 0;
    /**
     * Nine slots, one for each effect type applyAudioProfiles can add, in this order: autowah,
     * chorus, DX8 chorus, distortion, flanger, parametric EQ, DX8 reverb, echo, freeverb. init
     * fills them with zeros so index-based set and removal work before any profile is applied.
     */
    ArrayList<Integer> handles = new ArrayList<>();
    /**
     * Whichever of chan1 and chan2 is shorter in bytes. The music seek bar's range, the seek
     * conversion and the rewind check are all measured against it.
     */
    int shortestChannel;
    // mixer channel, freed in onDestroy
    int mixer;
    View equalizerButton, reverbButton;

    /**
     * Polls playback position every 100 ms. It is cancelled in pauseAllEvents and replaced with a
     * new Timer in reScheduleTimer.
     */
    Timer timerBeatPos;
    timerTask_BeatPos timerTaskBeatPos;
    String musicPath1, musicPath2;
    FFmpeg fFmpeg;
    int maxDuration = 0;
    /**
     * Most recently chosen voice profile, null until a profile button or list item is picked.
     * saveAudio2 applies it only when it is non-null.
     */
    MELTEVEX_AudioProfile audioProfile;
    MELTEVEX_VoiceChangeFragment voiceChangeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loads the ad first, so it can arrive while the user edits, then builds views and audio
        // in init, then sizes the views in setSize.
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the screen awake for as long as this window is shown, including during playback
        // and saving.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meltevex_activity_bass_voice_edit);
        mContext = this;
        loadInterstitial();
        init();
        setSize();
    }

    /**
     * Binds the views, reads the two file paths from the intent, loads the audio, sets effect
     * defaults, builds the effect pages and attaches the listeners.
     */
    private void init() {

        MELTEVEX_Helper.getheightandwidth(mContext);
        liness = findViewById(R.id.liness);
        iv_line = findViewById(R.id.iv_line);
        my_header_text = findViewById(R.id.my_header_text);
        my_header_text.setText("EDIT AUDIO");
        top_bar = findViewById(R.id.top_bar);
        ivback = findViewById(R.id.ivback);
        ivoption = findViewById(R.id.ivoption);
        equalizerButton = findViewById(R.id.equalizer);
        reverbButton = findViewById(R.id.reverb);
        duetButton = findViewById(R.id.duet);
        voiceChangerButton = findViewById(R.id.voiceChanger);
        voiceOneContainer = findViewById(R.id.voiceOneContainer);
        effectViewPager = findViewById(R.id.effectViewPager);
        playPause = findViewById(R.id.playPause);
        beatVolumeVisualizer = findViewById(R.id.beatMixingVolume);
        voiceOneVolumeVisualizer = findViewById(R.id.voiceOneMixingVolume);
        voiceTwoVolumeVisualizer = findViewById(R.id.voiceTwoMixingVolume);
        beatSeek = findViewById(R.id.beatSeekBar);
        voiceOneSeek = findViewById(R.id.voiceOneSeekbar);
        voiceTwoSeek = findViewById(R.id.voiceTwoSeekbar);
        musicSeekBar = findViewById(R.id.musicSeekBar);
        eqaulizer1 = findViewById(R.id.equalizer1);
        eqaulizer2 = findViewById(R.id.equalizer2);
        beatVoiceContainer = findViewById(R.id.beatVoiceContainer);
        beatText = findViewById(R.id.beatText);
        voiceOneText = findViewById(R.id.voiceOneText);
        buttonContainer = findViewById(R.id.buttonContainer);

        // The beat comes in as "musicFile" and the voice as "recordedAudio". The beat becomes
        // chan1 and the voice becomes chan2.
        musicPath1 = getIntent().getStringExtra("musicFile");
        musicPath2 = getIntent().getStringExtra("recordedAudio");

        if (musicPath2 == null || musicPath1 == null) {
            Toast.makeText(mContext, "Something went wrong please try again", Toast.LENGTH_LONG).show();
            finish();
        }

        // Order matters here. initMusicFiles fills info2, which initViewPagerAdapter reads.
        // initAudioSettings fills the structs before any fragment callback can push them to a
        // channel.
        initMusicFiles();
        initAudioSettings();
        initViewPagerAdapter();

        // Both sliders start at 50 to match the 0.5 volume set in initMusicFiles. The range
        // listeners are attached only afterwards, so these calls do not trigger onRangeChanged.
        voiceOneSeek.setProgress(50);
        beatSeek.setProgress(50);

        beatSeek.setOnRangeChangedListener(this);
        voiceOneSeek.setOnRangeChangedListener(this);

        musicSeekBar.setOnSeekBarChangeListener(this);

        // The FFmpeg binary is used only by saveAudioAsync's mix. On a device that does not
        // support it, playback is paused and the activity closes.
        fFmpeg = FFmpeg.getInstance(this);
        if (!fFmpeg.isSupported()) {
            pauseAllEvents();
            Toast.makeText(mContext, "Sorry your device is not supported", Toast.LENGTH_LONG).show();
            finish();
        }

        // Gives applyAudioProfiles and setDefaultAudioProfile all nine slots to index into,
        // starting with no handle.
        for (int i = 0; i < 9; i++) {
            handles.add(0);
        }

        // Keeps the four tab buttons in step with swiping. Page i highlights button i, in the
        // order equalizer, reverb, duet (which shows the chorus page), voice changer.
        effectViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    equalizerButton.setBackgroundResource(R.drawable.eqalizer_press_button);
                    reverbButton.setBackgroundResource(R.drawable.reverb_button);
                    duetButton.setBackgroundResource(R.drawable.duet_button);
                    voiceChangerButton.setBackgroundResource(R.drawable.voice_changer_button);

                } else if (position == 1) {
                    equalizerButton.setBackgroundResource(R.drawable.eqalizer_button);
                    reverbButton.setBackgroundResource(R.drawable.reverb_press_button);
                    duetButton.setBackgroundResource(R.drawable.duet_button);
                    voiceChangerButton.setBackgroundResource(R.drawable.voice_changer_button);

                } else if (position == 2) {
                    equalizerButton.setBackgroundResource(R.drawable.eqalizer_button);
                    reverbButton.setBackgroundResource(R.drawable.reverb_button);
                    duetButton.setBackgroundResource(R.drawable.duet_press_button);
                    voiceChangerButton.setBackgroundResource(R.drawable.voice_changer_button);

                } else if (position == 3) {
                    equalizerButton.setBackgroundResource(R.drawable.eqalizer_button);
                    reverbButton.setBackgroundResource(R.drawable.reverb_button);
                    duetButton.setBackgroundResource(R.drawable.duet_button);
                    voiceChangerButton.setBackgroundResource(R.drawable.voice_changer_press_button);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Adds the pages in a fixed order: 0 biquad, 1 reverb, 2 chorus, 3 voice change. setPage, the
     * tab handlers and the page listener all depend on these indexes.
     */
    private void initViewPagerAdapter() {
        MELTEVEX_ViewPagerAdapter adapter = new MELTEVEX_ViewPagerAdapter(getSupportFragmentManager());
        MELTEVEX_BiQuadFragment biQuadFragment = new MELTEVEX_BiQuadFragment();
        biQuadFragment.connectInterFace(this);

        // Both filter ranges run from 1 to two below half the voice file's sample rate, just under
        // the highest frequency the file can hold. A 44100 Hz voice file gives 22050 - 2 = 22048.
        biQuadFragment.setRange(1
                , (info2.freq / 2) - 2, 1, (info2.freq / 2) - 2);

        adapter.addFragment(biQuadFragment, "");

        MELTEVEX_ReverbFragment reverbFragment = new MELTEVEX_ReverbFragment();
        reverbFragment.connectInterFace(this);

        Bundle bundle = new Bundle();
        // The reverb page receives its header text through the "meltevex_header" argument.
        bundle.putString("meltevex_header", "Reverb");
        reverbFragment.setArguments(bundle);
        adapter.addFragment(reverbFragment, "");

        MELTEVEX_ChorusFragment chorusFragment = new MELTEVEX_ChorusFragment();
        chorusFragment.connectInterFace(this);
        adapter.addFragment(chorusFragment, "");

        voiceChangeFragment = new MELTEVEX_VoiceChangeFragment();
        voiceChangeFragment.setOnChangeListener(this);
        adapter.addFragment(voiceChangeFragment, "");

        // A limit of 5 is more than the four pages, so every fragment stays created and keeps its
        // switch and slider state while the user swipes.
        effectViewPager.setOffscreenPageLimit(5);
        effectViewPager.setAdapter(adapter);
    }

    /**
     * Sizes views from a 1080 by 1920 reference layout in proportion to the real screen. On a 1440
     * by 2400 screen, the top bar is 2400 * 152 / 1920 = 190 px tall and the back icon is 1440 *
     * 80 / 1080 = 106 px, because integer division drops the fraction.
     */
    private void setSize() {
        voiceOneVolumeVisualizer.setColor("#DF2D8F");
        beatVolumeVisualizer.setColor("#FED510");

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height * 152 / 1920);
        top_bar.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(width * 80 / 1080, width * 80 / 1080);
        ivback.setLayoutParams(params);
        ivoption.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(width * 1052 / 1080, height * 4 / 1920);
        iv_line.setLayoutParams(params);

        MELTEVEX_Helper.setSize(beatVoiceContainer, 462, 540, true);
        MELTEVEX_Helper.setSize(liness, 1080, 10, true);
        MELTEVEX_Helper.setSize(beatVolumeVisualizer, 170, 369, true);
        MELTEVEX_Helper.setSize(eqaulizer1, 172, 369, true);
        MELTEVEX_Helper.setSize(voiceOneContainer, 462, 540, true);
        MELTEVEX_Helper.setSize(voiceOneVolumeVisualizer, 170, 369, true);
        MELTEVEX_Helper.setSize(eqaulizer2, 172, 369, true);
        MELTEVEX_Helper.setMargin(eqaulizer1, 0, 0, 0, 30);
        MELTEVEX_Helper.setMargin(eqaulizer2, 0, 0, 0, 30);
        MELTEVEX_Helper.setSize(playPause, 90, 90, true);
        MELTEVEX_Helper.setSize(buttonContainer, 1080, 198, true);
        MELTEVEX_Helper.setSize(equalizerButton, 270, 198, true);
        MELTEVEX_Helper.setSize(reverbButton, 270, 198, true);
        MELTEVEX_Helper.setSize(duetButton, 270, 198, true);
        MELTEVEX_Helper.setSize(voiceChangerButton, 270, 198, true);
        MELTEVEX_Helper.setSize(beatSeek, 81, 379, true);
        MELTEVEX_Helper.setSize(voiceOneSeek, 81, 379, true);
        MELTEVEX_Helper.setMargin(playPause, 40, 52, 0, 0);
        MELTEVEX_Helper.setMargin(beatVoiceContainer, 0, 36, 0, 0);
        MELTEVEX_Helper.setMargin(beatText, 0, 40, 0, 0);
        MELTEVEX_Helper.setMargin(voiceOneText, 0, 40, 0, 0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        int max = seekBar.getMax();

        if (seekBar.getId() == R.id.musicSeekBar) {
            if (b) setChannelProgress(i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        int id = view.getId();

        if (id == R.id.beatSeekBar) {
            beatVolumeVisualizer.setAnimationPart(leftValue / 100f);
            changeVolumeOfChannel(chan1, leftValue / 100f);

        } else if (id == R.id.voiceOneSeekbar) {
            voiceOneVolumeVisualizer.setAnimationPart(leftValue / 100f);
            changeVolumeOfChannel(chan2, leftValue / 100f);

        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    /**
     * Sets the BASS volume attribute, where 1 is full level. It affects live playback only:
     * saveAudio2 renders the voice alone and never reads these volumes.
     */
    public void changeVolumeOfChannel(int channel, float volume) {
        BASS.BASS_ChannelSetAttribute(channel, BASS.BASS_ATTRIB_VOL, volume);
    }

    @Override
    public void onPause() {
        if (isMusicPlaying) {
            isMusicPlaying = false;
            pauseAllEvents();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees both tempo streams, whose FREESOURCE flag frees their decode streams, and the
        // mixer.
        BASS.BASS_StreamFree(chan1);
        BASS.BASS_StreamFree(chan2);
        BASS.BASS_StreamFree(mixer);
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so playAllEvents has to go through
     * reScheduleTimer to get a new one.
     */
    public void pauseAllEvents() {
        pauseAllMusic();
        pauseVisualizerAnim();
        if (timerBeatPos != null) timerBeatPos.cancel();
    }

    public void pauseAllMusic() {
        playPause.setImageResource(R.drawable.play_button);
        BASS.BASS_ChannelPause(chan1);
        BASS.BASS_ChannelPause(chan2);
    }

    public void pauseVisualizerAnim() {
        beatVolumeVisualizer.setAnimate(false);
        voiceOneVolumeVisualizer.setAnimate(false);
    }

    public void initMusicFiles() {
        // Opens the default output at 44100 Hz. A failure is only logged and loading carries on,
        // so the channel calls below report their own errors.
        if (!BASS.BASS_Init(1, 44100, 0)) {
            Log.e(TAG, "init: failed to init BASS " + BASS.BASS_ErrorGetCode());
        }
        // Frees any BPM handle and channels left from an earlier load before the handles are
        // reused. On the first call all of them are still 0.
        BASS_FX.BASS_FX_BPM_Free(bpmChan);

        BASS.BASS_StreamFree(chan1);
        BASS.BASS_StreamFree(chan2);

        // Opens each file as a decode-only stream so it can feed a tempo stream. If that fails,
        // the file is tried as tracker music, and if both fail the user is told and the activity
        // closes.
        chan1 = BASS.BASS_StreamCreateFile(musicPath1, 0, 0, BASS.BASS_STREAM_DECODE);
        if (chan1 == 0) {
            chan1 = BASS.BASS_MusicLoad(musicPath1, 0, 0, 2228736, 1);
            if (chan1 == 0) {
                printErrorMsg("isn't playable");
                Toast.makeText(mContext, "Failed to load file first ", Toast.LENGTH_LONG).show();
                finish();
            }
        }
        chan2 = BASS.BASS_StreamCreateFile(musicPath2, 0, 0, BASS.BASS_STREAM_DECODE);
        if (chan2 == 0) {
            chan2 = BASS.BASS_MusicLoad(musicPath2, 0, 0, 2228736, 1);
            if (chan2 == 0) {
                printErrorMsg("isn't playable");
                Toast.makeText(mContext, "Failed to load file second ", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        // Read from the decode streams before they are wrapped, so freq is each file's own sample
        // rate.
        BASS.BASS_ChannelGetInfo(chan1, info1);
        BASS.BASS_ChannelGetInfo(chan2, info2);

        // Wraps each source in a tempo stream so pitch and speed can change live. FREESOURCE ties
        // the source's lifetime to the wrapper, LOOP makes playback repeat, and a failed wrap
        // returns 0.
        chan1 = BASS_FX.BASS_FX_TempoCreate(chan1, BASS_FX.BASS_FX_FREESOURCE | BASS.BASS_SAMPLE_LOOP);
        chan2 = BASS_FX.BASS_FX_TempoCreate(chan2, BASS_FX.BASS_FX_FREESOURCE | BASS.BASS_SAMPLE_LOOP);

        if (chan1 != 0 && chan2 != 0) {
            BASS.BASS_ChannelSetAttribute(chan1, BASS.BASS_ATTRIB_VOL, .5f);
            BASS.BASS_ChannelSetAttribute(chan2, BASS.BASS_ATTRIB_VOL, .5f);

            beatVolumeVisualizer.setAnimationPart(0.5f);
            voiceOneVolumeVisualizer.setAnimationPart(.5f);
            playVisualizerAnim();

            // Byte lengths decide the shorter channel. For example, 60 s of 44.1 kHz 16-bit stereo
            // is 10,584,000 bytes and 30 s is 5,292,000, so the 30 s file becomes shortestChannel
            // and the seek bar's maximum is 5,292,000.
            long length1 = BASS.BASS_ChannelGetLength(chan1, BASS.BASS_POS_BYTE);
            long length2 = BASS.BASS_ChannelGetLength(chan2, BASS.BASS_POS_BYTE);

            if (length1 > length2) {
                shortestChannel = chan2;
                musicSeekBar.setMax((int) length2);
            } else {
                shortestChannel = chan1;
                musicSeekBar.setMax((int) length1);
            }


            // Starts both tempo streams right away. This is why isMusicPlaying begins as true and
            // why the visualizers were switched on just before.
            BASS.BASS_ChannelPlay(chan1, false);
            printErrorMsg("playing channel 1");
            BASS.BASS_ChannelPlay(chan2, false);
            printErrorMsg("playing channel 2");

            mixer = BASSmix.BASS_Mixer_StreamCreate(44100, 1, 0);

            BASS.BASS_ChannelSetAttribute(mixer, 86016, 2f);

            // Starts the position polling that drives the seek bar and the synchronised rewind.
            reScheduleTimer();

        } else {
            printErrorMsg("Failed to create new stream");
            BASS.BASS_StreamFree(chan1);
            BASS.BASS_StreamFree(chan2);
            Toast.makeText(mContext, "Failed to load file second", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Reads BASS's error code for the calling thread's most recent BASS call. A positive code is
     * logged as an error with "::code" added, for example "playing channel 1::5". Zero is logged
     * as success, and a negative code logs nothing.
     */
    public void printErrorMsg(String postion) {
        int status;
        if ((status = BASS.BASS_ErrorGetCode()) > 0) {
            postion = postion + "::" + String.valueOf(status);
            Log.e(TAG, "printErrorMsg: error message " + postion);
        }
        if (status == 0) Log.i(TAG, "printErrorMsg: No error in " + postion);
    }

    public void playVisualizerAnim() {
        beatVolumeVisualizer.setAnimate(true);
        voiceOneVolumeVisualizer.setAnimate(true);
    }

    public void setChannelProgress(int progress) {
        Log.i(TAG, "setChannelProgress: " + progress);
        // The progress is a byte offset of the shortest channel. Each channel is seeked to the
        // same time in its own bytes, since sample rate and channel count may differ.
        double seconds = BASS.BASS_ChannelBytes2Seconds(shortestChannel, progress);
        // For example, a progress of 1,764,000 bytes on a 44.1 kHz 16-bit stereo shortest channel
        // is 10 s. A 48 kHz 16-bit stereo channel is then set to 1,920,000 bytes.
        BASS.BASS_ChannelSetPosition(chan1, BASS.BASS_ChannelSeconds2Bytes(chan1, seconds), BASS.BASS_POS_BYTE);
        printErrorMsg("channel 1 seek error");
        BASS.BASS_ChannelSetPosition(chan2, BASS.BASS_ChannelSeconds2Bytes(chan2, seconds), BASS.BASS_POS_BYTE);
        printErrorMsg("channel 2 seek error");
    }

    /**
     * Creates a daemon timer whose task runs on the timer's thread every 100 ms after a first 100
     * ms delay. The previous timer must already be cancelled, which pauseAllEvents does.
     */
    public void reScheduleTimer() {
        timerBeatPos = new Timer("alertTimer", true);
        timerTaskBeatPos = new timerTask_BeatPos();
        timerBeatPos.schedule(timerTaskBeatPos, 100, 100);
    }

    @Override
    public void onHighPassFCenterChange(float fCenter) {
        biQuadHighPass.fCenter = fCenter;
        applyHighPassFilter();
    }

    @Override
    public void onHighPassRangeChange(float fGain) {
        Log.i(TAG, "onHighPassRangeChange: " + fGain);
        biQuadHighPass.fGain = fGain;
        applyHighPassFilter();
    }

    @Override
    public void onHighPassSwitchCheckChange(boolean isChecked) {
        isHighPassEnabled = isChecked;
        if (isChecked) {
            highPassHandle = BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_BQF, 0);
            applyHighPassFilter();
        } else BASS.BASS_ChannelRemoveFX(chan2, highPassHandle);
    }

    @Override
    public void onLowPassFCenterChange(float fCenter) {
        biQuadLowPass.fCenter = fCenter;
        applyLowPassFilter();
    }

    @Override
    public void onLowPassRangeChange(float fGain) {
        biQuadLowPass.fGain = fGain;
        applyLowPassFilter();
    }

    @Override
    public void onLowPassSwitchCheckChange(boolean isChecked) {
        isLowPassEnabled = isChecked;
        if (isChecked) {
            lowPassHandle = BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_BQF, 0);
            applyLowPassFilter();
        } else BASS.BASS_ChannelRemoveFX(chan2, lowPassHandle);
    }

    /**
     * Sends the high pass struct to its current handle. Any error, such as no filter being
     * attached, is only logged by printErrorMsg.
     */
    public void applyHighPassFilter() {
        BASS.BASS_FXSetParameters(highPassHandle, biQuadHighPass);
        printErrorMsg("applyHighPassFilter");
    }

    public void applyLowPassFilter() {
        BASS.BASS_FXSetParameters(lowPassHandle, biQuadLowPass);
        printErrorMsg("applyLowPassFilter");
    }

    @Override
    public void onReverbSeekChange(int roomSize) {
        freeverb.fRoomSize = roomSize;
        applyReverb();
    }

    @Override
    public void onReverbSwitchChange(boolean isChecked) {
        isFreeverbEnabled = isChecked;
        if (isChecked) {
            reverbHandle = BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_FREEVERB, 0);
            applyReverb();
        } else BASS.BASS_ChannelRemoveFX(chan2, reverbHandle);
    }

    public void applyReverb() {
        BASS.BASS_FXSetParameters(reverbHandle, freeverb);
        printErrorMsg("reverbHandle");
    }

    /**
     * Click handler for the duet button, which shows the chorus page at index 2.
     */
    public void showChorusSetting(View view) {
        setPage(2);
        equalizerButton.setBackgroundResource(R.drawable.eqalizer_button);
        reverbButton.setBackgroundResource(R.drawable.reverb_button);
        duetButton.setBackgroundResource(R.drawable.duet_press_button);
        voiceChangerButton.setBackgroundResource(R.drawable.voice_changer_button);

    }

    public void showVoiceChangeSetting(View view) {
        // ViewPager clamps an index past the end to the last page, so 4 shows page 3, the voice
        // change page.
        effectViewPager.setCurrentItem(4);
        equalizerButton.setBackgroundResource(R.drawable.eqalizer_button);
        reverbButton.setBackgroundResource(R.drawable.reverb_button);
        duetButton.setBackgroundResource(R.drawable.duet_button);
        voiceChangerButton.setBackgroundResource(R.drawable.voice_changer_press_button);
    }

    @Override
    public void fDelayChange(float delay) {
        chorus.fDelay = delay;
        Log.i(TAG, "fDelayChange: " + delay);

        applyChorus();
    }

    @Override
    public void fDepthChange(float fDepth) {
        chorus.fDepth = fDepth;
        Log.i(TAG, "fDepthChange: " + fDepth);
        applyChorus();
    }

    @Override
    public void fFeedbackChange(float fFeedback) {
        chorus.fFeedback = fFeedback;
        Log.i(TAG, "fFeedbackChange: " + fFeedback);
        applyChorus();
    }

    @Override
    public void fFrequencyChange(float fFrequency) {
        chorus.fFrequency = fFrequency;
        Log.i(TAG, "fFrequencyChange: " + fFrequency);
        applyChorus();
    }

    @Override
    public void fWetDryMixChange(float fWetDryMix) {
        chorus.fWetDryMix = fWetDryMix;
        Log.i(TAG, "fWetDryMixChange: " + fWetDryMix);
        applyChorus();
    }

    @Override
    public void onChorusSwitchChange(boolean isChecked) {
        isChorusEnabled = isChecked;
        if (isChecked) {
            chorusbHandle = BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_CHORUS, 0);
            printErrorMsg("chorus handle error");
            applyChorus();
        } else BASS.BASS_ChannelRemoveFX(chan2, chorusbHandle);
    }

    public void applyChorus() {
        BASS.BASS_FXSetParameters(chorusbHandle, chorus);
        printErrorMsg("chorusHandle");
    }

    @Override
    public void onFemaleButtonClick() {
        audioProfile = new MELTEVEX_AudioProfile();
        audioProfile.setTempoRate(5f);
        audioProfile.setTempoPitch(5f);
        applyAudioProfiles(audioProfile);
    }

    @Override
    public void onMaleButtonClick() {

        audioProfile = new MELTEVEX_AudioProfile();
        audioProfile.setTempoRate(0);
        audioProfile.setTempoPitch(-2);
        applyAudioProfiles(audioProfile);
    }

    @Override
    public void onMinionButtonClick() {

        audioProfile = new MELTEVEX_AudioProfile();
        audioProfile.setTempoRate(70f);
        audioProfile.setTempoPitch(11);
        applyAudioProfiles(audioProfile);
    }

    @Override
    public void onChipMunkButtonClick() {

        audioProfile = new MELTEVEX_AudioProfile();
        audioProfile.setTempoRate(70.4f);
        audioProfile.setTempoPitch(12.1f);
        applyAudioProfiles(audioProfile);
    }

    /**
     * For each effect the profile holds, adds that effect to chan2 and stores its handle in its
     * fixed slot, overwriting the slot's previous handle. It then sets the profile's pitch and
     * tempo on chan2, replacing any slider values there without changing the tempoPitch and
     * tempoRate fields.
     */
    void applyAudioProfiles(MELTEVEX_AudioProfile audioProfile) {
        if (audioProfile.getAutowah() != null) {

            handles.set(0, BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_AUTOWAH, 0));
            BASS.BASS_FXSetParameters(handles.get(0), audioProfile.getAutowah());
            printErrorMsg("autoWah");
        }
        if (audioProfile.getChorus() != null) {

            handles.set(1, BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_CHORUS, 0));
            BASS.BASS_FXSetParameters(handles.get(1), audioProfile.getChorus());
            printErrorMsg("chorus");

        }
        if (audioProfile.getDx8Chorus() != null) {
            handles.set(2, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_CHORUS, 0));
            BASS.BASS_FXSetParameters(handles.get(2), audioProfile.getDx8Chorus());
            printErrorMsg("dx8chrous");

        }
        if (audioProfile.getDx8Distortion() != null) {
            handles.set(3, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_DISTORTION, 0));
            BASS.BASS_FXSetParameters(handles.get(3), audioProfile.getDx8Distortion());
            printErrorMsg("dx8 distort");

        }
        if (audioProfile.getDx8Flanger() != null) {

            handles.set(4, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_FLANGER, 0));
            BASS.BASS_FXSetParameters(handles.get(4), audioProfile.getDx8Flanger());
            printErrorMsg("flanger");

        }
        if (audioProfile.getDx8Parameq() != null) {

            handles.set(5, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_PARAMEQ, 0));
            BASS.BASS_FXSetParameters(handles.get(5), audioProfile.getDx8Parameq());
            printErrorMsg("dx8param");

        }
        if (audioProfile.getDx8Reverb() != null) {

            handles.set(6, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_REVERB, 0));
            BASS.BASS_FXSetParameters(handles.get(6), audioProfile.getDx8Reverb());
            printErrorMsg("dx8reverb");

        }
        if (audioProfile.getEcho2() != null) {

            handles.set(7, BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_ECHO2, 0));
            BASS.BASS_FXSetParameters(handles.get(7), audioProfile.getEcho2());
            printErrorMsg("echo2");

        }
        if (audioProfile.getFreeverb() != null) {
            handles.set(8, BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_FREEVERB, 0));
            BASS.BASS_FXSetParameters(handles.get(8), audioProfile.getFreeverb());
            printErrorMsg("freeverb");

        }
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, audioProfile.getTempoPitch());
        printErrorMsg("TempoPitch");
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO, audioProfile.getTempoRate());
        printErrorMsg("TempoRate");
    }

    @Override
    public void onTempoPitchChange(float pitch) {
        Log.i(TAG, "onTempoPitchChange: pitch " + pitch);
        this.tempoPitch = pitch;
        applyVoiceChangeFilter();
    }

    @Override
    public void onTempoRateChange(float tempo) {
        Log.i(TAG, "onTempoRateChange: rate " + tempo);
        this.tempoRate = tempo;
        applyVoiceChangeFilter();
    }

    @Override
    public void onVoiceSwitchChange(boolean isChecked) {
        isVoiceChangeEnabled = isChecked;

        if (isChecked) applyVoiceChangeFilter();
        else applyVoiceChangeFilter(0, 0);
    }

    @Override
    public void onVoiceItemClick(MELTEVEX_AudioProfile audioProfile, int position) {
        this.audioProfile = audioProfile;
        setDefaultAudioProfile();
        applyAudioProfiles(audioProfile);
        recalculateMaxPosition();
    }

    /**
     * Removes every handle stored in the nine slots from chan2. The switch-controlled effects are
     * tracked in their own fields and are left in place.
     */
    private void setDefaultAudioProfile() {
        for (int i = 0; i < handles.size(); i++) {
            BASS.BASS_ChannelRemoveFX(chan2, handles.get(i));
        }
    }

    private void recalculateMaxPosition() {
        // Scales the base duration by the tempo stream's rate ratio. A ratio of 2 halves it, so
        // 100 becomes 50, and the int cast drops any fraction.
        maxDuration = (int) (MAXDURATION / BASS_FX.BASS_FX_TempoGetRateRatio(chan2));
        Log.i(TAG, "recalculateMaxPosition: maxduration " + maxDuration);
    }

    private void applyVoiceChangeFilter() {
        // Pitch is set before tempo, and each call's result is logged on its own.
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, tempoPitch);
        printErrorMsg("TempoPitch");
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO, tempoRate);
        printErrorMsg("TempoRate");
    }

    /**
     * Sets explicit values without touching the stored fields. onVoiceSwitchChange uses it with 0,
     * 0 to turn the voice change off.
     */
    private void applyVoiceChangeFilter(float pitch, float tempo) {
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, pitch);
        printErrorMsg("TempoPitch");
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO, tempo);
        printErrorMsg("TempoRate");
    }

    /**
     * Default parameters for every switchable effect. They only reach a channel when a switch
     * turns on or a slider pushes them, and the save paths read the same structs.
     */
    private void initAudioSettings() {
        freeverb.fRoomSize = (float) 0.5;   // Room size
        freeverb.fWidth = 1;     // Reverb width
        freeverb.fDamp = (float) 0.5; //  Damping
        freeverb.fWetMix = (float) 0.90; // Wet mix level
        freeverb.fDryMix = (float) 0.30; //  Dry mix level
        freeverb.lMode = 0;
        freeverb.lChannel = BASS_FX.BASS_BFX_CHANALL;

        chorus.lWaveform = 1; // Sine
        chorus.lPhase = 4;
        chorus.fWetDryMix = 50;
        chorus.fFrequency = (float) 5.8;
        chorus.fFeedback = -50;
        chorus.fDepth = 100;
        chorus.fDelay = 5;

        biQuadLowPass.fBandwidth = 0;
        biQuadLowPass.fCenter = 200;
        biQuadLowPass.fGain = 0;
        biQuadLowPass.fQ = 0;
        biQuadLowPass.fS = 1;     // shelf slope
        biQuadLowPass.lChannel = BASS_FX.BASS_BFX_CHANALL;
        biQuadLowPass.lFilter = 7;

        biQuadHighPass.fBandwidth = 0;
        biQuadHighPass.fCenter = 100;
        biQuadHighPass.fGain = 0;
        biQuadHighPass.fQ = 0;
        biQuadHighPass.fS = 1;
        biQuadHighPass.lChannel = BASS_FX.BASS_BFX_CHANALL;
        biQuadHighPass.lFilter = 8;

        dx8Parameq.fGain = 0;
        dx8Parameq.fBandwidth = 18;
        dx8Parameq.fCenter = 100;
    }

    /**
     * Click handler that toggles between paused and playing, with isMusicPlaying recording the
     * state that was chosen.
     */
    public void playMusic(View view) {
        if (isMusicPlaying) {
            isMusicPlaying = false;
            pauseAllEvents();
        } else {
            isMusicPlaying = true;
            playAllEvents();
        }
    }

    public void playAllEvents() {
        playAllMusic();
        playVisualizerAnim();
        // A new timer is needed here because pausing cancelled the old one.
        reScheduleTimer();
    }

    public void playAllMusic() {
        playPause.setImageResource(R.drawable.pause_button);
        // With restart false, each channel resumes from where it was paused.
        BASS.BASS_ChannelPlay(chan1, false);
        printErrorMsg("playing channel 1");
        BASS.BASS_ChannelPlay(chan2, false);
        printErrorMsg("playing channel 2");
    }

    /**
     * Click handler for the reverb tab, page 1.
     */
    public void showReverbSetting(View view) {
        setPage(1);
        equalizerButton.setBackgroundResource(R.drawable.eqalizer_button);
        reverbButton.setBackgroundResource(R.drawable.reverb_press_button);
        duetButton.setBackgroundResource(R.drawable.duet_button);
        voiceChangerButton.setBackgroundResource(R.drawable.voice_changer_button);

    }

    /**
     * Click handler for the equalizer tab, page 0.
     */
    public void showBiQuadSetting(View view) {
        setPage(0);
        equalizerButton.setBackgroundResource(R.drawable.eqalizer_press_button);
        reverbButton.setBackgroundResource(R.drawable.reverb_button);
        duetButton.setBackgroundResource(R.drawable.duet_button);
        voiceChangerButton.setBackgroundResource(R.drawable.voice_changer_button);

    }

    public void setPage(int position) {
        effectViewPager.setCurrentItem(position);
    }

    public void back(View view) {
        // Stops audio and the timer before leaving, so nothing keeps playing during the back
        // navigation.
        pauseAllEvents();

        onBackPressed();
    }

    /**
     * Callback the FFmpeg wrapper forwards to. onSucces is spelled as declared here and must match
     * in every implementation.
     */
    interface FfmpegEventListener {
        void onProgress(String message);

        void onSucces(String message);

        void onFailure(String message);
    }

    /**
     * Runs an FFmpeg command and passes progress, failure and success on to the listener. Start
     * and finish are only logged.
     */
    public void runFfmpegCmd(String[] cmd, FfmpegEventListener ffmpegEventListener) {
        fFmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
            @Override
            public void onStart() {
                Log.e(TAG, "onStart: audio Merger started");
            }

            @Override
            public void onProgress(String message) {
                Log.e(TAG, "onProgress: ");
                ffmpegEventListener.onProgress(message);
            }

            @Override
            public void onFailure(String message) {
                ffmpegEventListener.onFailure(message);
                Log.e(TAG, "onFailure: failed to merger audio " + message);
            }

            @Override
            public void onSuccess(String message) {
                Log.e(TAG, "onSuccess: ");
                ffmpegEventListener.onSucces(message);
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "onFinish: ");
            }
        });
    }

    /**
     * Renders the voice file alone, with the effect switches and voice sliders that are on, into
     * the temp music folder. Returns the path, or null if the file cannot be opened or decoding
     * throws.
     */
    public String saveAudio() {

        new MELTEVEX_FileUtils(mContext);
        String path = MELTEVEX_FileUtils.getTempMusics() + "Audio_" + MELTEVEX_Helper.getCurrentDate() + ".mp3";

        int handle = BASS.BASS_StreamCreateFile(musicPath2, 0L, 0L, BASS.BASS_STREAM_DECODE);
        printErrorMsg("stream create");

        if (handle == 0) {
            BASS.BASS_StreamFree(handle);
            Toast.makeText(mContext, "Failed to save.Please try again", Toast.LENGTH_LONG).show();
            return null;
        }
        // Wraps the decode stream in a decode-only tempo stream, so pitch and tempo can be applied
        // while the data is pulled rather than played. FREESOURCE means freeing the wrapper also
        // frees the file stream.
        handle = BASS_FX.BASS_FX_TempoCreate(handle, BASS.BASS_STREAM_DECODE | BASS_FX.BASS_FX_FREESOURCE);


        if (isVoiceChangeEnabled) {
            BASS.BASS_ChannelSetAttribute(handle, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, tempoPitch);
            BASS.BASS_ChannelSetAttribute(handle, BASS_FX.BASS_ATTRIB_TEMPO, tempoRate);
        }
        if (isChorusEnabled) {
            Log.i(TAG, "saveAudio: chorus applied");
            int chorusHandle = BASS.BASS_ChannelSetFX(handle, BASS.BASS_FX_DX8_CHORUS, 0);
            BASS.BASS_FXSetParameters(chorusHandle, chorus);
        }
        if (isFreeverbEnabled) {
            Log.i(TAG, "saveAudio: freever applied");
            int reverbHandle = BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_FREEVERB, 0);
            BASS.BASS_FXSetParameters(reverbHandle, freeverb);
        }
        if (isLowPassEnabled) {
            Log.i(TAG, "saveAudio: lowpass applied");
            int lowPassHandle = BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_BQF, 0);
            BASS.BASS_FXSetParameters(lowPassHandle, biQuadLowPass);
        }
        if (isHighPassEnabled) {
            Log.i(TAG, "saveAudio: highpass applied");
            int highpassHandle = BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_BQF, 0);
            BASS.BASS_FXSetParameters(highpassHandle, biQuadHighPass);
        }

        // Attaches a file encoder to the decode stream. With BASS_ENCODE_PCM it writes the samples
        // as plain PCM, receiving them as each BASS_ChannelGetData call below decodes them.
        int encoder = BASSenc.BASS_Encode_Start(handle, path, BASSenc.BASS_ENCODE_PCM, null, 0);
        if (encoder != 0) {

            printErrorMsg("save start");
            try {
                ByteBuffer buff = ByteBuffer.allocateDirect(20000);
                int read = 0;
                // Pull the decoded data through the encoder until the stream ends
                while (read != -1) {
                    Log.i(TAG, "saveAudio: ongoing " + read);
                    read = BASS.BASS_ChannelGetData(handle, buff, buff.capacity());
                }

            } catch (Exception e) {
                printErrorMsg("v");
                Log.e(TAG, "saveAudio: ", e);
                Toast.makeText(mContext, "Failed to save", Toast.LENGTH_LONG).show();
                return null;
            }

        }
        // Freeing the tempo stream also frees the decode stream it wraps.
        BASS.BASS_StreamFree(handle);
        return path;
    }

    // Rewinds both channels once the shorter one reaches its end and updates the seek bar
    private class timerTask_BeatPos extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer thread. Length and position are read in bytes and turned into
            // seconds below, so the 0.15 s window holds at any sample format.
            long length = BASS.BASS_ChannelGetLength(shortestChannel, BASS.BASS_POS_BYTE);
            long pos = BASS.BASS_ChannelGetPosition(shortestChannel, BASS.BASS_POS_BYTE);

            double offset = Math.abs(BASS.BASS_ChannelBytes2Seconds(shortestChannel, length) - BASS.BASS_ChannelBytes2Seconds(shortestChannel, pos));

            // When the shorter channel is within 0.15 s of its end, both channels jump back to
            // byte 0 and restart together. The window is wider than the 100 ms between ticks, so
            // one tick always falls in it before the looping channel wraps alone. For example, a
            // length of 10.00 s and a position of 9.90 s give 0.10, which triggers the rewind.
            if (offset < 0.15) setChannelProgress(0);

            // Views may only be changed on the UI thread, so the seek bar update is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the position read before any rewind in this tick. It arrives with
                    // fromUser false, so it does not cause another seek.
                    musicSeekBar.setProgress((int) pos);

                }
            });
        }
    }

    /**
     * Save button handler. It clears the playing flag so the play button restarts later, stops
     * audio, and starts the saveAudio task (the inner class, not the method of the same name).
     */
    public void option(View view) {
        isMusicPlaying = false;
        pauseAllEvents();
        new saveAudio().execute();
    }

    /**
     * Shows a blocking loading dialog on the UI thread, renders with saveAudio2 on a worker
     * thread, then on the UI thread dismisses the dialog and opens the share screen for the new
     * file.
     */
    private class saveAudio extends AsyncTask<Void, Void, String> {
        Dialog savingDialog;
        LinearLayout parent;
        TextView loadingAudioText;
        ImageView loadingAnimation;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            savingDialog = new Dialog(mContext);
            savingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            savingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            savingDialog.setContentView(R.layout.meltevex_loading_aduio);
            // The user cannot dismiss the dialog while the render is running.
            savingDialog.setCancelable(false);
            parent = (LinearLayout) savingDialog.findViewById(R.id.loadinAudioParent);
            loadingAudioText = (TextView) savingDialog.findViewById(R.id.loadingAudioText);
            loadingAnimation = (ImageView) savingDialog.findViewById(R.id.loadingAnimation);

            loadingAudioText.setText("Saving Audio...");

            MELTEVEX_Helper.setSize(parent, 884, 593, true);
            MELTEVEX_Helper.setSize(loadingAnimation, 860, 488, true);

            // Glide loads the animated loading GIF from the app's assets into the dialog.
            Glide.with(mContext).load("file:///android_asset/loading.gif").into(loadingAnimation);

            savingDialog.show();

            pauseAllEvents();
        }

        @Override
        protected String doInBackground(Void... voids) {
            return saveAudio2();
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);

            // A null path is a failed save, which saveAudio2 has already reported.
            savingDialog.dismiss();
            if (path == null) return;
            Toast.makeText(mContext, "Audio saved", Toast.LENGTH_SHORT).show();

            // If an ad has loaded, the share screen opens only after the ad is closed. The
            // listener is set just before show so it handles this ad. Otherwise the share screen
            // opens straight away.
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        Intent fileShareIntent = new Intent(mContext, MELTEVEX_ShareDeleteActivity.class);
                        fileShareIntent.putExtra("path", path);
                        // Both branches pass the same two extras, so the share screen gets the
                        // saved path whichever route is taken.
                        fileShareIntent.putExtra("fromCreation", false);
                        startActivity(fileShareIntent);

                    }
                });
                interstitialAd.show();

            } else {
                Intent fileShareIntent = new Intent(mContext, MELTEVEX_ShareDeleteActivity.class);
                fileShareIntent.putExtra("path", path);
                fileShareIntent.putExtra("fromCreation", false);
                startActivity(fileShareIntent);
            }
        }
    }

    /**
     * A two-step save: renders the voice with saveAudio on a worker thread, then on the UI thread
     * mixes the beat file and that render with FFmpeg into the default folder, and opens the share
     * screen when the mix succeeds.
     */
    private class saveAudioAsync extends AsyncTask<Void, Void, String> {
        Dialog savingDialog;
        LinearLayout parent;
        TextView loadingAudioText;
        ImageView loadingAnimation;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            savingDialog = new Dialog(mContext);
            savingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            savingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            savingDialog.setContentView(R.layout.meltevex_loading_aduio);
            savingDialog.setCancelable(false);
            parent = (LinearLayout) savingDialog.findViewById(R.id.loadinAudioParent);
            loadingAudioText = (TextView) savingDialog.findViewById(R.id.loadingAudioText);
            loadingAnimation = (ImageView) savingDialog.findViewById(R.id.loadingAnimation);

            loadingAudioText.setText("Saving Audio...");

            MELTEVEX_Helper.setSize(parent, 884, 593, true);
            MELTEVEX_Helper.setSize(loadingAnimation, 860, 488, true);

            Glide.with(mContext).load("file:///android_asset/loading.gif").into(loadingAnimation);

            savingDialog.show();

        }

        @Override
        public String doInBackground(Void... voids) {
            return saveAudio();
        }

        @Override
        public void onPostExecute(String aacFilePath) {
            final String outputMp3File = MELTEVEX_FileUtils.getDefaultPath() + "Audio_" + MELTEVEX_Helper.getCurrentDate() + ".mp3";
            super.onPostExecute(aacFilePath);

            float beatPercentage = beatSeek.getLeft() / beatSeek.getMaxProgress();
            float voiceOnePercentage = voiceOneSeek.getLeft() / voiceOneSeek.getMaxProgress();

            // FFmpeg overwrites the output (-y), scales the first stream of each input by its
            // volume value, mixes the two and stops at the shorter one, then writes the mixed
            // stream to outputMp3File.
            String[] cmd = new String[]{
                    "-y", "-i", musicPath1, "-i", aacFilePath,
                    "-filter_complex", "[0:0]volume=" + beatPercentage + "[a];[1:0]volume= " + voiceOnePercentage + "[b];[a][b]amix=inputs=2:duration=shortest[z]"
                    , "-map", "[z]", "-preset", "ultrafast", outputMp3File};

            runFfmpegCmd(cmd, new FfmpegEventListener() {
                @Override
                public void onSucces(String message) {
                    savingDialog.dismiss();
                    Log.e("AAA", "onSucces: " + outputMp3File);
                    Intent fileShareIntent = new Intent(mContext, MELTEVEX_ShareDeleteActivity.class);
                    fileShareIntent.putExtra("path", outputMp3File);
                    fileShareIntent.putExtra("fromCreation", false);
                    startActivity(fileShareIntent);
                    // Closes this editor once the share screen has started, so back does not
                    // return to it.
                    finish();
                }

                @Override
                public void onFailure(String message) {
                    Toast.makeText(mContext, "Failed to save audio", Toast.LENGTH_LONG).show();

                    savingDialog.dismiss();
                }

                @Override
                public void onProgress(String message) {
                    Log.i(TAG, "onProgress: " + message);
                }
            });
        }
    }

    /**
     * Runs on the saveAudio task's worker thread. Returns the written path, or null when the file
     * cannot be opened, the encoder cannot start, or decoding throws.
     */
    private String saveAudio2() {

        new MELTEVEX_FileUtils(mContext);
        String path = MELTEVEX_FileUtils.getDefaultPath() + "Audio_" + MELTEVEX_Helper.getCurrentDate() + ".mp3";

        // Same render as saveAudio, with the selected voice profile's effects added before the
        // effect switches' ones. It runs on the AsyncTask's worker thread, so toasts go through
        // runOnUiThread.
        int handle = BASS.BASS_StreamCreateFile(musicPath2, 0L, 0L, BASS.BASS_STREAM_DECODE);
        printErrorMsg("stream create");

        if (handle == 0) {
            BASS.BASS_StreamFree(handle);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "Failed to save", Toast.LENGTH_SHORT).show();
                }
            });

            return null;
        }
        handle = BASS_FX.BASS_FX_TempoCreate(handle, BASS.BASS_STREAM_DECODE | BASS_FX.BASS_FX_FREESOURCE);

        long bytes = BASS.BASS_ChannelGetLength(handle, BASS.BASS_POS_BYTE);
        double duration = BASS.BASS_ChannelBytes2Seconds(handle, bytes);

        // The profile's pitch and tempo are set first. If the voice switch is also on, the slider
        // values set below overwrite them, because they set the same two attributes afterwards.
        if (audioProfile != null) {
            BASS.BASS_ChannelSetAttribute(handle, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, audioProfile.getTempoPitch());
            BASS.BASS_ChannelSetAttribute(handle, BASS_FX.BASS_ATTRIB_TEMPO, audioProfile.getTempoRate());

            if (audioProfile.getAutowah() != null) {
                BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_AUTOWAH, 0), audioProfile.getAutowah());
            }
            if (audioProfile.getChorus() != null) {

                BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_CHORUS, 0), audioProfile.getChorus());

            }
            if (audioProfile.getFreeverb() != null) {
                BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_FREEVERB, 0), audioProfile.getFreeverb());

            }
            if (audioProfile.getDx8Chorus() != null) {
                BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS.BASS_FX_DX8_CHORUS, 0), audioProfile.getDx8Chorus());

            }
            if (audioProfile.getDx8Distortion() != null) {
                BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS.BASS_FX_DX8_DISTORTION, 0), audioProfile.getDx8Distortion());

            }
            if (audioProfile.getDx8Flanger() != null) {

                BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS.BASS_FX_DX8_FLANGER, 0), audioProfile.getDx8Flanger());

            }
            if (audioProfile.getDx8Parameq() != null) {

                BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS.BASS_FX_DX8_PARAMEQ, 0), audioProfile.getDx8Parameq());

            }
            if (audioProfile.getDx8Reverb() != null) {

                BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS.BASS_FX_DX8_REVERB, 0), audioProfile.getDx8Reverb());

            }
        }
        // The effect switches and voice sliders that are on, as saveAudio renders them.
        if (isVoiceChangeEnabled) {
            BASS.BASS_ChannelSetAttribute(handle, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, tempoPitch);
            BASS.BASS_ChannelSetAttribute(handle, BASS_FX.BASS_ATTRIB_TEMPO, tempoRate);
        }
        if (isChorusEnabled) BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS.BASS_FX_DX8_CHORUS, 0), chorus);
        if (isFreeverbEnabled) BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_FREEVERB, 0), freeverb);
        if (isLowPassEnabled) BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_BQF, 0), biQuadLowPass);
        if (isHighPassEnabled) BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(handle, BASS_FX.BASS_FX_BFX_BQF, 0), biQuadHighPass);

        // AUTOFREE ties the encoder to the stream, so freeing the stream at the end also stops and
        // frees the encoder.
        int encoder = BASSenc.BASS_Encode_Start(handle, path, BASSenc.BASS_ENCODE_PCM | BASSenc.BASS_ENCODE_AUTOFREE, null, 0);
        if (encoder != 0) {

            printErrorMsg("save start");
            try {
                ByteBuffer buff = ByteBuffer.allocateDirect(20000);
                int read = 0;
                // Each call decodes up to 20000 bytes through the whole effect chain, and the
                // encoder writes them. -1 marks the end of the stream.
                while (read != -1) {
                    read = BASS.BASS_ChannelGetData(handle, buff, buff.capacity());
                }

            } catch (Exception e) {
                printErrorMsg("save failed");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "Failed to save", Toast.LENGTH_SHORT).show();
                    }
                });
                e.printStackTrace();
                // Clearing the path makes onPostExecute stop after dismissing the dialog, with no
                // success message.
                path = null;
            }

        } else {
            // The encoder could not start, so nothing was written.
            path = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "Failed to save", Toast.LENGTH_SHORT).show();
                }
            });
        }
        BASS.BASS_StreamFree(handle);
        return path;
    }

    /**
     * Starts loading the interstitial as soon as the screen opens, using the consent-aware
     * request, so it may be ready by save time. onPostExecute checks isLoaded before showing it.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_bassvoiceedit_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));

    }
}
