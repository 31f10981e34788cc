/*
 * Plays a backing track and a recorded voice together through BASS, lets the user set each one's
 * volume and shape the voice with effects, and exports the processed voice to a file. onCreate
 * runs init, which reads both paths and calls initMusicFiles to open them as decode streams
 * wrapped in tempo streams (chan1 for the track, chan2 for the voice) and start them. A 100 ms
 * timer follows the shorter stream to move the seek bar and restart both streams at its end. The
 * four effect fragments in the view pager call the listener methods here, which add or remove
 * effects on chan2 and keep their settings in shared structs and flags. saveAudio2 reads those
 * same fields on a background thread to rebuild the voice chain on a new stream and write it out.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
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

import nl.bravobit.ffmpeg.FFmpeg;

import meltevex.bkm.rapbeatmaker.MELTEVEX_ShareDeleteActivity;
import meltevex.bkm.rapbeatmaker.Adapter.MELTEVEX_ViewPagerAdapter;
import meltevex.bkm.rapbeatmaker.Fragments.MELTEVEX_BiQuadFragment;
import meltevex.bkm.rapbeatmaker.Fragments.MELTEVEX_ChorusFragment;
import meltevex.bkm.rapbeatmaker.Fragments.MELTEVEX_ReverbFragment;
import meltevex.bkm.rapbeatmaker.Fragments.MELTEVEX_VoiceChangeFragment;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_AudioProfile;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;
import meltevex.bkm.rapbeatmaker.ads.AdsBannerUtils;
import meltevex.bkm.rapbeatmaker.ads.AdsVariable;
import meltevex.bkm.rapbeatmaker.databinding.MeltevexActivityBassVoiceEditBinding;
import meltevex.bkm.rapbeatmaker.views.MELTEVEX_MixingVolumeVisualizerView;

/**
 * The effect fragments, the music seek bar and the two volume range bars all report to this
 * activity through the listener interfaces it implements, so every control lands in one of the
 * callback methods below.
 */
public class MELTEVEX_BassVoiceEditActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, OnRangeChangedListener, MELTEVEX_BiQuadFragment.BiQuadEventListener, MELTEVEX_ReverbFragment.ReverbFragEventListener, MELTEVEX_ChorusFragment.ChorusFragEventListener, MELTEVEX_VoiceChangeFragment.VoiceChangeListener {
    private static final String TAG = "MELTEVEX_BassVoice";
   protected int MAXDURATION;

    /**
     * Used only to check device support in init; the activity closes when the check fails.
     */
    FFmpeg fFmpeg;
    RelativeLayout reverb;
    RelativeLayout duet;
    RelativeLayout voiceChanger;
    ConstraintLayout voiceOneContainer;
    ConstraintLayout beatVoiceContainer;
    LinearLayout buttonContainer;

    RelativeLayout equalizer;
    ViewPager effectViewPager;

    MELTEVEX_MixingVolumeVisualizerView voiceOneVolumeVisualizer;
    MELTEVEX_MixingVolumeVisualizerView beatVolumeVisualizer;
    MELTEVEX_MixingVolumeVisualizerView voiceTwoVolumeVisualizer;
    ImageView playPause;

    TextView beatText;
    TextView voiceOneText;

    RangeSeekBar beatSeek;
    RangeSeekBar voiceOneSeek;

    VerticalSeekBar voiceTwoSeek;
    SeekBar musicSeekBar;

    ImageView liness,ivback, ivoption;
    ImageView iv_line;
    TextView my_header_text;
    LinearLayout top_bar;

    // holds music path;
    String musicPath1;
    /**
     * musicPath1 comes from the "musicFile" extra and feeds chan1 (the beat); musicPath2 comes
     * from the "recordedAudio" extra and feeds chan2 and the exported file.
     */
    String musicPath2;

    // bass related variables ;
    int chan1;
    /**
     * After initMusicFiles, chan1 and chan2 hold the tempo stream handles, not the decode streams
     * beneath them. Every voice effect, pitch and tempo change targets chan2.
     */
    int chan2;
    int bpmChan;
    /**
     * Effect handles returned by BASS_ChannelSetFX when a filter switch turns on. The apply
     * methods push parameters to them, and the off branch of each switch removes the effect by
     * them.
     */
    int highPassHandle, lowPassHandle;
    // freeverb fx handle
    int reverbHandle;

    // chorus handle
    int chorusbHandle;

    // voice change handle
    int voiceChangeHandle;

    // shortest channel length
    int shortestChannel;
    // mixer channel, freed in onDestroy
    int mixer;
    /**
     * These parameter structs live as long as the activity, so slider values set while a filter is
     * off are still in them and get applied when it is switched on. initAudioSettings fills in
     * their defaults.
     */
    BASS_FX.BASS_BFX_BQF biQuadHighPass = new BASS_FX.BASS_BFX_BQF();
    BASS_FX.BASS_BFX_BQF biQuadLowPass = new BASS_FX.BASS_BFX_BQF();

    BASS.BASS_DX8_CHORUS chorus = new BASS.BASS_DX8_CHORUS();

    private BASS.BASS_DX8_PARAMEQ dx8Parameq = new BASS.BASS_DX8_PARAMEQ();
    BASS_FX.BASS_BFX_FREEVERB freeverb = new BASS_FX.BASS_BFX_FREEVERB();

    // timer
    Timer timerBeatPos;

    // timter task
    timerTask_BeatPos timerTaskBeatPos;

    // channel info
    BASS.BASS_CHANNELINFO info1 = new BASS.BASS_CHANNELINFO();
    /**
     * Filled from the decode streams in initMusicFiles. initViewPagerAdapter reads info2.freq, so
     * initMusicFiles must run first.
     */
    BASS.BASS_CHANNELINFO info2 = new BASS.BASS_CHANNELINFO();


    // voice change fragment
    MELTEVEX_VoiceChangeFragment voiceChangeFragment;

    // boolean related to chorus
    boolean isChorusEnabled = false;

    // boolean related to voice change
    boolean isVoiceChangeEnabled = false;
    // boolean related to freeverb
    boolean isFreeverbEnabled = false;

    // boolean related to high pass
    boolean isHighPassEnabled = false;

    // boolean related to low pass
    boolean isLowPassEnabled = false;


    /**
     * Starts true because initMusicFiles begins playback straight away; playMusic and onPause
     * toggle it.
     */
    boolean isMusicPlaying = true;
    /**
     * The last voice profile applied, kept so saveAudio2 can rebuild its effects and its tempo on
     * the export stream.
     */
    MELTEVEX_AudioProfile audioProfile;
    /**
     * Latest values from the voice change sliders, applied to chan2 and reused by saveAudio2 when
     * the voice switch is on.
     */
    float tempoPitch = 0;
    float tempoRate = 0;
    /**
     * Nine effect handle slots, indexed 0 to 8 in the order applyAudioProfiles uses, so
     * setDefaultAudioProfile can remove a previous profile's effects.
     */
    ArrayList<Integer> handles = new ArrayList<>();
    ImageView eqaulizer1;
    ImageView eqaulizer2;
    Context mContext;
    int maxDuration = 0;

    MeltevexActivityBassVoiceEditBinding binding;

    /**
     * Window flags are set before the content view, then the banner is requested, then init finds
     * the views and starts audio, and setSize resizes the views init looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Keeps the display awake while the two streams play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = MeltevexActivityBassVoiceEditBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        Log.e("KKKKKKK", "onCreate: BASS meltevex_activity_bass_voice_edit");
        mContext=this;


        binding.mainbanner.shimmerEffect.startShimmer();
        // The banner callbacks only change visibility: the banner shows when a network is
        // connected and is hidden entirely when there is none or loading fails.
        new AdsBannerUtils(getApplicationContext()).callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_voice_edit, MELTEVEX_BassVoiceEditActivity.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                if (isNetworkAvailable()) {

                    binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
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
        });

        init();
        setSize();
    }

    /**
     * True only when there is an active network that is also connected; with no active network,
     * getActiveNetworkInfo returns null and this gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * The order of steps matters here: the paths are read before initMusicFiles opens them, and
     * initMusicFiles fills info2 before initViewPagerAdapter uses its sample rate. The handle
     * slots and the tab listeners are set up last.
     */
    private void init() {

        MELTEVEX_Helper.getheightandwidth(mContext);

        liness = findViewById(R.id.liness);
        iv_line = findViewById(R.id.iv_line);
        my_header_text = findViewById(R.id.my_header_text);
        my_header_text.setText(getString(R.string.edit_audio));
        top_bar = findViewById(R.id.top_bar);
        ivback = findViewById(R.id.ivback);
        ivoption = findViewById(R.id.ivoption);
        equalizer = findViewById(R.id.equalizer);
        reverb = findViewById(R.id.reverb);
        duet = findViewById(R.id.duet);
        voiceChanger = findViewById(R.id.voiceChanger);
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

        // get paths from the intent ;
        musicPath1 = getIntent().getStringExtra("musicFile");
        musicPath2 = getIntent().getStringExtra("recordedAudio");
        // if a path is null then show toast and finish activity ;
        if (musicPath2 == null || musicPath1 == null) {


            Toast.makeText(mContext, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_LONG).show();
            finish();

        }
        // Opens both files, starts playback and the position timer.
        initMusicFiles();
        // initialise audio settings ;
        initAudioSettings();


        initViewPagerAdapter();
        // set defualt progress to 50 for two seekbars (beat and voice)
        voiceOneSeek.setProgress(50);
        beatSeek.setProgress(50);
        // set seek bar range listener ;
        beatSeek.setOnRangeChangedListener(this);
        voiceOneSeek.setOnRangeChangedListener(this);
        musicSeekBar.setOnSeekBarChangeListener(this);
        fFmpeg = FFmpeg.getInstance(this);
        // Playback is paused before the activity closes, because initMusicFiles has already
        // started both streams and the timer.
        if (!fFmpeg.isSupported()) {

            pauseAllEvents();
            Toast.makeText(mContext, getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
            finish();

        }

        // One zero per slot 0 to 8 in applyAudioProfiles. List.set needs these elements to exist.
        for (int i = 0; i < 9; i++) {
            handles.add(0);
        }

        // Keeps the highlighted tab in step with swipes. The tab click listeners below set the
        // same backgrounds for taps. Pages 0 to 3 are the equalizer, reverb, chorus (the duet tab)
        // and voice change fragments, in the order initViewPagerAdapter adds them.
        effectViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    equalizer.setBackgroundResource(R.drawable.cancel_press_button_n);
                    reverb.setBackgroundResource(R.drawable.cancel_button_n);
                    duet.setBackgroundResource(R.drawable.cancel_button_n);
                    voiceChanger.setBackgroundResource(R.drawable.cancel_button_n);

                } else if (position == 1) {
                    equalizer.setBackgroundResource(R.drawable.cancel_button_n);
                    reverb.setBackgroundResource(R.drawable.cancel_press_button_n);
                    duet.setBackgroundResource(R.drawable.cancel_button_n);
                    voiceChanger.setBackgroundResource(R.drawable.cancel_button_n);
                } else if (position == 2) {
                    equalizer.setBackgroundResource(R.drawable.cancel_button_n);
                    reverb.setBackgroundResource(R.drawable.cancel_button_n);
                    duet.setBackgroundResource(R.drawable.cancel_press_button_n);
                    voiceChanger.setBackgroundResource(R.drawable.cancel_button_n);
                } else if (position == 3) {
                    equalizer.setBackgroundResource(R.drawable.cancel_button_n);
                    reverb.setBackgroundResource(R.drawable.cancel_button_n);
                    duet.setBackgroundResource(R.drawable.cancel_button_n);
                    voiceChanger.setBackgroundResource(R.drawable.cancel_press_button_n);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each tab jumps to its page and highlights itself. onPageSelected then sets the same
        // backgrounds again.
        equalizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPage(0);

                equalizer.setBackgroundResource(R.drawable.cancel_press_button_n);
                reverb.setBackgroundResource(R.drawable.cancel_button_n);
                duet.setBackgroundResource(R.drawable.cancel_button_n);
                voiceChanger.setBackgroundResource(R.drawable.cancel_button_n);
            }
        });

        reverb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPage(1);
                equalizer.setBackgroundResource(R.drawable.cancel_button_n);
                reverb.setBackgroundResource(R.drawable.cancel_press_button_n);
                duet.setBackgroundResource(R.drawable.cancel_button_n);
                voiceChanger.setBackgroundResource(R.drawable.cancel_button_n);


            }
        });

        duet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPage(2);
                equalizer.setBackgroundResource(R.drawable.cancel_button_n);
                reverb.setBackgroundResource(R.drawable.cancel_button_n);
                duet.setBackgroundResource(R.drawable.cancel_press_button_n);
                voiceChanger.setBackgroundResource(R.drawable.cancel_button_n);


            }
        });
        voiceChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPage(3);
                equalizer.setBackgroundResource(R.drawable.cancel_button_n);
                reverb.setBackgroundResource(R.drawable.cancel_button_n);
                duet.setBackgroundResource(R.drawable.cancel_button_n);
                voiceChanger.setBackgroundResource(R.drawable.cancel_press_button_n);


            }
        });
    }

    /**
     * The order of addFragment calls fixes the page indices that setPage and the tab highlighting
     * rely on. The first three fragments report through connectInterFace and the voice changer
     * through setOnChangeListener, all back to this activity.
     */
    private void initViewPagerAdapter() {
        MELTEVEX_ViewPagerAdapter adapter = new MELTEVEX_ViewPagerAdapter(getSupportFragmentManager());
        MELTEVEX_BiQuadFragment meltevexBiQuadFragment = new MELTEVEX_BiQuadFragment();
        meltevexBiQuadFragment.connectInterFace(this);
        // Both filter center ranges run from 1 Hz to just under half the voice sample rate (the
        // Nyquist limit). At 44100 Hz that upper bound is 44100 / 2 - 2 = 22048.
        meltevexBiQuadFragment.setRange(1, info2.freq / 2 - 2, 1, info2.freq / 2 - 2);
        adapter.addFragment(meltevexBiQuadFragment, "");

        MELTEVEX_ReverbFragment viroomRefverb = new MELTEVEX_ReverbFragment();
        viroomRefverb.connectInterFace(this);
        Bundle args = new Bundle();
        args.putString("meltevex_header", "Reverb");
        viroomRefverb.setArguments(args);
        adapter.addFragment(viroomRefverb, "");

        MELTEVEX_ChorusFragment vichorusFragment = new MELTEVEX_ChorusFragment();
        vichorusFragment.connectInterFace(this);
        adapter.addFragment(vichorusFragment, "");

        voiceChangeFragment = new MELTEVEX_VoiceChangeFragment();
        voiceChangeFragment.setOnChangeListener(this);
        adapter.addFragment(voiceChangeFragment,"");


        // A limit of 5 is above the four pages, so every fragment stays created and keeps its
        // slider state while the user swipes.
        effectViewPager.setOffscreenPageLimit(5);
        effectViewPager.setAdapter(adapter);
    }

    /**
     * Sizes are scaled from a 1080 x 1920 reference layout. Each product is computed before the
     * division so small ratios are not truncated: on a 720 px wide screen, the back icon is 80 *
     * 720 / 1080 = 53 px.
     */
    private void setSize() {
        voiceOneVolumeVisualizer.setColor("#4df894");
        beatVolumeVisualizer.setColor("#df14f9");

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams top_bar_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height * 152 / 1920);
        top_bar.setLayoutParams(top_bar_param);

        LinearLayout.LayoutParams param_ivback = new LinearLayout.LayoutParams(width * 80 / 1080, width * 80 / 1080);
        ivback.setLayoutParams(param_ivback);
        ivoption.setLayoutParams(param_ivback);

        LinearLayout.LayoutParams param_iv_line = new LinearLayout.LayoutParams(width * 1052 / 1080, height * 4 / 1920);
        iv_line.setLayoutParams(param_iv_line);


        // These sizes are in the same reference units, passed to MELTEVEX_Helper, which init
        // prepared with getheightandwidth.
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
        MELTEVEX_Helper.setSize(equalizer, 260, 136, true);
        MELTEVEX_Helper.setSize(reverb, 260, 136, true);
        MELTEVEX_Helper.setSize(duet, 260, 136, true);
        MELTEVEX_Helper.setSize(voiceChanger, 260, 136, true);
        MELTEVEX_Helper.setSize(beatSeek, 81, 379, true);
        MELTEVEX_Helper.setSize(voiceOneSeek, 81, 379, true);
        MELTEVEX_Helper.setMargin(playPause, 40, 52, 0, 0);
        MELTEVEX_Helper.setMargin(beatVoiceContainer, 0, 36, 0, 0);
        MELTEVEX_Helper.setMargin(beatText, 0, 40, 0, 0);
        MELTEVEX_Helper.setMargin(voiceOneText, 0, 40, 0, 0);


    }

    /**
     * Only drags by the user seek the audio. The timer's setProgress calls arrive with fromUser
     * false, so they don't feed back into a seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int maxProgress = seekBar.getMax();
        switch (seekBar.getId()) {
            case R.id.musicSeekBar:
                    if (fromUser)
                    setChannelProgress(progress);
                break;

        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The left thumb value from 0 to 100 becomes a volume from 0 to 1, so 50 gives 0.5. The beat
     * bar drives chan1, the voice bar drives chan2, and each visualizer shows the same fraction.
     */
    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

        switch (view.getId()) {
            case R.id.beatSeekBar:
                beatVolumeVisualizer.setAnimationPart(min / 100);
                changeVolumeOfChannel(chan1, min / 100);

                break;
            case R.id.voiceOneSeekbar:
                voiceOneVolumeVisualizer.setAnimationPart(min / 100);
                changeVolumeOfChannel(chan2, min / 100);
                break;
        }

    }

    /**
     * Sets BASS's volume attribute, where 0 is silent and 1 is full level.
     */
    public void changeVolumeOfChannel(int id, float volume) {
        BASS.BASS_ChannelSetAttribute(id, BASS.BASS_ATTRIB_VOL, volume);
    }

    /**
     * Clears the flag when pausing, so the next playMusic tap resumes playback instead of pausing
     * again.
     */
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
     * A cancelled Timer can't be scheduled again, which is why playAllEvents calls reScheduleTimer
     * to build a new one.
     */
    public void pauseAllEvents() {
        pauseAllMusic();
        pauseVisualizerAnim();
        timerBeatPos.cancel();
    }

    /**
     * Pauses both streams one after the other and shows the play icon. Their positions are kept
     * for resuming.
     */
    public void pauseAllMusic() {
        playPause.setImageResource(R.drawable.play_button_n);
        BASS.BASS_ChannelPause(chan1);
        BASS.BASS_ChannelPause(chan2);
    }


    public void pauseVisualizerAnim() {
        beatVolumeVisualizer.setAnimate(false);
        voiceOneVolumeVisualizer.setAnimate(false);
    }

    /**
     * Opens each file as a decoding stream, falls back to loading it as a tracker module, wraps
     * both in tempo streams and starts them. Each failure shows a toast and closes the activity.
     */
    public void initMusicFiles() {

        // init bass first

        if (!BASS.BASS_Init(1, 44100, 0)) {
            // Device 1 at 44100 Hz. If BASS is already initialised, this call fails and only logs;
            // playback goes on with the existing setup.
            Log.e(TAG, "init: failed to init BASS " + BASS.BASS_ErrorGetCode());

        }

        // Frees any handles left from an earlier call before new ones are created.
        BASS_FX.BASS_FX_BPM_Free(bpmChan);

        BASS.BASS_StreamFree(chan1);
        BASS.BASS_StreamFree(chan2);
        // create bass decoded stream first
        int BASS_FX_FREESOURCE = 65536;
        int BASS_STREAM_DECODE = 2097152;
        int BASS_MUSIC_PRESCAN = 131072;
        int BASS_SAMPLE_LOOP = 4;
        // Decode-only streams are needed because a tempo stream must wrap a source that decodes
        // rather than plays.
        chan1 = BASS.BASS_StreamCreateFile(musicPath1, 0, 0, BASS_STREAM_DECODE);
        if (chan1 == 0) {
            // When opening as a stream fails, the file is tried as a tracker module with ramping
            // and prescan, still decode-only.
            chan1 = BASS.BASS_MusicLoad(musicPath1, 0, 0, BASS_STREAM_DECODE | BASS.BASS_MUSIC_RAMP | BASS_MUSIC_PRESCAN, 1);
            if (chan1 == 0) {
                printErrorMsg("isn't playable");
                // show toast here ;
                Toast.makeText(mContext, getString(R.string.failed_to_load_file_first), Toast.LENGTH_LONG).show();
                finish();


            }

        }


        chan2 = BASS.BASS_StreamCreateFile(musicPath2, 0, 0, BASS_STREAM_DECODE);
        if (chan2 == 0) {
            chan2 = BASS.BASS_MusicLoad(musicPath2, 0, 0, BASS_STREAM_DECODE | BASS.BASS_MUSIC_RAMP | BASS_MUSIC_PRESCAN, 1);
            if (chan2 == 0) {
                printErrorMsg("isn't playable");
                // show toast here ;
                Toast.makeText(mContext, getString(R.string.failed_to_load_file_second), Toast.LENGTH_LONG).show();
                finish();
            }
        }


        // Format info is read from the decode streams before they are wrapped. The tempo wrapper
        // takes over the handle variables next.
        BASS.BASS_ChannelGetInfo(chan1, info1);
        BASS.BASS_ChannelGetInfo(chan2, info2);


        // FREESOURCE ties each decoder's lifetime to its tempo stream, so freeing chan1 or chan2
        // later frees both layers. SAMPLE_LOOP makes each stream loop when it ends.
        chan1 = BASS_FX.BASS_FX_TempoCreate(chan1, BASS_FX_FREESOURCE | BASS_SAMPLE_LOOP);
        chan2 = BASS_FX.BASS_FX_TempoCreate(chan2, BASS_FX_FREESOURCE | BASS_SAMPLE_LOOP);

        if (chan1 == 0 || chan2 == 0) {
            // show toast here ;
            printErrorMsg("Failed to create new stream");

            BASS.BASS_StreamFree(chan1);
            BASS.BASS_StreamFree(chan2);
            Toast.makeText(mContext, getString(R.string.failed_to_load_file_second), Toast.LENGTH_LONG).show();
            finish();
            return;

        }

        // Both streams start at half volume to match the range bars' starting value of 50.
        BASS.BASS_ChannelSetAttribute(chan1, BASS.BASS_ATTRIB_VOL, 0.5f);
        BASS.BASS_ChannelSetAttribute(chan2, BASS.BASS_ATTRIB_VOL, 0.5f);

        beatVolumeVisualizer.setAnimationPart(.5f);
        voiceOneVolumeVisualizer.setAnimationPart(.5f);
        playVisualizerAnim();


        // get channels length ;
        long lengthChan1 = BASS.BASS_ChannelGetLength(chan1, BASS.BASS_POS_BYTE);
        long lengthchan2 = BASS.BASS_ChannelGetLength(chan2, BASS.BASS_POS_BYTE);

        // find out which channel is of short length ;
        if (lengthChan1 > lengthchan2) {
            shortestChannel = chan2;
            musicSeekBar.setMax((int) lengthchan2);
        } else {
            shortestChannel = chan1;
            musicSeekBar.setMax((int) lengthChan1);

        }


        // Each stream is started on its own output. The mixer created below has no sources added
        // in this method.
        BASS.BASS_ChannelPlay(chan1, false);
        printErrorMsg("playing channel 1");

        BASS.BASS_ChannelPlay(chan2, false);
        printErrorMsg("playing channel 2");

        //     create the mixer channel
        mixer = BASSmix.BASS_Mixer_StreamCreate(44100, 1, 0);

        BASS.BASS_ChannelSetAttribute(mixer, 86016, 2.0f);

         // Starts the 100 ms position timer that drives the seek bar and the restart of both
         // streams.
         reScheduleTimer();

    }

    /**
     * Reads BASS's last error code for the calling thread. A positive code is logged as an error
     * with the code added, and 0 is logged as success. A negative code matches neither branch and
     * is not logged.
     */
    public void printErrorMsg(String message) {
        int code = BASS.BASS_ErrorGetCode();

        if (code > 0) {
            message = message + "::" + String.valueOf(code);
            Log.e(TAG, "printErrorMsg: error message " + message);
        }

        if (code == 0) {
            Log.i(TAG, "printErrorMsg: No error in " + message);
        }

    }

    public void playVisualizerAnim() {
        beatVolumeVisualizer.setAnimate(true);
        voiceOneVolumeVisualizer.setAnimate(true);
    }

    /**
     * The progress is a byte offset of the shortest channel. Both channels are seeked to the same
     * time, each in its own bytes, since their rates and channel counts may differ. This is called
     * both from the seek bar and from the timer thread.
     */
    public void setChannelProgress(int progress) {
        Log.i(TAG, "setChannelProgress: " + progress);
        // Example: if the shortest stream is 44100 Hz stereo 16-bit, it has 176400 bytes per
        // second, so a progress of 352800 is 2.0 s. A 48000 Hz stereo 16-bit chan1 is then placed
        // at 384000 bytes.
        double seconds = BASS.BASS_ChannelBytes2Seconds(shortestChannel, progress);
        BASS.BASS_ChannelSetPosition(chan1, BASS.BASS_ChannelSeconds2Bytes(chan1, seconds), BASS.BASS_POS_BYTE);
        printErrorMsg("channel 1 seek error");

        BASS.BASS_ChannelSetPosition(chan2, BASS.BASS_ChannelSeconds2Bytes(chan2, seconds), BASS.BASS_POS_BYTE);
        printErrorMsg("channel 2 seek error");
    }


    /**
     * Creates a daemon timer, so it won't keep the process alive, and runs the task after 100 ms
     * and then every 100 ms. Each call replaces the field, so an earlier timer has to be cancelled
     * first or it keeps running with no reference left to it.
     */
    public void reScheduleTimer() {
        timerBeatPos = new Timer("alertTimer", true);
        timerTaskBeatPos = new timerTask_BeatPos();
        timerBeatPos.schedule(timerTaskBeatPos, 100, 100);
    }


    /**
     * The filter callbacks write into the struct first and then push it. While the filter is off,
     * the stored value waits in the struct for the next switch-on.
     */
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

    /**
     * Turning the switch on adds a new BQF effect on chan2 with priority 0 and pushes the current
     * struct to it. Turning it off removes that handle, so the next switch-on creates a fresh
     * effect.
     */
    @Override
    public void onHighPassSwitchCheckChange(boolean isHighPassOn) {
        isHighPassEnabled = isHighPassOn;
        if (isHighPassOn) {
            highPassHandle = BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_BQF, 0);
            applyHighPassFilter();
        } else {
            BASS.BASS_ChannelRemoveFX(chan2, highPassHandle);
        }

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

    /**
     * Works the same way as the high pass switch, with its own handle and struct, so both shelf
     * filters can be active on chan2 at once.
     */
    @Override
    public void onLowPassSwitchCheckChange(boolean isLowPassOn) {
        isLowPassEnabled = isLowPassOn;
        if (isLowPassOn) {
            lowPassHandle = BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_BQF, 0);
            applyLowPassFilter();
        } else {
            BASS.BASS_ChannelRemoveFX(chan2, lowPassHandle);
        }
    }

    /**
     * Sends the whole struct each time, so fCenter and fGain changes both take effect with the
     * other fields unchanged.
     */
    public void applyHighPassFilter() {
        BASS.BASS_FXSetParameters(highPassHandle, biQuadHighPass);
        printErrorMsg("applyHighPassFilter");
    }

    public void applyLowPassFilter() {
        BASS.BASS_FXSetParameters(lowPassHandle, biQuadLowPass);
        printErrorMsg("applyLowPassFilter");
    }


    /**
     * The integer from the reverb fragment is stored directly as the room size. initAudioSettings
     * uses 0.5 as the default.
     */
    @Override
    public void onReverbSeekChange(int min) {
        freeverb.fRoomSize = min;
        applyReverb();

    }

    /**
     * Same on/off pattern as the filters, with the FREEVERB effect and the shared freeverb struct.
     */
    @Override
    public void onReverbSwitchChange(boolean isFreeverbOn) {
        isFreeverbEnabled = isFreeverbOn;
        if (isFreeverbOn) {
            reverbHandle = BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_FREEVERB, 0);
            applyReverb();
        } else {
            BASS.BASS_ChannelRemoveFX(chan2, reverbHandle);
        }
    }

    public void applyReverb() {
        BASS.BASS_FXSetParameters(reverbHandle, freeverb);
        printErrorMsg("reverbHandle");
    }


    /**
     * The five chorus callbacks each update one field of the shared chorus struct and push the
     * whole struct again. While chorus is off, the value is kept for the next switch-on.
     */
    @Override
    public void fDelayChange(float min) {
        chorus.fDelay = min;
        Log.i(TAG, "fDelayChange: " + min);
        applyChorus();
    }

    @Override
    public void fDepthChange(float min) {
        chorus.fDepth = min;
        Log.i(TAG, "fDepthChange: " + min);
        applyChorus();
    }

    @Override
    public void fFeedbackChange( float min) {
        chorus.fFeedback = min;
        Log.i(TAG, "fFeedbackChange: " + min);
        applyChorus();
    }

    @Override
    public void fFrequencyChange( float min) {
        chorus.fFrequency = min;
        Log.i(TAG, "fFrequencyChange: " + min);
        applyChorus();
    }

    @Override
    public void fWetDryMixChange(float min) {
        chorus.fWetDryMix = min;
        Log.i(TAG, "fWetDryMixChange: " + min);
        applyChorus();
    }

    /**
     * The chorus uses the DX8 chorus effect on chan2. Its handle lives in chorusbHandle until the
     * switch is turned off.
     */
    @Override
    public void onChorusSwitchChange(boolean isChorusOn) {
        isChorusEnabled = isChorusOn;
        if (isChorusOn) {
            chorusbHandle = BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_CHORUS, 0);
            printErrorMsg("chorus handle error");
            applyChorus();
        } else {
            BASS.BASS_ChannelRemoveFX(chan2, chorusbHandle);
        }
    }

    public void applyChorus() {
        BASS.BASS_FXSetParameters(chorusbHandle, chorus);
        printErrorMsg("chorusHandle");
    }


    /**
     * In BASS_FX, tempo is a percent change and pitch is in semitones, so this profile plays the
     * voice 5% faster and 5 semitones higher.
     */
    @Override
    public void onFemaleButtonClick() {
        // female button clicked
        audioProfile = new MELTEVEX_AudioProfile();
        audioProfile.setTempoRate(5);
        audioProfile.setTempoPitch(5);
        applyAudioProfiles(audioProfile);
    }

    /**
     * No tempo change and 2 semitones lower.
     */
    @Override
    public void onMaleButtonClick() {
        // male button clicked
        audioProfile = new MELTEVEX_AudioProfile();
        audioProfile.setTempoRate(0);
        audioProfile.setTempoPitch(-2);
        applyAudioProfiles(audioProfile);
    }

    /**
     * 70% faster and 11 semitones higher.
     */
    @Override
    public void onMinionButtonClick() {
        // minion button clicked
        audioProfile = new MELTEVEX_AudioProfile();
        audioProfile.setTempoRate(70);
        audioProfile.setTempoPitch(11);
        applyAudioProfiles(audioProfile);
    }

    @Override
    public void onChipMunkButtonClick() {
        // chipmunk button clicked
        audioProfile = new MELTEVEX_AudioProfile();
        // Close to the minion profile, but with fractional values: 70.4% faster and 12.1 semitones
        // higher.
        audioProfile.setTempoRate(70.4f);
        audioProfile.setTempoPitch(12.1f);
        applyAudioProfiles(audioProfile);
    }


    /**
     * Walks the nine profile effect types in a fixed slot order. For each one the profile defines,
     * it adds a new effect on chan2, stores the handle in that slot and pushes the profile's
     * parameters. Tempo and pitch are set at the end, whatever the profile contains.
     */
    void applyAudioProfiles(MELTEVEX_AudioProfile audioProfile) {
        int slot;

        slot = 0;
        if (audioProfile.getAutowah() != null) {
            // The slot gets the new handle, and any earlier handle in that slot is no longer
            // tracked. onVoiceItemClick clears the slots before calling this.
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_AUTOWAH, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getAutowah());
            printErrorMsg("autoWah");
        }
        slot = 1;
        if (audioProfile.getChorus() != null) {
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_CHORUS, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getChorus());
            printErrorMsg("chorus");
        }
        slot = 2;
        if (audioProfile.getDx8Chorus() != null) {
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_CHORUS, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getDx8Chorus());
            printErrorMsg("dx8chrous");
        }
        slot = 3;
        if (audioProfile.getDx8Distortion() != null) {
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_DISTORTION, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getDx8Distortion());
            printErrorMsg("dx8 distort");
        }
        slot = 4;
        if (audioProfile.getDx8Flanger() != null) {
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_FLANGER, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getDx8Flanger());
            printErrorMsg("flanger");
        }
        slot = 5;
        if (audioProfile.getDx8Parameq() != null) {
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_PARAMEQ, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getDx8Parameq());
            printErrorMsg("dx8param");
        }
        slot = 6;
        if (audioProfile.getDx8Reverb() != null) {
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS.BASS_FX_DX8_REVERB, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getDx8Reverb());
            printErrorMsg("dx8reverb");
        }
        slot = 7;
        if (audioProfile.getEcho2() != null) {
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_ECHO2, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getEcho2());
            printErrorMsg("echo2");
        }
        slot = 8;
        if (audioProfile.getFreeverb() != null) {
            handles.set(slot, BASS.BASS_ChannelSetFX(chan2, BASS_FX.BASS_FX_BFX_FREEVERB, 0));
            BASS.BASS_FXSetParameters(handles.get(slot), audioProfile.getFreeverb());
            printErrorMsg("freeverb");
        }

        // Set last, so the profile's pitch and tempo replace whatever the voice sliders had set on
        // chan2.
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, audioProfile.getTempoPitch());
        printErrorMsg("TempoPitch");
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO, audioProfile.getTempoRate());
        printErrorMsg("TempoRate");
    }

    /**
     * Stores the value and applies it to chan2 at once, whether or not the voice switch is on.
     */
    @Override
    public void onTempoPitchChange(float pitch) {
        Log.i(TAG, "onTempoPitchChange: pitch " + pitch);
        this.tempoPitch = pitch;
        applyVoiceChangeFilter();

    }

    @Override
    public void onTempoRateChange(float rate) {
        Log.i(TAG, "onTempoRateChange: rate " + rate);
        this.tempoRate = rate;
        applyVoiceChangeFilter();

    }

    /**
     * Turning the switch off resets pitch and tempo to 0, the unchanged voice, but keeps the
     * slider values in the fields, so turning it on again restores them.
     */
    @Override
    public void onVoiceSwitchChange(boolean isChange) {
        isVoiceChangeEnabled = isChange;
        if (isVoiceChangeEnabled) {
            applyVoiceChangeFilter();
        } else {
            applyVoiceChangeFilter(0, 0);
        }
    }


    /**
     * The previous profile's effects are removed before the new ones are added, so the profiles
     * don't stack.
     */
    @Override
    public void onVoiceItemClick(MELTEVEX_AudioProfile meltevex_audioProfile, int position) {
        this.audioProfile = meltevex_audioProfile;
        setDefaultAudioProfile();
        applyAudioProfiles(this.audioProfile);
        recalculateMaxPosition();
    }

    /**
     * Removes every handle stored in the nine slots from chan2. The slots keep their old values
     * until applyAudioProfiles overwrites them.
     */
    private void setDefaultAudioProfile() {

        for (int i = 0; i < handles.size(); i++) {
            BASS.BASS_ChannelRemoveFX(chan2, handles.get(i));
        }

    }

    /**
     * Divides by the current tempo ratio of chan2. For example, 1000 at a ratio of 2.0 gives 500.
     */
    private void recalculateMaxPosition() {
        maxDuration = (int) (MAXDURATION / BASS_FX.BASS_FX_TempoGetRateRatio(chan2));
        Log.i(TAG, "recalculateMaxPosition: maxduration " + maxDuration);
    }

    /**
     * Pushes the stored slider values, used when the switch is on or a slider moves.
     */
    private void applyVoiceChangeFilter() {
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, tempoPitch);
        printErrorMsg("TempoPitch");
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO, tempoRate);
        printErrorMsg("TempoRate");
    }

    /**
     * Pushes explicit values. onVoiceSwitchChange passes 0 and 0 to return chan2 to its normal
     * pitch and speed.
     */
    private void applyVoiceChangeFilter(float tempoPitch, float tempoRate) {
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, tempoPitch);
        printErrorMsg("TempoPitch");
        BASS.BASS_ChannelSetAttribute(chan2, BASS_FX.BASS_ATTRIB_TEMPO, tempoRate);
        printErrorMsg("TempoRate");
    }


    /**
     * Fills the shared structs with defaults before any fragment can change them. Nothing reaches
     * chan2 until a switch turns the matching effect on.
     */
    private void initAudioSettings() {

        // freeverb settings ;
        freeverb.fRoomSize = (float) .5;
        freeverb.fWidth = 1;
        freeverb.fDamp = (float) (.5);
        freeverb.fWetMix = (float) (.9);
        freeverb.fDryMix = (float) (.3);
        freeverb.lMode = 0;
        freeverb.lChannel = BASS_FX.BASS_BFX_CHANALL;

        // chorus default settings ;
        chorus.lWaveform = 1;
        chorus.lPhase = 4;
        chorus.fWetDryMix = 50;
        chorus.fFrequency = (float) (5.8);
        chorus.fFeedback = -50;
        chorus.fDepth = 100;
        chorus.fDelay = 5;

        // lowpass default settings ;
        biQuadLowPass.fBandwidth = 0;
        biQuadLowPass.fCenter = 200;
        biQuadLowPass.fGain = 0;
        biQuadLowPass.fQ = 0;
        biQuadLowPass.fS = 1;
        biQuadLowPass.lChannel = BASS_FX.BASS_BFX_CHANALL;
        biQuadLowPass.lFilter = BASS_FX.BASS_BFX_BQF_LOWSHELF;

        // highpass default settings ;
        biQuadHighPass.fBandwidth = 0;
        biQuadHighPass.fCenter = 100;
        biQuadHighPass.fGain = 0;
        biQuadHighPass.fQ = 0;
        biQuadHighPass. fS =1;
        biQuadHighPass. lChannel= BASS_FX.BASS_BFX_CHANALL;
        biQuadHighPass. lFilter= BASS_FX.BASS_BFX_BQF_HIGHSHELF;


        // equalizer default settings ;
        dx8Parameq.fGain = 0;
        dx8Parameq.fBandwidth = 18;
        dx8Parameq.fCenter = 100f;


    }

    /**
     * Click handler for the play button from the layout (it takes a View). It toggles between
     * pauseAllEvents and playAllEvents and keeps isMusicPlaying in step.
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

    /**
     * The timer is rebuilt because pauseAllEvents cancelled the previous one, and a cancelled
     * Timer can't be reused.
     */
    public void playAllEvents() {
        playAllMusic();
        playVisualizerAnim();
        reScheduleTimer();

    }

    /**
     * Resumes both streams from their paused positions (restart flag false) and shows the pause
     * icon.
     */
    public void playAllMusic() {
        playPause.setImageResource(R.drawable.pause_button_n);
        BASS.BASS_ChannelPlay(chan1, false);
        printErrorMsg("playing channel 1");

        BASS.BASS_ChannelPlay(chan2, false);
        printErrorMsg("playing channel 2");
    }

    public void setPage(int position) {
        effectViewPager.setCurrentItem(position);
    }



    /**
     * Stops audio and the timer before the normal back handling.
     */
    public void back(View view){
        pauseAllEvents();
        onBackPressed();
    }

    /**
     * Export entry point. It pauses first so nothing plays while the save runs, then starts the
     * background save task.
     */
    public void option(View view){
        // stop playing audios ;
        isMusicPlaying = false;
        pauseAllEvents();
        // now save music ;
        saveAudio saveAudio1 = new saveAudio();
        saveAudio1.execute();
    }

    /**
     * Runs on the AsyncTask's worker thread. It opens the voice file again as a decode stream,
     * wraps it in a decoding tempo stream, rebuilds the profile and the enabled effects on it, and
     * pulls all of its data through an encoder. It returns the output path, or null on failure.
     * Toasts go through runOnUiThread because this is not the UI thread.
     */
    private String saveAudio2() {

        new MELTEVEX_FileUtils(mContext);
        // The file name is the default folder plus "Audio_", the current date from
        // MELTEVEX_Helper, and ".mp3".
        String outFileName = MELTEVEX_FileUtils.getDefaultPath() + "Audio_" + MELTEVEX_Helper.getCurrentDate() + ".mp3";
        Log.e(TAG, "saveAudio2: " + outFileName);
        int bassFlags = BASS.BASS_STREAM_DECODE;
        int newChannel = BASS.BASS_StreamCreateFile(musicPath2, 0, 0, bassFlags);
        printErrorMsg("stream create");

        if (newChannel == 0) {
            BASS.BASS_StreamFree(newChannel);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                }
            });
            return null;
        }

        // create tempo channel of the opened sound channel
        newChannel = BASS_FX.BASS_FX_TempoCreate(newChannel, BASS.BASS_STREAM_DECODE | BASS_FX.BASS_FX_FREESOURCE);

        // get length of the new channel

        long lengthChannel1 = BASS.BASS_ChannelGetLength(newChannel, BASS.BASS_POS_BYTE);
        double lengthSeconds1 = BASS.BASS_ChannelBytes2Seconds(newChannel, lengthChannel1);
        // The selected audio profile is rebuilt on the save stream.
        if (audioProfile != null) {

            // The profile's pitch and tempo, and each effect the profile defines, are set on the
            // export stream in the same way applyAudioProfiles does for chan2.
            int newTempoChannel = newChannel;
            BASS.BASS_ChannelSetAttribute(newTempoChannel, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, audioProfile.getTempoPitch());
            BASS.BASS_ChannelSetAttribute(newTempoChannel, BASS_FX.BASS_ATTRIB_TEMPO, audioProfile.getTempoRate());

            if (audioProfile.getAutowah() != null){
                int fxhandle = BASS.BASS_ChannelSetFX(newTempoChannel, BASS_FX.BASS_FX_BFX_AUTOWAH,  0);
                BASS.BASS_FXSetParameters(fxhandle, audioProfile.getAutowah());
            }

            if (audioProfile.getChorus() != null){
                int fxhandle = BASS.BASS_ChannelSetFX(newTempoChannel, BASS_FX.BASS_FX_BFX_CHORUS,  0);
                BASS.BASS_FXSetParameters(fxhandle, audioProfile.getChorus());
            }
            if (audioProfile.getFreeverb() != null){
                int fxhandle = BASS.BASS_ChannelSetFX(newTempoChannel, BASS_FX.BASS_FX_BFX_FREEVERB,  0);
                BASS.BASS_FXSetParameters(fxhandle, audioProfile.getFreeverb());
            }

            if (audioProfile.getDx8Chorus() != null){
                int fxhandle = BASS.BASS_ChannelSetFX(newTempoChannel, BASS.BASS_FX_DX8_CHORUS,  0);
                BASS.BASS_FXSetParameters(fxhandle, audioProfile.getDx8Chorus());
            }

            if (audioProfile.getDx8Distortion() != null){
                int fxhandle = BASS.BASS_ChannelSetFX(newTempoChannel, BASS.BASS_FX_DX8_DISTORTION,  0);
                BASS.BASS_FXSetParameters(fxhandle, audioProfile.getDx8Distortion());
            }

            if (audioProfile.getDx8Flanger() != null){
                int fxhandle = BASS.BASS_ChannelSetFX(newTempoChannel, BASS.BASS_FX_DX8_FLANGER,  0);
                BASS.BASS_FXSetParameters(fxhandle, audioProfile.getDx8Flanger());
            }

            if (audioProfile.getDx8Parameq() != null){
                int fxhandle = BASS.BASS_ChannelSetFX(newTempoChannel, BASS.BASS_FX_DX8_PARAMEQ,  0);
                BASS.BASS_FXSetParameters(fxhandle, audioProfile.getDx8Parameq());
            }

            if (audioProfile.getDx8Reverb() != null){
                int fxhandle = BASS.BASS_ChannelSetFX(newTempoChannel, BASS.BASS_FX_DX8_REVERB,  0);
                BASS.BASS_FXSetParameters(fxhandle, audioProfile.getDx8Reverb());
            }
        }

        // The effect switches and voice sliders that are on act on the save stream too, with the
        // same settings as on chan2.
        if (isVoiceChangeEnabled) {
            BASS.BASS_ChannelSetAttribute(newChannel, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, tempoPitch);
            BASS.BASS_ChannelSetAttribute(newChannel, BASS_FX.BASS_ATTRIB_TEMPO, tempoRate);
        }
        // The new effect handles are not kept, because freeing the export stream below removes its
        // effects with it.
        if (isChorusEnabled) BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(newChannel, BASS.BASS_FX_DX8_CHORUS, 0), chorus);
        if (isFreeverbEnabled) BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(newChannel, BASS_FX.BASS_FX_BFX_FREEVERB, 0), freeverb);
        if (isLowPassEnabled) BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(newChannel, BASS_FX.BASS_FX_BFX_BQF, 0), biQuadLowPass);
        if (isHighPassEnabled) BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(newChannel, BASS_FX.BASS_FX_BFX_BQF, 0), biQuadHighPass);

        // AUTOFREE ends the encoder when its channel is freed. The PCM flag writes the decoded
        // samples straight to the file instead of through an external encoder.
        int encoder = BASSenc.BASS_Encode_Start(newChannel, outFileName, BASSenc.BASS_ENCODE_AUTOFREE | BASSenc.BASS_ENCODE_PCM, null, Integer.valueOf(0));
        if (encoder != 0) {
            printErrorMsg("save start");
            try {

                // Each pass reads 20000 bytes through the encoder. At 44100 Hz stereo 16-bit,
                // which is 176400 bytes per second, that is about 0.11 s of audio per pass.
                // BASS_ChannelGetData returns -1 at the end of the stream or on error, which ends
                // the loop.
                int sizeofBuff = 20000;
                ByteBuffer buf = ByteBuffer.allocateDirect(sizeofBuff);
                int read = 0;
                // pull the decoded data through the channel so the encoder writes it out
                do {
                    read = BASS.BASS_ChannelGetData(newChannel, buf, buf.capacity());
                } while (read != -1);
            }
            catch(
                    Exception e)
            {
                printErrorMsg("save failed");
                e.printStackTrace();
                // The exception path is marked with encoder 0, so it reaches the same failure
                // handling as an encoder that never started.
                encoder = 0;
            }
        }
        if (encoder == 0) {
            // The encoder could not start or the data could not be pulled through it.
            outFileName = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                }
            });
        }

        // encoder cleanup
        BASS.BASS_StreamFree(newChannel);
        return outFileName;
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    /**
     * onPreExecute runs on the UI thread and shows a dialog that can't be cancelled.
     * doInBackground calls saveAudio2 on a worker thread. onPostExecute, back on the UI thread,
     * closes the dialog and opens the share screen.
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
            savingDialog.setCancelable(false);
            parent = savingDialog.findViewById(R.id.loadinAudioParent);
            loadingAudioText = savingDialog.findViewById(R.id.loadingAudioText);
            loadingAnimation = savingDialog.findViewById(R.id.loadingAnimation);
            loadingAudioText.setText(getString(R.string.saving_audio));
            MELTEVEX_Helper.setSize(parent, 884, 593, true);
            MELTEVEX_Helper.setSize(loadingAnimation, 860, 488, true);
            // Shows the animated loading image from the app's assets while the save runs.
            Glide.with(mContext)
                    .load("file:///android_asset/loading.gif")
                    .into(loadingAnimation);
            savingDialog.show();

            // option has already paused playback. Calling Timer.cancel a second time has no
            // effect, so repeating the pause here is harmless.
            pauseAllEvents();
        }

        @Override
        protected String doInBackground(Void... voids) {
            return saveAudio2();


        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            // Opens the share screen with the returned path. A null path is a failed save, which
            // saveAudio2 has already reported.
            savingDialog.dismiss();
            if (path == null) return;
            Toast.makeText(mContext, getString(R.string.audio_saved),Toast.LENGTH_SHORT).show();
            Log.e(TAG, "onPostExecute: " + path);

            Log.e(TAG, "fromCreation: false");
            // The share screen gets the saved path and fromCreation set to false.
            Intent intent = new Intent(mContext, MELTEVEX_ShareDeleteActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("fromCreation", false);
            startActivity(intent);

        }

    }

    /**
     * Runs on the timer's own thread every 100 ms. It reads the position of the shorter stream,
     * restarts both streams near its end, and posts the seek bar update to the UI thread.
     */
    private class timerTask_BeatPos extends TimerTask {

        @Override
        public void run() {
            // get channel total length and current length of short length channel
            long totalLength = BASS.BASS_ChannelGetLength(shortestChannel, BASS.BASS_POS_BYTE);
            long currentLength = BASS.BASS_ChannelGetPosition(shortestChannel, BASS.BASS_POS_BYTE);


            // convert to seconds and compare with each other ;
            double totalTime = BASS.BASS_ChannelBytes2Seconds(shortestChannel, totalLength);
            double currentTime = BASS.BASS_ChannelBytes2Seconds(shortestChannel, currentLength);

            // restart both channels from the beginning when the shorter one reaches its end. The
            // window is wider than the 100 ms between ticks, so one tick always falls in it
            // before the looping channel wraps alone.
            if (Math.abs(totalTime - currentTime) < 0.15) {
                // Example: with a total of 30.0 s and a position of 29.9 s, the gap is 0.1, below
                // 0.15, so both streams jump back to 0.
                setChannelProgress(0);

            }
            // Views can only be touched on the UI thread, so the progress update is posted there.
            // currentLength is captured from this tick.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This call comes with fromUser false, so onProgressChanged doesn't seek
                    // again.
                    musicSeekBar.setProgress((int)currentLength);
                }
            });


        }
    }

}
