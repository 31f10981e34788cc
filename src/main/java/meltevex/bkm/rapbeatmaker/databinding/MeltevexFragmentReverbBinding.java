/*
 * Holds typed references to the three child views of R.layout.meltevex_fragment_reverb: a
 * RangeSeekBar, an ImageView and a TextView. inflate builds the layout and hands its root to bind.
 * bind finds each child by id and constructs the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the missing resource.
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

public final class MeltevexFragmentReverbBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to LinearLayout only after the three
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar reverbSeek;

  @NonNull
  public final ImageView reverbSwitch;

  @NonNull
  public final TextView reverbText;

  private MeltevexFragmentReverbBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar reverbSeek, @NonNull ImageView reverbSwitch,
      @NonNull TextView reverbText) {
    this.rootView = rootView;
    this.reverbSeek = reverbSeek;
    this.reverbSwitch = reverbSwitch;
    this.reverbText = reverbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexFragmentReverbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters to the inflater, but the root is attached only through
   * addView when attachToParent is true, so that call needs a non-null parent.
   */
  @NonNull
  public static MeltevexFragmentReverbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_fragment_reverb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexFragmentReverbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reverbSeek;
      RangeSeekBar reverbSeek = ViewBindings.findChildViewById(rootView, id);
      if (reverbSeek == null) {
        break missingId;
      }

      id = R.id.reverbSwitch;
      ImageView reverbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reverbSwitch == null) {
        break missingId;
      }

      id = R.id.reverbText;
      TextView reverbText = ViewBindings.findChildViewById(rootView, id);
      if (reverbText == null) {
        break missingId;
      }

      return new MeltevexFragmentReverbBinding((LinearLayout) rootView, reverbSeek, reverbSwitch,
          reverbText);
    }
    // For example, id is R.id.reverbSwitch here when reverbSeek was found but reverbSwitch was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
