/*
 * Binds R.layout.meltevex_musicfolder. inflate() creates the tree, and bind() collects six
 * required children by id and takes the root as folderItemContainer, handing them all, with the
 * root, to the constructor. Lookups stop at the first absent id, and bind() throws a
 * NullPointerException naming it.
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
 * Binding for R.layout.meltevex_musicfolder. folderItemContainer is the root itself, while
 * border and folderParent are nested LinearLayouts found among its descendants.
 */
public final class MeltevexMusicfolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final ImageView doneTick;

  @NonNull
  public final LinearLayout folderItemContainer;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final LinearLayout folderParent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView musicIcon;

  private MeltevexMusicfolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout border, @NonNull ImageView doneTick,
      @NonNull LinearLayout folderItemContainer, @NonNull TextView folderName,
      @NonNull LinearLayout folderParent, @NonNull ImageView ivImage,
      @NonNull ImageView musicIcon) {
    this.rootView = rootView;
    this.border = border;
    this.doneTick = doneTick;
    this.folderItemContainer = folderItemContainer;
    this.folderName = folderName;
    this.folderParent = folderParent;
    this.ivImage = ivImage;
    this.musicIcon = musicIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexMusicfolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated unattached and then
   * added, so bind() gets the folder item's own root.
   */
  @NonNull
  public static MeltevexMusicfolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_musicfolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast sits between the lookups, so the error depends on order. A non-LinearLayout root
   * missing done_tick reports done_tick, while one with border and done_tick present fails with
   * ClassCastException before folderName is checked.
   */
  @NonNull
  public static MeltevexMusicfolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.border;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.done_tick;
      ImageView doneTick = ViewBindings.findChildViewById(rootView, id);
      if (doneTick == null) {
        break missingId;
      }

      // No id is involved here, so this step never changes which id the error path would report.
      LinearLayout folderItemContainer = (LinearLayout) rootView;

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folderParent;
      LinearLayout folderParent = ViewBindings.findChildViewById(rootView, id);
      if (folderParent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      // The same rootView is cast again for the rootView field, so getRoot() and
      // folderItemContainer return one object.
      return new MeltevexMusicfolderBinding((LinearLayout) rootView, border, doneTick,
          folderItemContainer, folderName, folderParent, ivImage, musicIcon);
    }
    // Only reached by a break, when id is one of the six looked-up ids. A failed cast above throws
    // instead and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
