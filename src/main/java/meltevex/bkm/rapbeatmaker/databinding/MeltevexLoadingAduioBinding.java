/*
 * Binds R.layout.meltevex_loading_aduio. inflate() builds the tree, then bind() fetches
 * loadinAudioParent, loadingAnimation and loadingAudioText in that order and wraps them with the
 * root in a new binding. If any is absent, bind() instead throws a NullPointerException naming the
 * first id it could not find.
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
 * Binding for R.layout.meltevex_loading_aduio. loadinAudioParent is looked up among the root's
 * descendants, so it is a nested LinearLayout distinct from getRoot().
 */
public final class MeltevexLoadingAduioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadinAudioParent;

  @NonNull
  public final ImageView loadingAnimation;

  @NonNull
  public final TextView loadingAudioText;

  private MeltevexLoadingAduioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadinAudioParent, @NonNull ImageView loadingAnimation,
      @NonNull TextView loadingAudioText) {
    this.rootView = rootView;
    this.loadinAudioParent = loadinAudioParent;
    this.loadingAnimation = loadingAnimation;
    this.loadingAudioText = loadingAudioText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexLoadingAduioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. The root is added to parent afterwards only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static MeltevexLoadingAduioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_loading_aduio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout and contains all three ids; the root cast happens last,
   * after the lookups.
   */
  @NonNull
  public static MeltevexLoadingAduioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so a layout lacking both this container and the text view reports only
      // R.id.loadinAudioParent.
      id = R.id.loadinAudioParent;
      LinearLayout loadinAudioParent = ViewBindings.findChildViewById(rootView, id);
      if (loadinAudioParent == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      ImageView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingAudioText;
      TextView loadingAudioText = ViewBindings.findChildViewById(rootView, id);
      if (loadingAudioText == null) {
        break missingId;
      }

      return new MeltevexLoadingAduioBinding((LinearLayout) rootView, loadinAudioParent,
          loadingAnimation, loadingAudioText);
    }
    // Reached only by a break, with id still holding the last id looked up, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
