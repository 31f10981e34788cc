/*
 * Binds R.layout.meltevex_musicfile. inflate() builds the tree, and bind() casts the root to
 * LinearLayout as bgLay, then looks up ten required children in order from down_lay to tv_mode. It
 * passes the root and all eleven views to the constructor. The first missing id stops the lookups
 * and is named in a NullPointerException.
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

import meltevex.bkm.rapbeatmaker.R;

/**
 * Binding for R.layout.meltevex_musicfile. bgLay and getRoot() are always the same object.
 */
public final class MeltevexMusicfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set without any id lookup, so it can never be the cause of the missing-view exception.
   */
  @NonNull
  public final LinearLayout bgLay;

  @NonNull
  public final LinearLayout downLay;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout musicFileBg;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final LinearLayout musicLay;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView selectMusic;

  @NonNull
  public final TextView tvMode;

  /**
   * Only called by bind(), once every child lookup has succeeded.
   */
  private MeltevexMusicfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLay, @NonNull LinearLayout downLay, @NonNull ImageView ivMusicIcon,
      @NonNull ImageView line, @NonNull LinearLayout musicFileBg, @NonNull ImageView musicImage,
      @NonNull LinearLayout musicLay, @NonNull TextView musicTitle, @NonNull ImageView playPause,
      @NonNull ImageView selectMusic, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.bgLay = bgLay;
    this.downLay = downLay;
    this.ivMusicIcon = ivMusicIcon;
    this.line = line;
    this.musicFileBg = musicFileBg;
    this.musicImage = musicImage;
    this.musicLay = musicLay;
    this.musicTitle = musicTitle;
    this.playPause = playPause;
    this.selectMusic = selectMusic;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexMusicfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root during inflation, but attaching is done separately.
   * It happens only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MeltevexMusicfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_musicfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout root itself, not a container holding it, since bgLay is
   * taken from rootView and the ids are searched beneath it.
   */
  @NonNull
  public static MeltevexMusicfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Unlike the other bindings, the root type is checked first here. This cast throws
      // ClassCastException before any id is looked up.
      LinearLayout bgLay = (LinearLayout) rootView;

      id = R.id.down_lay;
      LinearLayout downLay = ViewBindings.findChildViewById(rootView, id);
      if (downLay == null) {
        break missingId;
      }

      id = R.id.iv_music_icon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.musicFileBg;
      LinearLayout musicFileBg = ViewBindings.findChildViewById(rootView, id);
      if (musicFileBg == null) {
        break missingId;
      }

      id = R.id.musicImage;
      ImageView musicImage = ViewBindings.findChildViewById(rootView, id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.music_lay;
      LinearLayout musicLay = ViewBindings.findChildViewById(rootView, id);
      if (musicLay == null) {
        break missingId;
      }

      // musicTitle is read after music_lay, so a layout missing both reports R.id.music_lay.
      id = R.id.musicTitle;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.selectMusic;
      ImageView selectMusic = ViewBindings.findChildViewById(rootView, id);
      if (selectMusic == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      return new MeltevexMusicfileBinding((LinearLayout) rootView, bgLay, downLay, ivMusicIcon,
          line, musicFileBg, musicImage, musicLay, musicTitle, playPause, selectMusic, tvMode);
    }
    // id holds the id of the failed lookup, never a stale earlier one, because each lookup assigns
    // id before it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
