/*
 * Wraps R.layout.sequencer_row, whose only bound view is its LinearLayout root. There are no child
 * ids to check, so bind just verifies that the root is non-null and casts it.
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

public final class SequencerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SequencerRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SequencerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SequencerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView attaches the view and needs parent non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sequencer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SequencerRowBinding bind(@NonNull View rootView) {
    // With no child lookups here, this is the only null guard; without it, casting a null root
    // would succeed and store null behind getRoot's @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new SequencerRowBinding((LinearLayout) rootView);
  }
}
