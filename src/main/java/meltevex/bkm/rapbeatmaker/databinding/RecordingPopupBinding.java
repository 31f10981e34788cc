/*
 * Binds the views of R.layout.recording_popup to typed fields: a RelativeLayout root holding
 * cancle and ok, both RelativeLayouts, and popup, a LinearLayout. inflate produces the tree and
 * passes it to bind. bind looks up the three ids in that order and returns a binding, or throws
 * naming the first one it could not find.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

public final class RecordingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancle;

  @NonNull
  public final RelativeLayout ok;

  @NonNull
  public final LinearLayout popup;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private RecordingPopupBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cancle,
      @NonNull RelativeLayout ok, @NonNull LinearLayout popup) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.ok = ok;
    this.popup = popup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens in the addView below, which needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recording_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If ok is missing, cancle is found, id is left at R.id.ok, and control jumps to the exception
    // below; popup is then never searched for.
    missingId: {
      id = R.id.cancle;
      RelativeLayout cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.ok;
      RelativeLayout ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.popup;
      LinearLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new RecordingPopupBinding((RelativeLayout) rootView, cancle, ok, popup);
    }
    // getResourceName gives the id's package:type/entry name, so the message ends in id/ok in the
    // case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
