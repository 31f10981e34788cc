/*
 * Wraps R.layout.meltevex_media_select with no child references: inflate() builds the tree, and
 * bind() only checks the root for null and casts it to LinearLayout.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meltevex.bkm.rapbeatmaker.R;

public final class MeltevexMediaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MeltevexMediaSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexMediaSelectBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the per-id lookups of the other bindings, giving a
    // NullPointerException with message rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new MeltevexMediaSelectBinding((LinearLayout) rootView);
  }
}
