/*
 * View binding for the banner_all layout, which binds no child views: bind only checks the root
 * and wraps it, and inflate creates the layout unattached, adding it to a parent on request.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the views of the banner_all layout. Every field is non-null because bind either
 * finds all of them or throws.
 */
public final class BannerAllBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BannerAllBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from the parent; addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.banner_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAllBinding bind(@NonNull View rootView) {
    // The root is the only required view here, so a null root is the single failing case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BannerAllBinding((View) rootView);
  }
}
