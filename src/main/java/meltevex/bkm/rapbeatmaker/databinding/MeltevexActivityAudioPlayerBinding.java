/*
 * Binds the audio player screen's layout to typed fields, so callers reach each view without
 * repeated lookups. Callers can inflate through either inflate overload, both of which end in
 * bind, or they can pass an already inflated root straight to bind. bind looks up each required id
 * in a fixed order and wraps the included header in its own binding. It then either builds an
 * instance holding every view or throws, naming the first id it could not find. Instances hold
 * only final references and keep no other state.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rm.com.audiowave.AudioWaveView;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Holds the thirteen required views of R.layout.meltevex_activity_audio_player plus its
 * RelativeLayout root. header is an included layout wrapped in MeltevexHeaderBinding.
 * progressSeek is an AudioWaveView, so the layout must declare that exact type.
 */
public final class MeltevexActivityAudioPlayerBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fullLengthText;

  @NonNull
  public final MeltevexHeaderBinding header;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView playpause;

  @NonNull
  public final AudioWaveView progressSeek;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private MeltevexActivityAudioPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioImage, @NonNull RelativeLayout delete, @NonNull TextView fileName,
      @NonNull TextView fullLengthText, @NonNull MeltevexHeaderBinding header,
      @NonNull ImageView ivBackward, @NonNull ImageView ivForward, @NonNull ImageView playpause,
      @NonNull AudioWaveView progressSeek, @NonNull TextView progressText,
      @NonNull RelativeLayout share, @NonNull TextView tvDelete, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.delete = delete;
    this.fileName = fileName;
    this.fullLengthText = fullLengthText;
    this.header = header;
    this.ivBackward = ivBackward;
    this.ivForward = ivForward;
    this.playpause = playpause;
    this.progressSeek = progressSeek;
    this.progressText = progressText;
    this.share = share;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends layout params; the addView below
    // does any attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.meltevex_activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming exactly the
    // view that was absent, and later ids are never searched. For example, if file_name is absent,
    // audio_image and delete are found, id stays at R.id.file_name, and the exception below names
    // it.
    missingId: {
      id = R.id.audio_image;
      // findChildViewById returns the found view cast to the declared type, so a view of the wrong
      // class under a required id fails here with ClassCastException instead of taking the
      // missing-id path.
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.full_length_text;
      TextView fullLengthText = ViewBindings.findChildViewById(rootView, id);
      if (fullLengthText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before iv_backward and the rest
      // are checked, so anything MeltevexHeaderBinding.bind throws surfaces ahead of a later
      // missing id.
      MeltevexHeaderBinding binding_header = MeltevexHeaderBinding.bind(header);

      id = R.id.iv_backward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.playpause;
      ImageView playpause = ViewBindings.findChildViewById(rootView, id);
      if (playpause == null) {
        break missingId;
      }

      id = R.id.progress_seek;
      AudioWaveView progressSeek = ViewBindings.findChildViewById(rootView, id);
      if (progressSeek == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.share;
      RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // even when every child was found.
      return new MeltevexActivityAudioPlayerBinding((RelativeLayout) rootView, audioImage, delete,
          fileName, fullLengthText, binding_header, ivBackward, ivForward, playpause, progressSeek,
          progressText, share, tvDelete, tvShare);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
