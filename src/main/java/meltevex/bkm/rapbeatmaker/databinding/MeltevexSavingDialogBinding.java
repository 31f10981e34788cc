/*
 * Wraps the saving dialog layout in a binding that holds a spinner image, a progress text and the
 * root LinearLayout. Callers either call inflate, which builds the view tree and then runs bind,
 * or pass an already inflated view straight to bind. bind looks up each child by id and throws a
 * named exception on the first one that is absent.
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
 * Typed handles to the views of R.layout.meltevex_saving_dialog; every field is non-null once
 * bind returns.
 */
public final class MeltevexSavingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gifLoadingView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout savingDialogParent;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MeltevexSavingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gifLoadingView, @NonNull TextView progressText,
      @NonNull LinearLayout savingDialogParent) {
    this.rootView = rootView;
    this.gifLoadingView = gifLoadingView;
    this.progressText = progressText;
    this.savingDialogParent = savingDialogParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexSavingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexSavingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params for the root.
    // The explicit addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.meltevex_saving_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexSavingDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.gifLoadingView;
      ImageView gifLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (gifLoadingView == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root itself serves as savingDialogParent, so both fields refer to one view. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout savingDialogParent = (LinearLayout) rootView;

      return new MeltevexSavingDialogBinding((LinearLayout) rootView, gifLoadingView, progressText,
          savingDialogParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
