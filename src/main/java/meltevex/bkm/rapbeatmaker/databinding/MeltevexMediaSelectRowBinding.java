/*
 * Binds one row layout. inflate() creates R.layout.meltevex_media_select_row and passes its root
 * to bind(), which pairs the single TextView child with the LinearLayout root. If that child is
 * absent, bind() throws a NullPointerException naming row_title.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Binding for one row of R.layout.meltevex_media_select_row. Its only child reference is
 * rowTitle, looked up by R.id.row_title.
 */
public final class MeltevexMediaSelectRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowTitle;

  private MeltevexMediaSelectRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexMediaSelectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is always inflated unattached and is added to parent afterwards only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static MeltevexMediaSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_media_select_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexMediaSelectRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // With only one lookup, id can hold nothing but R.id.row_title when the error path below
      // runs.
      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a non-LinearLayout root with a row_title child still
      // fails, with ClassCastException.
      return new MeltevexMediaSelectRowBinding((LinearLayout) rootView, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
