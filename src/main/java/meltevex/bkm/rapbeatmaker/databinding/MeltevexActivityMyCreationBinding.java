/*
 * Binds the views of the meltevex_activity_my_creation layout to typed fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks each id in order, wraps the
 * header and banner includes in their own bindings, and throws naming the first id it cannot find.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the views of the meltevex_activity_my_creation layout. Every field is non-null because bind either
 * finds all of them or throws.
 */
public final class MeltevexActivityMyCreationBinding implements ViewBinding {
  /**
   * Holds the root cast to LinearLayout and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeltevexHeaderBinding header;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final RecyclerView musicRecycler;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ImageView nodata;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private MeltevexActivityMyCreationBinding(@NonNull LinearLayout rootView, @NonNull MeltevexHeaderBinding header, @NonNull ProgressBar loadingProgress, @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull RecyclerView musicRecycler, @NonNull LinearLayout noData, @NonNull ImageView nodata) {
    this.rootView = rootView;
    this.header = header;
    this.loadingProgress = loadingProgress;
    this.mainbanner = mainbanner;
    this.musicRecycler = musicRecycler;
    this.noData = noData;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.meltevex_activity_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexActivityMyCreationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is kept as its binding object rather than as a View.
      MeltevexHeaderBinding binding_header = MeltevexHeaderBinding.bind(header);

      // XML ids written with underscores, such as loading_progress, become camel-case fields such
      // as loadingProgress.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.music_recycler;
      RecyclerView musicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (musicRecycler == null) {
        break missingId;
      }

      // no_data and nodata are two separate ids, a LinearLayout and an ImageView, which map to the
      // fields noData and nodata.
      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.nodata;
      ImageView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new MeltevexActivityMyCreationBinding((LinearLayout) rootView, binding_header, loadingProgress, binding_mainbanner, musicRecycler, noData, nodata);
    }
    // getResourceName gives the package:id/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
