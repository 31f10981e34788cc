/*
 * Holds typed references to the views of R.layout.meltevex_fragment_bi_quad: two ImageViews, two
 * TextViews and four RangeSeekBar controls from the com.jaygoo.widget library. inflate builds the
 * layout and passes the root to bind. bind looks up all eight children by id in a fixed order and
 * calls the private constructor only when every one is found. Any missing child makes bind throw a
 * NullPointerException naming that child's resource, so a returned binding never holds a null
 * view.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import meltevex.bkm.rapbeatmaker.R;

public final class MeltevexFragmentBiQuadBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to RelativeLayout after the lookups, so
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named exactly as the id R.id.LowPassSwitch it is found by, including the upper-case first
   * letter.
   */
  @NonNull
  public final ImageView LowPassSwitch;

  @NonNull
  public final TextView highPassFilter;

  @NonNull
  public final RangeSeekBar highPassSeek;

  @NonNull
  public final ImageView highPassSwitch;

  /**
   * Found by R.id.highPassfCenterSeek. It and lowPassfCenterSeek are separate fields from
   * highPassSeek and lowPassSeek, four RangeSeekBar fields in all.
   */
  @NonNull
  public final RangeSeekBar highPassfCenterSeek;

  @NonNull
  public final TextView lowPassFilter;

  @NonNull
  public final RangeSeekBar lowPassSeek;

  @NonNull
  public final RangeSeekBar lowPassfCenterSeek;

  /**
   * Private; bind is the only caller, and it passes the root plus the eight views in field
   * declaration order.
   */
  private MeltevexFragmentBiQuadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView LowPassSwitch, @NonNull TextView highPassFilter,
      @NonNull RangeSeekBar highPassSeek, @NonNull ImageView highPassSwitch,
      @NonNull RangeSeekBar highPassfCenterSeek, @NonNull TextView lowPassFilter,
      @NonNull RangeSeekBar lowPassSeek, @NonNull RangeSeekBar lowPassfCenterSeek) {
    this.rootView = rootView;
    this.LowPassSwitch = LowPassSwitch;
    this.highPassFilter = highPassFilter;
    this.highPassSeek = highPassSeek;
    this.highPassSwitch = highPassSwitch;
    this.highPassfCenterSeek = highPassfCenterSeek;
    this.lowPassFilter = lowPassFilter;
    this.lowPassSeek = lowPassSeek;
    this.lowPassfCenterSeek = lowPassfCenterSeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexFragmentBiQuadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when attachToParent is true, which requires
   * parent to be non-null; bind runs either way.
   */
  @NonNull
  public static MeltevexFragmentBiQuadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_fragment_bi_quad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexFragmentBiQuadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent the exception names the earliest
      // one; for example, LowPassSwitch is reported ahead of lowPassfCenterSeek.
      id = R.id.LowPassSwitch;
      ImageView LowPassSwitch = ViewBindings.findChildViewById(rootView, id);
      if (LowPassSwitch == null) {
        break missingId;
      }

      id = R.id.highPassFilter;
      TextView highPassFilter = ViewBindings.findChildViewById(rootView, id);
      if (highPassFilter == null) {
        break missingId;
      }

      id = R.id.highPassSeek;
      RangeSeekBar highPassSeek = ViewBindings.findChildViewById(rootView, id);
      if (highPassSeek == null) {
        break missingId;
      }

      id = R.id.highPassSwitch;
      ImageView highPassSwitch = ViewBindings.findChildViewById(rootView, id);
      if (highPassSwitch == null) {
        break missingId;
      }

      id = R.id.highPassfCenterSeek;
      RangeSeekBar highPassfCenterSeek = ViewBindings.findChildViewById(rootView, id);
      if (highPassfCenterSeek == null) {
        break missingId;
      }

      id = R.id.lowPassFilter;
      TextView lowPassFilter = ViewBindings.findChildViewById(rootView, id);
      if (lowPassFilter == null) {
        break missingId;
      }

      id = R.id.lowPassSeek;
      RangeSeekBar lowPassSeek = ViewBindings.findChildViewById(rootView, id);
      if (lowPassSeek == null) {
        break missingId;
      }

      id = R.id.lowPassfCenterSeek;
      RangeSeekBar lowPassfCenterSeek = ViewBindings.findChildViewById(rootView, id);
      if (lowPassfCenterSeek == null) {
        break missingId;
      }

      return new MeltevexFragmentBiQuadBinding((RelativeLayout) rootView, LowPassSwitch,
          highPassFilter, highPassSeek, highPassSwitch, highPassfCenterSeek, lowPassFilter,
          lowPassSeek, lowPassfCenterSeek);
    }
    // id is the value set just before the failed lookup; it is turned into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
