/*
 * Binds the views of R.layout.row_guide_screen to typed fields: two TextViews and two ImageViews
 * under a RelativeLayout root. inflate creates the tree and calls bind. bind looks up iv_body,
 * iv_GuideImage, iv_ProgressImage and iv_title in order and returns a binding, or throws a
 * NullPointerException naming the first missing id.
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

import meltevex.bkm.rapbeatmaker.R;

public final class RowGuideScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivBody;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final ImageView ivProgressImage;

  @NonNull
  public final TextView ivTitle;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private RowGuideScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivBody,
      @NonNull ImageView ivGuideImage, @NonNull ImageView ivProgressImage,
      @NonNull TextView ivTitle) {
    this.rootView = rootView;
    this.ivBody = ivBody;
    this.ivGuideImage = ivGuideImage;
    this.ivProgressImage = ivProgressImage;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGuideScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the addView below does
    // the attaching and needs parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_guide_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGuideScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so the break carries the missing one out. With
    // iv_ProgressImage absent, the first two are found, id holds R.id.iv_ProgressImage, and
    // iv_title is never searched.
    missingId: {
      id = R.id.iv_body;
      // The layout must give iv_body a TextView or subclass; another view class fails at this
      // assignment with ClassCastException instead of reaching the missing-id path.
      TextView ivBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBody == null) {
        break missingId;
      }

      // The id is matched exactly as written, mixed case included, against the generated R.id
      // constant.
      id = R.id.iv_GuideImage;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_ProgressImage;
      ImageView ivProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressImage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of another type throws ClassCastException
      // here.
      return new RowGuideScreenBinding((RelativeLayout) rootView, ivBody, ivGuideImage,
          ivProgressImage, ivTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
