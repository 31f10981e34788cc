/*
 * Holds typed references to the views of R.layout.meltevex_fragment_chorus: one ImageView, five
 * RangeSeekBar controls and a TextView. inflate builds that layout and passes the root to bind.
 * bind looks up the seven children by id in field declaration order and calls the private
 * constructor only after all are found. A missing child stops bind with a NullPointerException
 * naming its resource, so a returned binding has no null fields.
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

import com.jaygoo.widget.RangeSeekBar;

import meltevex.bkm.rapbeatmaker.R;

public final class MeltevexFragmentChorusBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to LinearLayout after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chrousSwitch;

  @NonNull
  public final RangeSeekBar fDelay;

  @NonNull
  public final RangeSeekBar fDepth;

  @NonNull
  public final RangeSeekBar fFeedback;

  @NonNull
  public final RangeSeekBar fFrequency;

  @NonNull
  public final RangeSeekBar fWetDryMix;

  /**
   * A plain TextView found by R.id.header; unlike the audio trimmer binding, no nested binding is
   * made for it.
   */
  @NonNull
  public final TextView header;

  private MeltevexFragmentChorusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chrousSwitch, @NonNull RangeSeekBar fDelay, @NonNull RangeSeekBar fDepth,
      @NonNull RangeSeekBar fFeedback, @NonNull RangeSeekBar fFrequency,
      @NonNull RangeSeekBar fWetDryMix, @NonNull TextView header) {
    this.rootView = rootView;
    this.chrousSwitch = chrousSwitch;
    this.fDelay = fDelay;
    this.fDepth = fDepth;
    this.fFeedback = fFeedback;
    this.fFrequency = fFrequency;
    this.fWetDryMix = fWetDryMix;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexFragmentChorusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and is attached by addView only when attachToParent is
   * true; that path needs a non-null parent.
   */
  @NonNull
  public static MeltevexFragmentChorusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_fragment_chorus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexFragmentChorusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of seven lookups. When several views are absent, only the earliest in this order is
      // reported.
      id = R.id.chrousSwitch;
      ImageView chrousSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chrousSwitch == null) {
        break missingId;
      }

      id = R.id.fDelay;
      RangeSeekBar fDelay = ViewBindings.findChildViewById(rootView, id);
      if (fDelay == null) {
        break missingId;
      }

      id = R.id.fDepth;
      RangeSeekBar fDepth = ViewBindings.findChildViewById(rootView, id);
      if (fDepth == null) {
        break missingId;
      }

      id = R.id.fFeedback;
      RangeSeekBar fFeedback = ViewBindings.findChildViewById(rootView, id);
      if (fFeedback == null) {
        break missingId;
      }

      id = R.id.fFrequency;
      RangeSeekBar fFrequency = ViewBindings.findChildViewById(rootView, id);
      if (fFrequency == null) {
        break missingId;
      }

      id = R.id.fWetDryMix;
      RangeSeekBar fWetDryMix = ViewBindings.findChildViewById(rootView, id);
      if (fWetDryMix == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new MeltevexFragmentChorusBinding((LinearLayout) rootView, chrousSwitch, fDelay,
          fDepth, fFeedback, fFrequency, fWetDryMix, header);
    }
    // For example, a layout lacking fFeedback leaves the block right after id = R.id.fFeedback, so
    // the message names that resource even if fFrequency or header are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
