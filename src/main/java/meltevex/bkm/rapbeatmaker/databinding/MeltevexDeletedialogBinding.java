/*
 * Holds typed references to the views of R.layout.meltevex_deletedialog. inflate builds that
 * layout and passes its root to bind, which uses the root itself as popupBg and looks up four
 * child views by id before calling the private constructor. A missing child ends bind with a
 * NullPointerException naming its resource.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

public final class MeltevexDeletedialogBinding implements ViewBinding {
  /**
   * Same object as popupBg: bind stores the one root view in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout popupBg;

  @NonNull
  public final ImageView popupText;

  @NonNull
  public final ImageView trimNo;

  @NonNull
  public final TextView trimText;

  @NonNull
  public final ImageView trimYes;

  private MeltevexDeletedialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popupBg, @NonNull ImageView popupText, @NonNull ImageView trimNo,
      @NonNull TextView trimText, @NonNull ImageView trimYes) {
    this.rootView = rootView;
    this.popupBg = popupBg;
    this.popupText = popupText;
    this.trimNo = trimNo;
    this.trimText = trimText;
    this.trimYes = trimYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexDeletedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static MeltevexDeletedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_deletedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexDeletedialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists. No id is checked for popupBg.
      ConstraintLayout popupBg = (ConstraintLayout) rootView;

      id = R.id.popupText;
      ImageView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      id = R.id.trimNo;
      ImageView trimNo = ViewBindings.findChildViewById(rootView, id);
      if (trimNo == null) {
        break missingId;
      }

      id = R.id.trimText;
      TextView trimText = ViewBindings.findChildViewById(rootView, id);
      if (trimText == null) {
        break missingId;
      }

      id = R.id.trimYes;
      ImageView trimYes = ViewBindings.findChildViewById(rootView, id);
      if (trimYes == null) {
        break missingId;
      }

      return new MeltevexDeletedialogBinding((ConstraintLayout) rootView, popupBg, popupText,
          trimNo, trimText, trimYes);
    }
    // Reports the first absent child in the lookup order popupText, trimNo, trimText, trimYes. For
    // example, with both trimNo and trimYes absent, only trimNo is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
