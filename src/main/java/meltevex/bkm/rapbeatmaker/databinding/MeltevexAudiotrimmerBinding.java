/*
 * Holds typed references to the views of R.layout.meltevex_audiotrimmer so callers avoid repeated
 * id lookups. inflate builds that layout and hands the root to bind. bind finds twelve child views
 * by id in a fixed order, wraps the header child in its own MeltevexHeaderBinding, and only then
 * calls the private constructor. A binding object therefore exists only when every required view
 * was found, and each public field is set once. A missing view ends bind with a
 * NullPointerException naming that view's resource.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.audiotrimmer.MELTEVEX_MarkerView;
import meltevex.bkm.rapbeatmaker.audiotrimmer.MELTEVEX_WaveformView;

public final class MeltevexAudiotrimmerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbsoluteLayout cropperParent;

  @NonNull
  public final MELTEVEX_MarkerView endmarker;

  @NonNull
  public final EditText endtext;

  @NonNull
  public final ImageView ffwd;

  /**
   * Holds a nested binding rather than the raw view: bind creates it by passing the view with id
   * header to MeltevexHeaderBinding.bind.
   */
  @NonNull
  public final MeltevexHeaderBinding header;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView rew;

  @NonNull
  public final LinearLayout startEndContainer;

  @NonNull
  public final MELTEVEX_MarkerView startmarker;

  @NonNull
  public final EditText starttext;

  @NonNull
  public final MELTEVEX_WaveformView waveform;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private MeltevexAudiotrimmerBinding(@NonNull LinearLayout rootView,
      @NonNull AbsoluteLayout cropperParent, @NonNull MELTEVEX_MarkerView endmarker,
      @NonNull EditText endtext, @NonNull ImageView ffwd, @NonNull MeltevexHeaderBinding header,
      @NonNull TextView info, @NonNull ImageView play, @NonNull ImageView rew,
      @NonNull LinearLayout startEndContainer, @NonNull MELTEVEX_MarkerView startmarker,
      @NonNull EditText starttext, @NonNull MELTEVEX_WaveformView waveform) {
    this.rootView = rootView;
    this.cropperParent = cropperParent;
    this.endmarker = endmarker;
    this.endtext = endtext;
    this.ffwd = ffwd;
    this.header = header;
    this.info = info;
    this.play = play;
    this.rew = rew;
    this.startEndContainer = startEndContainer;
    this.startmarker = startmarker;
    this.starttext = starttext;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexAudiotrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, and parent only supplies layout
   * parameters; attaching is done separately by addView. When attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static MeltevexAudiotrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_audiotrimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexAudiotrimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cropperParent;
      AbsoluteLayout cropperParent = ViewBindings.findChildViewById(rootView, id);
      if (cropperParent == null) {
        break missingId;
      }

      id = R.id.endmarker;
      MELTEVEX_MarkerView endmarker = ViewBindings.findChildViewById(rootView, id);
      if (endmarker == null) {
        break missingId;
      }

      id = R.id.endtext;
      EditText endtext = ViewBindings.findChildViewById(rootView, id);
      if (endtext == null) {
        break missingId;
      }

      id = R.id.ffwd;
      ImageView ffwd = ViewBindings.findChildViewById(rootView, id);
      if (ffwd == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound as soon as it is found, before info and the later views are
      // looked up. Any exception from MeltevexHeaderBinding.bind therefore surfaces ahead of a
      // missing-view error for those later ids.
      MeltevexHeaderBinding headerBinding = MeltevexHeaderBinding.bind(header);

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageView rew = ViewBindings.findChildViewById(rootView, id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.startEndContainer;
      LinearLayout startEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (startEndContainer == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MELTEVEX_MarkerView startmarker = ViewBindings.findChildViewById(rootView, id);
      if (startmarker == null) {
        break missingId;
      }

      id = R.id.starttext;
      EditText starttext = ViewBindings.findChildViewById(rootView, id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.waveform;
      MELTEVEX_WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast of rootView to LinearLayout
      // happens here, after the lookups.
      return new MeltevexAudiotrimmerBinding((LinearLayout) rootView, cropperParent, endmarker,
          endtext, ffwd, headerBinding, info, play, rew, startEndContainer, startmarker, starttext,
          waveform);
    }
    // For example, if endmarker is absent, the block is left right after id = R.id.endmarker, so
    // the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
