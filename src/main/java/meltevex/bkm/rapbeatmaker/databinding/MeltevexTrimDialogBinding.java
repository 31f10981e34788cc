/*
 * Binds R.layout.meltevex_trim_dialog to seven typed child views plus its LinearLayout root.
 * inflate builds the view tree and passes it to bind. bind checks the ids in a fixed order,
 * popupBg first and tv_yes last, and stops at the first one missing.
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
 * Typed handles to the views of R.layout.meltevex_trim_dialog; every field is non-null once bind
 * returns.
 */
public final class MeltevexTrimDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final ImageView popupText;

  @NonNull
  public final ImageView trimNo;

  @NonNull
  public final TextView trimText;

  @NonNull
  public final ImageView trimYes;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvYes;

  /**
   * Reached only from bind, once all seven children have been found, so no argument is null here.
   */
  private MeltevexTrimDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupBg, @NonNull ImageView popupText, @NonNull ImageView trimNo,
      @NonNull TextView trimText, @NonNull ImageView trimYes, @NonNull TextView tvCancel,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.popupBg = popupBg;
    this.popupText = popupText;
    this.trimNo = trimNo;
    this.trimText = trimText;
    this.trimYes = trimYes;
    this.tvCancel = tvCancel;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexTrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeltevexTrimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // layout params. The addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.meltevex_trim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexTrimDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, if trimText is absent, popupBg, popupText and trimNo were found, and the exception
    // names trimText rather than any later id.
    missingId: {
      id = R.id.popupBg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout, even when
      // every child was found.
      return new MeltevexTrimDialogBinding((LinearLayout) rootView, popupBg, popupText, trimNo,
          trimText, trimYes, tvCancel, tvYes);
    }
    // getResourceName yields the package:type/entry form, so the message reads like Missing
    // required view with ID: meltevex.bkm.rapbeatmaker:id/trimText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
