/*
 * Binds the views of the meltevex_activity_select_song layout to typed fields. inflate creates the
 * tree and passes it to bind, which checks beatRecyclerList, fromStorage, header and tv_storage in
 * that order. bind wraps the header include in its own binding and throws naming the first id it
 * cannot find.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the views of the meltevex_activity_select_song layout. Every field is non-null because bind either
 * finds all of them or throws.
 */
public final class MeltevexActivitySelectSongBinding implements ViewBinding {
  /**
   * Holds the root cast to LinearLayout and is exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView beatRecyclerList;

  @NonNull
  public final RelativeLayout fromStorage;

  @NonNull
  public final MeltevexHeaderBinding header;

  @NonNull
  public final TextView tvStorage;

  /**
   * Only bind calls this constructor, and only with views that were all found.
   */
  private MeltevexActivitySelectSongBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView beatRecyclerList, @NonNull RelativeLayout fromStorage, @NonNull MeltevexHeaderBinding header, @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.beatRecyclerList = beatRecyclerList;
    this.fromStorage = fromStorage;
    this.header = header;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexActivitySelectSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexActivitySelectSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.meltevex_activity_select_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexActivitySelectSongBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, leaving its id in id for the message below.
    missingId: {
      id = R.id.beatRecyclerList;
      RecyclerView beatRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (beatRecyclerList == null) {
        break missingId;
      }

      id = R.id.fromStorage;
      RelativeLayout fromStorage = ViewBindings.findChildViewById(rootView, id);
      if (fromStorage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is stored as its binding object, built from the view found under the id header.
      MeltevexHeaderBinding binding_header = MeltevexHeaderBinding.bind(header);

      // The XML id tv_storage maps to the field tvStorage.
      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MeltevexActivitySelectSongBinding((LinearLayout) rootView, beatRecyclerList, fromStorage, binding_header, tvStorage);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
