/*
 * Wraps the exit_dialog layout, whose root is a RelativeLayout, and exposes nine child views,
 * among them a GridView and a plain View, as typed fields. inflate builds the tree and delegates
 * to bind. bind looks up each child by id once and returns a binding only when all nine are found;
 * otherwise it throws and names the missing view's resource. Instances cannot be changed and stay
 * tied to the tree they were built from.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

public final class ExitDialogBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addScroll1;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivads;

  @NonNull
  public final ImageView ivcancel;

  @NonNull
  public final ImageView ivok;

  @NonNull
  public final RelativeLayout rrad;

  @NonNull
  public final TextView tvtext;

  @NonNull
  public final TextView tvtitle;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup with no
   * narrower type required.
   */
  @NonNull
  public final View vline;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ExitDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addScroll1,
      @NonNull GridView gridView, @NonNull ImageView ivads, @NonNull ImageView ivcancel,
      @NonNull ImageView ivok, @NonNull RelativeLayout rrad, @NonNull TextView tvtext,
      @NonNull TextView tvtitle, @NonNull View vline) {
    this.rootView = rootView;
    this.addScroll1 = addScroll1;
    this.gridView = gridView;
    this.ivads = ivads;
    this.ivcancel = ivcancel;
    this.ivok = ivok;
    this.rrad = rrad;
    this.tvtext = tvtext;
    this.tvtitle = tvtitle;
    this.vline = vline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root and can use the parent
    // to build layout params; it is added to the parent below only on request.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    // A missing view breaks out of this block past the return, leaving id set to the lookup that
    // failed so the message below can name it.
    missingId: {
      id = R.id.add_scroll1;
      LinearLayout addScroll1 = ViewBindings.findChildViewById(rootView, id);
      if (addScroll1 == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivads;
      ImageView ivads = ViewBindings.findChildViewById(rootView, id);
      if (ivads == null) {
        break missingId;
      }

      id = R.id.ivcancel;
      ImageView ivcancel = ViewBindings.findChildViewById(rootView, id);
      if (ivcancel == null) {
        break missingId;
      }

      id = R.id.ivok;
      ImageView ivok = ViewBindings.findChildViewById(rootView, id);
      if (ivok == null) {
        break missingId;
      }

      id = R.id.rrad;
      RelativeLayout rrad = ViewBindings.findChildViewById(rootView, id);
      if (rrad == null) {
        break missingId;
      }

      id = R.id.tvtext;
      TextView tvtext = ViewBindings.findChildViewById(rootView, id);
      if (tvtext == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new ExitDialogBinding((RelativeLayout) rootView, addScroll1, gridView, ivads, ivcancel,
          ivok, rrad, tvtext, tvtitle, vline);
    }
    // getResourceName gives the full package:id/entry form of the failed id, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
