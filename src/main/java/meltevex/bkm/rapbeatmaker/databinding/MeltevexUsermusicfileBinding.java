/*
 * Binds R.layout.meltevex_usermusicfile to typed fields for its LinearLayout root and twelve
 * descendant views, two of which are RelativeLayouts. inflate builds the view tree and hands it to
 * bind. bind casts the root before any lookup, then finds each child by id in a fixed order from
 * down_lay to tv_mode. It throws on the first child that is absent, naming it by its resource
 * name.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed handles for R.layout.meltevex_usermusicfile; every field is non-null once bind returns.
 * bgLay and the root are the same view.
 */
public final class MeltevexUsermusicfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final ImageView selectMusic;

  @NonNull
  public final TextView tvMode;

  /**
   * Private, so a binding is built only by bind after all twelve lookups succeed. The arguments
   * follow the same order as the fields.
   */
  private MeltevexUsermusicfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLay, @NonNull LinearLayout downLay, @NonNull ImageView ivMusicIcon,
      @NonNull ImageView line, @NonNull LinearLayout musicFileBg, @NonNull ImageView musicImage,
      @NonNull LinearLayout musicLay, @NonNull TextView musicTitle, @NonNull ImageView playPause,
      @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout rlButton,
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
    this.rlBtn = rlBtn;
    this.rlButton = rlButton;
    this.selectMusic = selectMusic;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexUsermusicfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexUsermusicfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent, if given, only supplies layout params for
    // the root. The explicit addView below attaches it, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.meltevex_usermusicfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexUsermusicfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      LinearLayout bgLay = (LinearLayout) rootView;

      // Ids mix snake_case and camelCase, while the fields are camelCase either way, so down_lay
      // maps to downLay and tv_mode to tvMode.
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

      // If, say, musicTitle is missing, the six lookups before it have already succeeded. id now
      // holds R.id.musicTitle, and the break skips playPause through tv_mode.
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

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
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

      return new MeltevexUsermusicfileBinding((LinearLayout) rootView, bgLay, downLay, ivMusicIcon,
          line, musicFileBg, musicImage, musicLay, musicTitle, playPause, rlBtn, rlButton,
          selectMusic, tvMode);
    }
    // Runs only after a break, since the labeled block otherwise returns. getResourceName turns id
    // into the package:type/entry form, such as meltevex.bkm.rapbeatmaker:id/music_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
