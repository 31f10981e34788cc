/*
 * Binds the voice-change fragment layout. inflate() builds the view tree from
 * R.layout.meltevex_fragment_voice_change and hands its root to bind(), which can also be called
 * directly on a tree inflated elsewhere. bind() looks up each required child by id and passes them
 * all, with the root, to the private constructor. A binding exists only when every lookup
 * succeeds, so callers never receive a partly filled one.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Holds the twenty child views of R.layout.meltevex_fragment_voice_change plus its LinearLayout
 * root. Every field is set once in the constructor and is never null, because bind() throws before
 * construction if any lookup fails.
 */
public final class MeltevexFragmentVoiceChangeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the very view bind() received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alien;

  @NonNull
  public final ImageView batman;

  @NonNull
  public final ImageView captain;

  @NonNull
  public final ImageView chipmunk;

  @NonNull
  public final ImageView duck;

  @NonNull
  public final ImageView female;

  @NonNull
  public final ImageView groot;

  @NonNull
  public final ImageView hulk;

  @NonNull
  public final ImageView iron;

  @NonNull
  public final ImageView male;

  @NonNull
  public final ImageView minion;

  @NonNull
  public final ImageView nothing;

  @NonNull
  public final ImageView smug;

  @NonNull
  public final ImageView star;

  @NonNull
  public final ImageView venom;

  @NonNull
  public final ImageView voiceChangeSwitch;

  @NonNull
  public final TextView voiceChangeText;

  /**
   * The lookup in bind() is cast to this type at the assignment, so a view of another class under
   * R.id.voiceTempoPitch fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final RangeSeekBar voiceTempoPitch;

  @NonNull
  public final RangeSeekBar voiceTempoRate;

  @NonNull
  public final ImageView wolv;

  /**
   * Reached only through bind(), which supplies views already checked for null, in the same order
   * as these parameters.
   */
  private MeltevexFragmentVoiceChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alien, @NonNull ImageView batman, @NonNull ImageView captain,
      @NonNull ImageView chipmunk, @NonNull ImageView duck, @NonNull ImageView female,
      @NonNull ImageView groot, @NonNull ImageView hulk, @NonNull ImageView iron,
      @NonNull ImageView male, @NonNull ImageView minion, @NonNull ImageView nothing,
      @NonNull ImageView smug, @NonNull ImageView star, @NonNull ImageView venom,
      @NonNull ImageView voiceChangeSwitch, @NonNull TextView voiceChangeText,
      @NonNull RangeSeekBar voiceTempoPitch, @NonNull RangeSeekBar voiceTempoRate,
      @NonNull ImageView wolv) {
    this.rootView = rootView;
    this.alien = alien;
    this.batman = batman;
    this.captain = captain;
    this.chipmunk = chipmunk;
    this.duck = duck;
    this.female = female;
    this.groot = groot;
    this.hulk = hulk;
    this.iron = iron;
    this.male = male;
    this.minion = minion;
    this.nothing = nothing;
    this.smug = smug;
    this.star = star;
    this.venom = venom;
    this.voiceChangeSwitch = voiceChangeSwitch;
    this.voiceChangeText = voiceChangeText;
    this.voiceTempoPitch = voiceTempoPitch;
    this.voiceTempoRate = voiceTempoRate;
    this.wolv = wolv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static MeltevexFragmentVoiceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexFragmentVoiceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from it. Passing false keeps
    // inflate() returning the layout's own root instead of parent, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.meltevex_fragment_voice_change, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout. A root of another class fails with
   * ClassCastException at the cast, which runs only after all twenty lookups succeed.
   */
  @NonNull
  public static MeltevexFragmentVoiceChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a break.
    // Lookups run in field order, so if both batman and star were missing, id still holds
    // R.id.batman when the block is left and only that name is reported.
    missingId: {
      id = R.id.alien;
      ImageView alien = ViewBindings.findChildViewById(rootView, id);
      if (alien == null) {
        break missingId;
      }

      id = R.id.batman;
      ImageView batman = ViewBindings.findChildViewById(rootView, id);
      if (batman == null) {
        break missingId;
      }

      id = R.id.captain;
      ImageView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      id = R.id.chipmunk;
      ImageView chipmunk = ViewBindings.findChildViewById(rootView, id);
      if (chipmunk == null) {
        break missingId;
      }

      id = R.id.duck;
      ImageView duck = ViewBindings.findChildViewById(rootView, id);
      if (duck == null) {
        break missingId;
      }

      id = R.id.female;
      ImageView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.groot;
      ImageView groot = ViewBindings.findChildViewById(rootView, id);
      if (groot == null) {
        break missingId;
      }

      id = R.id.hulk;
      ImageView hulk = ViewBindings.findChildViewById(rootView, id);
      if (hulk == null) {
        break missingId;
      }

      id = R.id.iron;
      ImageView iron = ViewBindings.findChildViewById(rootView, id);
      if (iron == null) {
        break missingId;
      }

      id = R.id.male;
      ImageView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.minion;
      ImageView minion = ViewBindings.findChildViewById(rootView, id);
      if (minion == null) {
        break missingId;
      }

      id = R.id.nothing;
      ImageView nothing = ViewBindings.findChildViewById(rootView, id);
      if (nothing == null) {
        break missingId;
      }

      id = R.id.smug;
      ImageView smug = ViewBindings.findChildViewById(rootView, id);
      if (smug == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.venom;
      ImageView venom = ViewBindings.findChildViewById(rootView, id);
      if (venom == null) {
        break missingId;
      }

      id = R.id.voiceChangeSwitch;
      ImageView voiceChangeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceChangeSwitch == null) {
        break missingId;
      }

      id = R.id.voiceChangeText;
      TextView voiceChangeText = ViewBindings.findChildViewById(rootView, id);
      if (voiceChangeText == null) {
        break missingId;
      }

      id = R.id.voiceTempoPitch;
      RangeSeekBar voiceTempoPitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceTempoPitch == null) {
        break missingId;
      }

      id = R.id.voiceTempoRate;
      RangeSeekBar voiceTempoRate = ViewBindings.findChildViewById(rootView, id);
      if (voiceTempoRate == null) {
        break missingId;
      }

      id = R.id.wolv;
      ImageView wolv = ViewBindings.findChildViewById(rootView, id);
      if (wolv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new MeltevexFragmentVoiceChangeBinding((LinearLayout) rootView, alien, batman,
          captain, chipmunk, duck, female, groot, hulk, iron, male, minion, nothing, smug, star,
          venom, voiceChangeSwitch, voiceChangeText, voiceTempoPitch, voiceTempoRate, wolv);
    }
    // getResourceName turns the numeric id into its resource name, of the form package:id/entry,
    // resolved against rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
