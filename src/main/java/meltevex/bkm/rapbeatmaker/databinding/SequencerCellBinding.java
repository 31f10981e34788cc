/*
 * Binds R.layout.sequencer_cell, whose LinearLayout root doubles as the toggle area and holds a
 * SequencerCellButton with id sequencer_button. bind has a single lookup, so it checks that lookup
 * directly instead of using a labelled block. It returns a binding whose root and
 * sequencerButtonToggleArea are the same object.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.sequencer.SequencerCellButton;

public final class SequencerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SequencerCellButton sequencerButton;

  /**
   * Same object as rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final LinearLayout sequencerButtonToggleArea;

  private SequencerCellBinding(@NonNull LinearLayout rootView,
      @NonNull SequencerCellButton sequencerButton,
      @NonNull LinearLayout sequencerButtonToggleArea) {
    this.rootView = rootView;
    this.sequencerButton = sequencerButton;
    this.sequencerButtonToggleArea = sequencerButtonToggleArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SequencerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SequencerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the view and needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sequencer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SequencerCellBinding bind(@NonNull View rootView) {
    // The view under sequencer_button must be a SequencerCellButton; a view of another class fails
    // with ClassCastException at this assignment.
    SequencerCellButton sequencerButton = ViewBindings.findChildViewById(rootView, R.id.sequencer_button);
    if (sequencerButton == null) {
      // Only one id can be missing here, so it is named directly rather than carried in a
      // variable.
      String missingId = rootView.getResources().getResourceName(R.id.sequencer_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Taken by cast rather than lookup, because the toggle area is the root view itself; a root
    // that is not a LinearLayout throws ClassCastException.
    LinearLayout sequencerButtonToggleArea = (LinearLayout) rootView;

    return new SequencerCellBinding((LinearLayout) rootView, sequencerButton,
        sequencerButtonToggleArea);
  }
}
