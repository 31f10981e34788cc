/*
 * Binds the views of the meltevex_activity_bass_voice_edit layout to typed fields. inflate builds
 * the view tree from the layout and hands its root to bind. bind looks up each required id in
 * turn, wraps the included header and banner layouts in their own binding classes, and constructs
 * the object only after every lookup succeeds. The first missing id stops the search and its
 * resource name goes into the thrown exception. The layout's top view must be a LinearLayout,
 * because bind casts the root to that type.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.jaygoo.widget.RangeSeekBar;
import meltevex.bkm.rapbeatmaker.views.MELTEVEX_MixingVolumeVisualizerView;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the views of the meltevex_activity_bass_voice_edit layout. Every field is non-null because bind either
 * finds all of them or throws.
 */
public final class MeltevexActivityBassVoiceEditBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MELTEVEX_MixingVolumeVisualizerView beatMixingVolume;

  @NonNull
  public final RangeSeekBar beatSeekBar;

  @NonNull
  public final TextView beatText;

  @NonNull
  public final ConstraintLayout beatVoiceContainer;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RelativeLayout duet;

  @NonNull
  public final ViewPager effectViewPager;

  @NonNull
  public final RelativeLayout equalizer;

  @NonNull
  public final ImageView equalizer1;

  @NonNull
  public final ImageView equalizer2;

  /**
   * Holds the binding object of the included header layout, not the raw view found under the id
   * header.
   */
  @NonNull
  public final MeltevexHeaderBinding header;

  @NonNull
  public final ImageView liness;

  /**
   * Holds the banner include wrapped in its own binding class, in the same way as header.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final RelativeLayout reverb;

  @NonNull
  public final RelativeLayout voiceChanger;

  @NonNull
  public final ConstraintLayout voiceOneContainer;

  @NonNull
  public final MELTEVEX_MixingVolumeVisualizerView voiceOneMixingVolume;

  @NonNull
  public final RangeSeekBar voiceOneSeekbar;

  @NonNull
  public final TextView voiceOneText;

  @NonNull
  public final MELTEVEX_MixingVolumeVisualizerView voiceTwoMixingVolume;

  /**
   * The second voice channel uses a VerticalSeekBar, while the beat and first voice channels use
   * RangeSeekBar, so their listener and value APIs differ.
   */
  @NonNull
  public final VerticalSeekBar voiceTwoSeekbar;

  /**
   * The constructor is private, so bind is the only way to create an instance and every argument
   * has already passed its null check.
   */
  private MeltevexActivityBassVoiceEditBinding(@NonNull LinearLayout rootView, @NonNull MELTEVEX_MixingVolumeVisualizerView beatMixingVolume, @NonNull RangeSeekBar beatSeekBar, @NonNull TextView beatText, @NonNull ConstraintLayout beatVoiceContainer, @NonNull LinearLayout buttonContainer, @NonNull RelativeLayout duet, @NonNull ViewPager effectViewPager, @NonNull RelativeLayout equalizer, @NonNull ImageView equalizer1, @NonNull ImageView equalizer2, @NonNull MeltevexHeaderBinding header, @NonNull ImageView liness, @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull SeekBar musicSeekBar, @NonNull ImageView playPause, @NonNull RelativeLayout reverb, @NonNull RelativeLayout voiceChanger, @NonNull ConstraintLayout voiceOneContainer, @NonNull MELTEVEX_MixingVolumeVisualizerView voiceOneMixingVolume, @NonNull RangeSeekBar voiceOneSeekbar, @NonNull TextView voiceOneText, @NonNull MELTEVEX_MixingVolumeVisualizerView voiceTwoMixingVolume, @NonNull VerticalSeekBar voiceTwoSeekbar) {
    this.rootView = rootView;
    this.beatMixingVolume = beatMixingVolume;
    this.beatSeekBar = beatSeekBar;
    this.beatText = beatText;
    this.beatVoiceContainer = beatVoiceContainer;
    this.buttonContainer = buttonContainer;
    this.duet = duet;
    this.effectViewPager = effectViewPager;
    this.equalizer = equalizer;
    this.equalizer1 = equalizer1;
    this.equalizer2 = equalizer2;
    this.header = header;
    this.liness = liness;
    this.mainbanner = mainbanner;
    this.musicSeekBar = musicSeekBar;
    this.playPause = playPause;
    this.reverb = reverb;
    this.voiceChanger = voiceChanger;
    this.voiceOneContainer = voiceOneContainer;
    this.voiceOneMixingVolume = voiceOneMixingVolume;
    this.voiceOneSeekbar = voiceOneSeekbar;
    this.voiceOneText = voiceOneText;
    this.voiceTwoMixingVolume = voiceTwoMixingVolume;
    this.voiceTwoSeekbar = voiceTwoSeekbar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's XML layout params are not resolved
   * against a parent and the caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static MeltevexActivityBassVoiceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexActivityBassVoiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is given it only supplies layout params, and
    // the addView call below does the attaching.
    View root = inflater.inflate(R.layout.meltevex_activity_bass_voice_edit, parent, false);
    // attachToParent true needs a non-null parent, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexActivityBassVoiceEditBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, so the return
    // inside the block is the only path that produces a binding.
    missingId: {
      // Lookups run in field order, so the first missing id is the one reported; if both
      // beatSeekBar and voiceTwoSeekbar are absent, the message names beatSeekBar.
      id = R.id.beatMixingVolume;
      // ViewBindings.findChildViewById searches beneath rootView and returns a generic type, so a
      // view of another class under this id fails with a ClassCastException at this assignment.
      MELTEVEX_MixingVolumeVisualizerView beatMixingVolume = ViewBindings.findChildViewById(rootView, id);
      if (beatMixingVolume == null) {
        break missingId;
      }

      id = R.id.beatSeekBar;
      RangeSeekBar beatSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (beatSeekBar == null) {
        break missingId;
      }

      id = R.id.beatText;
      TextView beatText = ViewBindings.findChildViewById(rootView, id);
      if (beatText == null) {
        break missingId;
      }

      id = R.id.beatVoiceContainer;
      ConstraintLayout beatVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (beatVoiceContainer == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.duet;
      RelativeLayout duet = ViewBindings.findChildViewById(rootView, id);
      if (duet == null) {
        break missingId;
      }

      id = R.id.effectViewPager;
      ViewPager effectViewPager = ViewBindings.findChildViewById(rootView, id);
      if (effectViewPager == null) {
        break missingId;
      }

      id = R.id.equalizer;
      RelativeLayout equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.equalizer1;
      ImageView equalizer1 = ViewBindings.findChildViewById(rootView, id);
      if (equalizer1 == null) {
        break missingId;
      }

      id = R.id.equalizer2;
      ImageView equalizer2 = ViewBindings.findChildViewById(rootView, id);
      if (equalizer2 == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is fetched as a plain View because only its root is needed here; its inner
      // views are reached through the binding built next.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups run; if a later id is missing,
      // this object is discarded along with the rest.
      MeltevexHeaderBinding binding_header = MeltevexHeaderBinding.bind(header);

      id = R.id.liness;
      ImageView liness = ViewBindings.findChildViewById(rootView, id);
      if (liness == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.musicSeekBar;
      SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.reverb;
      RelativeLayout reverb = ViewBindings.findChildViewById(rootView, id);
      if (reverb == null) {
        break missingId;
      }

      id = R.id.voiceChanger;
      RelativeLayout voiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (voiceChanger == null) {
        break missingId;
      }

      id = R.id.voiceOneContainer;
      ConstraintLayout voiceOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceOneContainer == null) {
        break missingId;
      }

      id = R.id.voiceOneMixingVolume;
      MELTEVEX_MixingVolumeVisualizerView voiceOneMixingVolume = ViewBindings.findChildViewById(rootView, id);
      if (voiceOneMixingVolume == null) {
        break missingId;
      }

      id = R.id.voiceOneSeekbar;
      RangeSeekBar voiceOneSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceOneSeekbar == null) {
        break missingId;
      }

      id = R.id.voiceOneText;
      TextView voiceOneText = ViewBindings.findChildViewById(rootView, id);
      if (voiceOneText == null) {
        break missingId;
      }

      id = R.id.voiceTwoMixingVolume;
      MELTEVEX_MixingVolumeVisualizerView voiceTwoMixingVolume = ViewBindings.findChildViewById(rootView, id);
      if (voiceTwoMixingVolume == null) {
        break missingId;
      }

      id = R.id.voiceTwoSeekbar;
      VerticalSeekBar voiceTwoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceTwoSeekbar == null) {
        break missingId;
      }

      // All ids were found at this point, but the cast still requires the layout's root to be a
      // LinearLayout.
      return new MeltevexActivityBassVoiceEditBinding((LinearLayout) rootView, beatMixingVolume, beatSeekBar, beatText, beatVoiceContainer, buttonContainer, duet, effectViewPager, equalizer, equalizer1, equalizer2, binding_header, liness, binding_mainbanner, musicSeekBar, playPause, reverb, voiceChanger, voiceOneContainer, voiceOneMixingVolume, voiceOneSeekbar, voiceOneText, voiceTwoMixingVolume, voiceTwoSeekbar);
    }
    // Reached only through a break; getResourceName returns the full package:type/entry form of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
