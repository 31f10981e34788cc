/*
 * Binds R.layout.meltevex_header. inflate() creates the tree, and bind() collects the five
 * required children by id in the order iv_line, ivback, ivoption, my_header_text, top_bar before
 * building the binding. The first id not found ends the lookups and is named in a
 * NullPointerException.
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

import meltevex.bkm.rapbeatmaker.R;

/**
 * Binding for R.layout.meltevex_header. topBar is found among the root's descendants, so it is a
 * nested LinearLayout and never the same object as getRoot().
 */
public final class MeltevexHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final ImageView ivoption;

  @NonNull
  public final TextView myHeaderText;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Called only from bind(), after every argument has been found.
   */
  private MeltevexHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivback, @NonNull ImageView ivoption, @NonNull TextView myHeaderText,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivback = ivback;
    this.ivoption = ivoption;
    this.myHeaderText = myHeaderText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is inflated unattached and
   * added afterwards, so bind() always receives the header's own root.
   */
  @NonNull
  public static MeltevexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all five children are found, so a wrong root type
   * surfaces as ClassCastException and not as the missing-view error.
   */
  @NonNull
  public static MeltevexHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.ivoption;
      ImageView ivoption = ViewBindings.findChildViewById(rootView, id);
      if (ivoption == null) {
        break missingId;
      }

      // For example, a layout lacking only my_header_text passes the first three lookups and
      // breaks here with id equal to R.id.my_header_text. topBar is then never looked up.
      id = R.id.my_header_text;
      TextView myHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (myHeaderText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new MeltevexHeaderBinding((LinearLayout) rootView, ivLine, ivback, ivoption,
          myHeaderText, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
